package com.dradavo.pay.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.ColorUtils

/**
 * 状态栏工具: translucency, colour and light/dark icons of a window's status bar.
 * A null window (a detached fragment's activity) is ignored.
 */
object StatusBarUtil {

    /** Lays the content out under the status bar (true) or below it (false). */
    fun setStatusBarTranslucent(window: Window?, translucent: Boolean) {
        window ?: return
        val decor = window.decorView
        var flags = decor.systemUiVisibility
        flags = if (translucent) {
            flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
        decor.systemUiVisibility = flags
    }

    /** Sets the status bar colour; with [autoStyle] the icon style follows the colour's luminance. */
    fun setStatusBarColor(window: Window?, color: Int, autoStyle: Boolean) {
        window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        if (autoStyle) setAutoStatusBarStyle(window)
    }

    fun getStatusBarColor(window: Window?): Int = window?.statusBarColor ?: Color.TRANSPARENT

    /** Dark icons on a light status bar colour, light icons on a dark one. */
    fun setAutoStatusBarStyle(window: Window?) {
        window ?: return
        setStatusBarStyle(window, ColorUtils.calculateLuminance(window.statusBarColor or 0xff000000.toInt()) >= 0.5)
    }

    /** [dark] true gives dark status bar icons (for a light background). */
    fun setStatusBarStyle(window: Window?, dark: Boolean) {
        window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            decor.systemUiVisibility = if (dark) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /** Grows [view] by the status bar height and pads its top by the same, for immersive pages. */
    fun appendStatusBarPadding(view: View?, viewHeight: Int) {
        view ?: return
        val statusBarHeight = getStatusBarHeight(view)
        view.layoutParams?.let {
            if (viewHeight > 0 && it.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                it.height = viewHeight + statusBarHeight
                view.layoutParams = it
            }
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    private fun getStatusBarHeight(view: View): Int {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
