/*
 * Draws a white dial with a tick every degree and a label every 20 degrees, plus a red sector from
 * the top spanning the degree given through setDegree. onMeasure stores the center from the
 * measure specs. onDraw paints in a fixed order: the ring, which also sets radius from the width,
 * then the ticks, the labels, and the center sector with its two lines and dot. The tick and label
 * loops each turn the canvas a full 360 degrees, so the canvas is back at its starting orientation
 * for the next step.
 */
package com.dradavo.mzsurvey.canopy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.canopy.util.rotatePoint

class CircleDegreeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var degree = 0.0 //中心角度（度）

    private var centerPnt: PointF = PointF() //圆心
    private val circlePaint = Paint().apply {
        //画表盘圈
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val linePaint = Paint().apply {
        //画刻度线
        strokeWidth = 3f
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val numPaint = Paint().apply {
        //画数字
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
        textSize = Utils.sp2px(context, 12f).toFloat()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val centerPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var radius = 0.0 //圆圈半径
    private var width: Int = 0
    private var height: Int = 0

    /**
     * drawLine overwrites this on every tick, so after the loop it holds the last tick's length,
     * 30 (359 is not a multiple of 5), which drawNum uses to place the labels.
     */
    var lineHeight: Int = 30

    fun setDegree(degree: Double) {
        this.degree = degree
        invalidate()
    }

    private fun calculateCenter(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // makeMeasureSpec with the zero UNSPECIFIED mode keeps the size bits of the incoming spec,
        // which are halved for the center; for example, an exact 800-pixel width gives x = 400.
        width = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
        height = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)
        val xPnt = width / 2
        val yPnt = height / 2
        centerPnt = PointF(xPnt.toFloat(), yPnt.toFloat())
    }

    private fun drawCenter(canvas: Canvas) {
        // Masking the alpha byte down to 0x3F makes the sector a translucent red, about a quarter
        // opaque.
        centerPaint.color = Color.RED and 0x3fffffff
        val x = centerPnt.x.toDouble()
        val y = centerPnt.y.toDouble()
        // The sector's square scales with degree/70: at 70 degrees it reaches the ring (radius/2),
        // and at 35 degrees it reaches half that. The arc starts at -90, the top, and sweeps
        // degree clockwise.
        canvas.drawArc(
            RectF(
                (x - degree / 70 * radius / 2).toFloat(),
                (y - degree / 70 * radius / 2).toFloat(),
                (x + degree / 70 * radius / 2).toFloat(),
                (y + degree / 70 * radius / 2).toFloat()
            ),
            -90f, degree.toFloat(), true, centerPaint
        )
        centerPaint.color = Color.RED
        // The point radius/2 right of center is rotated by degree - 90, for example -60 when
        // degree is 30.
        val newDesPnt = rotatePoint(
            -(90 - degree),
            centerPnt,
            PointF((centerPnt.x + radius / 2).toFloat(), centerPnt.y.toFloat())
        )
        canvas.drawLine(
            centerPnt.x,
            centerPnt.y,
            newDesPnt.x,
            newDesPnt.y,
            centerPaint
        )
        // Fixed line from the center straight up, marking the zero edge of the sector.
        canvas.drawLine(
            x.toFloat(),
            y.toFloat(),
            x.toFloat(),
            (y - radius / 2).toFloat(),
            centerPaint
        )
        centerPaint.color = Color.WHITE
        // A white disc of 30 under a red one of 26 leaves a 4-pixel white rim on the center dot.
        canvas.drawCircle(
            centerPnt.x,
            centerPnt.y,
            30f,
            centerPaint
        )
        centerPaint.color = Color.RED
        canvas.drawCircle(
            centerPnt.x,
            centerPnt.y,
            26f,
            centerPaint
        )
    }

    private fun drawCircle(canvas: Canvas) {
        // radius is set here, so drawCircle must run before the steps that read it. The drawn ring
        // uses radius/2, which is 35% of the width.
        radius = width * 0.7
        circlePaint.style = Paint.Style.STROKE
        canvas.drawCircle(
            centerPnt.x,
            centerPnt.y,
            (radius / 2).toFloat(),
            circlePaint
        )
    }

    private fun drawLine(canvas: Canvas) {
        for (i in 0..359) {
            // Ticks are 50 on multiples of 10, 40 on other multiples of 5, and 30 otherwise. Each
            // is drawn inward from the top of the ring, then the canvas turns one degree.
            val tickLength: Int = when {
                i % 10 == 0 -> {
                    50
                }

                i % 5 == 0 -> {
                    40
                }

                else -> {
                    30
                }
            }
            lineHeight = tickLength
            canvas.drawLine(
                centerPnt.x,
                (centerPnt.y - radius / 2).toFloat(),
                centerPnt.x,
                (centerPnt.y - radius / 2 + tickLength).toFloat(),
                linePaint
            )

            //旋转角度
            canvas.rotate(1f, centerPnt.x, centerPnt.y)
        }
    }

    private fun drawNum(canvas: Canvas) {
        // Thirty-six 10-degree turns, but only even i draw text, so the labels read 0, 20 … 340.
        // Each sits below the ring by twice lineHeight plus its own height.
        for (i in 0..35) {
            val text = (10 * i).toString()
            val rect = Rect()
            numPaint.getTextBounds(text, 0, text.length, rect)
            val textHeight = rect.bottom - rect.top
            if (i % 2 == 0) {
                canvas.drawText(
                    text,
                    centerPnt.x,
                    (centerPnt.y - radius / 2 + lineHeight * 2 + textHeight).toFloat(),
                    numPaint
                )
            }
            canvas.rotate(10f, centerPnt.x, centerPnt.y)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
        drawLine(canvas)
        drawNum(canvas)
        drawCenter(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculateCenter(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        lineHeight = 30
    }
}
