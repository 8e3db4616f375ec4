/*
 * Bottom dialog for choosing how a subcompartment's timber volume is measured, stored on the bean
 * as OUTTURN_METHOD, and for saving a changed choice to the database. The bean travels in the
 * fragment arguments, and onViewCreated seeds the on-screen selection from it. Row taps change
 * only the local selection and redraw it; the bean is changed only after the user accepts a second
 * confirmation prompt. The caller registers an OnClickListener through setOnClickListener, and
 * every call on it is guarded, so the dialog also works without one.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.util3.DateFormatter
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.databinding.DialogTimberMethodSelectBinding
import com.calvira.R
import dialog.DialogUtils

class TimberMethodSelectDialog() : DialogFragment() {

    /**
     * Callers use this constructor; the framework uses the no-argument one when it recreates the
     * fragment, and the bean is then read back from the arguments.
     */
    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }

    private lateinit var binding: DialogTimberMethodSelectBinding
    private lateinit var onClickListener: OnClickListener
    /**
     * Starts as "0", but onViewCreated overwrites it with the bean's stored method before the
     * first redraw.
     */
    private var jianChiType = "0" //小班的造材方式 0 全林检尺；1 标准地复测； 3 4点角规
    /**
     * Set only in showConfirmDialog: true when the on-screen selection differs from the stored
     * method.
     */
    private var isModifyByJianChiType = false

    /**
     * Taps on the three rows change only jianChiType and redraw; nothing is saved until the sure
     * button leads to confirmation.
     */
    private fun initListener() {
        binding.rlJcModelQuanLin.setOnClickListener {
            jianChiType = "0"
            initView()
        }

        binding.rlJcModelBzd.setOnClickListener {
            jianChiType = "1"
            initView()
        }

        binding.rlJcModelCorner.setOnClickListener {
            jianChiType = "3"
            initView()
        }

        // Only this button reports onCancel; the two close views dismiss silently.
        binding.btnCancel.setOnClickListener {
            if (::onClickListener.isInitialized) onClickListener.onCancel()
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
        //区划代码为22时隐藏全林检尺，指定小班除外
        if (bean.getZQCODE() == "22" && bean.getM_ID() != "85681317F0F1923D7FD03353655D5CC5") {
            binding.rlJcModelQuanLin.setVisibility(View.GONE)
        }
        // Any value other than "0" and "1", including "3", shows the third marker.
        when (jianChiType) {
            "0" -> {
                binding.btnSelectQuanLi.visibility = View.VISIBLE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectCorner.visibility = View.GONE
            }

            "1" -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.VISIBLE
                binding.btnSelectCorner.visibility = View.GONE
            }

            else -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectCorner.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTimberMethodSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
        // Fires onCancel only on ACTION_DOWN, so one back press reports once; returning false lets
        // the dialog's own back handling still run.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (::onClickListener.isInitialized) onClickListener.onCancel()
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val jianCiByUpdataType = bean.getOUTTURN_METHOD()
        jianChiType = jianCiByUpdataType
        initView()
        initListener()
    }

    private fun initWindowParams() {
        // Runs from onStart, so these settings are applied again on every start.
        val window: Window? = dialog!!.window
        // A transparent background lets the layout's own shape show, over a 0.7 dim of the screen
        // behind.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setDimAmount(0.7f)
        val windowParams = window?.attributes
        windowParams?.gravity = Gravity.BOTTOM
        windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = windowParams
        dialog!!.setCanceledOnTouchOutside(false)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onConfirm(bean: SubCompartment, type: String)
        fun onCancel()
    }

    private fun showConfirmDialog() {
        // Example: stored "1" and selected "0" gives true and shows the prompt; selected "1" just
        // dismisses, and the listener is not called.
        isModifyByJianChiType = jianChiType != bean.getOUTTURN_METHOD()
        if (!isModifyByJianChiType) {
            dismiss()
            return
        }

        DialogUtils.showConfirmDialog(
            context,
            "提示",
            "切换造材方式将会导致该地块材积统计结果重新计算，您确认要切换造材方式吗？",
            false,
            object : DialogUtils.DialogClickListener() {

                // Read when this listener object is built, before the update below, so onConfirm
                // receives the method stored before the switch.
                private val tempType = bean.getOUTTURN_METHOD()

                @Throws(Exception::class)
                override fun onClickListener_try(v: View, dlg: Dialog) {
                    // The prompt closes for either button; on cancel, the bean, the database and
                    // the selection dialog are left as they are.
                    dlg.dismiss()
                    if (v.id == R.id.dialog_cancel) return
                    when (jianChiType) {
                        "0" -> {
                            binding.btnSelectQuanLi.visibility = View.VISIBLE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.GONE
                            // The method, update time and modified flag are set together, and then
                            // the whole bean is written through the DAO.
                            bean.setOUTTURN_METHOD("0")
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        }

                        "1" -> {
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.VISIBLE
                            binding.btnSelectCorner.visibility = View.GONE
                            bean.setOUTTURN_METHOD("1")
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        }
                    }
                    if (this@TimberMethodSelectDialog::onClickListener.isInitialized) {
                        onClickListener.onConfirm(bean, tempType)
                    }
                    // Closes the selection dialog itself once the listener has been told.
                    dismiss()
                }
            })
    }
}
