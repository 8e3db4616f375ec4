/*
 * Shows a dialog with an optional title, optional body text and a single confirm button.
 * newInstance packs the strings and the body text gravity into the fragment's arguments, and the
 * lazy properties read them back when initView runs. setListener makes the button run the stored
 * callback and then dismiss. isCancel is applied only in customDialog, so setCancel has to be
 * called before that runs; the callback is read at click time.
 */
package com.dradavo.pay.widget

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dradavo.pay.R
import com.dradavo.pay.base.AbsDialogFragment
import com.dradavo.pay.util.clickWithTrigger

class CommonSingleButtonDialog : AbsDialogFragment() {

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val CONFIRM = "confirm"
        private const val GRAVITY = "gravity"

        /**
         * Same as the overload below, except that gravity is always CENTER_HORIZONTAL.
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            confirm: String? = null
        ): CommonSingleButtonDialog {
            return CommonSingleButtonDialog().apply {
                arguments = bundleOf(
                    TITLE to title, CONTENT to content, GRAVITY to Gravity.CENTER_HORIZONTAL,
                    CONFIRM to confirm
                )
            }
        }

        fun newInstance(
            title: String? = null,
            content: String? = null,
            gravity: Int = Gravity.CENTER_HORIZONTAL,
            confirm: String? = null
        ): CommonSingleButtonDialog {
            return CommonSingleButtonDialog().apply {
                arguments = bundleOf(
                    TITLE to title, CONTENT to content, GRAVITY to gravity,
                    CONFIRM to confirm
                )
            }
        }
    }

    private val tvTitle by lazy { findViewByID<TextView>(R.id.tv_title) }
    private val tvText by lazy { findViewByID<TextView>(R.id.tv_text) }
    private val btnOpen by lazy { findViewByID<TextView>(R.id.btn_open) }
    /**
     * Each value is read from arguments on first access. gravity falls back to CENTER_HORIZONTAL
     * only when arguments is null; a bundle without the key gives 0 from getInt.
     */
    private val title by lazy { arguments?.getString(TITLE) }
    private val content by lazy { arguments?.getString(CONTENT) }
    private val confirm by lazy { arguments?.getString(CONFIRM) }
    private val gravity by lazy { arguments?.getInt(GRAVITY) ?: Gravity.CENTER_HORIZONTAL }

    private var onConfirmListener: (() -> Unit)? = null
    /**
     * Defaults to cancelable; customDialog copies it into isCancelable.
     */
    private var isCancel = true

    override fun initLayoutId(): Int = R.layout.dialog_common_single_button

    override fun customDialog(dialog: Dialog): Dialog {
        isCancelable = isCancel
        return dialog
    }

    override fun initView() {
        // A null or empty title sets the view to GONE, so it takes no space in the layout.
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        if (content.isNullOrEmpty()) {
            tvText.visibility = View.GONE
        } else {
            tvText.visibility = View.VISIBLE
            tvText.text = content
        }
        // The gravity affects the body text only, and it is set even when that view is hidden.
        tvText.gravity = gravity

        // Without a confirm string, the button keeps the text given in the layout.
        if (!confirm.isNullOrEmpty())
            btnOpen.text = confirm
    }


    override fun initData() {

    }

    override fun setListener() {
        // Runs the callback if one is set, then dismisses; with no callback the button only closes
        // the dialog.
        btnOpen.clickWithTrigger {
            onConfirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * @param isCancel 是否可以按返回键关闭弹框
     */
    fun setCancel(isCancel: Boolean) {
        this.isCancel = isCancel
    }

    /**
     * Calling this with null or with no argument clears any callback set before.
     */
    fun setOnDialogListener(onConfirmListener: (() -> Unit)? = null) {
        this.onConfirmListener = onConfirmListener
    }

}
