/*
 * Lets the user pick one of five fixed height coefficients for a stump plot record and, after a
 * confirmation prompt, writes the choice back to the database. The record comes from the
 * constructor or is reloaded by PLOT_ID in onCreate. onViewCreated copies its stored coefficient
 * into jianChiType, each option tap overwrites that value, and initView then redraws the single
 * visible selection marker. Confirming compares jianChiType with the record; only on a change does
 * a second prompt appear, whose positive answer updates and saves the record and reports it, with
 * the previous coefficient, to the listener.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord
import com.dradavo.mzsurvey.databinding.DialogTreeHeightFactorBinding
import com.calvira.R
import app.util3.DateFormatter
import dialog.DialogUtils

class StumpTreeHeightFactorDialog() : DialogFragment() {

    constructor(bean: StumpPlotRecord) : this() {
        this.bean = bean
        arguments = Bundle().apply { putString("PLOT_ID", bean.PLOT_ID) }
    }

    /**
     * The caller's record. It cannot go into the arguments, so they keep its PLOT_ID, and a dialog
     * the fragment manager builds again after a rotation or a process restore reads it back by it.
     */
    lateinit var bean: StumpPlotRecord
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads only when the constructor did not set the record, so an instance built with a
        // record keeps the caller's object rather than a fresh database copy. requireArguments
        // throws if no arguments were set.
        if (!::bean.isInitialized) {
            bean = DBManager.getInstance().stumpPlotRecordDao.getStumpPlotRecordByID(requireArguments().getString("PLOT_ID"))
        }
    }

    private lateinit var binding: DialogTreeHeightFactorBinding
    /**
     * This is not kept in arguments or saved state, so after recreation it stays null until
     * setOnClickListener is called again, and every onClickListener?. call does nothing until
     * then.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Holds the currently shown choice as text; onViewCreated replaces the "1" start value from
     * the record before any view reads it. Comparisons are string equality, so a stored "1.0"
     * would not match "1".
     */
    private var jianChiType = "1"
    /**
     * Set and read only inside showConfirmDialog.
     */
    private var isModifyByJianChiType = false

    /**
     * Each option tap changes only jianChiType and the visible marker; nothing is saved until
     * btnSure is confirmed.
     */
    private fun initListener() {
        binding.rlJcModelQuanLin.setOnClickListener {
            jianChiType = "1.25"
            initView()
        }
        binding.rlJcModelBzd.setOnClickListener {
            jianChiType = "1.15"
            initView()
        }
        binding.rlJcModelCorner.setOnClickListener {
            jianChiType = "1"
            initView()
        }
        binding.rlJcFactorFour.setOnClickListener {
            jianChiType = "0.85"
            initView()
        }
        binding.rlJcFactorFive.setOnClickListener {
            jianChiType = "0.75"
            initView()
        }
        // Only this button notifies onCancel; the two close views below dismiss without calling
        // the listener.
        binding.btnCancel.setOnClickListener {
            onClickListener?.onCancel()
            dismiss()
        }
        binding.flClose.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnSure.setOnClickListener {
            showConfirmDialog()
        }

    }

    private fun initView() {
        // Shows the marker whose value equals jianChiType and hides the other four. A value
        // outside the five changes no visibility, leaving the markers as the layout or an earlier
        // call left them.
        when (jianChiType) {
            "1.25" -> {
                binding.btnSelectQuanLi.visibility = View.VISIBLE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectCorner.visibility = View.GONE


                binding.btnFactorFour.visibility = View.GONE
                binding.btnFactorFive.visibility = View.GONE
            }
            "1.15" -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.VISIBLE
                binding.btnSelectCorner.visibility = View.GONE


                binding.btnFactorFour.visibility = View.GONE
                binding.btnFactorFive.visibility = View.GONE
            }
            "1" -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectCorner.visibility = View.VISIBLE


                binding.btnFactorFour.visibility = View.GONE
                binding.btnFactorFive.visibility = View.GONE
            }
            "0.85" -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectCorner.visibility = View.GONE


                binding.btnFactorFour.visibility = View.VISIBLE
                binding.btnFactorFive.visibility = View.GONE
            }
            "0.75" -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectCorner.visibility = View.GONE


                binding.btnFactorFour.visibility = View.GONE
                binding.btnFactorFive.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    private fun initWindowParams() {
        val window = dialog!!.window
        // 设置背景颜色透明
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Sets the dim behind the dialog to 0.7 on the 0 to 1 scale.
        window?.setDimAmount(0.7f)
        // 设置窗口宽度为充满全屏
        // 设置窗口高度为包裹内容
        window?.attributes?.run {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the modified attributes back is what makes the window apply the new
            // gravity and size.
            window.attributes = this
        }
        // Touches outside the sheet no longer dismiss it, so the buttons and the back key are the
        // only ways out.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    private fun showConfirmDialog() {
        // Example: the record holds "1" and the user taps rlJcFactorFour, so jianChiType is "0.85"
        // and the prompt is shown. Tapping btnSure without changing the choice dismisses here with
        // no listener call.
        isModifyByJianChiType = jianChiType != bean.heighT_COEFFICIENT
        if (!isModifyByJianChiType) {
            dismiss()
            return
        }
        // 切换前的树高系数，随确认回调一并返回
        val tempType = bean.heighT_COEFFICIENT
        DialogUtils.showConfirmDialog(
            context,
            "提示",
            "切换树高系数将会导致该地块已录入的检尺数据重新计算，您确认要切换树高系数吗？",
            false,
            object : DialogUtils.DialogClickListener() { override fun onClickListener_try(view: View, dialog: android.app.Dialog) {
            dialog.dismiss()
            // Declining closes only the prompt; this dialog stays open with the new choice still
            // marked, so the user can pick again or cancel.
            if (view.id == R.id.dialog_cancel) {
                return
            }
            // Each branch repeats initView's marker state, then writes the coefficient, a fresh
            // timestamp from DateFormatter and the modified flag into the record, and persists the
            // whole record with update.
            when (jianChiType) {
                "1.25" -> {
                    binding.btnSelectQuanLi.visibility = View.VISIBLE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectCorner.visibility = View.GONE


                    binding.btnFactorFour.visibility = View.GONE
                    binding.btnFactorFive.visibility = View.GONE

                    bean.heighT_COEFFICIENT = "1.25"
                    bean.updatE_TIME = DateFormatter.getNowTimestamp()
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().stumpPlotRecordDao.update(bean)
                }
                "1.15" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.VISIBLE
                    binding.btnSelectCorner.visibility = View.GONE


                    binding.btnFactorFour.visibility = View.GONE
                    binding.btnFactorFive.visibility = View.GONE

                    bean.heighT_COEFFICIENT = "1.15"
                    bean.updatE_TIME = DateFormatter.getNowTimestamp()
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().stumpPlotRecordDao.update(bean)
                }
                "1" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectCorner.visibility = View.VISIBLE


                    binding.btnFactorFour.visibility = View.GONE
                    binding.btnFactorFive.visibility = View.GONE

                    bean.heighT_COEFFICIENT = "1"
                    bean.updatE_TIME = DateFormatter.getNowTimestamp()
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().stumpPlotRecordDao.update(bean)
                }
                "0.85" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectCorner.visibility = View.GONE


                    binding.btnFactorFour.visibility = View.VISIBLE
                    binding.btnFactorFive.visibility = View.GONE

                    bean.heighT_COEFFICIENT = "0.85"
                    bean.updatE_TIME = DateFormatter.getNowTimestamp()
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().stumpPlotRecordDao.update(bean)
                }
                "0.75" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectCorner.visibility = View.GONE


                    binding.btnFactorFour.visibility = View.GONE
                    binding.btnFactorFive.visibility = View.VISIBLE

                    bean.heighT_COEFFICIENT = "0.75"
                    bean.updatE_TIME = DateFormatter.getNowTimestamp()
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().stumpPlotRecordDao.update(bean)
                }
                else -> {

                }
            }
            // Runs after the database update, so the listener sees the saved record. tempType
            // tells it which coefficient was replaced, e.g. "1" in the example above.
            onClickListener?.onConfirm(bean, tempType)
            dismiss()
        } })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, which reads and wires its views.
        binding = DialogTreeHeightFactorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Placed in onStart because the dialog's window is available by then. dialog!! throws if
        // the fragment is not shown as a dialog.
        initWindowParams()
        // Fires onCancel only on the key-down half of a back press, so one press reports once.
        // Returning false lets the dialog's default back handling still run.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                onClickListener?.onCancel()
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView so the first drawn marker matches the stored coefficient.
        this.jianChiType = bean.heighT_COEFFICIENT
        initView()
        initListener()
    }

    /**
     * The owner must call this after each creation to receive onCancel and onConfirm.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onCancel()
        /**
         * type carries the coefficient the record had before the change; the new one is in bean.
         */
        fun onConfirm(bean: StumpPlotRecord, type: String)
    }
}
