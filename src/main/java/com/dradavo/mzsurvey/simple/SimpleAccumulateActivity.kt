/*
 * Runs a quick volume tally for one plot record whose id arrives as the "id" intent extra: the
 * record's stored trees fill a RecyclerView, a blank row is kept at the end for entry, and totals
 * appear in the head. A row is calculated in a chain: calcYi computes the unary volume, its finish
 * listener calls calc for the binary volume, and that listener calls calcTotal. Zone code "35"
 * computes natively in AsyncTasks, while other zones use a local JavaScript page whose interfaces
 * report back through the same two listeners. The chain shares currentRulePosition, the row last
 * clicked, and plotTreeBean, the tree being calculated, so plotTreeBean must be set before calc
 * runs. The first GNSS fix for a record without an address saves its coordinates and looks the
 * address up once, and an EventBus message of type 1111 applies the configured volume model.
 */
package com.dradavo.mzsurvey.simple

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.View
// The calculation page's clients, after a plain WebChromeClient, are those of the height-curve screen.
import android.webkit.WebChromeClient
import com.dradavo.mzsurvey.accumulation.treeheight.HeightCurveActivity.CalWebViewClient
import com.dradavo.mzsurvey.accumulation.treeheight.HeightCurveActivity.CalWebChromeClient2
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.activity.SelectAreaModelActivity2
import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtilsFuJian
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtilsLiaoNing
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.event.EventMessage
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen
import com.dradavo.mzsurvey.base.interfaces.GpsLocationCallback
import com.dradavo.mzsurvey.base.jsinteration.SimpleCalErJsInteration
import com.dradavo.mzsurvey.base.jsinteration.SimpleCalYiJsInteration
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.presenter.LocationPresenter
import com.dradavo.mzsurvey.base.provider.GpsLocationProvider
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.GpsUtils
import com.dradavo.mzsurvey.base.utils.NetworkUtils
import com.dradavo.mzsurvey.databinding.ActivitySimpleAccumulateBinding
import com.dradavo.mzsurvey.simple.adapter.SimpleAccumulateAdapter

import app.util3.DateFormatter
import async.dialog.OperateCallback
import async.dialog.ProgressAsyncTask
import dialog.DialogUtils

