/*
 * Hosts the three-step stock-volume workflow for one sub-compartment: a plot record page, a tally
 * page and a result page in a swipeable pager. onCreate loads the sub-compartment by the "id"
 * extra, or builds, inserts and re-reads a new one when none exists, and may write its polygon
 * geometry row. It then stores the working ids in shared preferences and only afterwards builds
 * the title bar and tabs, because the tab set depends on the loaded entity's survey type. The
 * first fragment's canNext flag gates paging, the back arrow and the back key. When it is false,
 * leaving offers to soft-delete the whole sub-compartment tree.
 */
package com.dradavo.mzsurvey.accumulation

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.clickWithTrigger
import com.dradavo.mzsurvey.accumulation.utils.deleteIdFromSp
import com.dradavo.mzsurvey.accumulation.view.MFTabLayout
import com.dradavo.mzsurvey.base.activity.AccumulateSettingActivity
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.config.Constants
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh
import com.dradavo.mzsurvey.base.manager.ConfigManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util3.AppLogger
import app.util3.DateFormatter
import app.util3.ToastUtils

import dialog.DialogUtils

import java.util.UUID

class AccumulateActivity : BaseActivity() {
    /**
     * Position passed in the launching intent; stays 0.0 when the extras are missing and is only
     * copied onto a newly created sub-compartment.
     */
    var gpsx: Double = 0.0
    var gpsy: Double = 0.0
    /**
     * Backs the pager adapter and is indexed directly elsewhere. Index 0 is always a
     * PlotRecordFragment, which the casts below depend on.
     */
    private val tabFragmentList = mutableListOf<Fragment>()
    lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: MFTabLayout
    /**
     * Labels in the same order as the fragments in tabFragmentList; the tab mediator reads them by
     * position.
     */
    private val tabs = arrayOf(
        "地块",
        "检尺",
        "结果"
    )
    /**
     * Sub-compartment id from the intent. onCreate overwrites it with the stored id, which is a
     * fresh UUID when the extra was empty.
     */
    var id: String? = null
    /**
     * Cached entity; onResume reloads it from the database.
     */
    var subCompartment: SubCompartment? = null
    /**
     * Set from the "fromYangDi" extra; only decides the starting page in initTabView.
     */
    var fromYangDi = false


    /**
     * Builds the tabs and the fragment list for the current survey type. It wires a pager adapter
     * that gives items identity-based ids, then installs listeners for bold tab text and for the
     * page-0 swipe guard. It must run after subCompartment and fromYangDi are set.
     */
    private fun initTabView() {

        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)

