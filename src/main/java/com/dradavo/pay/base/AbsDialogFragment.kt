package com.dradavo.pay.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Dialog base without a view binding: the content is inflated from initLayoutId(), views are
 * found with findViewByID, and initView, setListener and initData run once it exists.
 */
abstract class AbsDialogFragment : DialogFragment() {

    private var contentView: View? = null

    protected abstract fun initLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun setListener()

    protected abstract fun initData()

    /** Last change to the dialog before it is shown. */
    protected open fun customDialog(dialog: Dialog): Dialog = dialog

    protected fun <T : View> findViewByID(id: Int): T = contentView!!.findViewById(id)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(requireContext()).inflate(initLayoutId(), null)
        contentView = view
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val custom = customDialog(dialog)
        initView()
        setListener()
        initData()
        return custom
    }
}
