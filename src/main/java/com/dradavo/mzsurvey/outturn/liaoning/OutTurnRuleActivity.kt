/*
 * Computes and shows the timber out-turn (出材) for one sub-compartment, using a WebView page whose
 * JavaScript does the arithmetic. onCreate loads that page, and initData reads the database only
 * once the page has finished loading. With the needInsert extra and ZQCODE "22", initData rebuilds
 * the out-turn rows from the surveyed plot trees one tree at a time, and each callback from
 * erJsInteration moves insertIndex on to the next tree until calAllOutTurn is requested. The
 * screen shows three lists: the plots, the out-turn rows of currentPlot, and the totals from
 * initResultData. The progress dialog opened in initView is closed by initResultData.
 */
package com.dradavo.mzsurvey.outturn.liaoning

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager

import app.util3.DateFormatter

import com.dradavo.mzsurvey.accumulation.bean.OutTurnResultBean
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.accumulation.treeheight.PlotNameAdapter
import com.dradavo.mzsurvey.accumulation.utils.dataIsValid
import com.dradavo.mzsurvey.accumulation.utils.volIsValid
import com.dradavo.mzsurvey.accumulation.view.RecyclerItemDecoration
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.interfaces.CallFinishListenWithOutTurn
import com.dradavo.mzsurvey.base.interfaces.NewCallFinishListen
import com.dradavo.mzsurvey.base.jsinteration.CalOutTurnJsInteration
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.WrapContentLinearLayoutManager
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.view.ProgressDialog
import com.dradavo.mzsurvey.canopy.util.dp2px
import com.dradavo.mzsurvey.databinding.ActivityOutturnRuleBinding

import com.google.gson.Gson

import java.util.UUID

/**
 * Every database query here is keyed by the sub-compartment id that onCreate reads from the "id"
 * extra.
 */
class OutTurnRuleActivity : BaseActivity() {
    /**
     * The binding is lazy, so its first access in onCreate inflates the layout before
     * setContentView uses binding.root.
     */
    private val binding: ActivityOutturnRuleBinding by lazy {
        ActivityOutturnRuleBinding.inflate(
            layoutInflater
        )
    }

    // 样地名称适配器
    private var plotNameAdapter: PlotNameAdapter = PlotNameAdapter(this, ArrayList())
    /**
     * Holds the out-turn rows of the selected plot; ruleDataItemClickCheck and onClickMenuItem
     * read and change its dataList directly.
     */
    private var outTurnItemAdapter: OutTurnItemAdapter = OutTurnItemAdapter(this, ArrayList())
    /**
     * Filled only by initResultData, with the sub-compartment row first and, for method "1", one
     * row per plot after it.
     */
    private var outTurnResultAdapter: OutTurnResultAdapter = OutTurnResultAdapter(this, ArrayList())

    /**
     * Starts as an empty string, but onCreate replaces it with the "id" extra, which is null when
     * the extra is missing.
     */
    private var id: String? = ""
    /**
     * Created on the first showProgressDialog call; until then closeProgressDialog does nothing.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * The plot whose rows are listed. initData sets it to the first plot and plot taps change it;
     * while it is null, the completion listener below refreshes nothing.
     */
    private var currentPlot: SubCompartmentPlot? = null
    /**
     * Handed to erJsInteration as its second listener. When called, it reloads the current plot's
     * rows and the totals, and that initResultData call is what closes the progress dialog.
     */
    private val callErFinishListen = NewCallFinishListen { action: String?, id: String? ->
        //计算完成
        Log.i("TAG", "id = $id")
        // The work touches adapters and views, so it is posted to the UI thread instead of running
        // on whichever thread delivers the callback.
        runOnUiThread {
            currentPlot?.let {
                initTreeData(it.getPLOT_ID())
                initResultData()
            }
        }
        false
    }

    /**
     * Public entry point that sends one out-turn row to the page's JavaScript through AreaUtils.
     * It is posted to the UI thread because WebView methods must be called on the thread that owns
     * the view.
     */
    fun calc(bean: OutTurnPlotTree) {
        runOnUiThread {
            AreaUtils.calOutTurnByJs(bean, binding.calWebView, erJsInteration)

        }
    }

