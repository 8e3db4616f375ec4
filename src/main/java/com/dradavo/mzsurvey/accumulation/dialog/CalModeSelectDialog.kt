/*
 * Lets the user pick one of three tally modes for a sub-compartment (whole-stand tally "1",
 * standard plot "2", angle gauge "3") and, once a changed choice is confirmed, saves it and clears
 * the old mode's tally data. The bean and the showCorner flag travel in the fragment arguments.
 * The pending choice lives in jianChiType: it starts from the bean's stored type in onViewCreated,
 * changes on each row tap, and initView redraws the tick marks. The Sure button goes through
 * showConfirmDialog, whose confirm callback saves the bean, calls deleteAll, informs the optional
 * listener and makes AccumulateActivity swap fragments.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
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
import com.dradavo.mzsurvey.accumulation.AccumulateActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.databinding.DialogCalModeSelectBinding
import com.calvira.R
import app.util3.DateFormatter
import dialog.DialogUtils

/**
 * The empty constructor is the one the fragment manager calls on re-creation, so any state that
 * must survive is kept in the arguments rather than in constructor fields.
 */
class CalModeSelectDialog() : DialogFragment() {

    /**
     * Use this constructor, because showCorner's setter calls requireArguments(), which throws on
     * a dialog built with the empty constructor and no arguments.
     */
    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }
    private lateinit var binding: DialogCalModeSelectBinding
    /**
     * This listener is optional, and every use checks isInitialized. It is not kept in the
     * arguments, so a re-created dialog has no listener until setOnClickListener is called again.
     */
    private lateinit var onClickListener: OnClickListener

    //是否显示角规检尺选项 (kept in the arguments with bean)
    var showCorner: Boolean
        get() = requireArguments().getBoolean("showCorner")
        set(value) = requireArguments().putBoolean("showCorner", value)

    //当前选择的检尺类型
    private var jianChiType = "1" //1 全林检尺 2 标准地 3角规

    //检尺类型是否被修改
    private var isModifyByJianChiType = false

    /**
     * Child rows are deleted before their parents, because the parent ids are needed to find the
     * tree rows. The branch follows the bean's current SUVEY_TPYE, which is why the confirm
     * callback puts the old type back on the bean before calling this. A null list from either DAO
     * getter makes the !! throw before anything is deleted.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun deleteAll() {
        if (bean.getSUVEY_TPYE() == "3") {
            val subCompartmentCorners = DBManager.getInstance().subCompartmentCornerDao
                .getCornersBySubId(
                    bean.getSUBCOMPARTMENT_ID()
                )!!
            // Each corner's tree rows are removed through deleteBySubId, called with that corner's
            // CORNER_ID.
            for (corner in subCompartmentCorners) {
                DBManager.getInstance().subCompartmentCornerTreeDao.deleteBySubId(corner.getCORNER_ID())
            }
            //删除该地块的角规点
            DBManager.getInstance().subCompartmentCornerDao.deleteBySubId(bean.getSUBCOMPARTMENT_ID())
        } else {
            //全林检尺和标准地
            val subCompartmentPlots =
                DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(bean.getSUBCOMPARTMENT_ID())!!
            // Any type other than "3" counts as plot-based, so "1", "2" and unexpected values all
            // take this branch.
            for (plot in subCompartmentPlots) {
                DBManager.getInstance().subCompartmentPlotTreeDao.deleteBySubId(plot.getPLOT_ID())
            }
            DBManager.getInstance().subCompartmentPlotDao.deleteBySubId(bean.getSUBCOMPARTMENT_ID())
        }
    }

    /**
     * Row taps only change the pending choice and redraw; nothing is saved until Sure is
     * confirmed.
     */
    private fun initListener() {
        binding.rlJcModelQuanLin.setOnClickListener {
            jianChiType = "1"
            initView()
        }

        binding.rlJcModelBzd.setOnClickListener {
            jianChiType = "2"
            initView()
        }

        binding.rlJcModelCorner.setOnClickListener {
            jianChiType = "3"
            initView()
        }

        // Only Cancel and the back key report onCancel; the two close views dismiss without
        // telling the listener.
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

        binding.btnSure.setOnClickListener {
            showConfirmDialog()
        }
    }

    /**
     * The corner row is only ever made visible here, never hidden, so without showCorner it keeps
     * the layout's own visibility. Any type other than "1" or "2" falls to the last branch and
     * ticks the corner row.
     */
    private fun initView() {
        if (showCorner) {
            binding.vDividerFour.visibility = View.VISIBLE
            binding.rlJcModelCorner.visibility = View.VISIBLE
        }
        if (jianChiType == "1") {
            binding.btnSelectQuanLi.visibility = View.VISIBLE
            binding.btnSelectBzd.visibility = View.GONE
            binding.btnSelectCorner.visibility = View.GONE
        } else if (jianChiType == "2") {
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
     * Called from onStart, when the dialog's window exists. The transparent background lets the
     * layout's own shape show, and the sheet is pinned to the bottom at full width, wrapping its
     * content's height, over a 0.7 dim.
     */
    private fun initWindowParams() {
        dialog!!.let {
            val dialogWindow = it.window

            dialogWindow?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                it.setDimAmount(0.7f)
                val layoutParams: WindowManager.LayoutParams? = it.attributes
                layoutParams?.gravity = Gravity.BOTTOM
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

                it.attributes = layoutParams
            }

            // Taps outside the sheet are ignored, so it closes only through its buttons or the
            // back key.
            it.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Example: the stored type is "2" and the user taps the corner row, so jianChiType is "3";
     * since "3" differs from "2", the warning appears. Had the user tapped back to "2", the dialog
     * would just close with nothing written.
     */
    private fun showConfirmDialog() {
        isModifyByJianChiType = jianChiType != bean.getSUVEY_TPYE()
        //判断检尺类型是否被修改
        if (!isModifyByJianChiType) {
            dismiss()
            return
        }
        DialogUtils.showConfirmDialog(
            context, "删除提示", "切换检尺模式将会导致该地块已录入的检尺数据被删除，您确认要切换检尺方式吗？",
            false, object : DialogUtils.DialogClickListener() {
                //临时存放原始检尺类型
                private val tempType = bean.getSUVEY_TPYE()

                // The warning is dismissed whichever button was pressed; only the cancel id
                // returns early, and any other view counts as confirm.
                override fun onClickListener_try(view: View, dialog: android.app.Dialog) {
                    dialog.dismiss()
                    if (view.id == R.id.dialog_cancel) {
                        return
                    } else {
                        // Each branch sets the type, a fresh update time and IS_MODIFIED "1", then
                        // saves the bean before any tally data is deleted.
                        if (jianChiType == "1") {
                            binding.btnSelectQuanLi.visibility = View.VISIBLE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.GONE

                            bean.setSUVEY_TPYE("1") //全林检尺
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        } else if (jianChiType == "2") {
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.VISIBLE
                            binding.btnSelectCorner.visibility = View.GONE

                            bean.setSUVEY_TPYE("2") //标准地检尺
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        } else {
                            binding.btnSelectQuanLi.visibility = View.GONE
                            binding.btnSelectBzd.visibility = View.GONE
                            binding.btnSelectCorner.visibility = View.VISIBLE

                            bean.setSUVEY_TPYE("3") //角规检尺
                            bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            bean.setIS_MODIFIED("1")
                            DBManager.getInstance().subCompartmentDao.update(bean)
                        }

                        if (this@CalModeSelectDialog::onClickListener.isInitialized) {
                            // tempType was captured when this callback object was built, before
                            // the type was overwritten, so restoring it makes deleteAll clear the
                            // old mode's rows. Continuing the example, "2" is restored, the plots
                            // and their trees are deleted, then "3" is put back.
                            if (isModifyByJianChiType) {
                                //检尺类型被修改时删除该地块的检尺数据
                                bean.setSUVEY_TPYE(tempType)
                                deleteAll()
                                bean.setSUVEY_TPYE(jianChiType)
                            }
                            // The listener receives the bean already holding the new type, plus
                            // the type it had before.
                            onClickListener.onConfirm(bean, tempType)
                        }

                        (this@CalModeSelectDialog.requireActivity() as AccumulateActivity)
                            .changeFragments(bean.getSUVEY_TPYE() == "3")
                        // Just before this, the host is cast to AccumulateActivity, so it must be
                        // that activity; it is told to show the angle-gauge fragments only when
                        // the new type is "3".
                        this@CalModeSelectDialog.dismiss()
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent; the window settings from initWindowParams
        // decide its size and position.
        binding = DialogCalModeSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
        // Checking ACTION_DOWN means onCancel fires once per press, not again on release.
        // Returning false leaves the key to default handling, which still cancels the dialog.
        dialog?.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && this::onClickListener.isInitialized) {
                onClickListener.onCancel()
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting from the stored type ticks the current mode on open, and it is the baseline
        // that showConfirmDialog compares against.
        jianChiType = bean.getSUVEY_TPYE()
        initView()
        initListener()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * onConfirm receives the updated bean and the type it had before the switch.
     */
    interface OnClickListener {
        fun onCancel()
        fun onConfirm(bean: SubCompartment, type: String)
    }
}
