/*
 * Shows the tree rows recorded for one corner record, whose id comes from the intent, split by
 * species. A grid lists the species that occur in those rows, and a second list shows the rows of
 * the selected species; all reads and inserts go through the DBManager DAOs. A hidden WebView
 * loads a local script, and calCorner hands a row to AreaUtils to be computed there. When the
 * script finishes, callCornerFinishListen reloads the rows and changeData writes the selected
 * row's volumes into the view holder that was tapped last. onResume must rebuild the species grid
 * (initTreeNameData) before the rows (initData), because the row filter reads the grid position
 * and the selected species that the grid step sets.
 */
package com.dradavo.mzsurvey.accumulation.corner

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.TreeDeleteDialog
import com.dradavo.mzsurvey.accumulation.rule.TreeNameAdapter
import com.dradavo.mzsurvey.accumulation.rule.TreeNameSelectDialog
import com.dradavo.mzsurvey.accumulation.scope.ScopeDialog
import com.dradavo.mzsurvey.accumulation.scope.ScopeResultManager
import com.dradavo.mzsurvey.accumulation.scope.ScopeXiongJingShuGaoBean
import com.dradavo.mzsurvey.accumulation.view.RecyclerItemDecoration
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen
import com.dradavo.mzsurvey.base.jsinteration.CalCornerSingleJsInteration
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.UpdateManager
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.ActivityRuleCornerBinding
import java.util.ArrayList
import java.util.UUID
import app.util3.DateFormatter

/**
 * 角规测树.规则测树-结果录入界面.
 */
class RuleByCornerActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every later use
     * gets the same view tree.
     */
    private val binding by lazy { ActivityRuleCornerBinding.inflate(layoutInflater) }

    /**
     * Created in initView, so initView has to run before initListener, onResume, initData and
     * recountTotalTree touch it.
     */
    private lateinit var treeNameAdapter: TreeNameAdapter

    /**
     * 当前已选中的树种序号
     */
    private var currentTreeNamePosition = -1

    /**
     * Also created in initView; its dataList is the list that currentRulePosition and holder point
     * into.
     */
    private lateinit var ruleAdapter: RuleDataByCornerAdapter

    /**
     * Index in ruleAdapter.dataList of the row tapped last. clearData sets it to -1, which makes
     * the calculation callback and the row click listener skip their work for the old row.
     */
    private var currentRulePosition = 0

    //当前选中的树种
    private var currentClickTree = Species()

    /**
     * The corner id. It can be null if the extra is missing, and it is the key for every DAO query
     * and for the screens this one opens.
     */
    val id by lazy {
        intent.getStringExtra("id")
    }

    /**
     * Every row of the corner across all species, reloaded by initData and initTreeNameData;
     * btnCalcData only opens the result screen when this list is not empty.
     */
    private var ruleData: List<SubCompartmentCornerTree> = ArrayList()

    /**
     * Built in initWebView around callCornerFinishListen and registered on the WebView as its
     * JavaScript interface.
     */
    private lateinit var cornerJsInteration: CalCornerSingleJsInteration

    /**
     * Called through the JavaScript bridge once a calculation ends. It switches to the UI thread
     * before touching views and reloads with isNewList true, so the list content is replaced
     * without jumping to the last row.
     */
    private val callCornerFinishListen = CallFinishListen { _ ->
        runOnUiThread {
            initData(true)

            // After clearData there is no selected row, so only the reload takes place.
            if (currentRulePosition == -1) {
                return@runOnUiThread
            }
            // 计算完成后，找到当前选中的数据，并请求结果更新
            val singleTree =
                if (ruleAdapter.dataList.size > currentRulePosition) {
                    ruleAdapter.dataList[currentRulePosition]
                } else {
                    // If the position is past the end of the list, a blank row stands in, so the
                    // index can never go out of range, and changeData then shows "-" for both
                    // volumes.
                    SubCompartmentCornerTree()
                }
            // Marks the model row as selected again, because the reload has replaced the list and
            // its objects.
            singleTree.isSelect = true

            changeData(singleTree)
        }

        false
    }

    /**
     * WebView calls have to run on the UI thread. The bean, the WebView, the bridge and the script
     * function name are passed to AreaUtils, and the result comes back through
     * callCornerFinishListen.
     */
    fun calCorner(bean: SubCompartmentCornerTree) {
        runOnUiThread {
            val calWebView = binding.calWebView
            AreaUtils.calSingleCornerJianChiXuJiWebView(
                bean,
                calWebView,
                cornerJsInteration,
                "calSingleCornerRecord"
            )
        }
    }

    /**
     * 清空所有数据
     */
    fun clearData() {
        // Both positions are set to -1 so that the callback and the row click no longer refer to
        // old rows; the empty view is shown and the scope views are hidden.
        currentTreeNamePosition = -1
        currentRulePosition = -1
        ruleAdapter.clear()
        binding.llEmpty.visibility = View.VISIBLE
        binding.tvScope.visibility = View.GONE
        binding.linearScope.visibility = View.GONE
    }

    /**
     * 当树种切换时，若该树种还没有数据则添加一条
     */
    fun insertDataByTreeChanged(bean: Species) {
        // Counts the existing rows for this corner and species. A blank row (empty DBH, not
        // deleted, marked modified) is inserted only when the count is zero, so choosing a species
        // always leaves at least one row to edit and never adds duplicates.
        val size =
            DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerIdAndSpecie(
                id, bean.species
            ).size

        if (size == 0) {
            DBManager.getInstance().subCompartmentCornerTreeDao.insert(
                SubCompartmentCornerTree().apply {
                    MZGUID = UUID.randomUUID().toString()
                    CORNER_ID = this@RuleByCornerActivity.id
                    DBH = ""
                    OBSERVE_TYPE = Utils.getLastObserveMode()
                    CREATE_TIME = DateFormatter.getNowTimestamp()
                    SPECIES = bean.species
                    SPECIES_NAME = bean.name
                    IS_DELETED = "0"
                    IS_MODIFIED = "1"
                    this.USER_ID = Integer.parseInt(MzSurveyInitManager.getUserId())
                }
            )
        }
    }

    override fun onClickMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            // Before leaving, the sub-compartment is found through the corner's SUBCOMPARTMENT_ID
            // and recomputed from its corner records. The base class then handles the home action
            // as usual.
            android.R.id.home -> {
                val cornersByCornerID =
                    DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(id)
                val subCompartmentByID =
                    DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(
                        cornersByCornerID?.SUBCOMPARTMENT_ID
                    )

                if (subCompartmentByID != null) {
                    AreaUtils.calSubCompartmentByCornerRecord(subCompartmentByID)
                }

                return super.onClickMenuItem(item)
            }

            R.id.action_menu -> {
                // Does the same as the ivSetting click: opens the settings screen with the corner
                // id and the code and name of the current species.
                val intent = Intent(this, RuleSettingByCornerActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("species", currentClickTree.species)
                intent.putExtra("name", currentClickTree.name)
                startActivity(intent)
                return true
            }
        }
        return super.onClickMenuItem(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (binding.tvTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER
        binding.tvTitle.text = intent.getStringExtra("name")

        // The listeners set in initListener attach to the adapters that initView creates, so this
        // order must stay.
        initView()
        initListener()
        initWebView()
        // A species (add or delete) dialog the fragment manager built again after a rotation or a
        // restore has lost its listener, which is bound to the species list, so it is closed
        // rather than seeming to add or delete the species.
        supportFragmentManager.fragments.filterIsInstance<TreeNameSelectDialog>().forEach { it.dismiss() }
        supportFragmentManager.fragments.filterIsInstance<TreeDeleteDialog>().forEach { it.dismiss() }

        // The keyboard is detected from the root view's layout. The listener runs on every layout
        // pass.
        val activityRootView = window.decorView.rootView

        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff = activityRootView.height
            val visibleFrame = Rect()
            activityRootView.getWindowVisibleDisplayFrame(visibleFrame)
            val visibleHeight = visibleFrame.bottom - visibleFrame.top

            // heightDiff is the full root height. For example, with a root of 2000 px and a
            // visible frame of 1100 px, 900 > 400, so the calculate button is hidden; with a
            // visible frame of 1900 px, 100 < 400, so it is shown.
            if (heightDiff - visibleHeight > heightDiff * 0.2) {
                // 如果键盘弹起，隐藏按钮
                binding.btnCalcData.visibility = View.GONE
            } else {
                // 如果键盘隐藏，显示按钮
                binding.btnCalcData.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rule, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs again when returning from the settings or result screens, so the grid and rows show
     * database changes made there. The grid is built first because initData filters by its
     * position.
     */
    override fun onResume() {
        super.onResume()

        initTreeNameData()
        initData(false)
    }

    /**
     * 更新汇总树总数.
     */
    @SuppressLint("SetTextI18n")
    fun recountTotalTree() {
        // For each species in the grid, sums CORNER_TREES over its rows as a Double, skipping
        // empty values, "." and values that start with "." (for example "1", "0.5" and ".5" give
        // 1.5). The total is stored on the Species, written into any laid-out child at that index,
        // and then the whole grid is rebound.
        runOnUiThread {
            //修改列表“计数”的值。
            treeNameAdapter.let { adapter ->
                adapter.data.forEachIndexed lit@{ index, specie ->
                    val list =
                        DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerIdAndSpecie(
                            id, specie.species
                        )
                    var total = 0.0
                    list?.forEach {

                        if (!TextUtils.isEmpty(it.CORNER_TREES) && it.CORNER_TREES != ".") {
                            if (!it.CORNER_TREES.startsWith("."))
                                total += it.CORNER_TREES.toDouble()
                        }
                    }
                    // 设置对应的树种的统计数据.
                    specie.isCorner = true
                    specie.cornerCount = total
                    val view = binding.rcvTreeName
                        .getChildAt(index)
                        ?.findViewById<TextView>(R.id.tv_count)
                    view?.text = "${total}株"
                }

                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 条目点击事件选中操作
     */
    fun ruleDataItemClickCheck(index: Int) {
        // If the tapped row is the last one and already has a DBH, pressing the add button appends
        // a new row. The add button itself refuses to add while the last DBH is empty.
        runOnUiThread {
            ruleAdapter.let {
                if (index == it.adapterData.size - 1 && !it.adapterData[it.adapterData.size - 1].dbh.isNullOrEmpty()
                ) {
                    //如果点击最后一条，且实测胸径不为空则直接添加一条数据
                    binding.btnAddData.performClick()
                }
            }
            scrollToBottom()
        }
    }

    /**
     * View holder of the row tapped last, set by the row click listener. It is null until the
     * first tap, and then the ?. chains in changeData do nothing.
     */
    private var holder: RuleDataByCornerAdapter.ItemViewHolder? = null

    /**
     * 显示计算的结果.
     */
    private fun changeData(bean: SubCompartmentCornerTree) {
        // A zero or empty binary volume becomes "", and a zero or empty unary volume becomes "-".
        // The per-tree volume in tv_dan_xuji uses the binary value when there is one and the unary
        // value otherwise, and it is filled only when tv_cai_zhu or tv_liu_zhu holds text. For
        // example, VOL_BINARY_SINGLE "0.0" with VOL_UNARY_SINGLE "0.123" shows the formatted value
        // of 0.123.
        val volBinarySingle = if (bean.VOL_BINARY_SINGLE.isNullOrEmpty() || bean.VOL_BINARY_SINGLE == "0" || bean.VOL_BINARY_SINGLE == "0.0") {
            ""
        } else {
            bean.VOL_BINARY_SINGLE
        }
        val volUnarySingle = if (bean.VOL_UNARY_SINGLE.isNullOrEmpty() || bean.VOL_UNARY_SINGLE == "0" || bean.VOL_UNARY_SINGLE == "0.0") {
            "-"
        } else {
            bean.VOL_UNARY_SINGLE
        }
        if (holder?.itemView?.findViewById<TextView>(R.id.tv_cai_zhu)?.text.toString().length > 0 || holder?.itemView?.findViewById<TextView>(
                R.id.tv_liu_zhu
            )?.text.toString().length > 0
        ) {
            holder?.itemView?.findViewById<TextView>(R.id.tv_dan_xuji)?.text = CalResultUtils.getXuJiValue(
                if (volBinarySingle.isNullOrEmpty() || volBinarySingle == "0" || volBinarySingle == "-") {
                    FormatUtil.convertStringToDouble(volUnarySingle)
                } else {
                    FormatUtil.convertStringToDouble(volBinarySingle)
                }
            )
            // An empty formatted result is replaced by "-".
            holder?.itemView?.findViewById<TextView>(R.id.tv_dan_xuji)?.text = if (holder?.itemView?.findViewById<TextView>(R.id.tv_dan_xuji)?.text.isNullOrEmpty()) "-" else holder?.itemView?.findViewById<TextView>(R.id.tv_dan_xuji)?.text
        } else {
            holder?.itemView?.findViewById<TextView>(R.id.tv_dan_xuji)?.text = "-"
        }
        // The accumulated volume in tv_ji_xuji follows the same binary-then-unary choice from
        // VOL_BINARY and VOL_UNARY, with no check on the other columns.
        val jiVolBinary = if (bean.VOL_BINARY.isNullOrEmpty() || bean.VOL_BINARY == "0" || bean.VOL_BINARY == "0.0") {
            ""
        } else {
            bean.VOL_BINARY
        }
        val jiVolUnary = if (bean.VOL_UNARY.isNullOrEmpty() || bean.VOL_UNARY == "0" || bean.VOL_UNARY == "0.0") {
            "-"
        } else {
            bean.VOL_UNARY
        }
        holder?.itemView?.findViewById<TextView>(R.id.tv_ji_xuji)?.text =
            CalResultUtils.getXuJiValue(
                if (jiVolBinary.isNullOrEmpty() || jiVolBinary == "0" || jiVolBinary == "-") {
                    FormatUtil.convertStringToDouble(jiVolUnary)
                } else {
                    FormatUtil.convertStringToDouble(jiVolBinary)
                }
            )
        holder?.itemView?.findViewById<TextView>(R.id.tv_ji_xuji)?.text = if (holder?.itemView?.findViewById<TextView>(R.id.tv_ji_xuji)?.text.isNullOrEmpty()) "-" else holder?.itemView?.findViewById<TextView>(R.id.tv_ji_xuji)?.text
    }

    private fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 5 dp gives 13.75 + 0.5 = 14.25,
        // which becomes 14.
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun getScope(currentClickTree: Species) {
        // Hides the scope row and button first; the scope is queried only when the species has a
        // code, so a blank species leaves them hidden.
        binding.linearScope.visibility = View.GONE
        binding.btnScope.visibility = View.GONE
        currentClickTree.species?.let {
            getScopeResult(it)
        }
    }

    private fun getScopeResult(currentClickTreeCode: String) {
        val scopeResultManager = ScopeResultManager()
        // The button stays hidden until the callback delivers the list, and its dialog then shows
        // that list.
        binding.linearScope.visibility = View.VISIBLE
        binding.btnScope.visibility = View.GONE
        scopeResultManager.setErYuanListCallBack(object : ScopeResultManager.ErYuanListCallBack {
            override fun onResult(xiongJingShuGaoList: MutableList<out ScopeXiongJingShuGaoBean>?) {
                binding.btnScope.visibility = View.VISIBLE
                binding.btnScope.setOnClickListener {
                    val scopeDialog = ScopeDialog()
                    scopeDialog.setData(xiongJingShuGaoList)
                    scopeDialog.setTitle("二元形高范围")
                    scopeDialog.show(supportFragmentManager, "ScopeDialog")
                }
            }
        })
        val scopeText =
            scopeResultManager.getJiaoGuiScope(context, currentClickTreeCode)
        // An empty scope text leaves tvScope as it was.
        if (!TextUtils.isEmpty(scopeText)) {
            binding.tvScope.visibility = View.VISIBLE
            binding.tvScope.text = scopeText
        }
    }

    private fun initData(isNewList: Boolean) {
        // Reloads all rows of the corner into the field, then keeps the rows of the species at
        // currentTreeNamePosition. The local ruleData hides the field, which is why the field is
        // read as this.ruleData.
        id?.let { id ->
            ruleData =
                DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(id)
        }
        var ruleData = mutableListOf<SubCompartmentCornerTree>()
        treeNameAdapter.data.let {
            if (it.isNotEmpty() && it.size > currentTreeNamePosition) {
                ruleData = this.ruleData.filter { tempData ->
                    tempData.SPECIES == it[currentTreeNamePosition].species
                } as MutableList<SubCompartmentCornerTree>
            }
        }
        // true replaces dataList without scrolling, as used after a calculation; false goes
        // through setData and scrolls to the last row.
        if (isNewList) {
            ruleAdapter.dataList = ruleData
        } else {
            ruleAdapter.setData(ruleData)
            binding.rcvRuleData.scrollToPosition(ruleAdapter.itemCount - 1)
        }

        // Based on all rows of the corner, not only the filtered ones.
        binding.llEmpty.visibility = if (this.ruleData.isEmpty()) View.VISIBLE else View.GONE

        // 当前角规测树的小班数据
        val subCompartmentByID = id?.let {
            DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(
                it
            )
        }
        val subCompartment =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(subCompartmentByID?.SUBCOMPARTMENT_ID)
        // When the sub-compartment's HEIGHT_TPYE is "6", the tree-height column is hidden;
        // otherwise Utils decides from the corner, and nothing changes when the corner is missing.
        if (subCompartment?.HEIGHT_TPYE=="6"){
            binding.clHeadView.llTreeHeight.visibility = View.GONE
        }else{
            if (subCompartmentByID != null) {
                binding.clHeadView.llTreeHeight.visibility =
                    if (Utils.getTreeHeightColumnIsShowByCorner(subCompartmentByID)) View.VISIBLE else View.GONE
            }
        }

        binding.clHeadView.llType.visibility =
            if (Utils.getCornerTypeColumnIsShow(subCompartmentByID)) View.VISIBLE else View.GONE

        // The species totals are recounted only when the selected species has rows, and the scope
        // is then refreshed for the current species.
        if (ruleAdapter.dataList.isNotEmpty()) {
            recountTotalTree()
        }
        getScope(currentClickTree)
    }

    private fun initListener() {
        binding.ivSetting.setOnClickListener {
            val intent = Intent(this, RuleSettingByCornerActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("species", currentClickTree.species)
            intent.putExtra("name", currentClickTree.name)
            startActivity(intent)
        }

        binding.btnCalcData.setOnClickListener {
            // Starts UpdateManager and opens the result screen with the corner id as PLOT_ID, but
            // only when the corner has rows.
            if (ruleData.isNotEmpty()) {
                UpdateManager.getInstance().start(true, true)
                val intent = Intent(this, RuleResultByCornerActivity::class.java)
                intent.putExtra("PLOT_ID", id)
                startActivity(intent)
            }
        }

        binding.btnAddData.setOnClickListener {
            binding.llEmpty.visibility = View.GONE
            // While the last row still has an empty DBH, no further blank row is added.
            if (ruleAdapter.getAdapterData().isNotEmpty() && ruleAdapter.getAdapterData()[ruleAdapter.getAdapterData().size - 1].dbh?.isEmpty() == true
            ) {
                //如果最后一行实测胸径为空，则直接返回
                return@setOnClickListener
            }
            val subCompartmentCornerTree = SubCompartmentCornerTree()
            subCompartmentCornerTree.MZGUID = UUID.randomUUID().toString()
            subCompartmentCornerTree.CORNER_ID = id
            subCompartmentCornerTree.CREATE_TIME = DateFormatter.getNowTimestamp()
            subCompartmentCornerTree.SPECIES = currentClickTree.species
            subCompartmentCornerTree.OBSERVE_TYPE = Utils.getLastObserveMode()
            subCompartmentCornerTree.SPECIES_NAME = currentClickTree.name
            subCompartmentCornerTree.IS_DELETED = "0"
            subCompartmentCornerTree.IS_MODIFIED = "1"
            subCompartmentCornerTree.USER_ID =
                MzSurveyInitManager.getUserId().toInt()
            val overline =
                DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(id)
            val subCompartment =
                DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(
                    overline.SUBCOMPARTMENT_ID
                )
            // When the sub-compartment's ZQCODE is "22", the new row is prefilled with the
            // corner's average height and DBH.
            if (subCompartment.ZQCODE == "22") {
                subCompartmentCornerTree.HEIGHT = overline.AVG_HEIGHT.toString()
                subCompartmentCornerTree.DBH = overline.AVG_DBH.toString()
            }
            DBManager.getInstance()
                .subCompartmentCornerTreeDao.insert(subCompartmentCornerTree)

            // The row is read back by its MZGUID, so the adapter gets the stored form of the row.
            val ruleData =
                DBManager.getInstance()
                    .subCompartmentCornerTreeDao.getCornerTreesByMZID(subCompartmentCornerTree.MZGUID)
            ruleAdapter.addData(ruleData)
        }

        treeNameAdapter.setOnClickListener(object : TreeNameAdapter.OnClickListener {
            override fun onClick(index: Int, bean: Species?) {
                // A species with a code becomes current, gets a row if it has none, and has its
                // rows loaded and scrolled to the end. Anything else clears the list. The totals
                // are recounted in both cases.
                if (bean != null && bean.species?.isNotEmpty() == true) {
                    currentClickTree = bean
                    currentTreeNamePosition = index

                    insertDataByTreeChanged(bean)

                    ruleAdapter.setData(
                        DBManager.getInstance()
                            .subCompartmentCornerTreeDao.getCornerTreesByCornerIdAndSpecie(
                                id, currentClickTree.species
                            )
                    )

                    binding.rcvRuleData.scrollToPosition(ruleAdapter.itemCount - 1)

                    binding.llEmpty.visibility =
                        if (ruleAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE

                    getScope(currentClickTree)
                } else {
                    ruleAdapter.clear()
                    binding.linearScope.visibility = View.GONE
                    binding.llEmpty.visibility = View.VISIBLE
                }

                recountTotalTree()
            }
        })

        ruleAdapter.setOnClickListener(object : RuleDataByCornerAdapter.OnClickListener {
            override fun onClick(holder: RuleDataByCornerAdapter.ItemViewHolder) {
                // Deselects the model of the row tapped before. Passing a payload to
                // notifyItemChanged asks for a partial rebind of that row only.
                if (currentRulePosition != -1 && holder.bindingAdapterPosition != currentRulePosition) {
                    val lastTree =
                        if (ruleAdapter.dataList.size > currentRulePosition) {
                            ruleAdapter.dataList[currentRulePosition]
                        } else {
                            SubCompartmentCornerTree()
                        }
                    lastTree.isSelect = false
                    ruleAdapter.notifyItemChanged(currentRulePosition, "1")
                }
                // Stores the position and holder that the calculation callback and changeData use
                // later.
                currentRulePosition = holder.bindingAdapterPosition
                this@RuleByCornerActivity.holder = holder
            }
        })
    }

    private fun initTreeNameData() {
        // The grid lists only those common species (argument 1) that appear in the corner's rows,
        // in order of first appearance, with contains keeping out duplicates. For example, rows of
        // species A, B, A and a common list A, B, C give the list A, B.
        id?.let { id ->
            ruleData =
                DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(id)
        }

        val commonSpeciesList = CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(1)
        val temp = ArrayList<Species>()
        ruleData.forEach { subCompartmentCornerTree ->
            commonSpeciesList.forEach {
                if (subCompartmentCornerTree.SPECIES == it.species && !temp.contains(it)) {
                    temp.add(it)
                }
            }
        }

        // Restores the previous selection by species code and stops at the first match; temp[0] is
        // cleared before the matching entry is marked.
        for (i in temp.indices) {
            temp[i].isCorner = true

            if (temp[i].species == currentClickTree.species) {
                temp[0].isClicked = false
                currentClickTree = temp[i]
                currentTreeNamePosition = i
                temp[i].isClicked = true
                break
            }
        }

        // With no earlier selection, the first species becomes current.
        if (currentClickTree.species.isNullOrEmpty() && temp.isNotEmpty()) {
            currentClickTree = temp[0]
            currentTreeNamePosition = 0
            temp[0].isClicked = true
        }

        treeNameAdapter.data = temp

        treeNameAdapter.notifyDataSetChanged()

        recountTotalTree()
    }

    private fun initView() {
        // The species grid has three columns with 5 dp spacing.
        binding.rcvTreeName.layoutManager = GridLayoutManager(this, 3)
        binding.rcvTreeName.addItemDecoration(
            RecyclerItemDecoration(
                dp2px(this, 5f),
                dp2px(this, 5f), 3
            )
        )
        treeNameAdapter = TreeNameAdapter(this, arrayListOf())
        binding.rcvTreeName.adapter = treeNameAdapter
        binding.rcvTreeName.isVerticalScrollBarEnabled = true

        binding.rcvRuleData.layoutManager = LinearLayoutManager(this)
        ruleAdapter = RuleDataByCornerAdapter(this, arrayListOf())
        binding.rcvRuleData.adapter = ruleAdapter
        // With no item animator, notifyItemChanged redraws rows without the change animation.
        binding.rcvRuleData.itemAnimator = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The bridge is registered as calSingleRecordJiaoGui, and the asset page is loaded so that
        // the script functions calCorner names can be found.
        cornerJsInteration =
            CalCornerSingleJsInteration(callCornerFinishListen)

        binding.calWebView.settings.javaScriptEnabled = true
        binding.calWebView.webChromeClient = WebChromeClient()
        binding.calWebView.webViewClient = WebViewClient()
        binding.calWebView.webChromeClient = WebChromeClient()
        binding.calWebView.addJavascriptInterface(cornerJsInteration, "calSingleRecordJiaoGui")
        binding.calWebView.loadUrl("file:///android_asset/caljavascript.html") //这条语句不要省略，作用是加载js方法
    }

    /**
     * 当前选中条目靠近列表末尾时，延时滚动到最后一条
     */
    private fun scrollToBottom() {
        // Example: with the selected position 10, the window is 6..14; a list of 12 rows falls
        // inside it, so the list scrolls to row 11 after 50 ms, while a list of 20 rows does not.
        // The delay lets a row just added through performClick reach the list first.
        val start = currentRulePosition - 4
        val end = currentRulePosition + 4
        if (ruleAdapter.dataList.size in start..end) {
            Handler().postDelayed({
                runOnUiThread {
                    binding.rcvRuleData.scrollToPosition(ruleAdapter.dataList.size - 1)
                }
            }, 50L)
        }
    }
}
