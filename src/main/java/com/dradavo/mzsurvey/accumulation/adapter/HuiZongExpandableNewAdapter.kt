/*
 * Shows a list of JianChiHuiZongBeanNew groups in an expandable list, with each group's
 * plotTreeList entries as its child rows. setData swaps in the list, and every count, item and
 * view method reads it by group and child position. Each group or child row is inflated once, and
 * its subviews are cached in a holder kept in the view's tag. Recycled views passed back as
 * convertView reuse that holder instead of calling findViewById again.
 */
package com.dradavo.mzsurvey.accumulation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.bean.JianChiHuiZongBeanNew
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.utils.FormatUtil

/**
 * 检尺汇总适配器
 */
class HuiZongExpandableNewAdapter(private val context: Context) :
    BaseExpandableListAdapter() {
    /**
     * Starts empty, so getGroupCount returns zero until setData is called.
     */
    private var jianChiHuiZongBeanList: List<JianChiHuiZongBeanNew> = ArrayList()


    override fun getGroupCount(): Int {
        return jianChiHuiZongBeanList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Throws if groupPosition is outside the list, so the list must not shrink while the view
        // still holds old positions.
        return jianChiHuiZongBeanList[groupPosition].plotTreeList.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return jianChiHuiZongBeanList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return jianChiHuiZongBeanList[groupPosition].plotTreeList[childPosition]
    }

    /**
     * Group and child ids are simply their positions.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A non-null convertView must have been inflated here, because its tag is cast to
        // ParentHolder.
        var resultView = convertView
        val parentHolder: ParentHolder
        if (resultView == null) {
            resultView = LayoutInflater.from(context).inflate(
                R.layout.item_jianchi_huizong_parent_new, null
            )
            parentHolder = ParentHolder()
            parentHolder.tvShuZhong = resultView.findViewById(R.id.tv_title_shuzhong)
            parentHolder.tvTitleZhuShu = resultView.findViewById(R.id.tv_title_zhushu)
            parentHolder.imgRight = resultView.findViewById(R.id.img_right)
            parentHolder.childTitle = resultView.findViewById(R.id.childTitle)
            parentHolder.tvChildZhuShu = resultView.findViewById(R.id.tv_zhuShu)
            parentHolder.tvTitle = resultView.findViewById(R.id.tv_head_title)
            resultView.tag = parentHolder
        } else {
            parentHolder = resultView.tag as ParentHolder
        }
        val jchzbn = jianChiHuiZongBeanList[groupPosition]
        parentHolder.tvShuZhong!!.text = jchzbn.shuZhong
        // Falls back to yiYuanXuJiSum when erYuanXuJiSum is empty, and shows "0" when both are
        // empty. For example, zhuShu 12 with erYuanXuJiSum "" and yiYuanXuJiSum "3.5" gives "
        // (12株 ，3.5m³)".
        var erYuanXuJiSum = jchzbn.erYuanXuJiSum
        if (erYuanXuJiSum.isEmpty()) {
            erYuanXuJiSum = jchzbn.yiYuanXuJiSum
        }
        parentHolder.tvTitleZhuShu!!.text =
            "  (" + jchzbn.zhuShu + "株 ，" + (if (erYuanXuJiSum.isEmpty()) "0" else erYuanXuJiSum) + "m³)"
        // Both branches set visibility and rotation, so a recycled view never keeps another
        // group's expanded state. When expanded, the arrow turns 90 degrees and childTitle
        // appears.
        if (isExpanded) {
            parentHolder.childTitle!!.visibility = View.VISIBLE
            parentHolder.imgRight!!.rotation = 90f
        } else {
            parentHolder.childTitle!!.visibility = View.GONE
            parentHolder.imgRight!!.rotation = 0f
        }
        return resultView!!
    }

    @SuppressLint("SetTextI18n")
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var resultView = convertView
        val childHolder: ChildrenHolder
        if (resultView == null) {
            resultView = LayoutInflater.from(context).inflate(
                R.layout.item_jianchi_huizong_new, null
            )
            childHolder = ChildrenHolder()
            childHolder.tvChildJingJie = resultView.findViewById(R.id.tv_child_jingjie)
            childHolder.tvChildCaiZhuShu = resultView.findViewById(R.id.tv_child_zhuShu)
            childHolder.tvChildLiuZhuShu = resultView.findViewById(R.id.tv_child_save_zhuShu)
            childHolder.tvChildTotalZhuShu = resultView.findViewById(R.id.tv_child_total_zhuShu)
            childHolder.tvChildxuji = resultView.findViewById(R.id.tv_child_xuji)
            resultView.tag = childHolder
        } else {
            childHolder = resultView.tag as ChildrenHolder
        }
        // The cast allows null, but the !! on the next line throws if the entry is null.
        val tree = jianChiHuiZongBeanList[groupPosition].plotTreeList[childPosition] as SubCompartmentPlotTree?
        var dbh = tree!!.dbh
        // A null dbh is turned into an empty string before display.
        if (dbh == null || dbh.isEmpty()) {
            dbh = ""
        }
        // Any dbh containing "-" is shown as "<5". For example, "2-4" displays "<5" and "12"
        // displays "12".
        childHolder.tvChildJingJie!!.text = if (dbh.contains("-")) "<5" else dbh
        childHolder.tvChildCaiZhuShu!!.text = tree.CUT_TREES.toString()
        childHolder.tvChildLiuZhuShu!!.text = tree.SAVE_TREES.toString()
        childHolder.tvChildTotalZhuShu!!.text = tree.trees.toString()
        // The volume string is parsed to a double and then formatted by getXuJiValue before it is
        // shown.
        childHolder.tvChildxuji!!.text = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(tree.volByBinaryPriority))
        return resultView!!
    }

    /**
     * Every child row can be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }




    /**
     * Caches the group row's subviews. getGroupView fills tvShuZhong, tvTitleZhuShu, imgRight and
     * childTitle.
     */
    inner class ParentHolder {
        var tvShuZhong: TextView? = null
        var tvTitleZhuShu: TextView? = null
        var imgRight: ImageView? = null
        var childTitle: View? = null
        var tvChildZhuShu: TextView? = null
        var tvTitle: TextView? = null
    }


    /**
     * Caches the five text views of a child row, filled in getChildView from one
     * SubCompartmentPlotTree.
     */
    inner class ChildrenHolder {
        var tvChildJingJie: TextView? = null
        var tvChildCaiZhuShu //采伐株数
                : TextView? = null
        var tvChildLiuZhuShu //留存株数
                : TextView? = null
        var tvChildTotalZhuShu //总株数
                : TextView? = null
        var tvChildxuji: TextView? = null
    }

    /**
     * 设置数据
     * @param jianChiHuiZongBeanList List<JianChiHuiZongBeanNew>
     */
    fun setData(jianChiHuiZongBeanList: List<JianChiHuiZongBeanNew>) {
        // Stores the given list reference, so later edits to that list affect what the adapter
        // reports on its next query.
        this.jianChiHuiZongBeanList = jianChiHuiZongBeanList
    }
}
