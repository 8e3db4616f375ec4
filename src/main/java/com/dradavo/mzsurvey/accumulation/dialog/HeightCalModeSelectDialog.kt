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
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.databinding.DialogHeightCalModeSelectBinding
import com.calvira.R
import dialog.DialogUtils

/**
 * Lets the user pick a tree-height measurement type for one sub-compartment and, on Sure, saves a
 * changed choice, clears the tree-height data, and recalculates the sub-compartment. The
 * no-argument constructor is what the fragment manager uses to rebuild the dialog.
 */
class HeightCalModeSelectDialog() : DialogFragment() {

    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }

    private lateinit var onClickListener: OnClickListener
    private lateinit var binding: DialogHeightCalModeSelectBinding
    /**
     * Pending choice, held apart from the bean's stored value until Sure. The codes are "1", "2"
     * and "3". The "3" here is overwritten by onViewCreated with the bean's own value before
     * initView runs.
     */
    private var jianChiType: String = "3"
    /**
     * Set only inside change(). It is true only when the pending choice differs from the type
     * stored on the bean.
     */
    private var isModifyByJianChiType: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mode = bean.getHEIGHT_TPYE()
        jianChiType = mode
        initView()
        initListener()
    }

    private fun initView() {
        // Sub-compartments with zqcode "22", except the one listed ID, show only the DBH row and
        // its marker. The three selectable rows are hidden, so their click handlers cannot fire.
        // showConfirmDialog repeats this same test.
        val isZyxhqsxb =
            bean.zqcode == "22" && bean.getSUBCOMPARTMENT_ID() != "85681317F0F1923D7FD03353655D5CC5"
        if (isZyxhqsxb) {
            binding.vDivider1.visibility = View.GONE
            binding.rlJcModelQuanLin.visibility = View.GONE
            binding.vDividerTwo.visibility = View.GONE
            binding.rlJcModelBzd.visibility = View.GONE
            binding.vDividerFour.visibility = View.GONE
            binding.rlJcModelLine.visibility = View.GONE
            binding.vDividerFive.visibility = View.GONE
            binding.rlJcModelDbh.visibility = View.VISIBLE
            binding.btnSelectDbh.visibility = View.VISIBLE
        } else {
            binding.vDivider1.visibility = View.VISIBLE
            binding.rlJcModelQuanLin.visibility = View.VISIBLE
            binding.vDividerTwo.visibility = View.VISIBLE
            binding.rlJcModelBzd.visibility = View.VISIBLE
            binding.vDividerFour.visibility = View.VISIBLE
            binding.rlJcModelLine.visibility = View.VISIBLE
            binding.vDividerFive.visibility = View.GONE
            binding.rlJcModelDbh.visibility = View.GONE
            // One marker per row shows the pending choice. "2" marks the line row, "1" the Bzd
            // row, and "3" or any other value the QuanLin row.
            when (jianChiType) {
                "2" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectLine.visibility = View.VISIBLE
                }

                "1" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.VISIBLE
                    binding.btnSelectLine.visibility = View.GONE
                }

                else -> {
                    binding.btnSelectQuanLi.visibility = View.VISIBLE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectLine.visibility = View.GONE
                }
            }
        }
    }

    private fun initListener() {
        // Row taps only change the pending type and redraw the markers. Nothing reaches the
        // database until Sure.
        binding.rlJcModelQuanLin.setOnClickListener {
            jianChiType = "3"
            initView()
        }
        binding.rlJcModelBzd.setOnClickListener {
            jianChiType = "1"
            initView()
        }
        binding.rlJcModelLine.setOnClickListener {
            jianChiType = "2"
            initView()
        }

        // Cancel notifies the listener before closing. The two close views below dismiss without
        // calling onCancel.
        binding.btnCancel.setOnClickListener {
            if (::onClickListener.isInitialized) {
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

    private fun showConfirmDialog() {
        // For the same sub-compartments that initView limits to the DBH row, Sure just closes.
        // Nothing is saved and onConfirm is not called.
        if (bean.zqcode == "22" &&
            bean.getSUBCOMPARTMENT_ID() != "85681317F0F1923D7FD03353655D5CC5"
        ) {
            dismiss()
            return
        }

        // Asks for confirmation whenever tree-height records exist for this sub-compartment,
        // because change() will mark them deleted. The prompt depends only on the records
        // existing, not on whether the type differs.
        val tree = DBManager.getInstance().subCompartmentPlotTreeHighDao
            .getTreeHighsBySubID(bean.getSUBCOMPARTMENT_ID())
        if (tree.isNotEmpty()) {
            DialogUtils.showConfirmDialog(
                context,
                "删除提示",
                "切换树高测量方式将会导致该地块已录入的树高测量数据被删除，您确认要切换吗？",
                false,
                object : DialogUtils.OnDialogClickListener() {
                    @Throws(Exception::class)
                    override fun onClickListener_try(view: View, dialog: Dialog) {
                        dialog.dismiss()
                        // The prompt is closed first. Only the cancel button stops here; any other
                        // button goes on to change().
                        if (view.id == R.id.dialog_cancel) {
                            return
                        }
                        change()
                    }
                }
            )
        } else {
            change()
        }
    }

    // 树高测量方式修改，对树高、总高、单级材积、总材积进行清空
    private fun change() {
        // Example: the bean stores "3" and the user tapped the Bzd row, so "1" != "3" gives true.
        // If no row was tapped the values match, nothing is written, and the dialog closes without
        // onConfirm.
        isModifyByJianChiType = jianChiType != bean.getHEIGHT_TPYE()
        if (isModifyByJianChiType) {
            when (jianChiType) {
                "3" -> {
                    binding.btnSelectQuanLi.visibility = View.VISIBLE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectLine.visibility = View.GONE
                    bean.setHEIGHT_TPYE("3")
                    bean.setUPDATE_TIME(DateUtils.getDateTimeNow())
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(bean)
                }
                "2" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectLine.visibility = View.VISIBLE
                    bean.setHEIGHT_TPYE("2")
                    bean.setUPDATE_TIME(DateUtils.getDateTimeNow())
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(bean)
                }
                else -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.VISIBLE
                    binding.btnSelectLine.visibility = View.GONE
                    bean.setHEIGHT_TPYE("1")
                    bean.setUPDATE_TIME(DateUtils.getDateTimeNow())
                    bean.setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(bean)
                }
            }
            // 已录入的树高测量记录标记为删除
            val subCompartmentPlotTreeHighList =
                DBManager.getInstance().subCompartmentPlotTreeHighDao
                    .getTreeHighsBySubID(bean.getSUBCOMPARTMENT_ID())
            // Records are soft-deleted: each is flagged deleted and modified with a fresh time,
            // then written back in one updateAll rather than removed.
            for (high in subCompartmentPlotTreeHighList) {
                high.setUPDATE_TIME(DateUtils.getDateTimeNow())
                high.setIS_DELETED("1")
                high.setIS_MODIFIED("1")
            }
            DBManager.getInstance().subCompartmentPlotTreeHighDao
                .updateAll(subCompartmentPlotTreeHighList)
            // For every plot under this sub-compartment, each plot tree has its DBH height reset
            // to 0.0 and its height and both volume fields blanked. Each plot's trees are saved
            // before moving to the next plot.
            val subCompartmentPlotList = DBManager.getInstance().subCompartmentPlotDao
                .getPlotTrees(bean.getSUBCOMPARTMENT_ID())
            for (subCompartmentPlot in subCompartmentPlotList) {
                val subCompartmentPlotTreeList = DBManager.getInstance().subCompartmentPlotTreeDao
                    .getPlotTreesByPlotID(subCompartmentPlot.getPLOT_ID())
                for (plotTree in subCompartmentPlotTreeList) {
                    plotTree.setDBH_HEIGHT(0.0)
                    plotTree.setHEIGHT("")
                    plotTree.setVOL_UNARY_SINGLE("")
                    plotTree.setVOL_UNARY("")
                }
                DBManager.getInstance().subCompartmentPlotTreeDao
                    .updateAll(subCompartmentPlotTreeList)
            }
            // Recalculates after the clearing so the totals no longer include the removed values.
            // A SUVEY_TPYE of "3" uses the corner-record calculation; any other type uses the
            // plot-record one.
            if (bean.getSUVEY_TPYE() == "3") {
                AreaUtils.calSubCompartmentByCornerRecord(bean)
            } else {
                AreaUtils.calPlotRecordFinal(bean)
            }
        }
        // The listener comes from the setter and is not kept in the arguments, so after the dialog
        // is rebuilt it is uninitialized and both callbacks are skipped.
        if (::onClickListener.isInitialized && isModifyByJianChiType) {
            onClickListener.onConfirm(bean)
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent. The binding must exist
        // before onViewCreated calls initView.
        binding = DialogHeightCalModeSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
        // The listener returns false, so the back key still reaches the dialog's default handling.
        // onCancel fires once per press, on the down event only.
        dialog?.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (::onClickListener.isInitialized) {
                    onClickListener.onCancel()
                }
                return@setOnKeyListener false
            }
            false
        }
    }

    /**
     * 初始化window参数
     */
    private fun initWindowParams() {
        // Runs in onStart, when the dialog window exists. It anchors the window to the bottom at
        // full width and content height, clears the window background, dims behind it to 0.7, and
        // turns off closing on an outside touch.
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.7f)
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        dialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Optional. Call it after constructing the dialog so that cancel, back and confirm are
     * reported.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onCancel()

        /**
         * Receives the same bean, already holding the new HEIGHT_TPYE, update time and modified
         * flag that were written to the database.
         */
        fun onConfirm(bean: SubCompartment)
    }
}
