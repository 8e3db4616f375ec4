/*
 * An expandable list adapter that shows one header row per JianChiHuiZongBeanCorner, titled with
 * its shuZhong, and one child row per entry of its plotTreeList. Each child entry is read as a
 * CornerHeadBean. The list comes from setData. The showHeight flag hides or shows the height
 * column in both header and child rows. Both row kinds reuse recycled views through a holder
 * object stored in the view tag. setData and setShowHeight only store values, so the caller must
 * refresh the list view afterwards for changes to appear.
 */
package com.dradavo.mzsurvey.accumulation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.bean.CornerHeadBean
import com.dradavo.mzsurvey.accumulation.bean.JianChiHuiZongBeanCorner
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.utils.FormatUtil

class HuiZongExpandableCornerAdapter(private val context: Context) :
    BaseExpandableListAdapter() {
    /**
     * Starts empty so every count method returns 0 before setData is called. setData then stores
     * the caller's list reference in its place.
     */
    private var jianChiHuiZongBeanList: List<JianChiHuiZongBeanCorner> = ArrayList()
    /**
     * Read on every getChildView and getGroupView call, so a change only shows on rows bound after
     * it.
     */
    private var showHeight: Boolean = true

    fun setData(
        jianChiHuiZongBeanList: List<JianChiHuiZongBeanCorner>
    ) {
        this.jianChiHuiZongBeanList = jianChiHuiZongBeanList
    }

    fun setShowHeight(showHeight: Boolean) {
        this.showHeight = showHeight
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Returns the raw element. getChildView casts the same element to CornerHeadBean, so any
        // other element type fails there.
        return jianChiHuiZongBeanList[groupPosition].plotTreeList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The id is only the index within the group, so the first child of every group gets id 0.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val childrenHolder: ChildrenHolder
        var convertView: View? = convertView

        // Inflation and the findViewById lookups happen only for a fresh row. A recycled row
        // already carries its ChildrenHolder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_jianchi_huizong_head_corner, null)
            childrenHolder = ChildrenHolder()
            childrenHolder.tvChildName =
                convertView.findViewById(R.id.tv_speice)
            childrenHolder.tvChildType =
                convertView.findViewById(R.id.tv_observe_type)
            childrenHolder.tvChildXiongjing =
                convertView.findViewById(R.id.tv_avh_xiongjing)
            childrenHolder.tvChildShugao =
                convertView
                    .findViewById(R.id.tv_avh_height)
            childrenHolder.tvChildXuji =
                convertView
                    .findViewById(R.id.tv_child_xuji)
            convertView.setTag(childrenHolder)
        } else {
            childrenHolder = convertView.getTag() as ChildrenHolder
        }
        // Throws ClassCastException if plotTreeList holds anything other than CornerHeadBean.
        val item = jianChiHuiZongBeanList[groupPosition].plotTreeList[childPosition] as CornerHeadBean
        childrenHolder.tvChildName!!.setText(item.name.toString())
        // xiongjing is formatted to 2 decimal places. The other numbers below are shown with plain
        // toString.
        childrenHolder.tvChildXiongjing!!.setText(
            FormatUtil.doubleToString(
                item.xiongjing,
                2,
                false
            )
        )
        // The total count is written into the view with id tv_observe_type.
        childrenHolder.tvChildType!!.setText(item.total.toString())
        childrenHolder.tvChildShugao!!.setText(item.height.toString())
        childrenHolder.tvChildXuji!!.setText(
            CalResultUtils.getXuJiValue(item.xuji)
        )
        // Height text is still filled above even when hidden. GONE also frees the column's space,
        // unlike INVISIBLE.
        childrenHolder.tvChildShugao?.visibility = if (showHeight) View.VISIBLE else View.GONE
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // 返回子项目的数量
        return jianChiHuiZongBeanList[groupPosition].plotTreeList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return jianChiHuiZongBeanList[groupPosition]
    }

    /**
     * The header count is the size of the list given to setData.
     */
    override fun getGroupCount(): Int {
        
        // 返回父项目的数量
        return jianChiHuiZongBeanList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val parentHolder: ParentHolder
        var convertView: View? = convertView


        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_jianchi_huizong_parent_head_corner, null)
            parentHolder = ParentHolder()
            parentHolder.tvShuZhong =
                convertView.findViewById(R.id.tv_title_shuzhong)
            parentHolder.tvTitleZhuShu =
                convertView.findViewById(R.id.tv_title_zhushu)
            parentHolder.imgRight =
                convertView.findViewById(R.id.img_right)
            parentHolder.childTitle = convertView.findViewById(R.id.childTitle)
            parentHolder.llHeight = convertView.findViewById(R.id.ll_height)
            convertView.setTag(parentHolder)
        } else {
            parentHolder = convertView.getTag() as ParentHolder
        }
        val jianChiHuiZongBeanCorner = jianChiHuiZongBeanList[groupPosition]
        parentHolder.tvShuZhong!!.setText(jianChiHuiZongBeanCorner.shuZhong)
        // The column title row inside the header appears only while the group is expanded.
        parentHolder.childTitle!!.visibility =
            if (isExpanded) View.VISIBLE else View.GONE
        // Turns the arrow icon 90 degrees for an expanded group and back to 0 when collapsed.
        parentHolder.imgRight!!.rotation = if (isExpanded) 90F else 0f
        // findViewById returns null when the inflated layout has no ll_height. In that case the
        // header has no height column to toggle.
        if (parentHolder.llHeight != null) {
            parentHolder.llHeight?.visibility = if (showHeight) View.VISIBLE else View.GONE
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        // Ids come straight from positions, as set in getGroupId and getChildId.
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class ParentHolder {
        var tvShuZhong: TextView? = null
        var tvTitleZhuShu: TextView? = null
        var imgRight: ImageView? = null
        var childTitle: View? = null
        var llHeight: LinearLayout? = null
    }

    inner class ChildrenHolder {
        var tvChildName: TextView? = null
        var tvChildXiongjing: TextView? = null
        var tvChildShugao: TextView? = null
        var tvChildType: TextView? = null
        var tvChildXuji: TextView? = null
    }
}
