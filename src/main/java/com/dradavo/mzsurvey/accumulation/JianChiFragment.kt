/*
 * Shows the sample plots of the subcompartment that the host AccumulateActivity holds, and lets
 * the user add a plot or open the tree-height and outturn screens for it. initView builds the
 * click handlers and a list filled from the database with per-plot tree counts, and onResume_try
 * then reloads the subcompartment, refreshes the list and sets which buttons show. A new plot is
 * entered in JianChiDialog, and its confirm listener fills IDs, units and a default name, inserts
 * the row and appends it to the adapter. After a delete, changeViewByDelete shows the empty view
 * and recalculates the subcompartment totals in the background.
 */
package com.dradavo.mzsurvey.accumulation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.adapter.JianChiAdapter
import com.dradavo.mzsurvey.accumulation.dialog.JianChiDialog
import com.dradavo.mzsurvey.accumulation.treeheight.AverageHeightActivity
import com.dradavo.mzsurvey.accumulation.treeheight.HeightCurveActivity
import com.dradavo.mzsurvey.accumulation.utils.setTreeHeightShowByPlotId
import com.dradavo.mzsurvey.base.activity.BaseFragment
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.manager.SysConfigManager
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.FragmentJianChiBinding
import com.dradavo.mzsurvey.outturn.liaoning.OutTurnRuleActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util3.DateFormatter
import app.util3.ToastUtils

import java.util.UUID

class JianChiFragment : BaseFragment() {

    /**
     * Set in onCreateView_try and read by every other method, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentJianChiBinding

    /**
     * Starts as the activity's in-memory subcompartment and is replaced by the database copy on
     * each resume. It stays null when the fragment has no activity, which the code guards with
     * safe calls.
     */
    private var recordBean: SubCompartment? = null

    /**
     * Created only in initView; onResume_try and the dialog's confirm listener use it, so both
     * depend on initView having run first.
     */
    private lateinit var jianChiAdapter: JianChiAdapter;

