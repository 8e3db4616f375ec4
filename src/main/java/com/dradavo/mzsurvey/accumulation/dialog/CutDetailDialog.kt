/*
 * Shows a centred, read-only dialog with the cutting intensity of one SubCompartment, as
 * percentages of stem count and of volume. The record travels in the fragment arguments and is
 * read back lazily. onCreateView inflates the binding, onStart sizes the window, and onResume
 * fills the two text views from AreaUtils.calPlotRecordFinal and wires the close icon.
 */
package com.dradavo.mzsurvey.accumulation.dialog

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
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.databinding.DialogCutDetailsBinding

/**
 * @描述：采伐木详情
 */
class CutDetailDialog() : DialogFragment() {

    /**
     * The empty primary constructor stays for the fragment manager, which recreates fragments
     * without constructor arguments; this one only writes the bean into the arguments.
     */
    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }


    private lateinit var binding: DialogCutDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCutDetailsBinding.inflate(layoutInflater)
        return binding.root
    }



    /**
     * 监听
     */
    private fun initListener() {
        binding.ivClose.setOnClickListener { //取消
            dismiss()
        }
    }

    /**
     * 初始化数据
     */
    private fun initView() {
        // The shared layout has action buttons, but this dialog hides both, so it closes only
        // through the close icon or the back key.
        binding.btnCancel.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE

        // Runs on every resume. The calculation result is read by string keys, and each value is
        // parsed to a double and multiplied by 100, so a stored 0.25 is formatted from 25.0.
        val calPlotRecordFinal = AreaUtils.calPlotRecordFinal(bean)
        val cutCountPercent = FormatUtil.convertStringToDouble(calPlotRecordFinal["CAL_RESULT_CUT_PERCENT"]) * 100
        val cutVolumePercent = FormatUtil.convertStringToDouble(calPlotRecordFinal["CAL_RESULT_CUT_XUJI_PERCENT"]) * 100
        binding.tvCountPercent.text = "采伐株数强度 : ${
            FormatUtil.doubleToString(
                cutCountPercent,
                0,
                false
            )
        }%"

        binding.tvXujiPercent.text = "采伐蓄积强度 : ${FormatUtil.doubleToString(cutVolumePercent, 0, false)}%"

    }

    override fun onResume() {
        super.onResume()
        initView()
        initListener()
    }


    override fun onStart() {
        super.onStart()
        //设置宽高属性
        initWindowParams()
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.KEYCODE_HOME) {
                }
            }
            false
        }
    }

    private fun initWindowParams() {
        //动态设置属性
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置背景透明

        window?.setDimAmount(0.7f)
        val attributes = window?.attributes
        //设置位于中间
        attributes?.gravity = Gravity.CENTER
        // Ninety percent of the screen width in pixels, truncated: a 1080 px wide screen gives
        // 972.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()

        attributes?.width = width //占屏幕宽度的90%

        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(attributes)
        dialog!!.setCanceledOnTouchOutside(false) //点击外面区域不会让dialog消失
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
