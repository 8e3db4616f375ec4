/*
 * Shows a centred dialog for creating or editing one SubCompartmentPlot: its name, area, area
 * unit, GPS position, and plot shape with that shape's dimensions. initView fills the fields from
 * the bean, falling back to the last values saved in ConfigParamSharedPre, and initListener wires
 * the controls. Confirm copies the field text back into the bean, saves the entered values as the
 * new defaults and hands the bean to OnClickListener.onConfirm. The bean is shared state: shape
 * changes, location lookups and area-unit events write into it while the dialog is open. An
 * EventBus subscription, registered with the view and dropped with it, receives area-unit changes
 * and writes them straight to the database.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.activity.AccumulateSettingActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.event.EventMessage
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.databinding.DialogJianChiBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.DateFormatter
import app.util3.ToastUtils

/**
 * The no-argument constructor lets the fragment manager recreate the dialog; callers use the
 * secondary constructor below.
 */
class JianChiDialog() : DialogFragment() {

    /**
     * Puts the plot and the create flag into the arguments bundle, which bean and isCreate read
     * lazily on first access.
     */
    constructor(bean: SubCompartmentPlot, isCreate: Boolean) : this() {
        arguments = Bundle().apply {
            putSerializable("bean", bean)
            putBoolean("isCreate", isCreate)
        }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartmentPlot }
    /**
     * True for a new plot, where the cancel button only closes; false turns that button into a
     * delete that calls onDelete.
     */
    private val isCreate by lazy { requireArguments().getBoolean("isCreate") }
    private lateinit var binding: DialogJianChiBinding
    /**
     * Source of the remembered defaults (lastForm, lastArea, lastLength and the like), of the area
     * unit and of the decimal setting.
     */
    private val configSP: ConfigParamSharedPre = ConfigParamSharedPre.getInstance()
    /**
     * Set from outside through setOnClickListener and not restored on recreation, so every use
     * first checks isInitialized.
     */
    private lateinit var onClickListener: OnClickListener
    /**
     * Set after the first onResume; onViewCreated still calls initView on its own before that.
     */
    private var fieldsLoaded = false

