/*
 * Shows a centred dialog for creating or editing one SubCompartmentCorner, fills its fields from
 * that record, and writes the edited values back into the same object before handing it to an
 * OnClickListener. The location comes from typed text or from GPSLocationManager, and each change
 * is checked against the sub-compartment polygon read from DBManager. When the sub-compartment's
 * ZQCODE is "22", three more fields appear, and changing any of them first soft-deletes the
 * corner's trees and clears its totals in the database. Nothing is saved on confirm unless
 * setOnClickListener was called first.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import java.util.Locale
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util3.ToastUtils
import com.dradavo.mzsurvey.accumulation.utils.addTextChangedListener
import com.dradavo.mzsurvey.accumulation.utils.getDescByPosition
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.databinding.DialogJianChiCornerBinding
import com.calvira.R
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.io.ParseException
import org.locationtech.jts.io.WKTReader
import dialog.DialogUtils

class JianChiByCornerDialog() : DialogFragment() {

    /**
     * Stores the record and mode in the arguments Bundle, so the no-argument constructor can
     * rebuild the dialog and the lazy properties below can read them back.
     */
    constructor(bean: SubCompartmentCorner, isCreate: Boolean) : this() {
        arguments = Bundle().apply {
            putSerializable("bean", bean)
            putBoolean("isCreate", isCreate)
        }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartmentCorner }
    /**
     * Chooses the title and cancel-button styling, and decides whether the cancel button deletes
     * the record or only closes the dialog.
     */
    private val isCreate by lazy { requireArguments().getBoolean("isCreate") }

    private lateinit var binding: DialogJianChiCornerBinding

    /**
     * Every use checks isInitialized. Without a listener, confirm only dismisses, and close or
     * back skip onCancel.
     */
    private lateinit var onClickListener: OnClickListener
    /**
     * Index into the four-item coverage list shown by showSingleChoiceDialog, from 0 to 3.
     * initView sets it from the stored coverage type.
     */
    private var yourChoice = 0
    /**
     * Set in initView from the sub-compartment's ZQCODE. It shows the coverage, height and DBH
     * rows and adds their checks on confirm.
     */
    private var isJiLin = false
    /**
     * Stops onResume from reloading the fields from bean after the first time, so edits made
     * before the app went to the background are kept.
     */
    private var fieldsLoaded = false

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    private fun initListener() {

        // Re-runs the containment check on each edit. For example, "116.5,39.9" calls
        // judgeContains(116.5, 39.9). Text without a comma, or a parse failure, leaves the warning
        // as it was.
        binding.tvLocation.addTextChangedListener {
            if (!TextUtils.isEmpty(it) && it!!.contains(",")) {
                val list = it.split(",")
                if (list.size > 1) {

                    try {
                        val lon = FormatUtil.convertStringToDouble(list[0])
                        val lat = FormatUtil.convertStringToDouble(list[1])
                        judgeContains(lon, lat)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }

        binding.ivClose.setOnClickListener {
            if (::onClickListener.isInitialized) {
                onClickListener.onCancel()
            }
            dismiss()
        }

        binding.tvType.setOnClickListener {
            showSingleChoiceDialog()
        }

        binding.btnGetLocation.setOnClickListener {
            locationZQ()
        }

        //删除
        binding.btnCancel.setOnClickListener {
            // In create mode nothing is stored yet, so the button only closes the dialog and
            // onCancel is not called.
            if (!isCreate) {
                if (::onClickListener.isInitialized) {
                    onClickListener.onDelete(bean)
                }
            }
            dismiss()
        }


        binding.btnConfirm.setOnClickListener {
            if (::onClickListener.isInitialized) {

                // The checks run in order, and only the first empty field gets a toast. The dialog
                // stays open.
                if (binding.tvTitle.text.isNullOrEmpty()) {
                    ToastUtils.showLongToast(requireActivity(), "角规点名称不可为空，请输入名称！")
                    return@setOnClickListener
                }

                if (binding.tvArea.text.isNullOrEmpty()) {
                    ToastUtils.showLongToast(requireActivity(), "角规点坡度值不可为空，请输入坡度值！")
                    return@setOnClickListener
                }

                // Height and DBH are required only when the extra rows are visible.
                if (isJiLin) {
                    if (binding.tvHeight.text.isNullOrEmpty()) {
                        ToastUtils.showLongToast(requireActivity(), "角规点平均高值不可为空，请输入平均高值！")
                        return@setOnClickListener
                    }
                    if (binding.tvDbh.text.isNullOrEmpty()) {
                        ToastUtils.showLongToast(requireActivity(), "角规点平均胸径值不可为空，请输入平均胸径值！")
                        return@setOnClickListener
                    }
                }



                // Without the extra fields, the record is saved directly without touching the tree
                // table.
                if (!isJiLin) {
                    bean.CORNER_NAME = binding.tvTitle.text.toString()
                    bean.CORNER_GRADIENT = binding.tvArea.text.toString()

                    copyLocation()

                    if (isJiLin) {
                        bean.AVG_DBH = FormatUtil.convertStringToDouble(binding.tvDbh.text.toString())
                        bean.AVG_HEIGHT = FormatUtil.convertStringToDouble(binding.tvHeight.text.toString())
                        bean.COVERAGE_TYPE = getDescByPosition(yourChoice)
                    }
                    onClickListener.onConfirm(bean)
                    dismiss()
                    return@setOnClickListener
                }

                //判断是否执行更新
                if (bean.AVG_DBH == FormatUtil.convertStringToDouble(binding.tvDbh.text.toString()) &&
                        bean.AVG_HEIGHT == FormatUtil.convertStringToDouble(binding.tvHeight.text.toString())
                        && bean.COVERAGE_TYPE == getDescByPosition(yourChoice)) {
                    // Reached only when DBH and height, compared as doubles after conversion
                    // rather than as text, and the coverage description all match the stored
                    // record. The existing trees are kept in this case.
                    bean.CORNER_NAME = binding.tvTitle.text.toString()
                    bean.CORNER_GRADIENT = binding.tvArea.text.toString()

                    copyLocation()

                    if (isJiLin) {
                        bean.AVG_DBH = FormatUtil.convertStringToDouble(binding.tvDbh.text.toString())
                        bean.AVG_HEIGHT = FormatUtil.convertStringToDouble(binding.tvHeight.text.toString())
                        bean.COVERAGE_TYPE = getDescByPosition(yourChoice)
                    }

                    onClickListener.onConfirm(bean)
                    dismiss()
                    return@setOnClickListener
                }




                //需要删除已采集的树
                DialogUtils.showConfirmDialog(context, "删除提示", "修改植被覆盖类型，平均高或平均胸径将会删除已录入数据，您确定要修改吗？", false, object : DialogUtils.DialogClickListener() {
                    // Called for both buttons of the prompt. The prompt is closed first. Cancel
                    // returns and leaves bean and its trees untouched.
                    override fun onClickListener_try(v: View, dialog: Dialog) {
                        dialog.dismiss()
                        if (v.id == R.id.dialog_cancel) {
                            return
                        }
                        // 删除已采集的树木数据
                        val cornerTrees: MutableList<SubCompartmentCornerTree> = DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(bean.CORNER_ID)
                        cornerTrees.forEach {
                            it.IS_DELETED = "1"
                            it.IS_MODIFIED = "1"
                            it.UPDATE_TIME = DateUtils.getDateTimeNow()
                        }
                        DBManager.getInstance().subCompartmentCornerTreeDao.updateAll(cornerTrees)


                        // 角规点处理
                        bean.SPCIES_COMPOSE = ""
                        // Totals derived from the trees are cleared with them. bean is written
                        // here before the new name, gradient and values below are applied, so this
                        // update stores the cleared totals with the earlier field values. The
                        // location text is copied with the other fields below.
                        bean.SPCIES_COMPOSE_ZS = ""
                        bean.CORNER_TREES = 0
                        bean.CORNERVOL = 0.0
                        bean.treeCount = ""
                        DBManager.getInstance().subCompartmentCornerDao.update(bean)

                        // The listener receives the same bean object, now carrying the new values.
                        // Storing them is left to onConfirm.
                        onClickListener.onConfirm(bean.apply {
                            CORNER_NAME = binding.tvTitle.text.toString()
                            CORNER_GRADIENT = binding.tvArea.text.toString()

                            copyLocation()

                            if (isJiLin) {
                                AVG_DBH = FormatUtil.convertStringToDouble(binding.tvDbh.text.toString())
                                AVG_HEIGHT = FormatUtil.convertStringToDouble(binding.tvHeight.text.toString())
                                COVERAGE_TYPE = getDescByPosition(yourChoice)
                            }
                        })
                        // Qualified so that it closes this fragment rather than the prompt dialog.
                        this@JianChiByCornerDialog.dismiss()
                    }
                })
                // Keeps this dialog open while the prompt decides.
                return@setOnClickListener
            }
            // With no listener set, confirm just closes the dialog.
            dismiss()
        }
    }

    /** Copies the "x,y" location text to the corner's GPS_X and GPS_Y; other text leaves them. */
    private fun copyLocation() {
        val gps = binding.tvLocation.text
        if (!TextUtils.isEmpty(gps) && gps!!.contains(",")) {
            val split = gps.split(",")
            // Only the first two parts are used, so "116.5,39.9,12" sets X to 116.5 and Y to 39.9.
            if (split.size > 1) {
                bean.GPS_X = FormatUtil.convertStringToDouble(split[0])
                bean.GPS_Y = FormatUtil.convertStringToDouble(split[1])
            }
        }
    }

    private fun initView() {
        if (isCreate) {
            binding.tvTitleText.text = "创建"
            binding.btnCancel.text = "取消"
            binding.btnCancel.setBackgroundResource(com.dradavo.mzsurvey.R.drawable.select_cancel_gray_bg)
            binding.btnCancel.setTextColor(resources.getColor(com.dradavo.mzsurvey.R.color.blue_text))
        } else {
            binding.tvTitleText.text = "编辑"
            binding.btnCancel.text = "删除"
            binding.btnCancel.setBackgroundResource(com.dradavo.mzsurvey.R.drawable.select_xj_delete_bg)
            binding.btnCancel.setTextColor(resources.getColor(com.dradavo.mzsurvey.R.color.white))
        }

        // If no sub-compartment is found, the extra fields stay hidden.
        val subCompartment = DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(bean.SUBCOMPARTMENT_ID)
        isJiLin = subCompartment != null && subCompartment.ZQCODE == "22"

        if (isJiLin) {
            // A blank coverage type shows the first list item. The when below maps the stored text
            // to the same list order, and unknown text maps to index 0.
            binding.tvType.text = if (TextUtils.isEmpty(bean.COVERAGE_TYPE)) "针叶林" else bean.COVERAGE_TYPE
            yourChoice = when (bean.COVERAGE_TYPE) {
                "针阔混交林" -> 1
                "阔叶林" -> 2
                "杂木林" -> 3
                else -> 0
            }
            // A stored 0.0 shows as "0.0", so the empty-field checks on confirm pass unless the
            // user clears the text.
            binding.tvHeight.setText(bean.AVG_HEIGHT.toString())
            binding.tvDbh.setText(bean.AVG_DBH.toString())
        }

        binding.linearTreeType.visibility = if (isJiLin) View.VISIBLE else View.GONE
        binding.linearAvhDbh.visibility = if (isJiLin) View.VISIBLE else View.GONE
        binding.linearAvhHeight.visibility = if (isJiLin) View.VISIBLE else View.GONE

        binding.tvTitle.setText(if (!TextUtils.isEmpty(bean.CORNER_NAME)) bean.CORNER_NAME else "")
        // An empty gradient is shown as "0", so an untouched new record passes the gradient check.
        binding.tvArea.setText(if (!TextUtils.isEmpty(bean.CORNER_GRADIENT)) bean.CORNER_GRADIENT else "0")
        // A positive X is shown as stored. Otherwise both values are formatted with six decimals,
        // so 0.0,0.0 shows "0.000000,0.000000".
        if (bean.GPS_X > 0) {
            binding.tvLocation.setText(bean.GPS_X.toString() + "," + bean.GPS_Y.toString())
        } else {
            binding.tvLocation.setText(String.format(Locale.US, "%.6f", bean.GPS_X) + "," + String.format(Locale.US, "%.6f", bean.GPS_Y))
        }
    }

    private fun initWindowParams() {
        // Runs on every onStart. The dialog already exists at that point in DialogFragment.
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.7f)

        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER

        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // The width is 90% of the screen, for example 972 px on a 1080 px wide display. The height
        // follows the content.
        layoutParams?.width = (width * 0.9).toInt()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the window size comes from initWindowParams rather than
        // the layout root.
        binding = DialogJianChiCornerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fields are loaded from bean on the first resume only.
        if (!fieldsLoaded) {
            // initView runs in onViewCreated and once more here on the first resume. By then the
            // text listener is attached, so setting the location also runs judgeContains.
            initView()
            fieldsLoaded = true
        }
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
        // Reports the back press to the listener on key down only.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK
                    && event.action == KeyEvent.ACTION_DOWN) {
                if (::onClickListener.isInitialized) {
                    onClickListener.onCancel()
                }
            }
            // Returning false lets the dialog still handle the key itself.
            return@setOnKeyListener false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initListener, so this first fill of the location text does not
        // trigger the containment check.
        initView()
        initListener()
    }


    /**
     * 获取位置信息
     */
    private fun locationZQ() {
        // The manager supplies raw strings, which are converted and formatted below.
        val gpsx = GPSLocationManager.getInstance().gpsx
        val gpsy = GPSLocationManager.getInstance().gpsy

        val lon = FormatUtil.convertStringToDouble(gpsx)
        val lat = FormatUtil.convertStringToDouble(gpsy)

        //坐标转换出错或没有位置数据
        if (lon == 0.0 || lat == 0.0) {
            // If either coordinate converts to zero, the literal "0.0,0.0" is shown instead of
            // formatted values.
            binding.tvLocation.setText("0.0,0.0")
        } else {
            // Both values are formatted with six decimals, so "116.39123456" becomes "116.391235".
            binding.tvLocation.setText(String.format(Locale.US, "%.6f", FormatUtil.convertStringToDouble(gpsx)) + "," + String.format(
                    Locale.US, "%.6f",
                    FormatUtil.convertStringToDouble(gpsy)
            ))
        }

        // The toast depends on the strings being non-empty, not on the converted numbers.
        if (!TextUtils.isEmpty(gpsx) && !TextUtils.isEmpty(gpsy)) {
            ToastUtils.showLongToast(context, "获取当前位置信息成功")
        } else {
            ToastUtils.showLongToast(context, "获取当前位置信息失败")
        }
        // bean gets the position right away, before confirm, so it carries these values even if
        // the dialog is then closed.
        bean.GPS_X = FormatUtil.convertStringToDouble(gpsx)
        bean.GPS_Y = FormatUtil.convertStringToDouble(gpsy)

        // Setting the location text above also fires the text listener, so the check runs there as
        // well.
        judgeContains(bean.GPS_X, bean.GPS_Y)

    }

    private fun showSingleChoiceDialog() {
        // The order must match the index mapping in initView and the positions passed to
        // getDescByPosition.
        val items = arrayOf("针叶林", "针阔混交林", "阔叶林", "杂木林")
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("请选择植被覆盖类型")
        // yourChoice changes on each tap, even if the list is then closed without pressing 确定.
        builder.setSingleChoiceItems(
                items,
                yourChoice
        ) { dialogInterface, which ->
            yourChoice = which
        }
        // The label changes only here, so a tapped choice that was never confirmed can still reach
        // bean on save.
        builder.setPositiveButton("确定") { _, _ ->
            if (yourChoice != -1) {
                binding.tvType.text = getDescByPosition(yourChoice)
                dialog?.dismiss()
            }
        }
        dialog = builder.show()
    }


    /**
     * 点是否在地块内
     */
    fun contain(lon: Double, lat: Double, geo: SubCompartmentGragh): Boolean {
        // Returns false when GEOM is null, when the WKT fails to parse, or when the point is
        // outside. JTS contains also gives false for a point lying exactly on the boundary. The
        // point is built with lon as x and lat as y, so the WKT must use the same axis order.
        var contains = false

        try {
            var polygon: Geometry? = null
            if (geo.GEOM != null) {
                val wktReader = WKTReader()
                polygon = wktReader.read(geo.GEOM)
            }
            val factory = GeometryFactory()
            val point = factory.createPoint(Coordinate(lon, lat))
            if (polygon != null && polygon.contains(point)) {
                contains = true

            }
        } catch (ignored: ParseException) {
        }

        return contains
    }


    /**
     * Looks up the polygon by SUBCOMPARTMENT_ID and acts only when its GEOM text is non-empty and
     * both coordinates are above zero. It then hides the warning for a point inside or shows it
     * for a point outside. In every other case the warning keeps its last state.
     */
    fun judgeContains(lon: Double, lat: Double) {
        val subcompartment_id = bean.SUBCOMPARTMENT_ID
        val mapByCorner = if (subcompartment_id != null) {
            DBManager.getInstance().subCompartmentGraghDao.getSubCompartmentGeomByPlotID(subcompartment_id)
        } else {
            null
        }
        if (!TextUtils.isEmpty(mapByCorner?.GEOM)) {
            if (lon > 0 && lat > 0) {
                if (contain(lon, lat, mapByCorner!!)) {
                    binding.rlLayoutLocationDesc.visibility = View.GONE
                } else {
                    binding.rlLayoutLocationDesc.visibility = View.VISIBLE
                    binding.tvLocationDesc.text = "该角规点不在地块中"
                }
            }
        }
    }

    /**
     * onConfirm receives bean already updated with the dialog's values, and onDelete receives it
     * unchanged. onCancel comes from the close icon or the back key.
     */
    interface OnClickListener {
        fun onConfirm(bean: SubCompartmentCorner)
        fun onDelete(bean: SubCompartmentCorner)
        fun onCancel()
    }
}
