/*
 * A settings screen for one sample plot: it lets the user choose one of three DBH entry modes
 * (radio ids rb_real_time, rb_jing_jie, rb_third), a diameter-class range and two column flags,
 * and writes each choice into the plot record and its tree records. onCreate reads the intent
 * extras, initView restores the saved state, and only then does initListener attach handlers. A
 * mode switch runs from the radio listener through changeData's confirm dialog, a background
 * rewrite of the trees and the plot, and then reCalculateData. A range change runs through
 * SettingJingJieFragment and showConfirmDialog, which soft-deletes out-of-range trees and may
 * regenerate rows. checkId and needChange are shared by the listener and the dialogs.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByAverage
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByCurve
import com.dradavo.mzsurvey.accumulation.utils.getDbhType
import com.dradavo.mzsurvey.accumulation.utils.getSubCompartmentHeightType
import com.dradavo.mzsurvey.accumulation.utils.setDbhType
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.activity.SettingJingJieFragment
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.manager.CalculateManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.SysConfigManager
import com.dradavo.mzsurvey.base.network.Callback
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.ActivityRuleSettingBinding

import app.util3.DateFormatter

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dialog.DialogUtils

import java.util.AbstractMap
import java.util.LinkedHashMap
import java.util.UUID

/**
 * 检尺设置
 */
class RuleSettingActivity : BaseActivity() {
    /**
     * Inflated lazily on first access; onCreate passes its root to setContentView before any other
     * view access.
     */
    private val binding: ActivityRuleSettingBinding by lazy {
        ActivityRuleSettingBinding.inflate(layoutInflater)
    }

    /**
     * Taken from the "id" extra and null if the extra is absent; every DAO call on this screen is
     * keyed by it.
     */
    private var plotId: String? = ""
    private var treeSpecies: String? = ""
    private var treeName: String? = ""

    /**
     * Radio id of the mode the screen last settled on. initView sets it, a confirmed switch sets
     * it to the new selection, and a cancel restores from it. The listener compares it with the
     * new selection to choose changeData's argument.
     */
    var checkId = 0

