/*
 * Shows a dimmed drop-down popup for choosing one of four classification codes, "1" to "4", for a
 * SubCompartmentPlotTree row. showPopWindow builds the popup, marks the row's current code, and
 * hands each option to setData. setData writes the code onto the bean, saves it through the DAO,
 * refreshes the icons, notifies the listener and closes the popup. Because the dismiss listener
 * undoes the dimming, every way of closing the popup restores the window.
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
import com.dradavo.mzsurvey.databinding.CategoryDescBinding

class CategoryDescPopWindow(private val activity: Activity) {

    /**
     * Set by showPopWindow; setData dismisses it through !!, so it throws if called before any
     * popup was shown.
     */
    var popupWindow: PopupWindow? = null
    private var binding: CategoryDescBinding? = null

    //回调函数
    private var onNameChangedListener: ((String) -> Unit)? = null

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

    /**
     * The bean is changed in place, so the caller's object also carries the new code, modified
     * flag and timestamp.
     */
    fun setData(bean: SubCompartmentPlotTree, parentView: View, type: String?) {
        val subCompartmentPlotTreeDao =
            DBManager.getInstance().subCompartmentPlotTreeDao

        bean.setCLASSIFICATION(if (type.isNullOrEmpty()) "" else type)
        bean.setIS_MODIFIED("1")
        bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())

        subCompartmentPlotTreeDao.update(bean)
        setImageResource(parentView, type)
        // The listener gets the raw code, such as "2", not a label.
        type?.let {
            onNameChangedListener?.invoke(it)  // 调用回调函数
        }

        popupWindow!!.dismiss()
    }

    /**
     * Each row shows the normal icon only when type equals its code. For example, "3" lights
     * iv_desc_dead_second and greys the rest, and any value outside "1" to "4" greys all four. A
     * null type leaves the icons untouched.
     */
    fun setImageResource(parentView: View, type: String?) {

        if (type == null) {
            return
        }
        parentView.findViewById<ImageView>(R.id.iv_desc_dead)
            .setImageResource(if (type == "1") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
        parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
            .setImageResource(if (type == "2") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
        parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
            .setImageResource(if (type == "3") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
        parentView.findViewById<ImageView>(R.id.iv_desc_dead_third)
            .setImageResource(if (type == "4") R.drawable.btn_select_normal else R.drawable.btn_select_grey)

    }

    fun showPopWindow(view: View, content: SubCompartmentPlotTree) {
        // A fresh view and popup are built on every call, so icon states and click handlers start
        // from the stored value.
        val parentView = LayoutInflater.from(activity).inflate(R.layout.category_desc, null)
        binding = CategoryDescBinding.inflate(activity.layoutInflater, null, false)
        popupWindow = PopupWindow(parentView, WRAP_CONTENT, WRAP_CONTENT)
        popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        //获取焦点
        popupWindow!!.isFocusable = true
        // A background plus outside touches lets a tap outside close the popup, which fires the
        // dismiss listener.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { setBackgroundAlpha(1f) }
        setBackgroundAlpha(0.6f)
        //以.showAsDropDown()的方式来显示popWindow
        popupWindow!!.showAsDropDown(view, 0, 0)

        // Marks the stored classification before any choice is made.
        setImageResource(parentView, content.getCLASSIFICATION())

        parentView.findViewById<ConstraintLayout>(R.id.cl_dead).setOnClickListener {
            setData(content, parentView, "1")
        }
        parentView.findViewById<ConstraintLayout>(R.id.cl_dead_first).setOnClickListener {
            setData(content, parentView, "2")
        }
        parentView.findViewById<ConstraintLayout>(R.id.cl_dead_second).setOnClickListener {
            setData(content, parentView, "3")
        }
        parentView.findViewById<ConstraintLayout>(R.id.cl_dead_third).setOnClickListener {
            setData(content, parentView, "4")
        }
    }

}
