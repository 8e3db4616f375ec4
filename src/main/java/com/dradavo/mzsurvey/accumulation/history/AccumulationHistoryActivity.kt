/*
 * Lists the sub-compartment records stored in the local database and opens AccumulateActivity in
 * add mode from a floating button. The adapter is created lazily when initView attaches it, using
 * the unsorted DAO result. onResume, which follows onCreate and runs again on each return to this
 * screen, reloads the records, sorts them and replaces the adapter data. Behavior log events are
 * sent on entry and on each add tap.
 */
package com.dradavo.mzsurvey.accumulation.history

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
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.databinding.ActivityAccumulationHistoryBinding

class AccumulationHistoryActivity : BaseActivity() {

    private val binding by lazy { ActivityAccumulationHistoryBinding.inflate(layoutInflater) }
    private val accumulationHistoryAdapter by lazy {
        val subCompartmentDao = DBManager.getInstance().subCompartmentDao
        val allSubCompartments = subCompartmentDao?.allSubCompartments
        // A null DAO or a null or empty result becomes a new empty list, so the adapter never
        // receives null.
        val subCompartments = if (allSubCompartments.isNullOrEmpty()) ArrayList() else allSubCompartments
        AccumulationHistoryAdapter(context, subCompartments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()

        UploadLogUtil.MZBehaviorLog(this, "测蓄积", "进入测蓄积历史页")
    }

    private fun initView() {
        binding.apply {
            // Blanking the built-in title leaves tvTitle as the only visible heading.
            toolbar.title = ""
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            tvTitle.text = "测蓄积历史"
            // This cast only succeeds while tvTitle is a direct child of the Toolbar in the
            // layout; otherwise it throws ClassCastException.
            val layoutParams = tvTitle.layoutParams as Toolbar.LayoutParams
            layoutParams.gravity = Gravity.CENTER

            rcvData.setAdapter(accumulationHistoryAdapter)
            // The divider is configured but not attached to the list
            DividerItemDecoration(this@AccumulationHistoryActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@AccumulationHistoryActivity, R.drawable.shape_rcv_divider)!!)
            }

            ivFloatBtn.setOnClickListener {
                context.startActivity(Intent(context, AccumulateActivity::class.java).apply {
                    putExtra("type", "add")
                })
                UploadLogUtil.MZBehaviorLog(this@AccumulationHistoryActivity, "测蓄积", "新增地块")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val subCompartmentDao = DBManager.getInstance().subCompartmentDao
        val allSubCompartments = subCompartmentDao?.allSubCompartments
        // The declared MutableList type is what permits the in-place sortByDescending below.
        val subCompartments: MutableList<SubCompartment> =
            if (allSubCompartments.isNullOrEmpty()) ArrayList() else allSubCompartments
        if (subCompartments.size > 1) {
            // Newest first
            subCompartments.sortByDescending { DateUtils.getLongTime(it.CREATE_TIME, 4) }
        }
        // The list loaded by the lazy adapter during onCreate is overwritten here, so users always
        // see the sorted data.
        accumulationHistoryAdapter.setNewData(subCompartments)
    }

}
