/*
 * Shows a centred toast with a custom layout, inflated from the application context, that puts the
 * content into tv_content. For null or empty content nothing is shown, but a new Toast is still
 * returned.
 */
package com.dradavo.pay.util

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dradavo.pay.R

/**
 * 自定义吐司
 */
object ToastUtil {

    fun show(content: CharSequence?, duration: Int = Toast.LENGTH_SHORT) : Toast {
        val toast = Toast(AppUtil.getApplication())
        if (!content.isNullOrEmpty()) {
            val inflate = View.inflate(AppUtil.getApplication(), R.layout.layout_toast, null)
            val tvContent = inflate.findViewById<TextView>(R.id.tv_content)
            tvContent.text = content
            toast.view = inflate
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = duration
            toast.show()
        }
        return toast
    }


}
