/*
 * Draws a bubble level: a small fixed ring, a limit circle, and a bubble whose offset from the
 * center follows roll and pitch. Colors, sizes and the starting radiusScale are read once at
 * construction. Each measure pass derives the center and limitRadius from the view size,
 * radiusScale and horizontalFov. setAngles maps the angles to a bubble position, pulls it back
 * inside the limit circle minus the bubble radius, and requests a redraw. While the bubble is
 * within 12 pixels of the center on both axes, onDraw paints the limit circle and the bubble in
 * horizontalColor.
 */
package cn.dradavo.canopy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.View

import cn.dradavo.canopy.R

import com.tencent.mmkv.MMKV

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RoundPanelView : View {

    private var radiusScale:Float=0F

    /**
     * The new scale reaches limitRadius only when onMeasure runs updateGeometry again.
     */
    fun setLimitRadius(radius: Float) {
        Log.i("TAG", "setLimitRadius: radius = $radius")
        radiusScale = radius
        requestLayout()
        invalidate()
    }

    /**
     * This divides the limit radius, so it must be nonzero before measurement; at its initial 0
     * the float division gives a non-finite radius.
     */
    var horizontalFov:Float=0F
        set(horizontalFov) {
            Log.i("TAG", "setLimitRadius: horizontalFov = $horizontalFov" )
            field = horizontalFov
            requestLayout()
        }
    private var bubbleRadius= 0f

    private var limitColor:Int=0
    private var limitCircleWidth:Float=0f
    private var bubbleRuleColor:Int=0
    private var bubbleRuleWidth:Float=0f
    private var bubbleRuleRadius:Float=0f
    private var horizontalColor:Int=0
    private var bubbleColor:Int=0

    private var bubblePosition:PointF?=null
    private var limitRadius:Float=0F



    private val bubblePaint:Paint=Paint()
    private val limitPaint:Paint=Paint()
    private val rulePaint:Paint=Paint()
    private var center = PointF(0f, 0f)
    // 俯仰角与翻滚角（角度值）
    var pitchAngle:Double = -90.0
        /**
         * Written only by setAngles. Both angles read -90 until its first call.
         */
        private set
    var rollAngle:Double = -90.0
        private set

    /**
     * True only after setAngles has placed the bubble inside the 12-pixel center box.
     */
    fun getIsInCenter(): Boolean {
        return isNearCenter(bubblePosition)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs, 0)
    }

    private fun updateGeometry(width: Int, height: Int) {
        // Wrapping again with UNSPECIFIED keeps only the size bits of the specs that onMeasure
        // passes in, so these locals hold pixel sizes.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)

        // For example, a 1080-pixel width with radiusScale 30 and horizontalFov 60 gives 1080 × 30
        // / 60 = 540. The smaller of the two sizes is used.
        limitRadius = min(widthMeasureSpec, heightMeasureSpec)*radiusScale/horizontalFov
        Log.i("TAG", "onMeasure: mLimitRadius = $limitRadius")

        val width: Int = widthMeasureSpec.div(2)
        val height: Int = heightMeasureSpec.div(2)
        center = PointF(width.toFloat(), height.toFloat())
    }

    private fun toBubblePoint(rollAngle:Double, pitchAngle:Double, limitRadius:Double):PointF {
        var degree = 90.0

        // ratio maps a value of π/2 to limitRadius. With limitRadius 540, ratio is about 343.8, so
        // roll 0.5 puts the bubble about 172 pixels right of center.
        val ratio = limitRadius / Math.toRadians(degree)
        val x = center.x - (-rollAngle * ratio)
        // Positive pitch moves the bubble down, because screen y grows downward.
        val y = center.y - (-pitchAngle * ratio)
        return PointF(x.toFloat(), y.toFloat())
    }

    private fun drawBubble(canvas: Canvas) {
        // Nothing is drawn until the first setAngles call sets a position.
        if (bubblePosition != null) {
            canvas.drawCircle(
                bubblePosition?.x!!,
                bubblePosition?.y!!,
                bubbleRadius,
                bubblePaint
            )
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        // load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.RoundPanelView, defStyle, 0
        )
        // Initial radiusScale comes from MMKV.defaultMMKV().decodeDouble("degree"); setLimitRadius replaces it later.
        radiusScale=  MMKV.defaultMMKV().decodeDouble("degree").toFloat()

        // Each default is the field's initial zero, so a missing attribute gives a transparent
        // color or a zero size.
        bubbleRuleColor = a.getColor(R.styleable.RoundPanelView_bubbleRuleColor, bubbleRuleColor)
        bubbleColor=  a.getColor(R.styleable.RoundPanelView_bubbleColor, bubbleColor)
        limitColor=  a.getColor(R.styleable.RoundPanelView_limitColor, limitColor)
        horizontalColor=  a.getColor(R.styleable.RoundPanelView_horizontalColor, horizontalColor)
        bubbleRadius= a.getDimension(R.styleable.RoundPanelView_bubbleRadius, bubbleRadius)
        limitCircleWidth= a.getDimension(R.styleable.RoundPanelView_limitCircleWidth, limitCircleWidth)
        bubbleRuleWidth= a.getDimension(R.styleable.RoundPanelView_bubbleRuleWidth, bubbleRuleWidth)
        bubbleRuleRadius= a.getDimension(R.styleable.RoundPanelView_bubbleRuleRadius, bubbleRuleRadius)

        // The array is recycled only after every value has been copied into fields. The paints
        // below are built from those fields.
        a.recycle()
        // The colors set here for bubblePaint and limitPaint are replaced on every onDraw.
        bubblePaint.color=bubbleColor
        bubblePaint.style=Paint.Style.FILL
        bubblePaint.isAntiAlias=true

        limitPaint.style=Paint.Style.STROKE
        limitPaint.color=limitColor
        limitPaint.strokeWidth=limitCircleWidth
        limitPaint.isAntiAlias=true

        rulePaint.color=bubbleRuleColor
        rulePaint.style=Paint.Style.STROKE
        rulePaint.strokeWidth=bubbleRuleWidth
        rulePaint.isAntiAlias=true

    }

    private fun isNearCenter(point:PointF?):Boolean {
        // This tests a square box of 12 pixels each way, not a circle. A null position, meaning
        // setAngles has not run yet, counts as not centered.
        return (point != null
                && abs((point.x - center.x)) < 12.0f
                && abs((point.y - center.y)) < 12.0f)
    }

    private fun clampToLimit(point:PointF, radius:Double):PointF {
        // Moves the point in place along its direction from the center so it sits exactly radius
        // away, then returns the same object. Shifting the angle into [0, 2π) does not change its
        // cosine or sine.
        var angle = atan2((point.y - center.y).toDouble(), (point.x - center.x).toDouble())
        // [-pi,pi] to [0,2pi]
        if (angle < 0) {
            angle += 2 * PI
        }

        // set to limit
        point.set(
            (center.x + radius * cos(angle)).toFloat(), (center.y + radius * sin(angle)).toFloat()
        )

        return point
    }

    private fun isOutsideCircle(point:PointF, radius:Float):Boolean {
        // Compares the squared distance with radius squared, which avoids a square root. A point
        // exactly on the circle counts as inside.
        return ((point.x - center.x) * (point.x - center.x)
                + (center.y - point.y) * (center.y - point.y)
                - radius * radius > 0.0f)
    }


    fun setAngles(rollAngle:Double, pitchAngle:Double) {
        this.pitchAngle = pitchAngle
        this.rollAngle = rollAngle

        // The position is mapped with the full limitRadius but clamped to limitRadius minus
        // bubbleRadius, so the whole bubble stays inside the ring. For example, 540 − 40 = 500.
        val curLimitRadius = limitRadius - bubbleRadius

        // 更新气泡位置
        bubblePosition = toBubblePoint(rollAngle, pitchAngle, limitRadius.toDouble())

        if (isOutsideCircle(bubblePosition!!, curLimitRadius)) {
            clampToLimit(bubblePosition!!, curLimitRadius.toDouble())
        }

        // 重新绘制
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both colors are chosen again on every draw, so the highlight follows the latest
        // position. rulePaint keeps its color.
        val isNearCenter = isNearCenter(bubblePosition)
        val draLimitColor = if (isNearCenter) horizontalColor else limitColor
        val draw_bubbleColor = if (isNearCenter) horizontalColor else bubbleColor

        bubblePaint.color=draw_bubbleColor
        limitPaint.color=draLimitColor


        // 以内部半径绘制一个小圆
        canvas.drawCircle(center.x, center.y, bubbleRuleRadius, rulePaint)

        // 绘制大圆
        canvas.drawCircle(center.x, center.y, limitRadius, limitPaint)

        // 绘制气泡
        drawBubble(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Passes the raw specs; updateGeometry extracts their sizes itself.
        updateGeometry(widthMeasureSpec,heightMeasureSpec)
    }
}
