/*
 * Lets the user pick one of five tree height coefficients for a sub-compartment record and, after
 * a second confirmation, saves the choice to that record and the database. The record is carried
 * in the fragment arguments. Row taps change the selection in jianChiType, and initView shows it
 * as the single visible marker. The sure button compares the selection with the stored
 * coefficient; only a differing value that the user confirms in a message dialog is saved, then
 * reported through onConfirm along with the value it replaced.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util3.DateFormatter
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.databinding.DialogTreeHeightFactorBinding
import com.calvira.R
import dialog.DialogUtils

/**
 * The fragment manager rebuilds the dialog through this no-argument constructor, so any state that
 * must survive has to be kept in the arguments.
 */
class TreeHeightFactorDialog() : DialogFragment() {

    /**
     * Stores the record under the "bean" key, which the lazy bean property reads back.
     */
    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }

    /**
     * Set only through setOnClickListener and not kept in the arguments, so every use first checks
     * isInitialized. A rebuilt dialog has no listener until the host sets one again.
     */
    private lateinit var onClickListener: OnClickListener
    /**
     * Held as the same string form the record stores. The "1" default is replaced in onViewCreated
     * by the record's own value.
     */
    private var jianChiType = "1"
    //标记是否是手动切换了树高系数
    private var isModifyByJianChiType = false

    /**
     * Assigned in onCreateView; touching it before then throws.
     */
    private lateinit var binding: DialogTreeHeightFactorBinding

    /**
     * onCancel fires for the cancel button and the back key. onConfirm fires only after a changed
     * coefficient has been saved.
     */
    interface OnClickListener {
        fun onCancel()
        /**
         * bean already carries the new coefficient, and type is the one it held before. For
         * example, switching from 1 to 0.85 passes a bean holding "0.85" and type "1".
         */
        fun onConfirm(bean: SubCompartment,type: String)
    }

    /**
     * Each coefficient row only changes the in-memory selection and redraws the markers. Nothing
     * is written until the change is confirmed.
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
        // Cancel notifies the host, while the two close views below dismiss without any callback.
        binding.btnCancel.setOnClickListener {
            if (this::onClickListener.isInitialized) {
                onClickListener.onCancel()
            }
            dismiss()
        }
        binding.flClose.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        //确定
        binding.btnSure.setOnClickListener {
            // Whether to save, ask or simply close is decided in showConfirmDialog.
            showConfirmDialog()
        }
    }

    /**
     * Shows the marker of the selected row and hides the other four. A value outside the five
     * strings, such as a stored "1.0", matches no branch and leaves every marker as laid out.
     */
    private fun initView() {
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
        }
    }

    /**
     * Runs from onStart, when the dialog window exists. It turns the dialog into a transparent,
     * dimmed sheet pinned to the bottom, full width and as tall as its content.
     */
    private fun initWindowParams() {
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.7f)
        val windowManager = window?.attributes
        windowManager?.gravity = Gravity.BOTTOM
        windowManager?.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowManager?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = windowManager
        // Outside taps don't close the sheet, so it is left only through the buttons, the close
        // views or the back key.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * The comparison is an exact string match. Selecting "1.15" when "1.15" is already stored
     * dismisses without saving or calling onConfirm.
     */
    private fun showConfirmDialog(){
        //如果两次选择的树高系数一样，直接关闭弹窗
        isModifyByJianChiType = jianChiType != bean.getHEIGHT_COEFFICIENT()
        if (!isModifyByJianChiType){
            dismiss()
            return
        }
        // Warns that switching the coefficient makes the plot's entered volume data be
        // recalculated, and asks the user to confirm.
        DialogUtils.showMessageDialog(context, "提示",
            "切换树高系数将会导致该地块已录入的材积数据重新计算，您确认要切换树高系数吗？", false,
            object : DialogUtils.DialogClickListener() {
                // Captured when the listener object is created, before any setter runs, so it
                // still holds the old coefficient that onConfirm reports after the record is
                // overwritten.
                private val tempType = bean.getHEIGHT_COEFFICIENT()

                // Runs for both buttons, and the message dialog is closed first in either case.
                override fun onClickListener_try(view: View, dialog: Dialog) {
                    dialog.dismiss()
                    // Declining keeps this sheet open with the new row still marked but the record
                    // unchanged, so pressing sure again asks again.
                    if (view.id == R.id.dialog_cancel) {
                        return
                    }
                    //判断当前选中的树高系数
                    when (jianChiType) {
                        "1.25" -> {
                            binding.btnSelectQuanLi.visibility = View.VISIBLE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.GONE
                            binding.btnFactorFour.visibility = View.GONE
                            binding.btnFactorFive.visibility = View.GONE
                            // Each branch stores the selected string, stamps the update time and
                            // sets the modified flag to "1" before the DAO update, so the saved
                            // row gets all three changes at once.
                            bean!!.setHEIGHT_COEFFICIENT("1.25")//全林 取值1.25
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().getSubCompartmentDao().update(bean)
                        }

                        "1.15" -> {
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.VISIBLE
                            binding.btnSelectCorner.visibility = View.GONE
                            binding.btnFactorFour.visibility = View.GONE
                            binding.btnFactorFive.visibility = View.GONE
                            bean!!.setHEIGHT_COEFFICIENT("1.15")//标准地 取值1.15
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().getSubCompartmentDao().update(bean)
                        }

                        "1" -> {
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.VISIBLE
                            binding.btnFactorFour.visibility = View.GONE
                            binding.btnFactorFive.visibility = View.GONE
                            bean!!.setHEIGHT_COEFFICIENT("1")//角规 取值1
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().getSubCompartmentDao().update(bean)
                        }

                        "0.85" -> {
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.GONE
                            binding.btnFactorFour.visibility = View.VISIBLE
                            binding.btnFactorFive.visibility = View.GONE
                            bean!!.setHEIGHT_COEFFICIENT("0.85")//0.85 取值0.85
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().getSubCompartmentDao().update(bean)
                        }

                        "0.75" -> {
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.GONE
                            binding.btnFactorFour.visibility = View.GONE
                            binding.btnFactorFive.visibility = View.VISIBLE
                            bean!!.setHEIGHT_COEFFICIENT("0.75")//0.75 取值0.75
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().getSubCompartmentDao().update(bean)
                        }
                    }
                    // Runs only after the DAO update, so the host receives a record that has
                    // already been saved.
                    if (this@TreeHeightFactorDialog::onClickListener.isInitialized) {
                        onClickListener.onConfirm(bean,tempType)
                    }
                    dismiss()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own inflater with no parent; the window size and position come from
        // initWindowParams.
        binding = DialogTreeHeightFactorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
        // Reports a back press to the host as a cancel, acting on the key-down event.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_DOWN
            ) {
                if (this::onClickListener.isInitialized) {
                    onClickListener.onCancel()
                }
            }
            // Returning false leaves the key unconsumed, so the dialog's normal back handling
            // still runs.
            false
        }
    }

    /**
     * The record's coefficient is read before initView so the first marker shown matches what is
     * stored. Listeners are attached only after binding exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jianChiType = bean!!.getHEIGHT_COEFFICIENT()
        initView()
        initListener()
    }

    /**
     * Can be called before or after the dialog is shown, since each callback checks for the
     * listener at the moment it fires.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }
}
