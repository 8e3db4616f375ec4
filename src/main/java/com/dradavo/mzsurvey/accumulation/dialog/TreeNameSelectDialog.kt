/*
 * Shows a centred dialog that lets the user pick one tree species, with a tab for the commonly
 * used list and a tab for the full list of the type held in the arguments. Both lists are loaded
 * lazily from the species managers and handed to one adapter, and the tab buttons swap which list
 * it shows. The search bar, shown only on the full-list tab, moves name matches to the top.
 * Tapping a row passes the species to the registered listener and closes the dialog. The window
 * size and dimming are applied on each start.
 */
package com.dradavo.mzsurvey.accumulation.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.adapter.TreeNameSelectAdapter
import com.dradavo.mzsurvey.accumulation.utils.KeyboardUtil
import com.dradavo.mzsurvey.base.activity.SettingShuZhongActivity
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager
import com.dradavo.mzsurvey.base.manager.SpeciesManager
import com.dradavo.mzsurvey.databinding.DialogRuleNameSelectBinding

/**
 * <pre>
 *     @description : 树名选择弹框
 * </pre>
 */
class TreeNameSelectDialog() : DialogFragment() {

    /**
     * Only type is kept, in the arguments, so the fragment manager can build the dialog again
     * after a rotation or a process restore; the dialog uses its own context.
     */
    constructor(context: Context, selectData: List<Species>, type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * requireArguments throws if the no-argument constructor was used without arguments, so the
     * first read of a list fails in that case.
     */
    private val type by lazy { requireArguments().getInt("type") }

    private lateinit var binding: DialogRuleNameSelectBinding

    /**
     * Not saved in the arguments, so after the dialog is rebuilt it is null and a tapped row only
     * closes the dialog.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Both lists are read once, when the dialog's view is first made, so changes made in the
     * settings screen appear only in a new dialog.
     */
    private val data by lazy { CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(type) }

    private val allData by lazy { SpeciesManager.getInstance().getAllSpeciesList(type) }

    private var isCommonTab = true

    /**
     * The dialog opens on the common tab, and the adapter gets a mutable copy of the common list.
     */
    private fun initData() {
        //常用树种
        val adapter = TreeNameSelectAdapter(requireContext(), data.toMutableList())
        binding.rcvTreeName.layoutManager = LinearLayoutManager(context)
        binding.rcvTreeName.adapter = adapter
        adapter.setOnClickListener(object : TreeNameSelectAdapter.OnClickListener {
            override fun onClick(bean: Species) {
                // The listener is called before dismiss, so it receives the species while the
                // dialog is still attached.
                onClickListener?.onConfirm(bean)
                dismiss()
            }
        })
    }

    private fun initListener() {
        // Each tab button restyles both tabs, switches between the settings link and the search
        // bar, and swaps the adapter's list.
        binding.tvCommonText.setOnClickListener {
            isCommonTab = true
            binding.tvCommonText.setTextColor(resources.getColor(R.color.white))
            binding.tvCommonText.background = resources.getDrawable(R.drawable.select_btn_bg)

            binding.tvAllText.setTextColor(resources.getColor(R.color.black))
            binding.tvAllText.setBackgroundColor(resources.getColor(R.color.white))

            binding.linearSearch.visibility = View.GONE
            binding.goSetting.visibility = View.VISIBLE

            val adapter = binding.rcvTreeName.adapter as TreeNameSelectAdapter
            adapter.updateData(data)
        }

        binding.tvAllText.setOnClickListener {
            isCommonTab = false
            binding.tvAllText.setTextColor(resources.getColor(R.color.white))
            binding.tvAllText.background = resources.getDrawable(R.drawable.select_btn_bg)

            binding.tvCommonText.setTextColor(resources.getColor(R.color.black))
            binding.tvCommonText.setBackgroundColor(resources.getColor(R.color.white))

            binding.linearSearch.visibility = View.VISIBLE
            binding.goSetting.visibility = View.GONE

            val adapter = binding.rcvTreeName.adapter as TreeNameSelectAdapter
            adapter.updateData(allData as MutableList<Species>)
        }

        //设置树种
        binding.goSetting.setOnClickListener {
            startActivity(Intent(context, SettingShuZhongActivity::class.java).apply {
                // Passes this dialog's type under the key the settings screen reads.
                putExtra("KEY_BUSINESS_TYPE", type)
            })
        }

        binding.tvClear.setOnClickListener {
            dismiss()
        }

        binding.ivSearch.setOnClickListener {
            //搜索
            val name = binding.etSearch.text.toString()
            // Only an empty field is skipped; a query of spaces still runs and matches only names
            // that contain those spaces.
            if (name.isEmpty()) {
                return@setOnClickListener
            }

            val adapter = binding.rcvTreeName.adapter as TreeNameSelectAdapter
            val data = adapter.data
            // Splits the current rows by a case-sensitive substring match, keeping each group's
            // order; for rows Oak, Pine, Red Pine and the query "Pine", the matches are Pine and
            // Red Pine and the rest is Oak.
            val list = data.groupBy { it.getNAME().contains(name) }
            //查到的数据
            list[true]?.forEach {
                it.setSearch(true)
            }
            //未查到的数据
            list[false]?.forEach {
                it.setSearch(false)
            }
            // A new list is built rather than reordering the adapter's list in place; for the
            // example above the result is Pine, Red Pine, Oak.
            val newData = mutableListOf<Species>()
            //查到的数据放前面
            newData.addAll(0, list[true] ?: mutableListOf())
            newData.addAll(list[false] ?: mutableListOf())

            val newAdapter = binding.rcvTreeName.adapter as TreeNameSelectAdapter
            newAdapter.updateData(newData)
            //滚动到第一位
            binding.rcvTreeName.scrollToPosition(0)
            //隐藏软键盘
            KeyboardUtil.hideKeyboard(context, binding.etSearch)
        }

    }

    /**
     * Runs from onStart because the dialog's window exists by then, and it is reapplied on every
     * start.
     */
    private fun initWindowParams() {
        //获取dialog的window对象
        val window = dialog!!.window
        //设置dialog背景
        window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.bg_black)))
        //设置窗口外部变暗
        window?.setDimAmount(0.7f)

        val attributes = window?.attributes
        //设置dialog在屏幕中的位置
        attributes?.gravity = Gravity.CENTER

        val dm =
            resources.displayMetrics //获取屏幕尺寸
        //设置宽高
        attributes?.width = (dm.widthPixels * 0.9).toInt()
        attributes?.height = (dm.heightPixels * 0.7).toInt()

        //将设置好的属性set回去
        window?.attributes = attributes
        //点击区域外部不取消dialog
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRuleNameSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
    }

    /**
     * The divider, clear and confirm controls are hidden, so tapping a row is the only way to make
     * a choice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //隐藏分割线、清空、确定按钮
        binding.vDividerOne.visibility = View.GONE
        binding.tvClear.visibility = View.GONE
        binding.tvConfirm.visibility = View.GONE

        // Sets the adapter that every click listener below casts to TreeNameSelectAdapter.
        initData()

        initListener()
    }

    /**
     * Must be set before the dialog is shown for the choice to reach the caller.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * onConfirm receives the species of the tapped row.
     */
    interface OnClickListener {
        fun onConfirm(bean: Species)
        fun onClear()
    }

}
