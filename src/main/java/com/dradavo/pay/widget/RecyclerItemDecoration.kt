package com.dradavo.pay.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a product row: [edge] px before the first and after the last of [count] items,
 * [space] px between neighbours.
 */
class RecyclerItemDecoration(private val edge: Int, private val space: Int, private val count: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val total = parent.adapter?.itemCount ?: count
        outRect.left = if (position == 0) edge else space / 2
        outRect.right = if (position == total - 1) edge else space / 2
    }
}
