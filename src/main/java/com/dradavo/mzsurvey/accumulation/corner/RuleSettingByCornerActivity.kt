/*
 * Screen for a corner's measurement settings: onCreate sets up the toolbar, copies the id, species
 * and name extras into fields, then loads and wires the save-tree checkbox. Each checkbox toggle
 * rewrites a show_gcfs flag inside the corner record's JSON setting array and saves the record.
 * deleteData and showConfirmDialog each ask for confirmation, then soft-delete plot tree rows by
 * setting IS_DELETED and IS_MODIFIED to "1" with a fresh UPDATE_TIME. showConfirmDialog also
 * rebuilds one row per DBH class and reruns the tree height calculation. initData must run before
 * any database lookup, because every query is keyed on itemId.
 */
package com.dradavo.mzsurvey.accumulation.corner

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByAverage
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByCurve
import com.dradavo.mzsurvey.accumulation.utils.getSubCompartmentHeightType
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.bean.JingJieScopeBean
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.SysConfigManager
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.ActivityCornerSettingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dialog.DialogUtils
import java.util.UUID

class RuleSettingByCornerActivity : BaseActivity() {
  /**
   * Set to false when the user cancels the mode-switch dialog.
   */
  private var needChange: Boolean = true
  private val binding by lazy {
    ActivityCornerSettingBinding.inflate(layoutInflater)
  }

  /**
   * Filled from the "id" extra and used both as the plot id and the corner id in lookups, and as
   * PLOT_ID on new rows; it becomes null if the extra is absent.
   */
  var itemId: String? = ""
  var treeSpecies: String? = ""
  var treeName: String? = ""

