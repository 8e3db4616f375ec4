/*
 * Draws a circular level: a rule circle and a limit ring around the view's centre, plus a filled
 * bubble whose offset follows roll and pitch values. onMeasure sets the ring's pixel radius by
 * scaling the view's smaller side by the ratio of the stored limit angle to the horizontal field
 * of view, so setHorizontalFov needs a nonzero value before layout. setAngle maps the two angles
 * to a pixel point and clamps it so the bubble stays inside the ring. onDraw then tints the bubble
 * and the ring with the horizontal colour while the bubble sits near the centre.
 */
package com.dradavo.mzsurvey.canopy.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.dradavo.mzsurvey.R
import com.tencent.mmkv.MMKV
import kotlin.math.abs
import kotlin.math.atan2

class RoundPanelView : View {

    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        // Property initializers, including the three Paint objects, have already run when this
        // body executes, so init can configure them.
        init(attrs, 0)
    }

    private val mBubblePaint: Paint = Paint()
    private val mLimitPaint: Paint = Paint()
    private val mBubbleRulePaint: Paint = Paint()
    private var centerPnt: PointF = PointF()

    private var horizontalFov = 0f // 相机水平视场角
    private var radius = 0f // 限位半径,角度
    /**
     * Stays 0 until the first measure pass, so angles set before layout collapse onto the current
     * centerPnt.
     */
    private var mLimitRadius = 0f // 限位半径,像素 要根据水平视场角计算
    private var mLimitColor = 0 // 外部限位边框的颜色
    private var mHorizontalColor = 0
    private var mBubbleColor = 0 // 小球颜色
    private var mBubbleRuleColor = 0 // 刻度颜色
    private var mLimitCircleWidth = 0f // 限位边框的宽度

    private var mBubbleRuleWidth = 0f
    private var mBubbleRuleRadius = 0f
    private var mBubbleRadius = 0f // 小球半径

    /**
     * 设置限位半径
     */
    fun setLimitRadius(radius: Float) {
        this.radius = radius
        // requestLayout makes onMeasure recompute mLimitRadius from this angle; a bubble already
        // placed keeps its old pixel position until the next setAngle.
        requestLayout()
        invalidate()
    }

    /**
     * Last values passed to setAngle, readable but not settable from outside; -90.0 until the
     * first call.
     */
    var pitchAngle = -90.0
        private set
    var rollAngle = -90.0
        private set

    fun setAngle(
        rollAngle: Double,
        pitchAngle: Double,
    ) {
        this.pitchAngle = pitchAngle
        this.rollAngle = rollAngle
        // Shrinking by the bubble radius keeps the whole bubble, not just its centre, inside the
        // limit ring.
        val bubbleLimitRadius = mLimitRadius - mBubbleRadius
        // 转换坐标系
        val bubblePnt = convertCoordinate(rollAngle, pitchAngle, mLimitRadius.toDouble())
        // The point is moved in place onto the shrunken circle, so the returned PointF can be
        // ignored.
        if (outLimit(bubblePnt, bubbleLimitRadius)) {
            onCirclePoint(bubblePnt, bubbleLimitRadius.toDouble())
        }
        bubblePoint = bubblePnt
        invalidate()
    }

    /**
     * Null until the first setAngle, so drawBubble draws nothing and isCenter reports false.
     */
    private var bubblePoint: PointF? = null

    private fun init(
        attrs: AttributeSet?,
        defStyle: Int,
    ) {
        val array: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.RoundPanelView,
                defStyle,
                0,
            )
        // The limit angle comes from the app's default MMKV store under "degree", not from XML;
        // setLimitRadius can replace it later.
        radius = MMKV.defaultMMKV().decodeDouble("degree").toFloat()
        // A colour attribute missing from XML falls back to 0, which is fully transparent.
        mBubbleRuleColor = array.getColor(R.styleable.RoundPanelView_bubbleRuleColor, mBubbleRuleColor)
        mBubbleColor = array.getColor(R.styleable.RoundPanelView_bubbleColor, mBubbleColor)
        mLimitColor = array.getColor(R.styleable.RoundPanelView_limitColor, mLimitColor)
        mHorizontalColor = array.getColor(R.styleable.RoundPanelView_horizontalColor, mHorizontalColor)
        mBubbleRadius = array.getDimension(R.styleable.RoundPanelView_bubbleRadius, mBubbleRadius)
        mLimitCircleWidth =
            array.getDimension(R.styleable.RoundPanelView_limitCircleWidth, mLimitCircleWidth)
        mBubbleRuleWidth = array.getDimension(R.styleable.RoundPanelView_bubbleRuleWidth, mBubbleRuleWidth)
        mBubbleRuleRadius = array.getDimension(R.styleable.RoundPanelView_bubbleRuleRadius, mBubbleRuleRadius)

        array.recycle()

        // 小球画笔
        mBubblePaint.color = mBubbleColor
        mBubblePaint.style = Paint.Style.FILL
        mBubblePaint.isAntiAlias = true

        // 限位边框画笔
        mLimitPaint.style = Paint.Style.STROKE
        mLimitPaint.color = mLimitColor
        mLimitPaint.strokeWidth = mLimitCircleWidth
        mLimitPaint.isAntiAlias = true

        // 气泡刻度画笔
        mBubbleRulePaint.color = mBubbleRuleColor
        mBubbleRulePaint.style = Paint.Style.STROKE
        mBubbleRulePaint.strokeWidth = mBubbleRuleWidth
        mBubbleRulePaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 判断小球的位置是否在中心
        val isCenter = isCenter(bubblePoint)
        // The ring and the bubble switch colour together, and both paints are re-tinted on every
        // frame because the centred state can change between draws.
        val limitColor = if (isCenter) mHorizontalColor else mLimitColor
        val bubbleColor = if (isCenter) mHorizontalColor else mBubbleColor
        // 小球颜色
        mBubblePaint.color = bubbleColor
        // 限位边界颜色
        mLimitPaint.color = limitColor
        // 绘制气泡刻度
        canvas.drawCircle(centerPnt.x, centerPnt.y, mBubbleRuleRadius, mBubbleRulePaint)
        // 绘制限位边框
        canvas.drawCircle(centerPnt.x, centerPnt.y, mLimitRadius, mLimitPaint)
        drawBubble(canvas)
    }

    /**
     * Uses the same test as onDraw: the bubble must lie within 12 px of the view centre on each
     * axis separately, so the target is a 24 px square rather than a circle.
     */
    fun getIsInCenter(): Boolean = isCenter(bubblePoint)

    private fun drawBubble(canvas: Canvas) {
        bubblePoint?.let {
            canvas.drawCircle(it.x, it.y, mBubbleRadius, mBubblePaint)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super has set the measured size, so the centre and limit radius follow size
        // changes and setter calls.
        calculateCenter(widthMeasureSpec, heightMeasureSpec)
    }

    private fun calculateCenter(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // UNSPECIFIED has zero mode bits, so this keeps only the size bits of the incoming spec,
        // giving the offered size rather than the measured one.
        val width = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
        val height = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)

        // Example: an offered size of 800 x 600 px, radius 10 and horizontalFov 60 give 600 * 10 /
        // 60 = 100 px, with the centre at (400, 300).
        mLimitRadius = (Math.min(width, height) * radius / horizontalFov)
        val x: Int = width / 2
        val y: Int = height / 2
        // 圆心
        centerPnt = PointF(x.toFloat(), y.toFloat())
    }

    fun setHorizontalFov(horizontalFov: Float) {
        this.horizontalFov = horizontalFov
        // Only requests a layout, so the new value reaches mLimitRadius on the next onMeasure.
        requestLayout()
    }

    /**
     * 根据x，y确定点位
     */
    private fun convertCoordinate(
        x: Double,
        y: Double,
        limitRadius: Double,
    ): PointF {
        // A value of π/2 maps to limitRadius pixels. With a limit of 100, the rate is about 63.66,
        // and roll 0.5 moves x about 31.8 px right. The double minus adds the offset, so positive
        // pitch moves the point down the screen.
        val radiusRate: Double = limitRadius / Math.toRadians(90.0)
        // 转换坐标系
        val pointX = centerPnt.x - -(x * radiusRate)
        // 转换坐标系
        val pointY = centerPnt.y - -(y * radiusRate)
        return PointF(pointX.toFloat(), pointY.toFloat())
    }

    /**
     * 判断小球是否超出半径
     */
    private fun outLimit(
        bubblePnt: PointF,
        limitRadius: Float,
    ): Boolean = (
        (bubblePnt.x - centerPnt.x) * (bubblePnt.x - centerPnt.x) +
            (bubblePnt.y - centerPnt.y) *
            (bubblePnt.y - centerPnt.y) -
            limitRadius * limitRadius > 0
    )

    /**
     * 将小球移到限位圆周上
     */
    private fun onCirclePoint(
        bubblePnt: PointF,
        limitRadius: Double,
    ): PointF {
        // The direction from the centre is kept and only the distance is replaced.
        var angle = atan2((bubblePnt.y - centerPnt.y).toDouble(), (bubblePnt.x - centerPnt.x).toDouble())
        if (angle < 0) {
            // 若结果小于 0，则加上 2π（360 度）以确保角度在 0 到 2π 之间
            angle += Math.PI * 2
        }
        // Index-set syntax calls PointF.set(x, y) on the caller's point. Example: centre (400,
        // 300), limit 90 and point (520, 300) give angle 0, so the point becomes (490, 300).
        bubblePnt[(centerPnt.x + (Math.cos(angle) * limitRadius)).toFloat()] = (centerPnt.y + (limitRadius * Math.sin(angle))).toFloat()
        return bubblePnt
    }

    /**
     * 判断小球是否在中心
     */
    private fun isCenter(centerPoint: PointF?): Boolean = if (centerPoint != null) {
        (
            abs(centerPoint.x - centerPnt.x) < 12 &&
                abs(
                    (centerPoint.y - centerPnt.y),
                ) < 12
        )
    } else {
        false
    }
}
