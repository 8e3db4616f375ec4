/*
 * Shows a modal dialog whose seek bar picks a whole-number degree, starting at the measured degree
 * and capped at the horizontal field of view when one is given. Values arrive through the
 * two-argument constructor or the setters before the view is created. onCreateView inflates the
 * binding and wires the bar and buttons, and onStart sizes the window. Confirm passes the pending
 * value to the listener and dismisses; Cancel dismisses without calling it.
 */
package com.dradavo.mzsurvey.canopy.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.databinding.DialogDegreeSelectBinding

class DegreeDialogFragment() : DialogFragment() {

    /**
     * A dialog the fragment manager builds again after a rotation or a process restore starts
     * from these; its host then gives it the degree, and the field of view where it has one.
     */
    private var measureDegree = 0.0
    private var horizontalFov: Float? = null

    constructor(measureDegree: Double, horizontalFov: Float?) : this() {
        this.measureDegree = measureDegree
        this.horizontalFov = horizontalFov
    }

    /**
     * Pending seek-bar value; it becomes measureDegree and reaches the listener only on Confirm.
     */
    private var current = 0

    //view binding
    private lateinit var binding: DialogDegreeSelectBinding

    private var onDegreeChangedListener: OnDegreeChangedListener? = null



    private fun initData() {

    }

    private fun initView() {
        horizontalFov?.let {
            // max is set before progress because setProgress clamps to the current max. Without a
            // field of view, the bar keeps its existing max.
            binding.sbSelect.max = horizontalFov!!.toInt()
        }
        // toInt truncates, so 42.9 shows as 42°.
        binding.tvRealDegree.text = measureDegree.toInt().toString() + "°"
        binding.sbSelect.progress = measureDegree.toInt()
        current = measureDegree.toInt()
        // The listener is attached after the initial progress is set, so that setup does not pass
        // through onProgressChanged.
        binding.sbSelect.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                current = progress
                binding.tvRealDegree.text = "$progress°"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            measureDegree = current.toDouble()
            // With no listener set, the chosen value only stays in measureDegree.
            onDegreeChangedListener?.onChanged(current)
            this.dismiss()
        }
    }

    private fun initWindowParams() {
        // Called from onStart, after the DialogFragment has created its dialog and window.
        val dialog = dialog!!
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        window.setDimAmount(0.2f)
        //设置宽高
        val attributes = window.attributes
        val metrics = resources.displayMetrics
        // The width is 320 dp in pixels or half the screen width, whichever is larger; on a
        // 1080-pixel screen at density 3 this compares 960 with 540 and takes 960.
        attributes.width = (320 * metrics.density).toInt().coerceAtLeast(metrics.widthPixels / 2)
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = attributes
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true consumes the back key, so along with the two cancel flags the dialog
        // closes only through its buttons.
        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent? ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and its root is returned for the
        // DialogFragment to place.
        binding = DialogDegreeSelectBinding.inflate(layoutInflater)
        initView()
        initData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
    }

    fun setHorizontalFov(horizontalFov: Float) {
        this.horizontalFov = horizontalFov
    }

    fun setMeasureDegree(measureDegree: Double) {
        this.measureDegree = measureDegree
    }

    fun setOnDegreeChangedListener(onDegreeChangedListener: OnDegreeChangedListener) {
        this.onDegreeChangedListener = onDegreeChangedListener
    }

    /**
     * Receives the confirmed degree as an Int.
     */
    interface OnDegreeChangedListener {
        fun onChanged(degree: Int)
    }
}
