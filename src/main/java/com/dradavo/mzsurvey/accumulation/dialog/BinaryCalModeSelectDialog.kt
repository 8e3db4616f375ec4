/*
 * Lets the user pick calculation rule "1" or "2" for one SubCompartment and saves the choice. The
 * record arrives through the fragment arguments. onViewCreated seeds jianChiType from its
 * CAL_RULE, the two row clicks change jianChiType and redraw the markers through initView, and the
 * confirm button runs change, which writes the record only when the choice differs from the stored
 * rule. A host registers an OnClickListener to hear onCancel from the cancel button or back key,
 * and onConfirm with the updated record after a save.
 */
package com.dradavo.mzsurvey.accumulation.dialog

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
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.databinding.DialogBinaryCalModeSelectBinding

//二元树积材模型选择

/**
 * 二元树计算模式选择
 *  @param bean  保存的小班对象
 */
class BinaryCalModeSelectDialog() : DialogFragment() {

    /**
     * Only puts the record into the arguments; the no-argument constructor is still needed so the
     * fragment can be rebuilt, and then bean is read back from the same key.
     */
    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }

    private lateinit var binding: DialogBinaryCalModeSelectBinding

    /**
     * 默认检尺选择全林
     */
    private var jianChiType = "3"

    /**
     * Set by change to whether the chosen rule differs from bean.CAL_RULE, and gates both the
     * database write and onConfirm.
     */
    private var isModifyByJianChiType = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBinaryCalModeSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
        // The listener returns false, so the dialog's own back handling still runs after onCancel
        // is reported.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                onClickListener?.onCancel()
            }
            false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or missing rule is shown as "1", so the initial value of jianChiType is always
        // replaced before anything reads it.
        jianChiType = if (TextUtils.isEmpty(bean.CAL_RULE)) "1" else bean.CAL_RULE
        initView()
        initListener()
    }

    private fun initListener() {
        binding.run {
            // Row clicks only change the pending choice and redraw it; nothing is saved until
            // btnSure runs change.
            rlJcModelQuanLin.setOnClickListener {
                jianChiType = "1"
                initView()
            }
            rlJcModelBzd.setOnClickListener {
                jianChiType = "2"
                initView()
            }
            btnCancel.setOnClickListener {
                onClickListener?.onCancel()
                dismiss()
            }
            // These two close buttons dismiss without calling onCancel, unlike btnCancel and the
            // back key.
            flClose.setOnClickListener { dismiss() }
            ivClose.setOnClickListener { dismiss() }
            btnSure.setOnClickListener {
                change()
            }
        }
    }

    /**
     * 界面回显
     */
    private fun initView() {
        binding.run {
            vDivider1.visibility = View.VISIBLE
            rlJcModelQuanLin.visibility = View.VISIBLE
            vDividerTwo.visibility = View.VISIBLE
            rlJcModelBzd.visibility = View.VISIBLE
            // Both rows stay visible and only the selection marker moves; any value other than "2"
            // marks the first row, matching how change saves such values as "1".
            when (jianChiType) {
                "1" -> {
                    btnSelectQuanLi.visibility = View.VISIBLE
                    btnSelectBzd.visibility = View.GONE
                }
                "2" -> {
                    btnSelectQuanLi.visibility = View.GONE
                    btnSelectBzd.visibility = View.VISIBLE
                }
                else -> {
                    btnSelectQuanLi.visibility = View.VISIBLE
                    btnSelectBzd.visibility = View.GONE
                }
            }

        }
    }

    /**
     * 二元树计算模式的修改
     */
    private fun change() {
        // For example, a stored empty CAL_RULE shows as "1", and confirming then compares "1" with
        // "" and saves "1"; confirming an unchanged "2" just closes.
        isModifyByJianChiType = jianChiType != bean.CAL_RULE
        if (!isModifyByJianChiType) {
            dismiss()
            return
        }
        when (jianChiType) {
            "1" -> {
                binding.btnSelectQuanLi.visibility = View.VISIBLE
                binding.btnSelectBzd.visibility = View.GONE
                // The record object itself is modified before update, so the instance later passed
                // to onConfirm already carries the new rule, time and modified flag.
                bean.run {
                    CAL_RULE = "1"
                    UPDATE_TIME = DateUtils.getDateTimeNow()
                    IS_MODIFIED = "1"
                    DBManager.getInstance().subCompartmentDao.update(bean)
                }
            }
            "2" -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.VISIBLE
                bean.run {
                    CAL_RULE = "2"
                    UPDATE_TIME = DateUtils.getDateTimeNow()
                    IS_MODIFIED = "1"
                    DBManager.getInstance().subCompartmentDao.update(bean)
                }
            }
            else -> {
                binding.btnSelectQuanLi.visibility = View.VISIBLE
                binding.btnSelectBzd.visibility = View.GONE
                bean.run {
                    CAL_RULE = "1"
                    UPDATE_TIME = DateUtils.getDateTimeNow()
                    IS_MODIFIED = "1"
                    DBManager.getInstance().subCompartmentDao.update(bean)
                }
            }
        }

        // onConfirm receives the same object that was just written through the DAO.
        onClickListener?.run {
            if (isModifyByJianChiType) {
                onConfirm(bean)
            }
        }
        dismiss()
    }

    private fun initWindowParams() {
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.7f)
            // Bottom gravity with full width and wrapped height makes the dialog sit as a sheet
            // along the bottom edge.
            attributes?.run {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setAttributes(attributes)
        }
        // Taps outside are ignored, so the dialog only closes through its buttons or the back key.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    interface OnClickListener {
        fun onCancel()
        fun onConfirm(bean: SubCompartment)
    }

    /**
     * Held only in this field and not in the arguments, so a dialog rebuilt by the fragment
     * manager has no listener until setOnClickListener is called again.
     */
    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

}
