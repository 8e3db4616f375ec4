package com.dradavo.mzsurvey.base.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Popup under a result label that explains how the value was worked out.
 */
class DescPopWindow(private val activity: Activity?) {

    var popupWindow: PopupWindow? = null

    fun showPopWindow(view: View, content: String?) {
        val textView = TextView(activity).apply {
            text = content
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC333333"))
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        popupWindow = PopupWindow(textView, WRAP_CONTENT, WRAP_CONTENT).apply {
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            showAsDropDown(view, 0, 0)
        }
    }
}