    /**
     * When false, the next checked-change event is consumed without action and the flag is reset
     * to true. The cancel path sets it false just before its programmatic rgShape.check, so
     * reverting the radio does not reopen the dialog.
     */
    var needChange = true
    /**
     * With deleType 0, every tree of the plot is marked IS_DELETED "1". Any other value keeps the
     * trees and rewrites their DBH_TYPE. In both cases the plot's aggregates are cleared and
     * recalculated. Example: going from rb_real_time to rb_third, the listener passes 1, so every
     * tree gets DBH_TYPE "2".
     */
    fun changeData(deleType: Int) {
        var desH = "更改"
        if (deleType == 0) {
            desH = "删除"
        }
        // The title and message use the delete wording when deleType is 0 and the change wording
        // otherwise.
        DialogUtils.showConfirmDialog(
            context,
            desH + "提示",

            "切换检尺模式将会导致该标准地已录入的检尺数据被" + desH + "，您确认要切换检尺模式吗？",
            false,
            object : DialogUtils.DialogClickListener() {
                override fun onClickListener_try(view: View, dialog: Dialog) {
                    //如果点击取消，
                    if (view.id == com.calvira.R.id.dialog_cancel) {
                        // The listener has already stored the new mode before opening this dialog,
                        // so cancel rewrites the calc mode, the panel visibility, the radio and
                        // the plot DBH type from checkId, which still holds the previous mode.
                        needChange = false
                        if (checkId == R.id.rb_jing_jie) {
                            checkId = R.id.rb_jing_jie
                            Utils.setCalMode("1")
                            binding.rlLayoutCalModel.visibility = View.VISIBLE
                            binding.rgShape.check(R.id.rb_jing_jie)
                            plotId?.let { setDbhType(it, "1") }
                        } else if (checkId == R.id.rb_real_time) {
                            Utils.setCalMode("0")
                            binding.rlLayoutCalModel.visibility = View.GONE
                            binding.rgShape.check(R.id.rb_real_time)
                            checkId = R.id.rb_real_time
                            plotId?.let { setDbhType(it, "0") }
                        } else if (checkId == R.id.rb_third) {
                            Utils.setCalMode("2")
                            binding.rlLayoutCalModel.visibility = View.GONE
                            binding.rgShape.check(R.id.rb_third)
                            checkId = R.id.rb_third
                            plotId?.let { setDbhType(it, "2") }
                        }
                        dialog.dismiss()
                        return
                    } else {
                        //如果点击确定，清空当前数据，并清空统计数据
                        checkId = binding.rgShape.checkedRadioButtonId
                        // The plot record is read on the main thread; the IO block below uses its
                        // PLOT_ID and writes its reset fields back.
                        val plotTreesByPlotID =
                            DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(
                                plotId
                            )

                        // The database work runs on IO inside async. await resumes on Main, so the
                        // dialog is dismissed and recalculation starts only after both updates
                        // have been issued.
                        CoroutineScope(Dispatchers.Main).launch {
                            val taskList = async(Dispatchers.IO) {
                                var dbhRangePlotTrees =
                                    DBManager.getInstance().subCompartmentPlotTreeDao
                                        .getPlotTreesByPlotID(
                                            plotTreesByPlotID.getPLOT_ID()
                                        )

                                // Rows are soft-deleted by flag rather than removed. IS_MODIFIED
                                // and UPDATE_TIME are set on every row in both branches.
                                dbhRangePlotTrees!!.forEach {

                                    if (deleType == 0) {
                                        it.setIS_DELETED("1")
                                    } else {
                                        // The new selection reaches this branch only for a switch
                                        // between rb_real_time and rb_third. A result of "2"
                                        // therefore stands for rb_third.
                                        val dbhType =
                                            if (checkId == R.id.rb_real_time) "0" else "2"
                                        it.setDBH_TYPE(dbhType)
                                    }
                                    it.setIS_MODIFIED("1")
                                    it.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                }



                                //标准地数据重置
                                plotTreesByPlotID.setSPCIES_COMPOSE("")
                                // The aggregate fields are zeroed here; reCalculateData fills them
                                // again from the trees.
                                plotTreesByPlotID.setAVG_DBH(0.0)
                                plotTreesByPlotID.setPLOT_TREES(0)
                                plotTreesByPlotID.setPLOT_VOL(0.0)
                                plotTreesByPlotID.setSAVE_TREES(0)
                                plotTreesByPlotID.setCUT_TREES(0)
                                val jingJieScopeBean =
                                    SysConfigManager.getInstance().jingJieScopeBean
                                // getCalMode already returns the new mode, because the listener
                                // stored it first. Only mode "1" keeps the joined range from the
                                // system config; the other modes store an empty string. initView
                                // reads an empty range as mode "0" when the plot has no stored DBH
                                // type.
                                val currentMode = Utils.getCalMode()
                                val dbhRange = if (currentMode == "1") {
                                    jingJieScopeBean.joinJingJieScope
                                }else{
                                    ""
                                }
                                plotTreesByPlotID.setDBH_RANGE(dbhRange)
                                plotTreesByPlotID.setIS_MODIFIED("1")
                                plotTreesByPlotID.setUPDATE_TIME(DateFormatter.getNowTimestamp())

                                // Trees are written before the plot record. The block's true
                                // result is what gates the UI step after await.
                                DBManager.getInstance()
                                    .subCompartmentPlotTreeDao.updateAll(dbhRangePlotTrees)
                                DBManager.getInstance()
                                    .subCompartmentPlotDao.update(plotTreesByPlotID)
                                true
                            }


                            if (taskList.await()) {
                                dialog.dismiss()
                                reCalculateData()
                            }
                        }


                    }
                }
            })
    }

    /**
     * Any missing extra leaves the field null.
     */
    private fun initData() {
        plotId = intent.getStringExtra("id")
        treeSpecies = intent.getStringExtra("species")
        treeName = intent.getStringExtra("name")
    }

