/*
 * Shows a loading spinner with optional text and an optional custom spinner drawable. newInstance
 * passes both through the fragment arguments, and initData applies them. customDialog stops
 * touches outside from closing the dialog and removes the dimming behind its window.
 */
package com.dradavo.pay.widget

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.dradavo.pay.R
import com.dradavo.pay.base.AbsDialogFragment

class LoadingDialog : AbsDialogFragment() {

    companion object {

        private const val IMG_RES_ID = "imgResId"
        private const val TEXT = "text"

        /**
         * 新建实例
         * @param text loading文字
         * @param imgResId loading圈的图片资源，为空时使用默认的圈
         * @return LoadingDialog
         */
        fun newInstance(text: String = "", imgResId: Int = 0): LoadingDialog {
            val bundle = Bundle()
            bundle.putString(TEXT, text)
            bundle.putInt(IMG_RES_ID, imgResId)
            val dialog = LoadingDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private val tvLoading by lazy { findViewByID<TextView>(R.id.tv_loading) }
    private val pbLoading by lazy { findViewByID<ProgressBar>(R.id.pb_loading) }

    override fun initLayoutId(): Int = R.layout.dialog_loading

    override fun initView() {
    }

    override fun initData() {
        arguments?.let {
            val text = it.getString(TEXT)
            // Empty or missing text leaves tvLoading at whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(text)) {
                tvLoading.visibility = View.VISIBLE
                tvLoading.text = text
            }
            val imgResId = it.getInt(IMG_RES_ID)
            // 0 means the progress bar keeps its own drawable; any other id is loaded from
            // resources and set as the indeterminate drawable.
            if (imgResId != 0)
                pbLoading.setIndeterminateDrawableTiled(resources.getDrawable(imgResId))
        }
    }

    override fun setListener() {

    }

    override fun customDialog(dialog: Dialog): Dialog = dialog.apply {
        setCanceledOnTouchOutside(false)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

}
