/*
 * Shows the saved out-turn plot records as a list, newest first, and opens the volume calculation
 * screen to add a new one. The adapter is first filled from the record DAO when initView binds it,
 * and this first list is unsorted. onResume then reloads the records, sorts them and replaces the
 * adapter data. The list is therefore refreshed each time the screen returns to the foreground,
 * including after the add screen closes.
 */
package com.dradavo.mzsurvey.outturn

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.AccumulateActivity
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.databinding.ActivityAccumulationHistoryBinding

class OutTurnHistoryActivity : BaseActivity() {

    /**
     * Inflated on first use, which is setContentView in onCreate, so initView can read its views
     * afterwards.
     */
    private val binding by lazy {
        ActivityAccumulationHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily when initView binds it to the RecyclerView; a null DAO or an empty result
     * gives an empty list, so the adapter never receives null.
     */
    private val accumulationHistoryAdapter by lazy {
        val records = DBManager.getInstance().getOutTurnPlotRecordDao()?.getRecords()
        val dataList =  if (records.isNullOrEmpty()) arrayListOf() else records
        OutTurnHistoryAdapter(context, dataList as MutableList<OutTurnPlotRecord>)
    }

    private fun initView() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.tvTitle.text = "材积计算历史"
        with(binding.tvTitle.layoutParams as Toolbar.LayoutParams) {
            gravity = Gravity.CENTER
        }
        binding.rcvData.setAdapter(accumulationHistoryAdapter)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.shape_rcv_divider)
        divider.setDrawable(drawable!!)
        // Starts the calculation screen with type "add" so it begins a new record, then logs the
        // action.
        binding.ivFloatBtn.setOnClickListener {
            context.startActivity(Intent(context, AccumulateActivity::class.java).also {
                it.putExtra("type", "add")
            })
            UploadLogUtil.MZBehaviorLog(this, "材积计算", "新增材积计算")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        UploadLogUtil.MZBehaviorLog(this, "材积计算", "进入材积计算历史页")
    }

    override fun onResume() {
        super.onResume()
        val records = DBManager.getInstance().getOutTurnPlotRecordDao()?.getRecords()
        val dataList: MutableList<OutTurnPlotRecord> =  if (records.isNullOrEmpty()) arrayListOf() else records
        // Sorting only matters with two or more records; ordering by the parsed CREATE_TIME,
        // descending, puts the latest record first.
        if (dataList.size > 1) {
            dataList.sortByDescending {
                DateUtils.getLongTime(it.CREATE_TIME, 4)
            }
        }
        accumulationHistoryAdapter.setNewData(dataList)
    }
}
