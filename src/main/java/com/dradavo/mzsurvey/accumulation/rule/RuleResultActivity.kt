/*
 * Builds the tally summary screen for one sample plot: it loads the plot and its tree records by
 * the PLOT_ID extra, shows the plot's name, shape and area, then builds one expandable table per
 * species and a header table of totals. For each species, records with the same species and DBH
 * are merged, and unless DBH_TYPE is "1" they are binned into diameter classes, with every class
 * below 5 folded into one row. calData then reduces each species table to the header row values.
 * initView must run before initData, because initData writes into both adapters and the two lists
 * held as fields.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import com.dradavo.mzsurvey.accumulation.adapter.HuiZongExpandableHeadAdapter
import com.dradavo.mzsurvey.accumulation.adapter.HuiZongExpandableNewAdapter
import com.dradavo.mzsurvey.accumulation.bean.JianChiHuiZongBeanHead
import com.dradavo.mzsurvey.accumulation.bean.JianChiHuiZongBeanNew
import com.dradavo.mzsurvey.accumulation.bean.TempHeadBean
import com.dradavo.mzsurvey.accumulation.utils.getDesc
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.manager.SpeciesManager
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.ActivityRuleResultBinding

class RuleResultActivity : BaseActivity() {
    /**
     * Inflated on first access; onCreate passes its root to setContentView before any view on it
     * is touched.
     */
    private val binding by lazy { ActivityRuleResultBinding.inflate(layoutInflater) }
    private lateinit var expandableAdapter: HuiZongExpandableNewAdapter
    /**
     * One entry per species, filled in initData and read again to build the header rows.
     */
    private val huiZongBeanList: MutableList<JianChiHuiZongBeanNew> = ArrayList()
    /**
     * Holds the single summary head bean that feeds the header list.
     */
    private val huiZongHeadBeanList: MutableList<JianChiHuiZongBeanHead> = ArrayList()

    private lateinit var expandableHeadAdapter: HuiZongExpandableHeadAdapter

    //承德特殊小班标记
    var isChengDeSpecialMid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val params = binding.tvTitle.layoutParams
        (params as Toolbar.LayoutParams).gravity = Gravity.CENTER
        binding.tvTitle.text = "检尺汇总"

        initView()
        initData()
        // Logged after initData, so it runs only once loading has finished without throwing.
        UploadLogUtil.MZBehaviorLog(this, "测蓄积", "进入标准地检尺汇总页面")
    }

    /**
     *  计算:采伐株数,保留株数,总株数,蓄积,平均胸径
     */
    private fun calData(list: List<SubCompartmentPlotTree>, real: List<SubCompartmentPlotTree>): Array<Double> {
        var cut = 0.0//采伐株数
        var save = 0.0//保留株数
        var den = 0.0//总株数
        var xuJi = 0.0//蓄积
        var mi = 0.0//平均胸径
        for (tree in list) {
            cut += tree.CUT_TREES
            save += tree.SAVE_TREES
            den += tree.trees

            val vol = tree.volByBinaryPriority
            // A missing volume, or the placeholders "/" and "-", adds 0 instead of being parsed.
            xuJi += if (vol.isNullOrEmpty() || vol == "/" || vol == "-") {
                0.0
            } else {
                FormatUtil.convertStringToDouble(vol)
            }
            mi = CalResultUtils.calPingJunXiongJingNew(real)
        }

        return arrayOf(cut, save, den, xuJi, mi)
    }

    /**
     *  找到相同的树种
     */
    private fun getSamePlotTree(
        sameSpeciesList: List<SubCompartmentPlotTree>,
        compareBean: SubCompartmentPlotTree
    ): SubCompartmentPlotTree? {

        for (plotTree in sameSpeciesList) {
            val code = plotTree.SPECIES
            val diameter = plotTree.DBH

            if (code.equals(compareBean.SPECIES, true) && diameter == compareBean.DBH) {
                return plotTree
            }
        }
        return null
    }

    /**
     * Adds up the binary-priority volume string of each record; an empty list gives 0.0.
     */
    private fun getTotalErYuanXuJiNew(plotTreeList: List<SubCompartmentPlotTree>): Double {
        var xuji = 0.0
        if (!plotTreeList.isNullOrEmpty()) {
            for (tree in plotTreeList) {
                xuji += FormatUtil.convertStringToDouble(tree.volByBinaryPriority)
            }
        }
        return xuji
    }

    private fun initData() {
        val plotId = intent.getStringExtra("PLOT_ID")
        val plot =
            DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(plotId)
        val mid = plot?.SUBCOMPARTMENT_ID
        val sub = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(mid)
        // The flag is set only when the sub-compartment exists and its M_ID equals this fixed id.
        if (sub != null) {
            if (sub.getM_ID() == "8DF7C33FBD5AAEF7F851A8BFCAEDB3F2") {
                isChengDeSpecialMid=true;
            }
        }
        //蓄积数据
        val plotTreeList =
            DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(plotId)
        // Called before the header reads the plot's totals and the species tables are built.
        AreaUtils.calPlotResult(plotTreeList, plot)

        binding.tvHead.text = plot.PLOT_NAME
        binding.tvXingzhuang.text = getDesc(plot.PLOT_FORM)
        binding.tvMianji.text = "${plot.PLOT_AREA}${plot.AREA_UNIT}"

        //HeadView
        val headBean = JianChiHuiZongBeanHead()
        headBean.shuZhong = "汇总"
        val headBeanList = headBean.plotTreeList

        // The first header row, "计", comes from plot-level fields, not from the per-species sums.
        // For example, 30 cut and 70 kept give a total of 100.
        val tempBean = TempHeadBean()    //Head典型样
        tempBean.name = "计"
        tempBean.cut = plot.CUT_TREES.toDouble()    //Head典型采伐
        tempBean.save = plot.SAVE_TREES.toDouble()    //Head典型保留
        tempBean.total = (plot.CUT_TREES + plot.SAVE_TREES).toDouble()    //Head典型总计
        tempBean.xuji =
            if (TextUtils.isEmpty(CalResultUtils.getXuJiValue(plot.PLOT_VOL))) 0.0
            else CalResultUtils.getXuJiValue(plot.PLOT_VOL).toDouble()//Head典型蓄积
        tempBean.xiongjing = plot.AVG_DBH    //Head典型平均胸径
        headBeanList.add(tempBean)


        // With no tree records, neither adapter gets data, so both lists stay empty and only the
        // plot name, shape and area are shown.
        if (plotTreeList.isEmpty()) {    //无数据直接返回

        } else {
            // Distinct species codes in order of first appearance; this order sets the order of
            // the tables and of the header rows.
            val sameList = ArrayList<String>()
            for (i in plotTreeList.indices) {
                if (!sameList.contains(plotTreeList[i].SPECIES)) {
                    sameList.add(plotTreeList[i].SPECIES)
                }
            }

            for (name in sameList) { //遍历树种,每个树种独立开一个表格
                val sameBeanList = CalResultUtils.getSameSpeciesPlotTreeListNew(plotTreeList, name) //获取相同树种列表

                // These totals are taken before the merge loop below, because merging writes
                // summed values back into the record objects that sameBeanList also holds.
                val yiyuanXuji = CalResultUtils.getTotalYiYuanXuJiNew(sameBeanList)    //一元蓄积
                val erYuanXuJi = getTotalErYuanXuJiNew(sameBeanList)    //二元蓄积
                val totalZhuShu = CalResultUtils.calTotalZhuShuNew(sameBeanList)     //合计株数
                val tempList = ArrayList<SubCompartmentPlotTree>()//存储合并后流数据
                //相同树种下数据去重
                for (tree in sameBeanList) {
                    val bean = getSamePlotTree(tempList, tree)//判断是否已添加记录
                    if (bean == null) {// 若无添加本条
                        tree.trees = tree.allTress //密度(总株数)
                        tempList.add(tree)
                    } else {
                        val trees = tree.allTress + bean.trees
                        val cuttrees = tree.CUT_TREES + bean.CUT_TREES
                        val savetrees = tree.SAVE_TREES + bean.SAVE_TREES
                        val volunary =
                            FormatUtil.convertStringToDouble(tree.VOL_UNARY) + FormatUtil.convertStringToDouble(bean.VOL_UNARY)
                        // When a record has no binary volume, its unary volume is added in its
                        // place.
                        val volBinary = FormatUtil.convertStringToDouble(
                            if (tree.VOL_BINARY.isNullOrEmpty()) tree.VOL_UNARY else tree.VOL_BINARY
                        ) + FormatUtil.convertStringToDouble(
                            if (bean.VOL_BINARY.isNullOrEmpty()) bean.VOL_UNARY else bean.VOL_BINARY
                        )

                        bean.trees = trees   //密度(总株数)
                        bean.CUT_TREES = cuttrees    //采伐株数
                        bean.SAVE_TREES = savetrees    //保留株数
                        bean.VOL_UNARY = volunary.toString()
                        bean.VOL_BINARY = volBinary.toString()
                    }
                }
                val zhuShuText = totalZhuShu.toString()//合计株数赋值
                val yiyuanXujiText = CalResultUtils.getXuJiValue(yiyuanXuji)    //一元蓄积
                val erYuanXuJiText = CalResultUtils.getXuJiValue(erYuanXuJi)    //二元蓄积
                val code = SpeciesManager.getInstance().getSpeciesNameByCode(name)

                // Records with no DBH or a DBH of "0" are left out of both the table and the
                // measured list.
                tempList.removeIf { it.DBH.isNullOrEmpty() || it.DBH == "0" }
                // The copy keeps the merged records with their measured DBH, because tempList is
                // rewritten in place by the class binning below. The header uses this copy to
                // compute the average DBH.
                val measuredList = Utils.deepCopy(tempList)

                //胸径类型不为1时按径阶合并
                if (!tempList.isNullOrEmpty()&&tempList.get(0).getDBH_TYPE()!="1") {
                    for (bean in tempList) {
                        val dbh = Utils.getJingJie(FormatUtil.convertStringToDouble(bean.DBH)) //处理DBH
                        bean.DBH = dbh.toString()
                    }


                    // Every record whose class is below 5 is folded into the first such record,
                    // which gets DBH "-1" and the summed counts and volumes. Its trees is set to
                    // cut plus save, not to allTress.
                    var smallBean = ArrayList<SubCompartmentPlotTree>()
                    for (bean in tempList) {
                        val dbhValue = bean.DBH
                        if (dbhValue.toInt() < 5) {
                            smallBean.add(bean)
                        }
                    }

                    if (!smallBean.isNullOrEmpty()) {
                        smallBean[0].DBH = "-1"
                        smallBean[0].CUT_TREES =
                            smallBean.map { it.CUT_TREES }.reduce { acc, value -> acc + value }
                        smallBean[0].SAVE_TREES =
                            smallBean.map { it.SAVE_TREES }.reduce { acc, value -> acc + value }
                        smallBean[0].VOL_BINARY = getTotalErYuanXuJiNew(smallBean).toString()
                        smallBean[0].VOL_UNARY =
                            smallBean.map { FormatUtil.convertStringToDouble(it.VOL_UNARY) }
                                .reduce { acc, value -> acc + value }.toString()
                        smallBean[0].trees = smallBean[0].CUT_TREES + smallBean[0].SAVE_TREES
                    }

                    // This also removes the folded record, because "-1" is below 5; it is then put
                    // back at the front.
                    tempList.removeIf { it.DBH.toInt() < 5 }
                    if (!smallBean.isNullOrEmpty()) {
                        tempList.add(0, smallBean[0])
                    }

                    // Sorting by the whole-number class keeps the "-1" row first. It also sets the
                    // key order of the LinkedHashMap below.
                    if (tempList.size > 1) {
                        tempList.sortBy {
                            it.DBH.toInt()
                        }
                    }


                    //3.胸径分组
                    var groupedList = ArrayList<SubCompartmentPlotTree>()

                    // Records are grouped by their class string. Each group is collapsed into its
                    // first record, with counts and volumes summed. For example, two records in
                    // class 14 with cut 2 and 3 and save 5 and 1 give cut 5, save 6 and trees 11.
                    var groupHashMap: LinkedHashMap<String, MutableList<SubCompartmentPlotTree>> =
                        LinkedHashMap()
                    for (item in tempList) {
                        val key = item.DBH
                        val list = groupHashMap.getOrPut(key) { ArrayList() }
                        list.add(item)
                    }

                    for (entry in groupHashMap) {
                        if (entry.value.isNullOrEmpty()) {
                            continue
                        }
                        val group = entry.value
                        var head = group
                        var card = head.get(0)
                        card.CUT_TREES = head.sumBy { it.CUT_TREES }
                        card.SAVE_TREES = head.sumBy { it.SAVE_TREES }
                        card.VOL_BINARY = getTotalErYuanXuJiNew(group).toString()
                        card.VOL_UNARY =
                            head.sumByDouble { FormatUtil.convertStringToDouble(it.VOL_UNARY) }.toString()
                        card.trees = card.CUT_TREES + card.SAVE_TREES

                        //只保留合并后的第一条
                        for (index in group.size - 1 downTo 1) {
                            group.removeAt(index)
                        }

                        groupedList.add(card)
                    }


                    huiZongBeanList.add(
                        JianChiHuiZongBeanNew(
                            code,
                            zhuShuText,
                            yiyuanXujiText,
                            erYuanXuJiText,
                            groupedList,
                            measuredList
                        )
                    )

                }else{
                    // Without binning, the merged list serves as both the displayed list and the
                    // measured list.
                    huiZongBeanList.add(
                        JianChiHuiZongBeanNew(
                            code,
                            zhuShuText,
                            yiyuanXujiText,
                            erYuanXuJiText,
                            tempList,
                            tempList
                        )
                    )
                }

            }

            expandableAdapter.setData(huiZongBeanList)
            // Every species table starts collapsed.
            for (index in 0 until huiZongBeanList.size) {
                binding.listView.collapseGroup(index)
            }
            expandableAdapter.notifyDataSetChanged()

            //HeadView,计算并设置各树种数据
            for (bean in huiZongBeanList) {
                val headBeanList = headBean.plotTreeList
                val tbean = TempHeadBean()
                tbean.name = bean.shuZhong
                val array = calData(bean.plotTreeList, bean.realplotTreeList)
                tbean.cut = array.get(0)
                tbean.save = array.get(1)
                tbean.total = array.get(2)
                tbean.xuji = array.get(3)
                tbean.xiongjing = array.get(4)
                headBeanList.add(tbean)
            }
            huiZongHeadBeanList.add(headBean)

            expandableHeadAdapter.setData(huiZongHeadBeanList)
            expandableHeadAdapter.notifyDataSetChanged()
            // The header table is opened so that the total and species rows are visible.
            binding.headView.expandGroup(0)
        }
    }

    /**
     * Creates both adapters and attaches them; initData needs them to be set before it runs.
     */
    private fun initView() {
        expandableAdapter = HuiZongExpandableNewAdapter(this)
        expandableHeadAdapter = HuiZongExpandableHeadAdapter(this)

        binding.listView.setAdapter(expandableAdapter)
        binding.headView.setAdapter(expandableHeadAdapter)
    }
}
