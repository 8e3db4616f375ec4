/*
 * Builds a title bar as a ConstraintLayout that creates all of its children in code and styles
 * them from the TitleBar XML attributes. The four-argument constructor reads one TypedArray and
 * hands it to six init methods in a fixed order. Each init method creates a view, pins it to the
 * parent's edges, applies margins, padding, text, colour and visibility from the array, then adds
 * the view. The left text and left image read the same margin and padding attributes, so they
 * overlap at the left edge, and tapping either one finishes the hosting Activity. The child views
 * stay reachable through public lateinit fields, so callers can change them after construction.
 */
package com.dradavo.pay.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradavo.pay.R

/**
 * 自定义标题栏
 *
 */
class TitleBar : ConstraintLayout {
    /**
     * The visibility attributes index this array, so their values must be 0, 1 or 2. Every caller
     * passes a default of 0, so an unset attribute gives VISIBLE.
     */
    private val VISIBILITY_FLAGS = intArrayOf(View.VISIBLE, View.INVISIBLE, View.GONE)
    /**
     * Index 0 is MATRIX and index 7 is CENTER_INSIDE. A scale-type attribute value of 3 selects
     * FIT_CENTER.
     */
    private val SCALE_TYPE_ARRAY = arrayOf(
        ImageView.ScaleType.MATRIX,
        ImageView.ScaleType.FIT_XY,
        ImageView.ScaleType.FIT_START,
        ImageView.ScaleType.FIT_CENTER,
        ImageView.ScaleType.FIT_END,
        ImageView.ScaleType.CENTER,
        ImageView.ScaleType.CENTER_CROP,
        ImageView.ScaleType.CENTER_INSIDE
    )
    /**
     * All six view fields are assigned inside the constructor chain, so they are initialised once
     * construction returns.
     */
    lateinit var tvLeft: TextView
    lateinit var ivLeft: ImageView
    lateinit var tvRight: TextView
    lateinit var ivRight : ImageView
    lateinit var tvTitle : TextView
    lateinit var viewBottomLine:View

    /**
     * Each shorter constructor passes 0 for the missing style arguments and ends in the
     * four-argument constructor, where all children are built.
     */
    constructor(ctx:Context):this(ctx,null)
    constructor(ctx:Context,attributeSet: AttributeSet?):this(ctx,attributeSet,0){}
    constructor(ctx:Context,attributeSet: AttributeSet?,defStyleAttr:Int):this(ctx,attributeSet,defStyleAttr,0)
    /**
     * The four-argument super constructor needs API 21 or higher. The two-argument
     * obtainStyledAttributes reads only the attribute set and the theme, so defStyleAttr and
     * defStyleRes do not supply TitleBar values here.
     */
    constructor(ctx:Context,attributeSet: AttributeSet?,defStyleAttr:Int,defStyleRes:Int):super(ctx,attributeSet,defStyleAttr,defStyleRes){
        val array = ctx.obtainStyledAttributes(attributeSet,R.styleable.TitleBar)
        // The call order sets the child order: tvLeft, ivLeft, tvRight, ivRight, tvTitle,
        // viewBottomLine. Later children draw on top of earlier ones.
        initTvLeft(ctx,array)
        initIvLeft(ctx,array)
        initTvRight(ctx,array)
        initIvRight(ctx,array)
        initTvTitle(ctx,array)
        initViewBottomLine(ctx,array)
        // Recycle only after every init method has read from the shared array, because a recycled
        // TypedArray must not be used again.
        array.recycle()
    }

