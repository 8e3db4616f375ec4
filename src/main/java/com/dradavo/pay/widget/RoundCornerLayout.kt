/*
 * Clips its children to a rectangle with chosen corners rounded. The constructor reads a radius
 * and a corner bitmask from the RoundCornerLayout attributes into cornerRadii. onSizeChanged keeps
 * roundCornerRectF equal to the view bounds, and dispatchDraw builds the rounded path from both on
 * each draw.
 */
package com.dradavo.pay.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dradavo.pay.R

class RoundCornerLayout : FrameLayout {

    companion object {

        /**
         * Bit flags combined in the position attribute; each corner owns one hex digit, so ALL
         * sets all four.
         */
        private const val LEFT_TOP = 0x0001
        private const val RIGHT_TOP = 0x0010
        private const val RIGHT_BOTTOM = 0x1000
        private const val LEFT_BOTTOM = 0x0100
        private const val ALL = 0x1111

    }

    private val paint = Paint()
    private val roundCornerRectF = RectF()
    private val path = Path()
    /**
     * Radii for Path.addRoundRect as x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. Corners left at 0 stay square.
     */
    private val cornerRadii = FloatArray(8)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout)
        try {
            // Falls back to 15 pixels when the attribute is absent.
            val radius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerLayout_radius, 15)
            val position = typedArray.getInteger(R.styleable.RoundCornerLayout_position, ALL)
            // apply copies the same radius into the y slot. For example, radius 15 with position
            // 0x0011 matches LEFT_TOP and RIGHT_TOP, which gives 15,15,15,15,0,0,0,0.
            if (position and LEFT_TOP == LEFT_TOP) cornerRadii[0] = radius.toFloat().apply {
                cornerRadii[1] = this
            }
            if (position and RIGHT_TOP == RIGHT_TOP) cornerRadii[2] = radius.toFloat().apply {
                cornerRadii[3] = this
            }
            if (position and LEFT_BOTTOM == LEFT_BOTTOM) cornerRadii[6] = radius.toFloat().apply {
                cornerRadii[7] = this
            }
            if (position and RIGHT_BOTTOM == RIGHT_BOTTOM) cornerRadii[4] = radius.toFloat().apply {
                cornerRadii[5] = this
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // From P on, children are clipped to the rounded path; earlier versions draw them into a
        // layer and erase everything outside the path with DST_OUT, keeping only pixels under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.save()
            path.reset()
            path.addRoundRect(roundCornerRectF, cornerRadii, Path.Direction.CW)
            canvas.clipPath(path)
            super.dispatchDraw(canvas)
            canvas.restore()
        } else {
            canvas.saveLayer(roundCornerRectF, null, Canvas.ALL_SAVE_FLAG)
            super.dispatchDraw(canvas)
            path.reset()
            path.addRoundRect(roundCornerRectF, cornerRadii, Path.Direction.CW)
            path.fillType = Path.FillType.INVERSE_WINDING
            canvas.drawPath(path, paint)
            // reset() does not clear the fill type, so it is set back here before the path is
            // reused on the next draw.
            path.fillType = Path.FillType.WINDING
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds use the view's own coordinates starting at 0,0. Until the first size change
        // the rect stays empty.
        roundCornerRectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }
}
