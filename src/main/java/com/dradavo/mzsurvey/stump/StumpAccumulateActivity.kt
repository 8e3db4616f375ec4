/*
 * Shows the stump trees of one plot record in a list, works out each row's volume on a JavaScript
 * page in a WebView, and saves the plot's summed trees and volume on the record. onResume calls
 * initData, which loads the record or creates it from the region and model saved in shared
 * preferences, loads the species and formula lookups, and keeps at least one row. A calculation is
 * sent through calc or calcYi; the bridge callback writes the result into the row at
 * currentRulePosition, and calcTotal then sums the stored rows in the background.
 * currentRulePosition, index and refresh together drive the row-by-row recalculation after a
 * height coefficient change. The first GPS fix on a record with no address saves the coordinates
 * and looks up a place name over the network.
 */
package com.dradavo.mzsurvey.stump

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
// The calculation page's clients are those of the height-curve screen; the first one adds nothing to WebChromeClient.
import android.webkit.WebChromeClient as CalWebChromeClient
import com.dradavo.mzsurvey.accumulation.treeheight.HeightCurveActivity.CalWebViewClient
import com.dradavo.mzsurvey.accumulation.treeheight.HeightCurveActivity.CalWebChromeClient2 as CalWebChromeClientTwo
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.ResultCallback
import app.util3.AppLogger
import app.util3.DateFormatter
import app.util3.ToastUtils
import async.dialog.OperateCallback
import async.dialog.ProgressAsyncTask
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.ExportDialogFragment
import com.dradavo.mzsurvey.accumulation.dialog.StumpTreeHeightFactorDialog
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.activity.SelectStumpAreaModelActivity
import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.config.Constants
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.SpeciesDao
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree
import com.dradavo.mzsurvey.base.event.EventMessage
import com.dradavo.mzsurvey.base.export.StumpExportUtil
import com.dradavo.mzsurvey.base.interfaces.CallFinishListenWithStump
import com.dradavo.mzsurvey.base.interfaces.FaGenCallFinishListen
import com.dradavo.mzsurvey.base.interfaces.GpsLocationCallback
import com.dradavo.mzsurvey.base.jsinteration.CalYiJsInteration
import com.dradavo.mzsurvey.base.jsinteration.FaGenCalYiJsInteration
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.presenter.LocationPresenter
import com.dradavo.mzsurvey.base.provider.GpsLocationProvider
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.GpsUtils
import com.dradavo.mzsurvey.base.utils.NetworkUtils
import com.dradavo.mzsurvey.databinding.ActivityStumpAccumulateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dialog.DialogUtils
import java.io.File
import java.util.Objects
import java.util.UUID

class StumpAccumulateActivity : BaseActivity() {

    /**
     * Created in initView, which onCreate runs before initListener, so the listener setup and
     * initData can use it.
     */
    lateinit var stumpAccumulateAdapter: StumpAccumulateAdapter
    val binding: ActivityStumpAccumulateBinding by lazy { ActivityStumpAccumulateBinding.inflate(layoutInflater) }

    /**
     * The row most recently sent to a calculation or appended; calc, calcYi,
     * ruleDataItemClickCheck and the stump callback all overwrite it.
     */
    var plotTreeBean: StumpPlotTree? = null
    /**
     * Position of the row being recomputed during a batch refresh; TreeHeightFactorListener sets
     * it to 0 and callYiFinishListen advances it.
     */
    var index = 0
    var bean: StumpPlotRecord? = null
    var refresh = false // 批量刷新标记
    /**
     * Plot id from the intent extra "id", used as PLOT_ID for a new record and for new rows.
     */
    var id: String? = ""
    private var stumpAccuData = mutableListOf<StumpPlotTree>()
    /**
     * Registered on the page as "calYi3"; lazy so that callYiFinishListen, declared further down,
     * is already set when the bridge is first built.
     */
    private val yiJsInteration: FaGenCalYiJsInteration by lazy {
        FaGenCalYiJsInteration(callYiFinishListen)
    }
    /**
     * Only used by calc when the record's ZQCODE is "21"; its results come back through
     * callStumpYiFinishListen.
     */
    private val yiJsStumpInteration: CalYiJsInteration by lazy {
        CalYiJsInteration(callStumpYiFinishListen)
    }

