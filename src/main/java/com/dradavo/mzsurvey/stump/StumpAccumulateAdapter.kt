/*
 * Shows one editable row per StumpPlotTree in a RecyclerView. Each row holds stump diameter, tree
 * count, species, a breast-height diameter column and two volume cells. Text edits go from each
 * holder's TextWatchers into dataList and are written through stumpPlotTreeDao right away. A
 * debounced callback then asks the hosting StumpAccumulateActivity to check the row and recompute
 * it. The context must be a StumpAccumulateActivity (and an AppCompatActivity), because every
 * callback casts it. Binding sets the holder's isBinding flag around programmatic setText so the
 * watchers do not write back. Deleting a row soft-deletes it in the database, removes it from the
 * list and asks the activity for new totals.
 */
package com.dradavo.mzsurvey.stump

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
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util3.AppLogger
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.TreeNameSelectDialog
import com.dradavo.mzsurvey.accumulation.scope.ScopeStumpResultManager
import com.dradavo.mzsurvey.accumulation.scope.StumpScopeDialog
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.accumulation.utils.DecimalDigitsInputFilter
import com.dradavo.mzsurvey.simple.utils.FunctionUtil
import dialog.DialogUtils

/**
 * dataList is read by position at event time, not captured at bind time, so a list swapped in
 * through setData is what later edits and deletes act on.
 */
