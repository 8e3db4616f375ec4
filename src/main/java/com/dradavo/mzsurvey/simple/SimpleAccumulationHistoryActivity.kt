/*
 * Lists the stored simple plot records, newest first, and lets the user start a new record.
 * onCreate copies a zone code and m_id from the "CREATE_ZQ_MID" preference into separate
 * preferences, sets ACTION to CREATE, loads config and builds the view. Each onResume deletes
 * records with fewer than two trees, then re-reads, sorts and hands the list to the adapter. The
 * floating button inserts a record built from those preferences, switches ACTION to MODIFY,
 * reloads config and opens SimpleAccumulateActivity for the new record.
 */
package com.dradavo.mzsurvey.simple

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord
import com.dradavo.mzsurvey.base.manager.ConfigManager
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.databinding.ActivitySimpleAccumulationHistoryBinding
import com.dradavo.mzsurvey.simple.adapter.SimpleAccumulationHistoryAdapter
import java.util.UUID

class SimpleAccumulationHistoryActivity: BaseActivity() {

    private val binding: ActivitySimpleAccumulationHistoryBinding by lazy { ActivitySimpleAccumulationHistoryBinding.inflate(layoutInflater) }

    private val accumulationHistoryAdapter: SimpleAccumulationHistoryAdapter by lazy {
        // Built lazily from the records present at first access, and a null or empty result
        // becomes an empty list; onResume replaces this data on every return.
        val allPlotRecords = DBManager.getInstance().simplePlotRecordDao?.records.takeIf { it.isNullOrEmpty().not() } ?: ArrayList()
        SimpleAccumulationHistoryAdapter(context, allPlotRecords)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val zqCodeAndMid = ConfigParamSharedPre.getInstance().getString("CREATE_ZQ_MID")
        if (zqCodeAndMid.isNullOrEmpty().not()) {
            // Only a value containing "_" is split, e.g. "A_B" gives zqCode "A" and m_id "B". For
            // "A_" the trailing empty part is dropped, so m_id falls back to "". Without "_" the
            // stored zqCode and m_id stay as they were.
            if (zqCodeAndMid!!.contains("_")) {
                val strings = zqCodeAndMid.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val zqCode = strings.getOrElse(0) { "" }
                val mid = strings.getOrElse(1) { "" }
                val instance = ConfigParamSharedPre.getInstance()
                instance.setString("zqCode", zqCode)
                instance.setString("m_id", mid)
            }
        }
        // Set to CREATE before loadConfig runs here; the click handler later switches it to MODIFY
        // before loading config again.
        ConfigParamSharedPre.getInstance().setString("ACTION", "CREATE")
        ConfigManager.getInstance().loadConfig(this)

        initView()

        UploadLogUtil.MZBehaviorLog(this, "测蓄积", "进入测蓄积历史页")
    }

    override fun onResume() {
        super.onResume()

        val allPlotRecords = DBManager.getInstance().simplePlotRecordDao?.records

        //遍历删除树数量不足两条的断尺记录
        allPlotRecords?.forEach {
            //获取断尺树数据
            val allPlotTrees = DBManager.getInstance().simplePlotTreeDao.getAllPlotTreesByID(it?.getPLOT_ID())
            // A record with zero or one tree loses its trees first and then the record itself. In
            // this code a record made by the floating button starts with no trees, so it is
            // removed on return unless trees were added meanwhile.
            if (allPlotTrees.size < 2) {
                allPlotTrees.forEach { simplePlotTree ->
                    //删除树数据
                    DBManager.getInstance().simplePlotTreeDao.delete(simplePlotTree)
                }
                //删除记录数据
                DBManager.getInstance().simplePlotRecordDao.delete(it)
            }
        }

        // Read again after the deletions above so the adapter never shows a removed record.
        val simplePlotRecords = DBManager.getInstance().simplePlotRecordDao?.records.takeIf { it.isNullOrEmpty().not() }?.toMutableList() ?: mutableListOf()
        if (simplePlotRecords.size > 1) {
            // Sorted descending by CREATE_TIME parsed with format code 4, so the newest record
            // comes first; a list of zero or one item needs no sort.
            simplePlotRecords.sortByDescending { DateFormatter.parseToMillis(it.getCREATE_TIME(), 4) }
        }
        accumulationHistoryAdapter.setNewData(simplePlotRecords)
    }