    private fun initListener() {
        // The work is wrapped in FunctionUtil.debounce(100) and runOnUiThread. The branches read
        // the group's current checked id rather than the checkedId argument.
        binding?.rgShape?.setOnCheckedChangeListener { group, checkedId ->
            //防抖
            FunctionUtil.debounce(100) {


                runOnUiThread {

                    if (binding.rgShape.checkedRadioButtonId == R.id.rb_real_time) {
                        // From rb_third, changeData gets 1, so the trees keep their values. From
                        // any other mode it gets 0, and all trees are deleted.
                        if (needChange) {
                            Utils.setCalMode("0")
                            binding.rlLayoutCalModel.visibility = View.GONE
                            plotId?.let { setDbhType(it, "0") }
                            //0实测
                            changeData(if (checkId == R.id.rb_third) 1 else 0)
                            //上传点击日志
                            UploadLogUtil.MZBehaviorLog(this, "测蓄积", "标准地检尺修改为实测胸径模式")
                        } else {
                            // This swallows the event raised by a cancel's revert and re-arms the
                            // listener.
                            needChange = true
                        }
                    }
                    else if (binding.rgShape.checkedRadioButtonId == R.id.rb_jing_jie) {
                        // Switching into this mode always passes 0, so every existing tree of the
                        // plot is marked deleted on confirm.
                        if (needChange) {
                            Utils.setCalMode("1")
                            binding.rlLayoutCalModel.visibility = View.VISIBLE
                            plotId?.let { setDbhType(it, "1") }
                            //1径阶
                            changeData(0)
                            //上传点击日志
                            UploadLogUtil.MZBehaviorLog(this, "测蓄积", "标准地检尺修改为径阶录入模式")
                        } else {
                            needChange = true
                        }
                    } else if (binding.rgShape.checkedRadioButtonId == R.id.rb_third) {
                        if (needChange) {
                            Utils.setCalMode("2")
                            binding.rlLayoutCalModel.visibility = View.GONE
                            plotId?.let { setDbhType(it, "2") }
                            // Coming from rb_real_time passes 1 (trees get DBH_TYPE "2"). Coming
                            // from rb_jing_jie passes 0 (trees deleted).
                            changeData(if (checkId == R.id.rb_real_time) 1 else 0)
                            //上传点击日志
                            UploadLogUtil.MZBehaviorLog(this, "测蓄积", "标准地检尺修改为胸径录入径阶计算模式")
                        } else {
                            needChange = true
                        }
                    }

                }

            }
        }
        // The range picker opens in every mode except rb_real_time.
        binding.rlLayoutCalModel.setOnClickListener {
            if (binding.rgShape.checkedRadioButtonId == R.id.rb_real_time) {
                return@setOnClickListener
            }

            // The listener is attached after show; it receives the chosen minimum and maximum as
            // strings.
            val settingJingJieFragment = SettingJingJieFragment()
            settingJingJieFragment.show(supportFragmentManager, "settingJingJieFragment")
            //选取了当前标准地的树种 的径阶信息
            settingJingJieFragment.setJingJieScopeListener { minValue, maxValue ->


                binding.tvJingjie.text = "${minValue}—${maxValue}"

                // 将径阶范围保存到系统配置中。
                val sysConfigManager = SysConfigManager.getInstance()
                // The shared config range is updated in memory and persisted on the AsyncTask pool
                // under DBH_RANGE. initView shows it as the default for plots that have no range
                // of their own.
                val jingJieScopeBean = sysConfigManager.jingJieScopeBean
                jingJieScopeBean.setMinJingJie(minValue)
                jingJieScopeBean.setMaxJingJie(maxValue)
                AsyncTask.THREAD_POOL_EXECUTOR.execute {
                    sysConfigManager.updateConfig(
                        "DBH_RANGE",
                        jingJieScopeBean.joinJingJieScope
                    )
                }


                // 更新 plotTree（标准地）的DBH_RANGE。
                val plotTreesByPlotID =
                    DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)


                // The old range is parsed before it is overwritten. showConfirmDialog uses it to
                // decide whether the range grew.
                val oldJjRangeBySelf = Utils.parseJingJieScope(plotTreesByPlotID.getDBH_RANGE())
                // Stored with literal braces. Example: min 6 and max 30 give "{6,30}".
                plotTreesByPlotID.setDBH_RANGE("{$minValue,$maxValue}")
                plotTreesByPlotID.setIS_MODIFIED("1")
                plotTreesByPlotID.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                DBManager.getInstance()
                    .subCompartmentPlotDao.update(plotTreesByPlotID)

                DBManager.getInstance()
                    .subCompartmentPlotTreeDao.getPlotTreesByPlotIDAndSpecie(
                        plotId,
                        treeSpecies
                    )

                var plotTrees = DBManager.getInstance()
                    .subCompartmentPlotTreeDao
                    .getPlotTreesByPlotID(plotId)

                // Maps species code to name in order of first appearance; repeated codes keep one
                // entry. showConfirmDialog regenerates rows once per entry.
                val speciesMap = LinkedHashMap<String, String>()
                plotTrees.forEach {
                    speciesMap[it.getSPECIES()] = it.getSPECIES_NAME()
                }

                // jj is the list of integer diameter classes that Utils.getJJRangeBySelf derives
                // from the new range string.
                val dbhRange = Utils.getJJRangeBySelf(plotTreesByPlotID.getDBH_RANGE())
                val jj = dbhRange

                //筛选出不在新径阶范围内的树
                val finListPlotTree = mutableListOf<SubCompartmentPlotTree>()
                for (tree in plotTrees) {
                    // A blank DBH becomes -999, so such a tree counts as outside the range unless
                    // jj holds -999.
                    val treeDbh = if (tree.getDBH().isNullOrEmpty()) -999 else {
                        tree.getDBH().toInt()
                    }
                    // Example: if jj is [6, 8, 10], trees with DBH "12" or a blank DBH are
                    // collected here.
                    if (!jj.contains(treeDbh)) {
                        finListPlotTree.add(tree)
                    }
                }

                UploadLogUtil.MZBehaviorLog(context as Activity, "测蓄积", "标准地检尺修改径阶范围{$minValue-$maxValue}")
                // The confirm dialog and any row regeneration run only when at least one tree
                // falls outside the new range. The plot and config range are saved either way.
                if (finListPlotTree.isNotEmpty()) {
                    //先弹框，确定以后再删除范围外的数据
                    showConfirmDialog(
                        finListPlotTree,
                        oldJjRangeBySelf,
                        minValue!!,
                        maxValue!!,
                        jj!!,
                        plotTrees,
                        speciesMap
                    )
                }

            }
        }


