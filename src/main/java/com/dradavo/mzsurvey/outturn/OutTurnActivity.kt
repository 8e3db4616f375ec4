/*
 * Shows and edits one out-turn volume record on three tabs (info, scale measurement, result) held
 * in a ViewPager2. onCreate reads the record id and GPS values from the intent, loads the matching
 * OutTurnPlotRecord from the database or inserts a new one, and only then builds the title bar and
 * tabs. The info fragment's canNext flag controls leaving the record: swiping off the first page,
 * the back arrow and the system back all check it. When it is false, a confirm dialog can
 * soft-delete the record and its trees before finishing. onResume reloads the record from the
 * database whenever an id is set.
 */
package com.dradavo.mzsurvey.outturn

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.JianChiFragment
import com.dradavo.mzsurvey.accumulation.PlotRecordFragment
import com.dradavo.mzsurvey.accumulation.ResultFragment
import com.dradavo.mzsurvey.accumulation.utils.clickWithTrigger
import com.dradavo.mzsurvey.accumulation.view.MFTabLayout
import com.dradavo.mzsurvey.base.activity.AccumulateSettingActivity
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.util3.AppLogger
import app.util3.DateFormatter
import app.util3.ToastUtils
import dialog.DialogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.UUID

class OutTurnActivity : BaseActivity() {
   /**
    * Labels in page order; index i matches tabFragmentList[i] and the pager tag "f" + i.
    */
   private val tabs = arrayOf("信息", "检尺", "结果")
   private lateinit var tabLayout: MFTabLayout
   lateinit var viewPager: ViewPager2
   /**
    * Index 0 is cast to PlotRecordFragment in several places, so that position must keep holding
    * one.
    */
   private val tabFragmentList = ArrayList<Fragment>()
   /**
    * Taken from the "id" extra; when a new record is created it is replaced by the record's
    * SUBCOMPARTMENT_ID.
    */
   private var plotId: String? = null
   var outTurnPlotRecord: OutTurnPlotRecord? = null
   /**
    * Both coordinates default to 0.0 when the extra is missing and are copied into a newly created
    * record.
    */
   var gpsx:Double = 0.0

   var gpsy:Double= 0.0

   var fromYangDi: Boolean = false

   /**
    * Exposes plotId as a read/write property.
    */
   var id: String?
      get() = plotId
      set(plotId) {
         this.plotId = plotId
      }

   private fun initTabView() {
      tabLayout = findViewById(R.id.tab_layout)
      viewPager = findViewById(R.id.view_pager)
      for (label in tabs) tabLayout.addTab(tabLayout.newTab().setText(label))
      // FragmentStateAdapter tags its fragments "f" + item id, and the default id is the position,
      // so after recreation the restored fragments are reused instead of building detached
      // duplicates.
      tabFragmentList.add(supportFragmentManager.findFragmentByTag("f0") ?: PlotRecordFragment.newInstance())
      tabFragmentList.add(supportFragmentManager.findFragmentByTag("f1") ?: JianChiFragment.newInstance())
      tabFragmentList.add(supportFragmentManager.findFragmentByTag("f2") ?: ResultFragment.newInstance())
      // createFragment hands back the list entry rather than a new instance, so the list and the
      // pager share the same fragments.
      viewPager.setAdapter(object : FragmentStateAdapter(this) {
         override fun createFragment(position: Int): Fragment {
            return tabFragmentList[position]
         }

         override fun getItemCount(): Int {
            return tabFragmentList.size
         }
      })
      // Attaching makes the tabs follow the adapter's item count, and each tab's text is taken
      // from tabs[position].
      TabLayoutMediator(tabLayout, viewPager,
         TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> tab.setText(tabs[position]) }).attach()
      tabLayout.setFragment(tabFragmentList[0] as PlotRecordFragment)
      tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
         override fun onTabReselected(tab: TabLayout.Tab?) {

         }

