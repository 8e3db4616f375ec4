/*
 * Shows a centered, non-cancelable dialog where the user edits a name and then confirms or
 * cancels. The caller registers a listener through setOnNameChangedListener. Confirm passes the
 * text field's content to that listener and dismisses, while cancel only dismisses. The view comes
 * from a lazily inflated binding, and the window is sized and styled in onStart.
 */
package com.dradavo.mzsurvey.stump

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.databinding.DialogNameEditBinding

class NameEditDialogFragment : DialogFragment() {

    /**
     * Inflated on first access from onCreateView and reused by every later view lookup.
     */
    private val binding by lazy { DialogNameEditBinding.inflate(layoutInflater) }

    private var onNameChangedListener: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            onNameChangedListener?.invoke(binding.tvDesc.text.toString())
            dismiss()
        }
        binding.tvDesc.isFocusable = true
        binding.tvDesc.isFocusableInTouchMode = true
        binding.tvDesc.requestFocus()
    }

    private fun initWindowParams() {
        with(dialog!!.window!!) {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.2f)
            val params = attributes
            val metrics = resources.displayMetrics
            // 320dp in pixels, but never under half the screen width; e.g. at density 2 on a
            // 1080px-wide screen, 640 beats 540.
            params.width = (320 * metrics.density).toInt().coerceAtLeast(metrics.widthPixels / 2)
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            attributes = params
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
            // Swallow the back key so the dialog can only be closed by its buttons
            dialog!!.setOnKeyListener { dialog, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    /**
     * Passing null or no argument removes the listener, so confirm then only dismisses.
     */
    fun setOnNameChangedListener(onNameChangedListener: ((String) -> Unit)? = null) {
        this.onNameChangedListener = onNameChangedListener
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window settings are applied again whenever the fragment
        // starts.
        initWindowParams()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