    /**
     * Position in allXujiData of the tree whose callback is awaited; initData resets it to 0
     * before the chain starts.
     */
    private var insertIndex = 0
    /**
     * Rewrites one tree's rows by assortment. The row passed in always becomes LOG_ASSORTMENT "1",
     * and rows with "2" and "3" that share its XJJC_MZGUID are added or deleted so that
     * finishAction "1", "2" or "3" leaves that many assortments. Example: "3" with no existing
     * siblings stores the "1" row and inserts new "2" and "3" copies.
     */
    private val callFinishListen = CallFinishListenWithOutTurn { finishAction, outPlotTree ->
        Log.i("TAG", "finishAction = $finishAction")
        // A null finishAction changes nothing in the database but still advances the chain below.
        if (finishAction != null) {
            when (finishAction) {
                "0" -> {
                    // "0" deletes the row, so the tree keeps no out-turn row from this result.
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao()
                        .delete(outPlotTree)
                }

                "1" -> {
                    outPlotTree.setLOG_ASSORTMENT("1")
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao().updateOrInsert(outPlotTree)
                    // These type lookups and deletes clear the "2" and "3" rows left by an earlier
                    // result, since "1" keeps only one assortment.
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao().getOutTurnPlotTreeByType(
                            outPlotTree.getXJJC_MZGUID(),
                            "2"
                        )?.let {
                            DBManager.getInstance()
                                .getOutTurnPlotTreeDao()
                                .delete(it)
                        }
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao().getOutTurnPlotTreeByType(
                            outPlotTree.getXJJC_MZGUID(),
                            "3"
                        )?.let {
                            DBManager.getInstance()
                                .getOutTurnPlotTreeDao()
                                .delete(it)
                        }
                }

                "2" -> {
                    outPlotTree.setLOG_ASSORTMENT("1")
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao().updateOrInsert(outPlotTree)
                    // A JSON round trip through Gson gives a separate object, so changing the
                    // copy's fields leaves outPlotTree as stored.
                    val converter = Gson()
                    val treeCopy = converter.fromJson(converter.toJson(outPlotTree), OutTurnPlotTree::class.java)
                    // A fresh MZGUID and a zeroed PK_UID stop the copy from sharing the source
                    // row's keys.
                    treeCopy.setMZGUID(UUID.randomUUID().toString())
                    treeCopy.setPK_UID(0)
                    treeCopy.setLOG_ASSORTMENT("2")
                    // An existing "2" row is kept as it is rather than inserted a second time.
                    if (DBManager.getInstance()
                            .getOutTurnPlotTreeDao().getOutTurnPlotTreeByType(
                                outPlotTree.getXJJC_MZGUID(),
                                "2"
                            ) == null
                    ) {
                        DBManager.getInstance()
                            .getOutTurnPlotTreeDao().updateOrInsert(treeCopy)
                    }
                    // A "3" row left from an earlier result is dropped, since "2" allows only two
                    // assortments.
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao().getOutTurnPlotTreeByType(
                            outPlotTree.getXJJC_MZGUID(),
                            "3"
                        )?.let {
                            DBManager.getInstance()
                                .getOutTurnPlotTreeDao()
                                .delete(it)
                        }
                }

                "3" -> {
                    outPlotTree.setLOG_ASSORTMENT("1")
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao().updateOrInsert(outPlotTree)
                    val converter = Gson()
                    val treeCopy = converter.fromJson(converter.toJson(outPlotTree), OutTurnPlotTree::class.java)
                    treeCopy.setMZGUID(UUID.randomUUID().toString())
                    treeCopy.setLOG_ASSORTMENT("2")
                    treeCopy.setPK_UID(0)
                    if (DBManager.getInstance()
                            .getOutTurnPlotTreeDao().getOutTurnPlotTreeByType(
                                outPlotTree.getXJJC_MZGUID(),
                                "2"
                            ) == null
                    ) {
                        DBManager.getInstance()
                            .getOutTurnPlotTreeDao().updateOrInsert(treeCopy)
                    }
                    // The same copy object is reused for the "3" row, so its MZGUID, assortment
                    // and PK_UID are all set again before the second insert.
                    treeCopy.setMZGUID(UUID.randomUUID().toString())
                    treeCopy.setLOG_ASSORTMENT("3")
                    treeCopy.setPK_UID(0)
                    if (DBManager.getInstance()
                            .getOutTurnPlotTreeDao().getOutTurnPlotTreeByType(
                                outPlotTree.getXJJC_MZGUID(),
                                "3"
                            ) == null
                    ) {
                        DBManager.getInstance()
                            .getOutTurnPlotTreeDao().updateOrInsert(treeCopy)
                    }
                }
            }
        }
        // insertIndex counts callbacks, so the queue moves on only when this listener runs once
        // for each tree sent. With three queued trees, the third callback makes insertIndex 3 and
        // requests the whole-plot calculation instead of another insert.
        runOnUiThread {
            if (++insertIndex == allXujiData.size) {
                currentPlot?.let {
                    initTreeData(it.getPLOT_ID())
                }
                // The rows are reloaded first so the list shows the new assortments, then the
                // calculation over the sub-compartment and current plot is requested.
                erJsInteration.calAllOutTurn(id, currentPlot?.getPLOT_ID(), binding.calWebView)
            } else {
                // Sends the next merged tree.
                insertOutTurnData(allXujiData[insertIndex])
            }
        }
        false
    }

