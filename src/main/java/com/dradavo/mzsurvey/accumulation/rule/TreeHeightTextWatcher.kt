/*
 * Watches a row's tree-height input. Each edit is written as raw text into the bound record's
 * HEIGHT, and the record is marked modified, timestamped and stored via updateOrInsert. A
 * debounced task on the UI thread then reruns calcYi and ruleDataItemClickCheck for that row. It
 * does so only while the field has focus and the text differs from temp, the text saved in
 * beforeTextChanged.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.text.Editable
import android.text.TextWatcher
import app.util3.DateFormatter
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.base.db.DBManager

class TreeHeightTextWatcher(
    private val adapter: RuleDataAdapter,
    private val holder: RuleDataAdapter.ItemViewHolder
) : TextWatcher {

    /**
     * Text before the latest edit, compared against the current text by the debounced task.
     */
    var temp = ""
    override fun afterTextChanged(s: Editable) {

        // 实时更新数据作为单行结果计算使用
        adapter.dataList[holder.bindingAdapterPosition].HEIGHT = s.toString()
        // 数据单条标记已修改
        adapter.dataList[holder.bindingAdapterPosition].IS_MODIFIED = "1"

        adapter.dataList[holder.bindingAdapterPosition].UPDATE_TIME =
            DateFormatter.getNowTimestamp()

        DBManager.getInstance().subCompartmentPlotTreeDao
            .updateOrInsert(adapter.dataList[holder.bindingAdapterPosition])

        // Keeps the cursor at the end of the typed height.
        holder.tvTreeHeight.setSelection(s.length)
        FunctionUtil.debounce {
            (adapter.context as RuleActivity).runOnUiThread {
                // A negative position means the holder is no longer bound to a record when the
                // debounce fires, so nothing is recalculated.
                if (holder.bindingAdapterPosition < 0) {
                    return@runOnUiThread
                }
                // 仅在输入框有焦点且内容发生变化时重新计算
                if (holder.tvTreeHeight.hasFocus() && this.temp != s.toString()) {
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
