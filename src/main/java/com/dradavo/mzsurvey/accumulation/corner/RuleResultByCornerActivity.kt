/*
 * Shows the summary for a single corner plot. onCreate sets up the toolbar and then calls
 * initView, which creates the expandable adapter and hides two views, and initData, which loads
 * the corner, its sub-compartment and its trees through DBManager. initView must run first,
 * because initData calls setShowHeight and setData on the lateinit adapter. The headline figures
 * come from a map returned by a calculator chosen by the sub-compartment's ZQCODE. Per-species
 * rows are then built into one group in huiZongHeadBeanList, which the adapter shows expanded.
 */
package com.dradavo.mzsurvey.accumulation.corner

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dradavo.mzsurvey.accumulation.adapter.HuiZongExpandableCornerAdapter
import com.dradavo.mzsurvey.accumulation.bean.CornerHeadBean
import com.dradavo.mzsurvey.accumulation.bean.JianChiHuiZongBeanCorner
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalCornerByHuBei
import com.dradavo.mzsurvey.base.calc.areacalculate.CalCornerByJiLin
import com.dradavo.mzsurvey.base.calc.areacalculate.CalCornerByNMSG
import com.dradavo.mzsurvey.base.calc.areacalculate.CalCornerByZheJiang
import com.dradavo.mzsurvey.base.calc.areacalculate.CalCornerResultUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.ActivityCornerResultBinding

