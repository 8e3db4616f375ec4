/*
 * Lists the gauge points of the sub-compartment open in the host AccumulateActivity, and lets the
 * user add a new point or open the average-height screen. onViewCreated runs before onResume_try,
 * so initView has created the lateinit adapter before onResume_try uses it. On each resume the
 * sub-compartment and its corners are reloaded from the database. Each corner's tree values are
 * totalled into treeCount, and the list goes to the adapter. A new point is built with a numbered
 * name and the current GPS position, then edited in a dialog and inserted on confirm.
 * changeViewByDelete is public so that row deletions can update the empty view and recompute the
 * area.
 */
package com.dradavo.mzsurvey.accumulation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.adapter.JianChiByCornerAdapter
import com.dradavo.mzsurvey.accumulation.dialog.JianChiByCornerDialog
import com.dradavo.mzsurvey.accumulation.treeheight.AverageHeightActivity
import com.dradavo.mzsurvey.accumulation.utils.setTreeHeightShowByCornerId
import com.dradavo.mzsurvey.base.activity.BaseFragment
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.FragmentJianChiBinding

import app.util3.DateFormatter
import app.util3.ToastUtils

import java.util.ArrayList
import java.util.UUID

class JianChiByCornerFragment : BaseFragment() {

    /**
     * Inflated once for the fragment's lifetime, so every onCreateView_try call returns the same
     * root view.
     */
    private val binding by lazy { FragmentJianChiBinding.inflate(layoutInflater) }

    private var subCompartment: SubCompartment? = null

    private lateinit var jianChiByCornerAdapter: JianChiByCornerAdapter

    companion object {
        @JvmStatic
        fun newInstance(): JianChiByCornerFragment {
            val args = Bundle()
            val fragment = JianChiByCornerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns the binding's root and ignores the supplied inflater and container.
     */
    override fun onCreateView_try(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume_try() {
        // Replaces the copy taken from the activity in onViewCreated with a fresh database read,
        // so edits made on other screens show on return.
        subCompartment =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID((activity as AccumulateActivity?)?.subCompartment?.subcompartmenT_ID)
        // A missing or empty sub-compartment ID gives an empty list, so the empty view is shown
        // instead of rows.
        val cornerList = if (subCompartment?.subcompartmenT_ID.isNullOrEmpty()) {
            ArrayList<SubCompartmentCorner>()
        } else {
            DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(subCompartment?.subcompartmenT_ID)
        }

        for (corner in cornerList) {
            val cornerTreeList =
                DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(corner.corneR_ID)

            // Each tree with a non-empty value adds it to the corner's running total, which is
            // kept as a string. For example, starting from an empty treeCount, values "3" and "2"
            // give "3.0" and then "5.0". A tree whose value is empty sets the total to "0.0".
            for (corcerTree in cornerTreeList) {
                var treeCount = 0.0
                if (!corcerTree.cornerTreeNoEmpty.isNullOrEmpty()) {
                    val cornerTreeCount = corcerTree.cornerTreeNoEmpty.toDouble()
                    if (!corner.treeCount.isNullOrEmpty()) {
                        treeCount = corner.treeCount.toDouble()
                    }
                    treeCount += cornerTreeCount
                }
                corner.treeCount = treeCount.toString()
            }
        }

        // The adapter gets the freshly read sub-compartment as well as the rows.
        jianChiByCornerAdapter.rbean = subCompartment
        jianChiByCornerAdapter.setData(cornerList)
        binding.llEmpty.visibility = if (cornerList.isEmpty()) View.VISIBLE else View.GONE
        binding.rcvData.visibility = if (cornerList.isEmpty()) View.GONE else View.VISIBLE
        // The tree-height entry is shown only when the height type is "5", the same test that
        // initView and the click handler use.
        binding.llItemAddTreeHeight.visibility =
            if (subCompartment?.heighT_TPYE != "5") View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives initView a sub-compartment before the first onResume_try replaces it.
        subCompartment = (activity as AccumulateActivity?)!!.subCompartment

        initView()
        // A gauge-point dialog the fragment manager built again after a rotation or a restore has
        // lost its listener: a new point's gets it back here, and a row's, whose listener is bound
        // to its row, is closed so that its confirm does not seem to save.
        val dialogs = requireActivity().supportFragmentManager
        (dialogs.findFragmentByTag("3") as? JianChiByCornerDialog)?.let { addItemJianChi(it) }
        (dialogs.findFragmentByTag("2") as? JianChiByCornerDialog)?.dismiss()
    }

    private fun initView() {
        binding.llItemAddJianChi.visibility = View.VISIBLE
        binding.llItemAddJianChi.setOnClickListener {
            addItemJianChi()

        }
        binding.btnSure.text = "角规点"
        binding.llItemAddTreeHeight.visibility = if (subCompartment?.heighT_TPYE != "5") View.GONE else View.VISIBLE
        binding.llItemAddTreeHeight.setOnClickListener {
            initView_onTreeHeightClick()
        }
        // Starts empty; onResume_try fills it on every resume.
        jianChiByCornerAdapter =
            JianChiByCornerAdapter(requireActivity(), this, subCompartment, java.util.ArrayList())
        binding.rcvData.layoutManager = LinearLayoutManager(activity)
        binding.rcvData.adapter = jianChiByCornerAdapter
        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_rcv_divider)!!)
        }
        binding.rcvData.addItemDecoration(divider)
    }