         // The selected tab's label turns bold and the unselected one goes back to normal.
         override fun onTabSelected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab, true)
         }

         override fun onTabUnselected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab, false)
         }

      })
      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

         // When a drag starts on page 0 and the info is incomplete, a toast is shown, the pager
         // snaps back to page 0 and swiping is disabled. The early return skips the super call.
         override fun onPageScrollStateChanged(state: Int) {
            // 检查是否是第一个 Tab 和即将滑动到第二个 Tab
            if (viewPager.getCurrentItem() == 0 && state == ViewPager2.SCROLL_STATE_DRAGGING) {
               // 第一个 Tab 信息未填写完整时，禁止滑动
               val fragment = tabFragmentList[0] as PlotRecordFragment
               if (!fragment.canNext) {
                  ToastUtils.showShortToast(
                     context, "材积名称，计算模型或材积类型不能为空，请检查！")
                  viewPager.setCurrentItem(0, true)
                  viewPager.setUserInputEnabled(false)
                  return
               }
            }
            super.onPageScrollStateChanged(state)
         }
      })
   }

   private fun initTitle() {
      // The back arrow only asks for confirmation while the info tab is visible and incomplete; in
      // every other case it finishes directly.
      findViewById<ImageView>(R.id.iv_back).clickWithTrigger(block = {
         val record = DBManager.getInstance().outTurnPlotRecordDao.getOutTurnPlotRecordByID(
            plotId)
         if((tabFragmentList[0] as PlotRecordFragment).isVisible) {
            if (!(tabFragmentList[0] as PlotRecordFragment).canNext) {
               showConfirmDialog()
               return@clickWithTrigger
            }
         }
         finish()
      })

      val tv_title = findViewById<TextView>(R.id.tv_title)
      tv_title.text = "材积计算"
      tv_title.gravity = Gravity.START or Gravity.CENTER_VERTICAL

      // Opens the settings screen with the record id under both "plotRecordPlotId" and "id", plus
      // zqCode and m_id read from shared preferences.
      findViewById<ImageView>(R.id.iv_more).clickWithTrigger(block = {

         val zqCode = ConfigParamSharedPre.getInstance().getString(
            "zqCode")
         val m_id = ConfigParamSharedPre.getInstance().getString(
            "m_id")
         val intent = Intent(this, AccumulateSettingActivity::class.java)
         intent.putExtra("plotRecordPlotId", id)
         intent.putExtra("zqCode", zqCode)
         intent.putExtra("m_id", m_id)
         intent.putExtra("fromNewCal", true)
         intent.putExtra("id", id)
         startActivity(intent)

      })
   }

   private fun showConfirmDialog() {
      DialogUtils.showConfirmDialog(context, "删除提示",
         "检测到名称,材积类型或计算模型未输入，若退出则会导致该材积被删除，您确定要退出吗？",
         false, object : DialogUtils.DialogClickListener() {
            override fun onClickListener_try(view: View, dialog: Dialog) {
               dialog.dismiss()
               // The cancel button only closes the dialog; a click on any other view id goes ahead
               // with the deletion.
               when (view.id) {
                  com.calvira.R.id.dialog_cancel -> {
                     return
                  }

                  else -> {

                     // The record is read on the calling thread, and the updates below run on the
                     // IO dispatcher.
                     val plot =
                        DBManager.getInstance().outTurnPlotRecordDao.getOutTurnPlotRecordByID(
                           plotId)
                     // 将该材积及其检尺记录标记为已删除
                     CoroutineScope(Dispatchers.IO).launch {

                        // Trees are matched by the record's SUBCOMPARTMENT_ID; the !! throws if
                        // the DAO returns null.
                        val treeList =
                           DBManager.getInstance().outTurnPlotTreeDao.getAllPlotTreesBySubID(
                              plot.getSUBCOMPARTMENT_ID())!!
                        // Soft delete: each tree row is kept but flagged modified and deleted,
                        // with a fresh update time.
                        for (tree in treeList) {
                           tree.setIS_MODIFIED("1")
                           tree.setIS_DELETED("1")
                           tree.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                        }
                        DBManager.getInstance().outTurnPlotTreeDao.updateAll(treeList)

                        // The record is flagged the same way after its trees, and the activity
                        // finishes only after both updates.
                        plot.setIS_MODIFIED("1")
                        plot.setIS_DELETED("1")
                        plot.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                        DBManager.getInstance().outTurnPlotRecordDao.update(
                           plot)
                        finish()

                     }
                  }
               }
            }
         })
   }
   /**
    * Walks only the direct children of the tab's view and changes the typeface of the TextViews
    * found there; a null tab or view does nothing.
    */
   fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
      if (tab != null) {
         val tabView: ViewGroup? = tab.view
         if (tabView != null) {
            val childCount = tabView.childCount
            for (j in 0 until childCount) {
               val childView = tabView.getChildAt(j)
               if (childView is TextView) {
                  childView.setTypeface(
                     if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
               }
            }
         }
      }
   }

   /**
    * Returns the area unit stored under "mianJiUnit", or the literal "平方米" when none is stored.
    */
   fun getAreaUnit(): String {
      return ConfigParamSharedPre.getInstance().getString(
         "mianJiUnit", "平方米")
   }
   /**
    * Uses the same rule as the back arrow, but does not check whether the info tab is visible.
    */
   override fun onBackPressed() {
      if (!((tabFragmentList[0] as PlotRecordFragment).canNext)) {
         showConfirmDialog()
         return
      }
      super.onBackPressed()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_accumulate_new)
      val intent = intent
      // The wkt, area and fromLDT extras are read, but their values are not stored.
      plotId = intent.getStringExtra("id")
      intent.getStringExtra("wkt")
      intent.getDoubleExtra("area", 0.0)
      val name = intent.getStringExtra("name")
      intent.getBooleanExtra("fromLDT", false)

      gpsx = intent.getDoubleExtra("gpsx", 0.0)
      gpsy = intent.getDoubleExtra("gpsy", 0.0)
      fromYangDi = intent.getBooleanExtra("fromYangDi", false)

      outTurnPlotRecord = DBManager.getInstance().outTurnPlotRecordDao.getOutTurnPlotRecordByID(
         plotId)
      // No row exists for this id, so a new record is built and inserted.
      if (outTurnPlotRecord == null) {
         outTurnPlotRecord = OutTurnPlotRecord()
         outTurnPlotRecord?.mzguid = (UUID.randomUUID().toString())
         // An empty or missing id gets a fresh UUID; otherwise the passed id is reused, so the
         // caller's id and the record stay linked.
         outTurnPlotRecord?.setSUBCOMPARTMENT_ID(if (TextUtils.isEmpty(
               plotId)) {
            UUID.randomUUID().toString()
         } else {
            plotId
         })
         // From here on, lookups use the record's own id.
         plotId = outTurnPlotRecord?.getSUBCOMPARTMENT_ID()
         outTurnPlotRecord?.setGPS_X(gpsx)

         outTurnPlotRecord?.setGPS_Y(gpsy)

         outTurnPlotRecord?.investigator = MzSurveyInitManager.getUserName()
         outTurnPlotRecord?.investiunit = MzSurveyInitManager.getUserName()
         outTurnPlotRecord?.setOUTTURN_TYPE("2")
         outTurnPlotRecord?.setCREATE_TIME(DateFormatter.getNowTimestamp())
         outTurnPlotRecord?.setINVESTIGATION_DATA(DateFormatter.getTodayDate())
         outTurnPlotRecord?.setAREA_UNIT(getAreaUnit())
         outTurnPlotRecord?.name = name
         outTurnPlotRecord?.setIS_DELETED("0")
         outTurnPlotRecord?.setIS_MODIFIED("1")
         // parseInt throws NumberFormatException if the stored user id is not numeric.
         outTurnPlotRecord?.setUSER_ID(Integer.parseInt(MzSurveyInitManager.getUserId()))
         DBManager.getInstance().outTurnPlotRecordDao.insert(
            outTurnPlotRecord)
         // Reloads the stored row so the field holds what the DAO returns for the new id.
         outTurnPlotRecord = DBManager.getInstance().outTurnPlotRecordDao.getOutTurnPlotRecordByID(
            outTurnPlotRecord?.getSUBCOMPARTMENT_ID())
      }
      // Title and tabs are set up only after the record and plotId are settled, because their
      // handlers and the fragments depend on them.
      initTitle()
      initTabView()
      AppLogger.logTrace("database-version： " + ConfigParamSharedPre.getInstance().getString("CAL_PARAM_CFG_FILE_NAME"))
      AppLogger.logTrace("dbPath： " + DBManager.getInstance().userDataBase().path)
   }

   override fun onCreateOptionsMenu(menu: Menu): Boolean {
      // Inflate the menu; this adds items to the action bar if it is present.
      menuInflater.inflate(R.menu.menu_accumulate, menu)
      return true
   }


   override fun onResume() {
      super.onResume()
      // With no id there is nothing to reload.
      if (TextUtils.isEmpty(plotId)) return
      outTurnPlotRecord =
         DBManager.getInstance().outTurnPlotRecordDao.getOutTurnPlotRecordByID(plotId)
   }
}
