/*
 * Base for binding-backed dialogs. onCreateDialog builds a title-less, transparent Dialog from
 * initContentView and applies optional status bar settings to the host activity's window. It then
 * calls initView, setListener and initData in that order, and finally customDialog may wrap or
 * replace the result. The content view comes from reflectively calling VB's static inflate,
 * falling back to initLayoutId when that fails. onDismissListener runs after the default dismiss
 * handling.
 */
package com.dradavo.pay.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dradavo.pay.util.StatusBarUtil
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected var viewBinding: VB? = null

    /**
     * 显示前先移除已添加的同一实例
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Removing the instance first lets show be called again on a fragment that is still
        // attached to the manager.
        manager.beginTransaction().remove(this).commit()
        super.show(manager, tag)
    }

    fun show(fragmentManager: FragmentManager) {
        // The hash code makes the tag differ between instances, so two dialogs of one subclass
        // never share a tag.
        show(fragmentManager, javaClass.simpleName + hashCode())
    }

    /**
     * 沉浸式
     */
    protected open fun immersive(): Boolean? {
        return null
    }

    protected open fun initStatusBarColor(): Int? {
        return null
    }

    protected open fun initStatusBarDark(): Boolean? {
        return null
    }

    protected open fun initContentView(): View? {
        @Suppress("UNCHECKED_CAST")
        val clazz: Class<VB> = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
        return try {
            val bindViewMethod = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            viewBinding = (bindViewMethod.invoke(null, LayoutInflater.from(context)) as VB)
            viewBinding?.root
        } catch (e: Exception) {
            e.printStackTrace()
            LayoutInflater.from(context).inflate(initLayoutId(), null)
        }
    }

    protected abstract fun initLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun setListener()

    protected abstract fun initData()


    protected fun toastShort(content: String) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
    }

    protected fun toastLong(content: String) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The content view is created before initView runs, so viewBinding is already populated
        // when the subclass hooks use it.
        dialog.setContentView(initContentView()!!)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.let {
            // Only true makes the bar translucent. False and null both turn translucency off,
            // whereas the activity base leaves the window untouched on null.
            if (immersive() == true) {
                StatusBarUtil.setStatusBarTranslucent(requireActivity().window, true)
                StatusBarUtil.setStatusBarColor(requireActivity().window, Color.TRANSPARENT, false)
            } else {
                StatusBarUtil.setStatusBarTranslucent(requireActivity().window, false)
            }
            initStatusBarColor()?.let { color ->
                StatusBarUtil.setStatusBarColor(requireActivity().window, color, false)
                // Passes true when the bar color is dark. For example, black has luminance 0 and
                // gives true, while white has luminance 1.0 and gives false.
                StatusBarUtil.setStatusBarStyle(
                    requireActivity().window,
                    ColorUtils.calculateLuminance(StatusBarUtil.getStatusBarColor(requireActivity().window)) < 0.5
                )
            }
            // Applied after the color, so an explicit initStatusBarDark overrides the style
            // derived from luminance.
            initStatusBarDark()?.let { isDark ->
                StatusBarUtil.setStatusBarStyle(requireActivity().window, isDark)
            }
        }

        initView()
        setListener()
        initData()

        return customDialog(dialog)
    }

    protected open fun customDialog(dialog: Dialog): Dialog = dialog

    var onDismissListener: (DialogInterface.() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling, with the dialog as the receiver.
        onDismissListener?.invoke(dialog)
    }

    /**
     * Returns null when no dialog has been created or it has already been released.
     */
    fun isShowing(): Boolean? {
        val dialog = getDialog()
        return dialog?.isShowing
    }
}
