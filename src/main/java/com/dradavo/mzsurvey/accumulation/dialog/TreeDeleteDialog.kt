/*
 * A dialog fragment lists the given species with tick boxes and deletes the recorded trees of the
 * ticked ones. On confirm it joins the ticked names into a prompt. If the user agrees, it deletes
 * rows through the DAO that matches the hosting activity. It then flips the flags so that the
 * species left over are selected, and hands the whole list back through OnClickListener.
 * setOnClickListener must be called first, or the confirm button does nothing.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.corner.RuleByCornerActivity
import com.dradavo.mzsurvey.accumulation.rule.RuleActivity
import com.dradavo.mzsurvey.accumulation.rule.TreeNameSelectAdapter
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.databinding.DialogRuleNameDeleteBinding
import dialog.DialogUtils

/**
 * Lets the user tick species and delete their recorded trees after a confirmation prompt.
 * selectData is the caller's own list, which is not kept when the fragment manager builds the
 * dialog again after a rotation or a process restore.
 */
class TreeDeleteDialog() : DialogFragment() {

    /**
     * Only the list reference is stored, and the dialog changes the Species objects in place, so
     * the caller's items see the new flags.
     */
    constructor(selectData: List<Species>) : this() {
        this.selectData = selectData
    }

    private var selectData: List<Species> = ArrayList()

    private lateinit var binding: DialogRuleNameDeleteBinding


    /**
     * Built on first use in onViewCreated, when the fragment is attached, so requireContext()
     * works there.
     */
    private val adapter by lazy { TreeNameSelectAdapter(requireContext(), selectData) }


    interface OnClickListener{
        fun onClear()

        fun onConfirm(data:List<Species>)
    }

    /**
     * Left unset unless setOnClickListener is called; the confirm handler checks isInitialized
     * before doing any work.
     */
    private lateinit var onClickListener: OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRuleNameDeleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Runs on every onResume, so ticks made before the dialog went to the background are cleared
     * when it comes back.
     */
    private fun initData(){
        selectData.forEach {
            it.setSelect(false)
            it.setSearch(false)
        }
        adapter.updateData(selectData)
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        binding.rcvTreeName.layoutManager = LinearLayoutManager(context)
        binding.rcvTreeName.adapter = adapter
    }

    private fun initListener(){

        //关闭
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }

        //清空
        binding.tvClear.setOnClickListener {
            this.dismiss()
        }

        //确定
        binding.tvConfirm.setOnClickListener {
            if(::onClickListener.isInitialized){
                val context = requireActivity()
                val adapter = binding.rcvTreeName.adapter as TreeNameSelectAdapter
                val data = adapter.data
                // This local shadows the field and holds only the ticked species from the
                // adapter's current data.
                val selectData = data.filter { it.isSelect }

                // Builds a comma-joined list, e.g. ticked A and B give "A,B". With nothing ticked
                // it stays empty and the prompt is still shown.
                var names = ""
                selectData.forEach {
                    val name = it.name
                    names = if(names == ""){
                        names + name
                    }else{
                        "$names,$name"
                    }
                }

                DialogUtils.showConfirmDialog(
                    context,
                    "删除提示",
                    "该操作会导致${names}树种已录入数据被删除，您确定要继续吗？",
                    false,
                    object : DialogUtils.DialogClickListener() {
                        @Throws(Exception::class)
                        override fun onClickListener_try(view: View, dialog: Dialog) {
                            dialog.dismiss()
                            // The cancel button only closes the prompt; any other button in it
                            // goes on to delete.
                            if (view.id == com.calvira.R.id.dialog_cancel) {
                                return
                            }

                            //删除数据
                            selectData.forEach {
                                // The host activity picks the table, and its id limits deletion to
                                // the current record. In any other activity nothing is deleted,
                                // but the flags below still change.
                                if (context is RuleActivity) {
                                    DBManager.getInstance().subCompartmentPlotTreeDao.deleteBySpecies(it.species,context.id)
                                }
                                if (context is RuleByCornerActivity) {
                                    DBManager.getInstance().subCompartmentCornerTreeDao.deleteBySpecies(it.species,context.id)
                                }
                            }

                            // Holds the unticked species, i.e. the ones kept. For [A ticked, B,
                            // C], A ends unselected, B and C end selected, and B is marked
                            // clicked.
                            val selected = data.filter { !it.isSelect }
                            if(selected.isNotEmpty()){
                                selected[0].setClicked(true)
                            }
                            selectData.forEach {
                                it.setSelect(false)
                            }
                            selected.forEach {
                                it.setSelect(true)
                            }
                            // The full list goes back, deleted species included, with their flags
                            // now false.
                            onClickListener.onConfirm(data)
                            dismiss()
                        }
                    })
            }
        }

    }

    fun setOnClickListener(onClickListener: OnClickListener){
        this.onClickListener = onClickListener
    }

    /**
     * Called from onStart, when the dialog window exists. On a 1080×1920 screen it gives a
     * 972×1344 window.
     */
    private fun initWindowParams() {
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.bg_black)))
        window?.setDimAmount(0.7f)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9)
        val height = (displayMetrics.heightPixels * 0.7)
        wlp?.width = width.toInt()
        wlp?.height = height.toInt()
        window?.attributes = wlp
//禁止点击外部消失
        dialog!!.setCanceledOnTouchOutside(false);
    }
}