class RuleResultByCornerActivity : BaseActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup goes
     * through this same instance.
     */
    private val binding: ActivityCornerResultBinding by lazy {
        ActivityCornerResultBinding.inflate(layoutInflater)
    }
    /**
     * Assigned only in initView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableHeadAdapter: HuiZongExpandableCornerAdapter
    /**
     * Receives one group from initData, and only when the corner has at least one tree.
     */
    private val huiZongHeadBeanList: ArrayList<JianChiHuiZongBeanCorner> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        (binding.tvTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER
        binding.tvTitle.text = "检尺汇总"

        // The order matters: initData uses the adapter that initView creates.
        initView()
        initData()
        UploadLogUtil.MZBehaviorLog(this, "测蓄积", "进入角规检尺汇总页面")
    }

    private fun initData() {
        // The corner ID comes from the PLOT_ID extra; if the extra is missing, this is null.
        val cornerID = intent.getStringExtra("PLOT_ID")
        val corner = DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(cornerID)
        val subCompartment =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(corner?.getSUBCOMPARTMENT_ID())
        AreaUtils.calSubCompartmentByCornerRecord(subCompartment)
        // A HEIGHT_TPYE of "6" hides the height column. Any other value, including a null
        // sub-compartment through the safe call, shows it.
        if (subCompartment?.getHEIGHT_TPYE() == "6") {
            expandableHeadAdapter.setShowHeight(false)
        } else {
            expandableHeadAdapter.setShowHeight(true)
        }
        // corner!! throws NullPointerException when no corner matches the ID.
        binding.tvHead.text = corner!!.getCORNER_NAME()
        val speciesCornerHui = JianChiHuiZongBeanCorner()
        speciesCornerHui.shuZhong = "分树种汇总"
        // These column settings are passed to the per-species sum and count helpers below.
        val requestCornerColumn = Utils.getCornerTypeColumnIsShow(corner)
        //分树种获取胸径、高的地方

        val trees =
            DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(cornerID)
        // ZQCODE picks the calculator. The codes 42, 22, 33 and 93 each have their own, and any
        // other code falls back to AreaUtils.calSingleCornerRecord. Every branch returns a map
        // that is read by key below. subCompartment!! throws if no sub-compartment was found.
        val dataHui = when(subCompartment!!.getZQCODE()) {
            "42" -> {
                CalCornerByHuBei.calSingleCornerResultByHuBei(trees, corner, true)
            }
            "22" -> {
                CalCornerByJiLin.calSingleCornerResultByJiLin(trees, corner, true)
            }
            "33" -> {
                CalCornerByZheJiang.calSingleCornerResultByZheJiang(trees, corner, true)
            }
            "93" -> {
                CalCornerByNMSG.calSingleCornerResultByNeiMengSenGong(trees, corner, true)
            }
            else -> {
                AreaUtils.calSingleCornerRecord(trees, corner)
            }
        }
        // A missing key yields null, and a TextView given null text shows nothing.
        binding.tvYoushishuzhong.text = dataHui["SZZC"]
        binding.tvYoushishuzhongZs.text =
            dataHui["SZZC_BY_TOTAL_TREES"]
        binding.tvAvhXiongjing.text = dataHui["PJXJ"]
        binding.tvAvhHeight.text = dataHui["PJSG"]
        // toInt truncates toward zero, so a total of 12.7 is shown as 12.
        binding.tvGqCount.text = "${
            FormatUtil.convertStringToDouble(dataHui["TOTAL_ZHUSHU"]).toInt()
        }"
        binding.tvGqXuji.text = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(dataHui["TOTAL_XUJI"]))

        // With no trees, no group is added, and the adapter keeps whatever data it had before.
        if (trees.isNotEmpty()) {
            //分树种计算每个树种的对应木材材积等
            val speciesList: MutableList<String?> = mutableListOf()
            // Collects distinct species codes in first-seen order. For example, trees with species
            // A, B, A give rows A then B.
            for (i in trees.indices) {
                val tree = trees[i]
                if (!speciesList.contains(tree.getSPECIES())) {
                    speciesList.add(tree.getSPECIES())
                }
            }
            for (speciesStr in speciesList) {
                //此树种对应的树的list
                val speciesTrees = CalResultUtils.getSameSpeciesPlotTreeListCorner(trees, speciesStr)

                //材积XJ
                val speciesMCCJ = CalCornerResultUtils.getGQXuJiSum(speciesTrees, requestCornerColumn)
                //计算主树总数
                val totalZhuShu =
                    CalResultUtils.calTotalZhuShuCorner(speciesTrees, requestCornerColumn)
                // The value goes through doubleToString with 1 and back to Double, so the row
                // holds the shortened value. The NMSG averaging helper is used here for every
                // ZQCODE, not only 93.
                val speciesMCRate = FormatUtil.convertStringToDouble(
                    FormatUtil.doubleToString(
                        CalCornerByNMSG.calPingJunXiongJingByNMSG(speciesTrees),
                        1,
                        false
                    )
                )
                val calPingJunShuGaoByNMSG =
                    CalCornerByNMSG.calPingJunShuGaoByNMSG(speciesTrees)
                // The same format-and-parse step is applied to the average height.
                val speciesDJBRate = FormatUtil.convertStringToDouble(
                    FormatUtil.doubleToString(
                        calPingJunShuGaoByNMSG,
                        1,
                        false
                    )
                )

                // Each row is appended to the list of the single group created above, so all
                // species share that one group.
                val plotTreeList: MutableList<CornerHeadBean> = speciesCornerHui.plotTreeList
                val bean = CornerHeadBean()
                // The display name is taken from the first tree with this species code.
                bean.name = (getSpecieName(speciesStr!!, trees))
                bean.total = (totalZhuShu)
                bean.xiongjing = (speciesMCRate)
                bean.height = (speciesDJBRate )
                bean.xuji = (
                    speciesMCCJ
                )
                plotTreeList.add(bean)
            }
            // Added once after the loop, so the adapter receives exactly one group, which
            // expandGroup(0) then opens.
            huiZongHeadBeanList.add(speciesCornerHui)

            expandableHeadAdapter.setData(huiZongHeadBeanList)
            expandableHeadAdapter.notifyDataSetChanged()

            binding.headView.expandGroup(0)
        }
    }

    /**
     * Linear scan that returns the SPECIES_NAME of the first tree with a matching code, or "" when
     * no tree matches.
     */
    private fun getSpecieName(
        species: String,
        list: List<SubCompartmentCornerTree>
    ): String {
        for (cornerTree in list) {
            if (cornerTree.getSPECIES() == species) {
                return cornerTree.getSPECIES_NAME()
            }
        }
        return ""
    }


    /**
     * Must run before initData. It creates the adapter, attaches it to headView and hides
     * tvXingzhuang and tvMianji.
     */
    private fun initView() {
        expandableHeadAdapter = HuiZongExpandableCornerAdapter(this)
        binding.headView.setAdapter(expandableHeadAdapter)
        binding.tvXingzhuang.visibility = View.GONE
        binding.tvMianji.visibility = View.GONE


    }
}
