/*
 * Backs a survey-record page inside AccumulateActivity: it loads one SubCompartment from the
 * database on each resume, fills the bound views from it, and writes edits back through the dao
 * with a fresh UPDATE_TIME and IS_MODIFIED set to "1". Text watchers and click listeners attached
 * once in onViewCreated feed changes into the shared bean field, while selection dialogs, EventBus
 * messages and other activities change its model, area unit and measuring options. A GNSS callback
 * registered in onResume and removed in onPause, gated by isGetZQ, drives the address lookup.
 * reCalculateData works through reCalculateList to recompute plots one after another.
 */
package com.dradavo.mzsurvey.accumulation

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.BinaryCalModeSelectDialog
import com.dradavo.mzsurvey.accumulation.dialog.CalModeSelectDialog
import com.dradavo.mzsurvey.accumulation.dialog.DateSelectPanel
import com.dradavo.mzsurvey.accumulation.dialog.DbhMeasureToolSelectDialog
import com.dradavo.mzsurvey.accumulation.dialog.HeightCalModeSelectByCornerDialog
import com.dradavo.mzsurvey.accumulation.dialog.HeightCalModeSelectDialog
import com.dradavo.mzsurvey.accumulation.dialog.TimberMethodSelectDialog
import com.dradavo.mzsurvey.accumulation.dialog.TreeHeightFactorDialog
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.accumulation.utils.clickWithTrigger
import com.dradavo.mzsurvey.accumulation.utils.getBinaryCalType
import com.dradavo.mzsurvey.accumulation.utils.getDBHToolDesc
import com.dradavo.mzsurvey.accumulation.utils.getTreeHighMeasureDesc
import com.dradavo.mzsurvey.accumulation.utils.setTreeHeightShow
import com.dradavo.mzsurvey.accumulation.utils.setTreeHeightShowByCorner
import com.dradavo.mzsurvey.base.activity.AccumulateSettingActivity
import com.dradavo.mzsurvey.base.activity.MapActivity
import com.dradavo.mzsurvey.base.activity.SelectAreaModelActivity2
import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentDao
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.db.entity.VolModle
import com.dradavo.mzsurvey.base.event.EventMessage
import com.dradavo.mzsurvey.base.interfaces.GpsLocationCallback
import com.dradavo.mzsurvey.base.manager.CalculateManager
import com.dradavo.mzsurvey.base.manager.ConfigManager
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.network.Callback
import com.dradavo.mzsurvey.base.presenter.LocationPresenter
import com.dradavo.mzsurvey.base.provider.GpsLocationProvider
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.GpsUtils
import com.dradavo.mzsurvey.base.utils.NetworkUtils
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.databinding.FragmentPlotRecordBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import async.dialog.OperateCallback
import async.dialog.ProgressAsyncTask
import app.util3.AppLogger
import app.util3.DateFormatter
import org.greenrobot.eventbus.ThreadMode
import dialog.DialogUtils
import java.util.AbstractMap
import java.util.Date

/**
 * 样地记录表页面
 *
 */
class PlotRecordFragment : Fragment(), DateSelectPanel.DateSelectListen {
    /**
     * The record this page edits. It is null until onResume loads it, and stays null when the dao
     * finds no row; the listeners below then skip their writes.
     */
    internal var bean: SubCompartment? = null

    /**
     * Starts true, so location updates are ignored. initView sets it false when the record has no
     * address, and the regain button sets it false too; the next locationChanged then runs
     * locationZQ once and sets it back to true.
     */
    private var isGetZQ: Boolean = true

    /**
     * Text of edtTotal before the current edit. beforeTextChanged keeps it so that onTextChanged
     * can put it back when too many decimal digits are typed.
     */
    private var discountStr = ""
    /**
     * Queue of plot ids for reCalculateData. Its head is the plot being computed, and a finished
     * calculation removes the head before starting the next one.
     */
    var reCalculateList: MutableList<String> = mutableListOf()

