/*
 * Formats chart labels: a point becomes "x,y", while bar values and axis values get one decimal
 * place and thousands grouping.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * 标签格式化
 */
class MyValueFormatter : ValueFormatter() {


    /**
     * One decimal place with grouping, so 1234.56 becomes "1,234.6" and 0.04 becomes "0.0".
     */
    private val format = DecimalFormat("###,##0.0")

    override fun getPointLabel(entry: Entry?): String {
        // A null entry yields "null,null".
        return "${entry?.x},${entry?.y}"
    }

    //柱状图标签
    override fun getBarLabel(barEntry: BarEntry?): String {
        return format.format(barEntry?.y)
    }

    //坐标轴标签
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return format.format(value)
    }
}
