package com.dradavo.mzsurvey.accumulation.treeheight

import o5.a_2
import p5.b_2
import p5.n_2
import app.chart.e_2
import java.text.DecimalFormat

/**
 * 标签格式化
 */
class MyValueFormatter : e_2() {


    /**
     * One decimal with thousands grouping, so 1234.56 becomes "1,234.6".
     */
    private val format = DecimalFormat("###,##0.0")

    override fun getPointLabel(entry: n_2?): String {
        return "${entry?.h()},${entry?.d()}"
    }

    //柱状图标签
    override fun getBarLabel(barEntry: b_2?): String {
        val format = format.format(null)
        return format
    }

    //坐标轴标签
    override fun getAxisLabel(value: Float, axis: a_2?): String {
        return format.format(value)
    }
}
