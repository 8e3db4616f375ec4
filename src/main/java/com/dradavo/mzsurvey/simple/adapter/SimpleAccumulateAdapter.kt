/*
 * Shows each SimplePlotTree in dataList as an editable row with a species name, two numeric fields
 * and a computed volume, and writes user edits straight back to the row and the database. Binding
 * fills the fields while the holder's isBinding flag is set, so the TextWatchers react only to
 * typing; each edit updates DBH or DBH_HEIGHT, saves the row, and then asks
 * SimpleAccumulateActivity to recheck and recalculate. Focus, taps and species choice mark a row
 * selected and report it through OnClickListener. Deleting flags the row in the database, drops it
 * from dataList and asks the activity for new totals.
 */
package com.dradavo.mzsurvey.simple.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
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
import app.util3.ToastUtils
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.simple.SimpleAccumulateActivity
import com.dradavo.mzsurvey.accumulation.utils.DecimalDigitsInputFilter
import com.dradavo.mzsurvey.simple.utils.FunctionUtil
import dialog.DialogUtils

/**
 * dataList is held by reference, not copied, so adds, removals and field edits made here are seen
 * by whoever passed the list in. Most handlers cast context to SimpleAccumulateActivity, so any
 * other Context fails with a ClassCastException on the first edit, delete or species choice.
 */