        // The plot's setting field is a JSON array of objects. Every object that already has
        // show_lz gets the new value; otherwise a new object is appended. Example:
        // [{"show_sg":"1"}] checked becomes [{"show_sg":"1"},{"show_lz":"1"}]. For a null or empty
        // setting, Gson returns null and a fresh array is built. A parse failure shows a toast and
        // saves nothing.
        binding.cbShowSaveTree.setOnCheckedChangeListener { buttonView, isChecked ->
            val plotTreesByPlotID =
                DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)

            try {
                var settingArray = Gson().fromJson(plotTreesByPlotID.setting, JsonArray::class.java)
                var containsKey = false
                if (settingArray == null || settingArray.isEmpty) {
                    val createSettingArray = JsonArray()
                    val settingObject = JsonObject()
                    settingObject.addProperty("show_lz", if (isChecked) "1" else "0")
                    createSettingArray.add(settingObject)
                    settingArray = createSettingArray
                } else {
                    val datas = settingArray.iterator()
                    while (datas.hasNext()) {
                        val obj = datas.next()
                        if (obj.asJsonObject.has("show_lz")) {
                            containsKey = true
                            obj.asJsonObject.addProperty("show_lz", if (isChecked) "1" else "0")
                        }
                    }
                    if (!containsKey) {
                        val settingObject = JsonObject()
                        settingObject.addProperty("show_lz", if (isChecked) "1" else "0")
                        settingArray.add(settingObject)
                    }
                }
                plotTreesByPlotID.setting = Gson().toJson(settingArray)
                plotTreesByPlotID.setIS_MODIFIED("1")
                plotTreesByPlotID.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                DBManager.getInstance()
                    .subCompartmentPlotDao.update(plotTreesByPlotID)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@RuleSettingActivity, "设置保存失败", Toast.LENGTH_SHORT).show()
            }
        }

        // As with show_lz, a parse or save failure only shows the toast.
        binding.cbShowTreeHeight.setOnCheckedChangeListener { buttonView, isChecked ->
            val plotTreesByPlotID =
                DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)

            try {
                var settingArray = Gson().fromJson(plotTreesByPlotID.setting, JsonArray::class.java)
                var containsKey = false
                if (settingArray == null || settingArray.isEmpty) {
                    val createSettingArray = JsonArray()
                    val settingObject = JsonObject()
                    settingObject.addProperty("show_sg", if (isChecked) "1" else "0")
                    createSettingArray.add(settingObject)
                    settingArray = createSettingArray
                } else {
                    val datas = settingArray.iterator()
                    while (datas.hasNext()) {
                        val obj = datas.next()
                        // Same merge as show_lz, for show_sg.
                        if (obj.asJsonObject.has("show_sg")) {
                            containsKey = true
                            obj.asJsonObject.addProperty("show_sg", if (isChecked) "1" else "0")
                        }
                    }
                    if (!containsKey) {
                        val settingObject = JsonObject()
                        settingObject.addProperty("show_sg", if (isChecked) "1" else "0")
                        settingArray.add(settingObject)
                    }
                }
                plotTreesByPlotID.setting = Gson().toJson(settingArray)
                plotTreesByPlotID.setIS_MODIFIED("1")
                plotTreesByPlotID.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                DBManager.getInstance()
                    .subCompartmentPlotDao.update(plotTreesByPlotID)
            }catch (e: Exception){
                Toast.makeText(this@RuleSettingActivity, "设置保存失败", Toast.LENGTH_SHORT).show()
            }


        }


    }

    /**
     * The range text comes from the plot's own DBH_RANGE, or from the config default when the plot
     * has none. The mode is resolved in order: the stored DBH type, then the plot's range (empty
     * gives "0", present gives "1"), then Utils.getCalMode.
     */
    private fun initView() {
        val jingJieScopeBean = SysConfigManager.getInstance().jingJieScopeBean
        //从本地数据库拿本地存好的径阶范围
        val plotTreesByPlotID =
            DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)

        // The plot may be null here, and the safe call passes null on to parseJingJieScope.
        val scopes = Utils.parseJingJieScope(plotTreesByPlotID?.getDBH_RANGE())

        binding.tvJingjie.text = if (scopes == null || scopes.isEmpty()) {
            jingJieScopeBean.minJingJie + "—" + jingJieScopeBean.maxJingJie
        } else {
            // Index 0 is the minimum and index 1 the maximum, the same order showConfirmDialog
            // relies on.
            scopes[0] + "—" + scopes[1]
        }
        var mode = plotId?.let { getDbhType(it) }

        if (TextUtils.isEmpty(mode)) {
            var plotTree =
                DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)
            mode = if (plotTree != null) {
                if (TextUtils.isEmpty(plotTree.getDBH_RANGE())) {
                    //没有径阶范围时为实测胸径
                    "0"
                } else {
                    //否则为径阶模式
                    "1"
                }
            } else {
                null
            }
        }
        //如果没有标准地，或者标准地无法获取检尺模式
        if (TextUtils.isEmpty(mode)) {
            mode = Utils.getCalMode()
        }
        // Example: mode "2" selects rb_third. null, or any unknown value, falls back to
        // rb_real_time.
        var id = when (mode) {
            "0" -> R.id.rb_real_time
            "1" -> {
                R.id.rb_jing_jie
            }

            "2" -> R.id.rb_third
            else -> R.id.rb_real_time
        }

        // check runs before initListener attaches the listener, so restoring the saved mode does
        // not start changeData.
        checkId = id
        binding.rgShape.check(id)

        binding.rlLayoutCalModel.visibility = if (mode == "1") View.VISIBLE else View.GONE

        // Both flags are read from the plot's setting JSON before their change listeners exist, so
        // setting them here writes nothing.
        binding?.cbShowSaveTree?.isChecked = Utils.getSaveTreeColumnIsShow(plotTreesByPlotID)
        binding?.cbShowTreeHeight?.isChecked = Utils.getTreeHeightColumnIsShow(plotTreesByPlotID)
    }


    /**
     * list holds the out-of-range trees and must be a mutable list, because of the cast below.
     * ruleDataNew holds all the plot's trees, and jj holds the new classes. Any button dismisses
     * the dialog first; cancel returns with the new range already saved.
     */
    private fun showConfirmDialog(
        list: List<SubCompartmentPlotTree>,
        oldJjRangeBySelf: Array<String>?,
        minValue: String, maxValue: String,
        jj: MutableList<Int>,
        ruleDataNew: MutableList<SubCompartmentPlotTree>,
        finSpeceiMap: MutableMap<String, String>
    ) {


        DialogUtils.showConfirmDialog(
            this,
            "删除提示",

            "修改径阶范围会导致不在修改后径阶范围内的数据被删除，您确认要修改吗？",
            false,
            object : DialogUtils.DialogClickListener() {
                override fun onClickListener_try(view: View, dialog: Dialog) {
                    dialog.dismiss()
                    if (view.id == com.calvira.R.id.dialog_cancel) return

                    (list as MutableList<SubCompartmentPlotTree>).removeIf {
                        it.getDBH() == "-1"
                    }
                    // Rows with DBH "-1" were dropped from list just above, so they are never
                    // marked deleted.
                    list.forEach {
                        //把要删除的数据移出表中,
                        it.setIS_DELETED("1")
                        it.setIS_MODIFIED("1")
                        it.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                    }
                    // Out-of-range rows are soft-deleted by flag through updateAll.
                    DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(list)

                    //如果更新径阶范围以后，径阶范围变大，生成范围内各树种的径阶数据
                    if (oldJjRangeBySelf == null || oldJjRangeBySelf.isEmpty()) return

                    // Regeneration happens only if the range grew at either end. Example: old
                    // {6,30} and new {8,24} returns here, because 8 >= 6 and 24 <= 30. New {4,30}
                    // continues.
                    if (Integer.parseInt(minValue) >= Integer.parseInt(oldJjRangeBySelf[0])
                        && Integer.parseInt(maxValue) <= Integer.parseInt(oldJjRangeBySelf[1])
                    ) return

                    //准备新的径阶数据

                    val addNewTree = mutableListOf<SubCompartmentPlotTree>()

                    // One row is built for every species and every class in jj. Example: 2 species
                    // and 13 classes give 26 rows, each with a fresh MZGUID, DBH_TYPE "1" and the
                    // user id parsed from MzSurveyInitManager.
                    finSpeceiMap.forEach { species, speciesName ->
                        for (dbh in jj) {
                            val newTree = SubCompartmentPlotTree()
                            newTree.setMZGUID(UUID.randomUUID().toString())
                            newTree.setPLOT_ID(plotId)
                            newTree.setDBH(dbh.toString())
                            newTree.setSPECIES(species)
                            newTree.setCREATE_TIME(DateFormatter.getNowTimestamp())
                            newTree.setSPECIES_NAME(speciesName)
                            newTree.setIS_DELETED("0")
                            newTree.setDBH_TYPE("1")
                            newTree.setIS_MODIFIED("1")
                            //给新树木数据设置userID
                            newTree.setUSER_ID(Integer.parseInt(MzSurveyInitManager.getUserId()))
                            addNewTree.add(newTree)
                        }
                    }
                    //已存过的同树种同径阶数据，用原数据的副本替换新生成的数据

                    ruleDataNew.forEach { tree: SubCompartmentPlotTree ->
                        var index = 0
                        // When an existing tree matches a generated row by DBH string and species,
                        // the generated row is replaced by a clone of that tree. The existing data
                        // for that class therefore carries into the insert.
                        while (index < addNewTree.size) {
                            val addedTree = addNewTree[index++]
                            if (tree.getDBH() == addedTree.getDBH() && tree.getSPECIES() == addedTree.getSPECIES()) {
                                var newTree = tree.clone()
                                addNewTree[index - 1] = newTree
                                //重置主鍵,使得sql可以顺利insert
                                addNewTree[index - 1].setPK_UID(0)
                            }
                        }
                    }

                    // "-1" rows leave ruleDataNew, so the final deleteAll keeps them.
                    ruleDataNew.removeIf {
                        it.getDBH() == "-1"
                    }
                    // Inserting the new rows comes before the height recalculation and before
                    // deleting the old rows, so the plot keeps its class data throughout. Height
                    // type "1" recomputes heights by average and "2" by curve; other types leave
                    // heights as they are.
                    DBManager.getInstance().subCompartmentPlotTreeDao.insertList(addNewTree)
                    if (plotId?.let { getSubCompartmentHeightType(it) } == "1") {
                        //平均树高
                        calcTreeHeightByAverage(plotId!!)
                    } else if (plotId?.let { getSubCompartmentHeightType(it) } == "2") {
                        //异速生长曲线,根据径阶重新推算树高
                        calcTreeHeightByCurve(plotId!!)
                    }
                    //把旧数据删除
                    DBManager.getInstance().subCompartmentPlotTreeDao.deleteAll(ruleDataNew)

                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.title = ""

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        (binding.tvTitle.layoutParams as androidx.appcompat.widget.Toolbar.LayoutParams).gravity =
            Gravity.CENTER
        binding.tvTitle.text = "检尺设置"

        // initData must run first, because initView and the listeners read plotId.
        initData()
        initView()
        initListener()
    }

    /**
     * Loads the plot and its trees and returns quietly if either is missing or the tree list is
     * empty. Trees with a blank DBH are left out of the list passed to the calculation. The
     * calculation then runs from the UI thread behind a non-cancelable progress dialog.
     */
    fun reCalculateData(){

        val subCompartmentPlot =
            DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)
        if(subCompartmentPlot==null) return
        val subCompartmentPlotTree =
            DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(
                subCompartmentPlot.getPLOT_ID()
            )

        if (subCompartmentPlotTree == null || subCompartmentPlotTree.isEmpty()) {
            return
        }
        subCompartmentPlotTree.removeIf {
            TextUtils.isEmpty(it.getDBH())
        }


        runOnUiThread {
            val mProgressDialog = ProgressDialog(this@RuleSettingActivity)
            mProgressDialog.setMessage("数据更改中，请稍候...")
            mProgressDialog.isIndeterminate = true
            mProgressDialog.setCancelable(false)
            mProgressDialog.show()

            // A dim amount of 0 keeps the screen behind the progress dialog undarkened.
            mProgressDialog.window?.setDimAmount(0.0f)

            val tree = mProgressDialog
            //计算标准地的数据

            val mId = ConfigParamSharedPre.getInstance().getString("m_id")
            // The plot is tagged with the m_id value from shared preferences before it is passed
            // to calcResult.
            subCompartmentPlot.setmId(mId)
            val valuePair = AbstractMap.SimpleEntry(
                subCompartmentPlot,
                subCompartmentPlotTree
            )

            //立即计算
            CalculateManager.getInstance().calcDataImpl.calcResult(
                this,
                valuePair,
                true,
                object : Callback<AbstractMap.SimpleEntry<SubCompartmentPlot, MutableList<SubCompartmentPlotTree>>> {
                    override fun onSuccess(data: AbstractMap.SimpleEntry<SubCompartmentPlot, MutableList<SubCompartmentPlotTree>>) {

                        //标准地结算成功后，后续操作。
                        runOnUiThread {
                            // On success the progress dialog closes 500 ms later; on failure it
                            // closes at once.
                            Handler().postDelayed({
                                //停止动画
                                tree.dismiss()
                            }, 500)
                        }

                    }

                    override fun onFailure(e: Exception?) {
                        if (e != null) {
                            e.printStackTrace()
                        }
                        runOnUiThread {
                            tree.dismiss()
                        }
                    }
                })
        }


    }

}