import java.util.ArrayList
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SimpleAccumulateActivity : BaseActivity() {

    /**
     * Inflated on first use, which is setContentView in onCreate; the nested task classes also
     * reach it through their activity reference.
     */
    private val binding: ActivitySimpleAccumulateBinding by lazy {
        ActivitySimpleAccumulateBinding.inflate(layoutInflater)
    }

    /**
     * Used both as the record's key and as PLOT_ID on every tree row created here; when it is
     * null, initData skips loading trees.
     */
    var id: String? = ""
    /**
     * Reloaded by initData, and replaced by CalcTotalAsyncTask with the record object it read, so
     * later writes go to whichever object was assigned last.
     */
    var bean: SimplePlotRecord? = null
    /**
     * The tree that calc works on; calcYi sets it, and so does appending a row in
     * ruleDataItemClickCheck.
     */
    var plotTreeBean: SimplePlotTree? = null

    private var simpleAccuData: MutableList<SimplePlotTree> = ArrayList()
    private lateinit var simpleAccumulateAdapter: SimpleAccumulateAdapter
    /**
     * -1 until a row is clicked; the finish listeners skip row marking while it is -1.
     */
    private var currentRulePosition = -1
    private var currentClickTree = Species()
    private lateinit var erJsInteration: SimpleCalErJsInteration
    private lateinit var yiJsInteration: SimpleCalYiJsInteration
    private var isGetZQ = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; registration is needed for onEventMainThread to
        // receive the type 1111 message.
        EventBus.getDefault().register(this)

        id = intent.getStringExtra("id")
        // initView must run before initListener and initData, because both use the lateinit
        // adapter it creates.
        initView()
        initListener()
        initWebView()
        initGps()
        initData(false)
        // A species dialog the fragment manager built again after a rotation or a restore has
        // lost its listener, which is bound to its row, so it is closed rather than seeming to
        // choose.
        supportFragmentManager.fragments.filterIsInstance<TreeNameSelectDialog>().forEach { it.dismiss() }
    }

    private fun initView() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.tvTitle.text = "蓄积速测"
        binding.tvTitle.layoutParams.apply {
            this as Toolbar.LayoutParams
            gravity = Gravity.CENTER
        }

        binding.rcvRuleData.layoutManager = LinearLayoutManager(this)
        simpleAccumulateAdapter = SimpleAccumulateAdapter(this, mutableListOf())
        binding.rcvRuleData.adapter = simpleAccumulateAdapter
    }

    internal fun initData(refresh: Boolean) {
        if (id != null) {
            simpleAccuData = DBManager.getInstance().simplePlotTreeDao.getAllPlotTreesByID(id)
        }

        bean = DBManager.getInstance().simplePlotRecordDao.getSimplePlotRecordByID(id)
        if (refresh) {
            // With refresh, the adapter's list is replaced by this one without scrolling;
            // otherwise setData is used and the view jumps to the last row.
            simpleAccumulateAdapter.dataList = simpleAccuData
        } else {
            simpleAccumulateAdapter.setData(simpleAccuData)
            binding.rcvRuleData.scrollToPosition(simpleAccumulateAdapter.itemCount - 1)
        }

        // A plot always starts with one blank tree row
        if (simpleAccuData.isEmpty()) {
            // This local val shadows the field of the same name, so the field plotTreeBean is not
            // changed here.
            val plotTreeBean = SimplePlotTree()
            plotTreeBean.mzguid = UUID.randomUUID().toString()
            plotTreeBean.PLOT_ID = id
            plotTreeBean.species = ""
            plotTreeBean.SPECIES_NAME = ""
            plotTreeBean.CREATE_TIME = DateFormatter.getNowTimestamp()
            plotTreeBean.trees = 1
            plotTreeBean.IS_DELETED = "0"
            plotTreeBean.IS_MODIFIED = "1"
            plotTreeBean.USER_ID = MzSurveyInitManager.getUserId().toInt()

            DBManager.getInstance().simplePlotTreeDao.insert(plotTreeBean)
            // The row is read back by its new mzguid, so the list holds the object the DAO returns
            // rather than the one just built.
            val simplePlotTreeById =
                DBManager.getInstance().simplePlotTreeDao.getSimplePlotTreeById(plotTreeBean.mzguid)
            simpleAccuData.add(simplePlotTreeById)
        }

        binding.llEmpty.visibility = if (simpleAccuData.isEmpty()) View.VISIBLE else View.GONE

        // Totals are recomputed from the database each time data loads, but only when the adapter
        // has rows.
        if (simpleAccumulateAdapter.dataList.isNotEmpty()) calcTotal()

        // Show the record's volume model, falling back to the configured one
        val dao = VolmodleDao()
        // A record without an m_ID falls back to the model configured under "m_id"; if neither
        // lookup finds a model, the label keeps its previous text.
        if (bean?.m_ID == null || bean?.m_ID!!.isEmpty()) {
            val volModelByMID =
                dao.getVolModelByMID(ConfigParamSharedPre.getInstance().getString("m_id"))
            if (volModelByMID != null) {
                val name = volModelByMID.getNAME()
                binding.tvSelectCalModel.setText(name)
            }
        } else {
            val volModelByMID = dao.getVolModelByMID(if (bean != null) bean!!.getM_ID() else null)
            if (volModelByMID != null) {
                val name = volModelByMID.getNAME()
                binding.tvSelectCalModel.setText(name)
            }
        }
    }

    private fun initListener() {
        binding.tvSelectCalModel.setOnClickListener {
            // Opens model selection with an empty PLOT_ID and the fromSimpleAccu flag; this screen
            // reads the chosen model from the "m_id" setting when the 1111 event arrives.
            val intent = Intent(this, SelectAreaModelActivity2::class.java)
            intent.putExtra("PLOT_ID", "")
            intent.putExtra("fromSimpleAccu", true)
            startActivity(intent)
        }

        simpleAccumulateAdapter.setOnClickListener(object : SimpleAccumulateAdapter.OnClickListener {
            override fun onClick(holder: SimpleAccumulateAdapter.ItemViewHolder) {
                // Nothing is deselected on the first click, or when the same row is clicked again.
                if (currentRulePosition != -1 && holder.bindingAdapterPosition != currentRulePosition) {
                    // A position beyond the list yields a throwaway tree, so the flag change is
                    // lost but nothing fails.
                    val tree = if (simpleAccumulateAdapter.dataList.size > currentRulePosition) {
                        simpleAccumulateAdapter.dataList[currentRulePosition]
                    } else {
                        SimplePlotTree()
                    }
                    tree.isSelect = false
                    simpleAccumulateAdapter.notifyItemChanged(currentRulePosition, 0)

                    // This looks up the previous row by adapter position and takes focus off its two
                    // input fields.
                    val itemView = binding.rcvRuleData.findViewHolderForAdapterPosition(currentRulePosition)?.itemView
                    itemView?.findViewById<EditText>(R.id.tv_cai_zhu)?.clearFocus()
                    itemView?.findViewById<EditText>(R.id.tv_tree_height)?.clearFocus()
                }
                // Recorded after the old row is cleared, so speciesClicked and the finish
                // listeners act on the row clicked last.
                currentRulePosition = holder.bindingAdapterPosition
            }

            override fun speciesClicked(bean: Species) {
                currentClickTree = bean
                currentClickTree.isSelect = true

                // The species code and name go to the row at currentRulePosition and are saved
                // right away, so a species choice needs a prior row click.
                simpleAccumulateAdapter.dataList[currentRulePosition].species = bean.getSPECIES()
                simpleAccumulateAdapter.dataList[currentRulePosition].SPECIES_NAME = bean.getNAME()
                DBManager.getInstance().simplePlotTreeDao.update(simpleAccumulateAdapter.dataList[currentRulePosition])
                simpleAccumulateAdapter.notifyItemChanged(currentRulePosition, 0)
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Each bridge is built with its finish listener, and the page calls it under the names
        // calEr3 and calYi3 when a step ends.
        erJsInteration = SimpleCalErJsInteration(callErFinishListen)
        yiJsInteration = SimpleCalYiJsInteration(callYiFinishListen)

        binding.calWebView.settings.javaScriptEnabled = true
        binding.calWebView.webChromeClient = WebChromeClient()
        binding.calWebView.webViewClient = CalWebViewClient()
        binding.calWebView.webChromeClient = CalWebChromeClient2()
        binding.calWebView.addJavascriptInterface(erJsInteration, "calEr3")
        binding.calWebView.addJavascriptInterface(yiJsInteration, "calYi3")
        // The page is loaded from the app's assets; the non-35 calculations in calc and calcYi run
        // inside it.
        binding.calWebView.loadUrl("file:///android_asset/caljavascript.html")
    }


    private fun initGps() {
        // With GNSS off this returns silently; only a missing coarse-location permission shows a
        // toast.
        if (!GpsUtils.gpsIsOpen(context)) {
            return
        }
        if (!GpsUtils.selfPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, context)) {
            Toast.makeText(context, "获取GNSS权限失败", Toast.LENGTH_LONG).show()
            return
        }
        registerGPS()
    }

    private fun registerGPS() {
        // Unregistering first keeps the callback from being registered twice when this runs again.
        unRegisterGPS()
        GpsLocationProvider.getInstance(this).initProvider()
        GpsLocationProvider.getInstance(this).registerCallBack(callback)
    }

    private fun unRegisterGPS() {
        GpsLocationProvider.getInstance(this).unRegisterCallBack(callback)
        GpsLocationProvider.getInstance(this).closeGPS()
    }

    /**
     * Only locationChanged acts; the other callbacks are empty.
     */
    private val callback: GpsLocationCallback = object : GpsLocationCallback {
        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun gpsStatusChanged(count: Int, used: Int) {
        }

        override fun gpsStatusNmeaChanged(timestamp: Long, nmea: String) {
        }

        // isGetZQ starts as false, so the first fix runs one lookup for a record without an
        // address; it is then set, and later fixes are ignored until it is cleared.
        override fun locationChanged(location: Location) {
            // A record that already has an address never triggers a lookup; a null record counts
            // as having none.
            if (isGetZQ || !bean?.address.isNullOrEmpty()) {
                return
            }
            locationZQ()
            isGetZQ = true
        }
    }

    /**
     * Runs after the unary step, either from the calYi3 page bridge or from CalcYiAsyncTask. UI
     * work is posted to the main thread because JavaScript interface calls arrive on a background
     * thread. The row at currentRulePosition is marked and refreshed, then calc starts the binary
     * step for plotTreeBean.
     */
    private val callYiFinishListen = CallFinishListen {
        runOnUiThread {
            if (currentRulePosition == -1) return@runOnUiThread
            val tree = if (simpleAccumulateAdapter.dataList.size > currentRulePosition) {
                simpleAccumulateAdapter.dataList[currentRulePosition]
            } else {
                SimplePlotTree()
            }
            tree.isSelect = true
            simpleAccumulateAdapter.notifyItemChanged(currentRulePosition, 0)
        }
        calc()
        false
    }

    /**
     * Runs after the binary step, either from the calEr3 bridge or from CalcAsyncTask; it marks
     * the current row like the unary listener and then recomputes the record totals.
     */
    private val callErFinishListen = CallFinishListen {
        runOnUiThread {
            if (currentRulePosition == -1) return@runOnUiThread
            val tree = if (simpleAccumulateAdapter.dataList.size > currentRulePosition) {
                simpleAccumulateAdapter.dataList[currentRulePosition]
            } else {
                SimplePlotTree()
            }
            tree.isSelect = true
            simpleAccumulateAdapter.notifyItemChanged(currentRulePosition, "0")
        }
        calcTotal()
        false
    }

    fun ruleDataItemClickCheck(index: Int) {
        runOnUiThread {
            // Append a new blank row once the last row has a DBH value
            if (index == simpleAccumulateAdapter.dataList.size - 1) {
                // Only a DBH on the last row adds a row. For example, with three rows, a check on
                // index 2 whose dbh is set appends a fourth row that becomes plotTreeBean.
                if (!simpleAccumulateAdapter.dataList[simpleAccumulateAdapter.dataList.size - 1].dbh.isNullOrEmpty()) {
                    binding.llEmpty.visibility = View.GONE
                    if (simpleAccumulateAdapter.dataList.isNotEmpty() && simpleAccumulateAdapter.dataList[simpleAccumulateAdapter.dataList.size - 1].dbh?.isEmpty() == true) {
                        return@runOnUiThread
                    }
                    val plotTreeBean = SimplePlotTree()
                    plotTreeBean.mzguid = UUID.randomUUID().toString()
                    plotTreeBean.PLOT_ID = id
                    plotTreeBean.species = ""
                    plotTreeBean.SPECIES_NAME = ""
                    plotTreeBean.CREATE_TIME = DateFormatter.getNowTimestamp()
                    plotTreeBean.trees = 1
                    plotTreeBean.IS_DELETED = "0"
                    plotTreeBean.IS_MODIFIED = "1"
                    plotTreeBean.USER_ID = MzSurveyInitManager.getUserId().toInt()

                    this.plotTreeBean = plotTreeBean
                    // The new row is inserted and then read back by mzguid, as in initData, before
                    // it is added to the adapter.
                    DBManager.getInstance().simplePlotTreeDao.insert(this.plotTreeBean)
                    this.plotTreeBean =
                        DBManager.getInstance().simplePlotTreeDao.getSimplePlotTreeById(
                            this.plotTreeBean?.mzguid
                        )
                    simpleAccumulateAdapter.addData(this.plotTreeBean!!)
                }
            }

            // Runs for every index, whether or not a row was added.
            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        // Scrolls only when the list size is within four of currentRulePosition. With position 5
        // and size 8, neither test holds, so it scrolls; with size 10, 10 > 9 returns early. With
        // no row clicked (-1) and size 4, 4 > 3 also returns early.
        if (currentRulePosition - 4 > simpleAccumulateAdapter.dataList.size || simpleAccumulateAdapter.dataList.size > currentRulePosition + 4) {
            return
        }
        // The scroll to the last row is posted to the main looper and runs 100 ms later.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                runOnUiThread {
                    binding.rcvRuleData.scrollToPosition(simpleAccumulateAdapter.itemCount - 1)
                }
            }, 100
        )
    }

    /**
     * Binary-volume step for plotTreeBean. Zone "35" runs CalcAsyncTask, which calls
     * callErFinishListen directly; other zones hand the tree to the page with the "calc" tag
     * through erJsInteration, which was built with that same listener.
     */
    @SuppressLint("StaticFieldLeak")
    fun calc() {
        runOnUiThread {
            if (AreaUtils.getZQCode() == "35") {
                CalcAsyncTask(this).execute()
            } else {
                AreaUtils.calSimpleErYuanXuJiWebView(
                    plotTreeBean,
                    binding.calWebView,
                    erJsInteration,
                    "calc"
                )
            }
        }
    }

    fun calcTotal() {
        // The trees and the record are read from the database on the calling thread, before the
        // background task starts.
        val rulePlotTreeBeanList =
            DBManager.getInstance().simplePlotTreeDao.getAllPlotTreesByID(id)
        val plotRecordBean =
            DBManager.getInstance().simplePlotRecordDao.getSimplePlotRecordByID(id)

        CalcTotalAsyncTask(rulePlotTreeBeanList, plotRecordBean, this).execute()
    }

    fun calcYi(bean: SimplePlotTree) {
        // Stored first so that the binary step chained after this one calculates the same tree.
        this.plotTreeBean = bean
        runOnUiThread {
            if (AreaUtils.getZQCode() == "35") {
                CalcYiAsyncTask(bean, this).execute()
            } else {
                AreaUtils.calSimpleYiYuanXuJiWebView(bean, binding.calWebView, yiJsInteration)
            }
        }
    }

    public fun locationZQ() {
        val lon = GPSLocationManager.getInstance().gpsx
        val lat = GPSLocationManager.getInstance().gpsy
        // The raw coordinates are saved before the lookup, so they stay on the record even if the
        // lookup fails.
        bean?.gpS_X = FormatUtil.convertStringToDouble(lon)
        bean?.gpS_Y = FormatUtil.convertStringToDouble(lat)
        bean?.UPDATE_TIME = DateFormatter.getNowTimestamp()
        bean?.IS_MODIFIED = "1"
        DBManager.getInstance().simplePlotRecordDao.update(bean)

        var task = ProgressAsyncTask(this, "位置信息获取中...", object : OperateCallback {
            override fun doingOperate(): ZQByGeolocationBean {
                // With no network, no lookup is made and a bean built from empty strings is passed
                // on instead.
                return if (NetworkUtils.isNetworkConnected(this@SimpleAccumulateActivity)) {
                    LocationPresenter().getLocationInfoByCoordinate(lon, lat)!!
                } else ZQByGeolocationBean("", "", "", "")
            }

            override fun resultOperate(context: Context, result: Any): Boolean {
                refreshLocationInfo(result as ZQByGeolocationBean?, lon, lat)
                // Once a result arrives the callback is removed, so no further fixes are
                // delivered; isGetZQ also blocks repeats.
                GpsLocationProvider.getInstance(this@SimpleAccumulateActivity)
                    .unRegisterCallBack(callback)
                return false
            }

            override fun resultCancel(context: Context) {
            }
        })
        // The task runs without showing its progress message.
        task.setShowProgress(false)
        task.execute()

    }

    private fun refreshLocationInfo(geolocation: ZQByGeolocationBean?, lon: String, lat: String) {
        // A null result only shows the timeout message; the coordinates saved in locationZQ remain
        // on the record.
        if (geolocation == null) {
            DialogUtils.showMessage(this, "位置获取失败：网络超时，请检查网络连接！")
            return
        }
        bean?.gpS_X = FormatUtil.convertStringToDouble(lon)
        bean?.gpS_Y = FormatUtil.convertStringToDouble(lat)
        bean?.address = geolocation.name
        bean?.UPDATE_TIME = DateFormatter.getNowTimestamp()
        bean?.IS_MODIFIED = "1"
        DBManager.getInstance().simplePlotRecordDao.update(bean)
    }

    fun openGPS() {
        val intent = Intent()
        // Tries the location settings screen first; if no activity handles it, the general
        // settings screen is started with request code 1001, and any failure there is only
        // printed.
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            intent.action = Settings.ACTION_SETTINGS
            try {
                startActivityForResult(intent, 1001)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Removes the GNSS callback and closes the provider before the activity goes away.
        unRegisterGPS()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. For type 1111, the model under "m_id" is applied to the
     * record; if no model is found, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventMessage: EventMessage) {
        // Volume model changed: reset the record's results and discard its trees
        if (eventMessage.type == 1111) {
            var volModelBean =
                VolmodleDao().getVolModelByMID(ConfigParamSharedPre.getInstance().getString("m_id"))
            if (volModelBean != null) {
                binding.tvSelectCalModel.setText(volModelBean.getNAME())
                bean?.zqcode = volModelBean.zqcode
                bean?.m_ID = volModelBean.m_ID
                // The tree count and all stored results are cleared because they were computed
                // with the previous model.
                bean?.trees = 0
                bean?.VOL_UNARY = ""
                bean?.VOL_BINARY = ""
                bean?.CARBON_STORAGE = ""
                bean?.UPDATE_TIME = DateFormatter.getNowTimestamp()
                bean?.IS_MODIFIED = "1"
                DBManager.getInstance().simplePlotRecordDao.update(bean)

                var simplePlotTreeBeans =
                    DBManager.getInstance().simplePlotTreeDao.getAllPlotTreesByID(bean?.PLOT_ID)!!
                // Trees are soft-deleted with IS_DELETED "1" and marked modified in one updateAll
                // call, not removed from the table.
                simplePlotTreeBeans.forEach {
                    it.IS_DELETED = "1"
                    it.IS_MODIFIED = "1"
                    it.UPDATE_TIME = DateFormatter.getNowTimestamp()
                }
                DBManager.getInstance().simplePlotTreeDao.updateAll(simplePlotTreeBeans)
                // The reload goes through initData(false), which adds a blank row if it finds no
                // trees.
                initData(false)
            }
        }
    }

    override fun onClickMenuItem(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Leaving with only the initial row discards the record
            if (simpleAccumulateAdapter.dataList.size == 1) {
                // Exactly one row means only the blank entry row exists. The record is deleted
                // first, and its trees are then found through the PLOT_ID still held on the
                // in-memory bean.
                DBManager.getInstance().simplePlotRecordDao.delete(bean)
                var plotTreeBeanList =
                    DBManager.getInstance().simplePlotTreeDao.getAllPlotTreesByID(bean?.PLOT_ID)!!
                for (plotTree in plotTreeBeanList) {
                    DBManager.getInstance().simplePlotTreeDao.delete(plotTree)
                }
            }
            // Both paths pass the item to the base class, which handles the navigation.
            return super.onClickMenuItem(item)
        }
        return super.onClickMenuItem(item)
    }

    /** Zone 35: the binary volume of the current tree computed here, then the same step as a page result. */
    class CalcAsyncTask(private val activity: SimpleAccumulateActivity) : AsyncTask<Void, Void, Int>() {
        override fun doInBackground(vararg params: Void?): Int {
            // The Int result is not used; onPostExecute only triggers the binary finish listener.
            return CalResultUtilsFuJian.calSimpleErYuanXuJi(activity.plotTreeBean)
        }

        override fun onPostExecute(result: Int) {
            activity.callErFinishListen.onfinish(SimpleCalErJsInteration.CALC)
        }
    }

    /** Zone 35: the unary volume of one tree from the species' model, then the binary step. */
    class CalcYiAsyncTask(private val tree: SimplePlotTree, private val activity: SimpleAccumulateActivity) : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg params: Void?): String {
            // A species with no model, or an error result, counts as a per-tree volume of 0.0.
            val result = CalcFactory.createYiYuanCalcModel(tree.SPECIES)
                ?.execute(YiYuanParams(tree.SPECIES, FormatUtil.convertStringToDouble(tree.DBH)))
            val single = CalResultUtils.getXuJiValue(if (result == null || result.isError) 0.0 else result.value)
            // The stored unary volume is the per-tree value times TREES. For example, a per-tree
            // value parsed as 0.12 with TREES 3 stores getXuJiValue(0.36).
            tree.VOL_UNARY = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(single) * tree.TREES)
            tree.IS_MODIFIED = "1"
            tree.UPDATE_TIME = DateFormatter.getNowTimestamp()
            DBManager.getInstance().simplePlotTreeDao.update(tree)
            // The per-tree value, not the row total, is what reaches callYiFinishListen.
            return single
        }

        override fun onPostExecute(result: String) {
            activity.callYiFinishListen.onfinish(result)
        }
    }

    /** The record's totals from its stored trees (saved with the record), then shown in the head. */
    class CalcTotalAsyncTask(
        private val trees: MutableList<SimplePlotTree>?,
        private val record: SimplePlotRecord?,
        private val activity: SimpleAccumulateActivity
    ) : AsyncTask<Void, Void, Map<String, String>?>() {
        override fun doInBackground(vararg params: Void?): Map<String, String>? {
            // Missing trees or a missing record yield null, and the head is then left unchanged.
            if (trees == null || record == null) return null
            // The zone code picks the calculator: "35" uses the FuJian rules, and every other code
            // uses the LiaoNing rules.
            return if (AreaUtils.getZQCode() == "35") {
                CalResultUtilsFuJian.calJieGuoResultSimple(trees, record, true, false)
            } else {
                CalResultUtilsLiaoNing.calJieGuoResultSimple(trees, record, true, false)
            }
        }

        override fun onPostExecute(result: Map<String, String>?) {
            // A result that arrives after the activity has started finishing is dropped.
            if (result == null || activity.isFinishing) return
            activity.bean = record
            // An empty formatted total shows "-". The tree count below shows TREES minus one, so a
            // record with TREES 4 shows 3, and TREES 1 shows "-".
            val xuJi = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(result["TOTAL_XUJI"]))
            activity.binding.historyContentXjValueTv.text = if (xuJi.isNullOrEmpty()) "-" else xuJi
            // The blank entry row counts one tree, as in the history list.
            activity.binding.historyContentMjValueTv.text = if (record!!.TREES > 1) (record.TREES - 1).toString() else "-"
            // Carbon is read from the record object after the background calculation, not from the
            // result map.
            activity.binding.historyContentCarbonValueTv.text = if (record.CARBON_STORAGE.isNullOrEmpty()) "-" else record.CARBON_STORAGE
        }
    }
}
