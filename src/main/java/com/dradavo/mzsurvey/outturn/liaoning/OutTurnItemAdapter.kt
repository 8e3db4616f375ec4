/*
 * Shows each out-turn tree row as a list item with species, log assortment, length, small-end DBH,
 * count and unit volume, and writes changes back into the row list it holds. Tapping the volume or
 * picker cells, or focusing an input, highlights the row and reports its position to the listener
 * set with setOnClickListener. Species and assortment come from TreeNameSelectDialog, whose
 * listeners update the row and trigger a full rebind. Text watchers copy field text into the row
 * whenever it changes, including text set during binding. Deleting asks for confirmation, saves
 * the row flagged as deleted through the DAO, then drops it from the list, and a true flag from
 * setIsJiLin blocks both pickers and hides delete icons on the next bind.
 */
package com.dradavo.mzsurvey.outturn.liaoning

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.accumulation.utils.DecimalDigitsInputFilter
import com.dradavo.mzsurvey.accumulation.utils.getLogAssortment
import com.dradavo.mzsurvey.accumulation.utils.getLogAssortmentDBH
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree
import com.dradavo.mzsurvey.base.db.entity.Species
import com.calvira.R as UtilsR

import app.util3.DateFormatter
import dialog.DialogUtils

/**
 * The list is kept by reference, not copied, so removals, edits and clear made here show up in the
 * caller's list too.
 */
