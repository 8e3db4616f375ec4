/*
 * Screen for entering the tree rows of one plot, grouped by species: a grid of species chips lists
 * only the species that already have rows in the plot, and the list below shows and edits the rows
 * of the selected chip. Rows are read from and written to the database through DBManager, and
 * onResume reloads both the chips and the rows each time the screen returns. Choosing a species
 * with no rows first seeds blank or diameter-class rows, depending on the plot's type. Volumes are
 * computed by native tasks or by JavaScript in a WebView: a one-element result starts the
 * two-element calculation, and each result reloads the list and writes values into the holder of
 * the last clicked row. Leaving the screen runs the summary of the subcompartment's plot records.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.CutDetailDialog
import com.dradavo.mzsurvey.accumulation.dialog.TreeDeleteDialog
import com.dradavo.mzsurvey.accumulation.scope.ScopeDialog
import com.dradavo.mzsurvey.accumulation.scope.ScopeResultManager
import com.dradavo.mzsurvey.accumulation.scope.ScopeXiongJingShuGaoBean
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByAverage
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByCurve
import com.dradavo.mzsurvey.accumulation.utils.getDbhType
import com.dradavo.mzsurvey.accumulation.utils.getSubCompartmentHeightType
import com.dradavo.mzsurvey.accumulation.view.RecyclerItemDecoration
import com.dradavo.mzsurvey.accumulation.treeheight.HeightCurveActivity
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen
import com.dradavo.mzsurvey.base.jsinteration.CalErJsInteration
import com.dradavo.mzsurvey.base.jsinteration.CalYiJsInteration
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.SpeciesManager
import com.dradavo.mzsurvey.base.manager.UpdateManager
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.ActivityRuleBinding

import app.util3.DateFormatter
import app.util3.ToastUtils

import java.util.UUID

import dialog.DialogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RuleActivity : BaseActivity() {
    /**
     * The binding is inflated lazily on first use, which is setContentView in onCreate, so every
     * view access relies on onCreate having run.
     */
    private val binding: ActivityRuleBinding by lazy { ActivityRuleBinding.inflate(layoutInflater) }
    private val treeNameAdapter: TreeNameAdapter by lazy { TreeNameAdapter(this@RuleActivity, mutableListOf()) }
    internal val ruleAdapter: RuleDataAdapter by lazy { RuleDataAdapter(this@RuleActivity, mutableListOf()) }
    /**
     * Index in ruleAdapter.dataList of the selected row. It is -1 after clearData, which makes the
     * next row click be adopted without deselecting any earlier row.
     */
    internal var currentRulePosition = 0
    /**
     * Holder of the most recently clicked row. changeData writes its computed values into this
     * holder's views, whichever row the data it is given comes from.
     */
    private var holder: RuleDataAdapter.ItemViewHolder? = null
    /**
     * Index of the selected chip in treeNameAdapter.data. initData filters rows by this index, not
     * by currentClickTree; -1 means no chip is selected.
     */
    private var currentTreeNamePosition = -1
    /**
     * Starts as an empty Species, so initTreeNameData falls back to the first chip until a species
     * has been chosen.
     */
    private var currentClickTree: Species = Species()
    /**
     * Plot id from the launching intent's "id" extra; null when the extra is absent. Most DAO
     * queries here take it unchanged.
     */
    internal val id by lazy {
        intent.getStringExtra("id")
    }
    /**
     * Lazy is needed: properties initialize in declaration order, and callErFinishListen is
     * declared further down. An eager initializer here would pass a listener that has not been set
     * yet. The first access comes from initWebView, after construction has finished.
     */
    private val erJsInteration: CalErJsInteration by lazy {
        CalErJsInteration(callErFinishListen)
    }
    private val yiJsInteration: CalYiJsInteration by lazy {
        CalYiJsInteration(callYiFinishListen)
    }

    /**
     * Every row of the plot, of all species. It is refreshed by initTreeNameData and initData, and
     * the two calculate buttons check it for emptiness.
     */
    private var ruleData = mutableListOf<SubCompartmentPlotTree>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Registration is paired with the unregister in onDestroy, and the only subscriber in this
        // class is onEventMainThread.
        EventBus.getDefault().register(this)
        binding.tvTitle.text = intent.getStringExtra("name")
        initView()
        initListener()
        initWebView()
        // A species (add or delete) dialog the fragment manager built again after a rotation or a
        // restore has lost its listener, which is bound to the species list, so it is closed
        // rather than seeming to add or delete the species.
        supportFragmentManager.fragments.filterIsInstance<TreeNameSelectDialog>().forEach { it.dismiss() }
        supportFragmentManager.fragments.filterIsInstance<TreeDeleteDialog>().forEach { it.dismiss() }
        val rootView = window.decorView.rootView
        //软键盘弹出时隐藏底部按钮
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val height = rootView.height
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // The bottom buttons are hidden once the visible frame loses more than 20% of the root
            // height. For example, with a 2000 px root and a 1400 px visible frame, 600 is more
            // than 400, so both buttons are hidden.
            if (height - (rect.bottom - rect.top) > height * 0.2) {
                binding.btnCalcData.visibility = View.GONE
                binding.btnCalcPercent.visibility = View.GONE
            } else {
                binding.btnCalcData.visibility = View.VISIBLE
                binding.btnCalcPercent.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rule, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so edits made in RuleSettingActivity or RuleResultActivity show up
        // on return. The chip list is rebuilt before initData, because initData reads the chip at
        // currentTreeNamePosition.
        initTreeNameData()
        initData(false)
        val plotTreesByPlotID = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
        // Plot type is resolved in order: getDbhType for the plot id, then the plot's dbH_RANGE
        // (empty gives "0", set gives "1"), then Utils.getCalMode() when no plot row is found.
        var dbhType: String? = id?.let { getDbhType(it) }
        if (TextUtils.isEmpty(dbhType)) {
            dbhType = plotTreesByPlotID?.let {
                if (TextUtils.isEmpty(it.dbH_RANGE)) {
                    "0"
                } else {
                    "1"
                }
            }
        }
        if (TextUtils.isEmpty(dbhType)) {
            dbhType = Utils.getCalMode()
        }
        // Each known type shows its subtitle and returns, so only an unknown value reaches the
        // line that hides the subtitle.
        when (dbhType) {
            "0" -> {
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvSubTitle.text = "胸径实测模式"
                return
            }
            "1" -> {
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvSubTitle.text = "径阶实测模式"
                return
            }
            "2" -> {
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvSubTitle.text = "胸径录入径阶计算模式"
                return
            }
        }
        binding.tvSubTitle.visibility = View.GONE
    }

    /**
     * 初始化用于计算的WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.calWebView.settings.javaScriptEnabled = true
        //调试版开启调试
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // The chrome and page clients are reused as nested classes of HeightCurveActivity.
        binding.calWebView.webChromeClient = HeightCurveActivity.CalWebChromeClient2()
        binding.calWebView.webViewClient = HeightCurveActivity.CalWebViewClient()
        // The page calls back through the names "calEr3" and "calYi3". Those objects forward
        // results to callErFinishListen and callYiFinishListen respectively.
        binding.calWebView.addJavascriptInterface(erJsInteration, "calEr3")
        binding.calWebView.addJavascriptInterface(yiJsInteration, "calYi3")
        binding.calWebView.loadUrl("file:///android_asset/caljavascript.html")
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Three species chips per row, spaced 5 dp apart in both directions.
        binding.rcvTreeName.layoutManager = GridLayoutManager(this, 3)
        binding.rcvTreeName.addItemDecoration(RecyclerItemDecoration(dp2px(this@RuleActivity, 5f), dp2px(this@RuleActivity, 5f), 3))


        binding.rcvTreeName.adapter = treeNameAdapter
        binding.rcvTreeName.isVerticalScrollBarEnabled = true

        binding.rcvRuleData.layoutManager = LinearLayoutManager(this)
        binding.rcvRuleData.adapter = ruleAdapter
        // With no item animator, the payload updates from notifyItemChanged redraw rows in place
        // without a change animation.
        binding.rcvRuleData.itemAnimator = null

        // The percent button is hidden only when the plot's subcompartment has SUVEY_TPYE "3". If
        // no subcompartment is found, the button keeps its layout visibility.
        var item = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
        var subCompartment: SubCompartment?
        item?.getSUBCOMPARTMENT_ID().also {
            subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(it)
        }
        if (subCompartment != null) {
            binding.btnCalcPercent.visibility = if (subCompartment!!.getSUVEY_TPYE() == "3") View.GONE else View.VISIBLE
        }
    }

    /**
     * 初始化定位树种和录入树木点击事件
     */
    private fun initListener() {
        // Opens the settings screen for the plot and the selected species. action_menu in
        // onClickMenuItem starts the same intent.
        binding.ivSetting.setOnClickListener {
            val intent = Intent(this@RuleActivity, RuleSettingActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("species", currentClickTree.species)
            intent.putExtra("name", currentClickTree.name)
            startActivity(intent)
        }
        binding.btnCalcPercent.setOnClickListener {
            // ruleData holds all species of the plot, so a single row of any species is enough to
            // open CutDetailDialog.
            if (ruleData.isNotEmpty()) {
                val plotTreesByPlotID = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(
                    id
                )
                val subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(plotTreesByPlotID?.getSUBCOMPARTMENT_ID())
                if (subCompartment != null) {
                    CutDetailDialog(subCompartment).show(supportFragmentManager, "")
                }
            } else {
                ToastUtils.showLongToast(this, "请先录入检尺数据")
            }
        }
        //计算按钮
        binding.btnCalcData.setOnClickListener {
            if (ruleData.isNotEmpty()) {
                // Starts UpdateManager before opening the result screen for this plot, which is
                // passed as "PLOT_ID".
                UpdateManager.getInstance().start(true, true)

                val intent = Intent(this@RuleActivity, RuleResultActivity::class.java)
                intent.putExtra("PLOT_ID", id)
                startActivity(intent)


            } else {
                ToastUtils.showLongToast(this, "请先录入检尺数据")
            }
        }
        //录入树木
        binding.btnAddData.setOnClickListener { v: View? ->
            binding.llEmpty.visibility = View.GONE
            // A new row is refused while the last row's dbh is an empty string. A null dbh does
            // not block the new row, because the safe call then yields null rather than true.
            if (ruleAdapter.getAdapterData().isNotEmpty()) {
                //如果最后一行没输入内容则return不再添加新行
                if ((ruleAdapter.getAdapterData()[ruleAdapter.getAdapterData().size - 1] as SubCompartmentPlotTree).dbh?.isEmpty() == true) {
                    return@setOnClickListener
                }
            }

            // New rows take the selected chip's species. DBH_TYPE is "2" only when the plot type
            // is "2" and "0" otherwise; it is left unset when id is null.
            var ruleDataNew: SubCompartmentPlotTree =
                SubCompartmentPlotTree()
            ruleDataNew.setMZGUID(UUID.randomUUID().toString())
            ruleDataNew.setPLOT_ID(id)
            ruleDataNew.setCREATE_TIME(DateFormatter.getNowTimestamp())
            ruleDataNew.setSPECIES(currentClickTree.species)
            ruleDataNew.setSPECIES_NAME(currentClickTree.name)
            ruleDataNew.setIS_DELETED("0")
            ruleDataNew.setIS_MODIFIED("1")

            id?.let {
                var dbhType = getDbhType(it)
                if (dbhType == "2") {
                    ruleDataNew.setDBH_TYPE(dbhType)
                } else {
                    ruleDataNew.setDBH_TYPE("0")
                }
            }
            // The user id must parse as an Int, otherwise Integer.parseInt throws
            // NumberFormatException.
            ruleDataNew.setUSER_ID(Integer.parseInt(MzSurveyInitManager.getUserId()))


            DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(ruleDataNew)


            // The row is read back by its MZGUID after the insert, so the adapter holds the stored
            // object rather than the local one.
            val plotTreesByMID = DBManager.getInstance().getSubCompartmentPlotTreeDao()
                .getPlotTreesByMZID(ruleDataNew.getMZGUID())
            ruleAdapter.addData(plotTreesByMID)
        }
        treeNameAdapter.setOnClickListener(object : TreeNameAdapter.OnClickListener {
            override fun onClick(currentPosition: Int, data: Species?) {
                // A chip with no species code clears the rows and hides the scope area. Row counts
                // on the chips are recomputed on either branch.
                if (data != null && data.species?.isNotEmpty() == true) {
                    currentClickTree = data
                    currentTreeNamePosition = currentPosition

                    // Seeding runs before the query, so a species with no rows is shown with its
                    // freshly inserted blank or diameter-class rows.
                    insertDataByTreeChanged(data)

                    val plotTreesByPlotIDAndSpecie = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotIDAndSpecie(id, currentClickTree.species)

                    // The column title follows the first row's DBH_TYPE: "1" shows 径阶, anything
                    // else 胸径. With no rows it follows Utils.getCalMode(). The subcompartment
                    // check below can still override it.
                    if (plotTreesByPlotIDAndSpecie.isNotEmpty()) {
                        binding.clHeadView.tvXiongJingTitle.text = if (plotTreesByPlotIDAndSpecie[0].getDBH_TYPE() == "1") "径阶" else "胸径"
                    } else {
                        binding.clHeadView.tvXiongJingTitle.text = if (Utils.getCalMode() == "1") "径阶" else "胸径"
                    }
                    //判断是否是特殊小班 特殊小斑显示伐根
                    var plot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
                    var smallClass = DBManager.getInstance().getSubCompartmentDao()
                        .getSubCompartmentByID(plot?.getSUBCOMPARTMENT_ID())
                    if (smallClass != null) {
                        if (smallClass.m_ID == "8DF7C33FBD5AAEF7F851A8BFCAEDB3F2") {
                            binding.clHeadView.tvXiongJingTitle.text = "伐根"
                        }
                    }
                    ruleAdapter.setData(plotTreesByPlotIDAndSpecie)
                    // A list that starts with a diameter-class row and has more than one row stays
                    // at the top. Any other list scrolls to its last row, so with 12
                    // diameter-class rows nothing scrolls.
                    if (!(ruleAdapter.dataList.size > 1 && (ruleAdapter.dataList[0] as SubCompartmentPlotTree).getDBH_TYPE() == "1")) {
                        binding.rcvRuleData.scrollToPosition(ruleAdapter.itemCount - 1)
                    }
                    binding.llEmpty.visibility = if (ruleAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    getScope(currentClickTree)
                } else {
                    ruleAdapter.clear()
                    binding.linearScope.visibility = View.GONE
                    binding.llEmpty.visibility = View.VISIBLE
                }
                recountTotalTree()
            }
        })

        ruleAdapter.setOnClickListener(object :
            RuleDataAdapter.OnClickListener {
            override fun onClick(holder: RuleDataAdapter.ItemViewHolder) {
                // The first click, or a click on the row already selected, only records the
                // position and holder.
                if (currentRulePosition == -1 || holder.bindingAdapterPosition == currentRulePosition) {
                    currentRulePosition = holder.bindingAdapterPosition
                    this@RuleActivity.holder = holder
                    return
                } else {
                    // Otherwise the stored copy of the previous row is loaded by its MZGUID and
                    // marked unselected, and its position is redrawn with payload "1". The clicked
                    // row then becomes current.
                    val ruleDateIndex = if (ruleAdapter.dataList.size > currentRulePosition) {
                        ruleAdapter.dataList[currentRulePosition] as SubCompartmentPlotTree
                    } else {
                        SubCompartmentPlotTree()
                    }
                    val plotTreesByMID = DBManager.getInstance().getSubCompartmentPlotTreeDao()
                        .getPlotTreesByMZID(ruleDateIndex.mzguid)
                    plotTreesByMID?.setSelect(false)
                    ruleAdapter.notifyItemChanged(
                        currentRulePosition,
                        "1"
                    )
                    currentRulePosition = holder.bindingAdapterPosition
                }


                this@RuleActivity.holder = holder
            }
        })


    }

    /**
     * 初始化树种定位
     */
    internal fun initTreeNameData() {

        // Chips are derived from the plot's rows. The species list is filtered to codes that occur
        // in ruleData, in order of first occurrence, and contains() keeps each species once. For
        // example, rows of A, B, A give chips [A, B].
        if (id != null) {
            ruleData = DBManager.getInstance().getSubCompartmentPlotTreeDao()
                .getPlotTreesByPlotID(id)
        }
        val data = SpeciesManager.getInstance().getAllSpeciesList(1)
        val list: MutableList<Species> = mutableListOf()
        ruleData.forEach { n ->
            data.forEach { i ->
                if (n.species == i.species && !list.contains(i)) {
                    list.add(i)
                }
            }
        }

        // When the earlier selection is still present, the first chip's flag is cleared and the
        // matching chip is marked. The loop does not run on an empty list, so list[0] is never
        // reached there.
        for (index in list.indices) {
            if (list[index].species == currentClickTree.species) {
                list[0].setClicked(false)
                currentClickTree = list[index]
                currentTreeNamePosition = index
                list[index].setClicked(true)
                break
            }
        }
        // The first chip is selected only when no species was chosen before. A previously chosen
        // species that no longer has rows leaves no chip selected.
        if (TextUtils.isEmpty(currentClickTree.species) && list.isNotEmpty()) {
            currentClickTree = list[0]
            currentTreeNamePosition = 0
            list[0].setClicked(true)
        }
        treeNameAdapter.data = list
        treeNameAdapter.notifyDataSetChanged()
        recountTotalTree()
    }

    /**
     * refresh is true from the JavaScript callbacks. It replaces dataList directly, without
     * setData or the scroll, so the selected position keeps its place while results arrive.
     */
    internal fun initData(refresh: Boolean) {
        if (id != null) {
            ruleData = DBManager.getInstance().getSubCompartmentPlotTreeDao()
                .getPlotTreesByPlotID(id)
        }
        var tempData = mutableListOf<SubCompartmentPlotTree>()

        // Rows are filtered by the chip at currentTreeNamePosition. A missing or out-of-range
        // index leaves the list empty.
        if (treeNameAdapter.data
                .isNotEmpty() && currentTreeNamePosition >= 0 && treeNameAdapter.data.size > currentTreeNamePosition
        ) {
            tempData = ruleData.filter {
                it.species == (treeNameAdapter.data[currentTreeNamePosition] as Species).species
            }.toMutableList()
        }

        // Can open the copy prompt whenever the selected species has no rows, and it does so on
        // every call while that stays true.
        processDefaultData(tempData)

        if (refresh) {
            ruleAdapter.dataList = tempData
        } else {
            ruleAdapter.setData(tempData)
            if (!(ruleAdapter.dataList.size > 1 && (ruleAdapter.dataList[0] as SubCompartmentPlotTree).getDBH_TYPE() == "1")) {
                binding.rcvRuleData.scrollToPosition(ruleAdapter.itemCount - 1)
            }
        }

        // The empty view depends on all rows of the plot, not only on those of the selected
        // species.
        binding.llEmpty.visibility = if (ruleData.isEmpty()) View.VISIBLE else View.GONE
        binding.clHeadView.tvXiongJingTitle.text = if (tempData.isNotEmpty()) {
            if (tempData[0].getDBH_TYPE() == "1") {
                "径阶"
            } else {
                "胸径"
            }
        } else {
            if (Utils.getCalMode() == "1") {
                "径阶"
            } else {
                "胸径"
            }
        }
        //判断是否是特殊小班 特殊小斑显示伐根
        var plot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
        // A subcompartment whose m_ID equals this fixed value shows 伐根 as the column title,
        // replacing the value chosen above.
        var smallClass = DBManager.getInstance().getSubCompartmentDao()
            .getSubCompartmentByID(plot?.getSUBCOMPARTMENT_ID())
        if (smallClass != null) {
            if (smallClass.m_ID == "8DF7C33FBD5AAEF7F851A8BFCAEDB3F2") {
                binding.clHeadView.tvXiongJingTitle.text = "伐根"
            }
        }

        // Utils decides from the plot whether the tree-height and retained-tree columns are shown.
        val columnPlot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
        binding.clHeadView.llTreeHeight.visibility =
            if (Utils.getTreeHeightColumnIsShow(columnPlot)
            )
                View.VISIBLE else View.GONE

        binding.clHeadView.llLiuZhu.visibility =
            if (Utils.getSaveTreeColumnIsShow(columnPlot)
            )
                View.VISIBLE else View.GONE

        if (ruleAdapter.dataList.isNotEmpty()) {
            recountTotalTree()
        }

        getScope(currentClickTree)

    }

    /**
     * Both scope views are hidden first. getScopeResult shows the scope area again only when the
     * species code is non-null.
     */
    private fun getScope(currentClickTree: Species) {
        binding.linearScope.visibility = View.GONE
        binding.btnScope.visibility = View.GONE
        if (currentClickTree.species != null) {
            getScopeResult(currentClickTree.species)
        }
    }

    private fun getScopeResult(currentClickTreeCode: String) {
        binding.linearScope.visibility = View.VISIBLE
        binding.btnScope.visibility = View.GONE
        val manager = ScopeResultManager()
        // The scope button appears only once ScopeResultManager delivers the two-element table
        // ranges. Clicking it shows them in a ScopeDialog.
        manager.setErYuanListCallBack(object : ScopeResultManager.ErYuanListCallBack {
            override fun onResult(xiongJingShuGaoList: List<ScopeXiongJingShuGaoBean>?) {
                binding.btnScope.visibility = View.VISIBLE
                binding.btnScope.setOnClickListener {
                    val dialog = ScopeDialog()
                    dialog.setData(xiongJingShuGaoList)
                    dialog.setTitle("二元材积表范围")
                    dialog.show(supportFragmentManager, "ScopeDialog")
                }
            }
        })
        // The tally range text is read synchronously for the species code.
        val jianChiScope = manager.getJianChiScope(context, currentClickTreeCode)
        binding.tvScope.visibility = View.VISIBLE
        binding.tvScope.text = jianChiScope
    }

    /**
     * Inserts one header row with DBH "-1", then one row for each diameter class from the plot's
     * dbH_RANGE, all with DBH_TYPE "1". For example, classes [6, 8, 10] insert four rows: -1, 6, 8
     * and 10.
     */
    private fun addJingjieData(
        ruleDataNew: MutableList<SubCompartmentPlotTree>,
        data: Species
    ) {
        var jingjieList: MutableList<Int> =
            Utils.getJJRangeBySelf(
                DBManager.getInstance()
                    .getSubCompartmentPlotDao()
                    .getPlotTreesByPlotID(id).dbH_RANGE
            )
        val ruleDates = SubCompartmentPlotTree()
        ruleDates.setMZGUID(UUID.randomUUID().toString())
        ruleDates.setPLOT_ID(id)
        ruleDates.setDBH("-1")
        ruleDates.setSPECIES(data.species)
        ruleDates.setSPECIES_NAME(data.name)
        ruleDates.setDBH_TYPE("1")
        ruleDates.setIS_DELETED("0")
        ruleDates.setIS_MODIFIED("1")
        ruleDates.setUSER_ID(Integer.parseInt(MzSurveyInitManager.getUserId()))
        // The list passed in is the caller's empty query result, and it becomes the batch for
        // insertList.
        ruleDataNew.add(ruleDates)
        for (jingjie in jingjieList) {
            val ruleInsert = SubCompartmentPlotTree()
            ruleInsert.setMZGUID(UUID.randomUUID().toString())
            ruleInsert.setPLOT_ID(id)
            ruleInsert.setDBH(jingjie.toString())
            ruleInsert.setSPECIES(data.species)
            ruleInsert.setDBH_TYPE("1")
            ruleInsert.setSPECIES_NAME(data.name)
            ruleInsert.setCREATE_TIME(DateFormatter.getNowTimestamp())
            ruleInsert.setIS_DELETED("0")
            ruleInsert.setIS_MODIFIED("1")
            ruleInsert.setUSER_ID(Integer.parseInt(MzSurveyInitManager.getUserId()))
            ruleDataNew.add(ruleInsert)
        }
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insertList(ruleDataNew)

        // 增加径阶后计算树高
        id?.let {
            // Tree heights are recalculated after the insert: height type "1" uses the average,
            // "2" uses the curve, and any other type skips this step.
            if (getSubCompartmentHeightType(it) == "1") {
                calcTreeHeightByAverage(it)
            } else if (getSubCompartmentHeightType(it) == "2") {
                calcTreeHeightByCurve(it)
            }
        }
    }

    /**
     * 处理默认数据
     */
    private fun processDefaultData(tempData: MutableList<SubCompartmentPlotTree>) {
        // Finds this plot among all plots of its subcompartment. Only a plot at index 1 or later
        // can copy from the plot before it; index 0 or a missing plot (-1) gets no prompt.
        val plotTreesByPlotID = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
        val allPlotTrees =
            DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(plotTreesByPlotID?.getSUBCOMPARTMENT_ID())
        val earlyPlotTreeRecord: MutableList<SubCompartmentPlotTree> = mutableListOf()
        //当前样地不是第一个时，可转抄上一个样地的检尺数据
        val index = allPlotTrees.indexOfFirst { it.getPLOT_ID() == plotTreesByPlotID.getPLOT_ID() }
        if (index > 0) {
            val plot = allPlotTrees[index - 1]
            earlyPlotTreeRecord.addAll(
                DBManager.getInstance().getSubCompartmentPlotTreeDao()
                    .getPlotTreesByPlotID(plot?.getPLOT_ID())
            )
            // The prompt appears only when the selected species has no rows and the previous plot
            // has rows. The copying itself is left to TransferCallback.
            if (tempData.isEmpty() && earlyPlotTreeRecord.isNotEmpty()) {
                DialogUtils.showConfirmDialog(
                    this,
                    "转抄树种提示",
                    "是否转抄上一个标准地的树种列表？",
                    "不转抄",
                    "转抄",
                    TransferCallback(earlyPlotTreeRecord, this)
                )
            }
        }
    }

    internal val callYiFinishListen: CallFinishListen = object : CallFinishListen {
        override fun onfinish(keyValue: String): Boolean {
            // Results arrive through the JavaScript interface, so all list and view work is moved
            // onto the UI thread.
            runOnUiThread {
                // This row is read on the UI thread before the refresh, so it comes from the list
                // as it was before the refresh. Each one-element result then starts the
                // two-element calculation.
                val bean = if (currentRulePosition >= 0 && ruleAdapter.dataList.size > currentRulePosition) {
                    ruleAdapter.dataList[currentRulePosition] as SubCompartmentPlotTree
                } else {
                    SubCompartmentPlotTree()
                }
                // The adapter list is reloaded before calc and changeData. changeData therefore
                // receives the row as stored after the one-element step.
                initData(true)
                calc(bean)
                if (currentRulePosition == -1) return@runOnUiThread
                changeData(
                    if (ruleAdapter.dataList.size > currentRulePosition) {
                        ruleAdapter.dataList[currentRulePosition] as SubCompartmentPlotTree
                    } else {
                        SubCompartmentPlotTree()
                    }
                )
            }
            // Both listeners return false after queueing the UI work.
            return false
        }
    }
    internal val callErFinishListen: CallFinishListen = object : CallFinishListen {
        override fun onfinish(keyValue: String): Boolean {
            runOnUiThread {
                // A two-element result reloads the rows and updates the selected row's views. No
                // further calculation is chained.
                initData(true)
                if (currentRulePosition == -1) return@runOnUiThread
                changeData(
                    if (ruleAdapter.dataList.size > currentRulePosition) {
                        ruleAdapter.dataList[currentRulePosition] as SubCompartmentPlotTree
                    } else {
                        SubCompartmentPlotTree()
                    }
                )
            }
            return false
        }
    }


    private fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel; for example, 5 dp at density 3.0 gives 15.5, which
        // truncates to 15.
        return (dpValue * scale + 0.5f).toInt()
    }

    internal fun changeData(data: SubCompartmentPlotTree) {
        // For rows that AreaUtils.isJiLinSpecial accepts, the height field is read-only. It shows
        // the stored height, or nothing when the height is empty or "0", with the cursor at the
        // end.
        if (AreaUtils.isJiLinSpecial(data)) {
            holder?.tvTreeHeight?.isEnabled = false
            if (data.getHEIGHT()?.isEmpty() == true || data.getHEIGHT() == "0") {
                holder?.tvTreeHeight?.setText("")
                holder?.tvTreeHeight?.setSelection(0)
            } else {
                holder?.tvTreeHeight?.setText(data.getHEIGHT())
                holder?.tvTreeHeight?.setSelection("${holder?.tvTreeHeight?.text}".length)
            }
        }

        // The single-tree volume prefers the two-element value. Like the accumulated volume below,
        // it is formatted by CalResultUtils and shown as "-" when the result is empty.
        val result = CalResultUtils.getXuJiValue(
            FormatUtil.convertStringToDouble(
                data.volSingleByBinaryPriority
            )
        )


        // The single-tree volume is shown only when the holder's cut-tree or retained-tree field
        // has text; otherwise it is "-".
        if (("${
                holder?.itemView?.findViewById<TextView>(
                    R.id.tv_cai_zhu
                )?.text
            }".length > 0 || "${
                holder?.itemView?.findViewById<TextView>(
                    R.id.tv_liu_zhu
                )?.text
            }".length > 0)
        ) {
            this@RuleActivity.holder?.itemView?.findViewById<TextView>(
                R.id.tv_dan_xuji
            )?.text = if (result.isNullOrEmpty()) "-" else result
            holder?.itemView?.findViewById<TextView>(
                R.id.tv_dan_xuji
            )?.text = if (holder?.itemView?.findViewById<TextView>(
                    R.id.tv_dan_xuji
                )?.text.isNullOrEmpty()
            ) "-" else holder?.itemView?.findViewById<TextView>(R.id.tv_dan_xuji)?.text
        } else {
            holder?.itemView?.findViewById<TextView>(
                R.id.tv_dan_xuji
            )?.text = "-"
        }


        var yxValue = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(data.volByBinaryPriority))

        holder?.itemView?.findViewById<TextView>(
            R.id.tv_ji_xuji
        )?.text =
            if (yxValue.isNullOrEmpty())
                "-" else yxValue
    }


    fun clearData() {
        currentTreeNamePosition = -1
        // With both positions at -1, the next chip or row click is treated as a first selection.
        currentRulePosition = -1
        ruleAdapter.clear()
        binding.llEmpty.visibility = View.VISIBLE
        binding.tvScope.visibility = View.GONE
        binding.linearScope.visibility = View.GONE
    }


    /**
     * 计算二元（胸高断面积和材积）
     */
    @SuppressLint("StaticFieldLeak")
    fun calc(bean: SubCompartmentPlotTree) {
        runOnUiThread {
            //根据当前省份判断是否走js计算
            if (AreaUtils.getZQCode() == "35") {
                // When AreaUtils.getZQCode() returns "35", RuleCalcTask runs natively; any other
                // code sends the row to the WebView, whose result reaches callErFinishListen.
                RuleCalcTask(this@RuleActivity).execute()
            } else {
                AreaUtils.calSingleErYuanByJs(
                    bean,
                    binding.calWebView,
                    erJsInteration
                )
            }
        }

    }

    /**
     * 计算一元
     */
    fun calcYi(bean: SubCompartmentPlotTree) {
        runOnUiThread {
            if (AreaUtils.getZQCode() == "35") {
                // When AreaUtils.getZQCode() returns "35", RuleCalcYiTask runs natively. Otherwise
                // the WebView result reaches callYiFinishListen, which goes on to call calc.
                RuleCalcYiTask(
                    bean,
                    this@RuleActivity
                ).execute()
            } else {
                AreaUtils.calYiYuanXuJiWebView(
                    bean,
                    binding.calWebView,
                    yiJsInteration
                )
            }


        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        if (event == "delete") {

        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun recountTotalTree() {
        runOnUiThread {
            // Each chip's count starts at 0 and adds CUT_TREES from each of its rows, plus
            // SAVE_TREES when the retained-tree column is shown. For example, cut 3 and 2 with
            // retained 1 and 0 gives 6, or 5 when the column is hidden.
            treeNameAdapter.data.forEachIndexed { index, t ->
                var count: Int = 0
                val plotTreesByPlotIDAndSpecie = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotIDAndSpecie(id, t.species)
                if (plotTreesByPlotIDAndSpecie != null) {
                    for (plotTree in plotTreesByPlotIDAndSpecie) {
                        if (!TextUtils.isEmpty("${plotTree.getCUT_TREES()}")) {
                            count += plotTree.getCUT_TREES()
                        }
                        if (Utils.getSaveTreeColumnIsShow(
                                DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
                            )
                        ) {
                            if (!TextUtils.isEmpty("${plotTree.getSAVE_TREES()}")) {
                                count += plotTree.getSAVE_TREES()
                            }
                        }
                    }
                }
                t.count = count
                // The count is passed as the payload, so only that chip is redrawn.
                treeNameAdapter.notifyItemChanged(index, count)
            }
        }

    }

    /**
     * 录入检尺数据后判断是否要自动增加一行空数据
     */
    fun ruleDataItemClickCheck(index: Int) {
        runOnUiThread {
            if (ruleAdapter.dataList.isNotEmpty()) {
                // Applies only to lists not made of diameter classes, and only when the edited row
                // is the last one.
                if ((ruleAdapter.dataList[0] as SubCompartmentPlotTree).getDBH_TYPE() != "1" && index == ruleAdapter.getAdapterData().size - 1) {
                    if (!(ruleAdapter.getAdapterData()[ruleAdapter.getAdapterData().size - 1] as SubCompartmentPlotTree).dbh.isNullOrEmpty()) {
                        // Reuses the add button's handler, which inserts and appends a new blank
                        // row.
                        binding.btnAddData.performClick()
                    }
                }
            }
            // Runs on every call, whether or not a row was added.
            scrollToBottom()
        }


    }


    private fun scrollToBottom() {
        //fix 前两行时特殊处理
        if (ruleAdapter.dataList.size < 2) return
        //径阶时不处理
        if ((ruleAdapter.dataList[0] as SubCompartmentPlotTree).getDBH_TYPE() == "1") return
        val position = currentRulePosition
        val size = ruleAdapter.dataList.size
        // Scrolls only when the list size is within 4 of the selected position. For example,
        // position 10 with size 13 lies in 6..14 and scrolls; size 20 does not.
        if (size in (position - 4)..(position + 4)) {
            // Posted 50 ms later, so the scroll runs after the current UI-thread work, including
            // any row just added by the add button.
            Handler(Looper.getMainLooper()).postDelayed({
                runOnUiThread {
                    binding.rcvRuleData.scrollToPosition(
                        ruleAdapter.dataList.size - 1
                    )
                }
            }, 50)
        }
    }

    /**
     * 通过非定位更改树种后应该自动插入的值
     */
    fun insertDataByTreeChanged(bean: Species) {
        val plotTreesByPlotIDAndSpecie =
            DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotIDAndSpecie(
                id,
                bean.species
            )
        // Seeding happens only for a species with no rows in this plot.
        if (plotTreesByPlotIDAndSpecie.isNotEmpty()) {
            return
        }
        var type: String? = null
        id?.let {
            type = getDbhType(it)
        }
        // Type is resolved like in onResume but without the getCalMode fallback. When no plot row
        // is found, type stays null and nothing is inserted.
        if (TextUtils.isEmpty(type)) {
            val arg =
                DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
            type = arg?.let {
                if (TextUtils.isEmpty(it.dbH_RANGE)) {
                    "0"
                } else {
                    "1"
                }
            }
        }
        type?.let {
            when (it) {
                //胸径 插入一根数据
                "0" -> {
                    var ruleDataNew =
                        SubCompartmentPlotTree()
                    ruleDataNew.setMZGUID(UUID.randomUUID().toString())
                    ruleDataNew.setPLOT_ID(id)
                    ruleDataNew.setDBH("")
                    ruleDataNew.setCREATE_TIME(DateFormatter.getNowTimestamp())
                    ruleDataNew.setSPECIES(bean?.species)
                    ruleDataNew.setSPECIES_NAME(bean?.name)
                    ruleDataNew.setDBH_TYPE("0")
                    ruleDataNew.setIS_DELETED("0")
                    ruleDataNew.setIS_MODIFIED("1")
                    ruleDataNew.setUSER_ID(Integer.parseInt(MzSurveyInitManager.getUserId()))
                    DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(ruleDataNew)


                }
                //径阶
                "1" -> {
                    // The empty query result is handed over as the list that addJingjieData fills
                    // and inserts.
                    addJingjieData(plotTreesByPlotIDAndSpecie, bean)

                }

                //混合模式
                "2" -> {
                    // Mixed mode inserts one blank row like mode "0", but with DBH_TYPE "2". Any
                    // type other than "0", "1" or "2" inserts nothing.
                    var ruleDataNew =
                        SubCompartmentPlotTree()
                    ruleDataNew.setMZGUID(UUID.randomUUID().toString())
                    ruleDataNew.setPLOT_ID(id)
                    ruleDataNew.setDBH("")
                    ruleDataNew.setCREATE_TIME(DateFormatter.getNowTimestamp())
                    ruleDataNew.setSPECIES(bean?.species)
                    ruleDataNew.setSPECIES_NAME(bean?.name)
                    ruleDataNew.setDBH_TYPE("2")
                    ruleDataNew.setIS_DELETED("0")
                    ruleDataNew.setIS_MODIFIED("1")
                    ruleDataNew.setUSER_ID(Integer.parseInt(MzSurveyInitManager.getUserId()))
                    DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(ruleDataNew)
                }
            }
        }
    }


    //返回时汇总当前小班的样地记录
    override fun onBackPressed() {
        val subCompartMentPlot =
            DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
        var subCompartment: SubCompartment?
        subCompartMentPlot?.getSUBCOMPARTMENT_ID().also {
            subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(it)
        }

        // Nothing is summarized when no subcompartment is found for the plot.
        if (subCompartment != null) {
            AreaUtils.calPlotRecordFinal(subCompartment!!)
        }
        // The summary completes before super.onBackPressed starts leaving the screen.
        super.onBackPressed()
    }

    /**
     * 自定义增加的id点击事件处理
     */
    override fun onClickMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            //点击返回按钮
            android.R.id.home -> {
                // The toolbar Up button runs the same summary as onBackPressed, then falls through
                // to super.onClickMenuItem.
                val subCompartMentPlot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(id)
                var subCompartment: SubCompartment?
                subCompartMentPlot?.getSUBCOMPARTMENT_ID().also {
                    subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(it)
                }

                if (subCompartment != null) {
                    AreaUtils.calPlotRecordFinal(subCompartment!!)

                }

            }
            // Opens the same settings screen as ivSetting and consumes the event.
            R.id.action_menu -> {
                val intent = Intent(this@RuleActivity, RuleSettingActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("species", currentClickTree.species)
                intent.putExtra("name", currentClickTree.name)
                startActivity(intent)
                return true
            }
        }
        //执行原有业务
        return super.onClickMenuItem(item)
    }
}
