/*
 * Lets the user pick the diameter measuring tool for one SubCompartment and, after a confirmation,
 * stores the choice on the record. The record comes in through the fragment arguments, and
 * onViewCreated copies its current tool into jianChiType. The two option rows only change that
 * field and the tick that initView shows. Only btnSure persists anything: showConfirmDialog
 * compares the choice against the stored tool, asks before switching, writes and updates the
 * record, then reports to the optional OnClickListener. The window is pinned to the bottom at full
 * width.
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
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.databinding.DialogDbhToolSelectBinding
import com.calvira.R
import app.util3.DateFormatter
import dialog.DialogUtils

/**
 * @描述：胸径测量工具选择
 */
class DbhMeasureToolSelectDialog() : DialogFragment() {

    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }
    private lateinit var onClickListener: OnClickListener

    /**
     * Callback to the host. Setting it is optional, since every call is guarded by an
     * isInitialized check. onConfirm gets the record after the update and, as type, the tool it
     * had before the switch.
     */
    interface OnClickListener {
        fun onConfirm(bean: SubCompartment, type: String)
        fun onCancel()
    }

    //设置监听
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    private lateinit var binding: DialogDbhToolSelectBinding


    /**
     * Pending choice, not saved until confirmation; the default is replaced in onViewCreated by
     * the record's stored tool.
     */
    private var jianChiType: String = "2"//检尺类型 1 邦齐 2.全林
    /**
     * Set only in showConfirmDialog, and true when the pending choice differs from the stored
     * tool.
     */
    private var isModifyByJianChiType: Boolean = false//选择地块是否由于改变检尺类型产生修改

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDbhToolSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //设置宽高属性
        initWindowParams()
        // On the back key, onCancel is called once, on the key-down event; returning false leaves
        // the key to the dialog's usual handling.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // 处理返回键的点击事件
                if (::onClickListener.isInitialized) {
                    onClickListener.onCancel()
                }
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jianChiType = bean.getDBH_TOOL()
        initView()
        initListener()
    }

    /**
     * 监听
     */
    private fun initListener() {
        // Choosing a row only updates the pending type and refreshes the ticks; the record is
        // untouched.
        binding.rlJcModelQuanLin.setOnClickListener {
            jianChiType = "2"
            initView()
        }


        binding.rlJcModelBzd.setOnClickListener {
            jianChiType = "1"
            initView()
        }


        binding.btnCancel.setOnClickListener(View.OnClickListener { //取消
            if (::onClickListener.isInitialized) {
                onClickListener.onCancel()
            }
            dismiss()
        })
        // These two close views dismiss without calling onCancel, unlike btnCancel and the back
        // key.
        binding.flClose.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnSure.setOnClickListener {
            showConfirmDialog()
        }
    }


    /**
     * Exactly one of the three ticks is visible; any stored value other than "1" or "2" shows the
     * corner tick.
     */
    private fun initView() {
        if (jianChiType == "2") {//全林检尺
            binding.btnSelectQuanLi.visibility = View.VISIBLE
            binding.btnSelectBzd.visibility = View.GONE
            binding.btnSelectCorner.visibility = View.GONE
        } else if (jianChiType == "1") {//邦齐检尺
            binding.btnSelectQuanLi.visibility = View.GONE
            binding.btnSelectBzd.visibility = View.VISIBLE
            binding.btnSelectCorner.visibility = View.GONE
        } else {
            binding.btnSelectQuanLi.visibility = View.GONE
            binding.btnSelectBzd.visibility = View.GONE
            binding.btnSelectCorner.visibility = View.VISIBLE
        }
    }


    /**
     * When the pending type equals the stored one, the dialog just closes and no callback fires.
     * Otherwise a confirmation is shown, and choosing its cancel button keeps the pending choice
     * in this dialog but writes nothing.
     */
    private fun showConfirmDialog() {
        //判断当前选择的胸径工具是否与已有工具不同
        isModifyByJianChiType = jianChiType != bean.getDBH_TOOL()
        //如果不同，则进行提示
        if (!isModifyByJianChiType) {
            dismiss()
            return
        }
        DialogUtils.showConfirm(context, "提示", "切换测径工具将会导致该地块已录入的材积数据重新计算，您确认要切换测径工具吗？", false,
            object : DialogUtils.DialogClickListener() {
                // Captured when the listener object is built, before any write, so it holds the
                // previous tool that onConfirm receives as type.
                private val tempType = bean.getDBH_TOOL()
                override fun onClickListener_try(view: View, dialog: Dialog) {
                    dialog.dismiss()
                    if (view.id == R.id.dialog_cancel) {

                    } else {//完成
                        if (jianChiType == "2") {//全林检尺
                            binding.btnSelectQuanLi.visibility = View.VISIBLE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.GONE
                            // Besides the tool, the record is stamped with the current time and
                            // flagged as modified before the DAO update.
                            bean.setDBH_TOOL("2")
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        } else if (jianChiType == "1") {//邦齐检尺
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.VISIBLE
                            binding.btnSelectCorner.visibility = View.GONE
                            bean.setDBH_TOOL("1")
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        }

                        //更新当前选择的测径工具
                        if (this@DbhMeasureToolSelectDialog::onClickListener.isInitialized) {
                            onClickListener.onConfirm(bean, tempType)
                        }
                        dismiss()
                    }
                }
            })
    }

    private fun initWindowParams() {
        //动态设置属性
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置背景透明

        window?.setDimAmount(0.7f)
        val attributes = window?.attributes
        //设置位于底部
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width =
            WindowManager.LayoutParams.MATCH_PARENT //占满屏幕宽度

        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(attributes)
        dialog!!.setCanceledOnTouchOutside(false) //点击外面区域不会让dialog消失
    }
}