    companion object {
        /**
         * @return A new instance of fragment JianChiFragment.
         */
        @JvmStatic
        fun newInstance(): JianChiFragment {
            // The bundle is empty, so the fragment takes all its state from the host activity
            // rather than from arguments.
            val fragment = JianChiFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView_try(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own layoutInflater is used and the root is not attached to container,
        // since the framework adds the returned view itself.
        binding = FragmentJianChiBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is some other activity, and gives null only when there is no
        // activity.
        recordBean = (activity as AccumulateActivity?)?.subCompartment
        // initView must come before the dialog rebinding below, because the restored listener
        // writes to jianChiAdapter and binding.
        initView()
        // A plot dialog the fragment manager built again after a rotation or a restore has lost
        // its listener: a new plot's gets it back here, and a row's, whose listener is bound to
        // its row, is closed so that its confirm does not seem to save.
        val dialogs = requireActivity().supportFragmentManager
        (dialogs.findFragmentByTag("3") as? JianChiDialog)?.let { addItemJianChi(it) }
        (dialogs.findFragmentByTag("2") as? JianChiDialog)?.dismiss()
    }

    override fun onResume_try() {
        // Reads the subcompartment again by its ID, so values written to the database since the
        // view was created, such as TOTAL_AREA used below, replace the activity's copy.
        recordBean =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID((activity as AccumulateActivity?)?.subCompartment?.SUBCOMPARTMENT_ID)


        var newData: MutableList<SubCompartmentPlot> = if (!(recordBean?.SUBCOMPARTMENT_ID).isNullOrEmpty()) {
            DBManager.getInstance()
                .subCompartmentPlotDao.getPlotTrees(recordBean!!.SUBCOMPARTMENT_ID)
        } else {
            mutableListOf()
        }

        // For survey type "1" the plot list is never left empty: the first resume with no plots
        // creates one whole-area plot. Any later resume that finds a plot skips this block.
        if (recordBean?.SUVEY_TPYE == "1" && newData.isEmpty()) {
            val gpsx: String = GPSLocationManager.getInstance().gpsx
            val gpsy: String = GPSLocationManager.getInstance().gpsy
            // A missing fix falls back to "0.0", so the plot is stored at coordinates 0,0 instead
            // of failing the conversion.
            val gpsX: String = if (TextUtils.isEmpty(gpsx)) "0.0" else gpsx
            val gpsY: String = if (TextUtils.isEmpty(gpsy)) "0.0" else gpsy
            var plotbean = SubCompartmentPlot()
            plotbean.MZGUID = UUID.randomUUID().toString()
            plotbean.SUBCOMPARTMENT_ID = recordBean!!.SUBCOMPARTMENT_ID
            plotbean.PLOT_ID = UUID.randomUUID().toString()
            plotbean.PLOT_NAME = "全林检尺"
            plotbean.PLOT_FORM = "99" //样地形状

            // The single plot stands for the whole subcompartment, so its area and unit are the
            // subcompartment's totals.
            plotbean.PLOT_AREA = recordBean!!.TOTAL_AREA //立木测算的面积
            // A diameter range is only recorded in calc mode "1"; every other mode stores an empty
            // string.
            plotbean.DBH_RANGE =
                if (Utils.getCalMode() == "1") SysConfigManager.getInstance().jingJieScopeBean.joinJingJieScope else ""
            plotbean.AREA_UNIT = recordBean!!.AREA_UNIT
            plotbean.PLOT_AREA = recordBean!!.TOTAL_AREA
            plotbean.AREA_UNIT = recordBean!!.AREA_UNIT
            plotbean.GPS_X = FormatUtil.convertStringToDouble(gpsX)
            plotbean.GPS_Y = FormatUtil.convertStringToDouble(gpsY)
            plotbean.CREATE_TIME = DateFormatter.getNowTimestamp()
            plotbean.IS_DELETED = "0"
            plotbean.IS_MODIFIED = "1"
            plotbean.USER_ID = MzSurveyInitManager.getUserId().toInt()
            DBManager.getInstance().subCompartmentPlotDao.insert(plotbean)

            // Stores, per plot, whether tree heights are shown, using the binary-volume setting,
            // which defaults to true when it is absent.
            setTreeHeightShowByPlotId(
                plotbean.PLOT_ID,
                ConfigParamSharedPre.getInstance()
                    .getBoolean("IS_SUPPORT_BINARY_CAL", true)
            )
            newData.add(plotbean)


        }





        // The adapter gets the reloaded record before the new rows, so it binds them against
        // current values. These rows do not have the tree totals that initView adds up.
        jianChiAdapter.rbean = recordBean
        jianChiAdapter.setData(newData)
        binding.llEmpty.visibility = if (newData.isEmpty()) View.VISIBLE else View.GONE
        binding.rcvData.visibility = if (newData.isEmpty()) View.GONE else View.VISIBLE
        binding.llItemAddOutturn.visibility = if (recordBean?.IS_OUTTURN == "1") View.VISIBLE else View.GONE
        binding.llItemAddJianChi.visibility =
            if (recordBean?.SUVEY_TPYE == "2" && (activity as AccumulateActivity?)?.fromYangDi == false) View.VISIBLE else View.GONE
        // The height button is hidden when no height type is set and for types "3" and "8"; every
        // other type shows it, although the click only acts on "1" and "2".
        binding.llItemAddTreeHeight.visibility = if (recordBean?.HEIGHT_TPYE.isNullOrEmpty() || (recordBean?.HEIGHT_TPYE == "3" || recordBean?.HEIGHT_TPYE == "8")) View.GONE else View.VISIBLE


    }

    private fun initView() {
        binding.llItemAddOutturn.visibility =
            if (recordBean?.IS_OUTTURN == "1") View.VISIBLE else View.GONE
        Log.i("TAG", "initView: " + (recordBean?.SUVEY_TPYE == "2"))
        Log.i("TAG", "initView: " + ((activity as AccumulateActivity?)?.fromYangDi == false))
        // The add button needs survey type "2" and fromYangDi exactly false; a null activity gives
        // null, which hides it.
        binding.llItemAddJianChi.visibility =
            if (recordBean?.SUVEY_TPYE == "2" && (activity as AccumulateActivity?)?.fromYangDi == false) View.VISIBLE else View.GONE
        binding.llItemAddJianChi.setOnClickListener {
            addItemJianChi()
        }
        binding.llItemAddTreeHeight.setOnClickListener {
            // The plot list is read from the database at click time, not from the adapter, so
            // plots added since the last resume count too.
            if (!DBManager.getInstance()
                    .subCompartmentPlotDao.getPlotTrees(recordBean?.SUBCOMPARTMENT_ID)
                    .isNullOrEmpty()
            ) {
                lateinit var intent: Intent
                // Type "2" opens the height-curve screen and type "1" the average-height screen;
                // any other type returns without doing anything.
                if (recordBean?.HEIGHT_TPYE == "2") {
                    intent = Intent(requireActivity(), HeightCurveActivity::class.java)
                } else if (recordBean?.HEIGHT_TPYE == "1") {
                    intent = Intent(requireActivity(), AverageHeightActivity::class.java)
                } else {
                    return@setOnClickListener
                }
                intent.putExtra("id", recordBean?.SUBCOMPARTMENT_ID)


                startActivity(intent)
            } else {
                ToastUtils.showLongToast(requireActivity(), "请先创建标准地！")
            }
        }

        binding.llItemAddOutturn.setOnClickListener {
            // The outturn screen needs at least one measured tree: plots are collected first, then
            // their trees with an empty DBH are dropped.
            val plots = DBManager.getInstance()
                .subCompartmentPlotDao.getPlotTrees(recordBean?.SUBCOMPARTMENT_ID)
            if (!plots.isNullOrEmpty()) {
                val data = mutableListOf<Any?>()


                for (item in plots) {


                    val plotTrees = DBManager.getInstance()
                        .subCompartmentPlotTreeDao
                        .getPlotTreesByPlotID(item.PLOT_ID)
                    plotTrees.removeIf {
                        TextUtils.isEmpty(it.DBH)
                    }
                    data.addAll(plotTrees)


                }



                if (data.isEmpty()) {
                    ToastUtils.showLongToast(requireActivity(), "请先录入一条检尺数据！")
                    return@setOnClickListener
                }

                // Recomputes the subcompartment's final plot results on this thread before the
                // outturn screen opens, so that screen reads up-to-date figures.
                AreaUtils.calPlotRecordFinal(recordBean)

                val intent = Intent(requireActivity(), OutTurnRuleActivity::class.java)
                intent.putExtra("id", recordBean?.SUBCOMPARTMENT_ID)
                // needInsert is passed as true on every launch from here.
                intent.putExtra("needInsert", true)
                startActivity(intent)


            } else {
                ToastUtils.showLongToast(requireActivity(), "请先创建标准地！")
            }
        }

        val newData = if (!(recordBean?.SUBCOMPARTMENT_ID).isNullOrEmpty()) {
            DBManager.getInstance()
                .subCompartmentPlotDao.getPlotTrees(recordBean!!.SUBCOMPARTMENT_ID)
        } else {
            mutableListOf()
        }

        // Adds the allTress of every tree record into its plot's PLOT_TREES. For example, records
        // with 3 and 4 raise that plot's count by 7 from the value it was loaded with.
        for (item in newData) {

            val plotTrees = DBManager.getInstance()
                .subCompartmentPlotTreeDao
                .getPlotTreesByPlotID(item.PLOT_ID)
            for (plotTree in plotTrees) {
                item.PLOT_TREES += plotTree.allTress
            }


        }




        // The adapter gets this fragment as well as the activity, and the same record and list
        // that were loaded above.
        jianChiAdapter = JianChiAdapter(requireActivity(), this, recordBean, newData)
        binding.rcvData.layoutManager = LinearLayoutManager(activity)
        binding.rcvData.adapter = jianChiAdapter

        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        val drawable =
            ContextCompat.getDrawable(requireActivity(), R.drawable.shape_rcv_divider)
        // The force-unwrap throws if the divider drawable cannot be loaded.
        divider.setDrawable(drawable!!)
        binding.rcvData.addItemDecoration(divider)


    }

    /**
     * With rebuilt null, a new dialog is made and shown under tag "3". With a restored dialog,
     * only the listener is attached, because the dialog is already on screen.
     */
    private fun addItemJianChi(rebuilt: JianChiDialog? = null) {
        val plotbean = SubCompartmentPlot()
        val giftBeans = DBManager.getInstance()
            .subCompartmentPlotDao.getPlotTrees(recordBean?.SUBCOMPARTMENT_ID)
        // Proposes the next plot name from the existing plots. Take plots named "1号标准地" and
        // "5号标准地": the count gives 3, but the last name's number 5 is an integer, so the proposal
        // becomes 6. A last name without that suffix, or with a non-integer before it, keeps the
        // count-based name.
        var name = "1号标准地"
        if (giftBeans.isNotEmpty()) {
            name = "${giftBeans.size + 1}号标准地"
            val lastName: String = giftBeans[giftBeans.size - 1].PLOT_NAME
            if (lastName.contains("号标准地")) {
                val oldNumber = lastName.substring(0, lastName.indexOf("号标准地"))
                if (Utils.isInteger(oldNumber)) {
                    name = "${oldNumber.toInt() + 1}号标准地"
                }
            }
        }
        plotbean.PLOT_NAME = name
        val gpsx: String = GPSLocationManager.getInstance().gpsx
        val gpsy: String = GPSLocationManager.getInstance().gpsy
        // Unlike the whole-area plot in onResume_try, the GPS strings are converted as they are,
        // with no "0.0" fallback.
        plotbean.GPS_X = FormatUtil.convertStringToDouble(gpsx)
        plotbean.GPS_Y = FormatUtil.convertStringToDouble(gpsy)
        // plotbean only prefills a newly built dialog; a restored dialog keeps the plot it was
        // built with.
        val dialog = rebuilt ?: JianChiDialog(plotbean, true)
        dialog.setOnClickListener(object : JianChiDialog.OnClickListener {
            override fun onConfirm(bean: SubCompartmentPlot) {
                bean.SUBCOMPARTMENT_ID = recordBean?.SUBCOMPARTMENT_ID
                bean.MZGUID = UUID.randomUUID().toString()
                bean.PLOT_ID = UUID.randomUUID().toString()

                // The area unit comes from the stored app setting, not from the subcompartment as
                // it does for the whole-area plot.
                bean.AREA_UNIT =
                    ConfigParamSharedPre.getInstance()
                        .getString("mianJiUnitNew")

                bean.DBH_RANGE =
                    if (Utils.getCalMode() == "1") SysConfigManager.getInstance().jingJieScopeBean.joinJingJieScope else ""

                var currentPlotName = bean.PLOT_NAME

                val newData = DBManager.getInstance()
                    .subCompartmentPlotDao.getPlotTrees(bean.SUBCOMPARTMENT_ID)
                var name = "1" +
                        "号标准地"
                if (newData.isNotEmpty()) {
                    name = "${newData.size + 1}号标准地"

                }
                // If the user cleared the name, the fallback is only the plot count plus one. It
                // does not look at the last plot's number the way the prefilled name does.
                currentPlotName = if (currentPlotName.isEmpty()) {
                    name
                } else {
                    currentPlotName
                }
                bean.PLOT_NAME = currentPlotName
                bean.CREATE_TIME = DateFormatter.getNowTimestamp()
                bean.IS_DELETED = "0"
                bean.IS_MODIFIED = "1"
                bean.USER_ID = MzSurveyInitManager.getUserId().toInt()


                // The code treats -1 as a failed insert.
                val index: Long = DBManager.getInstance().subCompartmentPlotDao.insert(bean)

                // 是否支持二元材积计算
                setTreeHeightShowByPlotId(
                    bean.PLOT_ID,
                    ConfigParamSharedPre.getInstance()
                        .getBoolean("IS_SUPPORT_BINARY_CAL", true)
                )

                // On a failed insert the row is not added to the list, but the height setting
                // above and the behaviour log below still run.
                if (index != -1L) {
                    bean.pK_UID = index.toInt()

                    jianChiAdapter.addItem(bean)
                    binding.llEmpty.visibility = View.GONE
                    binding.rcvData.visibility = View.VISIBLE
                }
                UploadLogUtil.MZBehaviorLog(
                    activity,
                    "测蓄积",
                    "新增$currentPlotName"
                )
            }

            override fun onDelete(bean: SubCompartmentPlot) {
            }

            override fun onCancel() {
            }
        })
        if (rebuilt == null) {
            // The tag "3" is what onViewCreated looks up to reattach this listener after the
            // dialog is rebuilt.
            dialog.show((context as AccumulateActivity).supportFragmentManager, "3")
        }
    }

    /**
     * Public so that other code can call it after a plot is removed. It only switches to the empty
     * view when the adapter's list is now empty.
     */
    fun changeViewByDelete() {
        if (jianChiAdapter.jianChiData.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.rcvData.visibility = View.GONE
        }
        // The recalculation runs on an IO thread in a new scope not tied to the fragment, so it
        // can still run after the fragment is gone.
        CoroutineScope(Dispatchers.IO).launch {
            AreaUtils.calPlotRecordFinal(recordBean)
        }

    }

    /**
     * Adds nothing to the base class's teardown.
     */
    override fun onDestroy_try() {
        super.onDestroy_try()
    }

}
