/*
 * Forwards clicks to onLazyClick only for non-null views that pass clickEnable().
 */
package com.dradavo.pay.util

import android.view.View

interface OnLazyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null && v.clickEnable()) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View)
}