        tabs.forEach {
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    text = it
                }
            )
        }

        // Survey type "3" gets the corner-based tally and result fragments; any other value,
        // including a null entity, gets the plot-based pair.
        if (subCompartment?.getSUVEY_TPYE() == "3") {

            tabFragmentList.add(PlotRecordFragment.newInstance())
            tabFragmentList.add(JianChiByCornerFragment.newInstance())
            tabFragmentList.add(ResultByCornerFragment.newInstance())
        } else {

            tabFragmentList.add(PlotRecordFragment.newInstance())
            tabFragmentList.add(JianChiFragment.newInstance())
            tabFragmentList.add(ResultFragment.newInstance())
        }

        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabFragmentList[position]
            }

            // Identity hash as the item id, so a fragment swapped in by changeFragments gets a new
            // id and the adapter does not reuse the old fragment.
            override fun getItemId(position: Int): Long {
                return System.identityHashCode(tabFragmentList[position]).toLong()
            }

            // Lets FragmentStateAdapter drop fragments whose identity is no longer in the list
            // after a swap.
            override fun containsItem(itemId: Long): Boolean {
                return tabFragmentList.any { System.identityHashCode(it).toLong() == itemId }
            }
        }

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // Hands the first fragment to the custom tab layout.
        tabLayout.setFragment(tabFragmentList[0] as PlotRecordFragment)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Guard against leaving page 0: when the user starts dragging there while the plot
            // record cannot proceed, a toast is shown, the pager snaps back to page 0 and swipe
            // input is turned off. super is skipped in that case.
            override fun onPageScrollStateChanged(state: Int) {
                if (viewPager.currentItem == 0 && state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    if (!(tabFragmentList[0] as PlotRecordFragment).canNext) {
                        ToastUtils.showShortToast(context, "地块名称，计算模型或面积不能为空，请检查！")
                        viewPager.setCurrentItem(0, true)
                        viewPager.isUserInputEnabled = false
                        return
                    }
                }
                super.onPageScrollStateChanged(state)
            }
        })
        // Opening from "fromYangDi" lands on the tally page (index 1) when the entity already has
        // an M_ID, otherwise on the plot record page.
        if (fromYangDi) {
            val szm = subCompartment?.getM_ID()
            if (!szm.isNullOrEmpty()) {
                viewPager.currentItem = 1
            } else {
                viewPager.currentItem = 0

            }
        }
    }

    /**
     * Wires the back arrow, the title text and the settings button.
     */
    private fun initTitle() {
        findViewById<ImageView>(R.id.iv_back).clickWithTrigger {
            // The back arrow first treats id as a plot id, then finds the owning sub-compartment
            // through that plot's SUBCOMPARTMENT_ID. When found, it recomputes the results and
            // drops the id from the saved list before any exit check.
            val plotRecord =
                DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(
                    id
                )
            val subCompartment =
                DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(plotRecord?.getSUBCOMPARTMENT_ID())
            if (subCompartment != null) {
                // Type "3" is recalculated from corner records, other types from plot records,
                // matching the fragment split in initTabView.
                if (subCompartment.getSUVEY_TPYE() == "3") {
                    AreaUtils.calSubCompartmentByCornerRecord(subCompartment)
                } else {
                    AreaUtils.calPlotRecordFinal(subCompartment)
                }
                if (subCompartment.getSUBCOMPARTMENT_ID() != null) {
                    deleteIdFromSp(subCompartment.getSUBCOMPARTMENT_ID())
                }
            }


            // Unlike onBackPressed, the confirm dialog is only offered while the first fragment is
            // visible; from other pages the arrow always finishes.
            if ((tabFragmentList[0] as PlotRecordFragment).isVisible) {
                if (!(tabFragmentList[0] as PlotRecordFragment).canNext) {
                    showConfirmDialog()
                    return@clickWithTrigger
                }
            }
            finish()
        }

        findViewById<TextView>(R.id.tv_title).apply {
            text = "测蓄积"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        // Opens the settings screen. The id is sent under both "plotRecordPlotId" and "id", along
        // with zqCode and m_id as last stored in preferences, which onCreate refreshed.
        findViewById<ImageView>(R.id.iv_more).clickWithTrigger {
            val pre = ConfigParamSharedPre.getInstance()

            val m_id = pre.getString("m_id")
            val zqCode = pre.getString("zqCode")
            val intent = Intent(this@AccumulateActivity, AccumulateSettingActivity::class.java)
            intent.putExtra("plotRecordPlotId", id)

            intent.putExtra("zqCode", zqCode)
            intent.putExtra("m_id", m_id)

            intent.putExtra("fromNewCal", true)
            intent.putExtra("id", id)
            startActivity(intent)
        }
    }

    /**
     * Asks whether to leave. Confirming soft-deletes the sub-compartment and all its child rows,
     * then finishes.
     */
    private fun showConfirmDialog() {
        DialogUtils.showConfirmDialog(
            context,
            "删除提示",
            "检测到地块名称或计算模型未输入，若退出则会导致该地块被删除，您确定要退出吗？",
            false,
            object : DialogUtils.DialogClickListener() {
                override fun onClickListener_try(view: View, dialog: Dialog) {
                    dialog.dismiss()
                    // The dialog is dismissed for either button; only the cancel button aborts the
                    // deletion.
                    if (view.id == com.calvira.R.id.dialog_cancel) return
                    // The entity is read on the calling thread; only the updates run on the IO
                    // dispatcher.
                    val subCompartment =
                        DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(
                            id
                        )
                    // Soft delete: each row gets IS_DELETED "1", IS_MODIFIED "1" and a new
                    // UPDATE_TIME, and children are written before their parents. For example, 2
                    // corners with 5 trees each give two tree batch updates, one corner batch
                    // update and one sub-compartment update.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (subCompartment?.getSUVEY_TPYE() == "3") {
                            val subCompartmentCorners =
                                DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(
                                    subCompartment.getSUBCOMPARTMENT_ID()
                                )

                            // Corner rows are changed in memory inside the loop but saved together
                            // in one updateAll after it.
                            subCompartmentCorners.forEach { corner ->
                                val subCompartmentCornerTrees =
                                    DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(
                                        corner.getCORNER_ID()
                                    )
                                subCompartmentCornerTrees.forEach { tree ->
                                    tree.setIS_DELETED("1")
                                    tree.setIS_MODIFIED("1")
                                    tree.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                }
                                corner.setIS_DELETED("1")
                                corner.setIS_MODIFIED("1")
                                corner.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                DBManager.getInstance().subCompartmentCornerTreeDao.updateAll(
                                    subCompartmentCornerTrees
                                )
                            }
                            DBManager.getInstance().subCompartmentCornerDao.updateAll(
                                subCompartmentCorners
                            )
                            subCompartment.apply {
                                setIS_DELETED("1")
                                setIS_MODIFIED("1")
                                setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                DBManager.getInstance().subCompartmentDao.update(this)
                            }
                        } else {
                            // Non-corner types walk plots and plot trees the same way.
                            val plots =
                                DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(
                                    subCompartment.getSUBCOMPARTMENT_ID()
                                )
                            plots.forEach {
                                val plotTrees =
                                    DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(
                                        it.getPLOT_ID()
                                    )

                                plotTrees.apply {
                                    forEach { item ->
                                        item.setIS_DELETED("1")
                                        item.setIS_MODIFIED("1")
                                        item.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                    }
                                }
                                it.setIS_DELETED("1")
                                it.setIS_MODIFIED("1")
                                it.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(
                                    plotTrees
                                )
                            }
                            DBManager.getInstance().subCompartmentPlotDao.updateAll(
                                plots
                            )
                            subCompartment?.apply {
                                setIS_DELETED("1")
                                setIS_MODIFIED("1")
                                setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                DBManager.getInstance().subCompartmentDao.update(this)
                            }
                        }
                        // Finishes once every update has been issued, so the screen closes only
                        // after the deletion was written.
                        finish()
                    }
                }
            })
    }

    /**
     * Replaces the tally and result fragments while keeping the plot record fragment at index 0.
     * Example: [Plot, JianChi, Result] becomes [Plot] after the two removals, because the second
     * removeAt(1) hits the shifted Result, and then [Plot, JianChiByCorner, ResultByCorner]. It
     * needs a list of at least three items.
     */
    fun changeFragments(isShowCorner: Boolean) {
        tabFragmentList.removeAt(1)
        tabFragmentList.removeAt(1)

        if (isShowCorner) {
            tabFragmentList.add(1, JianChiByCornerFragment.newInstance())
            tabFragmentList.add(ResultByCornerFragment.newInstance())
        } else {
            tabFragmentList.add(1, JianChiFragment.newInstance())
            tabFragmentList.add(ResultFragment.newInstance())
        }
        // Positions 1 and 2 are reported as changed; the new identity-based item ids make the
        // adapter create the new fragments.
        viewPager.adapter?.notifyItemRangeChanged(1, 2)
    }

    /**
     * Area unit from preferences under "mianJiUnit", with the literal default when nothing is
     * stored.
     */
    fun getAreaUnit(): String {
        return ConfigParamSharedPre.getInstance().getString("mianJiUnit", "平方米")
    }

    /**
     * Sets bold or regular on every TextView that is a direct child of the tab's view. A null tab
     * or view is ignored.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        tab?.let {
            val layout = it.view
            if (layout != null) {
                for (i in 0 until layout.childCount) {
                    val item = layout.getChildAt(i)
                    if (item is TextView) {
                        item.setTypeface(
                            if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        )
                    }
                }
            }
        }


    }

    override fun onBackPressed() {
        // The back key checks canNext whichever page is shown.
        if (!(tabFragmentList[0] as PlotRecordFragment).canNext) {
            showConfirmDialog()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accumulate_new)
        val intent = getIntent()
        id = intent.getStringExtra("id")
        // Appends this id to a JSON array of recently changed sub-compartments kept in
        // preferences. A missing or null parse result starts a new array, and ids are appended
        // without a duplicate check.
        var idSp =
            JSON.parseArray(ConfigParamSharedPre.getInstance().getString(Constants.LAST_CHANGE_SUBCOMPARTMENT))
        if (idSp == null) {
            idSp = JSONArray()
        }
        idSp.add(id)
        ConfigParamSharedPre.getInstance()
            .setString(Constants.LAST_CHANGE_SUBCOMPARTMENT, JSON.toJSONString(idSp))
        val wkt = intent.getStringExtra("wkt")
        val area = intent.getDoubleExtra("area", 0.0)
        val name = intent.getStringExtra("name")
        val fromLDT = intent.getBooleanExtra("fromLDT", false)
        gpsx = intent.getDoubleExtra("gpsx", 0.00)
        gpsy = intent.getDoubleExtra("gpsy", 0.00)
        fromYangDi = intent.getBooleanExtra("fromYangDi", false)

        // No stored row for this id means a new sub-compartment is built with default fields,
        // inserted and then read back, so the cached object is the stored one.
        subCompartment =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(id)
        if (subCompartment == null) {
            subCompartment = SubCompartment()
            val pre = ConfigParamSharedPre.getInstance()
            val zqCode = pre.getString("zqCode")

            val m_id = pre.getString("m_id")
            subCompartment?.setMZGUID(UUID.randomUUID().toString())
            subCompartment?.setSUBCOMPARTMENT_ID(
                if (TextUtils.isEmpty(id)) UUID.randomUUID().toString() else id
            )
            // id is reassigned so the geometry row, the back arrow and onResume all use the key
            // actually stored.
            id = subCompartment?.getSUBCOMPARTMENT_ID()
            subCompartment?.setGPS_X(gpsx)
            subCompartment?.setGPS_Y(gpsy)
            subCompartment?.setZQCODE(zqCode)

            subCompartment?.setM_ID(m_id)
            subCompartment?.setHEIGHT_TPYE("3")
            subCompartment?.setINVESTIGATOR(MzSurveyInitManager.getUserName())
            subCompartment?.setSUVEY_TPYE("2")
            subCompartment?.setCREATE_TIME(
                DateFormatter.getNowTimestamp()
            )
            subCompartment?.setINVESTIGATION_DATA(
                DateFormatter.getTodayDate()
            )
            subCompartment?.setAREA_UNIT(getAreaUnit())
            subCompartment?.setNAME(name)
            //默认平方米
            subCompartment?.setTOTAL_AREA(
                Utils.parseGeoArea(getAreaUnit(), area.toString())
            )
            subCompartment?.setPLOYGON_AREA(
                Utils.parseGeoArea(getAreaUnit(), area.toString())
            )
            subCompartment?.setIS_DELETED("0")
            subCompartment?.setIS_MODIFIED("1")
            subCompartment?.setUSER_ID(MzSurveyInitManager.getUserId().toInt())
            // For these three models only, the species calculation method comes from the last
            // saved parameter JSON or the built-in default.
            when (m_id) {
                "A68AD5CF9F5813C5B5B4F7754CE636DA",
                "8618ADD0B42B5663A3E65128B12E6F75",
                "FAF3E635670F8F24156C5C0116BA3BE3" -> {

                    subCompartment?.setSPECIES_CAL_METHOD(
                        ConfigParamSharedPre.getInstance()
                            .getString(
                                "LAST_CHANGED_CE_SUAN_CAN_SHU",
                                "[{\"441\":\"计算公式\",\"541\":\"计算公式\",\"611\":\"计算公式\",\"141\":\"计算公式\"},{\"121\":\"0\",\"11\":\"0\",\"122\":\"0\",\"123\":\"0\",\"411\":\"0\",\"10\":\"0\",\"131\":\"0\"}]",
                            )
                    )
                }
            }
            DBManager.getInstance().subCompartmentDao.insert(subCompartment)
            subCompartment = DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(
                subCompartment?.getSUBCOMPARTMENT_ID()
            )
            // A geometry row is only written when a WKT string was passed. It shares one timestamp
            // for create and update and is linked through id.
            if (!TextUtils.isEmpty(wkt)) {
                val time =
                    DateFormatter.getNowTimestamp()
                val geom = SubCompartmentGragh()
                geom.setMZGUID(UUID.randomUUID().toString())
                geom.setSUBCOMPARTMENT_ID(id)
                geom.setCREATE_TIME(
                    time
                )
                geom.setIS_DELETED("0")
                geom.setUPDATE_TIME(time)
                geom.setIS_MODIFIED("1")
                geom.setGEOM(wkt)
                geom.setGEOM_AREA(area)
                geom.setUSER_ID(MzSurveyInitManager.getUserId().toInt())
                DBManager.getInstance().subCompartmentGraghDao.insert(geom)
            }
        } else if (fromLDT) {
            subCompartment?.setPLOYGON_AREA(
                Utils.parseGeoArea(getAreaUnit(), area.toString())
            )
            subCompartment?.setIS_DELETED("0")
            subCompartment?.setIS_MODIFIED("1")
            subCompartment?.setUPDATE_TIME(
                DateFormatter.getNowTimestamp()
            )
            subCompartment?.run { DBManager.getInstance().subCompartmentDao.update(this) }
            val subCompartmentGeom =
                DBManager.getInstance().subCompartmentGraghDao.getSubCompartmentGeomByPlotID(
                    subCompartment?.getSUBCOMPARTMENT_ID()
                )
            val time = DateFormatter.getNowTimestamp()

            if (subCompartmentGeom != null) {
                subCompartmentGeom.setIS_DELETED("0")
                subCompartmentGeom.setUPDATE_TIME(time)
                subCompartmentGeom.setIS_MODIFIED("1")
                subCompartmentGeom.setGEOM(wkt)
                subCompartmentGeom.setGEOM_AREA(area)
                DBManager.getInstance().subCompartmentGraghDao.update(subCompartmentGeom)
            }
        }
        // Shared preferences carry the working model id, the sub-compartment id and the "MODIFY"
        // action for other screens. zqCode is overwritten only when a volume model matches m_id.
        val m_id = subCompartment?.getM_ID()
        val pre = ConfigParamSharedPre.getInstance()
        pre.setString("m_id", subCompartment?.getM_ID())
        pre.setString("SUBCOMPARTMENTId", subCompartment?.getSUBCOMPARTMENT_ID())
        val volModle = VolmodleDao().getVolModelByMID(m_id)
        if (volModle != null) {
            pre.setString("zqCode", volModle.getZQCODE())
        }
        ConfigParamSharedPre.getInstance().setString("ACTION", "MODIFY")

        // Config is loaded before the UI is built, and initTitle and initTabView run last because
        // they read id, subCompartment and fromYangDi set above.
        ConfigManager.getInstance().loadConfig(this)
        initTitle()
        initTabView()

        AppLogger.logTrace("database-version： " + ConfigParamSharedPre.getInstance()
            .getString("CAL_PARAM_CFG_FILE_NAME"))
        AppLogger.logTrace("dbPath： " + DBManager.getInstance().userDataBase().path)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_accumulate, menu)
        return true
    }

    /**
     * Reloads the entity from the database on each resume so the cached copy reflects rows written
     * while the activity was paused. It is skipped when there is no id.
     */
    override fun onResume() {
        super.onResume()
        if (id.isNullOrEmpty()) return
        subCompartment =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(id)
    }
}