class OutTurnItemAdapter(
    private val context: Context,
    var dataList: MutableList<OutTurnPlotTree>
) : RecyclerView.Adapter<OutTurnItemAdapter.ItemViewHolder>() {

    /**
     * Inner so its listeners and watchers can reach dataList, isJiLin and changBackground of the
     * adapter; every lookup goes through bindingAdapterPosition, so a recycled holder edits the
     * row it is currently bound to.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: ConstraintLayout
        var tvShuZhong: TextView
        var tvCaiZhong: TextView
        var tvTreeLength: EditText
        var tvSmallDbh: EditText
        var tvTreeCount: EditText
        var tvDanXuJi: TextView
        var clFourItems: ConstraintLayout
        var ivDelete: ImageView

        init {
            itemView.tag = false
            item = itemView.findViewById(R.id.cl_item)
            tvShuZhong = itemView.findViewById(R.id.tv_shu_zhong)
            tvCaiZhong = itemView.findViewById(R.id.tv_cai_zhong)
            tvTreeLength = itemView.findViewById(R.id.tv_tree_length)
            tvSmallDbh = itemView.findViewById(R.id.tv_small_dbh)
            tvTreeCount = itemView.findViewById(R.id.tv_tree_count)
            tvDanXuJi = itemView.findViewById(R.id.tv_dan_xuji)
            clFourItems = itemView.findViewById(R.id.cl_four_items)
            ivDelete = itemView.findViewById(R.id.iv_delete)

            // The row is kept in the database as a soft delete, and only after that is it taken
            // out of the in-memory list.
            ivDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(
                    context, "删除提示", "您确定要删除当前数据吗？", false,
                    object : DialogUtils.DialogClickListener() {
                        override fun onClickListener_try(v: View, dialog: Dialog) {
                            dialog.dismiss()
                            // Any button other than the cancel id counts as confirmation; cancel
                            // only closes the dialog.
                            if (v.id == UtilsR.id.dialog_cancel) return

                            // 将数据库数据标记为已删除
                            DBManager.getInstance().outTurnPlotTreeDao.updateOrInsert(dataList[bindingAdapterPosition].apply {
                                // The whole row, carrying these flags and a fresh UPDATE_TIME, is
                                // passed to updateOrInsert.
                                IS_DELETED = "1"
                                IS_MODIFIED = "1"
                                UPDATE_TIME = DateFormatter.getNowTimestamp()
                            })
                            // 删除集合数据
                            dataList.removeAt(bindingAdapterPosition)
                            // No notify has run since the last layout, so bindingAdapterPosition
                            // still gives the old index and the removal notice names the slot just
                            // emptied.
                            notifyItemRemoved(bindingAdapterPosition)

                        }
                    })
            }

            //文本变化
            tvTreeLength.addTextChangedListener(TreeLengthTextWatcher())
            // Each holder gets one watcher per field for its lifetime; because they fire on any
            // text change, the setText calls in onBindViewHolder also write into the row.
            tvSmallDbh.addTextChangedListener(SmallDbhTextWatcher())
            tvTreeCount.addTextChangedListener(TreeCountTextWatcher())
            //焦点变化
            tvTreeLength.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // Gaining focus in any of the three inputs highlights this row and reports
                        // its position, the same as tapping the other cells.
                        changBackground(this)
                    }
                }
            tvSmallDbh.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        changBackground(this)
                    }
                }
            tvTreeCount.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        changBackground(this)
                    }
                }
            // 单蓄积
            tvDanXuJi.setOnClickListener{
                // Moves focus to the row container and hides the soft keyboard, so no input stays
                // in edit mode after the volume cell is tapped.
                changBackground(this)
                item.requestFocus()
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
            // 树种
            tvShuZhong.setOnClickListener{
                // Highlighting runs before the JiLin check, so in that mode a tap still selects
                // the row but opens no picker.
                changBackground(this)
                // 吉林版本单元格不能点击
                if (isJiLin) return@setOnClickListener
               // The listener keeps this holder and reads its position again at confirm time, so
               // the result lands in whichever row the holder shows then.
               var dialog = TreeNameSelectDialog(context, ArrayList(), 1)
                dialog.setOnClickListener(
                    TreeNameSelectClickListener(
                        this,
                        this@OutTurnItemAdapter
                    )
                )
                // The cast needs the context to be a BaseActivity; any other Context throws
                // ClassCastException here.
                dialog.show((context as BaseActivity).supportFragmentManager, "1")
            }
            // 材种
            tvCaiZhong.setOnClickListener{
                // Same flow as the species cell, but the picked code becomes the log assortment.
                changBackground(this)
                // 吉林版本单元格不能点击
                if (isJiLin) return@setOnClickListener
                var dialog = TreeNameSelectDialog(context, ArrayList(), 1)
                dialog.setOnClickListener(
                    LogAssortmentSelectClickListener(
                        this,
                        this@OutTurnItemAdapter
                    )
                )
               dialog.show((context as BaseActivity).supportFragmentManager, "1")
            }
        }

        /** Typed length, small-end DBH and count go into the row they belong to. */
        inner class TreeLengthTextWatcher : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            /**
             * NO_POSITION (-1) comes up while the holder is unbound or pending removal; the guard
             * keeps such edits out of the list. Text is stored as typed, so an empty field stores
             * "".
             */
            override fun afterTextChanged(s: Editable?) {
                if (bindingAdapterPosition >= 0) dataList[bindingAdapterPosition].LENGTH = s.toString()
            }
        }

        inner class SmallDbhTextWatcher : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whatever the field shows is stored as DBH, including the assortment-derived
                // value that bind puts there.
                if (bindingAdapterPosition >= 0) dataList[bindingAdapterPosition].DBH = s.toString()
            }
        }

        inner class TreeCountTextWatcher : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-integer text stores 0, e.g. "" or "1.5" both give 0, and bind shows
                // 0 as an empty field.
                if (bindingAdapterPosition >= 0) dataList[bindingAdapterPosition].NUMBER = s.toString().toIntOrNull() ?: 0
            }
        }
    }

    /** The chosen species goes into the tapped row. */
    class TreeNameSelectClickListener(private val holder: ItemViewHolder, private val adapter: OutTurnItemAdapter) :
        TreeNameSelectDialog.OnClickListener {
        /**
         * Checking the position first drops results that arrive after the row was removed or the
         * holder lost its position.
         */
        override fun onConfirm(bean: Species) {
            if (holder.bindingAdapterPosition < 0) return
            // Both code and display name are stored; bind shows only SPECIES_NAME.
            adapter.dataList[holder.bindingAdapterPosition].SPECIES = bean.getSPECIES()
            adapter.dataList[holder.bindingAdapterPosition].SPECIES_NAME = bean.getNAME()
            // No payload, so the full bind runs and refreshes every cell and the delete icon.
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }

        override fun onClear() {}
    }

    /** The chosen code becomes the tapped row's log assortment. */
    class LogAssortmentSelectClickListener(private val holder: ItemViewHolder, private val adapter: OutTurnItemAdapter) :
        TreeNameSelectDialog.OnClickListener {
        override fun onConfirm(bean: Species) {
            if (holder.bindingAdapterPosition < 0) return
            // The picker's species code field carries the assortment code; bind turns it into the
            // assortment label and the small-end DBH.
            adapter.dataList[holder.bindingAdapterPosition].LOG_ASSORTMENT = bean.getSPECIES()
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        }

        override fun onClear() {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_outturn_rule_data, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Full bind: restores the highlight from isSelect, fills every cell from the row and
     * recomputes the delete icon; because the watchers are live, each setText below also writes
     * back into the row.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (dataList[holder.bindingAdapterPosition].isSelect) {
            holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
        }
        holder.tvShuZhong.text = dataList[holder.bindingAdapterPosition].SPECIES_NAME


               // A null code shows an empty cell; otherwise getLogAssortment turns the code into
               // its label.
               holder.tvCaiZhong.text =
            (dataList[holder.bindingAdapterPosition].LOG_ASSORTMENT?.let { getLogAssortment(it) }
                ?: "")

        //限制小数位数
        holder.tvTreeLength.isEnabled = false
        // One filter array instance is shared by all three inputs.
        val filters = arrayOf<InputFilter>(
            DecimalDigitsInputFilter()
        )
        // Both null/empty and "0" show as blank; since the watcher then writes "" back, a stored
        // "0" becomes "".
        val LENGTH = if (dataList[holder.bindingAdapterPosition].LENGTH
                .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].LENGTH == "0"
        ) "" else dataList[holder.bindingAdapterPosition].LENGTH
        holder.tvTreeLength.setText(LENGTH)
        // Puts the caret after the text.
        holder.tvTreeLength.setSelection(holder.tvTreeLength.text.toString().length)
        holder.tvTreeLength.filters = filters
        //限制小数位数
        holder.tvSmallDbh.isEnabled = false
        // This field is not read from DBH: it shows getLogAssortmentDBH of the assortment code,
        // and the watcher then saves that value as DBH; it is blank when no assortment is set.
        val LOG_ASSORTMENT =
            if (dataList[holder.bindingAdapterPosition].LOG_ASSORTMENT.isNullOrEmpty()) "" else getLogAssortmentDBH(dataList[holder.bindingAdapterPosition].LOG_ASSORTMENT)

        holder.tvSmallDbh.setText(LOG_ASSORTMENT)
        holder.tvSmallDbh.setSelection(holder.tvSmallDbh.text.toString().length)
        holder.tvSmallDbh.filters = filters

        //限制小数位数
        holder.tvTreeCount.isEnabled = false
        val treeCount = dataList[holder.bindingAdapterPosition].NUMBER
        // 0 means no count and shows blank; the watcher then stores 0 again, so the row is
        // unchanged.
        if (treeCount != 0) {
            holder.tvTreeCount.setText(treeCount.toString())
            holder.tvTreeCount.setSelection(holder.tvTreeCount.text.toString().length)
        } else {
            holder.tvTreeCount.setText("")
        }
        holder.tvTreeCount.filters = filters
        //单蓄积
        val vol = dataList[holder.bindingAdapterPosition].VOL
        // A zero volume shows blank; any other value prints via Double.toString, e.g. 0.25 as
        // "0.25".
        if (vol != 0.0) {
            holder.tvDanXuJi.text = dataList[holder.bindingAdapterPosition].VOL.toString()
        } else {
            holder.tvDanXuJi.text = ""
        }
        // Delete icon rule, with run giving an early exit: hidden in JiLin mode; on the last row
        // hidden while either the assortment or length cell is empty; shown on every other row.
        // Example: with three rows and an empty length on the third, only that icon is hidden.
        run {
            if (isJiLin) {
                holder.ivDelete.visibility = View.GONE
            } else {
                // 判断是否是最后一条数据
                if (position == dataList.size - 1) {
                    // 判断该数据材种是否有填写
                    if (holder.tvCaiZhong.text.isNullOrEmpty()) {
                        // Reads the cells just filled above, so the rule follows the row's current
                        // data.
                        holder.ivDelete.visibility = View.GONE
                        return@run
                    }
                    //判断材长是否为空
                    if (holder.tvTreeLength.text.isNullOrEmpty()) {
                        holder.ivDelete.visibility = View.GONE
                        return@run
                    }
                }
                //其余情况显示删除
                holder.ivDelete.visibility = View.VISIBLE
            }
        }
    }


    /**
     * A non-empty payload list refreshes only the highlight, optional focus clearing and the
     * delete icon, leaving cell text as it was.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (dataList[holder.bindingAdapterPosition].isSelect) {
                holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
                holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
            }
            // A first payload equal to Int 0, as from notifyItemChanged(pos, 0), also drops focus
            // from the assortment and length cells.
            if (payloads.isNotEmpty() && payloads[0] == 0) {
                holder.tvCaiZhong.clearFocus()
                holder.tvTreeLength.clearFocus()
            }
            // Same delete rule as the full bind, but it reads text left by the last full bind, so
            // row changes not yet bound are not seen.
            run {
                if (isJiLin) {
                    holder.ivDelete.visibility = View.GONE
                } else {
                    // 判断是否是最后一条数据
                    if (position == dataList.size - 1) {
                        // 判断该数据材种是否有填写
                        if (holder.tvCaiZhong.text.isNullOrEmpty()) {
                            holder.ivDelete.visibility = View.GONE
                            return@run
                        }
                        //判断材长是否为空
                        if (holder.tvTreeLength.text.isNullOrEmpty()) {
                            holder.ivDelete.visibility = View.GONE
                            return@run
                        }
                    }
                    //其余情况显示删除
                    holder.ivDelete.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Receives the row position on every highlight; it may get -1 when the holder has no position.
     */
    private var onClickListener: ((Int) -> Unit)? = null

    /**
     * False until setIsJiLin is called.
     */
    private var isJiLin: Boolean = false

    fun setOnClickListener(listener: (Int) -> Unit) {
        onClickListener = listener
    }

    fun setIsJiLin(result: Boolean) {
        isJiLin = result
    }

    /**
     * The highlight is only painted on the view; isSelect is not changed here, so the next bind
     * repaints from isSelect unless the listener updates it.
     */
    private fun changBackground(holder: ItemViewHolder) {
        holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
        holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        Log.i(
            "TAG",
            "changBackground: ${holder.bindingAdapterPosition}"
        )
        onClickListener?.invoke(holder.bindingAdapterPosition)
    }

    /**
     * Appends at the end and notifies only that slot; the previous last row is not rebound, so its
     * delete icon stays as last computed.
     */
    fun addData(apply: OutTurnPlotTree) {
        dataList.add(apply)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Empties the list object itself, which is the one handed in from outside.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Position 0 reports type 1 and the rest 0; onCreateViewHolder ignores the type, so both use
     * the same layout and the types only keep their holders in separate recycle pools.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            0
        }
    }


    /**
     * 设置数据
     */
    fun setData(list: MutableList<OutTurnPlotTree>) {
        // Keeps the new list by reference; watchers and listeners read dataList through the
        // adapter, so existing holders switch to it.
        dataList = list
        notifyDataSetChanged()
    }

}
