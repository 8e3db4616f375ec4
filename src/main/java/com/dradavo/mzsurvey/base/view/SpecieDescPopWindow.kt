/*
 * Shows a drop-down selection popup for the SPECIES_CLASSIFICATION field with three codes, "10" to
 * "12". showPopWindow builds and shows the popup, dims the activity window and highlights the
 * stored classification. Each row's click goes to setData, which saves the bean with a modified
 * flag and timestamp, repaints the marks, tells the listener and dismisses the popup. The dismiss
 * handler then restores full window alpha.
 */
package com.dradavo.mzsurvey.base.view

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree

class SpecieDescPopWindow(private val activity: Activity) {
    /**
     * Called with the picked code only after the database update; if it is unset, the change is
     * saved without notice.
     */
    private var onNameChangedListener: ((String) -> Unit)? = null
    var popupWindow: PopupWindow? = null

    /**
     * 1f clears FLAG_DIM_BEHIND and any other value sets it; writing the attributes back applies
     * the new alpha.
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val win = activity.window
        val params = win.attributes
        params.alpha = bgAlpha
        if (bgAlpha == 1f) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        win.attributes = params
    }

    fun setOnNameChangedListener(onNameChangedListener: ((String) -> Unit)? = null) {
        this.onNameChangedListener = onNameChangedListener
    }

    fun setData(bean: SubCompartmentPlotTree, parentView: View, type: String?) {
        val dao = DBManager.getInstance().subCompartmentPlotTreeDao
        // Null or empty input becomes an empty string, never null, in SPECIES_CLASSIFICATION.
        bean.setSPECIES_CLASSIFICATION(if (type.isNullOrEmpty()) "" else type)
        bean.setIS_MODIFIED("1")
        bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        // The bean passed to showPopWindow is changed in place, so the caller's object already
        // holds the new value and flags.
        dao.update(bean)
        setImageResource(parentView, type)
        if (type != null) {
            onNameChangedListener?.invoke(type)
        }
        // Requires showPopWindow to have set popupWindow; the dismiss triggers the alpha reset.
        popupWindow!!.dismiss()
    }

    /**
     * Lights only the icon whose code matches, e.g. "11" makes iv_desc_dead_first normal and the
     * other two grey; unknown codes grey all three, and null changes nothing.
     */
    fun setImageResource(parentView: View, type: String?) {
        if (type != null) {
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(if (type == "10") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(if (type == "11") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(if (type == "12") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
        }
    }

    fun showPopWindow(view: View, content: SubCompartmentPlotTree) {
        val viewPopupWindow = LayoutInflater.from(activity).inflate(R.layout.species_desc, null)

        popupWindow = PopupWindow(viewPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        popupWindow!!.isFocusable = true

        // The background drawable together with outside-touchable lets a tap outside close the
        // popup and run onDismiss.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())

        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setBackgroundAlpha(1f)
            }
        })
        setBackgroundAlpha(0.6f)
        popupWindow!!.showAsDropDown(view, 0, 0)

        // Shows the stored classification as selected when the popup opens.
        setImageResource(viewPopupWindow, content.getSPECIES_CLASSIFICATION())
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead).setOnClickListener {
            setData(content, viewPopupWindow, "10")
        }
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead_first).setOnClickListener {
            setData(content, viewPopupWindow, "11")
        }
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead_second).setOnClickListener {
            setData(content, viewPopupWindow, "12")
        }
    }
}