class StumpAccumulateAdapter(
    val context: Context,
    var dataList: MutableList<StumpPlotTree>
) :
    RecyclerView.Adapter<StumpAccumulateAdapter.ItemViewHolder>() {

    /**
     * Optional hook for row focus and species choice; every use first checks isInitialized, so
     * leaving it unset is allowed.
     */
    lateinit var onClickListener: OnClickListener


    /**
     * Listeners are attached once here, in init, not in onBindViewHolder. Each one finds its data
     * through bindingAdapterPosition at the moment it fires, so a recycled holder always edits the
     * row it currently shows.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: ConstraintLayout = itemView.findViewById(R.id.cl_item)
        var tvTreeName: TextView = itemView.findViewById(R.id.tv_tree_name)
        var tvFaGen: EditText = itemView.findViewById(R.id.tv_fa_gen)
        var tvZhuShu: EditText = itemView.findViewById(R.id.tv_zhu_shu)
        var tvXiongJing: TextView = itemView.findViewById(R.id.tv_xiong_jing)
        var tvDanXuJi: TextView = itemView.findViewById(R.id.tv_dan_xuji)
        var tvJiXuJi: TextView = itemView.findViewById(R.id.tv_ji_xuji)
        var clFourItems: ConstraintLayout = itemView.findViewById(R.id.cl_four_items)
        var ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        var ivTips: ImageView = itemView.findViewById(R.id.iv_tips)
        var phContainer: ConstraintLayout = itemView.findViewById(R.id.ph_container)
        /**
         * Stays true only while onBindViewHolder is filling the EditTexts with setText.
         */
        var isBinding = false

        init {
            itemView.tag = false
            ivDelete.setOnClickListener {
                // Confirming soft-deletes the row; the cancel button only closes the dialog.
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
                            // A negative position means the holder is no longer bound to a row,
                            // for example because the row was already removed, so there is nothing
                            // to delete.
                            if (bindingAdapterPosition < 0) {
                                return
                            }
                            // The record is kept in the database with IS_DELETED and IS_MODIFIED
                            // set to "1" and a fresh UPDATE_TIME, rather than being removed from
                            // the table.
                            val stumpPlotTreeDao = DBManager.getInstance().stumpPlotTreeDao
                            val data = dataList[bindingAdapterPosition]
                            data.IS_DELETED = "1"
                            data.IS_MODIFIED = "1"
                            data.UPDATE_TIME = DateFormatter.getNowTimestamp()
                            stumpPlotTreeDao.update(data)
                            // The list is changed before notifyItemRemoved, and both use the same
                            // position. The adapter has not been told yet, so
                            // bindingAdapterPosition still points at the deleted row on both
                            // lines.
                            dataList.removeAt(bindingAdapterPosition)
                            notifyItemRemoved(bindingAdapterPosition)
                            (context as StumpAccumulateActivity).calcTotal()
                        }

                    })

            }

            tvFaGen.addTextChangedListener(object : TextWatcher {
                // Set in beforeTextChanged to the text as it was before the latest change, and
                // compared later so an edit that leaves the same text skips the recompute.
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

                // This runs for every change, including setText during binding. Changes made while
                // binding are ignored, so only edits are written back to the database.
                override fun afterTextChanged(s: Editable) {
                    if (isBinding) return
                    // The raw text is stored as the diameter string, for example "12.5", and the
                    // row is saved at once on every keystroke; the debounce below only delays the
                    // activity's recompute.
                    dataList[bindingAdapterPosition].STUMP_DIAMETER = s.toString()
                    dataList[bindingAdapterPosition].IS_MODIFIED = "1"
                    dataList[bindingAdapterPosition].UPDATE_TIME = DateFormatter.getNowTimestamp()
                    DBManager.getInstance().stumpPlotTreeDao.update(dataList[bindingAdapterPosition])
                    // Keeps the cursor at the end of the text after each change.
                    tvFaGen.setSelection(s.length)
                    // The recompute is passed to FunctionUtil.debounce; inside it, runOnUiThread
                    // makes sure the activity calls and view checks run on the UI thread.
                    FunctionUtil.debounce {
                        val activity = (context as StumpAccumulateActivity)
                        activity.runOnUiThread {
                            // 当前item可能被动态删除
                            if (bindingAdapterPosition < 0) {
                                return@runOnUiThread
                            }
                            // Recompute only if this field still has focus and its text differs
                            // from temp. Focus checked at callback time means that leaving the
                            // field before the callback runs skips ruleDataItemClickCheck and
                            // calcYi for that edit.
                            if (tvFaGen.hasFocus() && temp != s.toString()) {
                                (context as StumpAccumulateActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                (context as StumpAccumulateActivity).calcYi(dataList[bindingAdapterPosition])
                            }
                        }
                    }
                }
            })

            // Same flow as the diameter watcher, but for the tree count, which is stored as an
            // Int.
            tvZhuShu.addTextChangedListener(object : TextWatcher {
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
                    // Ignores the setText made during binding, as the diameter watcher does.
                    if (isBinding) return
                    // The count text is turned into an Int by FormatUtil.convertStringToInt before
                    // it is stored in TREES.
                    dataList[bindingAdapterPosition].TREES = FormatUtil.convertStringToInt(s.toString())
                    dataList[bindingAdapterPosition].IS_MODIFIED = "1"
                    dataList[bindingAdapterPosition].UPDATE_TIME = DateFormatter.getNowTimestamp()
                    DBManager.getInstance().stumpPlotTreeDao.update(dataList[bindingAdapterPosition])
                    tvZhuShu.setSelection(s.length)
                    FunctionUtil.debounce {
                        val activity = (context as StumpAccumulateActivity)
                        activity.runOnUiThread {
                            // 当前item可能被动态删除
                            if (bindingAdapterPosition < 0) {
                                return@runOnUiThread
                            }
                            if (tvZhuShu.hasFocus() && temp != s.toString()) {
                                (context as StumpAccumulateActivity).ruleDataItemClickCheck(
                                    bindingAdapterPosition
                                )
                                (context as StumpAccumulateActivity).calcYi(dataList[bindingAdapterPosition])
                            }
                        }
                    }
                }
            })

            // Focusing either input highlights the row and reports the holder through
            // onClickListener.onClick.
            tvFaGen.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    changBackground(this)
                }
            }

            tvZhuShu.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    changBackground(this)
                }
            }

            // Tapping a volume cell highlights the row and moves focus to the row container, so
            // neither EditText keeps focus. It then hides the soft keyboard using the tapped
            // view's window token.
            tvDanXuJi.setOnClickListener {
                changBackground(this)
                item.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }

            tvJiXuJi.setOnClickListener {
                changBackground(this)
                item.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }

            // Opens TreeNameSelectDialog. The chosen species is shown in the row and then written
            // into the row's data.
            tvTreeName.setOnClickListener {
                changBackground(this)


                //显示选树对话框
                val speciesSelect: TreeNameSelectDialog =
                    TreeNameSelectDialog(context, ArrayList(), 2)
                speciesSelect.setOnClickListener(object : TreeNameSelectDialog.OnClickListener {
                    override fun onClear() {

                    }

                    // Order on confirm: the label is updated and the listener told first. Then, on
                    // the UI thread, ruleDataItemClickCheck runs before SPECIES and SPECIES_NAME
                    // are assigned, and calcYi runs last with the new species.
                    override fun onConfirm(bean: Species) {
                        tvTreeName.setText(bean.NAME)
                        if (this@StumpAccumulateAdapter::onClickListener.isInitialized) {
                            this@StumpAccumulateAdapter.onClickListener.speciesClicked(
                                bean
                            )
                        }
                        val activity = (context as StumpAccumulateActivity)
                        activity.runOnUiThread {
                            // 当前item可能被动态删除
                            if (bindingAdapterPosition < 0) {
                                return@runOnUiThread
                            }
                            (context as StumpAccumulateActivity).ruleDataItemClickCheck(
                                bindingAdapterPosition
                            )

                            // Only the in-memory row is changed here; no stumpPlotTreeDao.update
                            // call is made in this callback.
                            dataList[bindingAdapterPosition].SPECIES = bean.SPECIES
                            dataList[bindingAdapterPosition].SPECIES_NAME = bean.NAME
                            (context as StumpAccumulateActivity).calcYi(dataList[bindingAdapterPosition])
                        }

                    }

                })
                // The dialog is shown through the activity's supportFragmentManager with the tag
                // "1".
                speciesSelect.show((context as AppCompatActivity).supportFragmentManager, "1")

            }

            // The tips icon is only visible for the VOL_UNARY_SINGLE codes "0", "-1" and "-2" (see
            // binding). What it shows depends on which code the row holds.
            ivTips.setOnClickListener {
                val volUnarySingle = dataList[bindingAdapterPosition].VOL_UNARY_SINGLE
                // For "0" and "-1", the stump formula for the species is looked up. If there is no
                // formula index, nothing is shown. If the index has no scope, the user is asked to
                // fill in the required fields. Otherwise the range for the species is shown in
                // StumpScopeDialog.
                if (volUnarySingle == "0" || volUnarySingle == "-1") {
                    val species = dataList[bindingAdapterPosition].SPECIES
                    val stumpScopeManager = ScopeStumpResultManager()
                    val stumpFormulaIndex =
                        stumpScopeManager.getStumpFormulaIndex(species) ?: return@setOnClickListener
                    if (!stumpScopeManager.isExistStumpScope(stumpFormulaIndex)) {
                        DialogUtils.showMessage(context, "请输入必填项：树种、伐根、株数")
                        return@setOnClickListener
                    }
                    val stumpJianChiScope = stumpScopeManager.getStumpJianChiScope(species)
                        ?: return@setOnClickListener
                    val stumpScopeDialog = StumpScopeDialog()
                    stumpScopeDialog.setData(stumpJianChiScope)
                    stumpScopeDialog.setTitle("伐根计算范围")
                    stumpScopeDialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "StumpScopeDialog"
                    )
                } else if (volUnarySingle == "-2") {
                    val stumpScopeDialog = StumpScopeDialog()
                    stumpScopeDialog.setData("请通过【我的】-【意见反馈】反馈您的问题，我们将及时与您联系。")
                    stumpScopeDialog.setTitle("未知错误")
                    stumpScopeDialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "StumpScopeDialog"
                    )
                }
            }
        }
    }

    /**
     * Partial rebind. With payloads it refreshes highlight, breast-height diameter, volume cells
     * and delete icon, but leaves the two EditTexts untouched so text being typed is not reset.
     * With no payloads it falls back to the full bind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Reads the row through holder.bindingAdapterPosition rather than the position argument.
        if (dataList[holder.bindingAdapterPosition].isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
        }

        // This path loads the plot record from the database by PLOT_ID on every partial bind,
        // while the full bind uses the activity's bean.
        val stumpPlotRecord = DBManager.getInstance().stumpPlotRecordDao.getStumpPlotRecordByID(
            dataList[holder.bindingAdapterPosition].PLOT_ID
        )
        // 辽宁专享 胸径字段 - begin
        if (stumpPlotRecord != null && stumpPlotRecord.ZQCODE != null && stumpPlotRecord.ZQCODE == "21") {// 辽宁
            //不为空的值
            var stumpChestDiameter = ""
            // dbh is shown only when it is non-empty, not "0" and has no "-". For example, "18.4"
            // is shown, while "-2" or "0" leave the cell blank.
            if (!dataList[holder.bindingAdapterPosition].dbh.isNullOrEmpty() && dataList[holder.bindingAdapterPosition].dbh != "0") {
                stumpChestDiameter =
                    if (!dataList[holder.bindingAdapterPosition].dbh.contains("-")) {
                        dataList[holder.bindingAdapterPosition].dbh
                    } else {// -2时不显示
                        ""
                    }
            }
            holder.tvXiongJing.text = stumpChestDiameter
        } else {
            // When there is no record or the ZQCODE is not "21", the breast-height diameter cell
            // is hidden.
            holder.tvXiongJing.visibility = View.GONE
        }
        // 辽宁专享 胸径字段 - end
        when {
            // VOL_UNARY_SINGLE picks the layout. Empty or null gives dashes with the tips icon
            // hidden. The codes "0", "-1" and "-2" show the tips icon in place of the single
            // volume. Any other value is treated as a number and formatted.
            TextUtils.isEmpty(dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE) -> {
                holder.ivTips.visibility = View.GONE
                holder.tvDanXuJi.visibility = View.VISIBLE
                holder.tvDanXuJi.text = "-"
                holder.tvJiXuJi.text = "-"
            }
            dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE == "0" -> {
                holder.ivTips.visibility = View.VISIBLE
                holder.tvDanXuJi.visibility = View.GONE
                holder.tvDanXuJi.text = "-"
                holder.tvJiXuJi.text = "-"
            }
            dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE == "-1" -> {
                holder.ivTips.visibility = View.VISIBLE
                holder.tvDanXuJi.visibility = View.GONE
                holder.tvDanXuJi.text = "-"
                holder.tvJiXuJi.text = "-"
            }
            dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE == "-2" -> {
                holder.ivTips.visibility = View.VISIBLE
                holder.tvDanXuJi.visibility = View.GONE
                holder.tvDanXuJi.text = "-"
                holder.tvJiXuJi.text = "-"
            }
            else -> {
                holder.ivTips.visibility = View.GONE
                holder.tvDanXuJi.visibility = View.VISIBLE

                val danxuji: String = if (dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE.isNullOrEmpty()) {
                    ""
                } else {
                    dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE
                }
                // A missing VOL_UNARY is replaced by "-" before it is handed to
                // convertStringToDouble.
                val jixuji: String = if (dataList[holder.bindingAdapterPosition].VOL_UNARY.isNullOrEmpty()) {
                    "-"
                } else {
                    dataList[holder.bindingAdapterPosition].VOL_UNARY
                }

                // Volumes are shown only once the diameter field has text; an empty diameter shows
                // "-" in both cells even if values are stored.
                if (holder.tvFaGen.text.toString().isNotEmpty()) {
                    holder.tvDanXuJi.text = CalResultUtils.getXuJiValue(
                        FormatUtil.convertStringToDouble(danxuji)
                    )
                    holder.tvJiXuJi.text = CalResultUtils.getXuJiValue(
                        FormatUtil.convertStringToDouble(
                            jixuji
                        )
                    )
                    // If getXuJiValue formats to an empty string, the cell falls back to "-".
                    holder.tvJiXuJi.text = if (holder.tvJiXuJi.text.isNullOrEmpty()) "-" else holder.tvJiXuJi.text
                    holder.tvDanXuJi.text =
                        if (holder.tvDanXuJi.text.isNullOrEmpty()) "-" else holder.tvDanXuJi.text
                } else {
                    holder.tvDanXuJi.text = "-"
                    holder.tvJiXuJi.text = "-"
                }
            }
        }

        // Only the last row can lose its delete icon. If either its diameter or its count field is
        // empty, the icon is made INVISIBLE, keeping its space, and the method returns early. For
        // example, a last row with diameter "20" and no count has no delete icon.
        if (position == dataList.size - 1) {//最后一条数据
            if (holder.tvFaGen.text.isNullOrEmpty()) { // 如果伐根为空 则不显示删除按钮
                holder.ivDelete.visibility = View.INVISIBLE
                return
            } else if (holder.tvZhuShu.text.isNullOrEmpty()) { // 如果株数为空 则不显示删除按钮
                holder.ivDelete.visibility = View.INVISIBLE
                return
            }
        }
        // 可见
        holder.ivDelete.visibility = View.VISIBLE
    }


    /**
     * Full bind. It resets the inputs from the row, decides whether the breast-height diameter
     * column is shown from the activity's plot record, and then fills the volume cells and the
     * delete icon with the same rules as the partial bind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (dataList[holder.bindingAdapterPosition].isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
        }

        holder.tvFaGen.isEnabled = true

        holder.tvTreeName.text = dataList[holder.bindingAdapterPosition].SPECIES_NAME

        holder.tvZhuShu.isEnabled = true

        // A new DecimalDigitsInputFilter is built on each bind and replaces the field's filters.
        val inputFilter = DecimalDigitsInputFilter()
        val filters = arrayOf<InputFilter>(inputFilter)
        // Set before the setText calls below and cleared after them, so the TextWatchers return
        // early and nothing is written to the database while binding.
        holder.isBinding = true
        // A stored diameter of "", "0" or "0.0" is shown as an empty field with the cursor at 0;
        // any other value is shown with the cursor at its end.
        if (dataList[holder.bindingAdapterPosition].STUMP_DIAMETER?.length == 0 || dataList[holder.bindingAdapterPosition].STUMP_DIAMETER == "0" ||
            dataList[holder.bindingAdapterPosition].STUMP_DIAMETER == "0.0"
        ) {
            holder.tvFaGen.setText("")
            holder.tvFaGen.setSelection(0)
        } else {
            holder.tvFaGen.setText(dataList[holder.bindingAdapterPosition].STUMP_DIAMETER)
            holder.tvFaGen.setSelection(holder.tvFaGen.text.toString().length)
        }
        // The filters are applied after setText, so the stored value loaded above is not passed
        // through DecimalDigitsInputFilter on this bind; only later typing is.
        holder.tvFaGen.filters = filters
        // A count of 0 is shown blank.
        holder.tvZhuShu.setText(
            if (dataList[holder.bindingAdapterPosition].TREES == 0) "" else dataList[holder.bindingAdapterPosition].TREES.toString()
        )
        holder.isBinding = false

        // 辽宁专享 胸径字段 - begin
        val stumpPlotRecord = (context as StumpAccumulateActivity).bean
        // A null record or a null ZQCODE shows the column empty but visible. A record with ZQCODE
        // "21" shows dbh under the same rules as the partial bind. Any other code hides the
        // column.
        if (stumpPlotRecord != null && stumpPlotRecord.ZQCODE != null) {
            if (stumpPlotRecord.ZQCODE == "21") {// 辽宁
                //不为空的值
                var stumpChestDiameter = ""
                if (!dataList[holder.bindingAdapterPosition].dbh.isNullOrEmpty() && dataList[holder.bindingAdapterPosition].dbh != "0") {
                    stumpChestDiameter =
                        if (!dataList[holder.bindingAdapterPosition].dbh.contains("-")) {
                            dataList[holder.bindingAdapterPosition].dbh
                        } else {// -2时不显示
                            ""
                        }
                }
                holder.tvXiongJing.visibility = View.VISIBLE
                holder.tvXiongJing.text = stumpChestDiameter
                AppLogger.logInfo("伐根检尺条目归属于辽宁")
            } else {
                holder.tvXiongJing.visibility = View.GONE
                AppLogger.logInfo("伐根检尺条目归属于非辽宁")
            }
        } else {
            holder.tvXiongJing.visibility = View.VISIBLE
            holder.tvXiongJing.text = ""
            AppLogger.logInfo("伐根StumpPlotRecord为空或其政区code为空")
        }
        // 辽宁专享 胸径字段 - end
        when {
            // Same branching on VOL_UNARY_SINGLE as the partial bind. Here the "0", "-1" and "-2"
            // branches only switch the tips icon on and hide the single-volume cell.
            TextUtils.isEmpty(dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE) -> {
                holder.ivTips.visibility = View.GONE
                holder.tvDanXuJi.visibility = View.VISIBLE
                holder.tvDanXuJi.text = "-"
                holder.tvJiXuJi.text = "-"
            }
            dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE == "0" -> {
                holder.ivTips.visibility = View.VISIBLE
                holder.tvDanXuJi.visibility = View.GONE
            }
            dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE == "-1" -> {
                holder.ivTips.visibility = View.VISIBLE
                holder.tvDanXuJi.visibility = View.GONE
            }
            dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE == "-2" -> {
                holder.ivTips.visibility = View.VISIBLE
                holder.tvDanXuJi.visibility = View.GONE
            }
            else -> {
                holder.ivTips.visibility = View.GONE
                holder.tvDanXuJi.visibility = View.VISIBLE

                val danxuji: String = if (dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE.isNullOrEmpty()) {
                    ""
                } else {
                    dataList[holder.bindingAdapterPosition].VOL_UNARY_SINGLE
                }
                val jixuji: String = if (dataList[holder.bindingAdapterPosition].VOL_UNARY.isNullOrEmpty()) {
                    "-"
                } else {
                    dataList[holder.bindingAdapterPosition].VOL_UNARY
                }
                // As in the partial bind, the volumes depend on the diameter text that was just
                // set above, not directly on the stored value.
                if (holder.tvFaGen.text.toString().isNotEmpty()) {
                    holder.tvDanXuJi.text = CalResultUtils.getXuJiValue(
                        FormatUtil.convertStringToDouble(danxuji)
                    )
                    holder.tvJiXuJi.text = CalResultUtils.getXuJiValue(
                        FormatUtil.convertStringToDouble(
                            jixuji
                        )
                    )
                    holder.tvJiXuJi.text = if (holder.tvJiXuJi.text.isNullOrEmpty()) "-" else holder.tvJiXuJi.text
                    holder.tvDanXuJi.text =
                        if (holder.tvDanXuJi.text.isNullOrEmpty()) "-" else holder.tvDanXuJi.text
                } else {
                    holder.tvDanXuJi.text = "-"
                    holder.tvJiXuJi.text = "-"
                }
            }
        }

        // Same last-row rule as the partial bind: an empty diameter or count on the final row
        // hides the delete icon and ends the bind early.
        if (position == dataList.size - 1) {//最后一条数据
            if (holder.tvFaGen.text.isNullOrEmpty()) { // 如果伐根为空 则不显示删除按钮
                holder.ivDelete.visibility = View.INVISIBLE
                return
            } else if (holder.tvZhuShu.text.isNullOrEmpty()) { // 如果株数为空 则不显示删除按钮
                holder.ivDelete.visibility = View.INVISIBLE
                return
            }
        }
        // 可见
        holder.ivDelete.visibility = View.VISIBLE
    }

    /**
     * Position 0 gets view type 1 and every other row gets 0. onCreateViewHolder ignores the type,
     * so both use the same layout, but RecyclerView keeps their holders in separate recycle pools.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            0
        }
    }

    /**
     * Highlights only the given row and reports it through the listener; nothing in this method
     * resets other rows.
     */
    private fun changBackground(holder: ItemViewHolder) {
        holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
        holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        if (::onClickListener.isInitialized) {
            onClickListener.onClick(holder)
        }
    }

    /**
     * One layout is used for every view type. It is inflated without being attached, because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_stump_data,
            parent, false
        )
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Keeps the given list object itself rather than a copy. Later edits and deletes in the
     * adapter therefore change the caller's list too.
     */
    fun setData(list: MutableList<StumpPlotTree>) {
        this.dataList = list
        notifyDataSetChanged()
    }

    /**
     * Appends to the end and notifies only that position. The row that was last before may still
     * show the last-row delete rule until it is rebound.
     */
    fun addData(tree: StumpPlotTree) {
        dataList.add(tree)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Empties the current list in place. If that list was passed in through the constructor or
     * setData, the caller sees it emptied as well.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * onClick fires when a row gains focus, or when a volume cell or the species cell is tapped.
     * speciesClicked fires after a species is confirmed in the dialog.
     */
    interface OnClickListener {
        fun onClick(holder: ItemViewHolder)
        fun speciesClicked(bean: Species)

    }

}
