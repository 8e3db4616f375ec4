/*
 * Watches a row's tvXiongjing input and stores the typed value in the bound record's DBH.
 * Depending on the plot's height type, it also derives a tree height from that value. The record
 * is then marked modified, timestamped and written with update. A debounced UI-thread task reruns
 * calcYi and ruleDataItemClickCheck while the field has focus and the text differs from temp,
 * which beforeTextChanged fills.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.text.Editable
import android.text.TextWatcher
import app.util3.DateFormatter
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByAverageSingle
import com.dradavo.mzsurvey.accumulation.utils.calcTreeHeightByCurveSingle
import com.dradavo.mzsurvey.accumulation.utils.getSubCompartmentHeightType
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.utils.FormatUtil

class XiongJingTextWatcher(private val adapter: RuleDataAdapter, private val holder: RuleDataAdapter.ItemViewHolder):TextWatcher {
    /**
     * Text before the latest edit, compared by the debounced task.
     */
    var temp = ""

    override fun afterTextChanged(s: Editable) {
        //实时更新数据以便计算
        adapter.dataList[holder.bindingAdapterPosition].DBH = if (s.toString() == "<5") "-1" else s.toString()

        // 根据配置判断树高计算方式（1：平均单树树高，2：实测曲线单树树高）
        if (adapter.dataList[holder.bindingAdapterPosition].PLOT_ID?.let { getSubCompartmentHeightType(it) } == "1") {
            // DBH has just been set, with the entry "<5" stored as "-1". For height type "1",
            // HEIGHT comes from calcTreeHeightByAverageSingle on that record, DBH_HEIGHT holds its
            // numeric form, and the height field shows the result. A null PLOT_ID, or any type
            // other than "1" or "2", leaves the height untouched.
            adapter.dataList[holder.bindingAdapterPosition].HEIGHT =
                calcTreeHeightByAverageSingle(adapter.dataList[holder.bindingAdapterPosition])
            adapter.dataList[holder.bindingAdapterPosition].DBH_HEIGHT =
                FormatUtil.convertStringToDouble(adapter.dataList[holder.bindingAdapterPosition].HEIGHT)
            holder.tvTreeHeight.setText(calcTreeHeightByAverageSingle(adapter.dataList[holder.bindingAdapterPosition]))
        } else if (adapter.dataList[holder.bindingAdapterPosition].PLOT_ID?.let { getSubCompartmentHeightType(it) } == "2") {
            // Height type "2" does the same, using calcTreeHeightByCurveSingle.
            adapter.dataList[holder.bindingAdapterPosition].HEIGHT =
                calcTreeHeightByCurveSingle(adapter.dataList[holder.bindingAdapterPosition])
            adapter.dataList[holder.bindingAdapterPosition].DBH_HEIGHT =
                FormatUtil.convertStringToDouble(adapter.dataList[holder.bindingAdapterPosition].HEIGHT)
            holder.tvTreeHeight.setText(calcTreeHeightByCurveSingle(adapter.dataList[holder.bindingAdapterPosition]))
        }

        // 数据单条标记已修改
        adapter.dataList[holder.bindingAdapterPosition].IS_MODIFIED = "1"

        adapter.dataList[holder.bindingAdapterPosition].UPDATE_TIME =
            DateFormatter.getNowTimestamp()

        // Unlike the tree-height and LiuZhu watchers, this calls update rather than
        // updateOrInsert.
        DBManager.getInstance().subCompartmentPlotTreeDao
            .update(adapter.dataList[holder.bindingAdapterPosition])

        holder.tvXiongjing.setSelection(s.length)

        FunctionUtil.debounce {
            (adapter.context as RuleActivity).runOnUiThread {
                // Skips the recalculation when the holder has lost its position by the time the
                // debounce fires.
                if (holder.bindingAdapterPosition < 0) {
                    return@runOnUiThread
                }
                // 仅在输入框有焦点且内容发生变化时重新计算
                if (holder.tvXiongjing.hasFocus() && this.temp != s.toString()) {
                    //重新计算结果
                    (adapter.context as RuleActivity).calcYi(adapter.dataList[holder.bindingAdapterPosition])
                    (adapter.context as RuleActivity).ruleDataItemClickCheck(holder.bindingAdapterPosition)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        temp = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