    /**
     * Callbacks for the three ways out of the dialog; onConfirm and onDelete receive the same bean
     * instance the dialog edited.
     */
    interface OnClickListener {
        fun onConfirm(bean: SubCompartmentPlot)
        fun onDelete(bean: SubCompartmentPlot)
        fun onCancel()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogJianChiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so area-unit events stop arriving once
        // the views are gone.
        EventBus.getDefault().unregister(this);
    }
    override fun onResume() {
        super.onResume()
        // Fields are loaded from bean and stored values on the first resume only, so text typed
        // but not yet confirmed stays, for example after returning from AccumulateSettingActivity.
        if (!fieldsLoaded) {
            initView()
            fieldsLoaded = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Window size is applied in onStart, once the dialog's window exists.
        initWindowParams()
        // On back key down the listener hears a cancel; returning false leaves the default back
        // handling in place.
        dialog?.setOnKeyListener { _: DialogInterface?, _: Int, event: KeyEvent ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && ::onClickListener.isInitialized) {
                onClickListener.onCancel()
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering after inflation lets onEventMainThread rely on binding being set.
        EventBus.getDefault().register(this);
        initView()
        initListener()
    }

    /**
     * Delivered on the main thread, so the unit label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        // area unit changed
        if (event.type == 1119) {
            // Unlike the other fields, a unit change is saved to the database at once, marked
            // modified with a new timestamp, without waiting for confirm.
            binding.tvAreaUnit.text = event.data.toString()
            bean.AREA_UNIT = event.data.toString()
            bean.IS_MODIFIED = "1"
            bean.UPDATE_TIME = DateFormatter.getNowTimestamp()
            DBManager.getInstance().getSubCompartmentPlotDao().update(bean)
        }
    }

    private fun initView() {
        // Title and cancel-button wording and colours differ between create and edit mode.
        if (isCreate) {
            binding.tvTitleText.text = "创建"
            binding.btnCancel.text = "取消"
            binding.btnCancel.setBackgroundResource(R.drawable.select_cancel_gray_bg)
            binding.btnCancel.setTextColor(resources.getColor(R.color.blue_text))
        } else {
            binding.tvTitleText.text = "编辑"
            binding.btnCancel.text = "删除"
            binding.btnCancel.setBackgroundResource(R.drawable.select_xj_delete_bg)
            binding.btnCancel.setTextColor(resources.getColor(R.color.white))
        }

        // Shape code comes from the bean, else the last shape used, else "1". Each branch writes
        // the code back into the bean, so a new plot keeps the remembered shape even if the radio
        // group is never touched. Any other code leaves the three layouts as they are.
        val plotForm = bean.PLOT_FORM.takeIf { !it.isNullOrEmpty() } ?: configSP.getString("lastForm", "1")
        when (plotForm) {
            "1" -> {
                bean.PLOT_FORM = "1"
                binding.clUnitContainer.visibility = View.VISIBLE
                binding.rgShape.check(R.id.rb_chang)
                binding.rlLayoutChang.visibility = View.VISIBLE
                binding.rlLayoutFang.visibility = View.GONE
                binding.rlLayoutYuan.visibility = View.GONE
                // Each dimension falls back to the last value confirmed for that shape, or to
                // empty text.
                binding.tvCalChang.setText(if (!TextUtils.isEmpty(bean.PLOT_LENGTH)) bean.PLOT_LENGTH else configSP.getString("lastLength", ""))
                binding.tvKuan.setText(if (!TextUtils.isEmpty(bean.PLOT_WIDTH)) bean.PLOT_WIDTH else configSP.getString("lastWidth", ""))
            }
            "2" -> {
                bean.PLOT_FORM = "2"
                binding.clUnitContainer.visibility = View.VISIBLE
                binding.rgShape.check(R.id.rb_fang)
                binding.rlLayoutChang.visibility = View.GONE
                binding.rlLayoutFang.visibility = View.VISIBLE
                binding.rlLayoutYuan.visibility = View.GONE
                binding.tvCalFang.setText(if (!TextUtils.isEmpty(bean.PLOT_SIDE_LENGTH)) bean.PLOT_SIDE_LENGTH else configSP.getString("lastSideLength", ""))
            }
            "3" -> {
                bean.PLOT_FORM = "3"
                binding.clUnitContainer.visibility = View.VISIBLE
                binding.rgShape.check(R.id.rb_yuan)
                binding.rlLayoutChang.visibility = View.GONE
                binding.rlLayoutFang.visibility = View.GONE
                binding.rlLayoutYuan.visibility = View.VISIBLE
                binding.tvCalYuan.setText(if (!TextUtils.isEmpty(bean.PLOT_RADIUS)) bean.PLOT_RADIUS else configSP.getString("lastRadius", ""))
            }
        }

        binding.tvTitle.setText(if (!TextUtils.isEmpty(bean.PLOT_NAME)) bean.PLOT_NAME else "")
        // A stored area is parsed and reformatted with the configured number of decimals.
        if (!TextUtils.isEmpty(bean.PLOT_AREA)) {
            val decimal = configSP.getString("mianJiDecimal")
            binding.tvArea.setText(FormatUtil.doubleToString(FormatUtil.convertStringToDouble(bean.PLOT_AREA), FormatUtil.convertStringToInt(decimal), false))
        } else {
            // Without a stored area the last confirmed area is shown; only its default depends on
            // the unit, and a unit outside these three leaves the field untouched.
            when (configSP.getString("mianJiUnitNew", "亩")) {
                "亩" -> binding.tvArea.setText(configSP.getString("lastArea", "1"))
                "公顷" -> binding.tvArea.setText(configSP.getString("lastArea", "0.1"))
                "平方米" -> binding.tvArea.setText(configSP.getString("lastArea", "666.67"))
            }
        }
        // Six decimals with Locale.US keep a dot as decimal separator, so the comma reliably
        // splits X from Y on confirm; for example 116.4 and 39.9 give "116.400000,39.900000".
        binding.tvLocation.setText(String.format(Locale.US, "%.6f", bean.GPS_X) + "," + String.format(Locale.US, "%.6f", bean.GPS_Y))

        val unit = ConfigParamSharedPre.getInstance().getString("mianJiUnitNew")
        // The bean's own unit wins; otherwise the configured unit is shown.
        binding.tvAreaUnit.text = if (!bean.AREA_UNIT.isNullOrEmpty()) bean.AREA_UNIT else unit
    }

    private fun initWindowParams() {
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.7f)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        val dm = resources.displayMetrics
        // Width is 90% of the screen, for example 1080 px gives 972.
        val screenWidth = dm.widthPixels * 0.9
        layoutParams?.width = screenWidth.toInt()
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setAttributes(layoutParams)
        // Outside touches are ignored, so the dialog ends only through its buttons or the back
        // key.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    private fun initListener() {
        // Close reports a cancel, then dismisses.
        binding.ivClose.setOnClickListener {
            if (::onClickListener.isInitialized) {
                onClickListener.onCancel()
            }
            dismiss()
        }
        binding.btnGetLocation.setOnClickListener {
            locationZQ()
        }
        // In create mode this button only dismisses; nothing is deleted.
        binding.btnCancel.setOnClickListener {
            if (!isCreate) {
                if (::onClickListener.isInitialized) {
                    onClickListener.onDelete(bean)
                }
            }
            dismiss()
        }

        // Without a listener nothing is copied into the bean and the dialog simply closes.
        binding.btnConfirm.setOnClickListener {
            if (::onClickListener.isInitialized) {
                val areaText = binding.tvArea.text
                // An empty area shows a toast and keeps the dialog open; every other path through
                // this handler dismisses it.
                if (areaText.isNullOrEmpty()) {
                    ToastUtils.showLongToast(requireActivity(), "面积不可为空，请输入面积！")
                    return@setOnClickListener
                }
                bean.PLOT_NAME = binding.tvTitle.text.toString()
                bean.PLOT_AREA = binding.tvArea.text.toString()
                // Text without a comma leaves the bean's coordinates as they were; only the first
                // two comma-separated parts are used.
                val location = binding.tvLocation.text
                if (!TextUtils.isEmpty(location)) {
                    if (location.contains(",")) {
                        val latLng: List<String> = location.split(",")
                        if (latLng.size > 1) {
                            bean.GPS_X = FormatUtil.convertStringToDouble(latLng[0])
                            bean.GPS_Y = FormatUtil.convertStringToDouble(latLng[1])
                        }
                    }
                }
                // Confirmed values become the defaults for the next dialog.
                configSP.setString("lastArea", bean.PLOT_AREA)
                if (bean.PLOT_FORM.isNullOrEmpty()) {
                    bean.PLOT_FORM = configSP.getString("lastForm", "1")
                }
                // A new plot takes the configured unit; an edited plot keeps the unit shown, which
                // a unit event may have changed.
                bean.AREA_UNIT = if (isCreate) {
                    configSP.getString("mianJiUnitNew")
                } else {
                    binding.tvAreaUnit.text.toString()
                }
                // The else branch covers shape "3" and any other code, so those save only a
                // radius.
                when (bean.PLOT_FORM) {
                    "1" -> {
                        bean.PLOT_LENGTH = binding.tvCalChang.text.toString()
                        bean.PLOT_WIDTH = binding.tvKuan.text.toString()
                        configSP.setString("lastLength", bean.PLOT_LENGTH)
                        configSP.setString("lastWidth", bean.PLOT_WIDTH)
                    }
                    "2" -> {
                        bean.PLOT_SIDE_LENGTH = binding.tvCalFang.text.toString()
                        configSP.setString("lastSideLength", bean.PLOT_SIDE_LENGTH)
                    }
                    else -> {
                        bean.PLOT_RADIUS = binding.tvCalYuan.text.toString()
                        configSP.setString("lastRadius", bean.PLOT_RADIUS)
                    }
                }
                // The listener gets the bean before dismiss runs.
                onClickListener.onConfirm(bean)
            }
            dismiss()
        }
        // A shape change is saved as lastForm at once, before confirm, and the matching inputs are
        // shown, prefilled from the bean or the last confirmed value for that shape.
        binding.rgShape.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_fang) {
                configSP.setString("lastForm", "2")
                bean.PLOT_FORM = "2"
                binding.clUnitContainer.visibility = View.VISIBLE
                binding.rlLayoutChang.visibility = View.GONE
                binding.rlLayoutFang.visibility = View.VISIBLE
                binding.rlLayoutYuan.visibility = View.GONE
                if (!TextUtils.isEmpty(bean.PLOT_SIDE_LENGTH)) {
                    binding.tvCalFang.setText(bean.PLOT_SIDE_LENGTH)
                } else {
                    binding.tvCalFang.setText(
                        configSP.getString("lastSideLength", ""))
                }
            } else if (checkedId == R.id.rb_chang) {
                configSP.setString("lastForm", "1")
                bean.PLOT_FORM = "1"
                binding.clUnitContainer.visibility = View.VISIBLE
                binding.rlLayoutChang.visibility = View.VISIBLE
                binding.rlLayoutFang.visibility = View.GONE
                binding.rlLayoutYuan.visibility = View.GONE
                if (!TextUtils.isEmpty(bean.PLOT_LENGTH)) {
                    binding.tvCalChang.setText(bean.PLOT_LENGTH)
                } else {
                    binding.tvCalChang.setText(
                        configSP.getString("lastLength", ""))
                }
                if (!TextUtils.isEmpty(bean.PLOT_WIDTH)) {
                    binding.tvKuan.setText(bean.PLOT_WIDTH)
                } else {
                    binding.tvKuan.setText(
                        configSP.getString("lastWidth", ""))
                }
            } else {
                configSP.setString("lastForm", "3")
                binding.clUnitContainer.visibility = View.VISIBLE
                binding.rlLayoutChang.visibility = View.GONE
                binding.rlLayoutFang.visibility = View.GONE
                binding.rlLayoutYuan.visibility = View.VISIBLE
                bean.PLOT_FORM = "3"
                if (!TextUtils.isEmpty(bean.PLOT_RADIUS)) {
                    binding.tvCalYuan.setText(bean.PLOT_RADIUS)
                } else {
                    binding.tvCalYuan.setText(configSP.getString("lastRadius", ""))
                }
            }
        }


        // Opens the settings screen for this plot; PLOT_ID is passed under both plotRecordPlotId
        // and id.
        binding.flSettings.setOnClickListener {
            val instance: ConfigParamSharedPre = ConfigParamSharedPre.getInstance()
            val mID = instance.getString("m_id")
            val zqCode = instance.getString("zqCode")
            val intent = Intent(requireActivity(), AccumulateSettingActivity::class.java)
            intent.putExtra("plotRecordPlotId", bean.PLOT_ID)
            intent.putExtra("zqCode", zqCode)
            intent.putExtra("m_id", mID)
            intent.putExtra("fromNewCal", true)
            intent.putExtra("id", bean.PLOT_ID)
            intent.putExtra("fromPlot", true)
            startActivity(intent)
        }
    }

    /**
     * 定位
     */
    private fun locationZQ() {
        // Coordinates are read from GPSLocationManager as strings. A zero in either shows
        // "0.0,0.0", while the toast depends only on whether either string is empty.
        val gpsx = GPSLocationManager.getInstance().gpsx
        val gpsy = GPSLocationManager.getInstance().gpsy
        if (FormatUtil.convertStringToDouble(gpsx) == 0.0 || FormatUtil.convertStringToDouble(gpsy) == 0.0) {
            binding.tvLocation.setText("0.0,0.0")
        } else {
            binding.tvLocation.setText(String.format(Locale.US, "%.6f", FormatUtil.convertStringToDouble(gpsx)) + "," +
                    String.format(Locale.US, "%.6f", FormatUtil.convertStringToDouble(gpsy)))
        }
        if (TextUtils.isEmpty(gpsx) || TextUtils.isEmpty(gpsy)) {
            ToastUtils.showLongToast(context, "获取当前位置信息失败")
        } else {
            ToastUtils.showLongToast(context, "获取当前位置信息成功")
        }
        // The bean gets the parsed values at once, independent of confirm, which later re-reads
        // the shown text.
        bean.GPS_X = FormatUtil.convertStringToDouble(gpsx)
        bean.GPS_Y = FormatUtil.convertStringToDouble(gpsy)
    }

}
