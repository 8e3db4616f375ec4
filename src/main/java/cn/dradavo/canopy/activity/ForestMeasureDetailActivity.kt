/*
 * Shows the stored canopy closure measurements for one phone value as a three-column grid plus
 * summary statistics, and lets the user clear them or start a new measurement. Each time the
 * screen resumes, initData reads the JSON strings in the "canopy" MMKV set, parses them into
 * MeasureResult objects, sorts them newest first with DescendingResultComparator and feeds both
 * the adapter and the seven statistic views. Reset wipes storage and the phone's canopy directory,
 * then reruns initData to show the emptied state.
 */
package cn.dradavo.canopy.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.dradavo.canopy.MeasureAdapter
import cn.dradavo.canopy.R
import cn.dradavo.canopy.databinding.ActivityForestMeasureDetailBinding
import com.dradavo.pay.util.StatusBarUtil
import com.dradavo.pay.util.clickWithTrigger
import com.tencent.mmkv.MMKV
import com.google.gson.Gson
import java.io.File
import java.util.TreeSet
import v2.MeasureResult
import w2.MeasureUtils
import w2.SpaceItemDecoration

class ForestMeasureDetailActivity : AppCompatActivity() {

    /**
     * Falls back to "temp" when the extra is missing; the same value names the directory deleted
     * on reset and is forwarded to ForestMeasureActivity.
     */
    private val phone by lazy {
        intent?.getStringExtra("phone") ?: "temp"
    }

    private val adapter by lazy {
        MeasureAdapter(context = this)
    }

    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }


    private lateinit var binding: ActivityForestMeasureDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForestMeasureDetailBinding.inflate(layoutInflater)
        this.supportActionBar?.hide()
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

    /**
     * Reloading here rather than in onCreate rebuilds the list and statistics from storage every
     * time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initData()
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
        binding.rcvMeasureList.addItemDecoration(
            SpaceItemDecoration(MeasureUtils.dp2px(this, 12f))
        )
        binding.rcvMeasureList.adapter = adapter
    }

    private fun initData() {

        // Every value is first set to "0" because initData returns early on an empty list, so
        // after a reset no figures from the previous load remain on screen.
        binding.tvAverage.setData("0")
        binding.tvNew.setData("0")
        binding.tvCount.setData("0")
        binding.tvDeviation.setData("0")
        binding.tvMin.setData("0")
        binding.tvMedian.setData("0")
        binding.tvMax.setData("0")



        // The set may come back null, hence the safe call below; each entry is one MeasureResult
        // serialized as JSON.
        val resultSet = mmkv.decodeStringSet("canopy", TreeSet<String>())
        val resultList = arrayListOf<MeasureResult>()
        resultSet?.forEach { resultJson ->
            val res = Gson().fromJson(resultJson, MeasureResult::class.java)
            resultList.add(res)
        }


        if (resultList.size > 1) {
            resultList.sortWith(DescendingResultComparator())
        }
        adapter.setData(resultList)

        if (resultList.isEmpty()) {
            return
        }

        val listData = resultList.map {
            it.degree
        }

        binding.tvAverage.setData(MeasureUtils.format(MeasureUtils.average(listData)))
        // After the descending sort the first element is the one with the greatest time, that is
        // the latest result.
        binding.tvNew.setData(MeasureUtils.format(resultList[0].degree))
        binding.tvCount.setData("${resultList.size}")
        binding.tvDeviation.setData(MeasureUtils.format(MeasureUtils.standardDeviation(listData)))
        // min() and max() throw on an empty list, a case the early return above excludes.
        binding.tvMin.setData(MeasureUtils.format(listData.min()))
        binding.tvMedian.setData(MeasureUtils.format(MeasureUtils.median(listData)))
        binding.tvMax.setData(MeasureUtils.format(listData.max()))

    }

    private fun initListener() {
        binding.layoutTitle.btnBack.clickWithTrigger {
            this@ForestMeasureDetailActivity.finish()
        }

        binding.tvReset.clickWithTrigger {
            // clearAll empties the whole default MMKV instance, not only the "canopy" key.
            mmkv.clearAll()
            val filePath = MeasureUtils.getFilePath(this, "$phone/canopy")
            File(filePath).deleteRecursively()
            initData()
        }

        binding.tvConfirm.clickWithTrigger {
            startMeasureActivity()
        }

    }

    private fun initObserver() {

    }

    private fun startMeasureActivity() {
        val intent = Intent(this, ForestMeasureActivity::class.java).apply {
            putExtra("phone", phone)
        }
        startActivity(intent)
    }

    // Orders results by time, latest first
    internal class DescendingResultComparator : Comparator<MeasureResult> {
        /**
         * Passing rhs first reverses the natural order: for times 5 and 9, compareValues(9, 5) is
         * positive, so 9 sorts ahead and a list of 5, 9, 7 becomes 9, 7, 5.
         */
        override fun compare(lhs: MeasureResult, rhs: MeasureResult): Int {
            return compareValues(rhs.time, lhs.time)
        }
    }

}
