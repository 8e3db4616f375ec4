/*
 * Lists the stored canopy measurements in a three-column grid and shows statistics over their
 * results: average, newest, count, standard deviation, minimum, median and maximum. Records live
 * in the default MMKV store as a set of JSON strings under the key "canopy". initData decodes
 * them, sorts them newest first, feeds the adapter and then fills the stat views. onResume reruns
 * initData, so records added by the measuring screen appear on return. Reset clears the whole
 * store and deletes the canopy photo folder before reloading.
 */
package com.dradavo.mzsurvey.canopy.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.clickWithTrigger
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.pay.util.StatusBarUtil
import com.dradavo.mzsurvey.canopy.GridMeasureAdapter
import com.dradavo.mzsurvey.canopy.bean.MeasureResult
import com.dradavo.mzsurvey.canopy.util.SpaceItemDecoration
import com.dradavo.mzsurvey.canopy.util.average
import com.dradavo.mzsurvey.canopy.util.dp2px
import com.dradavo.mzsurvey.canopy.util.formatDouble
import com.dradavo.mzsurvey.canopy.util.getAndroidFilePath
import com.dradavo.mzsurvey.canopy.util.median
import com.dradavo.mzsurvey.canopy.util.standardDeviation
import com.dradavo.mzsurvey.databinding.ActivityForestMeasureDetailBinding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import java.io.File
import java.util.TreeSet

import kotlin.io.deleteRecursively

/**
 * 郁闭度测量记录列表及统计页面
 */
class ForestMeasureDetailActivity : AppCompatActivity() {

    /**
     * The root path is used to build the photo folder path and is also passed to the measuring
     * screen.
     */
    private val phone by lazy { MzSurveyInitManager.rootPath }

    private val adapter by lazy { GridMeasureAdapter(this) }

    private val mmkv by lazy { MMKV.defaultMMKV() }

    private lateinit var binding: ActivityForestMeasureDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForestMeasureDetailBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)

        StatusBarUtil.setStatusBarTranslucent(window, false)
        StatusBarUtil.setStatusBarColor(
            window,
            ContextCompat.getColor(this, R.color.forest_title_color),
            false
        )
        initView()
        initListener()
        initObserver()
    }

    private fun initView() {
        binding.layoutTitle.title.text = "测郁闭度"
        binding.tvAverage.setDesc("平均值")
        binding.tvNew.setDesc("最新值")
        binding.tvCount.setDesc("次数")
        binding.tvDeviation.setDesc("标准差")
        binding.tvMin.setDesc("最小值")
        binding.tvMedian.setDesc("中位数")
        binding.tvMax.setDesc("最大值")
        binding.rcvMeasureList.layoutManager = GridLayoutManager(this, 3)
        // Applies 12 dp of spacing between grid cells, converted to pixels for this screen's
        // density.
        binding.rcvMeasureList.addItemDecoration(SpaceItemDecoration(dp2px(this, 12f)))
        binding.rcvMeasureList.adapter = adapter
    }

    private fun initListener() {
        binding.layoutTitle.btnBack.clickWithTrigger { finish() }
        binding.tvReset.clickWithTrigger {
            // 清除所有记录
            mmkv.clearAll()
            // 清除图片文件夹
            val dir = "$phone/canopy"
            // clearAll above wipes every key in the default MMKV store, not only "canopy". After
            // it, the photos under the root path's canopy folder are removed, and initData redraws
            // the emptied screen with zeros.
            File(getAndroidFilePath(this, dir)).deleteRecursively()
            initData()
        }
        binding.tvConfirm.clickWithTrigger {
            startMeasureActivity()
        }
    }

    /**
     * Every stat is set to "0" first, so an empty record set still shows zeros, for example right
     * after a reset.
     */
    private fun initData() {
        // 初始设置
        binding.tvAverage.setData("0")
        binding.tvNew.setData("0")
        binding.tvCount.setData("0")
        binding.tvDeviation.setData("0")
        binding.tvMin.setData("0")
        binding.tvMedian.setData("0")
        binding.tvMax.setData("0")
        // An empty TreeSet is the default when the key is missing, so a missing key yields an
        // empty list and the zeros stay.
        val measure = mmkv.decodeStringSet("canopy", TreeSet<String>())
        val list = mutableListOf<MeasureResult>()
        measure?.forEach {
            val result = Gson().fromJson(it, MeasureResult::class.java)
            // If a stored entry parses to null, the !! throws here.
            list.add(result!!)
        }
        // 对 list 按照时间排序
        if (list.size > 1) list.sortByDescending { it.time }
        // The list is sorted by time descending, so list[0] is the newest record; that record
        // feeds tvNew and the first grid cell.
        adapter.setData(list)
        // Returns before the stats, since min() and max() on an empty list would throw. The
        // adapter has already been given the empty list by this point.
        if (list.isEmpty()) return
        val items = mutableListOf<Double>()
        list.forEach {
            items.add(it.result)
        }
        // For results 0.6, 0.8 and 0.7, the average is 0.7, the minimum 0.6, the maximum 0.8 and
        // the count 3. formatDouble shapes each shown value.
        binding.tvAverage.setData("${formatDouble(items.average())}")
        binding.tvNew.setData("${formatDouble(list[0].result)}")
        binding.tvCount.setData("${list.size}")
        binding.tvDeviation.setData("${formatDouble(standardDeviation(items))}")
        binding.tvMin.setData("${formatDouble(items.min())}")
        binding.tvMedian.setData("${formatDouble(median(items))}")
        binding.tvMax.setData("${formatDouble(items.max())}")
    }

    /**
     * onResume also runs after onCreate on first show, so the initial load happens here rather
     * than in onCreate.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initObserver() {
        // 空实现
    }

    private fun startMeasureActivity() {
        val intent = Intent(this, ForestMeasureActivity::class.java)
        // The measuring screen receives the root path under the "phone" extra.
        intent.putExtra("phone", phone)
        startActivity(intent)
    }

}
