/*
 * Shows a species picker in a centered window with a common tab and an all tab, lets the user tick
 * entries and search by name, and passes the merged selection to a registered listener on confirm.
 * One adapter serves both tabs, and each tab switch gives it a different list through updateData.
 * onViewCreated registers with EventBus, wires the clicks and attaches the adapter, and onStart
 * sizes the window. onResume reloads the common list and reapplies the ticks, so returning from
 * the settings screen refreshes it. Species events posted on the main thread copy selection state
 * into both lists, and onDestroy unregisters.
 */
package com.dradavo.mzsurvey.accumulation.rule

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
import com.dradavo.mzsurvey.accumulation.utils.KeyboardUtil
import com.dradavo.mzsurvey.base.activity.SettingShuZhongActivity
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager
import com.dradavo.mzsurvey.base.manager.SpeciesManager
import com.dradavo.mzsurvey.databinding.DialogRuleNameSelectBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Species picker with a common-species tab (data) and an all-species tab (allData), both loaded
 * for business type 1. selectData is the selection on entry: the caller's own list, which is not
 * kept when the fragment manager builds the dialog again after a rotation or a process restore.
 */
class TreeNameSelectDialog() : DialogFragment() {

    /**
     * Only this constructor and setOnClickListener fill in these fields, so a dialog rebuilt
     * through the no-arg constructor has no listener either.
     */
    constructor(selectData: List<Species>) : this() {
        this.selectData = selectData
    }

    private var selectData: List<Species> = ArrayList()

    private lateinit var binding: DialogRuleNameSelectBinding

    private var onClickListener: OnClickListener? = null
    /**
     * Reassigned by initData, while the adapter was built with the first list instance and only
     * sees later lists through updateData.
     */
    private var data =
        CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(1)
    private val allData: List<Species> =
        SpeciesManager.getInstance().getAllSpeciesList(1)
    /**
     * Holds the list the adapter showed before a reload, so ticks made since then survive it.
     */
    private var oldData: List<Species> = ArrayList()
    /**
     * Lazy because requireContext needs an attached fragment; the first access is in
     * onViewCreated.
     */
    private val adapter: TreeNameSelectAdapter by lazy { TreeNameSelectAdapter(requireContext(), data) }
    /**
     * Controls whether initData pushes the reloaded common list into the adapter; on the all tab
     * the shown list is left alone.
     */
    private var isCommonTab = true

    interface OnClickListener {
        fun onConfirm(list: List<Species>)
        fun onClear()
    }

    private fun initData() {
        // This may be the common list, allData or a search-sorted copy, depending on the tab and
        // any search.
        oldData = adapter.data

        data =
            CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(1)

        // Matching is by the species field. Example: if selectData holds A and the old list had B
        // ticked, the fresh A gets isSelect and isLastSelect, and B gets only isSelect. Flags are
        // only ever set to true here, never cleared.
        for (item in data) {
            for (selectedItem in selectData) {
                if (item.species == selectedItem.species) {
                    item.isSelect = true
                    item.isLastSelect = true
                }
            }

            for (oldItem in oldData) {
                if (item.species == oldItem.species) {
                    if (oldItem.isSelect) {
                        item.isSelect = true
                    }
                }
            }
        }

        // allData is loaded once and never reloaded, so its ticks persist between resumes and are
        // only added to from selectData.
        for (item in allData) {
            for (selectedItem in selectData) {
                if (item.species == selectedItem.species) {
                    item.isSelect = true
                    item.isLastSelect = true
                }
            }
        }

        if (isCommonTab) {
            adapter.updateData(data)
        }
    }