class SimpleAccumulateAdapter(
    private val context: Context,
    var dataList: MutableList<SimplePlotTree>,
) : RecyclerView.Adapter<SimpleAccumulateAdapter.ItemViewHolder>() {

    /**
     * Every row uses the same layout, whatever getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_accumate_data, parent, false
        )
        return ItemViewHolder(view)
    }

    /**
     * Full bind: reads the row through bindingAdapterPosition rather than the position argument,
     * then sets the selection colours, the field texts, the volume text and the delete icon.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (dataList[holder.bindingAdapterPosition].isSelect) {
            holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
        }
        holder.tvCaiZhu.isEnabled = true
        holder.tvXiongjing.text = dataList[holder.bindingAdapterPosition].SPECIES_NAME
        holder.tvTreeHeight.isEnabled = true
        // One filter array is built per bind and shared by both numeric fields.
        val inputFilter = arrayOf<InputFilter>(DecimalDigitsInputFilter())
        // A stored DBH of "0" shows as an empty field, the same as null or "".
        val dbh = if (!dataList[holder.bindingAdapterPosition].DBH.isNullOrEmpty() && dataList[holder.bindingAdapterPosition].DBH != "0") {
            dataList[holder.bindingAdapterPosition].DBH
        } else {
            ""
        }
        // setText fires the TextWatchers added in init; while isBinding is set they neither write
        // the shown text back into the row nor recalculate.
        holder.isBinding = true
        holder.tvCaiZhu.setText(dbh)
        holder.tvCaiZhu.setSelection(holder.tvCaiZhu.text.toString().length)
        holder.tvCaiZhu.filters = inputFilter
        // Height treats "0" and "0.0" as unset as well, so a stored 0.0 shows as blank rather than
        // as a number.
        if (dataList[holder.bindingAdapterPosition].DBH_HEIGHT.isNullOrEmpty() || dataList[holder.bindingAdapterPosition].DBH_HEIGHT == "0" || dataList[holder.bindingAdapterPosition].DBH_HEIGHT == "0.0") {
            holder.tvTreeHeight.setText("")
            holder.tvTreeHeight.setSelection(0)
        } else {
            holder.tvTreeHeight.setText(dataList[holder.bindingAdapterPosition].DBH_HEIGHT)
            holder.tvTreeHeight.setSelection(holder.tvTreeHeight.text.toString().length)
        }
        holder.isBinding = false
        holder.tvTreeHeight.filters = inputFilter
        // VOL_BINARY is preferred when it parses to more than zero; otherwise VOL_UNARY is used,
        // which falls back to "-" when empty. For VOL_BINARY "0" and VOL_UNARY "0.12", the second
        // branch is taken and 0.12 is formatted.
        val vol_binary =
            if (dataList[holder.bindingAdapterPosition].VOL_BINARY.isNullOrEmpty()) {
                ""
            } else {
                dataList[holder.bindingAdapterPosition].VOL_BINARY
            }
        val vol_unary =
            if (dataList[holder.bindingAdapterPosition].VOL_UNARY.isNullOrEmpty()) {
                "-"
            } else {
                dataList[holder.bindingAdapterPosition].VOL_UNARY
            }
        // The volume is shown only when the tvCaiZhu field holds text; an empty field always shows
        // "-", whatever volumes the row stores.
        if (holder.tvCaiZhu.text.toString().length > 0) {
            val xuJi =
                if (!vol_binary.isNullOrEmpty() && FormatUtil.convertStringToDouble(vol_binary) > 0.0) FormatUtil.convertStringToDouble(
                    vol_binary
                ) else FormatUtil.convertStringToDouble(vol_unary)
            holder.tvDanXuJi.text = CalResultUtils.getXuJiValue(xuJi)

            // If getXuJiValue returns an empty text, "-" is shown instead.
            holder.tvDanXuJi.text =
                if (holder.tvDanXuJi.text.isNullOrEmpty()) "-" else holder.tvDanXuJi.text
        } else {
            holder.tvDanXuJi.text = "-"
        }
        // The last row hides the delete icon until both tvCaiZhu and tree height have text, so a
        // blank trailing row cannot be deleted. For example, a last row with DBH "12" and an empty
        // height stays without an icon. Every other row always shows it.
        if (position == dataList.size - 1) {
            if (holder.tvCaiZhu.text.isNullOrEmpty()) {
                holder.ivDelete.visibility = View.INVISIBLE
                return
            }
            if (holder.tvTreeHeight.text.isNullOrEmpty()) {
                holder.ivDelete.visibility = View.INVISIBLE
                return
            }
        }
        holder.ivDelete.visibility = View.VISIBLE
    }

    /**
     * A bind with payloads repaints only the selection colours, the volume and the delete icon. It
     * never calls setText on the EditTexts, so the text and cursor being typed stay untouched and
     * isBinding is not needed. An empty payload list falls back to the full bind.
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
            val vol_binary =
                if (dataList[holder.bindingAdapterPosition].VOL_BINARY.isNullOrEmpty()) {
                    ""
                } else {
                    dataList[holder.bindingAdapterPosition].VOL_BINARY
                }
            val vol_unary =
                if (dataList[holder.bindingAdapterPosition].VOL_UNARY.isNullOrEmpty()) {
                    "-"
                } else {
                    dataList[holder.bindingAdapterPosition].VOL_UNARY
                }
            if (holder.tvCaiZhu.text.toString().length > 0) {
                val xuJi =
                    if (!vol_binary.isNullOrEmpty() && FormatUtil.convertStringToDouble(vol_binary) > 0.0) FormatUtil.convertStringToDouble(
                        vol_binary
                    ) else FormatUtil.convertStringToDouble(vol_unary)
                holder.tvDanXuJi.text = CalResultUtils.getXuJiValue(xuJi)
                holder.tvDanXuJi.text =
                    if (holder.tvDanXuJi.text.isNullOrEmpty()) "-" else holder.tvDanXuJi.text
            } else {
                holder.tvDanXuJi.text = "-"
            }
            if (position == dataList.size - 1) {
                if (holder.tvCaiZhu.text.isNullOrEmpty()) {
                    holder.ivDelete.visibility = View.INVISIBLE
                    return
                }
                if (holder.tvTreeHeight.text.isNullOrEmpty()) {
                    holder.ivDelete.visibility = View.INVISIBLE
                    return
                }
            }
            holder.ivDelete.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first position reports type 1; onCreateViewHolder ignores the type.
        return if (position == 0) 1 else 0
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    fun setData(list: MutableList<SimplePlotTree>) {
        dataList = list
        notifyDataSetChanged()
    }

    private var onClickListener: OnClickListener? = null

    /**
     * Paints only this holder as selected and then notifies the listener. Other rows' colours and
     * isSelect flags are not changed here.
     */
    private fun changBackground(holder: ItemViewHolder) {
        holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
        holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        onClickListener?.onClick(holder)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * onClick receives the holder that gained focus or was tapped; speciesClicked receives the
     * Species confirmed in the name dialog.
     */
    interface OnClickListener {
        fun onClick(holder: ItemViewHolder)
        fun speciesClicked(bean: Species)
    }

    /**
     * New rows are always appended, so the inserted index is the new last index.
     */
    fun addData(tree: SimplePlotTree) {
        dataList.add(tree)
        //局部刷新
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Empties the shared list itself, not a copy.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Inner class, so its listeners read the adapter's dataList, context and onClickListener
     * directly. Every listener is attached once here and resolves its row through
     * bindingAdapterPosition when it fires, so a recycled holder acts on whatever row it is bound
     * to at that moment.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: ConstraintLayout
        var tvXiongjing: TextView
        var tvCaiZhu: EditText
        var tvTreeHeight: EditText
        var tvDanXuJi: TextView
        var clFourItems: ConstraintLayout
        var ivDelete: ImageView
        /**
         * Set only for the duration of the setText calls in the full bind.
         */
        var isBinding = false

        init {
            itemView.setTag(false)
            item = itemView.findViewById(R.id.cl_item)
            tvXiongjing = itemView.findViewById(R.id.tv_xiong_jing)
            tvCaiZhu = itemView.findViewById(R.id.tv_cai_zhu)
            tvTreeHeight = itemView.findViewById(R.id.tv_tree_height)
            tvDanXuJi = itemView.findViewById(R.id.tv_dan_xuji)
            clFourItems = itemView.findViewById(R.id.cl_four_items)
            ivDelete = itemView.findViewById(R.id.iv_delete)

            ivDelete.setOnClickListener { it ->
                DialogUtils.showConfirmDialog(
                    context,
                    "删除提示",
                    "您确定要删除当前数据吗？",
                    false,
                    object : DialogUtils.DialogClickListener() {
                        // The dialog is dismissed before the cancel check, so it closes on either
                        // button.
                        override fun onClickListener_try(v: View, dialog: Dialog) {
                            dialog.dismiss()
                            when (v.id) {
                                com.calvira.R.id.dialog_cancel -> return
                            }
                            // A negative position means this holder no longer maps to a row, and
                            // nothing is deleted.
                            if (bindingAdapterPosition < 0) {
                                return
                            }
                            val simplePlotTreeDao =
                                DBManager.getInstance()
                                    .simplePlotTreeDao
                            val simplePlotTree = dataList[bindingAdapterPosition]
                            // The row is not removed from the database; it is marked deleted and
                            // modified, given a new timestamp, and then saved.
                            simplePlotTree.IS_DELETED = "1"
                            simplePlotTree.IS_MODIFIED = "1"
                            simplePlotTree.UPDATE_TIME = DateFormatter.getNowTimestamp()
                            simplePlotTreeDao.update(simplePlotTree)

                            // The list entry is removed before notifyItemRemoved. After that
                            // notification RecyclerView no longer reports a valid position for
                            // this removed holder, so reading bindingAdapterPosition later would
                            // not find the row.
                            dataList.removeAt(bindingAdapterPosition)
                            notifyItemRemoved(bindingAdapterPosition)
                            (context as SimpleAccumulateActivity).calcTotal()
                        }
                    })
            }

            // temp holds the text as it was just before the latest edit, captured in
            // beforeTextChanged.
            tvCaiZhu.addTextChangedListener(object : TextWatcher {
                var temp: String = ""

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    temp = charSequence.toString()
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    if (isBinding) {
                        return
                    }
                    // The row is saved to the database on every change outside of binding. Only the recalculation
                    // below is debounced.
                    dataList[bindingAdapterPosition].DBH = editable.toString()
                    dataList[bindingAdapterPosition].IS_MODIFIED = "1" //已修改
                    dataList[bindingAdapterPosition].UPDATE_TIME =
                        DateFormatter.getNowTimestamp()
                    DBManager.getInstance()
                        .simplePlotTreeDao
                        .update(dataList[bindingAdapterPosition])
                    // Keeps the cursor at the end of the text after each edit.
                    tvCaiZhu.setSelection(editable.length)
                    // The posted block runs on the UI thread and reads the live editable, so it
                    // compares the text as it is then with temp. After typing "12" and then "3",
                    // temp is "12" and the text is "123", so the row is rechecked and calcYi runs.
                    // If the field has lost focus by then, nothing is recalculated.
                    FunctionUtil.debounce {
                        (context as SimpleAccumulateActivity).runOnUiThread(java.lang.Runnable {
                            if (bindingAdapterPosition < 0) {
                                return@Runnable
                            }
                            if (tvCaiZhu.hasFocus() && temp != (editable.toString())) {  //如果是光标发生的改变才重新计算
                                (context as SimpleAccumulateActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                (context as SimpleAccumulateActivity).calcYi(dataList[bindingAdapterPosition])
                            }
                        })
                    }
                }
            })

            // Mirrors the tvCaiZhu watcher, but writes DBH_HEIGHT.
            tvTreeHeight.addTextChangedListener(object : TextWatcher {
                var temp: String = ""

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //获取当前输入的值
                    temp = charSequence.toString()
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (isBinding) {
                        return
                    }
                    // As with tvCaiZhu, the row is saved on every edit made outside binding.
                    dataList[bindingAdapterPosition].DBH_HEIGHT = editable.toString()
                    dataList[bindingAdapterPosition].IS_MODIFIED = "1" //已修改
                    dataList[bindingAdapterPosition].UPDATE_TIME = DateFormatter.getNowTimestamp()
                    DBManager.getInstance()
                        .simplePlotTreeDao
                        .update(dataList[bindingAdapterPosition])
                    tvTreeHeight.setSelection(editable.length)
                    FunctionUtil.debounce {
                        (context as SimpleAccumulateActivity).runOnUiThread(java.lang.Runnable {
                            if (bindingAdapterPosition < 0) {
                                return@Runnable
                            }
                            if (tvTreeHeight.hasFocus() && temp != editable.toString()) {
                                (context as SimpleAccumulateActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                (context as SimpleAccumulateActivity).calcYi(dataList[bindingAdapterPosition])
                            }
                        })
                    }
                }
            })

            // Focus arriving in either numeric field selects the row, whether it came from a tap
            // or from the keyboard.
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

            // Moving focus to the item container takes it away from both EditTexts, so a pending
            // recalculation that runs afterwards sees hasFocus false and skips. The keyboard is
            // then closed using the tapped view's window token.
            tvDanXuJi.setOnClickListener(View.OnClickListener {
                changBackground(this)
                item.requestFocus()
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            })

            tvXiongjing.setOnClickListener(View.OnClickListener {
                changBackground(this)

                // The species dialog opens only once the activity's tv_select_cal_model text is
                // non-empty; otherwise a toast is shown and the handler stops.
                if (context is SimpleAccumulateActivity) {
                    val tvSelectCalModel =
                        context.findViewById<TextView>(R.id.tv_select_cal_model)
                    if (TextUtils.isEmpty(tvSelectCalModel.text)) {
                        ToastUtils.showLongToast(context, "请先设置计算模型")
                        return@OnClickListener
                    }
                }
                val treeNameSelectDialog = TreeNameSelectDialog(context, mutableListOf(), 1)
                treeNameSelectDialog.setOnClickListener(object :
                    TreeNameSelectDialog.OnClickListener {
                    override fun onClear() {
                    }

                    // The label and the listener are updated at once. The row is checked on the UI
                    // thread before its SPECIES and SPECIES_NAME are overwritten and calcYi runs;
                    // no database update is made in this method.
                    override fun onConfirm(bean: Species) {
                        tvXiongjing.text = bean.NAME
                        onClickListener?.speciesClicked(bean)

                        (context as SimpleAccumulateActivity).runOnUiThread(java.lang.Runnable {
                            if (bindingAdapterPosition < 0) {
                                return@Runnable
                            }
                            (context as SimpleAccumulateActivity).ruleDataItemClickCheck(
                                bindingAdapterPosition
                            )
                            dataList[bindingAdapterPosition].SPECIES = bean.SPECIES
                            dataList[bindingAdapterPosition].SPECIES_NAME = bean.NAME
                            (context as SimpleAccumulateActivity).calcYi(dataList[bindingAdapterPosition])
                        })
                    }
                })
                (context as SimpleAccumulateActivity)?.supportFragmentManager?.let { fragmentManager ->
                    treeNameSelectDialog.show(
                        fragmentManager, "1"
                    )
                }
            })
        }

    }
}