    /**
     * Only locationChanged does anything; the other GNSS notifications are received and ignored.
     */
    private val callback = object : GpsLocationCallback {
        override fun gpsStatusChanged(count: Int, used: Int) {
        }

        override fun gpsStatusNmeaChanged(timestamp: Long, nmea: String) {
        }

        override fun locationChanged(location: Location) {
            // Returns at once unless a lookup was requested through isGetZQ, so a stream of fixes
            // triggers one locationZQ per request rather than one per fix.
            if (isGetZQ) {
                return
            }
            locationZQ()
            isGetZQ = true
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
    }

    /**
     * Inflated once per fragment instance with the activity's inflater and no parent. onCreateView
     * hands back this same root each time it runs, so the views and their listeners are kept for
     * the fragment's whole life.
     */
    val binding: FragmentPlotRecordBinding by lazy {
        FragmentPlotRecordBinding.inflate(
            LayoutInflater.from(activity)
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(): PlotRecordFragment {
            // The arguments bundle is empty; the record to show is taken from AccumulateActivity
            // in onResume instead.
            val args = Bundle()
            val fragment = PlotRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so onEventMainThread only receives
        // messages while the view exists.
        EventBus.getDefault().register(this)
        // Listeners go on before onResume calls initView, so the setText calls in initView already
        // run these text watchers.
        initListener()
        // A coefficient, outturn, tally-method or DBH-tool dialog the fragment manager built again
        // after a rotation or a restore gets its listener back, so its confirm still recalculates
        // the plots, deletes the old tally or updates this page's survey.
        requireActivity().supportFragmentManager.fragments.filterIsInstance<TreeHeightFactorDialog>()
            .forEach { it.setOnClickListener(PlotRecordFragmentTreeHeightFactorSelect(this)) }
        requireActivity().supportFragmentManager.fragments.filterIsInstance<TimberMethodSelectDialog>()
            .forEach { it.setOnClickListener(PlotRecordFragmentTimberMethodSelect(this)) }
        requireActivity().supportFragmentManager.fragments.filterIsInstance<CalModeSelectDialog>()
            .forEach { it.setOnClickListener(PlotRecordFragmentCalModeSelect(it.bean, this)) }
        requireActivity().supportFragmentManager.fragments.filterIsInstance<DbhMeasureToolSelectDialog>()
            .forEach { it.setOnClickListener(PlotRecordFragmentDbhMeasureSelect(this)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initGps() {
        // Does nothing while GNSS is switched off. Only with it on and coarse location granted
        // does it register the location callback.
        if (!GpsUtils.gpsIsOpen(context)) {
            return
        }
        if (!GpsUtils.selfPermissionGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION, context
            )
        ) {
            // 如果没有权限,直接提示错误并返回
            Toast.makeText(context, "获取GNSS权限失败,请前往设置界面开启定位权限", Toast.LENGTH_LONG).show()
            return
        }
        registerGPS()
    }

    override fun onResume() {
        super.onResume()
        // The record is read again on every resume, so changes saved to it elsewhere while this
        // page was hidden are shown when it comes back.
        val subCompartmentDao = DBManager.getInstance().subCompartmentDao
        bean = subCompartmentDao.getSubCompartmentByID(
            (activity as AccumulateActivity?)?.subCompartment?.getSUBCOMPARTMENT_ID()
        )
        // Without a record the views keep whatever they showed before.
        if (bean != null) {
            initView()
        }
        initGps()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with initGps in onResume, so no location updates reach this page while it is
        // paused.
        unRegisterGPS()
    }

    private fun initListener() {
        binding.tvCalResultLocationInfoName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The name is saved on every change. After that, ViewPager swiping is enabled only
                // while the name is non-empty, so the user cannot page on from a nameless record;
                // the cast needs the host to be AccumulateActivity.
                bean?.setNAME(s.toString())
                bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                bean?.setIS_MODIFIED("1")
                if (bean != null) {
                    val subCompartmentDao = DBManager.getInstance().subCompartmentDao
                    subCompartmentDao.update(bean)
                }
                (requireActivity() as AccumulateActivity).viewPager
                    .setUserInputEnabled(!(s == null || s.isEmpty()))
            }
        })

        // Toggling shows or hides the outturn-method row with its divider and stores IS_OUTTURN as
        // "1" or "0". initView also sets isChecked, which runs this listener whenever the checked
        // state actually changes.
        binding.swtTest.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.splitView14.visibility = View.VISIBLE
                binding.rlLayoutOutturnMethod.visibility = View.VISIBLE
                bean?.apply {
                    setIS_OUTTURN("1")
                    setUPDATE_TIME(DateFormatter.getNowTimestamp())
                    setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(this)
                }
            } else {
                binding.splitView14.visibility = View.GONE
                binding.rlLayoutOutturnMethod.visibility = View.GONE
                bean?.apply {
                    setIS_OUTTURN("0")
                    setUPDATE_TIME(DateFormatter.getNowTimestamp())
                    setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(this)
                }
            }

        }

        // Opens the coefficient dialog only when a record is loaded. The dialog receives the
        // record and a listener bound to this fragment, the same pairing onViewCreated restores
        // after a rebuild.
        binding.rlLayoutHeightConstant.setOnClickListener {
            bean?.apply {
                val treeHeightFactorDialog = TreeHeightFactorDialog(this)
                treeHeightFactorDialog.setOnClickListener(PlotRecordFragmentTreeHeightFactorSelect(this@PlotRecordFragment))

                treeHeightFactorDialog.show(requireActivity().supportFragmentManager, "")
            }
        }
        binding.rlLayoutOutturnMethod.setOnClickListener {
            bean?.let { compartment ->
                val dialog: TimberMethodSelectDialog = TimberMethodSelectDialog(compartment)
                dialog.setOnClickListener(PlotRecordFragmentTimberMethodSelect(this@PlotRecordFragment))
                dialog.show(requireActivity().supportFragmentManager, "")
            }
        }

        binding.tvCalResultLocationInfoContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Besides typing, this also runs when initView or refreshLocationInfo set the
                // address text, so looked-up addresses are saved through here as well.
                bean?.setADDRESS(s.toString())
                bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                bean?.setIS_MODIFIED("1")
                if (bean != null) {
                    val subCompartmentDao = DBManager.getInstance().subCompartmentDao
                    subCompartmentDao.update(bean)
                }
            }
        })
        binding.tvCalResultUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                bean?.setINVESTIGATOR(s.toString())
                bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                bean?.setIS_MODIFIED("1")
                if (bean != null) {
                    val subCompartmentDao: SubCompartmentDao =
                        DBManager.getInstance().subCompartmentDao
                    subCompartmentDao.update(bean)
                }
            }
        })

        binding.tvCalResultTime.setOnClickListener {
            showDateSelectDialog()
        }

        binding.llPloygonAreaMap.setOnClickListener {
            openMap()
        }

        binding.flSettings.setOnClickListener {
            // Passes the stored m_id and zqCode, plus the record id twice, as plotRecordPlotId and
            // as id. fromCorner is true only for SUVEY_TPYE "3".
            val instance = ConfigParamSharedPre.getInstance()
            val mid = instance.getString("m_id")
            val zqcode = instance.getString("zqCode")
            val intent = Intent(requireActivity(), AccumulateSettingActivity::class.java)
            intent.putExtra("plotRecordPlotId", bean?.getSUBCOMPARTMENT_ID())
            intent.putExtra("zqCode", zqcode)
            intent.putExtra("m_id", mid)
            intent.putExtra("fromNewCal", true)
            intent.putExtra("fromCorner", bean?.getSUVEY_TPYE() == "3")
            intent.putExtra("id", bean?.getSUBCOMPARTMENT_ID())
            startActivity(intent)
        }


        //修改地址信息
        binding.tvPlotLocationModify.setOnClickListener {
            // The editor is prefilled with the current address and its cursor is put at the end.
            // PlotRecordFragmentLocationDialogClick receives the editor, the old text and this
            // fragment.
            val contentView = LayoutInflater.from(activity).inflate(
                R.layout.mzsurvey_view_layout_plot_location_modify, null
            )
            val etLocationModify =
                contentView.findViewById<EditText>(R.id.et_modify_location)
            val oldLocation = binding.tvCalResultLocationInfoContent.getText().toString()
            etLocationModify.setText(oldLocation)
            etLocationModify.setSelection(etLocationModify.text.length)

            //获取焦点
            etLocationModify.isFocusable = true
            etLocationModify.isFocusableInTouchMode = true
            DialogUtils.showDialog(activity, contentView, "修改位置信息",
                PlotRecordFragmentLocationDialogClick(etLocationModify, oldLocation, this@PlotRecordFragment))

        }

        //胸径测量工具选择
        binding.rlLayoutMeasureDbh.setOnClickListener {
            // Opens the DBH tool dialog only when a record is loaded.
            bean?.let { compartment ->
                val dialog =
                    DbhMeasureToolSelectDialog(compartment)
                dialog.setOnClickListener(PlotRecordFragmentDbhMeasureSelect(this@PlotRecordFragment))
                dialog.show(requireActivity().supportFragmentManager, "")
            }
        }


        //重新获取地理位置
        binding.tvCalResultRegain.setOnClickListener {
            // Checks run in order: the GNSS switch, a current fix, then network. The first failure
            // shows a message and stops; only when all pass is a lookup flagged and started at
            // once.
            if (!GpsUtils.gpsIsOpen(context)) {
                DialogUtils.showMessage(activity, "当前GNSS处于关闭状态，请开启定位开关")
                return@setOnClickListener
            }
            val gpsx = GPSLocationManager.getInstance().gpsx
            val gpsy = GPSLocationManager.getInstance().gpsy
            if (TextUtils.isEmpty(gpsx) || TextUtils.isEmpty(gpsy)) {
                DialogUtils.showMessage(activity, "正在定位中...")
                return@setOnClickListener
            }
            if (!NetworkUtils.isNetworkConnected(activity)) {
                Toast.makeText(context, "无网络，请检查网络是否连接！", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            isGetZQ = false
            locationZQ()
        }

        binding.edtTotal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //记录修改前的文本
                discountStr = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val contentStr = s.toString().trim()
                if (!TextUtils.isEmpty(contentStr) && contentStr.contains(".")) {//判断是否包含小数点
                    val pointSplitList =
                        contentStr.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // Reverts the edit when the digits after the point reach mianJiDecimal + 1.
                    // With mianJiDecimal "2", typing "12.345" gives afterPoint "345" of length 3,
                    // so the text goes back to "12.34". With the default "0", "5.1" goes back to
                    // "5.". The reverted text re-enters this watcher but is one digit shorter, so
                    // it does not revert again.
                    if (pointSplitList.size > 1 && !TextUtils.isEmpty(pointSplitList[1])) {
                        val afterPoint = pointSplitList[1]
                        val decimalDigits = ConfigParamSharedPre.getInstance().getString("mianJiDecimal", "0").toInt()
                        //小数点以后的数字位数
                        if (afterPoint.length == (decimalDigits + 1)) {
                            //不能超过小数点后N位 不包含小数点
                            binding.edtTotal.setText(discountStr)
                            try {
                                binding.edtTotal.setSelection(
                                    binding.edtTotal.getText().toString().trim()
                                        .length
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The save is handed to FunctionUtil.debounce(100). TOTAL_AREA holds the parsed
                // Double as Kotlin prints it, so a value of 12.5 is stored as "12.5".
                FunctionUtil.debounce(100) {
                    val totalAreaDouble = FormatUtil.convertStringToDouble(s.toString())

                    bean?.apply {
                        setTOTAL_AREA("" + totalAreaDouble)
                        setUPDATE_TIME(DateFormatter.getNowTimestamp())
                        setIS_MODIFIED("1")
                        DBManager.getInstance().subCompartmentDao.update(this)
                    }
                }
            }
        })

        //测高方法选择
        binding.rlLayoutMeasureMethod.clickWithTrigger {
            // Corner records (SUVEY_TPYE "3") get the by-corner height dialog; any other type gets
            // the general one, each with its own listener class.
            bean?.let { compartment ->
                if (bean?.getSUVEY_TPYE() == "3") {
                    val dialog = HeightCalModeSelectByCornerDialog(compartment)
                    dialog.setOnClickListener(PlotRecordFragmentHeightCornerSelect(this@PlotRecordFragment))
                    dialog.show(requireActivity().supportFragmentManager, "")
                } else {
                    val dialog = HeightCalModeSelectDialog(compartment)
                    dialog.setOnClickListener(PlotRecordFragmentHeightSelect(this@PlotRecordFragment))
                    dialog.show(requireActivity().supportFragmentManager, "")
                }
            }
        }

        //二元二率计算方法选择
        binding.rlLayoutVolMethod.clickWithTrigger {
            bean?.let { compartment ->
                val dialog = BinaryCalModeSelectDialog(compartment)
                dialog.setOnClickListener(PlotRecordFragmentBinaryCalSelect(this@PlotRecordFragment))
                dialog.show(requireActivity().supportFragmentManager, "")
            }
        }

        //检尺方式选择
        binding.rlLayoutJcMethod.clickWithTrigger {
            // Tally-method changes are blocked when the activity has fromYangDi set. The dialog's
            // showCorner flag comes from AreaUtils.isCalCorner().
            val accumulateActivity = requireActivity() as AccumulateActivity
            if (accumulateActivity.fromYangDi) {
                return@clickWithTrigger
            }
            bean?.let { compartment ->
                val dialog =
                    CalModeSelectDialog(compartment).apply {
                        showCorner = AreaUtils.isCalCorner()
                    }
                dialog.setOnClickListener(PlotRecordFragmentCalModeSelect(compartment, this@PlotRecordFragment))
                dialog.show(requireActivity().supportFragmentManager, "")
            }
        }

        //前往选择地区模型页面
        binding.tvSelectCalModel.setOnClickListener {
            // The model page receives the record id as PLOT_ID, and isNewCal is set to true.
            val intent = Intent(requireActivity(), SelectAreaModelActivity2::class.java)
                .apply {
                    putExtra("PLOT_ID", bean?.getSUBCOMPARTMENT_ID())
                    putExtra("isNewCal", true)
                }
            requireActivity().startActivity(intent)
        }

        //调查备注信息
        binding.tvCalResultRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Remarks are saved on every change, with a null Editable stored as null.
                bean?.setREMARKS(s?.toString())
                bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                bean?.setIS_MODIFIED("1")
                if (bean != null) {
                    val subCompartmentDao =
                        DBManager.getInstance().subCompartmentDao
                    subCompartmentDao.update(bean)
                }
            }
        })

        binding.tvCalResultUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                bean?.setINVESTIGATOR(s?.toString())
                bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                bean?.setIS_MODIFIED("1")
                if (bean != null) {
                    val subCompartmentDao =
                        DBManager.getInstance().subCompartmentDao
                    subCompartmentDao.update(bean)
                }
            }

        })


    }

    private fun initView() {
        // Fills the views from bean. The setText calls on the watched fields run initListener's
        // watchers, which write those same values back with a new UPDATE_TIME and IS_MODIFIED "1".
        binding.tvCalResultLocationInfoName.setText(bean?.getNAME())
        binding.tvCalResultLocationInfoContent.setText(bean?.getADDRESS())


        //检尺方式展示
        when (bean?.getSUVEY_TPYE()) {
            "1" -> {
                // SUVEY_TPYE "1" and "2" get their own labels. Any other value, null included,
                // shows the angle-gauge tally label.
                binding.tvJcMethodModel.text = "全林检尺"
            }

            "2" -> {
                binding.tvJcMethodModel.text = "标准地检尺"
            }

            else -> {
                binding.tvJcMethodModel.text = "角规检尺"
            }
        }

        //面积展示
        val instance = ConfigParamSharedPre.getInstance()
        val mianJiDecimal = instance.getString("mianJiDecimal")
        // An empty TOTAL_AREA is shown as empty text. Otherwise it is parsed and formatted with
        // mianJiDecimal places, and setting it runs the edtTotal watcher.
        binding.edtTotal.setText(
            if (bean?.getTOTAL_AREA().isNullOrEmpty()) "" else FormatUtil.doubleToString(
                FormatUtil.convertStringToDouble(bean?.getTOTAL_AREA()),
                FormatUtil.convertStringToInt(mianJiDecimal),
                false
            )
        )

        // A record without an address shows a placeholder and flags a lookup, so the next GNSS fix
        // runs locationZQ.
        if (bean?.getADDRESS().isNullOrEmpty()) {
            isGetZQ = false
            binding.tvCalResultLocationInfoContent.setText("位置获取中...")
        }


        //展示当前选择模型
        val selectVolModle: VolModle? =
            VolmodleDao().getVolModelByMID(bean?.getM_ID())

        // The model name is looked up from the record's M_ID. The text is null when no model
        // matches, which canNext then treats as missing.
        binding.tvSelectCalModel.text = selectVolModle?.getNAME()

        // At most the first 10 characters of INVESTIGATION_DATA are shown.
        binding.tvCalResultTime.text = bean?.getINVESTIGATION_DATA()?.take(10)
        binding.tvCalResultUser.setText(bean?.getINVESTIGATOR())


        binding.tvCalResultRemark.setText(bean?.getREMARKS())

        //展示面积单位
        val mianJiUnit = instance.getString("mianJiUnit")
        // A unit stored on the record wins; otherwise the configured mianJiUnit is shown. The same
        // rule is used for both unit labels.
        binding.tvTotalUnits.text =
            if (!bean?.getAREA_UNIT().isNullOrEmpty()) bean?.getAREA_UNIT() else mianJiUnit
        binding.tvPloygonUnits.text =
            if (!bean?.getAREA_UNIT().isNullOrEmpty()) bean?.getAREA_UNIT() else mianJiUnit

        val subCompartmentGraghDao =
            DBManager.getInstance().getSubCompartmentGraghDao()
        val subCompartmentGragh =
            subCompartmentGraghDao.getSubCompartmentGeomByPlotID(bean?.getSUBCOMPARTMENT_ID())
        // When this record has a polygon geometry, PLOYGON_AREA is recomputed from its GEOM_AREA
        // in the record's unit. The value is kept on bean for the field below.
        if (subCompartmentGragh != null && !TextUtils.isEmpty(subCompartmentGragh.getGEOM())) {
            val ploygonArea = Utils.parseGeoArea(
                bean?.getAREA_UNIT(),
                "" + subCompartmentGragh.getGEOM_AREA()
            )
            bean?.setPLOYGON_AREA(ploygonArea)
        }
        //展示面积信息
        binding.edtPloygon.setText(
            if (bean?.getPLOYGON_AREA().isNullOrEmpty()) "0" else FormatUtil.doubleToString(
                FormatUtil.convertStringToDouble(bean?.getPLOYGON_AREA()),
                FormatUtil.convertStringToInt(mianJiDecimal),
                false
            )
        )


        //展示二元二率及测树信息
        val isSupportBinary =
            ConfigParamSharedPre.getInstance()
                .getBoolean("IS_SUPPORT_BINARY_CAL", true)
        // Corner records always show the height-method row and hide the volume-method row. Other
        // types show both rows and their dividers only when IS_SUPPORT_BINARY_CAL is true, which
        // is the value used when the key is unset.
        if (bean?.getSUVEY_TPYE() == "3") {
            binding.rlLayoutMeasureMethod.visibility = View.VISIBLE
            binding.rlLayoutVolMethod.visibility = View.GONE
            binding.splitView11.visibility = View.VISIBLE
            binding.splitView15.visibility = View.GONE
            bean?.getSUBCOMPARTMENT_ID()?.let { id -> setTreeHeightShowByCorner(id, true) }
        } else {
            binding.rlLayoutMeasureMethod.visibility =
                if (isSupportBinary) View.VISIBLE else View.GONE
            binding.rlLayoutVolMethod.visibility =
                if (isSupportBinary) View.VISIBLE else View.GONE
            binding.splitView11.visibility = if (isSupportBinary) View.VISIBLE else View.GONE
            binding.splitView15.visibility = if (isSupportBinary) View.VISIBLE else View.GONE
            bean?.getSUBCOMPARTMENT_ID()?.let { id -> setTreeHeightShow(id, isSupportBinary) }
        }


        //树高测量方式展示
        binding.tvMeasureMethodModel.text = bean?.getHEIGHT_TPYE()?.let { getTreeHighMeasureDesc(it) }

        //二元二率计算方式展示
        bean?.getCAL_RULE()?.let { calRule ->
            if (binding.rlLayoutVolMethod.visibility == View.VISIBLE) {
                // The volume-method text is set only while its row is visible, so a hidden row
                // keeps its earlier text.
                binding.tvVolMethodModel.text = getBinaryCalType(calRule)
            }
        }

        //ZQCODE为22的地区需要选择是否造材
        if (bean?.getSUVEY_TPYE() != "3" && bean?.getZQCODE() == "22" && bean?.getM_ID() != "85681317F0F1923D7FD03353655D5CC5") {
            // Applies only to non-corner records with ZQCODE "22" whose M_ID is not the single
            // excluded value. The DBH-tool, outturn switch and coefficient rows appear with their
            // dividers, and the height-method text is replaced by a fixed DBH-based label.
            binding.rlLayoutMeasureDbh.visibility = View.VISIBLE
            binding.rlLayoutShowOutturn.visibility = View.VISIBLE
            binding.splitView3.visibility = View.VISIBLE
            binding.splitView12.visibility = View.VISIBLE
            binding.rlLayoutHeightConstant.visibility = View.VISIBLE

            binding.tvMeasureMethodModel.text = "由胸径计算树高"

            // 空值设置默认值
            if (bean?.getDBH_TOOL().isNullOrEmpty()) {
                bean?.setDBH_TOOL("2")
            }
            if (bean?.getHEIGHT_TPYE().isNullOrEmpty()) {
                bean?.setHEIGHT_TPYE("8")
            }
            if (bean?.getHEIGHT_COEFFICIENT().isNullOrEmpty()) {
                bean?.setHEIGHT_COEFFICIENT("1")
            }
            if (bean?.getOUTTURN_METHOD().isNullOrEmpty()) {
                bean?.setOUTTURN_METHOD("1")
            }
            if (bean?.getIS_OUTTURN().isNullOrEmpty()) {
                bean?.setIS_OUTTURN("0")
            }
            if (bean?.getOUTTURN_TYPE().isNullOrEmpty()) {
                bean?.setOUTTURN_TYPE("0")
            }
            // The defaults filled in just above are shown at once.
            binding.tvMeasureConstantModel.text = bean?.getHEIGHT_COEFFICIENT()

            binding.tvMeasureDbhModel.text =
                bean?.getDBH_TOOL()?.let { getDBHToolDesc(it) }

            //展示开关
            if (bean?.getIS_OUTTURN() == "1") {
                binding.swtTest.isChecked = true
                binding.rlLayoutOutturnMethod.visibility = View.VISIBLE
                // OUTTURN_METHOD "0" shows the by-subcompartment label; any other value, including
                // the default "1", shows the by-standard-plot label.
                binding.tvOutturnMethodModel.text =
                    if (bean?.getOUTTURN_METHOD() == "0") "按小班造材" else "按标准地造材"

            } else {
                binding.swtTest.isChecked = false
                binding.rlLayoutOutturnMethod.visibility = View.GONE
            }
            // Persists the defaults filled in above; the other branch only hides rows and writes
            // nothing.
            bean?.let { bean ->
                DBManager.getInstance().subCompartmentDao.update(bean)
            }
        } else {
            binding.rlLayoutMeasureDbh.visibility = View.GONE
            binding.rlLayoutShowOutturn.visibility = View.GONE
            binding.splitView3.visibility = View.GONE
            binding.splitView12.visibility = View.GONE
            binding.rlLayoutHeightConstant.visibility = View.GONE
        }
    }

    /**
     * Recomputes one plot's trees under the record's current model. Returns before any dialog when
     * the plot has no trees. Otherwise it shows a non-cancelable progress dialog, which onSuccess
     * and onFailure dismiss.
     */
    internal fun reCalculateData(id: String?) {
        // 数据计算
        val plotByPlotID =
            DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(id)
        // The plot takes the record's current M_ID before its trees are loaded, so the calculation
        // runs under the model now set on the record.
        plotByPlotID.setmId(bean?.getM_ID())

        val plotTreeByPlotID: MutableList<SubCompartmentPlotTree>? =
            DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(
                plotByPlotID.getPLOT_ID()
            )

        if (plotTreeByPlotID.isNullOrEmpty()) {
            return
        }
        // Trees without a DBH are left out of the calculation.
        plotTreeByPlotID.removeIf { next -> PlotRecordFragmentReCalculateFilter(next) }
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setMessage("数据计算中，请稍候...")
        progressDialog.setIndeterminate(true)
        progressDialog.setCancelable(false)
        progressDialog.show()
        // A dim amount of 0 leaves the page behind the progress dialog undimmed.
        progressDialog.window?.setDimAmount(0f)
        val entry: AbstractMap.SimpleEntry<SubCompartmentPlot, MutableList<SubCompartmentPlotTree>> =
            AbstractMap.SimpleEntry(plotByPlotID, plotTreeByPlotID)
        CalculateManager.getInstance().calcDataImpl
            .calcResult(requireActivity(), entry, true, object :
                Callback<AbstractMap.SimpleEntry<SubCompartmentPlot?, MutableList<SubCompartmentPlotTree>>> {
                override fun onSuccess(plotSimpleEntry: AbstractMap.SimpleEntry<SubCompartmentPlot?, MutableList<SubCompartmentPlotTree>>) {

                    // With an empty queue this was a single plot, so the record's totals are
                    // rebuilt by AreaUtils.calPlotRecordFinal. Otherwise the head is dropped and
                    // the new head is computed. For example, ["p1","p2"] becomes ["p2"] once p1
                    // succeeds, and p2 is then started.
                    if (reCalculateList.isEmpty()) {
                        bean?.let { bean ->
                            AreaUtils.calPlotRecordFinal(bean)
                        }
                        progressDialog.dismiss()
                    } else {

                        reCalculateList.removeAt(0)
                        if (reCalculateList.isNotEmpty()) {
                            reCalculateData(reCalculateList[0])
                        }
                    }

                    progressDialog.dismiss()

                }

                // A failure shows a toast but does not stop the queue: the head is still dropped,
                // and the next id, if any, is computed.
                override fun onFailure(e: Exception?) {
                    progressDialog.dismiss()
                    context?.let { Toast.makeText(it, "数据计算失败", Toast.LENGTH_SHORT).show() }
                    if (reCalculateList.isNotEmpty()) {
                        reCalculateList.removeAt(0)
                        if (reCalculateList.isNotEmpty()) {
                            reCalculateData(reCalculateList[0])
                        }
                    }
                }
            })

    }

    private fun openMap() {
        val configParamSharedPre = ConfigParamSharedPre.getInstance()
        // The configured unit is used unless ACTION is MODIFY, in any case, and the record has its
        // own AREA_UNIT.
        var mianjiUnit: String? = configParamSharedPre.getString("mianJiUnit")
        val action = configParamSharedPre.getString("ACTION")
        if (action.equals("MODIFY", ignoreCase = true)) {
            if (bean != null) {
                if (!bean?.getAREA_UNIT().isNullOrEmpty()) {
                    mianjiUnit = bean?.getAREA_UNIT()
                }
            }
        }

        val intent = Intent(activity, MapActivity::class.java)
        intent.putExtra("PLOT_ID", bean?.getSUBCOMPARTMENT_ID())
        intent.putExtra("mianJiUnit", mianjiUnit)
        requireActivity().startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        // Handles two EventMessage types on the main thread; any other type is ignored.
        when (event.type) {
            1112 -> {
                // Applies the area unit now in settings to both labels and to the record. For
                // SUVEY_TPYE "1", the same unit also goes onto every plot that getPlotTrees
                // returns.
                val instance = ConfigParamSharedPre.getInstance()
                val mianJiUnit = instance.getString("mianJiUnit")
                //已检尺数据,更新面积单位
                binding.tvTotalUnits.text = mianJiUnit
                binding.tvPloygonUnits.text = mianJiUnit
                bean?.apply {
                    setAREA_UNIT(mianJiUnit)
                    setUPDATE_TIME(DateFormatter.getNowTimestamp())
                    setIS_MODIFIED("1")
                }
                if (bean?.getSUVEY_TPYE() == "1") {
                    val plotTrees =
                        DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(bean?.getSUBCOMPARTMENT_ID())
                    for (subCompartmentPlot in plotTrees) {
                        subCompartmentPlot.setAREA_UNIT(mianJiUnit)
                        subCompartmentPlot.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                        subCompartmentPlot.setIS_MODIFIED("1")
                    }
                    DBManager.getInstance().subCompartmentPlotDao.updateAll(plotTrees)
                }

                if (bean != null) {
                    val subCompartmentGraghDao =
                        DBManager.getInstance().getSubCompartmentGraghDao()
                    val objs =
                        subCompartmentGraghDao.getSubCompartmentGeomByPlotID(bean?.getSUBCOMPARTMENT_ID())
                    // With a polygon, PLOYGON_AREA is recomputed in the new unit. Only a
                    // TOTAL_AREA that parses to 0.0 is replaced by it, and for type "1" the plots
                    // then also take that value as PLOT_AREA.
                    if (objs != null && !TextUtils.isEmpty(objs.getGEOM())) {

                        val parseGeoArea = Utils.parseGeoArea(bean?.getAREA_UNIT(), "" + objs.getGEOM_AREA())
                        bean?.setPLOYGON_AREA(parseGeoArea)
                        if (FormatUtil.convertStringToDouble(bean?.getTOTAL_AREA()) == 0.0) {
                            bean?.setTOTAL_AREA(parseGeoArea)
                            if (bean?.getSUVEY_TPYE() == "1") {
                                val plotTrees =
                                    DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(bean?.getSUBCOMPARTMENT_ID())
                                for (subCompartmentPlot in plotTrees) {
                                    subCompartmentPlot.setAREA_UNIT(mianJiUnit)
                                    subCompartmentPlot.setPLOT_AREA(parseGeoArea)
                                    subCompartmentPlot.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                    subCompartmentPlot.setIS_MODIFIED("1")
                                }
                                DBManager.getInstance().subCompartmentPlotDao.updateAll(
                                    plotTrees
                                )
                            }
                        }

                    }

                }
                if (bean != null) {
                    val subCompartmentDao = DBManager.getInstance().subCompartmentDao
                    subCompartmentDao.update(bean)
                }

                // Totals are rebuilt after saving: corner records go through
                // calSubCompartmentByCornerRecord, and all others through calPlotRecordFinal.
                if (bean?.getSUVEY_TPYE() == "3") {
                    AreaUtils.calSubCompartmentByCornerRecord(bean)
                } else {
                    AreaUtils.calPlotRecordFinal(bean)
                }

            }

            1111 -> {
                // Applies the model whose M_ID is stored as m_id in settings. zqcode and
                // supportBinary are read before setZQCODE, so both describe the model being left.
                val zqcode = bean?.getZQCODE()
                val supportBinary =
                    VolmodleDao().isSupportBinaryByCode(zqcode)
                val configParamSharedPre = ConfigParamSharedPre.getInstance()
                val volModle = VolmodleDao().getVolModelByMID(
                    configParamSharedPre.getString("m_id")
                )
                if (volModle != null) {
                    val zqCodeName = volModle.getNAME()
                    binding.tvSelectCalModel.text = zqCodeName
                    // The species composition and the summary figures are cleared with the model
                    // switch. ZQCODE and M_ID then take the new model's values.
                    bean?.apply {
                        setSPCIES_COMPOSE("")
                        setSPCIES_COMPOSE_ZS("")
                        setAVG_DBH(0.0)
                        setAVG_HEIGHT(0.0)
                        setGQ_ZS(0)
                        setGQ_XJ(0.0)
                        setTREES(0)
                        setCUT_TREES(0)
                        setSAVE_TREES(0)
                        setVOL("")
                        setVOL_BINARY("")
                        setVOL_UNARY("")
                        setCARBON_STORAGE("")
                        setZQCODE(volModle.getZQCODE())
                        setM_ID(volModle.getM_ID())
                        setUPDATE_TIME(DateFormatter.getNowTimestamp())
                        setIS_MODIFIED("1")
                    }
                    val isSupportBinary = ConfigParamSharedPre.getInstance()
                        .getBoolean("IS_SUPPORT_BINARY_CAL", true)
                    //非角规地区当前是角规记录表,则切换成标准地记录表
                    if (!AreaUtils.isCalCornerByZQCode(volModle.getZQCODE())) {
                        // A corner record moved to a model whose region has no corner tally
                        // becomes type "2". Its HEIGHT_TPYE is set to "3" or to empty, depending
                        // on IS_SUPPORT_BINARY_CAL, and the activity is asked to change its
                        // fragments.
                        if (bean?.getSUVEY_TPYE() == "3") {
                            bean?.apply {
                                setSUVEY_TPYE("2")
                                if (isSupportBinary) setHEIGHT_TPYE("3") else setHEIGHT_TPYE("")
                            }
                            binding.tvJcMethodModel.text = "标准地检尺"
                            (activity as AccumulateActivity?)?.changeFragments(false)
                        }
                    }
                    //地区支持二元计算但未开启时清空测高方式
                    if (bean?.getSUVEY_TPYE() != "3") {
                        if (supportBinary && !isSupportBinary) {
                            bean?.setHEIGHT_TPYE("")
                        }
                    }
                    //角规记录表在ZQCODE为22与非22的模型间切换时调整测高方式
                    if (bean?.getSUVEY_TPYE() == "3") {
                        // For example, a corner record moving from a "22" model to any other gets
                        // HEIGHT_TPYE "4", and the reverse move gets "7". A move that stays on the
                        // same side leaves it unchanged.
                        if (zqcode == "22" && volModle.getZQCODE() != "22") {
                            bean?.setHEIGHT_TPYE("4")
                        }
                        else if (zqcode != "22" && volModle.getZQCODE() == "22") {
                            bean?.setHEIGHT_TPYE("7")
                        }
                    }

                }
                // The record is saved even when no model was found for the stored m_id.
                bean?.let { DBManager.getInstance().subCompartmentDao.update(bean) }

                //测高方法展示
                binding.rlLayoutMeasureMethod.visibility =
                    if (bean?.getHEIGHT_TPYE() == "") View.GONE else View.VISIBLE
                if (bean != null && bean?.getHEIGHT_TPYE() != null) {
                    binding.tvMeasureMethodModel.text = getTreeHighMeasureDesc(
                        bean?.getHEIGHT_TPYE().toString()
                    )
                }

                // initView then redraws the whole page, and its visibility rules can override the
                // height-method row set just above.
                initView()
            }
        }

    }

    private fun registerGPS() {
        // Removes any earlier registration of callback before the provider is initialised and the
        // callback registered again.
        unRegisterGPS()
        val gpsLocationProvider = GpsLocationProvider.getInstance(
            requireActivity().applicationContext
        )
        gpsLocationProvider.initProvider()
        GpsLocationProvider.getInstance(requireActivity().applicationContext)
            .registerCallBack(callback)
    }

    private fun requestZQCode() {
        val gpsx = (requireActivity() as AccumulateActivity).gpsx.toString()
        val gpsy = (requireActivity() as AccumulateActivity).gpsy.toString()
        val progressAsyncTask = ProgressAsyncTask(
            activity,
            "定位中...",
            object : OperateCallback {
                override fun doingOperate(): Any {
                    return ""
                }

                override fun resultCancel(context: Context) {
                }

                override fun resultOperate(context: Context, result: Any?): Boolean {
                    return false
                }
            })
        progressAsyncTask.setShowProgress(false)
        progressAsyncTask.execute()
    }


    private fun showDateSelectDialog() {
        val panel = DateSelectPanel(requireActivity(), "", 0, "时间选择")
        // The panel's next button is hidden, and this fragment is its listener, so onSelectedDate
        // receives the choice.
        panel.findViewById<View>(R.id.btn_next).visibility = View.GONE
        panel.setPanelListen(this)
        panel.show()
    }

    override fun onNext(): Boolean {
        return false
    }

    override fun beforeValueChange(
        type: String?,
        oldValue: Date?,
        newValue: Date?
    ): Boolean {
        return false
    }

    override fun onSelectedDate(
        type: String?,
        date: Date,
        endDate: Date?
    ): Boolean {
        // The date is saved as DateFormatter.formatDate(1, date), and the same string is shown.
        // initView later shows at most its first 10 characters.
        bean?.setINVESTIGATION_DATA(DateFormatter.formatDate(1, date))
        bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        bean?.setIS_MODIFIED("1")
        if (bean != null) {
            val subCompartmentDao =
                DBManager.getInstance().subCompartmentDao
            subCompartmentDao.update(bean)
        }

        binding.tvCalResultTime.text = DateFormatter.formatDate(
            1, date
        )
        return false
    }

    private fun unRegisterGPS() {
        // Removes the callback first, then closes GPS through the same provider.
        GpsLocationProvider.getInstance(
            requireActivity().applicationContext
        ).unRegisterCallBack(callback)
        GpsLocationProvider.getInstance(requireActivity().applicationContext).closeGPS()
    }

    //根据省、县编码选择对应的地区模型
    fun updateWorkProvince(locationShengCodeName: String, locationXianCodeName: String) {
        if (TextUtils.isEmpty(locationShengCodeName)) {
            return
        }
        // Both arguments are split on "_" and only their first parts are used as codes, so
        // "P1_name" gives "P1".
        val shengCodeNames =
            locationShengCodeName.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val xianCodeNames =
            locationXianCodeName.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val shengCode = shengCodeNames[0]
        val xianCode = xianCodeNames[0]
        if (!TextUtils.isEmpty(shengCode) && !TextUtils.isEmpty(xianCode)) {
            // Models for the province code are searched for one whose COVER_ZQCODE contains the
            // county code as a substring, so code "1" also matches "12". The first match is
            // applied; without one, the first model in the list is used.
            val volModles: List<VolModle>? = VolmodleDao().getVolModelByZQCode(shengCode)
            if (!volModles.isNullOrEmpty()) {
                for (i in volModles.indices) {
                    val volModle = volModles[i]
                    val coverZqCode: String = volModle.getCOVER_ZQCODE()
                    if (!TextUtils.isEmpty(xianCode) && coverZqCode.contains(xianCode)) {
                        sureModel(volModle)
                        return
                    }
                }
                sureModel(volModles[0])
            }
        }
    }

    fun locationZQ() {
        val gpsx = GPSLocationManager.getInstance().gpsx
        val gpsy = GPSLocationManager.getInstance().gpsy
        // The record takes the current GPSLocationManager coordinates and is saved first. The
        // address lookup below runs only when both are non-empty.
        bean?.apply {
            setGPS_X(FormatUtil.convertStringToDouble(gpsx))
            setGPS_Y(FormatUtil.convertStringToDouble(gpsy))
            setUPDATE_TIME(DateFormatter.getNowTimestamp())
            setIS_MODIFIED("1")
        }
        if (bean != null) {
            DBManager.getInstance().subCompartmentDao.update(bean)
        }
        if (gpsx.isNullOrEmpty() || gpsy.isNullOrEmpty()) {
            return
        }
        val progressAsyncTask = ProgressAsyncTask(
            activity,
            "位置信息获取中...",
            object : OperateCallback {
                // Returns a bean of four empty strings when offline. Otherwise LocationPresenter
                // resolves the coordinates, and its result, null included, is passed to
                // resultOperate.
                override fun doingOperate(): ZQByGeolocationBean? {
                    var zqByGeolocationBean: ZQByGeolocationBean? =
                        ZQByGeolocationBean(
                            "",
                            "",
                            "",
                            ""
                        )
                    if (!NetworkUtils.isNetworkConnected(activity) || gpsx.isEmpty() || gpsy.isEmpty()) {
                        return zqByGeolocationBean
                    }
                    zqByGeolocationBean = LocationPresenter().getLocationInfoByCoordinate(
                        gpsx, gpsy
                    )
                    return zqByGeolocationBean
                }

                override fun resultCancel(context: Context) {
                }

                override fun resultOperate(context: Context, result: Any?): Boolean {
                    if (gpsx.isNotEmpty() && gpsy.isNotEmpty()) {
                        // refreshLocationInfo shows a network message for a null result. Once an
                        // answer has been handled, GPS is closed on the activity's provider.
                        refreshLocationInfo(result as ZQByGeolocationBean?, gpsx, gpsy)
                        if (activity != null) {
                            val gpsLocationProvider = GpsLocationProvider.getInstance(
                                activity
                            )
                            gpsLocationProvider.closeGPS()
                        }
                    }

                    return false
                }
            })
        progressAsyncTask.setShowProgress(false)
        progressAsyncTask.execute()
        requestZQCode()
    }

    /**
     * Setting the address text also runs the address watcher, so ADDRESS is saved there first. It
     * is then set again here together with the coordinates and saved.
     */
    private fun refreshLocationInfo(zqByGeolocationBean: ZQByGeolocationBean?, gpsx: String, gpsy: String) {
        if (zqByGeolocationBean == null) {
            DialogUtils.showMessage(activity, "位置获取失败：网络超时，请检查网络连接！")
            return
        }

        binding.tvCalResultLocationInfoContent.setText(zqByGeolocationBean.name)
        binding.tvCalResultLocationInfoContent.setSelection(
            binding.tvCalResultLocationInfoContent.getText().length
        )
        bean?.apply {
            setGPS_X(FormatUtil.convertStringToDouble(gpsx))
            setGPS_Y(FormatUtil.convertStringToDouble(gpsy))
            setADDRESS(zqByGeolocationBean.name)
            setUPDATE_TIME(DateFormatter.getNowTimestamp())
            setIS_MODIFIED("1")
        }
        if (bean != null) {
            DBManager.getInstance().subCompartmentDao.update(bean)
        }
    }

    /**
     * Applies a chosen model behind a ProgressAsyncTask. The operation step logs the switch, and
     * only when the model's M_ID differs from INIT_M_ID, ignoring case, does it store zqCode and
     * m_id, reload ConfigManager and write both codes onto the record. It returns the model name,
     * which the result step shows.
     */
    fun initDataAndSkipActivity(volModle: VolModle) {
        ProgressAsyncTask(
            requireActivity(),
            "模型数据加载中...",
            object : OperateCallback {
                override fun doingOperate(): Any {
                    UploadLogUtil.MZBehaviorLog(
                        requireActivity(),
                        "切换地区模型",
                        "切换地区模型为：" + volModle.getNAME()
                    )
                    val configParamSharedPre =
                        ConfigParamSharedPre.getInstance()
                    //初始模型
                    val initMID: String = configParamSharedPre.getString("INIT_M_ID")
                    //选择的模型
                    val selectZqCode: String = volModle.getZQCODE()
                    val selectMid: String = volModle.getM_ID()
                    if (!initMID.equals(
                            selectMid,
                            ignoreCase = true
                        )
                    ) {
                        configParamSharedPre.setString(
                            "zqCode",
                            selectZqCode
                        )
                        configParamSharedPre.setString(
                            "m_id",
                            selectMid
                        )
                        val action = ConfigParamSharedPre.getInstance().getString(("ACTION"))
                        AppLogger.logTrace("action: $action")
                        val plotId: String? =
                            requireActivity().intent.getStringExtra("PLOT_ID")
                        // During creation, or when the activity received no PLOT_ID extra,
                        // CREATE_ZQ_MID is stored as the zone code and model id joined by "_". For
                        // example, "Z1" and "M9" give "Z1_M9".
                        if ("CREATE".equals(
                                action,
                                ignoreCase = true
                            ) || TextUtils.isEmpty(plotId)
                        ) {
                            val zqCodeMid: String = "$selectZqCode" + "_" + selectMid
                            ConfigParamSharedPre.getInstance()
                                .setString(
                                    "CREATE_ZQ_MID",
                                    zqCodeMid
                                )
                        }

                        // The configuration is reloaded only after zqCode and m_id have been
                        // stored.
                        ConfigManager.getInstance().loadConfig(requireActivity())

                        bean?.let { bean ->
                            bean.setZQCODE(selectZqCode)
                            bean.setM_ID(selectMid)
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        }
                    }

                    return volModle.getNAME()
                }

                override fun resultCancel(context: Context) {
                }

                override fun resultOperate(context: Context, result: Any?): Boolean {
                    binding.tvSelectCalModel.setText(result as CharSequence)
                    requireActivity() as AccumulateActivity
                    return true
                }
            }).execute()
    }

    fun sureModel(selectVolModel: VolModle?) {
        // A null model is ignored, and a model whose M_ID equals INIT_M_ID, ignoring case, is not
        // applied.
        if (selectVolModel == null) return

        //初始models表m_id
        val initMID: String = ConfigParamSharedPre.getInstance().getString("INIT_M_ID")


        //和初始模型比较,不一致则切换模型
        if (!selectVolModel.getM_ID().equals(initMID, ignoreCase = true)) {
            initDataAndSkipActivity(selectVolModel)
        }
    }

    val canNext: Boolean get() {
        // True when the fragment is not attached or the activity has fromYangDi set. Otherwise the
        // name, total area and selected-model text must all be non-empty: with name "A" and area
        // "" the result is false.
        if (this.isAdded) {
            val fromYangDi = (requireActivity() as AccumulateActivity).fromYangDi
            if (fromYangDi) {
                return true
            }

            val name = binding.tvCalResultLocationInfoName.text
            if (name.isNullOrEmpty()) {
                return false
            }
            val area: Editable? = binding.edtTotal.getText()
            if (area.isNullOrEmpty()) {
                return false
            }
            val calmodel = binding.tvSelectCalModel.getText()
            if (calmodel.isNullOrEmpty()) {
                return false
            }
            return true
        }
        return true
    }

}
