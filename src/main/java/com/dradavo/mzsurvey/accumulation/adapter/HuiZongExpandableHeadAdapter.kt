/*
 * An expandable list adapter that shows one header row per JianChiHuiZongBeanHead and one child
 * row per TempHeadBean in its plotTreeList. Each child row shows name, diameter, cut, kept and
 * total counts, and volume. Each header also shows a short count-and-volume summary taken from the
 * group's first child only. getGroupView casts the constructor Context to RuleResultActivity and
 * reads its isChengDeSpecialMid flag to pick the diameter column label. The adapter must therefore
 * be built with that activity. setData only stores the list, so the caller must refresh the list
 * view afterwards.
 */
package com.dradavo.mzsurvey.accumulation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.bean.JianChiHuiZongBeanHead
import com.dradavo.mzsurvey.accumulation.bean.TempHeadBean
import com.dradavo.mzsurvey.accumulation.rule.RuleResultActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.utils.FormatUtil

class HuiZongExpandableHeadAdapter(private val context: Context) :
    BaseExpandableListAdapter() {
    /**
     * Empty until setData, so the list shows no groups. setData keeps the caller's list reference.
     */
    private var jianChiHuiZongBeanList: List<JianChiHuiZongBeanHead> = java.util.ArrayList()

    fun setData(jianChiHuiZongBeanList: List<JianChiHuiZongBeanHead>
    ) {
        this.jianChiHuiZongBeanList = jianChiHuiZongBeanList
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return jianChiHuiZongBeanList[groupPosition].plotTreeList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Follows the holder pattern: inflate and look up views once, then reuse the ChildrenHolder
     * from the tag on recycled rows.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        val childrenHolder: ChildrenHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jianchi_huizong_head_new, null)
            childrenHolder = ChildrenHolder()
            childrenHolder.tvChildJingJie = convertView.findViewById(R.id.tv_child_jingjie)
            childrenHolder.tvChildXiongjing = convertView.findViewById(R.id.tv_child_zhuShu)
            childrenHolder.tvChildCaiZhuShu = convertView.findViewById(R.id.tv_child_cai_zhuShu)
            childrenHolder.tvChildLiuZhuShu = convertView.findViewById(R.id.tv_child_save_zhuShu)
            childrenHolder.tvChildTotalZhuShu = convertView.findViewById(R.id.tv_child_total_zhuShu)
            childrenHolder.tvChildXuji = convertView.findViewById(R.id.tv_child_xuji)
            convertView.setTag(childrenHolder)
        } else {
            childrenHolder = convertView.getTag() as ChildrenHolder

        }
        // Every plotTreeList element must be a TempHeadBean, or this cast throws.
        val item = jianChiHuiZongBeanList[groupPosition].plotTreeList[childPosition] as TempHeadBean
        childrenHolder.tvChildJingJie!!.setText(item.name.toString())
        // Diameter is shown with 2 decimal places. CalResultUtils formats the volume below.
        childrenHolder.tvChildXiongjing!!.setText(FormatUtil.doubleToString(item.xiongjing, 2, false))
        // The counts are truncated by toInt, not rounded. For example, 12.7 shows as "12".
        childrenHolder.tvChildCaiZhuShu!!.setText(item.cut.toInt().toString())
        childrenHolder.tvChildLiuZhuShu!!.setText(item.save.toInt().toString())
        childrenHolder.tvChildTotalZhuShu!!.setText(item.total.toInt().toString())
        childrenHolder.tvChildXuji!!.setText(CalResultUtils.getXuJiValue(item.xuji))
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return jianChiHuiZongBeanList[groupPosition].plotTreeList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return jianChiHuiZongBeanList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return jianChiHuiZongBeanList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Binds the header: species name, first-child summary, the expand state, and the diameter
     * label chosen by the activity flag.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        val parentHolder: ParentHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jianchi_huizong_parent_head_new, null)
            parentHolder = ParentHolder()
            parentHolder.tvShuZhong = convertView.findViewById(R.id.tv_title_shuzhong)
            parentHolder.tvTitleZhuShu = convertView.findViewById(R.id.tv_title_zhushu)
            parentHolder.imgRight = convertView.findViewById(R.id.img_right)
            parentHolder.childTitle = convertView.findViewById(R.id.childTitle)
            parentHolder.tvChildZhuShu = convertView.findViewById(R.id.tv_zhuShu)
            parentHolder.tvXiongJing = convertView.findViewById(R.id.tv_xiongjing)
            convertView.setTag(parentHolder)
        } else {
            parentHolder = convertView.getTag() as ParentHolder
        }
        val jianChiHuiZongHeadItem = jianChiHuiZongBeanList[groupPosition]
        parentHolder.tvShuZhong!!.setText(jianChiHuiZongHeadItem.shuZhong)
        val item: TempHeadBean
        val plotTreeBeanList = jianChiHuiZongHeadItem.plotTreeList
        // An empty group falls back to a new TempHeadBean, so the summary below always has an item
        // to read.
        item = if (!plotTreeBeanList.isEmpty()) {
            jianChiHuiZongHeadItem.plotTreeList[0] as TempHeadBean
        } else {
            TempHeadBean()
        }
        // Only the first child is summarised, not a sum over all children. For example, total 15.0
        // and xuji 2.5 give "  (15株 ，2.5m³)". Total 15.0 with xuji 0.0 gives "  (15株 ，-m³)". Any
        // total of 0.0 gives "  (-)" whatever xuji is.
        parentHolder.tvTitleZhuShu!!.setText(" " + " (" + if (item.total != 0.0) item.total.toInt()
            .toString() + "株 " + "，" + (if (item.xuji == 0.0) "-" else item.xuji.toString()) + "m³" + ")" else "-)")
        // The column title row is visible only while the group is expanded. The arrow rotation
        // below follows the same state.
        parentHolder.childTitle!!.visibility = if (isExpanded) View.VISIBLE else View.GONE
        parentHolder.imgRight!!.rotation = if (isExpanded) 90F else 0f
        // Throws ClassCastException if the adapter was created with any other Context, such as the
        // application context.
        val ruleActivity = context as RuleResultActivity
        // The flag only switches the label text between "平均伐根" and "平均胸径". The value shown in each
        // child row is still item.xiongjing.
        if (ruleActivity.isChengDeSpecialMid) {
            parentHolder.tvXiongJing!!.text = "平均伐根"
        } else {
            parentHolder.tvXiongJing!!.text = "平均胸径"
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        // Ids are positions from getGroupId and getChildId, so they shift when the list passed to
        // setData changes order.
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class ParentHolder {
        var tvShuZhong: TextView? = null
        var tvXiongJing: TextView? = null
        var tvTitleZhuShu: TextView? = null
        var imgRight: ImageView? = null
        var tvChildZhuShu: TextView? = null
        var childTitle: View? = null
    }

    /**
     * Holds the views of one child row. The row is created in getChildView and kept in the row's
     * tag for reuse.
     */
    inner class ChildrenHolder {
        var tvChildJingJie: TextView? = null
        var tvChildXiongjing: TextView? = null
        var tvChildCaiZhuShu: TextView? = null
        var tvChildLiuZhuShu: TextView? = null
        var tvChildTotalZhuShu: TextView? = null
        var tvChildXuji: TextView? = null
    }
}