    /**
     * Both listeners go to this one object, which initWebView also exposes to the page as
     * "calOut3".
     */
    private var erJsInteration: CalOutTurnJsInteration =
        CalOutTurnJsInteration(callFinishListen, callErFinishListen)

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.calWebView.settings.javaScriptEnabled = true
        binding.calWebView.webChromeClient = object : WebChromeClient() {

        }
        // shouldOverrideUrlLoading keeps any navigation inside this WebView.
        binding.calWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                return true
            }

            // Data loading starts here rather than in onCreate, so calculations are sent only
            // after the page and its script have loaded.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                initData()
            }
        }
        binding.calWebView.webChromeClient = object : WebChromeClient() {}

        // The interface is added before loadUrl so the page can reach it as soon as it runs.
        binding.calWebView.addJavascriptInterface(
            erJsInteration,
            "calOut3"
        )
        binding.calWebView.loadUrl("file:///android_asset/caljavascript.html")
    }

    /**
     * Merged source trees queued for the bulk insert; callFinishListen walks through them with
     * insertIndex.
     */
    private var allXujiData: MutableList<SubCompartmentPlotTree> = mutableListOf()

    /**
     * Either rebuilds every out-turn row or just computes the totals, then always loads the plot
     * list and selects the first plot.
     */
    private fun initData() {
        val subCompartment =
            DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id)
        // 是否需要一次性自动生成所有数据
        val needInsert = intent.getBooleanExtra("needInsert", false)
        // The rebuild needs needInsert, a loaded sub-compartment and ZQCODE "22"; any other case
        // goes straight to the totals.
        if (needInsert && subCompartment != null && subCompartment.getZQCODE() == "22") {
            subCompartment.getSUBCOMPARTMENT_ID()?.let { subCompartmentId ->
                DBManager.getInstance().getOutTurnPlotTreeDao()
                    .deleteBySubId(subCompartmentId)
                // The existing rows are deleted and the queue reset first, so opening the screen
                // again does not add duplicates.
                allXujiData.clear()
                insertIndex = 0
                val list = mutableListOf<SubCompartmentPlotTree>()
                DBManager.getInstance()
                    .getSubCompartmentPlotDao()
                    .getPlotTrees(id)?.forEach {
                        val plotTreesForSubCompartment =
                            DBManager.getInstance()
                                .getSubCompartmentPlotTreeDao()
                                .getPlotTreesByPlotID(it.getPLOT_ID())
                        list.addAll(plotTreesForSubCompartment)
                    }
                // 将没有胸径、采伐株数为0或者胸径为-1的数据删除
                list.removeIf {
                    // isNullOrEmpty is checked before the "-1" comparison, so a row with an empty
                    // DBH or zero CUT_TREES never reaches the calculation.
                    it.getDBH().isNullOrEmpty() || it.getCUT_TREES() == 0 || it.getDBH() == "-1"
                }
                // 将样地、树种、胸径都相同的数据合并
                val groupedDataMap = list.groupBy {
                    // Kotlin's groupBy keeps first-seen order, so the queue follows the database
                    // order of each group's first tree.
                    Triple(it.getPLOT_ID(), it.getSPECIES(), it.getDBH())
                }
                groupedDataMap.entries.forEach { entry ->
                    val group = entry.value
                    if (group.size > 1) {
                        // The sums are written into the group's first entity, which is then
                        // queued. For example, two rows with CUT_TREES 2 and 3 for the same plot,
                        // species and DBH become one row with 5.
                        group[0].setSAVE_TREES(group.sumOf { it.getSAVE_TREES() })
                        group[0].setCUT_TREES(group.sumOf { it.getCUT_TREES() })
                    }
                    allXujiData.add(group[0])
                }
                // With nothing to insert, the totals are shown at once, which also closes the
                // progress dialog.
                if (allXujiData.isNotEmpty()) {
                    insertOutTurnData(allXujiData[0])
                } else {
                    initResultData()
                }
            }
            // Set whenever the rebuild branch runs, even if the queue is empty.
            outTurnItemAdapter.setIsJiLin(true)
        } else {
            initResultData()
        }

        // Runs on both branches, possibly while the bulk chain is still running, so the first plot
        // appears at once and the callbacks refresh it again.
        val plotTrees = DBManager.getInstance()
            .getSubCompartmentPlotDao()
            .getPlotTrees(subCompartment?.getSUBCOMPARTMENT_ID())
        if (plotTrees.isNotEmpty()) {
            // The first plot is marked clicked and becomes currentPlot, which gives the listeners
            // above a plot to refresh.
            plotTrees[0].setClicked(true)
            currentPlot = plotTrees[0]
            initTreeData(plotTrees[0].getPLOT_ID())
        }
        plotNameAdapter.data = plotTrees
        plotNameAdapter.notifyDataSetChanged()
    }

    /**
     * Builds or updates the assortment "1" row for one source tree and hands it to erJsInteration
     * together with a freshly read sub-compartment record.
     */
    fun insertOutTurnData(bean: SubCompartmentPlotTree) {
        // Returns without sending anything only when DBH is empty and getAllTress() is 0.
        if (TextUtils.isEmpty(bean.getDBH()) && bean.getAllTress() == 0) {
            return
        }

        // Rows are matched to the source tree through XJJC_MZGUID within the same plot.
        val outTurnPlotTreeList = DBManager.getInstance()
            .getOutTurnPlotTreeDao()
            .getDataBySubAndPlotID(id, bean.getPLOT_ID()).filter {
                it.XJJC_MZGUID == bean.getMZGUID()
            }
        val outTurnPlotTree: OutTurnPlotTree? =
            when (outTurnPlotTreeList.isNotEmpty()) {
                true -> {
                    // map is used only for its side effect: every existing row of the tree,
                    // whatever its assortment, gets the new DBH, count and species and is saved.
                    outTurnPlotTreeList.map {
                        it.DBH = bean.getDBH()
                        it.NUMBER = bean.getCUT_TREES()
                        it.SPECIES = bean.getSPECIES()
                        it.SPECIES_NAME = bean.getSPECIES_NAME()
                        DBManager.getInstance().getOutTurnPlotTreeDao().updateOrInsert(it)
                    }
                    // Null if no row of the tree has assortment "1"; that null is still passed on
                    // below.
                    outTurnPlotTreeList.find {
                        it.LOG_ASSORTMENT == "1"
                    }
                }

                false -> {
                    val addData = OutTurnPlotTree()
                    addData.MZGUID = UUID.randomUUID().toString()
                    addData.XJJC_MZGUID = bean.getMZGUID() // 巡检小计guid
                    addData.SUBCOMPARTMENT_ID = id
                    addData.PLOT_ID = bean.getPLOT_ID()
                    addData.NUMBER = bean.getCUT_TREES()
                    addData.LOG_ASSORTMENT = "1"
                    addData.SPECIES = bean.getSPECIES()
                    addData.SPECIES_NAME = bean.getSPECIES_NAME()
                    addData.DBH = bean.getDBH()
                    addData.CREATE_TIME = DateFormatter.getNowTimestamp()
                    addData.USER_ID = bean.getUSER_ID()
                    // The row is read back by MZGUID after saving, so the object sent on is the
                    // stored version.
                    DBManager.getInstance().getOutTurnPlotTreeDao().updateOrInsert(addData)
                    DBManager.getInstance()
                        .getOutTurnPlotTreeDao()
                        .getOutTurnPlotTreeById(addData.MZGUID)
                }
            }

        val dbSubCompartment =
            DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id)

        erJsInteration.calcOutTurnType(dbSubCompartment, outTurnPlotTree, binding.calWebView)

    }

    /**
     * Connects plot taps to reloading the row list, and row taps to clearing the selection of
     * every other row.
     */
    private fun initListener() {
        plotNameAdapter.setOnClickListener(object : PlotNameAdapter.OnClickListener {
            override fun onClick(position: Int, it: SubCompartmentPlot) {
                // Refreshes the plot list before switching currentPlot and reloading its rows.
                plotNameAdapter.notifyDataSetChanged()
                currentPlot = it
                initTreeData(it.getPLOT_ID())

            }
        })
        outTurnItemAdapter.setOnClickListener { index ->
            outTurnItemAdapter.dataList.forEachIndexed { i, bean ->
                if (index != i) {
                    // Only rows other than the tapped one are cleared and notified; the tapped
                    // row's own state is left to the adapter.
                    bean.setSelect(false)
                    outTurnItemAdapter.notifyItemChanged(i)
                }
            }

        }
    }

    /**
     * Builds the summary table from the database and then closes the progress dialog.
     * OUTTURN_METHOD "0" gives a single sub-compartment row, and "1" gives that row first followed
     * by one row per plot. Any other value, or a missing sub-compartment, leaves the table empty.
     */
    private fun initResultData() {
        val subCompartment =
            DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id)
        val plotTrees = DBManager.getInstance()
            .getSubCompartmentPlotDao()
            .getPlotTrees(id)
        val dataList = ArrayList<OutTurnResultBean>()
        subCompartment?.apply sub@{
            if (this.getOUTTURN_METHOD() == "0") {
                // Method "0" compares the summed VOL of every out-turn row in the sub-compartment
                // with its CUT_VOL.
                val findAllPlotTreesBySubID =
                    DBManager.getInstance().getOutTurnPlotTreeDao().getAllPlotTreesBySubID(id)
                var chuCai = 0.0
                findAllPlotTreesBySubID.forEach {
                    chuCai += it.getVOL()
                }
                OutTurnResultBean("小班").apply {
                    cfXJ = FormatUtil.convertStringToDouble(this@sub.getCUT_VOL())
                    chucai = chuCai
                    // The rate is a percentage: chucai 6 against cfXJ 8 gives 75. A cfXJ of 0
                    // yields Infinity or NaN in Double arithmetic rather than an exception.
                    chucailv = chucai / this.cfXJ * 100
                    dataList.add(this)
                }
            } else if (this.getOUTTURN_METHOD() == "1") {
                var subChuCai = 0.0
                // With no plots, the sub-compartment out-turn is 0.0.
                val subCompartmentChuCai = if (plotTrees.isNotEmpty()) {
                    plotTrees.forEach {
                        var chuCai = 0.0
                        val plotTreesForSubCompartment = DBManager.getInstance()
                            .getSubCompartmentPlotTreeDao()
                            .getPlotTreesByPlotID(it.getPLOT_ID())
                        // Trees without a DBH, with a volume that volIsValid rejects, or with DBH
                        // "-1" are left out of the plot's expected volume.
                        plotTreesForSubCompartment.removeIf {
                            if (!TextUtils.isEmpty(it.getDBH())) {
                                val vol = it.getVol()
                                !volIsValid(vol) || it.getDBH() == "-1"
                            } else {
                                true
                            }
                        }
                        plotTreesForSubCompartment.forEach {
                            // Each tree's volume is scaled by its cut share: a volume of 2.4 with
                            // 3 cut out of 6 adds 1.2.
                            chuCai += FormatUtil.convertStringToDouble(it.getVol()) * it.getCUT_TREES() / it.getAllTress()
                        }
                        // trueChuCai sums the out-turn volumes stored for this plot.
                        val data = DBManager.getInstance().getOutTurnPlotTreeDao()
                            .getDataBySubAndPlotID(id, it.getPLOT_ID())
                        var trueChuCai = 0.0
                        data.forEach {
                            trueChuCai += it.getVOL()
                        }
                        // The plot's out-turn is divided by its area and then multiplied by 15 for
                        // 亩, by 10000 for 平方米, or left as is for any other unit. For example, 3
                        // over an area of 0.5 in 亩 gives 90.
                        val unit = it.getAREA_UNIT()
                        val plotArea = FormatUtil.convertStringToDouble(it.getPLOT_AREA())
                        if ("亩" == unit) {
                            subChuCai += trueChuCai / plotArea * 15
                        } else if ("平方米" == unit) {
                            // 1公顷等于10000平方米
                            subChuCai += trueChuCai / plotArea * 10000
                        } else {
                            subChuCai += trueChuCai / plotArea * 1
                        }
                        // Each plot row compares the plot's stored out-turn with its expected
                        // volume from the cut shares.
                        OutTurnResultBean(it.PLOT_NAME).apply {
                            this.cfXJ = chuCai
                            this.chucai = trueChuCai
                            this.chucailv = this.chucai / this.cfXJ * 100
                            dataList.add(this)
                        }
                    }
                    // The scaled plot values are averaged over the plots and multiplied by the
                    // sub-compartment area, converted by the same units. For example, plot values
                    // 80 and 100 average 90, and a TOTAL_AREA of 30 in 亩 gives 90 × 2 = 180.
                    subChuCai / plotTrees.size * if ("亩" == this.getAREA_UNIT()) {
                        FormatUtil.convertStringToDouble(this.TOTAL_AREA) / 15
                    } else if ("平方米" == this.getAREA_UNIT()) {
                        FormatUtil.convertStringToDouble(this.TOTAL_AREA) / 10000
                    } else {
                        FormatUtil.convertStringToDouble(this.TOTAL_AREA)
                    }
                } else {
                    0.0
                }
                // Inserted at index 0 so the sub-compartment row sits above the per-plot rows
                // added in the loop.
                dataList.add(0, OutTurnResultBean("小班").apply {
                    cfXJ = FormatUtil.convertStringToDouble(this@sub.getCUT_VOL())
                    chucai = subCompartmentChuCai
                    chucailv = chucai / cfXJ * 100
                })
            }
        }
        outTurnResultAdapter.setData(dataList)
        // Every path through initResultData ends here, so this call is what dismisses the dialog
        // shown by initView.
        closeProgressDialog()
    }

    /**
     * The order matters: initView attaches the adapters and shows the dialog before initWebView
     * loads the page whose completion calls initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Read before initWebView, since everything triggered by the page load queries by id.
        id = intent.getStringExtra("id")
        initTitle()
        initView()
        initWebView()
        initListener()
        // A species dialog the fragment manager built again after a rotation or a restore has
        // lost its listener, which is bound to its row, so it is closed rather than seeming to
        // choose.
        supportFragmentManager.fragments.filterIsInstance<TreeNameSelectDialog>().forEach { it.dismiss() }
    }

    private fun initView() {
        // Three columns, matching the span of 3 given to the item decoration.
        binding.rcvTreeName.layoutManager = GridLayoutManager(this, 3)
        binding.rcvTreeName.addItemDecoration(
            RecyclerItemDecoration(
                dp2px(this, 5f),
                dp2px(this, 5f),
                3
            )
        )
        binding.rcvTreeName.adapter = plotNameAdapter
        binding.rcvTreeName.isVerticalScrollBarEnabled = true

        binding.rcvRuleData.layoutManager = WrapContentLinearLayoutManager(this)
        binding.rcvRuleData.adapter = outTurnItemAdapter

        binding.rcvTestData.layoutManager = WrapContentLinearLayoutManager(this)
        binding.rcvTestData.adapter = outTurnResultAdapter

        // Stays open until initResultData runs, which in the bulk path may come after the whole
        // chain.
        showProgressDialog()
    }

    /**
     * Called with a tapped row index. When that index is the last row and the row has a DBH, a
     * blank row for currentPlot is appended and the view scrolls toward the results.
     */
    fun ruleDataItemClickCheck(index: Int) {
        runOnUiThread {
            if (index == outTurnItemAdapter.dataList.size - 1) {
                if (!outTurnItemAdapter.dataList[outTurnItemAdapter.dataList.size - 1].getDBH()
                        .isNullOrEmpty()
                ) {
                    binding.llEmpty.visibility = View.GONE
                    if (outTurnItemAdapter.dataList.isNotEmpty()) {
                        val lastItem =
                            outTurnItemAdapter.dataList[outTurnItemAdapter.dataList.size - 1]
                        val dbh = lastItem.getDBH()
                        if (dbh?.isEmpty() == true) {
                            return@runOnUiThread
                        }
                    }
                    // The new row has no DBH, species or assortment, so onClickMenuItem treats it
                    // as incomplete.
                    val outTurnPlotTree = OutTurnPlotTree()
                    outTurnPlotTree.MZGUID = UUID.randomUUID().toString()
                    outTurnPlotTree.SUBCOMPARTMENT_ID = id
                    outTurnPlotTree.PLOT_ID = currentPlot?.getPLOT_ID()
                    outTurnPlotTree.SPECIES = ""
                    outTurnPlotTree.SPECIES_NAME = ""
                    outTurnPlotTree.CREATE_TIME = DateFormatter.getNowTimestamp()
                    outTurnPlotTree.IS_DELETED = "0"
                    outTurnPlotTree.IS_MODIFIED = "1"
                    outTurnPlotTree.USER_ID = MzSurveyInitManager.getUserId().toInt()
                    outTurnItemAdapter.addData(outTurnPlotTree)
                    // Posted so the scroll uses positions from a later layout pass. A tvTestDesc
                    // top of 1200 scrolls to 400, and a top of 600 scrolls to 600.
                    binding.nsvScroll.post {
                        binding.nsvScroll.scrollTo(
                            0,
                            if (binding.tvTestDesc.top > 800) binding.tvTestDesc.top - 800 else binding.tvTestDesc.top
                        )
                    }
                }

            }
        }

    }

    /**
     * Uses the toolbar as the action bar with an empty built-in title and centres the custom title
     * view.
     */
    private fun initTitle() {
        binding.toolbar.setTitle("")
        this.setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (binding.tvTitle.getLayoutParams() as Toolbar.LayoutParams).gravity =
            Gravity.CENTER
        binding.tvTitle.setText("出材计算")
    }

    /**
     * Loads the plot's out-turn rows and reorders them so that rows from the same source tree sit
     * together, in first-seen order: A1, B1, A2 becomes A1, A2, B1.
     */
    private fun initTreeData(plotId: String) {
        var data = DBManager.getInstance()
            .getOutTurnPlotTreeDao()
            .getDataBySubAndPlotID(id, plotId)
        val tempList: MutableList<OutTurnPlotTree> = mutableListOf()
        // Null or empty data shows the empty view and gives the adapter a new empty list.
        val isNotEmpty = !data.isNullOrEmpty()
        if (isNotEmpty) {
            // The grouping is taken before clear, so the same list object is refilled in the new
            // order.
            val groupBy = data!!.groupBy { it.XJJC_MZGUID }
            data.clear()
            groupBy.forEach {
                data.addAll(it.value)
            }
            binding.llEmpty.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.VISIBLE
        }
        if (!isNotEmpty) {
            data = tempList
        }
        outTurnItemAdapter.setData(data)
    }

    /**
     * Ignores the index and closes the activity.
     */
    private fun showConfirmDialog(index: Int) {
        finish()
    }

    /**
     * Handles the toolbar home button; other items go straight to the base class.
     */
    override fun onClickMenuItem(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (outTurnItemAdapter.dataList.isEmpty()) {
                return super.onClickMenuItem(item)
            }
            // A last row that dataIsValid accepts is removed from the list before the checks run.
            if (dataIsValid(outTurnItemAdapter.dataList[outTurnItemAdapter.dataList.size - 1])) {
                outTurnItemAdapter.dataList
                    .removeAt(outTurnItemAdapter.dataList.size - 1)
            }
            // The first row missing a DBH, species, assortment or length, or with NUMBER 0, makes
            // showConfirmDialog close the activity, and the event is reported as handled.
            // Otherwise the base class handles it.
            outTurnItemAdapter.dataList.forEachIndexed { index, item ->
                if (item.getDBH().isNullOrEmpty()) {
                    showConfirmDialog(index)
                    return true
                }
                if (item.getSPECIES().isNullOrEmpty()) {
                    showConfirmDialog(index)
                    return true
                }
                if (item.getLOG_ASSORTMENT().isNullOrEmpty()) {
                    showConfirmDialog(index)
                    return true
                }
                if (item.getLENGTH().isNullOrEmpty()) {
                    showConfirmDialog(index)
                    return true
                }
                if (item.getNUMBER() == 0) {
                    showConfirmDialog(index)
                    return true
                }
            }
            return super.onClickMenuItem(item)
        } else {
            return super.onClickMenuItem(item)

        }

    }

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    private fun showProgressDialog() {
        if (!this::progressDialog.isInitialized) {
            progressDialog = ProgressDialog(this)
        }
        progressDialog.show()
    }

    private fun closeProgressDialog() {
        if (this::progressDialog.isInitialized) {
            // Dismissal is delayed 500 ms on the main looper, so the dialog stays up briefly after
            // the summary is set.
            Handler(Looper.getMainLooper()).postDelayed({
                progressDialog.dismiss()
            }, 500)
        }
    }

}
