/*
 * Compound view that inflates a detail and a description text view into itself, lets callers set
 * each text, and applies one text size to both.
 */
package com.dradavo.mzsurvey.canopy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradavo.mzsurvey.databinding.LayoutForestTextviewBinding

class ForestTextView: ConstraintLayout {
    private lateinit var binding: LayoutForestTextviewBinding

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the layout's views to this ConstraintLayout; each
        // constructor must do this before anything reads binding.
        binding = LayoutForestTextviewBinding.inflate(LayoutInflater.from(context),this, true)
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutForestTextviewBinding.inflate(LayoutInflater.from(context),this, true)
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

    }

    fun changeTextSize(size: Float) {
        // The TextView textSize setter takes scaled pixels, so size is in sp.
        binding.tvDetail.textSize = size
        binding.tvDesc.textSize = size
    }

    fun setData(detail: String) {
        binding.tvDetail.text = detail
    }

    fun setDesc(desc: String) {
        binding.tvDesc.text = desc
    }
}