    //伐根蓄积计算回调
    private val callStumpYiFinishListen = object : CallFinishListenWithStump {
        // Puts the returned tree into the selected row and saves it before calcTotal, because
        // calcTotal reads the rows back from the store, not from the adapter.
        override fun onfinish(result: String?, tree: StumpPlotTree?): Boolean {
            plotTreeBean = tree
            tree?.let { stumpAccumulateAdapter.dataList[currentRulePosition] = it }
            stumpAccumulateAdapter.notifyItemChanged(currentRulePosition, 1)
            plotTreeBean?.let {
                DBManager.getInstance().stumpPlotTreeDao.update(plotTreeBean)
            }
            calcTotal()
            return false
        }
    }
    /**
     * Adapter position of the selected row, -1 until a row is clicked; both calculation callbacks
     * write their result to this position.
     */
    var currentRulePosition = -1
    /**
     * Species of the record's region keyed by species code; calcYi uses it to find a species group
     * id.
     */
    private var speciesMap: Map<String, Species> = mapOf()
    /**
     * Stump formula indexes of the record's model, looked up by species group id in calcYi.
     */
    private var volStumpIndexMap: Map<String, StumpFormulaIndex> = mapOf()
    /**
     * Called on every resume and again after a model switch, so it has to cope with a record that
     * already exists and with one that does not.
     */
    private fun initData() {
        id?.let {
            stumpAccuData = DBManager.getInstance().stumpPlotTreeDao.getAllPlotTreesByID(id)
        }
        bean = DBManager.getInstance().stumpPlotRecordDao.getStumpPlotRecordByID(id)
        if (bean == null) {
            val sp = ConfigParamSharedPre.getInstance()
            val zqCode = sp.getString("STUMP_ZQCODE")
            val mID = sp.getString("STUMP_M_ID")
            // With no saved region or model, no record can be created: the model selection screen
            // opens once and the method returns; the next onResume runs this again and creates the
            // record.
            if (TextUtils.isEmpty(zqCode) || TextUtils.isEmpty(mID)) {
                if (jumpToLocationSelect) {
                    val intent = Intent(this, SelectStumpAreaModelActivity::class.java)
                    intent.putExtra("PLOT_ID", "")
                    startActivity(intent)
                    jumpToLocationSelect = false
                }
                return
            }
            // Coordinates default to 0.0 when the caller passed none.
            val gpsx = intent.getDoubleExtra("gpsx", 0.0)
            val gpsy = intent.getDoubleExtra("gpsy", 0.0)
            val name = intent.getStringExtra("name")
            val stumpPlotRecordDao = DBManager.getInstance().stumpPlotRecordDao
            val newRecord = StumpPlotRecord().apply {
                PLOT_ID = id
                MZGUID = UUID.randomUUID().toString()
                GPS_X = gpsx
                GPS_Y = gpsy
                NAME = name
                ZQCODE = zqCode
                // A new record starts with a height coefficient of "1", which the height model
                // dialog can change later.
                HEIGHT_COEFFICIENT = "1"
                m_ID = mID
                CREATE_TIME = DateUtils.getDateTimeNow()
                iS_DELETED = "0"
                iS_MODIFIED = "1"
                USER_ID = if (MzSurveyInitManager.getUserId().isEmpty()) 0 else MzSurveyInitManager.getUserId().toInt()
            }
            stumpPlotRecordDao.insert(newRecord)
            // Read back from the store so bean is the saved row rather than the object that was
            // just built.
            bean = DBManager.getInstance().stumpPlotRecordDao.getStumpPlotRecordByID(id)
        }
        speciesMap = SpeciesDao().getSpeciesByZqCode(bean?.ZQCODE)
        volStumpIndexMap = StumpModelDao().getStumpFormulaIndexMap(bean?.m_ID)
        stumpAccumulateAdapter.setData(stumpAccuData)
        binding.rcvRuleData.scrollToPosition(stumpAccumulateAdapter.getItemCount() - 1)

        // A plot with no rows gets one blank row, stored at once; the value returned by insert
        // becomes its pK_UID.
        if (stumpAccuData.isEmpty()) {
            val newData = StumpPlotTree().apply {
                MZGUID = UUID.randomUUID().toString()
                PLOT_ID = bean?.PLOT_ID
                SPECIES = ""
                SPECIES_NAME = ""
                CREATE_TIME = DateUtils.getDateTimeNow()
                TREES = 0
                iS_DELETED = "0"
                iS_MODIFIED = "1"
                USER_ID = if (MzSurveyInitManager.getUserId().isEmpty()) 0 else MzSurveyInitManager.getUserId().toInt()
                pK_UID = DBManager.getInstance().stumpPlotTreeDao.insert(this).toInt()
            }
            stumpAccuData.add(newData)
        }
        // The height model selector shows only for ZQCODE "22" and the tree height column only for
        // "21".
        binding.rlLayoutHeightModel.visibility =
            if (bean?.ZQCODE == "22") View.VISIBLE else View.GONE
        binding.tvSelectHeightModel.text = bean?.HEIGHT_COEFFICIENT
        binding.llEmpty.visibility = if (stumpAccuData.isEmpty()) View.VISIBLE else View.GONE
        binding.clHeadView.llTreeHeight.visibility = if (bean?.ZQCODE == "21")  View.VISIBLE else View.GONE
        if (stumpAccumulateAdapter.dataList.isNotEmpty()) {
            calcTotal()
        }
        //显示当前计算模型
        StumpModelDao().getVolModelByMID(bean?.m_ID)?.let {
            val modelName = it.NAME
            binding.tvSelectCalModel.text = modelName
        }
    }

