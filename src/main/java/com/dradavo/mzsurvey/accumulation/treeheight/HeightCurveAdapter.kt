/*
 * Binds tree-height survey rows (a species label, a DBH field and a height field) from a mutable
 * list of SubCompartmentPlotTreeHigh into a RecyclerView, and writes edits back into those same
 * entities. Each ItemViewHolder's text watchers copy typed values into the row and store it
 * through SubCompartmentPlotTreeHighDao once species, DBH and height are all non-empty. They then
 * pass a debounced callback to the host activity, which runs its row check and tree-height
 * calculation. Deleting marks the record deleted in the database before the row leaves the list.
 * The context must be a HeightCurveActivity or an AverageHeightActivity, and also a BaseActivity
 * for the species picker.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.accumulation.utils.DecimalDigitsInputFilter
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotTreeHighDao
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import dialog.DialogUtils

/**
 * The list is held by reference and edited in place by the holders, the delete handler and
 * clear(), so the caller's list changes with it. Any context that is not a HeightCurveActivity
 * reaches the AverageHeightActivity casts.
 */
class HeightCurveAdapter(val context: Context, var dataList: MutableList<SubCompartmentPlotTreeHigh>) :
    RecyclerView.Adapter<HeightCurveAdapter.ItemViewHolder>() {

    /**
     * Stays null until setOnClickListener is called; changBackground uses a safe call, so rows
     * still highlight without a listener.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Every view type inflates the same row layout, so the value from getItemViewType has no
        // effect on the view that is built.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tree_height_data, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The row's isSelect flag picks between the selected and normal backgrounds for both the
        // whole row and the inner cell group; the payload bind repeats this same choice.
        if (dataList[holder.bindingAdapterPosition].isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
        }
        // Both fields are enabled again on every bind, so a recycled holder never keeps a disabled
        // state.
        holder.tvCaiZhu.isEnabled = true
        holder.tvXiongjing.text = dataList[holder.bindingAdapterPosition].getSPECIES_NAME()
        holder.tvTreeHeight.isEnabled = true

        // One DecimalDigitsInputFilter instance is created per bind and shared by both fields.
        val inputFilters: Array<out InputFilter>? =
            arrayOf(DecimalDigitsInputFilter())

        // A stored DBH of null, empty or "0" shows as an empty field; for example "0" shows "" and
        // "12.5" shows "12.5".
        val diameter: String =
            if (dataList[holder.bindingAdapterPosition].getDBH().isNullOrEmpty() ||
                dataList[holder.bindingAdapterPosition].getDBH()
                    .equals("0")
            ) ""
            else dataList[holder.bindingAdapterPosition].getDBH()
        // setText fires the TextWatcher added in ItemViewHolder. While isBinding is set the watchers
        // leave the row, IS_MODIFIED and UPDATE_TIME as they are; their debounced blank-row check
        // still runs.
        holder.isBinding = true
        holder.tvCaiZhu.setText(diameter)
        // Puts the cursor after the bound text, so typing continues at the end of the value.
        holder.tvCaiZhu.setSelection(holder.tvCaiZhu.getText().toString().length)

        // 限制输入的小数位数
        holder.tvCaiZhu.setFilters(inputFilters)

        // Height blanks on "0" as well as "0.0", one more case than DBH; for example "0.0" shows
        // "" and "8.5" stays "8.5".
        val highResult: String = if (dataList[holder.bindingAdapterPosition].getHEIGHT().isNullOrEmpty() ||
            dataList[holder.bindingAdapterPosition].getHEIGHT().equals("0") ||
            dataList[holder.bindingAdapterPosition].getHEIGHT().equals("0.0")
        ) ""
        else
            dataList[holder.bindingAdapterPosition].getHEIGHT()

        // An empty field gets cursor 0, which is the only valid position in empty text; otherwise
        // the cursor goes to the end.
        if (highResult.isNullOrEmpty()) {
            holder.tvTreeHeight.setText(highResult)
            holder.tvTreeHeight.setSelection(0)
        } else {
            holder.tvTreeHeight.setText(highResult)
            holder.tvTreeHeight.setSelection(holder.tvTreeHeight.getText().toString().length)
        }
        holder.isBinding = false
        // 限制输入的小数位数
        holder.tvTreeHeight.setFilters(inputFilters)

        // Only the last row can hide its delete icon, and only while either field is empty, so a
        // trailing blank entry row cannot be deleted; every other row always shows the icon.
        if (position == dataList.size - 1) {
            if (holder.tvCaiZhu.text.isNullOrEmpty() || holder.tvTreeHeight.text.isNullOrEmpty()) {
                holder.ivDelete.visibility = View.INVISIBLE
            } else {
                holder.ivDelete.visibility = View.VISIBLE
            }
        } else {
            holder.ivDelete.visibility = View.VISIBLE
        }
    }

    /**
     * A partial refresh updates the highlight, focus and delete icon but leaves both text fields
     * as they are, so an edit in progress is not overwritten; with no payloads it falls back to
     * the full bind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (dataList[holder.bindingAdapterPosition].isSelect()) {
                holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
                holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
            }
            // A first payload of 0, for example from notifyItemChanged(pos, 0), also takes focus
            // away from both fields; any other payload value leaves focus alone.
            if (payloads.isNotEmpty() && payloads[0] == 0) {
                holder.tvCaiZhu.clearFocus()
                holder.tvTreeHeight.clearFocus()
            }

            if (position == dataList.size - 1) {
                if (holder.tvCaiZhu.text.isNullOrEmpty() || holder.tvTreeHeight.text.isNullOrEmpty()) {
                    holder.ivDelete.visibility = View.INVISIBLE
                } else {
                    holder.ivDelete.visibility = View.VISIBLE
                }
            } else {
                holder.ivDelete.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the selected look on this row only, without clearing other rows or changing isSelect,
     * then tells the listener which holder was chosen.
     */
    @SuppressLint("ResourceAsColor")
    private fun changBackground(holder: ItemViewHolder) {
        holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
        holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        onClickListener?.onClick(holder)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 reports type 1 and every other position reports type 0.
        return if (position == 0) 1 else 0
    }

    fun setData(list: MutableList<SubCompartmentPlotTreeHigh>) {
        // Swaps in the given list by reference and redraws everything.
        dataList = list
        notifyDataSetChanged()
    }

    fun addData(apply: SubCompartmentPlotTreeHigh) {
        // Appends at the end and animates only that new index, so earlier rows are not rebound.
        dataList.add(apply)
        notifyItemInserted(dataList.size - 1)
    }

    fun clear() {
        // Empties the current list object in place, which is also the list last passed to the
        // constructor or setData.
        dataList.clear()
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Host callback; onClick fires from changBackground whenever a row gets focus or its
     * DBH-volume or species cell is tapped.
     */
    interface OnClickListener {
        fun onClick(holder: ItemViewHolder)

        fun speciesClicked(bean: Species)
    }

    /**
     * Declared inner so the holder's handlers can read and replace entries in dataList, call the
     * adapter's notify methods and use its context.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var item: ConstraintLayout
        lateinit var tvXiongjing: TextView
        lateinit var tvCaiZhu: EditText
        lateinit var tvTreeHeight: EditText
        lateinit var tvDanXuJi: TextView
        lateinit var clFourItems: ConstraintLayout
        lateinit var ivDelete: ImageView
        /**
         * Set by onBindViewHolder around setText; both watchers read it to tell bound values apart
         * from user edits.
         */
        var isBinding = false

        init {
            itemView.tag = false
            item = itemView.findViewById(R.id.cl_item)
            tvXiongjing = itemView.findViewById(R.id.tv_xiong_jing)
            tvCaiZhu = itemView.findViewById(R.id.tv_cai_zhu)
            tvTreeHeight = itemView.findViewById(R.id.tv_tree_height)
            tvDanXuJi = itemView.findViewById(R.id.tv_dan_xuji)
            clFourItems = itemView.findViewById(R.id.cl_four_items)
            ivDelete = itemView.findViewById(R.id.iv_delete)
            // The confirm dialog is dismissed first on either button; only a non-cancel button
            // goes on to the delete.
            ivDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(
                    context,
                    "删除提示",
                    "您确定要删除当前数据吗？",
                    false,
                    object : DialogUtils.DialogClickListener() {
                        override fun onClickListener_try(v: View, dialog: Dialog) {
                            dialog.dismiss()
                            if (v.id == com.calvira.R.id.dialog_cancel) {
                                return
                            }
                            // The delete is soft: the entity is flagged deleted and modified with
                            // a new timestamp and written back, not removed from the table.
                            val dao: SubCompartmentPlotTreeHighDao? = DBManager.getInstance().subCompartmentPlotTreeHighDao
                            val treeHigh: SubCompartmentPlotTreeHigh = dataList[bindingAdapterPosition]
                            treeHigh.setIS_DELETED("1")
                            treeHigh.setIS_MODIFIED("1")
                            treeHigh.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            dao!!.updateOrInsert(treeHigh)
                            // removeAt and notifyItemRemoved both read bindingAdapterPosition
                            // before the adapter is notified, so they see the same index.
                            dataList.removeAt(bindingAdapterPosition)
                            notifyItemRemoved(bindingAdapterPosition)

                            // The host recalculates after the row has left dataList, so the
                            // deleted tree is not counted.
                            if (context is HeightCurveActivity) {
                                (context as HeightCurveActivity).calcTreeHeight()
                            } else {
                                (context as AverageHeightActivity).calcTreeHeight()
                            }
                        }

                    })
            }
            // The DBH watcher. temp keeps the text as it was before the latest change, so the
            // debounced step can tell a real edit from an unchanged value.
            tvCaiZhu.addTextChangedListener(object : TextWatcher {
                var temp: String = ""
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    temp = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Outside binding, each keystroke writes the DBH into the entity and stamps it
                    // modified, even before it is saved.
                    if (!isBinding) {
                        dataList[bindingAdapterPosition].setDBH(s.toString())
                        dataList[bindingAdapterPosition].setIS_MODIFIED("1")
                        dataList[bindingAdapterPosition].setUPDATE_TIME(
                            DateFormatter.getNowTimestamp()
                        )
                    }
                    // The row is saved only when not binding and height, species and DBH are all
                    // non-empty. For example, with DBH "12", height "8.5" and a species set it is
                    // written; with height "" it stays in memory only.
                    if (isBinding || dataList[bindingAdapterPosition].getHEIGHT()
                            .isNullOrEmpty()
                    ) {
                    } else {
                        if (dataList[bindingAdapterPosition].getSPECIES()
                                .isNullOrEmpty()
                        ) {

                        } else {
                            if (dataList[bindingAdapterPosition].getDBH()
                                    .isNullOrEmpty()
                            ) {

                            } else {
                                DBManager.getInstance().subCompartmentPlotTreeHighDao
                                    .updateOrInsert(dataList[bindingAdapterPosition])
                                // After the upsert the list entry is replaced by the record read
                                // back by MZGUID, so the list holds what the DAO stored from then
                                // on.
                                dataList[bindingAdapterPosition] =
                                    DBManager.getInstance().subCompartmentPlotTreeHighDao
                                        .getTreeHighByMZGUID(dataList[bindingAdapterPosition].getMZGUID())
                            }
                        }
                    }
                    // Keeps the cursor at the end after every change, including changes made by
                    // filters.
                    tvCaiZhu.setSelection(s.length)
                    // Repeats the bind-time delete-icon rule while typing, so the last row's icon
                    // appears as soon as both numbers are filled in and hides again if one is
                    // cleared.
                    if (bindingAdapterPosition == dataList.size - 1) {
                        if (tvCaiZhu.text.isNullOrEmpty() || tvTreeHeight.text.isNullOrEmpty()) {
                            ivDelete.visibility = View.INVISIBLE
                        } else {
                            ivDelete.visibility = View.VISIBLE
                        }
                    } else {
                        ivDelete.visibility = View.VISIBLE
                    }
                    // Host work goes through FunctionUtil.debounce and then runOnUiThread before
                    // it touches views or the activity.
                    FunctionUtil.debounce(doThing = {
                        if (context is HeightCurveActivity) {
                            (context as HeightCurveActivity).runOnUiThread {
                                // A position below zero (RecyclerView.NO_POSITION is -1) means the
                                // row was removed or unbound before the deferred work ran, so
                                // nothing is done.
                                if (bindingAdapterPosition < 0) return@runOnUiThread
                                (context as HeightCurveActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                // ruleDataItemClickCheck runs for every change that gets this far,
                                // but calcTreeHeight runs only when this field has focus and its
                                // text differs from temp, so a bound value entering an unfocused
                                // field triggers no recalculation.
                                if (tvCaiZhu.hasFocus() && temp != s.toString()) {
                                    (context as HeightCurveActivity).calcTreeHeight()
                                }
                            }
                        } else {
                            (context as AverageHeightActivity).runOnUiThread {
                                if (bindingAdapterPosition < 0) return@runOnUiThread
                                (context as AverageHeightActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                if (tvCaiZhu.hasFocus() && temp != s.toString()) {
                                    (context as AverageHeightActivity).calcTreeHeight()
                                }
                            }
                        }
                    })
                }

            })

            // The height watcher mirrors the DBH watcher step for step, except that it writes
            // HEIGHT and checks tvTreeHeight focus.
            tvTreeHeight.addTextChangedListener(object : TextWatcher {
                var temp: String = ""
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    temp = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (!isBinding) {
                        dataList[bindingAdapterPosition].setHEIGHT(s.toString())
                        dataList[bindingAdapterPosition].setIS_MODIFIED("1")
                        dataList[bindingAdapterPosition].setUPDATE_TIME(
                            DateFormatter.getNowTimestamp()
                        )
                    }
                    // Same save rule as for DBH: not binding, and height, species and DBH all
                    // non-empty, followed by the same reload by MZGUID.
                    if (isBinding || dataList[bindingAdapterPosition].getHEIGHT()
                            .isNullOrEmpty()
                    ) {
                    } else {
                        if (dataList[bindingAdapterPosition].getSPECIES()
                                .isNullOrEmpty()
                        ) {

                        } else {
                            if (dataList[bindingAdapterPosition].getDBH()
                                    .isNullOrEmpty()
                            ) {

                            } else {
                                DBManager.getInstance().getSubCompartmentPlotTreeHighDao()
                                    .updateOrInsert(dataList[bindingAdapterPosition])
                                dataList[bindingAdapterPosition] =
                                    DBManager.getInstance().subCompartmentPlotTreeHighDao
                                        .getTreeHighByMZGUID(dataList[bindingAdapterPosition].getMZGUID())
                            }
                        }
                    }
                    // The cursor stays at the end of the height text after each change.
                    tvTreeHeight.setSelection(s.length)
                    if (bindingAdapterPosition == dataList.size - 1) {
                        if (tvCaiZhu.text.isNullOrEmpty() || tvTreeHeight.text.isNullOrEmpty()) {
                            ivDelete.visibility = View.INVISIBLE
                        } else {
                            ivDelete.visibility = View.VISIBLE
                        }
                    } else {
                        ivDelete.visibility = View.VISIBLE
                    }
                    FunctionUtil.debounce(doThing = {
                        if (context is HeightCurveActivity) {
                            (context as HeightCurveActivity).runOnUiThread {
                                if (bindingAdapterPosition < 0) return@runOnUiThread
                                (context as HeightCurveActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )

                                // Only a focused height field whose text really changed asks the
                                // host to recalculate.
                                if (tvTreeHeight.hasFocus() && temp != s.toString()) {
                                    (context as HeightCurveActivity).calcTreeHeight()
                                }
                            }
                        } else {
                            (context as AverageHeightActivity).runOnUiThread {
                                if (bindingAdapterPosition < 0) return@runOnUiThread
                                (context as AverageHeightActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )

                                if (tvTreeHeight.hasFocus() && temp != s.toString()) {
                                    (context as AverageHeightActivity).calcTreeHeight()
                                }
                            }
                        }
                    })
                }

            })
            // Focusing either number field highlights the row and notifies the listener; losing
            // focus changes nothing.
            tvCaiZhu.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    changBackground(this)
                }
            }
            tvTreeHeight.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    changBackground(this)
                }
            }
            // Tapping the DBH-volume cell highlights the row, moves focus to the row container so
            // neither field keeps it, and hides the keyboard using the tapped view's window token.
            tvDanXuJi.setOnClickListener {
                changBackground(this)
                item.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }

            tvXiongjing.setOnClickListener {
                changBackground(this@ItemViewHolder)
                // A fresh picker is created on each tap, with an empty list and 1 passed as they
                // stand.
                val fragment = TreeNameSelectDialog(context, ArrayList(), 1)
                fragment.setOnClickListener(object : TreeNameSelectDialog.OnClickListener {
                    override fun onClear() {

                    }

                    override fun onConfirm(bean: Species) {
                        // The label updates at once, while the entity is changed later inside
                        // runOnUiThread.
                        tvXiongjing.setText(bean.getNAME())
                        if (context is HeightCurveActivity) {
                            (context as HeightCurveActivity).runOnUiThread {
                                // Checks both bounds, so a row deleted or shifted out of range
                                // while the picker was open is skipped.
                                if (bindingAdapterPosition < 0 || dataList.size < (bindingAdapterPosition + 1)) return@runOnUiThread
                                (context as HeightCurveActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                // Both the species code and the display name are stored on the
                                // entity, the name being what onBindViewHolder shows later.
                                dataList[bindingAdapterPosition].setSPECIES(bean.getSPECIES())
                                dataList[bindingAdapterPosition].setSPECIES_NAME(
                                    bean.getNAME()
                                )

                                // Saved only when height, species and DBH are all non-empty;
                                // unlike the watchers, the entry is not reloaded by MZGUID
                                // afterwards.
                                if (dataList[bindingAdapterPosition].getHEIGHT()
                                        .isNullOrEmpty()
                                ) {

                                } else {
                                    if (dataList[bindingAdapterPosition].getSPECIES()
                                            .isNullOrEmpty()
                                    ) {

                                    } else {
                                        if (dataList[bindingAdapterPosition].getDBH()
                                                .isNullOrEmpty()
                                        ) {

                                        } else {
                                            DBManager.getInstance()
                                                .getSubCompartmentPlotTreeHighDao()
                                                .updateOrInsert(dataList[bindingAdapterPosition])
                                        }
                                    }
                                }
                                // The delete icon is refreshed because picking a species does not
                                // run a text watcher.
                                if (bindingAdapterPosition == dataList.size - 1) {
                                    if (tvCaiZhu.text.isNullOrEmpty() || tvTreeHeight.text.isNullOrEmpty()) {
                                        ivDelete.visibility = View.INVISIBLE
                                    } else {
                                        ivDelete.visibility = View.VISIBLE
                                    }
                                } else {
                                    ivDelete.visibility = View.VISIBLE
                                }
                                (context as HeightCurveActivity).calcTreeHeight()
                            }
                        } else {
                            (context as AverageHeightActivity).runOnUiThread {
                                // The AverageHeightActivity branch repeats the same guard,
                                // updates, save rule and recalculation.
                                if (bindingAdapterPosition < 0 || dataList.size < (bindingAdapterPosition + 1)) return@runOnUiThread
                                (context as AverageHeightActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                dataList[bindingAdapterPosition].setSPECIES(bean.getSPECIES())
                                dataList[bindingAdapterPosition].setSPECIES_NAME(
                                    bean.getNAME()
                                )

                                if (dataList[bindingAdapterPosition].getHEIGHT()
                                        .isNullOrEmpty()
                                ) {

                                } else {
                                    if (dataList[bindingAdapterPosition].getSPECIES()
                                            .isNullOrEmpty()
                                    ) {

                                    } else {
                                        if (dataList[bindingAdapterPosition].getDBH()
                                                .isNullOrEmpty()
                                        ) {

                                        } else {
                                            DBManager.getInstance()
                                                .getSubCompartmentPlotTreeHighDao()
                                                .updateOrInsert(dataList[bindingAdapterPosition])
                                        }
                                    }
                                }
                                if (bindingAdapterPosition == dataList.size - 1) {
                                    if (tvCaiZhu.text.isNullOrEmpty() || tvTreeHeight.text.isNullOrEmpty()) {
                                        ivDelete.visibility = View.INVISIBLE
                                    } else {
                                        ivDelete.visibility = View.VISIBLE
                                    }
                                } else {
                                    ivDelete.visibility = View.VISIBLE
                                }
                                (context as AverageHeightActivity).calcTreeHeight()
                            }
                        }
                    }
                })
                // The picker needs a FragmentManager, so the context must also be a BaseActivity;
                // the tag is "1".
                fragment.show((context as BaseActivity).supportFragmentManager, "1")
            }
        }
    }
}
