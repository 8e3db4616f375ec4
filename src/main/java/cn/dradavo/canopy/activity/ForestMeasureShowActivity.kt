/*
 * Shows one measurement passed in as a JSON "param" extra: its image, degree and measureDegree,
 * with a tab bar that switches the image between the original and its binarized version. initData
 * must run before any tab change can use the result; when the extra is absent measureResult stays
 * uninitialized and the tab handler does nothing.
 */
package cn.dradavo.canopy.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.dradavo.canopy.databinding.ActivityForestMeasureShowBinding
import com.bumptech.glide.Glide
import com.dradavo.pay.util.clickWithTrigger
import com.google.gson.Gson
import v2.MeasureResult

class ForestMeasureShowActivity : AppCompatActivity() {

    /**
     * A missing extra becomes an empty string, which initData treats as nothing to show.
     */
    private val params by lazy {
        intent?.getStringExtra("param") ?: ""
    }

    private lateinit var binding: ActivityForestMeasureShowBinding
    private lateinit var measureResult: MeasureResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForestMeasureShowBinding.inflate(layoutInflater)
        this.supportActionBar?.hide()
        setContentView(binding.root)
        binding.layoutTitle.title.text = "测郁闭度"
        initData()
        initListener()
    }

    private fun initData() {
        if (params.isEmpty())
            return
        measureResult = Gson().fromJson(params, MeasureResult::class.java)
        // The original image is shown first, before any tab is chosen.
        Glide.with(this).load(measureResult.imagePath).into(binding.ivDetail)
        binding.tvDegree.text = measureResult.degree.toString()
        binding.tvMeasureDegree.text = measureResult.measureDegree.toString()
    }

    private fun initListener() {
        binding.layoutTitle.btnBack.clickWithTrigger {
            finish()
        }
        binding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { index, _, _, _ ->
                if (!this@ForestMeasureShowActivity::measureResult.isInitialized) {
                    // Nothing is loaded, so there is no image to switch.
                } else if (index == 0) {
                    // The binarized image sits beside the original as <name>_bin.jpg
                    val paths = measureResult.imagePath.split(".j")
                    // Tab 0 loads the binarized file: for "/x/img.jpg", paths[0] is "/x/img" and
                    // the loaded path is "/x/img_bin.jpg"; any other tab reloads the original.
                    Glide.with(this@ForestMeasureShowActivity)
                        .load("${paths[0]}_bin.jpg")
                        .into(binding.ivDetail)
                } else {
                    Glide.with(this@ForestMeasureShowActivity)
                        .load(measureResult.imagePath)
                        .into(binding.ivDetail)
                }
            }
        }
    }

}