    //初始化GPS状态
    private fun initGps() {
        //验证手机GPS开关
        val gpsIsOpen = GpsUtils.gpsIsOpen(context)
        if (!gpsIsOpen) {
            return
        }

        //验证手机GNSS权限
        val gnssIsOpen = GpsUtils.selfPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, context)
        if (!gnssIsOpen) {
            Toast.makeText(context, "获取GNSS权限失败", Toast.LENGTH_LONG).show()
            return
        }
        registerGPS()
    }

    /**
     * Wires export, model selection, row selection, species choice and the height coefficient
     * dialog.
     */
    private fun initListener() {
        binding.tvManage.setOnClickListener {
            //验证是否有记录
            if (stumpAccumulateAdapter.dataList.size < 2) {
                ToastUtils.showLongToast(this, "请录入至少一条数据后再进行导出")
                return@setOnClickListener
            }
            // With no export listener configured, export is always allowed.
            val exportListen = MzSurveyInitManager.getExportListen()
            if (exportListen != null && !exportListen.canExport()) {
                ToastUtils.showLongToast(this, "您的VIP会员已过期或导出数据的次数已用尽，请续费后再进行导出！")
                return@setOnClickListener
            }

            //导出数据
            val progressDialog = ProgressDialog(context)
            progressDialog.setMessage("导出中，请稍候...")
            progressDialog.isIndeterminate = true
            progressDialog.setCancelable(false)
            progressDialog.window?.setDimAmount(0f)
            progressDialog.show()
            // Files go to rootPath/StumpExport/, named "伐根-" plus the record name and a timestamp,
            // with an .xls extension.
            val filePath: String =
                MzSurveyInitManager.rootPath + File.separator + "StumpExport" + File.separator
            val bookName: String = "伐根-" + bean?.NAME + "-" + DateUtils.getDateTimeNow(6) + ".xls"

            //导出数据
            bean?.let {
                StumpExportUtil.doExportByAssets(
                    filePath,
                    bookName,
                    it,
                    ExportFinishListener(progressDialog, filePath, bookName, this)
                )
            }
        }
        binding.tvSelectCalModel.setOnClickListener {
            val intent = Intent(this, SelectStumpAreaModelActivity::class.java)
            intent.putExtra("PLOT_ID", bean?.PLOT_ID)
            startActivity(intent)
        }
        stumpAccumulateAdapter.onClickListener = object : StumpAccumulateAdapter.OnClickListener {
            override fun onClick(holder: StumpAccumulateAdapter.ItemViewHolder) {
                // Switching to another row deselects the old row and clears focus from its two
                // edit fields; findViewByPosition gives null when the old row is off screen, and
                // then nothing is cleared.
                if (currentRulePosition != -1 && holder.bindingAdapterPosition != currentRulePosition) {
                    // A stale position beyond the list is deselected on a throwaway object instead
                    // of indexing past the end.
                    val oldItem = if (stumpAccumulateAdapter.dataList.size > currentRulePosition) {
                        stumpAccumulateAdapter.dataList[currentRulePosition]
                    } else {
                        StumpPlotTree()
                    }
                    oldItem.isSelect = false
                    stumpAccumulateAdapter.notifyItemChanged(currentRulePosition, 1)

                    val convertView = binding.rcvRuleData.layoutManager?.findViewByPosition(currentRulePosition)
                    convertView?.findViewById<EditText>(R.id.tv_cai_zhu)?.clearFocus()
                    convertView?.findViewById<EditText>(R.id.tv_tree_height)?.clearFocus()
                }
                currentRulePosition = holder.bindingAdapterPosition
            }

            // The chosen species goes to the selected row, is saved, and the row is redrawn; the
            // parameter bean hides the activity's record here.
            override fun speciesClicked(bean: Species) {
                stumpAccumulateAdapter.dataList[currentRulePosition].SPECIES = bean.SPECIES
                stumpAccumulateAdapter.dataList[currentRulePosition].SPECIES_NAME = bean.NAME
                DBManager.getInstance().stumpPlotTreeDao.update(
                    stumpAccumulateAdapter.dataList[currentRulePosition]
                )
                stumpAccumulateAdapter.notifyItemChanged(currentRulePosition, 1)
            }
        }

        //高度模型选择点击事件
        binding.rlLayoutHeightModel.setOnClickListener {
            bean?.let {
                val dialog = StumpTreeHeightFactorDialog(it)
                dialog.setOnClickListener(TreeHeightFactorListener(this))
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    private fun initView() {
// 设置Toolbar标题
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.tvTitle.text = "伐根蓄积"

        // 设置Toolbar的布局参数
        val params: Toolbar.LayoutParams = binding.tvTitle.layoutParams as Toolbar.LayoutParams
        params.gravity = Gravity.CENTER

        // 设置RecyclerView的布局管理器
        binding.rcvRuleData.layoutManager = LinearLayoutManager(this)

        // 创建并设置适配器
        stumpAccumulateAdapter = StumpAccumulateAdapter(this, mutableListOf())
        binding.rcvRuleData.adapter = stumpAccumulateAdapter
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // 加载本地计算js
        binding.calWebView.settings.javaScriptEnabled = true
        binding.calWebView.webChromeClient = CalWebChromeClient()
        binding.calWebView.webViewClient = CalWebViewClient()
        binding.calWebView.webChromeClient = CalWebChromeClientTwo()
        // Only this bridge is registered on the page; yiJsStumpInteration is handed to
        // AreaUtils.calYiYuanXuJiStump with each call instead.
        binding.calWebView.addJavascriptInterface(yiJsInteration, "calYi3")
        // 加载本地 JavaScript 文件
        binding.calWebView.loadUrl("file:///android_asset/caljavascript.html")
    }

    /**
     * A null result means the lookup failed; offline, doingOperate returns an all-empty bean
     * instead of null, so that case reaches the else branch and saves the empty fields.
     */
    private fun refreshLocationInfo(geolocation: ZQByGeolocationBean?, lon: String, lat: String) {
        if (geolocation == null) {
            DialogUtils.showMessage(this, "位置获取失败：网络超时，请检查网络连接！")
        } else {
            bean?.GPS_X = FormatUtil.convertStringToDouble(lon)
            bean?.GPS_Y = FormatUtil.convertStringToDouble(lat)
            bean?.ADDRESS = geolocation.name
            bean?.UPDATE_TIME = DateUtils.getDateTimeNow()
            bean?.iS_MODIFIED = "1"
            DBManager.getInstance().stumpPlotRecordDao.update(bean)
        }
    }

    /**
     * Makes sure initData opens the model selection screen only once for this activity.
     */
    private var jumpToLocationSelect = true
    /**
     * Removes any earlier registration first so the callback is never registered twice.
     */
    private fun registerGPS() {
        unRegisterGPS()
        GpsLocationProvider.getInstance(this).apply {
            initProvider()
            registerCallBack(callback)
        }
    }

    /**
     * Appends a new blank row only when the row at index is the last one and already has a stump
     * diameter, so the list always ends with one empty row to type into.
     */
    fun ruleDataItemClickCheck(index: Int) {
        runOnUiThread {
            if (index == stumpAccumulateAdapter.dataList.size - 1 && !stumpAccumulateAdapter.dataList[stumpAccumulateAdapter.dataList.size - 1].STUMP_DIAMETER.isNullOrEmpty()) {
                binding.llEmpty.visibility = View.GONE
                //列表数据检查
                if (stumpAccumulateAdapter.dataList.isNotEmpty() && stumpAccumulateAdapter.dataList[stumpAccumulateAdapter.dataList.size - 1].STUMP_DIAMETER?.isEmpty() == true) {
                    return@runOnUiThread
                }
                val newItem = StumpPlotTree().apply {
                    MZGUID = UUID.randomUUID().toString()
                    PLOT_ID = id
                    SPECIES = ""
                    SPECIES_NAME = ""
                    CREATE_TIME = DateUtils.getDateTimeNow()
                    TREES = 0
                    DBH = ""
                    STUMP_DIAMETER = ""
                    iS_DELETED = "0"
                    iS_MODIFIED = "1"
                    USER_ID = if (MzSurveyInitManager.getUserId().isEmpty()) 0 else MzSurveyInitManager.getUserId().toInt()
                }

                // 插入新项
                plotTreeBean = newItem
                DBManager.getInstance().stumpPlotTreeDao.insert(plotTreeBean)
                plotTreeBean = DBManager.getInstance().stumpPlotTreeDao.getStumpPlotTreeById(plotTreeBean?.MZGUID)
                // 更新 Adapter 数据并通知插入
                stumpAccumulateAdapter.addData(plotTreeBean!!)
            }

            scrollToBottom()
        }
    }

    /**
     * Scrolls only when the selection is within 4 rows of the row count, for example position 10
     * with 12 rows (6 ≤ 12 ≤ 14), but not position 10 with 20 rows; the scroll is posted 100 ms
     * later on the main looper.
     */
    private fun scrollToBottom() {
        val count = stumpAccumulateAdapter.dataList.size
        if (currentRulePosition - 4 <= count && count <= currentRulePosition + 4) {
            // 使用 Handler 延迟滚动到底部
            Handler(Looper.getMainLooper()).postDelayed({
                runOnUiThread {
                    binding.rcvRuleData.scrollToPosition(stumpAccumulateAdapter.getItemCount() - 1)
                }
            },100)
        }
    }

    private fun showDialog(file: File) {
        val dialog = ExportDialogFragment(file)
        dialog.show(supportFragmentManager, "DaoChuDialogFragment")
    }

    /**
     * Also closes GPS on the provider, not just detaching this activity's callback.
     */
    private fun unRegisterGPS() {
        GpsLocationProvider.getInstance(this).apply {
            unRegisterCallBack(callback)
            closeGPS()
        }
    }

    /**
     * Runs on the UI thread and does nothing while no row is selected. A result equal to
     * VOLUME_TYPE_DBH is an intermediate step: the tree with its DBH replaces the row and calc
     * starts the volume step. Any other non-empty result is final; during a refresh the next row
     * is started.
     */
    private val callYiFinishListen = FaGenCallFinishListen { result, tree ->
        runOnUiThread {
            if (currentRulePosition == -1) return@runOnUiThread
            if (!TextUtils.isEmpty(result) && result == Constants.VOLUME_TYPE_DBH) {
                tree?.let { stumpAccumulateAdapter.dataList[currentRulePosition] = it }
                stumpAccumulateAdapter.notifyItemChanged(currentRulePosition, 1)
                this.calc(tree!!)
            } else if (!TextUtils.isEmpty(result)) {
                if (refresh) {
                    stumpAccumulateAdapter.notifyItemChanged(currentRulePosition, tree)
                    // With 3 filled rows plus the trailing blank (size 4): after row 0, index
                    // becomes 1 and 1 < 3 starts row 1; after row 2, index becomes 3 and 3 < 3
                    // fails, so refresh ends and the blank row is never calculated.
                    currentRulePosition = ++index
                    if (index < stumpAccumulateAdapter.dataList.size - 1) {
                        calcYi(stumpAccumulateAdapter.dataList[index])
                    } else {
                        refresh = false
                    }
                }
                calcTotal()
            }
            // After a refresh step currentRulePosition already points at the next row, so this
            // redraws that row.
            stumpAccumulateAdapter.notifyItemChanged(currentRulePosition, tree)
        }
        false
    }

    /**
     * ZQCODE "21" uses the stump-specific page call and the callStumpYiFinishListen callback;
     * every other region goes through calFaGenByJs and callYiFinishListen.
     */
    fun calc(plotTreeItem: StumpPlotTree) {
        plotTreeBean = plotTreeItem
        runOnUiThread {
            if (Objects.equals(bean?.ZQCODE, "21")) {
                AreaUtils.calYiYuanXuJiStump(plotTreeItem,binding.calWebView,yiJsStumpInteration)
            }else{
                AreaUtils.calFaGenByJs(plotTreeItem, binding.calWebView, yiJsInteration)
            }
        }
    }

    /**
     * Takes the rows from the store, not the adapter, so only saved values are summed.
     */
    fun calcTotal() {
        val treeBeans = DBManager.getInstance().stumpPlotTreeDao.getAllPlotTreesByID(id)
        CalcTotalTask(treeBeans, this).execute()
    }

    /**
     * The row's species gives a species group id, and that gives the formula index; a species
     * missing from speciesMap passes a null index on.
     */
    fun calcYi(plotTreeItem: StumpPlotTree) {
        plotTreeBean = plotTreeItem
        runOnUiThread {
            val species = speciesMap[plotTreeItem.SPECIES]
            val sId = species?.sG_ID
            AreaUtils.calFaGenXuJiByJs(
                volStumpIndexMap[sId], plotTreeItem, binding.calWebView, yiJsInteration
            )
        }
    }

    private val callback: GpsLocationCallback = object : GpsLocationCallback {
        override fun gpsStatusChanged(count: Int, used: Int) {
        }

        override fun locationChanged(location: Location) {
            // Acts on one fix per activity, and only while the record has no address yet.
            if (isGetZQ || !bean?.ADDRESS.isNullOrEmpty()) return
            locationZQ()
            isGetZQ = true
        }

        override fun gpsStatusNmeaChanged(timestamp: Long, nmea: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
    }
    private var isGetZQ = false
    /**
     * Coordinates are saved to the record before the network lookup, so they are kept even when
     * the lookup fails.
     */
    fun locationZQ() {
        val lon = GPSLocationManager.getInstance().gpsx
        val lat = GPSLocationManager.getInstance().gpsy
        bean?.GPS_X = FormatUtil.convertStringToDouble(lon)
        bean?.GPS_Y = FormatUtil.convertStringToDouble(lat)
        bean?.UPDATE_TIME = DateUtils.getDateTimeNow()
        bean?.iS_MODIFIED = "1"
        DBManager.getInstance().stumpPlotRecordDao.update(bean)

        val progressAsyncTask = ProgressAsyncTask(this,
            "位置信息获取中...",
            object : OperateCallback {
                override fun resultOperate(context: Context, result: Any): Boolean {
                    refreshLocationInfo(result as ZQByGeolocationBean, lon, lat)
                    // After the place lookup returns, further GPS fixes are no longer needed, so
                    // the callback is removed.
                    GpsLocationProvider.getInstance(this@StumpAccumulateActivity)
                        .unRegisterCallBack(callback)
                    return false
                }

                override fun doingOperate(): ZQByGeolocationBean {
                    return if (NetworkUtils.isNetworkConnected(this@StumpAccumulateActivity)) {
                        val locationPresenter = LocationPresenter()
                        locationPresenter.getLocationInfoByCoordinate(lon, lat)!!
                    } else {
                        ZQByGeolocationBean("", "", "", "")
                    }
                }

                override fun resultCancel(context: Context) {}
            })
        // Runs without a progress display.
        progressAsyncTask.setShowProgress(false)
        progressAsyncTask.execute()
    }

    override fun onClickMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With only the trailing blank row, the plot holds no data, so leaving deletes the
                // record and all its trees instead of keeping an empty plot.
                if (stumpAccumulateAdapter.dataList.size == 1) {
                    //不用保存 删除bean
                    DBManager.getInstance().stumpPlotRecordDao.delete(bean)
                    val treeBeans = DBManager.getInstance().stumpPlotTreeDao.getAllPlotTreesByID(bean?.PLOT_ID)
                    treeBeans.forEach { DBManager.getInstance().stumpPlotTreeDao.delete(it) }
                }
            }
        }
        return super.onClickMenuItem(item)
    }

    /**
     * Data is loaded in onResume, not here, because initData needs the adapter built by initView
     * and must also run when returning from the model selection screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        id = intent.getStringExtra("id")
        initView()
        initListener()
        // A coefficient dialog the fragment manager built again after a rotation or a restore
        // gets its listener back, so its confirm still recalculates the stumps.
        supportFragmentManager.fragments.filterIsInstance<StumpTreeHeightFactorDialog>()
            .forEach { it.setOnClickListener(TreeHeightFactorListener(this)) }
        // A species dialog the fragment manager built again after a rotation or a restore has
        // lost its listener, which is bound to its row, so it is closed rather than seeming to
        // choose.
        supportFragmentManager.fragments.filterIsInstance<TreeNameSelectDialog>().forEach { it.dismiss() }
        initWebView()
        initGps()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterGPS()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Type 1111 means a stump model was chosen: the record takes the model saved under STUMP_M_ID,
     * its totals are cleared, every tree is marked deleted, and initData rebuilds the list. Type
     * 10000 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        if (event.type == 1111) {
            val sp = ConfigParamSharedPre.getInstance()
            val volModel = StumpModelDao().getVolModelByMID(sp.getString("STUMP_M_ID"))
            if (volModel != null) {
                AppLogger.logInfo("伐根切换计算模型 模型zqcode = " + volModel.ZQCODE)
                val modelName = volModel.NAME
                binding.tvSelectCalModel.text = modelName
                //显示当前计算模型
                // A record still named after its old model takes the new model's name; a name the
                // user gave it stays.
                if (bean?.NAME == StumpModelDao().getVolModelByMID(bean?.m_ID)?.NAME) bean?.NAME = modelName
                bean?.ZQCODE = volModel.ZQCODE
                // Must come after the name comparison above, which looks up the old model through
                // the old m_ID.
                bean?.m_ID = volModel.m_ID

                speciesMap = SpeciesDao().getSpeciesByZqCode(bean?.ZQCODE)
                volStumpIndexMap = StumpModelDao().getStumpFormulaIndexMap(bean?.m_ID)
                //蓄积清空
                bean?.TREES = 0
                bean?.VOL_UNARY = ""
                bean?.UPDATE_TIME = DateUtils.getDateTimeNow()
                bean?.iS_MODIFIED = "1"
                bean?.iS_DELETED = "0"
                DBManager.getInstance().stumpPlotRecordDao.update(bean)
                //列表数据删除
                val treeBeans = DBManager.getInstance().stumpPlotTreeDao.getAllPlotTreesByID(bean?.PLOT_ID)
                for (tree in treeBeans) {
                    tree.iS_DELETED = "1"
                    tree.iS_MODIFIED = "1"
                    tree.UPDATE_TIME = DateUtils.getDateTimeNow()
                }
                DBManager.getInstance().stumpPlotTreeDao.updateAll(treeBeans)

                //重新加载数据
                initData()
            }
        } else if (event.type == 10000) {
            finish()
        }
    }

    /**
     * Each return to the screen reloads the record and the rows from the store.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /** Trees and volume of the plot summed from its stored trees, saved with the record and shown in the head. */
    class CalcTotalTask(
        private val trees: MutableList<StumpPlotTree>?,
        private val activity: StumpAccumulateActivity
    ) : AsyncTask<Void, Void, StumpPlotRecord?>() {
        override fun doInBackground(vararg params: Void?): StumpPlotRecord? {
            // With no record loaded, nothing is summed or shown.
            val record = activity.bean ?: return null
            var count = 0
            var volume = 0.0
            trees?.forEach {
                count += it.TREES
                // For rows with VOL_UNARY "0.5", "1.2" and "-1", volume is 0.5 + 1.2 = 1.7; the -1
                // is skipped.
                val vol = FormatUtil.convertStringToDouble(it.VOL_UNARY)
                // Negative values are the calculation's error codes, not volumes.
                if (vol > 0) volume += vol
            }
            val now = DateFormatter.getNowTimestamp()
            record.TREES = count
            // CalResultUtils turns the summed volume into the stored text.
            record.VOL_UNARY = CalResultUtils.getXuJiValue(volume)
            record.CALC_TIME = now
            record.UPDATE_TIME = now
            record.IS_MODIFIED = "1"
            DBManager.getInstance().stumpPlotRecordDao.update(record)
            return record
        }

        override fun onPostExecute(record: StumpPlotRecord?) {
            // A result that arrives after the activity started finishing is dropped.
            if (record == null || activity.isFinishing) return
            // An empty volume or a tree count of 0 shows "-".
            activity.binding.historyContentXjValueTv.text = if (record.VOL_UNARY.isNullOrEmpty()) "-" else record.VOL_UNARY
            activity.binding.historyContentMjValueTv.text = if (record.TREES > 0) record.TREES.toString() else "-"
        }
    }

    /** End of the export of this plot: the progress closes, then where the workbook went is shown. */
    class ExportFinishListener(
        private val progressDialog: ProgressDialog,
        private val filePath: String,
        private val bookName: String,
        private val activity: StumpAccumulateActivity
    ) : ResultCallback<String>() {
        /**
         * The export callback can arrive off the main thread, so the dialog and the toast are
         * handled through runOnUiThread.
         */
        override fun onResult_try(success: Boolean, data: String?) {
            activity.runOnUiThread {
                progressDialog.dismiss()
                if (success) {
                    // filePath ends with a separator, so joining it with bookName gives the full
                    // path of the workbook.
                    activity.showDialog(File(filePath + bookName))
                    // An export is reported to the export listener only when it succeeded.
                    MzSurveyInitManager.getExportListen()?.exportSuccess()
                } else {
                    ToastUtils.showLongToast(activity, "导出失败！")
                }
            }
        }
    }

    /** A new height coefficient changes every stump volume: the rows are computed again one after another. */
    class TreeHeightFactorListener(private val activity: StumpAccumulateActivity) : StumpTreeHeightFactorDialog.OnClickListener {
        override fun onCancel() {
        }

        /**
         * A list of one row is only the blank row, so nothing is recalculated. Otherwise refresh
         * starts at row 0, and callYiFinishListen carries it on row by row, since calcYi always
         * uses the calYi3 bridge.
         */
        override fun onConfirm(bean: StumpPlotRecord, type: String) {
            activity.bean = bean
            activity.binding.tvSelectHeightModel.text = bean.HEIGHT_COEFFICIENT
            val rows = activity.stumpAccumulateAdapter.dataList
            if (rows.size > 1) {
                activity.refresh = true
                activity.index = 0
                activity.currentRulePosition = 0
                activity.calcYi(rows[0])
            }
        }
    }
}
