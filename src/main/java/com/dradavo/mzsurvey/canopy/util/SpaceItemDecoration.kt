/*
 * Adds gaps between the cells of a grid RecyclerView by setting each item's offsets from its
 * adapter position and the grid's span count. The first row gets no top gap, and every later row
 * gets a top gap of the full space. Horizontally, the first column keeps its left edge flush and
 * the last column keeps its right edge flush. Inner sides take half the space each, so two
 * neighbouring cells add up to about one space.
 */
package com.dradavo.mzsurvey.canopy.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局内间距装饰
 */
class SpaceItemDecoration @JvmOverloads constructor(
    space: Int = 1,
    color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {
    private val space: Int
    private val color: Int
    private var mPaint: Paint? = null

    private fun initPaint() {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        with(mPaint!!) {
            color = this@SpaceItemDecoration.color
            style = Paint.Style.FILL
            strokeWidth = space.toFloat()
        }
    }

    init {
        this.space = space
        this.color = color
        initPaint()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val childCount = parent.childCount
        // The cast and the !! both assume a GridLayoutManager is attached; with any other layout
        // manager, or none, this method throws.
        val spanCount = layoutManager!!.spanCount
        // Integer halving: a space of 5 gives 2 per side, so two adjacent cells end up 4 apart
        // rather than 5.
        val middleSpace = space / 2

        // 获取当前View的位置
        val position = parent.getChildAdapterPosition(view)

        // 第一行、第一列单独处理间距，否则与其他间距重合
        if (position < spanCount) {
            if (position % spanCount == 0) {
                // The indexed assignment is Rect.set(left, top, right, bottom), so this line
                // leaves the top and bottom at 0 and gives only the right side a half gap.
                outRect[0, 0, middleSpace] = 0
            } else if (position % spanCount == spanCount - 1) {
                outRect[middleSpace, 0, 0] = 0
            } else {
                outRect[middleSpace, 0, middleSpace] = 0
            }
        } else {
            if (position % spanCount == 0) {
                outRect[0, space, middleSpace] = 0
            } else if (position % spanCount == spanCount - 1) {
                outRect[middleSpace, space, 0] = 0
            } else {
                outRect[middleSpace, space, middleSpace] = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
