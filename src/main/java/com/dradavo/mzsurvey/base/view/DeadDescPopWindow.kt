/*
 * Shows a dimmed drop-down popup for setting a SubCompartmentPlotTree row's IS_DEAD value to 0, 1
 * or 2. showPopWindow builds the popup and highlights the current value. It gives each of the
 * three rows a click handler that sets IS_DEAD, marks the row modified with a new timestamp, saves
 * it through the DAO, passes a fixed text label to the listener and closes the popup. Dimming of
 * the activity window is applied on open and removed by the dismiss listener.
 */
package com.dradavo.mzsurvey.base.view

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree

class DeadDescPopWindow(private val activity: Activity) {

    /**
     * Replaced by each showPopWindow call; the click handlers read this field when clicked and
     * dismiss it through !!.
     */
    var popupWindow: PopupWindow? = null

    //回调函数
    private var onNameChangedListener: ((String) -> Unit)? = null

    /**
     * Receives a fixed text label for the choice rather than the numeric IS_DEAD code; passing
     * null removes the listener.
     */
    fun setOnNameChangedListener(onNameChangedListener: ((String) -> Unit)? = null) {
        this.onNameChangedListener = onNameChangedListener
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val window = activity.window
        val params = window.attributes
        params.alpha = bgAlpha
        // Only exactly 1f clears FLAG_DIM_BEHIND; the 0.6 used on open adds it.
        if (bgAlpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Assigned back so the changed alpha actually reaches the window.
        window.attributes = params
    }

    fun showPopWindow(view: View, content: SubCompartmentPlotTree) {
        // Inflated fresh each call, so icons and handlers start from the stored IS_DEAD, not from
        // a previous showing.
        val parentView = LayoutInflater.from(activity).inflate(R.layout.popup_desc, null)

        popupWindow = PopupWindow(parentView, WRAP_CONTENT, WRAP_CONTENT)
        popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        //获取焦点
        popupWindow!!.isFocusable = true
        // A background plus outside touches lets a tap outside close the popup, firing the dismiss
        // listener.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isOutsideTouchable = true
        // Set before dimming, so any close, whether by a choice or an outside tap, brings the
        // window back to full opacity.
        popupWindow!!.setOnDismissListener { setBackgroundAlpha(1f) }
        setBackgroundAlpha(0.6f)
        //以.showAsDropDown()的方式来显示popWindow
        popupWindow!!.showAsDropDown(view, 0, 0)
        // Exactly one icon is lit. IS_DEAD 1 lights iv_desc_dead_first and 2 lights
        // iv_desc_dead_second. Any other value, 0 or for example 5, falls to the else branch and
        // lights iv_desc_dead.
        if (content.getIS_DEAD() == 1) {
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(R.drawable.btn_select_normal)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(R.drawable.btn_select_grey)

        } else if (content.getIS_DEAD() == 2) {
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(R.drawable.btn_select_normal)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(R.drawable.btn_select_grey)
        } else {
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(R.drawable.btn_select_normal)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(R.drawable.btn_select_grey)
        }
        // The first row stores IS_DEAD 0. Its icons are updated, but the popup closes right after,
        // so the change shows only briefly.
        parentView.findViewById<ConstraintLayout>(R.id.cl_dead).setOnClickListener {
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(R.drawable.btn_select_normal)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(R.drawable.btn_select_grey)

            val subCompartmentPlotTreeDao =
                DBManager.getInstance().subCompartmentPlotTreeDao
            // content is the caller's object, so the caller sees the new value after the click.
            content.setIS_DEAD(0)
            content.setIS_MODIFIED("1")
            content.setUPDATE_TIME(DateFormatter.getNowTimestamp())
            subCompartmentPlotTreeDao.update(content)
            onNameChangedListener?.invoke("活立木")  // 调用回调函数
            popupWindow!!.dismiss()
        }
        // The second row stores IS_DEAD 1 and reports its own fixed label.
        parentView.findViewById<ConstraintLayout>(R.id.cl_dead_first).setOnClickListener {
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(R.drawable.btn_select_normal)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(R.drawable.btn_select_grey)

            val subCompartmentPlotTreeDao =
                DBManager.getInstance().subCompartmentPlotTreeDao
            content.setIS_DEAD(1)
            content.setIS_MODIFIED("1")
            content.setUPDATE_TIME(DateFormatter.getNowTimestamp())
            subCompartmentPlotTreeDao.update(content)
            onNameChangedListener?.invoke("枯死木")  // 调用回调函数
            popupWindow!!.dismiss()
        }
        // The third row stores IS_DEAD 2. Saving before the icon update makes no visible
        // difference, since both finish before the dismiss.
        parentView.findViewById<ConstraintLayout>(R.id.cl_dead_second).setOnClickListener {
            val subCompartmentPlotTreeDao =
                DBManager.getInstance().subCompartmentPlotTreeDao
            content.setIS_DEAD(2)
            content.setIS_MODIFIED("1")
            content.setUPDATE_TIME(DateFormatter.getNowTimestamp())
            subCompartmentPlotTreeDao.update(content)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(R.drawable.btn_select_normal)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(R.drawable.btn_select_grey)
            onNameChangedListener?.invoke("断梢木")  // 调用回调函数
            // Dismissing here triggers the dismiss listener, which restores full opacity.
            popupWindow!!.dismiss()
        }

    }

}
