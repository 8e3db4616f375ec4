/*
 * Watches a row's tvLiuZhu input. Each edit is converted to an integer and written at once into
 * the bound record's SAVE_TREES. The record is then marked modified, timestamped and stored
 * through updateOrInsert. After that, a debounced task on the UI thread reruns the row's
 * calculation and recounts the total trees. beforeTextChanged keeps the prior text in temp, so the
 * debounced task can tell whether the value really changed.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.text.Editable
import android.text.TextWatcher
import app.util3.DateFormatter
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.utils.FormatUtil

class LiuZhuTextWatcher(private val adapter: RuleDataAdapter, private val holder: RuleDataAdapter.ItemViewHolder) :
    TextWatcher {
    /**
     * Text before the latest edit, set in beforeTextChanged and read later by the debounced task.
     */
    var temp = ""
    override fun afterTextChanged(s: Editable) {
        // 实时更新数据作为单行结果计算使用
        adapter.dataList[holder.bindingAdapterPosition].SAVE_TREES =
            FormatUtil.convertStringToInt(s.toString())
        // 数据单条标记已修改
        adapter.dataList[holder.bindingAdapterPosition].IS_MODIFIED = "1"

        adapter.dataList[holder.bindingAdapterPosition].UPDATE_TIME =
            DateFormatter.getNowTimestamp()

        DBManager.getInstance().subCompartmentPlotTreeDao
            .updateOrInsert(adapter.dataList[holder.bindingAdapterPosition])

        // Keeps the cursor at the end after each edit.
        holder.tvLiuZhu.setSelection(s.length)
        FunctionUtil.debounce {
            (adapter.context as RuleActivity).runOnUiThread {
                // A negative position means the holder no longer maps to a record when the
                // debounce fires. In that case nothing runs. Otherwise recountTotalTree runs on
                // every firing, even when calcYi is skipped.
                if (holder.bindingAdapterPosition < 0) {
                    return@runOnUiThread
                }
                // 仅在输入框有焦点且内容发生变化时重新计算
                if (holder.tvLiuZhu.hasFocus() && this.temp != s.toString()) {
                    //重新计算结果
                    (adapter.context as RuleActivity).calcYi(adapter.dataList[holder.bindingAdapterPosition])
                    (adapter.context as RuleActivity).ruleDataItemClickCheck(holder.bindingAdapterPosition)
                }
                (adapter.context as RuleActivity).recountTotalTree()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        temp = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
