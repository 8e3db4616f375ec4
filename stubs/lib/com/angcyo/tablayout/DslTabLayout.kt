// Stand-in for DslTabLayout (com.angcyo.tablayout): a horizontal row whose child views are the tabs.
// A tap on a child selects it and tells the configured callbacks.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DslTabLayoutConfig {
    /** (selected index, selected index list, reselect, from user) */
    var onSelectIndexChange: (Int, List<Int>, Boolean, Boolean) -> Unit = { _, _, _, _ -> }

    fun onTabSelected(block: (Int, List<Int>, Boolean, Boolean) -> Unit) {
        onSelectIndexChange = block
    }
}

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var tabLayoutConfig: DslTabLayoutConfig? = null
        private set

    var currentItemIndex = -1
        private set

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        if (tabLayoutConfig == null) tabLayoutConfig = DslTabLayoutConfig()
        tabLayoutConfig!!.config()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(child), true, true) }
        if (currentItemIndex < 0) select(0)
    }

    fun setCurrentItem(index: Int, notify: Boolean, fromUser: Boolean) {
        val reselect = index == currentItemIndex
        select(index)
        if (notify) tabLayoutConfig?.onSelectIndexChange?.invoke(index, listOf(index), reselect, fromUser)
    }

    private fun select(index: Int) {
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}
