/*
 * Shows a list of SubCompartmentCornerTree records as editable rows, each with a tree count, a
 * DBH, a height, an observe-direction toggle and two volume readouts. Every edit is written to the
 * record in dataList and saved at once through subCompartmentCornerTreeDao. A debounced block then
 * calls back into the hosting RuleByCornerActivity to check the row's selection, recount totals
 * and run calCorner, so the adapter's context must be that activity. onBindViewHolder loads the
 * plot and corner records that the text watchers later read, so at least one row must be bound
 * before any watcher fires. The shared isBinding flag stops the text set during binding from being
 * written back as user input.
 */
package com.dradavo.mzsurvey.accumulation.corner

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.ToneGenerator
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.DecimalDigitsInputFilter
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.accumulation.utils.calcCornerTreeHeightByAverageSingle
import com.dradavo.mzsurvey.accumulation.utils.getSubCompartmentHeightTypeByCorner
import com.dradavo.mzsurvey.accumulation.view.recyclerview.AdapterDataProvider
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.Utils

import app.util3.DateFormatter
import app.util3.ToastUtils
import dialog.DialogUtils

/**
 * One adapter and one row layout serve every record. The host reads the live list through
 * AdapterDataProvider.
 */
class RuleDataByCornerAdapter : RecyclerView.Adapter<RuleDataByCornerAdapter.BaseViewHolder>,
    AdapterDataProvider {
    /**
     * Both fields are assigned on every bind from the database. Watchers and click handlers read
     * whatever values the latest bind left here.
     */
    private lateinit var corner: SubCompartment
    private lateinit var plot: SubCompartmentCorner
    /**
     * Holds the list reference passed in, not a copy, so removeAt, add and clear below also change
     * the caller's list.
     */
    var dataList: MutableList<SubCompartmentCornerTree>  // 数据集合
    private val context: Context
    private var onClickListener: OnClickListener? = null
    /**
     * Created on the first playTone call that finds the ringer in normal mode, then reused for
     * every later tone.
     */
    private var mToneGenerator: ToneGenerator? = null
    /**
     * Shared by all holders. It is true only while onBindViewHolder sets field texts, and each
     * watcher returns early while it is set.
     */
    private var isBinding = false


    /**
     * The context is later cast to RuleByCornerActivity and used to get system services, so it
     * must be that activity.
     */
    constructor(context: Context, dataList: MutableList<SubCompartmentCornerTree>) {
        this.context = context
        this.dataList = dataList
    }

    /**
     * Open base type for the holder, so the bind overloads test for ItemViewHolder before using
     * its views.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    // 数据条目
    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var item: ConstraintLayout
        var tvXiongjing: EditText
        var tvDesc: TextView
        var tvCount: EditText
        var tvTreeHeight: EditText
        var tvDanXuJi: TextView
        var tvJiXuJi: TextView
        var tvDelete: TextView
        var btnAddCutTree: TextView
        var btnDescCutTree: TextView
        var btnAddSaveTree: TextView
        var btnDescSaveTree: TextView
        var detail: ConstraintLayout
        var clFourItems: ConstraintLayout
        var clDelete: ConstraintLayout

        /**
         * Listeners are attached once per holder when it is created. Each handler looks up its
         * record through bindingAdapterPosition at event time, so a recycled holder always works
         * on the row it currently shows.
         */
        init {
            itemView.tag = false
            item = itemView.findViewById(R.id.cl_item)
            tvXiongjing = itemView.findViewById(R.id.tv_xiong_jing)
            tvDesc = itemView.findViewById(R.id.tv_desc)
            tvCount = itemView.findViewById(R.id.tv_count)
            tvTreeHeight = itemView.findViewById(R.id.tv_tree_height)
            tvDanXuJi = itemView.findViewById(R.id.tv_dan_xuji)
            tvJiXuJi = itemView.findViewById(R.id.tv_ji_xuji)
            tvDelete = itemView.findViewById(R.id.btn_delete)
            btnAddCutTree = itemView.findViewById(R.id.btn_add_one)
            btnDescCutTree = itemView.findViewById(R.id.btn_subtract_one)
            btnAddSaveTree = itemView.findViewById(R.id.btn_add_two)
            btnDescSaveTree = itemView.findViewById(R.id.btn_subtract_two)
            detail = itemView.findViewById(R.id.gp_detail_control)
            clFourItems = itemView.findViewById(R.id.cl_four_items)
            clDelete = itemView.findViewById(R.id.ll_delete)

            // Captured so the nested anonymous objects can refer to this holder rather than to the
            // listener object itself.
            val itemViewHolder = this

            // Deleting asks for confirmation first. The record is kept in the database and only
            // marked deleted, and then it is removed from the list.
            clDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(context, "删除提示",
                    "您确定要删除当前数据吗？", false, object : DialogUtils.DialogClickListener() {
                        override fun onClickListener_try(v: View, dialog: Dialog) {
                            dialog.dismiss()
                            when (v.id) {
                                // Any other button in the dialog is treated as confirmation.
                                com.calvira.R.id.dialog_cancel -> return
                            }
                            val dao =
                                DBManager.getInstance().subCompartmentCornerTreeDao
                            // The record is taken and saved before removeAt, while the position
                            // still refers to it.
                            val dataItem = dataList[itemViewHolder.bindingAdapterPosition]
                            dataItem.setIS_DELETED("1")
                            dataItem.setIS_MODIFIED("1")
                            dataItem.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                            dao.update(dataItem)
                            // After removal, the activity recounts its totals from the shortened
                            // list.
                            dataList.removeAt(itemViewHolder.bindingAdapterPosition)
                            notifyItemRemoved(itemViewHolder.bindingAdapterPosition)
                            (context as RuleByCornerActivity).recountTotalTree()
                        }
                    })
            }

            //顺逆观测
            tvDesc.setOnClickListener {
                // Flips OBSERVE_TYPE between "0" and "1". Any value other than "0", null included,
                // becomes "0"; "0" becomes "1".
                dataList[itemViewHolder.bindingAdapterPosition].setOBSERVE_TYPE(
                    if (dataList[itemViewHolder.bindingAdapterPosition].getOBSERVE_TYPE() == "0") "1" else "0"
                )
                dataList[itemViewHolder.bindingAdapterPosition].setIS_MODIFIED("1")
                dataList[itemViewHolder.bindingAdapterPosition].setUPDATE_TIME(
                    DateFormatter.getNowTimestamp()
                )
                val dataTree = DBManager.getInstance().subCompartmentCornerTreeDao
                dataTree.update(dataList[itemViewHolder.bindingAdapterPosition])
                itemViewHolder.tvDesc.text =
                    if (dataList[itemViewHolder.bindingAdapterPosition].getOBSERVE_TYPE() == "0") "顺" else "逆"
                // Records the chosen mode, "0" or "1", through Utils so it can be reused
                // elsewhere.
                Utils.setLastObserveMode(
                    if (dataList[itemViewHolder.bindingAdapterPosition].getOBSERVE_TYPE() == "0") "0" else "1"
                )
            }
            // Count watcher. It checks the half-step format, saves the count and, for ZQCODE "22",
            // fills DBH and height from the plot averages.
            tvCount.addTextChangedListener(object : TextWatcher {
                var temp: String = ""
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Keeps the text as it was before the edit, so the debounced block can tell
                    // whether the value really changed.
                    temp = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Text set by onBindViewHolder must not be saved back or start a
                    // recalculation.
                    if (isBinding) return
                    //判断小数点后的值是否是0或5
                    if (s.contains(".") && s.last() != '.') {
                        // The digits after the first dot must be exactly "0" or "5". For example,
                        // typing "2.55" gives dot "55", so the character before the cursor is
                        // removed and "2.5" is left. A trailing dot such as "3." is allowed while
                        // typing.
                        val dot = s.toString().substring(s.indexOf(".") + 1, s.length)
                        if (dot != "0" && dot != "5") {
                            val index = itemViewHolder.tvCount.selectionEnd
                            // Calling setText here starts this watcher again with the shortened
                            // text, and that nested call saves the corrected value.
                            s.delete(index - 1, index)
                            itemViewHolder.tvCount.setText(s)
                            ToastUtils.showLongToast(context, "请输入0.5的倍数")
                        }
                    }
                    // The count is stored as text, just as typed or after the correction above.
                    dataList[itemViewHolder.bindingAdapterPosition].setCORNER_TREES(s.toString())
                    dataList[itemViewHolder.bindingAdapterPosition].setIS_MODIFIED("1")
                    dataList[itemViewHolder.bindingAdapterPosition].setUPDATE_TIME(
                        DateFormatter.getNowTimestamp()
                    )
                    // With ZQCODE "22" and a non-empty count, DBH and height are locked to the
                    // plot averages and copied into the record before it is saved. Their own
                    // watchers return early for "22", so these setText calls save nothing by
                    // themselves.
                    if (corner.getZQCODE() == "22" && !TextUtils.isEmpty(s.toString())) {
                        itemViewHolder.tvXiongjing.isEnabled = false
                        itemViewHolder.tvXiongjing.setText(plot.getAVG_DBH().toString())
                        dataList[itemViewHolder.bindingAdapterPosition].setDBH(plot.getAVG_DBH().toString() + "")
                        itemViewHolder.tvTreeHeight.isEnabled = false
                        itemViewHolder.tvTreeHeight.setText(plot.getAVG_HEIGHT().toString())
                        dataList[itemViewHolder.bindingAdapterPosition].setHEIGHT(plot.getAVG_HEIGHT().toString() + "")
                    }
                    // Saved on every change, keystrokes and button steps alike, not only when
                    // editing ends.
                    DBManager.getInstance()
                        .subCompartmentCornerTreeDao.updateOrInsert(dataList[itemViewHolder.bindingAdapterPosition])
                    // Keeps the cursor at the end after setText or deletion.
                    itemViewHolder.tvCount.setSelection(s.length)
                    // The follow-up work runs through runOnUiThread inside the debounce, so it
                    // touches the views and the activity on the UI thread.
                    FunctionUtil.debounce {
                        (context as RuleByCornerActivity).runOnUiThread {
                            // A negative position, the RecyclerView NO_POSITION value, means the
                            // row was unbound or removed before the block ran.
                            if (itemViewHolder.bindingAdapterPosition < 0) {
                                return@runOnUiThread
                            }
                            // A non-empty count makes the row the checked one in the activity and
                            // shows its delete control.
                            if (!TextUtils.isEmpty(s.toString())) {
                                (context as RuleByCornerActivity).ruleDataItemClickCheck(
                                    itemViewHolder.bindingAdapterPosition
                                );
                                itemViewHolder.clDelete.visibility = View.VISIBLE
                            }
                            (context as RuleByCornerActivity).recountTotalTree()
                            // calCorner runs only when this field still has focus and the text
                            // differs from the snapshot taken before the last change.
                            if (itemViewHolder.tvCount.hasFocus() && temp != s.toString()) {
                                (context as RuleByCornerActivity).calCorner(dataList[itemViewHolder.bindingAdapterPosition])
                            }
                        }
                    }
                }
            })

            // The first button pair steps the count by 0.5 and the second by 1. Each step goes
            // through setText, so the count watcher handles saving and recalculation. For example,
            // "2.5" plus 0.5 gives "3.0" from Double.toString.
            btnAddCutTree.setOnClickListener {
                playTone(97)
                val originValue = itemViewHolder.tvCount.text.toString()
                // Focus is requested before setText so the watcher's hasFocus check passes and
                // calCorner runs after the step.
                itemViewHolder.tvCount.requestFocus()
                if (TextUtils.isEmpty(originValue)) {
                    itemViewHolder.tvCount.setText("0.5")
                } else {
                    itemViewHolder.tvCount.setText((originValue.toDouble() + 0.5).toString())
                }
                itemViewHolder.tvCount.setSelection(itemViewHolder.tvCount.text.toString().length)
            }
            // Returns without any change when the field is empty or reads exactly "0". A value
            // such as "0.0" still goes through to the branch below.
            btnDescCutTree.setOnClickListener {
                playTone(42)
                if (itemViewHolder.tvCount.text.isNullOrEmpty() || itemViewHolder.tvCount.text.toString() == "0") {
                    return@setOnClickListener
                }
                val originValue = itemViewHolder.tvCount.text.toString()
                itemViewHolder.tvCount.requestFocus()
                if (TextUtils.isEmpty(originValue)) {
                    itemViewHolder.tvCount.setText("0.5")
                } else {
                    // Never goes below zero. "0.5" gives "0.0", and any value under 0.5 becomes
                    // "0".
                    if (originValue.toDouble() < 0.5) {
                        itemViewHolder.tvCount.setText("0")
                    } else {
                        itemViewHolder.tvCount.setText((originValue.toDouble() - 0.5).toString())
                    }
                }
                itemViewHolder.tvCount.setSelection(itemViewHolder.tvCount.text.toString().length)
            }
            // Same as the 0.5 step, but adds 1. An empty field becomes "1".
            btnAddSaveTree.setOnClickListener {
                playTone(97)
                val originValue = itemViewHolder.tvCount.text.toString()
                itemViewHolder.tvCount.requestFocus()
                if (TextUtils.isEmpty(originValue)) {
                    itemViewHolder.tvCount.setText("1")
                } else {
                    itemViewHolder.tvCount.setText((originValue.toDouble() + 1).toString())
                }
                itemViewHolder.tvCount.setSelection(itemViewHolder.tvCount.text.toString().length)
            }
            // Same guard as the 0.5 decrement. "1.5" gives "0.5", and any value under 1 becomes
            // "0".
            btnDescSaveTree.setOnClickListener {
                playTone(42)
                if (itemViewHolder.tvCount.text.isNullOrEmpty() || itemViewHolder.tvCount.text.toString() == "0") {
                    return@setOnClickListener
                }
                val originValue = itemViewHolder.tvCount.text.toString()
                itemViewHolder.tvCount.requestFocus()
                if (TextUtils.isEmpty(originValue)) {
                    itemViewHolder.tvCount.setText("1")
                } else {
                    if (originValue.toDouble() < 1) {
                        itemViewHolder.tvCount.setText("0")
                    } else {
                        itemViewHolder.tvCount.setText((originValue.toDouble() - 1).toString())
                    }
                }
                itemViewHolder.tvCount.setSelection(itemViewHolder.tvCount.text.toString().length)
            }

            // Height watcher. It saves the typed height, and when the height field has focus, it
            // checks the row and recalculates.
            tvTreeHeight.addTextChangedListener(object : TextWatcher {
                var temp: String = ""
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    temp = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (isBinding) return
                    // For ZQCODE "22" the height comes from plot averages set by the count
                    // watcher, so typed changes are not saved here.
                    if (corner.getZQCODE() == "22") return
                    dataList[itemViewHolder.bindingAdapterPosition].setHEIGHT(s.toString())
                    dataList[itemViewHolder.bindingAdapterPosition].setIS_MODIFIED("1")
                    dataList[itemViewHolder.bindingAdapterPosition].setUPDATE_TIME(
                        DateFormatter.getNowTimestamp()
                    )
                    DBManager.getInstance()
                        .subCompartmentCornerTreeDao.updateOrInsert(dataList[itemViewHolder.bindingAdapterPosition])
                    // Keeps the cursor at the end of the height text.
                    itemViewHolder.tvTreeHeight.setSelection(s.length)
                    FunctionUtil.debounce {
                        (context as RuleByCornerActivity).runOnUiThread {
                            if (itemViewHolder.bindingAdapterPosition < 0) {
                                return@runOnUiThread
                            }
                            // Here the selection check runs together with calCorner, and only when
                            // this field is focused and its value changed.
                            if (itemViewHolder.tvTreeHeight.hasFocus() && temp != s.toString()) {
                                (context as RuleByCornerActivity).ruleDataItemClickCheck(
                                    itemViewHolder.bindingAdapterPosition
                                );
                                (context as RuleByCornerActivity).calCorner(dataList[itemViewHolder.bindingAdapterPosition])
                            }
                        }
                    }
                }
            })

            // DBH watcher. It saves the typed DBH and may derive the height from it before saving.
            tvXiongjing.addTextChangedListener(object : TextWatcher {
                var temp = ""
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    temp = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (isBinding) return
                    // For ZQCODE "22" the DBH comes from the plot average, so typed changes are
                    // not saved here.
                    if (corner.getZQCODE() == "22") return
                    // The text "<5" is stored as "-1". Anything else is stored as typed.
                    dataList[itemViewHolder.bindingAdapterPosition].setDBH(if (s.toString() == "<5") "-1" else s.toString())
                    // When the height type for the record's corner is "5", the height is computed
                    // from the record by calcCornerTreeHeightByAverageSingle instead of being
                    // typed.
                    if (dataList[itemViewHolder.bindingAdapterPosition].getCORNER_ID()
                            ?.let { getSubCompartmentHeightTypeByCorner(it) } == "5"
                    ) {
                        dataList[itemViewHolder.bindingAdapterPosition].setHEIGHT(
                            calcCornerTreeHeightByAverageSingle(dataList[itemViewHolder.bindingAdapterPosition])
                        )
                        // This setText starts the height watcher, which saves the same height
                        // again. Its recalculation is skipped because the height field does not
                        // have focus.
                        itemViewHolder.tvTreeHeight.setText(dataList[itemViewHolder.bindingAdapterPosition].getHEIGHT())
                    }
                    dataList[itemViewHolder.bindingAdapterPosition].setIS_MODIFIED("1")
                    dataList[itemViewHolder.bindingAdapterPosition].setUPDATE_TIME(
                        DateFormatter.getNowTimestamp()
                    )
                    DBManager.getInstance()
                        .subCompartmentCornerTreeDao.updateOrInsert(dataList[itemViewHolder.bindingAdapterPosition])
                    // Keeps the cursor at the end of the DBH text.
                    itemViewHolder.tvXiongjing.setSelection(s.length)
                    FunctionUtil.debounce {
                        (context as RuleByCornerActivity).runOnUiThread {
                            // Unlike the height watcher, the selection check here runs after every
                            // debounced DBH change. Only calCorner depends on focus and on a
                            // changed value.
                            if (itemViewHolder.bindingAdapterPosition < 0) {
                                return@runOnUiThread
                            }
                            (context as RuleByCornerActivity).ruleDataItemClickCheck(
                                itemViewHolder.bindingAdapterPosition
                            );
                            if (itemViewHolder.tvXiongjing.hasFocus() && temp != s.toString()) {
                                (context as RuleByCornerActivity).calCorner(dataList[itemViewHolder.bindingAdapterPosition])
                            }
                        }
                    }
                }
            })
            // Focusing any of the three inputs highlights the row and reports it to the listener.
            tvCount.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    changBackground(itemViewHolder)
                }
            }
            // Same highlight as for the count field.
            tvXiongjing.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    changBackground(itemViewHolder)
                }
            }
            // Same highlight as for the count field.
            tvTreeHeight.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    changBackground(itemViewHolder)
                }
            }

            // Tapping a volume readout highlights the row, moves focus to the row container away
            // from the inputs, and hides the soft keyboard.
            tvDanXuJi.setOnClickListener {
                changBackground(itemViewHolder)
                itemViewHolder.item.requestFocus()
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }

            // Same handling as the per-tree volume readout.
            tvJiXuJi.setOnClickListener {
                changBackground(itemViewHolder)
                itemViewHolder.item.requestFocus()
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /**
     * Applies the selected look, tells the registered listener which holder was chosen, and opens
     * the detail controls. It does not change the record's isSelect flag.
     */
    private fun changBackground(itemViewHolder: ItemViewHolder) {
        itemViewHolder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
        itemViewHolder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        onClickListener?.onClick(itemViewHolder)
        itemViewHolder.detail.visibility = View.VISIBLE
        // The delete control is only made invisible, not removed, so the row layout keeps its
        // spacing.
        if (itemViewHolder.bindingAdapterPosition == dataList.size - 1) {
            // 最后一条不能删
            itemViewHolder.clDelete.visibility = View.INVISIBLE
        } else {
            itemViewHolder.clDelete.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the live list, so later edits in the adapter are visible to the caller.
     */
    override fun getAdapterData(): List<SubCompartmentCornerTree> {
        return dataList
    }

    /**
     * Both values from getItemViewType build the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val getView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rule_corner_detail, parent, false)
        return ItemViewHolder(getView)
    }

    /**
     * Full bind. It loads the plot and corner from the database, applies the selected or normal
     * style and column visibility, fills the inputs while isBinding is set, then formats both
     * volume readouts.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is RuleDataByCornerAdapter.ItemViewHolder) {
            val dao = DBManager.getInstance()
                .subCompartmentCornerDao
            // Two database reads on every bind: first the plot by the record's CORNER_ID, then its
            // sub-compartment. The results overwrite the shared fields the watchers read.
            plot = dao.getCornersByCornerID(dataList[holder.bindingAdapterPosition].getCORNER_ID())
            corner = DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(plot.getSUBCOMPARTMENT_ID())

            //选择条目背景颜色
            if (dataList[holder.bindingAdapterPosition].isSelect()) {
                // The selected background color, the same one changBackground applies.
                holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"));
                (holder as ItemViewHolder).clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
                (holder as ItemViewHolder).detail.visibility = View.VISIBLE
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                (holder as ItemViewHolder).clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
                (holder as ItemViewHolder).detail.visibility = View.GONE
            }

            // The observe-direction column appears only when Utils allows it for this plot. Its
            // label follows the same "0" rule as the toggle.
            if (Utils.getCornerTypeColumnIsShow(plot)) {
                holder.tvDesc.visibility = View.VISIBLE
                holder.tvDesc.text =
                    if (dataList[holder.bindingAdapterPosition].getOBSERVE_TYPE() == "0") "顺" else "逆"
            } else {
                holder.tvDesc.visibility = View.GONE
            }

            // First visibility setting for the height field. The HEIGHT_TPYE block at the end of
            // this method can override it.
            holder.tvTreeHeight.visibility =
                if (Utils.getTreeHeightColumnIsShowByCorner(plot)) View.VISIBLE else View.GONE
            // The texts below are set with isBinding on, so this holder's watchers return without
            // writing back to the record.
            isBinding = true
            // The count field is enabled again each bind, because recycled holders may carry an
            // older state.
            holder.tvCount.isEnabled = true
            var treesCount: String
            // For ZQCODE "22", DBH and height are taken from the plot averages whenever a count
            // exists. With an empty count the count, DBH and height fields are cleared.
            if (corner.getZQCODE() == "22") {
                if (dataList[holder.bindingAdapterPosition].getCORNER_TREES()
                        .isNullOrEmpty()
                ) {
                    holder.tvCount.setText("")
                    holder.tvXiongjing.isEnabled = false
                    holder.tvXiongjing.setText("")
                    holder.tvTreeHeight.isEnabled = false
                    holder.tvTreeHeight.setText("")
                } else {
                    // DBH and height are copied from the plot averages into the record in memory
                    // only. This bind does not save them.
                    holder.tvCount.setText(dataList[holder.bindingAdapterPosition].getCORNER_TREES())
                    holder.tvCount.setSelection(holder.tvCount.text.toString().length)
                    holder.tvXiongjing.isEnabled = false
                    holder.tvXiongjing.setText(plot.getAVG_DBH().toString())
                    dataList[holder.bindingAdapterPosition].setDBH(plot.getAVG_DBH().toString() + "")
                    holder.tvTreeHeight.isEnabled = false
                    holder.tvTreeHeight.setText(plot.getAVG_HEIGHT().toString())
                    dataList[holder.bindingAdapterPosition].setHEIGHT(plot.getAVG_HEIGHT().toString() + "")
                }
            } else {
                holder.tvXiongjing.isEnabled = true
                holder.tvTreeHeight.isEnabled = true
                // Each bind creates a new DecimalDigitsInputFilter array, which replaces any
                // filters set earlier on the DBH and height fields.
                var dbhContent: String
                val inputFilters: Array<InputFilter> = arrayOf(DecimalDigitsInputFilter())
                // An empty DBH or "0" is shown as an empty field, so the hint shows instead of a
                // zero.
                dbhContent =
                    if (dataList[holder.bindingAdapterPosition].getDBH()
                            .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getDBH() == "0"
                    )
                        ""
                    else
                        dataList[holder.bindingAdapterPosition].getDBH()
                holder.tvXiongjing.setText(dbhContent)
                holder.tvXiongjing.setSelection(holder.tvXiongjing.text.toString().length)
                holder.tvXiongjing.setFilters(inputFilters)
                // A null or empty count is shown as an empty field.
                treesCount =
                    if (dataList[holder.bindingAdapterPosition].getCORNER_TREES()
                            .isNullOrEmpty()
                    ) "" else dataList[holder.bindingAdapterPosition].getCORNER_TREES()
                holder.tvCount.setText(treesCount)
                holder.tvCount.setSelection(holder.tvCount.text.toString().length)
                // The same empty-or-"0" rule as DBH. The cursor is placed at the end of any text.
                if (dataList[holder.bindingAdapterPosition].getHEIGHT()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getHEIGHT() == "0"
                ) {
                    holder.tvTreeHeight.setText("")
                    holder.tvTreeHeight.setSelection(0)
                } else {
                    holder.tvTreeHeight.setText(dataList[holder.bindingAdapterPosition].getHEIGHT())
                    holder.tvTreeHeight.setSelection(holder.tvTreeHeight.text.toString().length)
                }
                holder.tvTreeHeight.filters = inputFilters
            }
            isBinding = false


            // Per-tree volume. The binary value is preferred when present. Values that are null,
            // empty, "0" or "0.0" count as absent. A missing binary value becomes "" and a missing
            // unary value becomes "-".
            val volBinarySingle =
                if (dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE() == "0" || dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE() == "0.0"
                ) ""
                else
                    dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE()

            val volUnarySingle =
                if (dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE() == "0" || dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE() == "0.0"
                ) "-"
                else
                    dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE()

            // 如果三个录入框都没有录入，显示"-"
            if (holder.tvXiongjing.text.toString().isEmpty()
                && holder.tvTreeHeight.text.toString().isEmpty()
                && holder.tvCount.text.toString().isEmpty()
            ) {
                // With no input in any of the three fields, the per-tree volume shows "-".
                holder.tvDanXuJi.text = "-"
            } else {
                // Example: binary "0.0" and unary "0.12" give binarySingle "", so dxj is "0.12".
                // Binary "0.31" wins whatever the unary value is.
                var dxj:String = if(volBinarySingle != null && volBinarySingle.isNotEmpty() && volBinarySingle != "0" && volBinarySingle != "-") volBinarySingle else volUnarySingle
                // The chosen text goes to a Double through FormatUtil and is formatted by
                // CalResultUtils. An empty result is shown as "-".
                holder.tvDanXuJi.text = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(dxj))
                holder.tvDanXuJi.text =
                    if (holder.tvDanXuJi.text.isNullOrEmpty()) "-" else holder.tvDanXuJi.text
            }

            // Accumulated volume uses the same rule: binary is preferred, and a missing unary
            // value becomes "-". It is formatted even when all three inputs are empty.
            val volBinary =
                if (dataList[holder.bindingAdapterPosition].getVOL_BINARY()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_BINARY() == "0" || dataList[holder.bindingAdapterPosition].getVOL_BINARY() == "0.0"
                )
                    ""
                else
                    dataList[holder.bindingAdapterPosition].getVOL_BINARY()

            val volUnary =
                if (dataList[holder.bindingAdapterPosition].getVOL_UNARY()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_UNARY() == "0" || dataList[holder.bindingAdapterPosition].getVOL_UNARY() == "0.0"
                )
                    "-"
                else
                    dataList[holder.bindingAdapterPosition].getVOL_UNARY()
            var jxj:String = if(volBinary != null && volBinary.isNotEmpty() && volBinary != "0" && volBinary != "-") volBinary else volUnary
            holder!!.tvJiXuJi.text = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(jxj))
            holder.tvJiXuJi.text =
                if (holder.tvJiXuJi.text.isNullOrEmpty()) "-" else holder.tvJiXuJi.text

            // This local name hides the field for the rest of the method and holds a fresh read of
            // the same sub-compartment.
            var corner = DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(
                plot.getSUBCOMPARTMENT_ID()
            )
            // HEIGHT_TPYE decides the final height column state and overrides the visibility set
            // from getTreeHeightColumnIsShowByCorner above. "4" or empty is editable unless ZQCODE
            // is "22". "5" is shown
            // read-only with a tinted background because the DBH watcher computes it. "7" is shown
            // with its enabled state left as set earlier. Any other value hides the column.
            if (corner.getHEIGHT_TPYE() == "4"
                || corner.getHEIGHT_TPYE().isNullOrEmpty()
            ) {
                // Editable only when ZQCODE is not "22", matching the watchers that ignore height
                // edits for "22".
                holder.tvTreeHeight.visibility = View.VISIBLE
                holder.tvTreeHeight.isEnabled = corner.getZQCODE() != "22"
            } else {
                if (corner.getHEIGHT_TPYE() == "5") {
                    holder.tvTreeHeight.visibility = View.VISIBLE
                    holder.tvTreeHeight.isEnabled = false
                    // The tint marks the height as computed. It is set only in this branch and is
                    // not cleared for the other types.
                    holder.tvTreeHeight.setBackgroundColor(
                        context.resources.getColor(R.color.bg_color_fdf8ee)
                    )
                } else if (corner.getHEIGHT_TPYE() == "7") {
                    holder.tvTreeHeight.visibility = View.VISIBLE
                } else {
                    holder.tvTreeHeight.visibility = View.GONE
                }
            }
        }
    }

    /**
     * With payloads, only the selected style and the two volume readouts are refreshed. The inputs
     * keep their text, so no watcher fires and an active cursor is not moved.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            //全局刷新
            onBindViewHolder(holder, position)
            return;
        }

        //局部更新
        if (holder is RuleDataByCornerAdapter.ItemViewHolder) {
            // Same selected and normal styles as the full bind.
            if (dataList[holder.bindingAdapterPosition].isSelect()) {
                holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"));
                (holder as ItemViewHolder).clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
                (holder as ItemViewHolder).detail.visibility = View.VISIBLE
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                (holder as ItemViewHolder).clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
                (holder as ItemViewHolder).detail.visibility = View.GONE
            }

            // Same volume choice and formatting rules as the full bind. The emptiness check reads
            // the current input text.
            val volBinarySingle =
                if (dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE() == "0" || dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE() == "0.0"
                ) ""
                else
                    dataList[holder.bindingAdapterPosition].getVOL_BINARY_SINGLE()
            val volUnarySingle =
                if (dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE() == "0" || dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE() == "0.0"
                ) "-"
                else
                    dataList[holder.bindingAdapterPosition].getVOL_UNARY_SINGLE()
            // 如果三个录入框都没有录入，显示"-"
            if (holder!!.tvXiongjing.text.toString().isEmpty() && holder.tvTreeHeight.text.toString()
                    .isEmpty() && holder.tvCount.text.toString().isEmpty()
            ) {
                holder.tvDanXuJi.text = "-"
            } else {
                val dxj:String = if(volBinarySingle != null && volBinarySingle.isNotEmpty() && volBinarySingle != "0" && volBinarySingle != "-") volBinarySingle else volUnarySingle
                holder.tvDanXuJi.text =
                    CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(dxj))
                holder.tvDanXuJi.text =
                    if (holder.tvDanXuJi.text.isNullOrEmpty()) "-" else holder.tvDanXuJi.text
            }

            // Accumulated volume is refreshed with the same binary-first rule.
            val volBinary =
                if (dataList[holder.bindingAdapterPosition].getVOL_BINARY()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_BINARY() == "0" || dataList[holder.bindingAdapterPosition].getVOL_BINARY() == "0.0"
                )
                    ""
                else
                    dataList[holder.bindingAdapterPosition].getVOL_BINARY()
            val volUnary =
                if (dataList[holder.bindingAdapterPosition].getVOL_UNARY()
                        .isNullOrEmpty() || dataList[holder.bindingAdapterPosition].getVOL_UNARY() == "0" || dataList[holder.bindingAdapterPosition].getVOL_UNARY() == "0.0"
                )
                    "-"
                else
                    dataList[holder.bindingAdapterPosition].getVOL_UNARY()
            val jxj:String = if(volBinary != null && volBinary.isNotEmpty() && volBinary != "0" && volBinary != "-") volBinary else volUnary
            holder!!.tvJiXuJi.text = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(jxj))
            holder.tvJiXuJi.text =
                if (holder.tvJiXuJi.text.isNullOrEmpty()) "-" else holder.tvJiXuJi.text
        }

    }

    /**
     * The count follows the current list, including changes made by the delete handler and by the
     * add and clear methods.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Gives 1 for the first row and 0 for every other row. onCreateViewHolder builds the same
     * holder for both.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != 0) 0 else 1
    }


    /**
     * Receives the holder that changBackground just highlighted, for example so the host can clear
     * the previous selection.
     */
    interface OnClickListener {
        fun onClick(itemViewHolder: ItemViewHolder)
    }

    /**
     * Plays a short tone of the given ToneGenerator code for 150 ms on the DTMF stream.
     */
    private fun playTone(tone: Int) {
        if (mToneGenerator == null) {
            val audioManager = ContextCompat.getSystemService(
                context, AudioManager::class.java
            )
            // audioManager may be null, which makes ringMode null. A null ringMode matches neither
            // check below, so the generator is created.
            val ringMode = audioManager?.ringerMode
            // The ringer is checked only until the generator exists. Once it is created, later
            // changes to the ringer mode do not stop tones.
            if (ringMode == AudioManager.RINGER_MODE_SILENT || AudioManager.RINGER_MODE_VIBRATE == ringMode) {
                return
            }
            // Volume 80 on ToneGenerator's 0 to 100 scale.
            mToneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 80)
        }
        mToneGenerator?.startTone(tone, 150)
    }

    /**
     * Replaces the list reference. A full refresh rebinds every visible row.
     */
    fun setData(list: MutableList<SubCompartmentCornerTree>) {
        dataList = list
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept. Setting a new one replaces the previous listener.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Appends at the end and announces only that new position, so existing rows are not rebound.
     */
    fun addData(data: SubCompartmentCornerTree) {
        dataList.add(data)
        this.notifyItemInserted(dataList.size - 1)
    }

    /**
     * Empties the list object in place, so the caller's list, or the list given to setData, is
     * emptied too.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }
}
