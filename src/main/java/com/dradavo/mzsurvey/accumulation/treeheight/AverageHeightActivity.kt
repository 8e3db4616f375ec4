/*
 * Shows the height rows entered for one subcompartment's plots or corners and derives per-species
 * average height and mean DBH results. onCreate reads the subcompartment id and the isCorner flag,
 * then calls initView before initData and initListener, since both of those use the lateinit
 * adapters. Picking a plot or corner reloads its rows through initTreeData and rebuilds results
 * through initResultData, which passes per-species average heights to formatResultData.
 * calcTreeHeight writes these averages into the stored trees and then starts the volume
 * calculation for the current plot or corner. The back action and canChangeCorner refuse to go on
 * while a row is incomplete, except for a blank trailing row.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.bean.AverageHeightResultBean
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.accumulation.view.RecyclerItemDecoration
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import com.dradavo.mzsurvey.base.interfaces.NewCallFinishListen
import com.dradavo.mzsurvey.base.jsinteration.CalCornerJsInteration
import com.dradavo.mzsurvey.base.jsinteration.CalErJsInteration
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.WrapContentLinearLayoutManager
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.databinding.ActivityAverageHeightBinding
import dialog.DialogUtils
import java.util.UUID

class AverageHeightActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate's setContentView. Every view reference
     * in the class goes through this one instance.
     */
    private val binding: ActivityAverageHeightBinding by lazy {
        ActivityAverageHeightBinding.inflate(layoutInflater)
    }


    /**
     * All four adapters are assigned in initView. Touching them earlier throws, because they are
     * lateinit.
     */
    private lateinit var plotNameAdapter: PlotNameAdapter
    private lateinit var cornerNameAdapter: CornerNameAdapter
    private lateinit var heightCurveAdapter: HeightCurveAdapter
    /**
     * Feeds rcvTestData with one AverageHeightResultBean per species, set by formatResultData.
     */
    private lateinit var heightResuleAdapter: AverageHeightResuleAdapter

    /**
     * Created in initWebView and registered on calWebView. The same objects are handed to
     * AreaUtils when a calculation starts.
     */
    private lateinit var erJsInteration: CalErJsInteration
    private lateinit var cornerJsInteration: CalCornerJsInteration

    /**
     * Only one of these two is used, chosen by isCorner. Each holds the item picked in the name
     * grid and starts as the first one loaded.
     */
    private var currentCorner: SubCompartmentCorner? = null
    private var currentPlot: SubCompartmentPlot? = null

    private var isCorner: Boolean = false
    /**
     * Read from the "id" intent extra. It stays null when the extra is absent.
     */
    private var subCompartmentId: String? = ""

    /**
     * Adapter position of the height row touched last, or -1 before any touch. speciesClicked
     * writes the chosen species into this row.
     */
    private var currentRulePosition: Int = -1

    /**
     * Set by calcTreeHeight. callErFinishListen compares it with the plot of the finished tree,
     * runs the final record calculation once, and then clears it.
     */
    var lastPlotId: String = ""

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel. For example, 5dp at density 2.75
     * gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    private fun dp2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }


    /**
     * Groups the height rows by species. For each species it loads that species' trees of the
     * current plot or corner and computes their mean DBH with calPingJunXiongJingNew. It pairs
     * that value with the average height string from lastAreaMap and replaces the result list.
     */
    private fun formatResultData(lastAreaMap: MutableMap<String, String>) {
        val dataList = heightCurveAdapter.dataList
        //key species
        val map: MutableMap<String?, MutableList<SubCompartmentPlotTreeHigh>> = mutableMapOf()
        for (bean in dataList) {
            // mutableMapOf keeps insertion order, so result rows follow the order in which each
            // species first appears in the height list.
            map.getOrPut(bean.getSPECIES()) { mutableListOf() }
                .add(bean)
        }
        // 批量删除空key
        if (map.containsKey("")) {
            // Blank placeholder rows from initTreeData and ruleDataItemClickCheck have species "",
            // so this step keeps them out of the results.
            map.remove("")
        }
        val list: MutableList<AverageHeightResultBean> = mutableListOf()
        for ((species, beanList) in map) {
            // Declared as List<Any?> so that either DAO result can be passed to the same
            // calculation.
            var trees: List<Any?> = mutableListOf()
            if(isCorner) {
                trees = DBManager.getInstance()
                    .subCompartmentCornerTreeDao
                    .getCornerTreesByCornerIdAndSpecie(currentCorner?.getCORNER_ID(), species)
            }else{
                trees = DBManager.getInstance()
                    .subCompartmentPlotTreeDao
                    .getPlotTreesByPlotIDAndSpecie(currentPlot?.getPLOT_ID(), species)
            }
            val averagejx = CalResultUtils.calPingJunXiongJingNew(trees)

            // A species that has no entry, or whose entry is null or empty, gets "" as its height
            // text.
            var lastArea = if(lastAreaMap.containsKey(species)){
                lastAreaMap[species]
            }else{
                ""
            }
            if (lastArea.isNullOrEmpty()) {
                lastArea = ""
            }

            // The display name comes from the first row of the group; all rows in a group share
            // the same species code.
            list.add(
                AverageHeightResultBean(
                    beanList[0].getSPECIES_NAME(),
                    FormatUtil.doubleToString(averagejx, 2, false),
                    lastArea
                )
            )
        }

        heightResuleAdapter.setData(list)
    }

    /**
     * Loads the subcompartment's corners or plots, marks the first one clicked, shows them in the
     * grid, and loads that item's height rows. With no items, the height list keeps its earlier
     * contents.
     */
    private fun initData() {

        val subCompartment = DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(
            subCompartmentId
        )


        if (isCorner) {
            val corners = DBManager.getInstance().subCompartmentCornerDao
                .getCornersBySubId(subCompartment?.getSUBCOMPARTMENT_ID())
            if (corners.isNotEmpty()) {
                // The flag is set before the data reaches the adapter, so the first item is drawn
                // as selected.
                corners[0].setClicked(true)
            }
            cornerNameAdapter.data = corners
            cornerNameAdapter.notifyDataSetChanged()

            if (corners.isNotEmpty()) {
                currentCorner = corners[0]
                val cornerId = corners[0].getCORNER_ID()
                initTreeData(cornerId)
            }

        } else {
            val plots = DBManager.getInstance().subCompartmentPlotDao
                .getPlotTrees(subCompartment?.getSUBCOMPARTMENT_ID())
            if (plots.isNotEmpty()) {
                plots[0].setClicked(true)
            }
            plotNameAdapter.data = plots
            plotNameAdapter.notifyDataSetChanged()

            if (plots.isNotEmpty()) {
                currentPlot = plots[0]
                val plotId = plots[0].getPLOT_ID()
                initTreeData(plotId)
            }
        }



        // This runs even when nothing was loaded. An empty height list yields an empty result
        // list.
        initResultData()
    }

    private fun initListener() {

        // Listeners are set on both grid adapters, even though only one is attached to
        // rcvTreeName.
        plotNameAdapter.setOnClickListener(object : PlotNameAdapter.OnClickListener {
            override fun onClick(
                index: Int,
                bean: SubCompartmentPlot
            ) {
                plotNameAdapter.notifyDataSetChanged()


                // The tapped plot becomes current, its stored rows replace the height list, and
                // the results are rebuilt from them.
                currentPlot = bean
                initTreeData(currentPlot!!.getPLOT_ID())
                initResultData()

            }
        })

        cornerNameAdapter.setOnClickListener(object : CornerNameAdapter.OnClickListener {
            override fun onClick(
                index: Int,
                bean: SubCompartmentCorner
            ) {


                currentCorner = bean
                initTreeData(currentCorner!!.getCORNER_ID())
                initResultData()
            }
        })

        heightCurveAdapter.setOnClickListener(object : HeightCurveAdapter.OnClickListener {
            override fun onClick(holder: HeightCurveAdapter.ItemViewHolder) {
                // When the touch moves to a different row, the previous row's select flag is
                // cleared. That row is redrawn with payload 0, and both of its EditTexts lose
                // focus.
                if (currentRulePosition != -1
                    && holder.bindingAdapterPosition != currentRulePosition
                ) {
                    val curBean = if (heightCurveAdapter.dataList.size > currentRulePosition) {
                        heightCurveAdapter.dataList[currentRulePosition]
                    } else {
                        // If the old position is past the end of the list, a throwaway bean is
                        // cleared instead, which avoids an index error.
                        SubCompartmentPlotTreeHigh()
                    }
                    curBean.setSelect(false)
                    heightCurveAdapter.notifyItemChanged(currentRulePosition, 0)
                    val view = binding.rcvRuleData.findViewHolderForAdapterPosition(currentRulePosition)?.itemView
                    view?.findViewById<EditText>(R.id.tv_cai_zhu)?.clearFocus()
                    view?.findViewById<EditText>(R.id.tv_tree_height)?.clearFocus()
                }
                currentRulePosition = holder.bindingAdapterPosition
            }

            override fun speciesClicked(bean: Species) {
                if (currentRulePosition >= heightCurveAdapter.dataList.size) {
                    return
                }
                //保存到本地
                val curBean = heightCurveAdapter.dataList[currentRulePosition]
                // Species code and name are always copied into the row. The row is saved only when
                // height, species and DBH are all non-empty, so a partly filled row lives only in
                // the adapter.
                curBean.setSPECIES(bean.getSPECIES())
                curBean.setSPECIES_NAME(bean.getNAME())
                if (curBean.getHEIGHT()?.isNotEmpty() == true && curBean.getSPECIES()
                        ?.isNotEmpty() == true && curBean.getDBH()?.isNotEmpty() == true
                ) {
                    //更新或新增一条标准木信息
                    DBManager.getInstance().subCompartmentPlotTreeHighDao
                        .updateOrInsert(curBean)

                }

            }

        })
    }

    /**
     * Computes the average entered height per species over the rows now in the list and hands the
     * map to formatResultData.
     */
    private fun initResultData() {
        val lastAreaMap = mutableMapOf<String,String>()
        val dataList = heightCurveAdapter.dataList
        //key species
        val map: MutableMap<String?, MutableList<SubCompartmentPlotTreeHigh>> = mutableMapOf()
        for (bean in dataList) {
            map.getOrPut(bean.getSPECIES()) { mutableListOf() }
                .add(bean)
        }
        for ((species, beanList) in map) {
            var sum = 0.0
            for (tree in beanList) {
                if (tree.getHEIGHT().isNullOrEmpty()) {
                    continue
                }
                sum += FormatUtil.convertStringToDouble(tree.getHEIGHT())
            }
            // The divisor counts only rows of the species whose height is filled.
            // For example, heights "10", "" and "14" give 24 / 2 = 12.00.
            val heightCount = beanList.count { !it.getHEIGHT().isNullOrEmpty() }
            val avg = if (heightCount > 0) sum / heightCount else 0.0
            // Keys are species codes. Values are FormatUtil strings with two decimals.
            lastAreaMap[species!!] = FormatUtil.doubleToString(avg, 2, false)

        }

        formatResultData(lastAreaMap)
    }

    /**
     * The toolbar's own title is cleared, so only the centered tvTitle shows text.
     */
    private fun initTitle() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar) //用自带的toolbar替代系统的Actionbar
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This cast requires tvTitle to be a direct child of the Toolbar in the layout.
        val layoutParams = binding.tvTitle.layoutParams as Toolbar.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        binding.tvTitle.text = "平均树高"
    }

    /**
     * secId is a plot id or a corner id. Corner rows also store their id in PLOT_ID, as
     * ruleDataItemClickCheck shows.
     */
    private fun initTreeData(secId: String) {
        val treeHigh = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubAndPlotID(subCompartmentId, secId)
        val list = mutableListOf<SubCompartmentPlotTreeHigh>()
        // When nothing is stored, the list gets one blank in-memory row with a new UUID, empty
        // species, the current user id and IS_MODIFIED "1". This row is not written to the
        // database here. getUserId().toInt() throws NumberFormatException on non-numeric text.
        if (treeHigh.isNullOrEmpty()) {
            //创建初始数据
            val subCompartmentPlotTree = SubCompartmentPlotTreeHigh()
            subCompartmentPlotTree.setMZGUID(UUID.randomUUID().toString())
            subCompartmentPlotTree.setSUBCOMPARTMENT_ID(subCompartmentId)
            subCompartmentPlotTree.setPLOT_ID(secId)
            subCompartmentPlotTree.setSPECIES("")
            subCompartmentPlotTree.setSPECIES_NAME("")
            subCompartmentPlotTree.setCREATE_TIME(DateFormatter.getNowTimestamp())
            subCompartmentPlotTree.setIS_DELETED("0")
            subCompartmentPlotTree.setIS_MODIFIED("1")
            subCompartmentPlotTree.setUSER_ID(MzSurveyInitManager.getUserId().toInt())
            list.add(subCompartmentPlotTree)
        }
        // The empty hint is hidden because the list always holds at least the placeholder row.
        binding.llEmpty.visibility = android.view.View.GONE
        heightCurveAdapter.setData(
            if (treeHigh.isNullOrEmpty()) {
                list
            } else {
                treeHigh
            }
        )
    }

    private fun initView() {
        // Three-column grid of plot or corner names, with 5dp spacing between cells.
        binding.rcvTreeName.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 3)
        binding.rcvTreeName.addItemDecoration(
            RecyclerItemDecoration(
                dp2px(this, 5f),
                dp2px(this, 5f),
                3
            )
        )
        // Both adapters are created because initData and initListener use both. Only the one
        // matching isCorner is attached.
        plotNameAdapter = PlotNameAdapter(this, mutableListOf())
        cornerNameAdapter = CornerNameAdapter(this, mutableListOf())
        binding.rcvTreeName.adapter = if (isCorner) cornerNameAdapter else plotNameAdapter
        binding.rcvTreeName.isVerticalScrollBarEnabled = true

        binding.rcvRuleData.layoutManager =
            WrapContentLinearLayoutManager(this)
        heightCurveAdapter = HeightCurveAdapter(this, mutableListOf())
        binding.rcvRuleData.adapter = heightCurveAdapter

        binding.rcvTestData.layoutManager =
            WrapContentLinearLayoutManager(this)
        heightResuleAdapter = AverageHeightResuleAdapter(this, mutableListOf())
        binding.rcvTestData.adapter = heightResuleAdapter
    }

    /**
     * Enables JavaScript, sets clients from HeightCurveActivity, and registers the two bridges
     * under "calEr3" and "calJiaoGui". The bridges are added before loadUrl because a WebView
     * exposes added interfaces only to pages loaded after the call.
     */
    private fun initWebView() {
        //初始化二元计算插件
        erJsInteration = CalErJsInteration(callErFinishListen)
        cornerJsInteration = CalCornerJsInteration(callCornerFinishListen)
        binding.calWebView.settings.javaScriptEnabled = true
        binding.calWebView.webChromeClient = HeightCurveActivity.CalWebChromeClient2()
        binding.calWebView.webViewClient = HeightCurveActivity.CalWebViewClient()
        binding.calWebView.webChromeClient = HeightCurveActivity.CalWebChromeClient2()
        binding.calWebView.addJavascriptInterface(
            erJsInteration,
            "calEr3"
        ) // 添加js交互接口类，并起别名
        binding.calWebView.addJavascriptInterface(
            cornerJsInteration,
            "calJiaoGui"
        ) // 添加js交互接口类，并起别名
        binding.calWebView.loadUrl("file:///android_asset/caljavascript.html")
    }

    /**
     * index is zero-based and is shown one higher. The dialog's cancel button only dismisses it.
     * Any other button dismisses it and finishes the activity.
     */
    private fun showConfirmDialog(index: Int) {
        val title = "删除提示"
        val content ="检测到第${index+1}条树高数据(树种，胸径，树高)未录入完整，若退出则会导致该数据被删除，您确定要退出吗？"
        DialogUtils.showConfirmDialog(
            context,
            title,
            content,
            false,
            object : DialogUtils.DialogClickListener() {
                override fun onClickListener_try(v: View, dialog: Dialog) {
                    dialog.dismiss()
                    if (v.id == com.calvira.R.id.dialog_cancel) {
                        return
                    }
                    finish()


                }
            })
    }

    /**
     * Receives the pkUid of a plot tree. If that tree belongs to lastPlotId,
     * AreaUtils.calPlotRecordFinal runs on the subcompartment, and clearing lastPlotId stops later
     * callbacks from repeating it. A null pkUid gives a null tree, which never matches. The
     * callback returns false.
     */
    private val callErFinishListen =
        NewCallFinishListen { action, pkUid ->
            val tree =
                pkUid?.let {
                    // pkUid must be a numeric primary key. Integer.parseInt throws on any other text.
                    DBManager.getInstance().subCompartmentPlotTreeDao.
                    getPlotTreesByPkUID(Integer.parseInt(it))
                }
            if (lastPlotId == tree?.getPLOT_ID()) {
                AreaUtils.calPlotRecordFinal(
                    DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(
                        subCompartmentId
                    )
                )
                lastPlotId = ""
            }

            false
        }

    private var lastCornerId = ""
    private val callCornerFinishListen =
        NewCallFinishListen { action, pkUid ->

            false
        }


    /**
     * Passes the corner, calWebView, the corner bridge and the tag "calc" to AreaUtils on the UI
     * thread. runOnUiThread runs at once when already on that thread.
     */
    fun calCorner(cornerId :String){
        runOnUiThread {
            //二元计算
            AreaUtils.calCornerXuJiWebView(
                cornerId,
                binding.calWebView,
                cornerJsInteration,
                "calc"
            )
        }
    }
    /**
     * The branch depends on AreaUtils.getZQCode(). One path runs a PlotCalcTask that holds this
     * activity. The other calls the WebView calculation with erJsInteration, which was built with
     * callErFinishListen.
     */
    @SuppressLint("StaticFieldLeak")
    fun calc(plotId: String
    ) {
        runOnUiThread{
            if(AreaUtils.getZQCode() == "35"){
                PlotCalcTask(plotId,this@AverageHeightActivity
                ).execute()
            }else {
                //二元计算
                AreaUtils.calErYuanXuJiWebView(
                    plotId,
                    binding.calWebView,
                    erJsInteration
                )
            }
        }

    }

    /**
     * 计算树高的方法
     */
    fun calcTreeHeight(){
        // The first pass repeats initResultData's per-species averaging for the result table. The
        // second pass writes an average height into every stored tree that has a DBH.
        val lastAreaMap = mutableMapOf<String,String>()
        val dataList = heightCurveAdapter.dataList
        //key species
        val map: MutableMap<String?, MutableList<SubCompartmentPlotTreeHigh>> = mutableMapOf()
        for (bean in dataList) {
            map.getOrPut(bean.getSPECIES()) { mutableListOf() }
                .add(bean)
        }
        for ((species, beanList) in map) {
            var sum = 0.0
            for (tree in beanList) {
                if (tree.getHEIGHT().isNullOrEmpty()) {
                    continue
                }
                sum += FormatUtil.convertStringToDouble(tree.getHEIGHT())
            }
            // Same averaging as initResultData: only rows with a filled height count in the
            // divisor.
            val heightCount = beanList.count { !it.getHEIGHT().isNullOrEmpty() }
            val avg = if (heightCount > 0) sum / heightCount else 0.0
            lastAreaMap[species!!] = FormatUtil.doubleToString(avg, 2, false)

        }


    if(isCorner) {
        val cornerTreeDao = DBManager.getInstance().subCompartmentCornerTreeDao
        val trees = cornerTreeDao.getCornerTreesByCornerID(currentCorner?.getCORNER_ID())
        if (!trees.isNullOrEmpty()) {
            trees.forEach {
                if (it.getDBH().isNullOrEmpty()) {
                    return@forEach
                }
                // Only rows of the same species with both DBH and height count, so list.size
                // matches the rows summed. For example, heights 10 and 14 give 12.
                val list = heightCurveAdapter.dataList.filter { high ->  high.getSPECIES() ==it.getSPECIES() && high.getDBH().length>0 && high.getHEIGHT().length>0}
                var sum = 0.0
                for (tree in list) {
                    if (tree.getHEIGHT().isNullOrEmpty()) {
                        continue
                    }
                    sum += FormatUtil.convertStringToDouble(tree.getHEIGHT())
                }
                // A zero sum means no matching rows, or only zero heights, so the tree keeps its
                // old height.
                if(sum==0.0){
                    return@forEach
                }
                val avg = sum / list.size
                it.setHEIGHT( FormatUtil.doubleToString(avg,2,false))
            }
            // updateAll writes every loaded tree, including those skipped above.
            cornerTreeDao.updateAll(trees)
        }
    }else{
        val plotTreeDao = DBManager.getInstance().subCompartmentPlotTreeDao
        val trees = plotTreeDao.getPlotTreesByPlotID(currentPlot?.getPLOT_ID())
        if (!trees.isNullOrEmpty()) {
            trees.forEach {
                if (it.getDBH().isNullOrEmpty()) {
                    return@forEach
                }
                val list = heightCurveAdapter.dataList.filter { high ->  high.getSPECIES() ==it.getSPECIES() && high.getDBH().length>0 && high.getHEIGHT().length>0}
                var sum = 0.0
                for (tree in list) {
                    if (tree.getHEIGHT().isNullOrEmpty()) {
                        continue
                    }
                    sum += FormatUtil.convertStringToDouble(tree.getHEIGHT())
                }
                if(sum==0.0){
                    return@forEach
                }
                val avg = sum / list.size
                it.setHEIGHT( FormatUtil.doubleToString(avg,2,false))
                // Plot trees also get DBH_HEIGHT, parsed back from the two-decimal string so that
                // it equals the HEIGHT text.
                it.setDBH_HEIGHT(FormatUtil.convertStringToDouble(FormatUtil.doubleToString(avg,2,false)))
            }
            plotTreeDao.updateAll(trees)
        }
    }

    // This call comes after updateAll, so the calculation starts only once the new heights are
    // stored.
    if(isCorner) {
        currentCorner?.getCORNER_ID()?.let { calCorner(it) }
    }else{
        currentPlot?.getPLOT_ID()?.let { calc(it) }
    }
        // Stores the plot id that callErFinishListen waits for.
        lastPlotId = currentPlot?.getPLOT_ID().toString()
        formatResultData(lastAreaMap)

    }

    /**
     * Returns true when the list is empty, or when every remaining row has DBH, species and
     * height.
     */
    fun canChangeCorner(): Boolean {
        val dataList = heightCurveAdapter.dataList
        if(dataList.isEmpty()){
           return true
        }
        // A trailing row with no DBH, species or height is the placeholder. It is removed so it
        // does not block the change. Any other incomplete row puts it back and returns false.
        var removedBean: SubCompartmentPlotTreeHigh? = null
        if(dataList[dataList.size-1].getDBH().isNullOrEmpty()&&dataList[dataList.size-1].getSPECIES().isNullOrEmpty())
        {
            if(dataList[dataList.size-1].getHEIGHT().isNullOrEmpty()){
                removedBean = dataList.removeAt(dataList.size-1)
            }
        }

        // One missing field in any row, such as a row with species and height but no DBH, makes
        // the result false.
        for (i in dataList.indices) {
            if(dataList[i].getDBH().isNullOrEmpty()||
                dataList[i].getSPECIES().isNullOrEmpty()||
                dataList[i].getHEIGHT().isNullOrEmpty()){
                removedBean?.let { dataList.add(it) }
                return false
            }
        }
        return true
    }


    /**
     * Handles only the home button. It runs the same completeness check as canChangeCorner. For an
     * incomplete row it shows the confirm dialog with that row's index and consumes the event.
     * Otherwise super handles the event.
     */
    override fun onClickMenuItem(getItem: MenuItem): Boolean {
        if (getItem.itemId == android.R.id.home) {
            val dataList = heightCurveAdapter.dataList
            if(dataList.isEmpty()){
                return super.onClickMenuItem(getItem)
            }
            var removedBean: SubCompartmentPlotTreeHigh? = null
            if(dataList[dataList.size-1].getDBH().isNullOrEmpty()&&dataList[dataList.size-1].getSPECIES().isNullOrEmpty())
            {
                if(dataList[dataList.size-1].getHEIGHT().isNullOrEmpty()){
                    // If every other row is complete, the blank row stays removed from the
                    // adapter's list.
                    removedBean = dataList.removeAt(dataList.size-1)
                }
            }
            for (i in dataList.indices) {
                if(dataList[i].getDBH().isNullOrEmpty()||dataList[i].getSPECIES().isNullOrEmpty()||dataList[i].getHEIGHT().isNullOrEmpty()){
                    removedBean?.let { dataList.add(it) }
                    showConfirmDialog(i)
                    return true
                }
            }


        }

        return super.onClickMenuItem(getItem)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both extras must be read before initView and initData, because those methods branch on
        // isCorner and query by subCompartmentId.
        subCompartmentId = intent.getStringExtra("id")
        isCorner = intent.getBooleanExtra("isCorner", false)


        initTitle()
        initView()
        initData()
        initListener()
        initWebView()
        // A species dialog the fragment manager built again after a rotation or a restore has
        // lost its listener, which is bound to its row, so it is closed rather than seeming to
        // choose.
        supportFragmentManager.fragments.filterIsInstance<TreeNameSelectDialog>().forEach { it.dismiss() }
    }

    /**
     * When the touched row is the last one and it has a DBH, a new blank row is appended for the
     * current plot or corner. The view then scrolls toward the results.
     */
    fun ruleDataItemClickCheck(index: Int) {
        runOnUiThread {
            if(index == heightCurveAdapter.dataList.size-1){
                    val member =
                        heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getDBH()
                if (!member.isNullOrEmpty()) {
                    binding.llEmpty.visibility = android.view.View.GONE
                    if(heightCurveAdapter.dataList.isNotEmpty()) {
                        val lastBgbXiongJingBean = heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1]
                        if (lastBgbXiongJingBean.getDBH()?.isEmpty() == true) {
                            return@runOnUiThread
                        }
                    }
                    val curBean = SubCompartmentPlotTreeHigh()
                    curBean.setMZGUID(UUID.randomUUID().toString())
                    curBean.setSUBCOMPARTMENT_ID(subCompartmentId)
                    // Corner rows store the corner id in PLOT_ID, so initTreeData finds them by
                    // the same query.
                    val plotId =
                        if(isCorner) currentCorner?.getCORNER_ID() else currentPlot?.getPLOT_ID()
                    curBean.setPLOT_ID(plotId)
                    curBean.setSPECIES("")
                    curBean.setSPECIES_NAME("")
                    curBean.setCREATE_TIME(DateFormatter.getNowTimestamp())
                    curBean.setIS_DELETED("0")
                    curBean.setIS_MODIFIED("1")
                    curBean.setUSER_ID(MzSurveyInitManager.getUserId().toInt())
                    heightCurveAdapter.addData(curBean)
                    binding.nsvScroll.post{
                        // Scrolls to 800px above tvTestDesc when its top is past 800, and
                        // otherwise to its top. For example, a top of 1200 gives 400, and a top of
                        // 500 gives 500.
                        binding.nsvScroll.scrollTo(0,if(binding.tvTestDesc.top>800)binding.tvTestDesc.top-800 else binding.tvTestDesc.top)
                    }
                }
            }
        }
    }

    fun getId(): String? {
        return subCompartmentId
    }

    /**
     * Changes only the id used by later loads. The lists are not reloaded.
     */
    fun setId(id: String?) {
        this.subCompartmentId = id
    }

}
