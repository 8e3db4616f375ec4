/*
 * Draws a compass-style dial with a ring, 360 tick marks, numeric labels every 20 degrees and a
 * red pointer whose sweep follows degree. onMeasure stores half the incoming size as the center.
 * onDraw then draws the ring, ticks, labels and pointer in that order, because the ring step sets
 * circleSize and the other three read it. The tick and label steps rotate the canvas around the
 * center in steps that add up to one full turn, so each leaves the canvas at its starting angle.
 */
package cn.dradavo.canopy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dradavo.pay.util.ScreenUtil

import util.MeasureUtils

class CircleDegreeView : View {

    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0
    private val ringPaint: Paint = Paint()
    private val tickPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val arcPaint: Paint = Paint()
    private var center: PointF = PointF(0f, 0f)
    /**
     * drawTicks overwrites this on every draw. The last tick (i = 359) leaves it at 30, and
     * drawLabels reads that value to place the labels.
     */
    var lineHeight: Int =0

    /**
     * Setting degree redraws the view. The pointer treats it as degrees clockwise from 12 o'clock.
     */
    var degree: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Ring diameter in pixels, set to 70% of the stored width each time drawOuterRing runs.
     */
    private var circleSize: Double = 0.0


    /**
     * This is the only constructor, so code that creates the view must pass an AttributeSet, which
     * may be null. All four paints start white. drawOuterRing switches ringPaint to STROKE, and
     * drawPointer changes arcPaint's color on every draw.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ringPaint.color  = Color.WHITE
        ringPaint.style  = Paint.Style.FILL
        ringPaint.isAntiAlias = true

        tickPaint.strokeWidth = 3f
        tickPaint.color  = Color.WHITE
        tickPaint.style  = Paint.Style.FILL
        tickPaint.isAntiAlias = true

        textPaint.textAlign  = Paint.Align.CENTER
        textPaint.color  = Color.WHITE
        textPaint.textSize  = ScreenUtil.sp2px(context, 12F)
        textPaint.style  = Paint.Style.FILL
        textPaint.isAntiAlias = true

        arcPaint.color  = Color.WHITE
        arcPaint.style  = Paint.Style.FILL
        arcPaint.isAntiAlias = true

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        lineHeight=30
    }


    private fun computeCenter(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrapping the incoming spec again with UNSPECIFIED keeps its size bits and clears its
        // mode bits, so this field holds the spec's size in pixels.
        measuredWidth = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
        measuredHeight = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)

        val width: Int = measuredWidth.div(2)
        val height: Int = measuredHeight.div(2)
        // For example, specs of 1000 by 1200 give a center of (500, 600).
        center = PointF(width.toFloat(), height.toFloat())
    }

    private fun drawPointer(canvas: Canvas) {
        arcPaint.color =0x3fff0000
        // A translucent red wedge starts at 12 o'clock and sweeps clockwise by degree. Its radius
        // is circleSize/2 × degree/70, so with circleSize 700 and degree 35 the radius is 175, and
        // at degree 70 the wedge reaches the ring.
        canvas.drawArc(RectF(
            (center.x-circleSize/2*(degree/70F)).toFloat(),(center.y-circleSize/2*(degree/70F)).toFloat(),(center.x+circleSize/2*(degree/70F)).toFloat(),(center.y+circleSize/2*(degree/70F)).toFloat()
        ), -90F, degree.toFloat(), true, arcPaint)

        arcPaint.color =Color.RED
        // The angle passed is -(90 - degree), for example -60 for degree 30. It is applied about
        // the center to the ring's rightmost point, and the line below runs from the center to the
        // returned point.
        val pointF = MeasureUtils.rotatePoint(
            -(90 - degree),
            center,
            PointF((center.x + circleSize / 2).toFloat(), center.y)
        )
        canvas.drawLine(
            center.x, center.y,
            pointF.x, pointF.y,
            arcPaint
        )

        // A fixed line from the center to the top of the ring marks the zero direction that the
        // wedge sweeps from.
        canvas.drawLine(
            center.x, center.y,
            center.x, (center.y - circleSize / 2).toFloat(),
            arcPaint
        )


        // A white disc of radius 30 under a red disc of radius 26 leaves a 4-pixel white rim on
        // the hub, covering the line ends.
        arcPaint.color =Color.WHITE
        canvas.drawCircle(center.x,center.y,30F,arcPaint)
        arcPaint.color =Color.RED
        canvas.drawCircle(center.x,center.y,26F,arcPaint)
    }

    private fun drawOuterRing(canvas: Canvas) {
        // This must run before ticks, labels and pointer, since they all read circleSize. A width
        // of 1000 gives a diameter of 700 and a radius of 350.
        circleSize=measuredWidth*(0.7)

        ringPaint.style=Paint.Style.STROKE
        canvas.drawCircle(
            center.x,
            center.y,
            (circleSize/2).toFloat(),
            ringPaint
        )

    }

    private fun drawTicks(canvas: Canvas) {
        // Each pass draws one tick inward from the top of the ring, then rotates the canvas 1°
        // about the center.
        for(i in 0..359){
            // Multiples of 10 get 50-pixel ticks, other multiples of 5 get 40-pixel ticks, and the
            // rest get 30-pixel ticks.
            if(i%10==0){
                // Draw a line for degree
                lineHeight=50
                canvas.drawLine(
                    center.x,
                    (center.y - circleSize/2).toFloat(),
                    (center.x),
                    (center.y - circleSize/2 +lineHeight).toFloat(),
                    tickPaint
                )
            }else if(i%5==0){
                lineHeight=40
                canvas.drawLine(
                    center.x,
                    (center.y - circleSize/2).toFloat(),
                    center.x,
                    (center.y - circleSize/2 +lineHeight).toFloat(),
                    tickPaint
                )
            }else{
                lineHeight=30
                canvas.drawLine(
                    center.x,
                    (center.y - circleSize/2).toFloat(),
                    center.x,
                    (center.y - circleSize/2 +lineHeight).toFloat(),
                    tickPaint
                )
            }

            canvas.rotate(1f,center.x,center.y)
        }
    }

    private fun drawLabels(canvas: Canvas) {
        // There are 36 steps of 10°, but only even steps draw text, so 18 labels appear: 0, 20,
        // and so on up to 340.
        for (i in 0..35) {
            val degree = (i * 10).toString()
            val textRect = Rect()
            textPaint.getTextBounds(degree, 0, degree.length, textRect)
            // Each baseline sits lineHeight × 2 plus the text height below the ring top. With
            // lineHeight at 30 that is 60 pixels plus the text, which clears the longest 50-pixel
            // ticks.
            val textHeight = textRect.bottom - textRect.top

            if (i % 2 == 0) {
                canvas.drawText(
                    degree,
                    center.x,
                    (center.y - circleSize / 2 + lineHeight * 2 + textHeight).toFloat(),
                    textPaint
                )
            }

            canvas.rotate(10F, center.x, center.y)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The pointer is drawn last so it lies over the ticks and labels.
        drawOuterRing(canvas)

        drawTicks(canvas)

        drawLabels(canvas)

        drawPointer(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the raw specs rather than the dimensions that super just measured.
        computeCenter(widthMeasureSpec, heightMeasureSpec)
    }
}