    /**
     * Width and height fall back to WRAP_CONTENT when leftImgWidth or leftImgHeight is not set.
     */
    private fun initIvLeft(ctx: Context,ta:TypedArray){
        ivLeft = ImageView(ctx)
        var lp = LayoutParams(ta.getDimensionPixelSize(R.styleable.TitleBar_leftImgWidth,LayoutParams.WRAP_CONTENT),ta.getDimensionPixelSize(R.styleable.TitleBar_leftImgHeight,LayoutParams.WRAP_CONTENT))
        lp.leftToLeft = LayoutParams.PARENT_ID
        lp.topToTop = LayoutParams.PARENT_ID
        lp.bottomToBottom = LayoutParams.PARENT_ID
        // Each side's margin uses its own attribute first, then the leftViewMargin shorthand, then
        // 0. With leftViewMargin=8px and leftViewMarginTop=2px, the top margin is 2px and the
        // other three sides are 8px.
        lp.leftMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        lp.topMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginTop,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        lp.rightMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginRight,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        lp.bottomMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        ivLeft.setLayoutParams(lp)
        // When leftImgResource is not set, the resource id is 0 and no image is set.
        ivLeft.setImageResource(ta.getResourceId(R.styleable.TitleBar_leftImgResource,0))
        // A per-side padding is read with getDimension and truncated by toInt. The shorthand
        // fallback goes through getDimensionPixelSize, which rounds instead. For 10.6px, the
        // per-side attribute gives 10 and the shorthand gives 11.
        val left = ta.getDimension(R.styleable.TitleBar_leftViewPaddingLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        val top = ta.getDimension(R.styleable.TitleBar_leftViewPaddingTop,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        val right = ta.getDimension(R.styleable.TitleBar_leftViewPaddingRight,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        val bottom = ta.getDimension(R.styleable.TitleBar_leftViewPaddingBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        ivLeft.setPadding(left,top,right,bottom)
        // The tap finishes the screen only when the constructor's context is an Activity. If the
        // context is a wrapper such as a ContextThemeWrapper, the tap does nothing.
        ivLeft.setOnClickListener {
            if(ctx is Activity){
                ctx.finish()
            }
        }
        val visibility = ta.getInt(R.styleable.TitleBar_leftImgVisibility,0)
        ivLeft.setVisibility(VISIBILITY_FLAGS[visibility])
        // The default of -1 skips the call, so the ImageView keeps its own default scale type.
        val scaleIndex = ta.getInt(R.styleable.TitleBar_leftImgScaleType,-1)
        if(scaleIndex>=0){
            ivLeft.setScaleType(SCALE_TYPE_ARRAY[scaleIndex])
        }
        addView(ivLeft)
    }

    /**
     * Mirrors initIvLeft but anchors the image to the parent's right edge and sets no click
     * listener. Callers can attach one through ivRight.
     */
    private fun initIvRight(ctx: Context,ta:TypedArray){
        ivRight = ImageView(ctx)
        var lp = LayoutParams(ta.getDimensionPixelSize(R.styleable.TitleBar_rightImgWidth,LayoutParams.WRAP_CONTENT),ta.getDimensionPixelSize(R.styleable.TitleBar_rightImgHeight,LayoutParams.WRAP_CONTENT))
        lp.topToTop = LayoutParams.PARENT_ID
        lp.bottomToBottom = LayoutParams.PARENT_ID
        lp.rightToRight = LayoutParams.PARENT_ID
        lp.leftMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        lp.topMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginTop,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        lp.rightMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginRight,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        lp.bottomMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        ivRight.setLayoutParams(lp)
        ivRight.setImageResource(ta.getResourceId(R.styleable.TitleBar_rightImgResource,0))
        val left = ta.getDimension(R.styleable.TitleBar_rightViewPaddingLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        val top = ta.getDimension(R.styleable.TitleBar_rightViewPaddingTop,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        val right = ta.getDimension(R.styleable.TitleBar_rightViewPaddingRight,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        val bottom = ta.getDimension(R.styleable.TitleBar_rightViewPaddingBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        ivRight.setPadding(left,top,right,bottom)
        val visibility = ta.getInt(R.styleable.TitleBar_rightImgVisibility,0)
        ivRight.setVisibility(VISIBILITY_FLAGS[visibility])
        val scaleIndex = ta.getInt(R.styleable.TitleBar_rightImgScaleType,-1)
        if(scaleIndex>=0){
            ivRight.setScaleType(SCALE_TYPE_ARRAY[scaleIndex])
        }
        addView(ivRight)
    }

    /**
     * Reads the same margin and padding attributes as initIvLeft, so the text and the image share
     * the left slot. The image is added later, so it draws above the text.
     */
    private fun initTvLeft(ctx: Context,ta:TypedArray){
        tvLeft = TextView(ctx)
        var lp = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        lp.leftToLeft = LayoutParams.PARENT_ID
        lp.topToTop = LayoutParams.PARENT_ID
        lp.bottomToBottom = LayoutParams.PARENT_ID
        lp.leftMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        lp.topMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginTop,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        lp.rightMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginRight,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        lp.bottomMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMarginBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewMargin,0))
        tvLeft.setLayoutParams(lp)
        // getString returns null when leftText is not set, which leaves the TextView empty.
        tvLeft.setText(ta.getString(R.styleable.TitleBar_leftText))
        // The one-argument setTextSize takes scaled pixels (sp). This size is fixed and has no
        // attribute.
        tvLeft.setTextSize(12F)
        // The int literal is the default colour when leftTextColor is absent. tvRight and tvTitle
        // use the same default.
        tvLeft.setTextColor(ta.getColor(R.styleable.TitleBar_leftTextColor,-13421773))
        val left = ta.getDimension(R.styleable.TitleBar_leftViewPaddingLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        val top = ta.getDimension(R.styleable.TitleBar_leftViewPaddingTop,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        val right = ta.getDimension(R.styleable.TitleBar_leftViewPaddingRight,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        val bottom = ta.getDimension(R.styleable.TitleBar_leftViewPaddingBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_leftViewPadding,0).toFloat()).toInt()
        tvLeft.setPadding(left,top,right,bottom)
        tvLeft.setOnClickListener {
            if(ctx is Activity){
                ctx.finish()
            }
        }
        val visibility = ta.getInt(R.styleable.TitleBar_leftTextVisibility,0)
        tvLeft.setVisibility(VISIBILITY_FLAGS[visibility])
        addView(tvLeft)
    }

    /**
     * The right-side counterpart of initTvLeft, anchored to the right edge with no click listener.
     * It shares the right margin and padding attributes with ivRight.
     */
    private fun initTvRight(ctx: Context,ta:TypedArray){
        tvRight = TextView(ctx)
        var lp = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        lp.topToTop = LayoutParams.PARENT_ID
        lp.bottomToBottom = LayoutParams.PARENT_ID
        lp.rightToRight = LayoutParams.PARENT_ID
        lp.leftMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        lp.topMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginTop,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        lp.rightMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginRight,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        lp.bottomMargin = ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMarginBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewMargin,0))
        tvRight.setLayoutParams(lp)
        tvRight.setText(ta.getString(R.styleable.TitleBar_rightText))
        tvRight.setTextSize(12F)
        tvRight.setTextColor(ta.getColor(R.styleable.TitleBar_rightTextColor,-13421773))
        val left = ta.getDimension(R.styleable.TitleBar_rightViewPaddingLeft,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        val top = ta.getDimension(R.styleable.TitleBar_rightViewPaddingTop,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        val right = ta.getDimension(R.styleable.TitleBar_rightViewPaddingRight,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        val bottom = ta.getDimension(R.styleable.TitleBar_rightViewPaddingBottom,ta.getDimensionPixelSize(R.styleable.TitleBar_rightViewPadding,0).toFloat()).toInt()
        tvRight.setPadding(left,top,right,bottom)
        val visibility = ta.getInt(R.styleable.TitleBar_rightTextVisibility,0)
        tvRight.setVisibility(VISIBILITY_FLAGS[visibility])
        addView(tvRight)
    }

    /**
     * The title is stretched between both parent edges, with fixed margins of 120 and 150 raw
     * pixels that do not scale with density. On a 1080px-wide bar, the title gets 810px. Its text
     * is centred in that span, which sits 15px left of the bar's centre.
     */
    private fun initTvTitle(ctx: Context,ta:TypedArray){
        tvTitle = TextView(ctx)
        // MATCH_CONSTRAINT lets the width come from the left and right constraints instead of from
        // the text.
        var lp = LayoutParams(LayoutParams.MATCH_CONSTRAINT,LayoutParams.WRAP_CONTENT)
        lp.leftToLeft = LayoutParams.PARENT_ID
        lp.rightToRight = LayoutParams.PARENT_ID
        lp.topToTop = LayoutParams.PARENT_ID
        lp.bottomToBottom = LayoutParams.PARENT_ID
        lp.leftMargin = 120
        lp.rightMargin = 150
        lp.horizontalWeight = 1f
        tvTitle.setLayoutParams(lp)
        val title = ta.getString(R.styleable.TitleBar_titleText)
        tvTitle.setText(title)
        tvTitle.setTextSize(18F)
        tvTitle.setTextColor(ta.getColor(R.styleable.TitleBar_titleTextColor,-13421773))
        tvTitle.setGravity(Gravity.CENTER)
        // setSingleLine together with END ellipsize truncates an overlong title with an ellipsis
        // rather than wrapping it.
        tvTitle.setSingleLine()
        tvTitle.setMaxLines(1)
        val paint = tvTitle.getPaint()
        // Fake bold makes the paint bold without changing the typeface.
        paint.setFakeBoldText(true)
        tvTitle.setEllipsize(TextUtils.TruncateAt.END)
        addView(tvTitle)
    }

    /**
     * Added last, so the line draws over any child that reaches the bottom edge.
     */
    private fun initViewBottomLine(ctx: Context,ta:TypedArray){
        viewBottomLine = View(ctx)
        // The height of 1 is one raw pixel, not a dp value, and the line spans the full width.
        var lp = LayoutParams(LayoutParams.MATCH_PARENT,1)
        lp.leftToLeft = LayoutParams.PARENT_ID
        lp.rightToRight = LayoutParams.PARENT_ID
        lp.bottomToBottom = LayoutParams.PARENT_ID
        viewBottomLine.setLayoutParams(lp)
        // The int literal is the default line colour when bottomLineColor is absent.
        viewBottomLine.setBackgroundColor(ta.getColor(R.styleable.TitleBar_bottomLineColor,-1184275))
        // The default of 0 shows the line. A value of 2 removes it with GONE.
        val visibility = ta.getInt(R.styleable.TitleBar_bottomLineVisibility,0)
        viewBottomLine.setVisibility(VISIBILITY_FLAGS[visibility])
        addView(viewBottomLine)
    }

}
