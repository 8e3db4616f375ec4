/*
 * Chart marker that shows a highlighted point's x and y values, labeled 胸径 and 树高, in a view drawn
 * centered above that point.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.dradavo.mzsurvey.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 自定义View
 */
class MyMarkerView(context: Context?, layoutResource: Int) : MarkerView(
    context, layoutResource
) {
    private val tvContent: TextView = findViewById(R.id.tvContent)
    private var mOffset: MPPointF? = null
    /**
     * The offset is built on the first call and then cached, so it keeps the size measured at that
     * time. A 200x80 marker gets (-100, -80), which moves it left by half its width and up by its
     * full height.
     */
    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            mOffset = MPPointF(
                -(width / 2).toFloat(),
                -height.toFloat()
            )
        }
        return mOffset!!
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        //这个回调每次MarkerView重新绘制时都会调用，内容可以在这里更新
        tvContent.text = "\n            胸径:${e.x}\n            树高:${e.y}\n            "
            .trimIndent()
        // Lets the base class measure and lay out the marker again for the new text.
        super.refreshContent(e, highlight)
    }

}
