/*
 * Builds a screen where sample trees for one sub-compartment are entered as rows of species, DBH
 * and height, always keeping one blank row at the end of the list for new input. onResume reads
 * the "id" extra, loads the saved rows, adds the blank row and then wires the list callbacks and
 * the submit button, which checks the rows and passes the list to HeightCurveResultActivity.
 * calcTreeHeight uses the rows to give every plot tree a height, saves the trees and runs a
 * per-plot calculation, either through PlotCalcTask or through JavaScript in a hidden WebView.
 * lastPlotId links calcTreeHeight to the JavaScript callback so that the sub-compartment record is
 * summed again once the last plot reports back. The toolbar back action drops a fully empty last
 * row and asks for confirmation while any row is incomplete.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.tool.DbTools
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import com.dradavo.mzsurvey.base.interfaces.NewCallFinishListen
import com.dradavo.mzsurvey.base.jsinteration.CalErJsInteration
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.WrapContentLinearLayoutManager
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.databinding.ActivityHeightCurveBinding

import app.util3.DateFormatter
import app.util3.ToastUtils

import dialog.DialogUtils

import java.io.Serializable
import java.util.UUID

class HeightCurveActivity : BaseActivity() {


    private val binding by lazy {
        ActivityHeightCurveBinding.inflate(layoutInflater)
    }

    /**
     * Filled from the "id" intent extra in onResume before initView runs; used for every DAO query
     * here and stamped on each new blank row.
     */
    private var subCompartmentId: String? = ""

    private lateinit var heightCurveAdapter: HeightCurveAdapter

    /**
     * The row click handler clears focus from two EditTexts inside this view; while it is null
     * those calls do nothing.
     */
    var view: View? = null

    /**
     * Adapter position of the selected row, or -1 until a row is tapped; speciesClicked writes the
     * chosen species into this row.
     */
    private var currentRulePosition = -1

    /**
     * The blank trailing row most recently added to the list by initView or
     * ruleDataItemClickCheck.
     */
    private var plotTreeBean: SubCompartmentPlotTreeHigh? = null

    fun getId(): String? {
        return this.subCompartmentId
    }

    fun setId(id: String?) {
        this.subCompartmentId = id
    }

    private fun initData() {

    }

    /**
     * Built in initWebView around callErFinishListen, registered in the page as "calEr3", and
     * handed to AreaUtils.calErYuanXuJiWebView by calc, so initWebView must run before calc.
     */
    private lateinit var erJsInteration: CalErJsInteration


    /**
     * Depends on heightCurveAdapter, so it must run after initView; onResume keeps that order.
     */
    private fun initListener() {
        heightCurveAdapter.setOnClickListener(object : HeightCurveAdapter.OnClickListener {
            override fun onClick(holder: HeightCurveAdapter.ItemViewHolder) {
                // Deselects the old row only when a different row is tapped. If the list has
                // shrunk below the old position, a throwaway object takes the flag so no real row
                // is changed.
                if (currentRulePosition != -1 && holder.bindingAdapterPosition != currentRulePosition) {
                    val last = if (heightCurveAdapter.dataList.size > currentRulePosition) {
                        heightCurveAdapter.dataList[currentRulePosition]

                    } else {
                        SubCompartmentPlotTreeHigh()

                    }
                    last.isSelect = false
                    // The payload 0 asks for a partial rebind of the old row rather than a full
                    // one.
                    heightCurveAdapter.notifyItemChanged(
                        currentRulePosition, 0
                    )
                    view?.findViewById<EditText>(R.id.tv_cai_zhu)?.clearFocus()
                    view?.findViewById<EditText>(R.id.tv_tree_height)?.clearFocus()
                }
                Log.i("TAG", "onClick:currentRulePosition =  $currentRulePosition")
                // bindingAdapterPosition is read at tap time, so the stored index matches the row
                // as the adapter sees it now.
                currentRulePosition =
                    holder.bindingAdapterPosition
                Log.i("TAG", "onClick:currentRulePosition =  $currentRulePosition")
                scrollToBottom()
            }

            override fun speciesClicked(bean: Species) {
                // Returns when the selection lies past the list end. Example: 3 rows with position
                // 3 selected returns without writing.
                if (currentRulePosition >= heightCurveAdapter.dataList.size) {
                    return
                }
                Log.i("TAG", "speciesClicked:currentRulePosition =  $currentRulePosition")
                heightCurveAdapter.dataList[currentRulePosition].setSPECIES(
                    bean.getSPECIES()
                )
                heightCurveAdapter.dataList[currentRulePosition].setSPECIES_NAME(
                    bean.getNAME()
                )
                // The row is written to the database only when height, species and DBH are all
                // present, so choosing a species never stores a partial row.
                if (!heightCurveAdapter.dataList[currentRulePosition].getHEIGHT()
                        .isNullOrEmpty() && !heightCurveAdapter.dataList[currentRulePosition].getSPECIES()
                        .isNullOrEmpty() && !heightCurveAdapter.dataList[currentRulePosition].getDBH()
                        .isNullOrEmpty()
                ) {
                    DBManager.getInstance().subCompartmentPlotTreeHighDao.updateOrInsert(
                        heightCurveAdapter.dataList[currentRulePosition]
                    )
                }

                scrollToBottom()
            }

        })


        // Submit check, run in order. Example: one blank row shows the "enter at least one" toast;
        // one row with only a DBH shows the "row 1 needs species, DBH and height" toast. With two
        // or more rows every row except the last must be complete, and the last row is not
        // checked.
        binding.llItemAddTreeHeight.setOnClickListener {
            if (heightCurveAdapter.dataList.isEmpty()) {
                ToastUtils.showLongToast(this, "请至少录入一条树高数据")
                return@setOnClickListener
            }
            // A single row with all three fields empty is only the blank entry row, so this counts
            // as no data at all.
            if (heightCurveAdapter.dataList.size == 1
                && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getDBH()
                    .isNullOrEmpty()
                && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getSPECIES()
                    .isNullOrEmpty() && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getHEIGHT()
                    .isNullOrEmpty()
            ) {
                ToastUtils.showLongToast(
                    this,
                    "请至少录入一条树高数据"
                )
                return@setOnClickListener
            }
            if (heightCurveAdapter.dataList.size == 1
                && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getDBH()
                    .isNullOrEmpty()
            ) {
                ToastUtils.showLongToast(
                    this,
                    "请确保第1条数据录入了树种，胸径和树高"
                )
                return@setOnClickListener
            }
            if (heightCurveAdapter.dataList.size == 1
                && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getSPECIES()
                    .isNullOrEmpty()
            ) {
                ToastUtils.showLongToast(
                    this,
                    "请确保第1条数据录入了树种，胸径和树高"
                )
                return@setOnClickListener
            }
            if (heightCurveAdapter.dataList.size == 1
                && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getHEIGHT()
                    .isNullOrEmpty()
            ) {
                ToastUtils.showLongToast(
                    this,
                    "请确保第1条数据录入了树种，胸径和树高"
                )
                return@setOnClickListener
            }
            // Skips the last index, the trailing entry row. Example: in 4 rows where row 2 has no
            // height, the toast names "第2条" and submission stops.
            heightCurveAdapter.dataList.forEachIndexed { index, subCompartmentPlotTreeHigh ->
                if (index != heightCurveAdapter.dataList.size - 1) {
                    if (subCompartmentPlotTreeHigh.getDBH()
                            .isNullOrEmpty() || subCompartmentPlotTreeHigh.getSPECIES()
                            .isNullOrEmpty() || subCompartmentPlotTreeHigh.getHEIGHT()
                            .isNullOrEmpty()
                    ) {
                        ToastUtils.showLongToast(
                            this,
                            "请确保第" + (index + 1) + "条数据录入了树种，胸径和树高"
                        )
                        return@setOnClickListener
                    }
                }

            }
            val intent = Intent(this, HeightCurveResultActivity::class.java)
            val bundle = Bundle()
            // The adapter's own list goes into the bundle. The cast throws ClassCastException if
            // its runtime type is not Serializable.
            bundle.putSerializable("data", heightCurveAdapter.dataList as Serializable)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


    /**
     * The toolbar's own title is blanked so that only the centred tvTitle text shows.
     */
    private fun initTitle() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val layoutParams = binding.tvTitle.layoutParams as Toolbar.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        binding.tvTitle.text = "树高曲线"
    }

    /**
     * Runs on every onResume, so the list is rebuilt from the database each time the screen
     * returns, with a fresh blank row holding a new UUID and the current time.
     */
    private fun initView() {
        val layoutManager = WrapContentLinearLayoutManager(this)
        binding.rcvRuleData.layoutManager = layoutManager
        val queryList =
            DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(
                subCompartmentId
            )
        plotTreeBean = SubCompartmentPlotTreeHigh()
        plotTreeBean?.run {
            this.setMZGUID(UUID.randomUUID().toString())
            this.setSUBCOMPARTMENT_ID(subCompartmentId)
            this.setSPECIES("")
            this.setCREATE_TIME(DateFormatter.getNowTimestamp())
            this.setSPECIES_NAME("")
            this.setIS_DELETED("0")
            this.setIS_MODIFIED("1")
            this.setUSER_ID(MzSurveyInitManager.getUserId().toInt())
        }


        // Needs a mutable list from the DAO. Because this row is always added, the list is never
        // empty after this point, which is why llEmpty is hidden.
        queryList.add(plotTreeBean!!)
        binding.llEmpty.visibility = View.GONE


        heightCurveAdapter = HeightCurveAdapter(this, queryList)
        binding.rcvRuleData.run {
            adapter = heightCurveAdapter
            scrollToPosition(heightCurveAdapter.itemCount - 1)
        }

    }

    // 最后一个样地计算完成后，重新汇总小班记录
    private val callErFinishListen =
        NewCallFinishListen { action, pkUid ->
            val tree = pkUid?.let {
                // pkUid carries the tree's numeric key. toInt throws if the text is not a number.
                DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPkUID(it.toInt())
            }
            // pkUid is mapped to its tree's plot, and only the plot stored by calcTreeHeight as
            // last starts the summary. Clearing lastPlotId makes it run once. A missing tree gives
            // null, which never equals the String.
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

    /**
     * The JavaScript interface is added before loadUrl, so the page can reach calEr3 as soon as it
     * loads.
     */
    private fun initWebView() {
        erJsInteration = CalErJsInteration(callErFinishListen)
        binding.calWebView.settings.javaScriptEnabled = true

        binding.calWebView.webChromeClient = CalWebChromeClient()
        binding.calWebView.webViewClient = CalWebViewClient()
        binding.calWebView.webChromeClient = CalWebChromeClient2()

        //往结界中注入对象
        binding.calWebView.addJavascriptInterface(
            erJsInteration,
            "calEr3"
        )
        binding.calWebView.loadUrl(
            "file:///android_asset/caljavascript.html"
        )
    }

    /**
     * Only the layout and title are set up here; list and web view setup wait for onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle()
        // A species dialog the fragment manager built again after a rotation or a restore has
        // lost its listener, which is bound to its row, so it is closed rather than seeming to
        // choose.
        supportFragmentManager.fragments.filterIsInstance<TreeNameSelectDialog>().forEach { it.dismiss() }
    }

    /**
     * Order matters: the id must be read before initView queries by it, initView creates the
     * adapter that initListener needs, and initWebView creates erJsInteration for calc.
     */
    override fun onResume() {
        super.onResume()
        subCompartmentId = intent.getStringExtra("id")
        initView()
        initWebView()
        initListener()
        initData()
    }

    /**
     * Scrolls only when the list size is within 4 of the selected position. Example: position 5
     * with 8 rows passes (1 ≤ 8 ≤ 9); position 2 with 10 rows fails (10 > 6). The 100 ms delay
     * gives the list time to lay out changes before scrolling.
     */
    private fun scrollToBottom() {
        if (currentRulePosition - 4 <= heightCurveAdapter.dataList.size && heightCurveAdapter.dataList.size <= currentRulePosition + 4) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                runOnUiThread({
                    binding.rcvRuleData.scrollToPosition(heightCurveAdapter.itemCount - 1)
                })
            }, 100)

        }
    }

    /**
     * Adds a new blank row only when the given position is the last row and that row already has a
     * DBH, so at most one empty entry row trails the list.
     */
    fun ruleDataItemClickCheck(position: Int) {
        runOnUiThread {
            if (position == heightCurveAdapter.dataList.size - 1 && (!heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getDBH()
                    .isNullOrEmpty())
            ) {
                binding.llEmpty.visibility = View.GONE
                if (heightCurveAdapter.dataList.isNotEmpty() && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getDBH()
                        ?.isEmpty() == true
                ) {
                    return@runOnUiThread
                }
                plotTreeBean = SubCompartmentPlotTreeHigh()
                plotTreeBean?.let {
                    it.setMZGUID(UUID.randomUUID().toString())
                    it.setSUBCOMPARTMENT_ID(subCompartmentId)
                    it.setSPECIES("")
                    it.setSPECIES_NAME("")
                    it.setCREATE_TIME(DateFormatter.getNowTimestamp())
                    it.setIS_DELETED("0")
                    it.setIS_MODIFIED("1")
                    it.setUSER_ID(MzSurveyInitManager.getUserId().toInt())
                    heightCurveAdapter.addData(it)
                }
                scrollToBottom()

            }
        }
    }

    /**
     * The message names row position + 1. The cancel button only closes the dialog; any other
     * button also finishes the activity without saving the incomplete row.
     */
    private fun showConfirmDialog(position: Int) {
        DialogUtils.showConfirmDialog(
            context,
            "删除提示",
            "检测到第" + (position + 1) + "条树高数据(树种，胸径，树高)未录入完整，若退出则会导致该数据被删除，您确定要退出吗？",
            false,
            object : DialogUtils.OnDialogClickListener() {
                override fun onClickListener_try(v: View, dialog: Dialog) {
                    dialog.dismiss()
                    when (v.id) {
                        com.calvira.R.id.dialog_cancel -> return
                        else -> finish()

                    }
                }
            }
        )
    }

    /**
     * Set by calcTreeHeight to the final plot's id and cleared by callErFinishListen once that
     * plot's result arrives.
     */
    private var lastPlotId = ""

    /**
     * Example: rows [complete, species only, empty] lose the empty last row, then row index 1 is
     * found incomplete, the dialog names "第2条", and returning true keeps the screen open.
     */
    override fun onClickMenuItem(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (heightCurveAdapter.dataList.isEmpty()) {
                return super.onClickMenuItem(item)
            }
            if (heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getDBH()
                    .isNullOrEmpty() && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getSPECIES()
                    .isNullOrEmpty() && heightCurveAdapter.dataList[heightCurveAdapter.dataList.size - 1].getHEIGHT()
                    .isNullOrEmpty()
            ) {
                // Removes only a last row whose species, DBH and height are all empty.
                heightCurveAdapter.dataList.removeAt(heightCurveAdapter.dataList.size - 1)
            }


            // Only the first incomplete row is reported; later ones are not checked.
            heightCurveAdapter.dataList.forEachIndexed { index, subCompartmentPlotTreeHigh ->
                if (subCompartmentPlotTreeHigh.getDBH()
                        .isNullOrEmpty() || subCompartmentPlotTreeHigh.getSPECIES()
                        .isNullOrEmpty() || subCompartmentPlotTreeHigh.getHEIGHT().isNullOrEmpty()
                ) {
                    showConfirmDialog(index)
                    return true
                }
            }
        }
        return super.onClickMenuItem(item)
    }

    // region 用于将信息传入查询二元数表的VF
    @SuppressLint("StaticFieldLeak")
    fun calc(plotId: String) {
        // Posted to the UI thread because the WebView must be used from the UI thread.
        runOnUiThread {
            // The zone code picks the route: "35" runs PlotCalcTask, and every other code
            // evaluates through the JavaScript page.
            if (AreaUtils.getZQCode() == "35") {
                PlotCalcTask(plotId, this@HeightCurveActivity).execute()
            } else {
                AreaUtils.calErYuanXuJiWebView(plotId, binding.calWebView, erJsInteration)
            }
        }
    }

    /**
     * For each plot of the sub-compartment, every tree with a DBH gets a height computed by
     * DbTools.calcSGNew from the sample rows of the same species. The trees are saved, and then
     * that plot's calculation starts.
     */
    fun calcTreeHeight() {
        val plotList = DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(subCompartmentId)
        plotList.forEachIndexed { index, plot ->
            val plotTrees =
                DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(plot.getPLOT_ID())
            for (tree in plotTrees) {
                if (tree.getDBH().isNullOrEmpty()) {
                    continue
                }
                // Exact string match on species, so samples of other species never affect this
                // tree.
                val treeHighs =
                    heightCurveAdapter.dataList.filter { it.getSPECIES() == tree.getSPECIES() }
                // The height is rounded to 2 decimals and stored both as text in HEIGHT and,
                // parsed back, as a double in DBH_HEIGHT, so the two fields hold the same rounded
                // value.
                tree.setHEIGHT(
                    FormatUtil.doubleToString(
                        DbTools.calcSGNew(treeHighs, FormatUtil.convertStringToDouble(tree.getDBH())), 2, false
                    )
                )
                tree.setDBH_HEIGHT(
                    FormatUtil.convertStringToDouble(
                        FormatUtil.doubleToString(
                            DbTools.calcSGNew(treeHighs, FormatUtil.convertStringToDouble(tree.getDBH())), 2, false
                        )
                    )
                )
            }
            // The plot's trees are saved before calc, so the later calculation reads the new
            // heights.
            DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(
                plotTrees
            )

            plot.getPLOT_ID().run {
                calc(this)
            }

            // Stores the last plot's id so the JavaScript callback knows when all plots have been
            // handed over.
            if (index == plotList.size - 1) {
                lastPlotId = plot.getPLOT_ID()
            }

        }
    }

    /**
     * Ignores load and HTTP errors and cancels on any SSL error. Returning true from
     * shouldOverrideUrlLoading stops every navigation, so the web view stays on the local asset
     * page.
     */
    class CalWebViewClient : WebViewClient() {
        override fun onReceivedError(
            webView: WebView,
            webResourceRequest: WebResourceRequest,
            webResourceError: WebResourceError
        ) {
        }

        override fun onReceivedHttpError(
            webView: WebView,
            webResourceRequest: WebResourceRequest,
            webResourceResponse: WebResourceResponse
        ) {
        }

        override fun onReceivedSslError(
            webView: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            sslErrorHandler.cancel()
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return true
        }
    }

    /**
     * Falls back to the app's launcher foreground drawable when the platform gives no default
     * video poster; it is an inner class so it can reach the activity's resources.
     */
    inner class CalWebChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (null == super.getDefaultVideoPoster()) {
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_launcher_foreground
                )
            } else super.getDefaultVideoPoster()
        }
    }

    /**
     * Confirms each JavaScript alert at once and returns true, so no alert dialog appears and the
     * script carries on.
     */
    class CalWebChromeClient2 : WebChromeClient() {
        override fun onJsAlert(
            webView: WebView,
            url: String,
            message: String,
            jsResult: JsResult
        ): Boolean {
            jsResult.confirm()
            return true
        }
    }
}
