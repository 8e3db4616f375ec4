/*
 * Shows a centred tip dialog that the user cannot cancel by the back key or by touching outside
 * it; its cancel button dismisses it. onCreateView inflates the layout and wires that button.
 * onStart runs once the dialog window exists, then sizes and styles that window and turns off
 * cancellation.
 */
package com.dradavo.mzsurvey.canopy.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.databinding.DialogTipsBinding

class TipsDialogFragment : DialogFragment() {

    private lateinit var binding: DialogTipsBinding
    private var onDegreeChangedListener: OnDegreeChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogTipsBinding.inflate(layoutInflater)
        initView()
        initData()
        return binding.root
    }

    private fun initData() {
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
    }

    private fun initWindowParams() {
        // The !! assumes the fragment is shown as a dialog, so both the dialog and its window
        // exist by onStart.
        val dialog = dialog!!
        val window = dialog.window!!
        window.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            // 设置阴影透明度
            setDimAmount(0.2f)

            attributes = attributes.apply {
                // The width is at least 320 dp, widened to half the screen when that is larger: at
                // density 2.75 on a 1080 px wide screen, 880 beats 540.
                width = (320 * resources.displayMetrics.density).toInt().coerceAtLeast(resources.displayMetrics.widthPixels / 2)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        dialog.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Returning true consumes every back-key event; other keys return false and pass
            // through.
            setOnKeyListener { _, keyCode, _ ->
                // 只屏蔽返回键
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    interface OnDegreeChangedListener {
        fun onChanged(degree: Int)
    }

    fun setOnDegreeChangedListener(onDegreeChangedListener: OnDegreeChangedListener) {
        this.onDegreeChangedListener = onDegreeChangedListener
    }
}