    private fun initView_onTreeHeightClick() {
        // The height type is checked again at click time, because onResume_try may have reloaded
        // the sub-compartment.
        if (subCompartment?.heighT_TPYE == "5") {
            val cornerList =
                DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(subCompartment?.subcompartmenT_ID)
            // Average height needs at least one gauge point; otherwise a toast is shown and
            // nothing is opened.
            if (cornerList.isNullOrEmpty()) {
                ToastUtils.showLongToast(requireActivity(), "请先创建角规点并添加检尺记录！")
            } else {
                val intent = Intent(requireActivity(), AverageHeightActivity::class.java)
                // The target screen receives the sub-compartment ID and a flag marking the call as
                // coming from gauge points.
                intent.putExtra("id", subCompartment?.subcompartmenT_ID)
                intent.putExtra("isCorner", true)
                startActivity(intent)
            }
        }
    }

    //新增角规点
    private fun addItemJianChi(rebuilt: JianChiByCornerDialog? = null) {
        val subCompartmentCorner = SubCompartmentCorner().apply {
            this.subcompartmenT_ID = subCompartment?.subcompartmenT_ID
        }

        val cornerList =
            DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(subCompartment?.subcompartmenT_ID)
        // The proposed name is the count plus one, unless the last corner's name starts with an
        // integer before the suffix; then that integer plus one is used. With 3 corners and the
        // last named "7号角规点", the result is "8号角规点". If the last name has no numeric prefix, the
        // result is "4号角规点".
        var cornerName = if (cornerList.isNotEmpty()) {
            (cornerList.size + 1).toString() + "号角规点"
        } else {
            "1号角规点"
        }
        if (cornerList.isNotEmpty()) {
            val name = cornerList[cornerList.size - 1].corneR_NAME
            if (name.contains("号角规点")) {
                val numName = name.substring(0, name.indexOf("号角规点"))
                if (Utils.isInteger(numName)) {
                    cornerName = (numName.toInt() + 1).toString() + "号角规点"
                }
            }
        }
        subCompartmentCorner.corneR_NAME = cornerName

        val gpsX = GPSLocationManager.getInstance().gpsx
        val gpsY = GPSLocationManager.getInstance().gpsy
        // The GPS values are read as strings and converted to doubles for the corner fields.
        subCompartmentCorner.gpS_X = FormatUtil.convertStringToDouble(gpsX)
        subCompartmentCorner.gpS_Y = FormatUtil.convertStringToDouble(gpsY)

        // A dialog rebuilt by the fragment manager is reused, so only its listener is set again.
        val dialog = rebuilt ?: JianChiByCornerDialog(subCompartmentCorner, true)
        dialog.setOnClickListener(object : JianChiByCornerDialog.OnClickListener {
            override fun onConfirm(bean: SubCompartmentCorner) {
                bean.subcompartmenT_ID = subCompartment?.subcompartmenT_ID
                // Fresh IDs are made on each confirm, so every confirm inserts a new row.
                bean.mzguid = UUID.randomUUID().toString()
                bean.corneR_ID = UUID.randomUUID().toString()

                // The name is worked out again from the current database list, but it is used only
                // if the dialog returned an empty name.
                val cornerList =
                    DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(
                        bean.subcompartmenT_ID
                    )
                var cornerName = if (cornerList.isNotEmpty()) {
                    (cornerList.size + 1).toString() + "号角规点"
                } else {
                    "1号角规点"
                }
                if (cornerList.isNotEmpty()) {
                    val name = cornerList[cornerList.size - 1].corneR_NAME
                    if (name.contains("号角规点")) {
                        val numName = name.substring(0, name.indexOf("号角规点"))
                        if (Utils.isInteger(numName)) {
                            cornerName = (numName.toInt() + 1).toString() + "号角规点"
                        }
                    }
                }

                bean.corneR_NAME = if (bean.corneR_NAME.isEmpty()) cornerName else bean.corneR_NAME

                bean.creatE_TIME = DateFormatter.getNowTimestamp()

                bean.iS_DELETED = "0"
                bean.iS_MODIFIED = "1"
                bean.useR_ID = MzSurveyInitManager.getUserId().toInt()

                val id =
                    DBManager.getInstance().subCompartmentCornerDao.insert(bean)
                // The flag is true unless the height type is "6"; this runs whether or not the
                // insert succeeded.
                setTreeHeightShowByCornerId(bean.corneR_ID, subCompartment?.heighT_TPYE != "6")
                // An ID of -1 means no row was written, so the list stays as it was, though the
                // behaviour log below is still written.
                if (id != -1L) {
                    bean.pK_UID = id.toInt()
                    jianChiByCornerAdapter.addItem(bean)
                    binding.llEmpty.visibility = View.GONE
                    binding.rcvData.visibility = View.VISIBLE
                }
                UploadLogUtil.MZBehaviorLog(activity, "测蓄积", "新增${bean.corneR_NAME}")

            }

            // Cancel and delete do nothing for a point that has not been saved yet.
            override fun onCancel() {}

            override fun onDelete(bean: SubCompartmentCorner) {}

        })
        // A rebuilt dialog is already attached, so it is shown only when it was newly created
        // here.
        if (rebuilt == null) {
            dialog.show((context as AccumulateActivity).supportFragmentManager, "3")
        }

    }

    //删除后无数据时显示空视图，并重新计算
    fun changeViewByDelete() {
        // The empty view is shown only once the last row is gone, but the area is recomputed after
        // every deletion.
        if (jianChiByCornerAdapter.jianChiData.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.rcvData.visibility = View.GONE
        }
        rangerCalc()
    }

    //重新计算面积
    private fun rangerCalc() {
        // Runs on the IO dispatcher in a scope of its own, not tied to the fragment's lifecycle;
        // nothing is done if no sub-compartment is loaded.
        CoroutineScope(Dispatchers.IO).launch {
            subCompartment?.let { AreaUtils.calSubCompartmentByCornerRecord(it) }
        }
    }
}