    private fun initView() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        binding.tvTitle.text = "蓄积速测历史"
        // The cast requires tvTitle to sit inside a Toolbar; its gravity is then set to centre the
        // title.
        val titleParams = binding.tvTitle.layoutParams as Toolbar.LayoutParams
        titleParams.gravity = Gravity.CENTER

        binding.rcvData.setAdapter(accumulationHistoryAdapter)

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.shape_rcv_divider)!!
        divider.setDrawable(drawable)

        binding.ivFloatBtn.setOnClickListener {
            val plotRecord = SimplePlotRecord()
            val mConfigParamSharedPre = ConfigParamSharedPre.getInstance()
            val zqcode = mConfigParamSharedPre.getString("zqCode")
            val m_id = mConfigParamSharedPre.getString("m_id")
            plotRecord.mzguid = UUID.randomUUID().toString()
            plotRecord.setPLOT_ID(UUID.randomUUID().toString())

            // An empty coordinate string is replaced with "0.0" so the conversion to double always
            // gets a number.
            var gpsX = GPSLocationManager.getInstance().gpsx
            var gpsY = GPSLocationManager.getInstance().gpsy
            if (TextUtils.isEmpty(gpsX)) {
                gpsX = "0.0"
            }
            if (TextUtils.isEmpty(gpsY)) {
                gpsY = "0.0"
            }
            plotRecord.setGPS_X(FormatUtil.convertStringToDouble(gpsX))
            plotRecord.setGPS_Y(FormatUtil.convertStringToDouble(gpsY))
            plotRecord.zqcode = zqcode
            plotRecord.setM_ID(m_id)
            plotRecord.setCREATE_TIME(DateFormatter.getNowTimestamp())
            plotRecord.setIS_DELETED("0")
            plotRecord.setIS_MODIFIED("1")
            val userId = MzSurveyInitManager.getUserId()
            // An empty user id is stored as 0; otherwise the id string is parsed as an integer.
            plotRecord.setUSER_ID(if (userId.isEmpty()) 0 else userId.toInt())
            DBManager.getInstance().simplePlotRecordDao.insert(plotRecord)
            // Reads the record back by its new PLOT_ID, and the m_id preference is then taken from
            // this stored copy.
            val surveyData = DBManager.getInstance().simplePlotRecordDao.getSimplePlotRecordByID(plotRecord.getPLOT_ID())

            // 根据小班id获取区号
            val mid = surveyData.getM_ID()
            mConfigParamSharedPre.setString("m_id", surveyData.getM_ID())
            // When a volume model exists for this m_id its zqcode overwrites the zqCode
            // preference; otherwise the earlier value stays.
            val volModel = VolmodleDao().getVolModelByMID(mid)
            if (volModel != null) {
                mConfigParamSharedPre.setString("zqCode", volModel.zqcode)
            }

            mConfigParamSharedPre.setString("ACTION", "MODIFY")
            ConfigManager.getInstance().loadConfig(this@SimpleAccumulationHistoryActivity)

            // Opens the editor in "detail" mode for the new record's PLOT_ID.
            val intent = Intent(context, SimpleAccumulateActivity::class.java)
            intent.putExtra("type", "detail")
            intent.putExtra("id", surveyData.getPLOT_ID())
            context.startActivity(intent)

            UploadLogUtil.MZBehaviorLog(this@SimpleAccumulationHistoryActivity, "简易检尺", "新增检尺")
        }
    }
}