  private fun initData() {
    itemId = intent.getStringExtra("id")
    treeSpecies = intent.getStringExtra("species")
    treeName = intent.getStringExtra("name")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.toolbar.title = ""
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setHomeButtonEnabled(true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (binding.tvTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER


    binding.tvTitle.text = "检尺设置"
    // Runs before initView, which queries the corner by itemId.
    initData()
    initView()
    initListener()
  }

  private fun deleteData() {
    DialogUtils.showConfirmDialog(
      context,
      "删除提示",
      "切换检尺模式将会导致该标准地已录入的检尺数据被删除，您确认要切换检尺模式吗？",
      false,object : DialogUtils.DialogClickListener() {
        override fun onClickListener_try(v: View, dialog: Dialog) {
          // Cancel checks the other radio button and sets the cal mode and layout visibility to
          // match it; for example, with rb_real_time checked, the mode becomes "1", the layout is
          // shown and rb_jing_jie is checked.
          if (v.id == com.calvira.R.id.dialog_cancel) {
            needChange = false
            if (binding.rgShape.checkedRadioButtonId == R.id.rb_real_time) {
              Utils.setCalMode("1")
              binding.rlLayoutCalModel.setVisibility(View.VISIBLE)
              binding.rgShape.check(R.id.rb_jing_jie)
            } else if (binding.rgShape.checkedRadioButtonId == R.id.rb_jing_jie) {
              Utils.setCalMode("0")
              binding.rlLayoutCalModel.setVisibility(View.GONE)
              binding.rgShape.check(R.id.rb_real_time)
            }
            return
          }
          // The plot is read on the calling thread; the tree and plot writes below run on IO.
          val specialPlotBean = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(itemId)
          CoroutineScope(Dispatchers.Main).launch {

            // Yields true after both updates finish, and the dialog is dismissed only once await
            // returns it, so it stays open while the writes run.
            val async = async(Dispatchers.IO) {
              val plotTreesData: MutableList<SubCompartmentPlotTree> = DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(
                specialPlotBean.PLOT_ID
              )
              for (tree in plotTreesData) {
                tree.IS_DELETED = "1"
                tree.IS_MODIFIED = "1"
                tree.UPDATE_TIME = DateFormatter.getNowTimestamp()
              }

              // The plot's totals are zeroed because all of its trees are being soft-deleted.
              specialPlotBean.SPCIES_COMPOSE = ""
              specialPlotBean.AVG_DBH = 0.0
              specialPlotBean.PLOT_TREES = 0
              specialPlotBean.PLOT_VOL = 0.0
              specialPlotBean.SAVE_TREES = 0
              specialPlotBean.CUT_TREES = 0
              val jingJieScopeBean: JingJieScopeBean = SysConfigManager.getInstance().jingJieScopeBean
              // DBH_RANGE gets the joined scope only when the cal mode is "1"; otherwise it is
              // empty.
              specialPlotBean.DBH_RANGE =
                if (Utils.getCalMode() == "1") jingJieScopeBean.joinJingJieScope else ""
              specialPlotBean.IS_MODIFIED = "1"
              specialPlotBean.UPDATE_TIME = DateFormatter.getNowTimestamp()
              DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(plotTreesData)
              DBManager.getInstance().subCompartmentPlotDao.update(specialPlotBean)
              true
            }

            val await = async.await()
            if (await) {
              dialog.dismiss()
            }

          }
        }
      })
  }

  private fun initView() {
    val cornersByCornerID = DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(itemId)
    binding.cbShowSaveTree.setChecked(Utils.getCornerTypeColumnIsShow(cornersByCornerID))
  }

  private fun initListener() {
    binding.cbShowSaveTree.setOnCheckedChangeListener { compoundButton, isShow ->
      val cornersByCornerID = DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(itemId)
      try {
        // A null setting parses to null and falls into the new-array branch; text that is not a
        // JSON array throws, and the catch below drops the change unsaved.
        var  settingArray: JsonArray ? = Gson().fromJson(cornersByCornerID.setting, JsonArray::class.java)
        var find = false;
        if(settingArray != null && !settingArray.isEmpty()){
          // Every element that has show_gcfs gets the new value; if none has it, one object is
          // appended, so [{"a":"x"}] toggled on becomes [{"a":"x"},{"show_gcfs":"1"}].
          for (settingItem in settingArray) {
            if (settingItem.asJsonObject.has("show_gcfs")) {
              find = true
              settingItem.asJsonObject.addProperty("show_gcfs", if (isShow) "1" else "0")
            }
          }

          if(!find){
            val newItem = JsonObject().apply {
              addProperty("show_gcfs", if (isShow) "1" else "0")  // "1" 表示显示，"0" 表示隐藏
            }
            settingArray.add(newItem)
          }


        }else{
          settingArray =  JsonArray()

          val newItem = JsonObject().apply {
            addProperty("show_gcfs", if (isShow) "1" else "0")  // "1" 表示显示，"0" 表示隐藏
          }
          settingArray.add(newItem)
        }

        // The record is marked modified and written on every toggle.
        cornersByCornerID.setting = Gson().toJson(settingArray)
        cornersByCornerID.IS_MODIFIED = "1"
        cornersByCornerID.UPDATE_TIME = DateFormatter.getNowTimestamp()
        DBManager.getInstance().subCompartmentCornerDao.update(cornersByCornerID)
      } catch (e: Exception) {
        e.printStackTrace()
      }

    }

  }

  private fun showConfirmDialog(
    needRemovedList: List<SubCompartmentPlotTree>,
    jingJieScope: Array<String>?,
    minDBH: String,
    maxDBH: String,
    jingJieList: MutableList<Int>,
    ruleData: MutableList<SubCompartmentPlotTree>
  ) {

    DialogUtils.showConfirmDialog(this, "删除提示", "修改径阶范围会导致不在修改后径阶范围内的数据被删除，您确认要修改吗？", false, object : DialogUtils.DialogClickListener() {
      override fun onClickListener_try(v: View, dialog: Dialog) {
        // The dialog closes first, whichever button was pressed.
        dialog.dismiss()

        if (v.id == com.calvira.R.id.dialog_cancel) {
          return
        }

        (needRemovedList as MutableList<SubCompartmentPlotTree>).removeIf { p -> p.DBH == "-1" }
        // Rows with DBH "-1" were just removed from the list, so only the remaining rows are
        // soft-deleted.
        needRemovedList.forEach { data ->
          data.IS_DELETED = "1"
          data.IS_MODIFIED = "1"
          data.UPDATE_TIME = DateFormatter.getNowTimestamp()
        }
        DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(needRemovedList)

        // A null or empty scope ends the work after the deletion.
        if (jingJieScope == null || jingJieScope.size == 0) {
          return
        }
        val min = minDBH.toInt()
        // No rows are added when the new bounds lie inside the scope; for scope ["6","30"] with
        // min "8" and max "24", 8 >= 6 and 24 <= 30, so it returns. Non-numeric strings throw from
        // toInt.
        if (min >= jingJieScope[0].toInt() && maxDBH.toInt() <= jingJieScope[1].toInt()) {
          return
        }


        //按新的径阶范围生成径阶记录，已有记录沿用原数据
        val newRecordList = mutableListOf<SubCompartmentPlotTree>()


        // Builds one new row per DBH class, each with a fresh UUID and its DBH stored as a string.
        for (jing in jingJieList) {
          val item = SubCompartmentPlotTree()
          item.MZGUID = UUID.randomUUID().toString()
          item.PLOT_ID = itemId
          item.DBH = jing.toString()
          item.SPECIES = treeSpecies
          item.CREATE_TIME = DateFormatter.getNowTimestamp()
          item.SPECIES_NAME = treeName
          item.IS_DELETED = "0"
          item.DBH_TYPE = "1"
          item.IS_MODIFIED = "1"
          item.USER_ID = MzSurveyInitManager.getUserId().toInt()
          newRecordList.add(item)
        }


        // Where an existing row has the same DBH, its clone replaces the new row at that index and
        // keeps its data. PK_UID is reset to 0 so the insert gets a new key. For example, with
        // ruleData DBH "10" and classes [8, 10, 12], index 1 becomes the clone.
        for (entity in ruleData) {
          var position = 0
          for (oldEntity in newRecordList) {
            if (entity.DBH == oldEntity.DBH) {
              val item = entity.clone()
              newRecordList[position] = item;
              newRecordList[position].PK_UID = 0
            }
            position++;
          }
        }

        // Rows with DBH "-1" are taken out of ruleData so the final deleteAll leaves them in
        // place.
        ruleData.removeIf { p -> p.DBH == "-1" }
        DBManager.getInstance().subCompartmentPlotTreeDao.insertList(newRecordList)

        // Heights are recomputed after the insert: calcTreeHeightByAverage when the height type is
        // "1", calcTreeHeightByCurve when it is "2".
        if (itemId?.let { getSubCompartmentHeightType(it) } == "1") {
          calcTreeHeightByAverage(itemId!!)
        } else if (itemId?.let { getSubCompartmentHeightType(it) } == "2") {
          calcTreeHeightByCurve(itemId!!)
        }

        // The original ruleData rows are deleted outright; their data lives on in the inserted
        // clones.
        DBManager.getInstance().subCompartmentPlotTreeDao.deleteAll(ruleData)


      }
    })
  }
}
