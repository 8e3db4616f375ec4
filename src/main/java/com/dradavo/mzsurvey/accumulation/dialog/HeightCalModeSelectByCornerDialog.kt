/*
 * Lets the user pick how tree heights are worked out for one sub-compartment surveyed by corners,
 * shown as a bottom sheet over the host screen. The current mode is held in jianChiType, a code
 * among "4", "5", "6" and "7", and tapping a row only changes that code and redraws the single
 * visible check mark. On confirm, an unchanged mode just closes the dialog. A changed mode is
 * saved to the sub-compartment, after a warning if height records exist. Saving also marks those
 * height records deleted, clears the height and volume fields of every corner tree, and reruns the
 * area calculation before the host's listener is told.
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
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.setTreeHeightShowByCorner
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.databinding.DialogHeightCalModeSelectBinding
import dialog.DialogUtils

class HeightCalModeSelectByCornerDialog() : DialogFragment() {

    /**
     * Fragments are rebuilt through the empty primary constructor, so this is the only way to
     * supply the record; a dialog made without it fails on the first read of bean, because
     * requireArguments throws when no arguments are set.
     */
    constructor(bean: SubCompartment) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * Kept in the arguments, so the fragment manager can build the dialog again after a rotation
     * or a process restore. Until the arguments are written out it is the caller's own object.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as SubCompartment }

    private lateinit var binding: DialogHeightCalModeSelectBinding

    /**
     * Optional: every call site checks isInitialized first. It is a plain field, so a rebuilt
     * instance has no listener until the host sets it again.
     */
    private lateinit var onClickListener: OnClickListener

    /**
     * 当前检尺选中模式
     */
    private var jianChiType = "4"

    /**
     * 是否由于检尺模式改变了,后重新选了一个模型
     */
    private var isModifyByJianChiType: Boolean = false

    /**
     * Sets the three row labels and shows exactly one check button, chosen from jianChiType. Only
     * the third label and the code that selects the third row depend on ZQCODE: "7" for "22", "6"
     * otherwise. Any code that does not match the third-row or "5" case falls to the first row.
     * For example, "6" with ZQCODE "22" shows the first row as checked.
     */
    private fun initView() {
        if (bean.getZQCODE() == "22") {
            binding.tvJcMethodQuanLin.text = getString(R.string.text_corner_height_shishi)
            binding.tvJcMethodBzd.text = getString(R.string.text_corner_height_pingjun)
            binding.tvJcMethodLine.text = getString(R.string.text_corner_height_input_height)

            when (jianChiType) {
                "7" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectLine.visibility = View.VISIBLE
                }

                "5" -> {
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
        } else {
            binding.tvJcMethodQuanLin.text = getString(R.string.text_corner_height_shishi)
            binding.tvJcMethodBzd.text = getString(R.string.text_corner_height_pingjun)
            binding.tvJcMethodLine.text = getString(R.string.text_corner_height_no_measure)

            when (jianChiType) {
                "6" -> {
                    binding.btnSelectQuanLi.visibility = View.GONE
                    binding.btnSelectBzd.visibility = View.GONE
                    binding.btnSelectLine.visibility = View.VISIBLE
                }

                "5" -> {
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
        binding.rlJcModelQuanLin.setOnClickListener {
            // With SUVEY_TPYE "3" and ZQCODE "22", all three rows ignore taps, so the mode stays
            // as loaded.
            if (bean.getSUVEY_TPYE() == "3" && bean.getZQCODE() == "22") {
                return@setOnClickListener
            }
            jianChiType = "4"
            initView()
        }
        binding.rlJcModelBzd.setOnClickListener {
            if (bean.getSUVEY_TPYE() == "3" && bean.getZQCODE() == "22") {
                return@setOnClickListener
            }
            jianChiType = "5"
            initView()
        }
        binding.rlJcModelLine.setOnClickListener {
            if (bean.getSUVEY_TPYE() == "3" && bean.getZQCODE() == "22") {
                return@setOnClickListener
            }
            jianChiType = if (bean.getZQCODE() == "22") "7" else "6"
            initView()
        }
        // Only this button reports onCancel; the two close controls below dismiss without telling
        // the listener.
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

    /**
     * Called from onStart, so the dialog and its window already exist. Shows the dialog as a
     * full-width sheet pinned to the bottom, with a transparent background and the screen behind
     * dimmed to 70%.
     */
    private fun initWindowParams() {
        dialog!!.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.7f)
            // 设置窗体大小
            val params = attributes
            params?.gravity = Gravity.BOTTOM
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // The attributes object is assigned back so the window applies the new gravity and
            // size.
            attributes = params
        }

        dialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Compares the chosen code with the stored HEIGHT_TPYE. For example, stored "4" and chosen "5"
     * counts as a change. If height records exist for the sub-compartment, the user must confirm
     * first, because change() marks them deleted.
     */
    private fun showConfirmDialog() {
        isModifyByJianChiType = jianChiType != bean.getHEIGHT_TPYE()
        if (!isModifyByJianChiType) {
            dismiss()
            return
        }

        // 查找是否有测高信息
        val treeHighs = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(bean.getSUBCOMPARTMENT_ID())
        if (treeHighs!!.isEmpty()) {
            change()
            return
        }

        val tip = getString(R.string.text_height_measure_delete)
        DialogUtils.showConfirmDialog(context, getString(R.string.text_delete_tip), tip, false, object : DialogUtils.OnDialogClickListener() {
            override fun onClickListener_try(view: View, dialog: Dialog) {
                dialog.dismiss()
                // Both buttons close the warning; only a button other than cancel goes on to save.
                if (view.id == com.calvira.R.id.dialog_cancel) {
                    return
                }
                change()
            }
        })
    }

    /**
     * Runs only after a real change has been approved. Besides saving the new code, it updates the
     * visible check, sets the update time and sets IS_MODIFIED to "1" before writing the bean.
     */
    private fun change() {
        // Any type other than "4", "6" or "7" is stored as "5".
        when (jianChiType) {
            "4" -> {
                binding.btnSelectQuanLi.visibility = View.VISIBLE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectLine.visibility = View.GONE

                bean.apply {
                    setHEIGHT_TPYE("4")
                    setUPDATE_TIME(DateUtils.getDateTimeNow())
                    setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(this)
                }

            }

            "6", "7" -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.GONE
                binding.btnSelectLine.visibility = View.VISIBLE

                bean.apply {
                    setHEIGHT_TPYE(jianChiType)
                    setUPDATE_TIME(DateUtils.getDateTimeNow())
                    setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(this)
                }

            }

            else -> {
                binding.btnSelectQuanLi.visibility = View.GONE
                binding.btnSelectBzd.visibility = View.VISIBLE
                binding.btnSelectLine.visibility = View.GONE

                bean.apply {
                    setHEIGHT_TPYE("5")
                    setUPDATE_TIME(DateUtils.getDateTimeNow())
                    setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentDao.update(this)
                }

            }
        }

        // Reads HEIGHT_TPYE after it was saved above, so the flag is false only for "6" and true
        // for "4", "5" and "7".
        setTreeHeightShowByCorner(bean.getSUBCOMPARTMENT_ID(), bean.getHEIGHT_TPYE() != "6")
        // Fetched again rather than reused from showConfirmDialog, because the empty-list path
        // never loaded it. Each record is soft-deleted with IS_DELETED "1" and written back in one
        // batch.
        val treeHighs = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(bean.getSUBCOMPARTMENT_ID())
        treeHighs!!.forEach {
            it.apply {
                setUPDATE_TIME(DateUtils.getDateTimeNow())
                setIS_DELETED("1")
                setIS_MODIFIED("1")
            }
        }
        DBManager.getInstance().subCompartmentPlotTreeHighDao.updateAll(treeHighs)
        val corners = DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(bean.getSUBCOMPARTMENT_ID())
        corners!!.forEach { corner ->
            val trees = DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(corner.getCORNER_ID())
            // Heights and volumes computed under the old mode no longer apply, so each corner
            // tree's height and both volume fields are set to empty strings.
            trees!!.forEach { tree ->
                tree.apply {
                    setHEIGHT("")
                    setVOL_BINARY_SINGLE("")
                    setVOL_BINARY("")
                }
            }
            DBManager.getInstance().subCompartmentCornerTreeDao.updateAll(trees)
        }

        // Runs only after the bean and all tree records have been written, so the recalculation
        // comes after the old values are cleared.
        AreaUtils.calSubCompartmentByCornerRecord(bean)
        if (::onClickListener.isInitialized && isModifyByJianChiType) {
            onClickListener.onConfirm(bean)
        }
        dismiss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHeightCalModeSelectBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()

        dialog?.let {
            // Returning false leaves back-key handling to the dialog, which still closes it.
            // Reacting only to ACTION_DOWN sends onCancel once per press, not again on release.
            it.setOnKeyListener { di, i, keyEvent ->
                if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN && ::onClickListener.isInitialized) {
                    onClickListener.onCancel()
                }
                return@setOnKeyListener false
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the default "4" with the stored mode before the first draw, so the check starts
        // on the saved choice.
        jianChiType = bean.getHEIGHT_TPYE()
        initView()
        initListener()
    }

    interface OnClickListener {
        /**
         * 确定按钮
         */
        fun onConfirm(bean: SubCompartment)

        /**
         * 取消按钮
         */
        fun onCancel()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

}
