/*
 * Click listener that forwards a non-null view to onLazyClick only when its clickEnable() returns
 * true.
 */
package com.dradavo.mzsurvey.accumulation.utils

import android.view.View

interface OnLazyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.let {
            if (v.clickEnable()) {
                onLazyClick(v)
            }
        }
    }

    fun onLazyClick(v: View)
}
