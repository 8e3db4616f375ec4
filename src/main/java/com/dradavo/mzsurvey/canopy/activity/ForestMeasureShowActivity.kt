/*
 * Shows one saved measurement. onCreate inflates the binding, then initData decodes the JSON from
 * the "param" extra into a MeasureResult, loads its image and fills both text views. initListener
 * then wires the back button and tabs that switch between the binarized and original image.
 */
package com.dradavo.mzsurvey.canopy.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dradavo.mzsurvey.accumulation.utils.clickWithTrigger
import com.dradavo.mzsurvey.canopy.bean.MeasureResult
import com.dradavo.mzsurvey.databinding.ActivityForestMeasureShowBinding
import com.google.gson.Gson

class ForestMeasureShowActivity : AppCompatActivity() {

    lateinit var binding: ActivityForestMeasureShowBinding

    /**
     * Read once on first use; a missing intent or extra yields "", which initData treats as
     * nothing to show.
     */
    private val params: String by lazy {
        if (intent == null) "" else intent?.getStringExtra("param") ?: ""
    }

    lateinit var measureResult: MeasureResult

    private fun initData() {
        if (params.isEmpty()) {
            return
        }
        measureResult = Gson().fromJson(params, MeasureResult::class.java)
        Glide.with(this).load(measureResult.filePath).into(binding.ivDetail)

        binding.tvDegree.text = measureResult.result.toString()
        binding.tvMeasureDegree.text = measureResult.degree.toString()
    }

    private fun initListener() {
        binding.layoutTitle.btnBack.clickWithTrigger {
            finish()
        }
        binding.tabLayout.configTabLayoutConfig {
            // Position 0 shows the binarized image and any other position the original; this reads
            // measureResult, so it relies on initData having parsed it.
            onTabSelected { tabPosition, _, _, _ ->
                if (tabPosition == 0) {
                    // The binarized image is stored next to the original as <name>_bin.jpg
                    val list = measureResult.filePath.split(".j")
                    Glide.with(this@ForestMeasureShowActivity)
                        .load("${list[0]}_bin.jpg")
                        .into(binding.ivDetail)
                } else {
                    Glide.with(this@ForestMeasureShowActivity).load(measureResult.filePath).into(binding.ivDetail)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForestMeasureShowBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)
        binding.layoutTitle.title.text = "测郁闭度"
        // Both init steps use binding's views, so they must follow inflate and setContentView.
        initData()
        initListener()
    }
}
