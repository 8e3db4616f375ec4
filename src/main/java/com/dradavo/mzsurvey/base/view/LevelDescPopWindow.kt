/*
 * Shows a drop-down popup for choosing one of five codes, "5" through "9", for a
 * SubCompartmentPlotTree's GRADE, and saves the choice straight to the database. showPopWindow
 * must run first, because setData dismisses the popupWindow it creates. It dims the activity,
 * marks the stored grade and binds each row to setData. setData writes the bean, repaints the
 * marks, notifies the listener and closes the popup, and the popup's dismiss handler then restores
 * full brightness.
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
import com.dradavo.mzsurvey.databinding.CategoryDescBinding

class LevelDescPopWindow(private val activity: Activity) {
    /**
     * Receives the chosen code after it has been saved; it stays null until
     * setOnNameChangedListener is called, and then no one is notified.
     */
    private var onNameChangedListener: ((String) -> Unit)? = null
    var popupWindow: PopupWindow? = null
    private var binding: CategoryDescBinding? = null

    /**
     * Fades the whole activity window to bgAlpha: exactly 1f counts as restored and clears the dim
     * flag, any other value turns it on, and assigning the attributes back makes the window apply
     * the change.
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
        // A null or empty code is stored as an empty string, so GRADE is never written as null.
        bean.setGRADE(if (type.isNullOrEmpty()) "" else type)
        // Flags the row as changed and stamps the current time before the update persists it.
        bean.setIS_MODIFIED("1")
        bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        dao.update(bean)
        setImageResource(parentView, type)
        // The listener fires only for a non-null code; every click handler passes a literal, so it
        // fires on each pick.
        if (type != null) {
            onNameChangedListener?.invoke(type)
        }
        // Throws if showPopWindow has not run; dismissing also fires the listener that resets the
        // background alpha.
        popupWindow!!.dismiss()
    }


    /**
     * With a non-null type only the icon whose code matches gets btn_select_normal and the rest go
     * grey, e.g. "7" lights iv_desc_dead_second only; a code outside "5".."9" greys all five, and
     * null leaves the icons as inflated.
     */
    fun setImageResource(parentView: View, type: String?) {
        if (type != null) {
            parentView.findViewById<ImageView>(R.id.iv_desc_dead)
                .setImageResource(if (type == "5") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_first)
                .setImageResource(if (type == "6") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_second)
                .setImageResource(if (type == "7") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_third)
                .setImageResource(if (type == "8") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
            parentView.findViewById<ImageView>(R.id.iv_desc_dead_four)
                .setImageResource(if (type == "9") R.drawable.btn_select_normal else R.drawable.btn_select_grey)
        }
    }

    fun showPopWindow(view: View, content: SubCompartmentPlotTree) {
        val viewPopupWindow = LayoutInflater.from(activity).inflate(R.layout.level_desc, null)
        binding = CategoryDescBinding.inflate(activity.layoutInflater, null, false)

        popupWindow = PopupWindow(viewPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        popupWindow!!.isFocusable = true

        // Focusable plus outside-touchable with a background drawable lets a tap outside or a back
        // press close the popup and run onDismiss.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())

        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setBackgroundAlpha(1f)
            }
        })
        // Dims before showing; the dismiss listener above is the only place that undoes it.
        setBackgroundAlpha(0.6f)
        popupWindow!!.showAsDropDown(view, 0, 0)

        // Marks the grade already stored on the bean, so the popup opens with the current choice
        // highlighted.
        setImageResource(viewPopupWindow, content.getGRADE())
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead).setOnClickListener {
            setData(content, viewPopupWindow, "5")
        }
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead_first).setOnClickListener {
            setData(content, viewPopupWindow, "6")
        }
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead_second).setOnClickListener {
            setData(content, viewPopupWindow, "7")
        }
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead_third).setOnClickListener {
            setData(content, viewPopupWindow, "8")
        }
        viewPopupWindow.findViewById<ConstraintLayout>(R.id.cl_dead_four).setOnClickListener {
            setData(content, viewPopupWindow, "9")
        }
    }
}