    private fun initListener() {
        binding.let {

            it.tvCommonText.setOnClickListener { view ->
                isCommonTab = true

                it.tvCommonText.setTextColor(resources.getColor(R.color.white))
                it.tvCommonText.background = resources.getDrawable(R.drawable.select_btn_bg)

                it.tvAllText.setTextColor(resources.getColor(R.color.black))
                it.tvAllText.setBackgroundColor(resources.getColor(R.color.white))

                it.linearSearch.visibility = View.GONE
                it.goSetting.visibility = View.VISIBLE

                // The adapter is always attached in onViewCreated before any click can arrive.
                val rcvAdapter = it.rcvTreeName.adapter as TreeNameSelectAdapter
                rcvAdapter.updateData(data)
            }

            it.tvAllText.setOnClickListener { view ->
                isCommonTab = false

                it.tvAllText.setTextColor(resources.getColor(R.color.white))
                it.tvAllText.background = resources.getDrawable(R.drawable.select_btn_bg)

                it.tvCommonText.setTextColor(resources.getColor(R.color.black))
                it.tvCommonText.setBackgroundColor(resources.getColor(R.color.white))

                it.linearSearch.visibility = View.VISIBLE
                it.goSetting.visibility = View.GONE

                val rcvAdapter = it.rcvTreeName.adapter as TreeNameSelectAdapter
                rcvAdapter.updateData(allData as MutableList<Species>)

                // Reruns a pending search so the all list comes back in search order; the common
                // tab does not do this.
                if (it.etSearch.text.toString().isNotEmpty()) {
                    it.ivSearch.performClick()
                }
            }

            it.goSetting.setOnClickListener { view ->
                val intent = Intent(context, SettingShuZhongActivity::class.java)
                // Business type 1 matches the value passed to both managers when the lists load.
                intent.putExtra("KEY_BUSINESS_TYPE", 1)
                startActivity(intent)
            }

            // Dismisses without calling either listener method.
            it.tvClear.setOnClickListener { view ->
                dismiss()
            }

            it.ivSearch.setOnClickListener { view ->
                val text = binding.etSearch.text.toString()
                // Empty text leaves the current order and the isSearch flags as they are.
                if (text.isEmpty()) {
                    return@setOnClickListener
                }
                val rcvAdapter = binding.rcvTreeName.adapter as TreeNameSelectAdapter
                // Mark matching names and move them to the top of the list
                val sortedBy = rcvAdapter.data.groupBy {
                    // The match is case-sensitive, and groupBy keeps the relative order inside
                    // each group.
                    it.name.contains(text)
                }.mapValues {
                    if (it.key) {
                        it.value.forEach {
                            it.isSearch = true
                        }
                    } else {
                        it.value.forEach {
                            it.isSearch = false
                        }
                    }
                    it.value
                }
                val list = ArrayList<Species>()
                // Example: with [Pine, Oak, Red Pine] and the text Pine, the result is [Pine, Red
                // Pine, Oak]. These are the same objects, not copies.
                sortedBy[true]?.let { list.addAll(0, it) }
                sortedBy[false]?.let { list.addAll(it) }
                val rcvAdapter1 = binding.rcvTreeName.adapter as TreeNameSelectAdapter
                rcvAdapter1.updateData(list)
                binding.rcvTreeName.scrollToPosition(0)
                KeyboardUtil.hideKeyboard(context, binding.etSearch)
            }

            it.tvConfirm.setOnClickListener {
                if (null != onClickListener) {
                    val rcvAdapter = binding.rcvTreeName.adapter as TreeNameSelectAdapter
                    // The shown list comes first, so distinctBy keeps its object when a species
                    // also appears in data or allData.
                    val selectedData =
                        (rcvAdapter.data + data + allData).filter { item -> item.isSelect }
                            .distinctBy { item -> item.species }
                    // union returns an ordered set: selectData items first, then selected items
                    // not equal to any of them.
                    val list = selectData.union(selectedData).toMutableList()
                    // With nothing selected, the listener is not called, but the dialog still
                    // closes.
                    if (list.isNotEmpty()) {
                        list.forEach {
                            it.isSelect = true
                        }
                        // Every returned item, including the caller's own, is marked selected, and
                        // only the first is marked clicked.
                        list[0].isClicked = true
                        onClickListener?.onConfirm(list)
                    }
                }
                // Runs whether or not a listener is set.
                dismiss()
            }
        }
    }

    private fun initWindowParams() {

        // By onStart, DialogFragment has created its dialog.
        val dialog = dialog!!
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.bg_black)))
        window?.setDimAmount(0.7f)
        val lp = window?.getAttributes()
        lp?.gravity = Gravity.CENTER
        val dm = resources.displayMetrics

        // Example: a 1080 by 2400 pixel screen gives a window of 972 by 1680.
        val width = dm.widthPixels * 0.9
        lp?.width = width.toInt()

        val height = dm.heightPixels * 0.7
        lp?.height = height.toInt()

        window?.attributes = lp
        // Only outside touches are ignored; the back key still cancels the dialog.
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Uses the fragment's own layoutInflater without the container, so the size comes from
        // initWindowParams.
        binding = DialogRuleNameSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(species: Species) {
        data.forEach {
            if (species.species == it.species) {
                it.isSelect = species.isSelect
            }
        }

        allData.forEach {
            if (species.species == it.species) {
                it.isSelect = species.isSelect
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Also runs after SettingShuZhongActivity closes, picking up edits to the common list.
        initData()
    }

    override fun onStart() {
        super.onStart()
        initWindowParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            EventBus.getDefault().register(this@TreeNameSelectDialog)
            initListener()
            // Registration comes before the adapter is attached, so events can arrive while the
            // dialog exists.
            it.rcvTreeName.layoutManager = LinearLayoutManager(context)
            it.rcvTreeName.adapter = adapter
        }
    }

    /**
     * Must be called by the caller; confirm does nothing but dismiss while this is unset.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

}
