/*
 * Saves each edit of the cut-tree count field to the bound SubCompartmentPlotTree row and
 * schedules a debounced recalculation on the hosting RuleActivity. beforeTextChanged copies the
 * current text into temp. afterTextChanged then writes the parsed value, marks the row modified
 * and persists it. Once typing settles, the debounced block uses temp to decide whether to
 * recalculate the row before refreshing the tree total.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.text.Editable
import android.text.TextWatcher
import app.util3.DateFormatter
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.utils.FormatUtil

class CaiZhuTextWatcher(private val adapter: RuleDataAdapter, private val holder: RuleDataAdapter.ItemViewHolder) : TextWatcher {

    /**
     * Holds the text as it stood just before the most recent edit, so the debounced block can
     * compare it with the final text.
     */
    var temp = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        temp = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        (adapter.dataList[holder.bindingAdapterPosition] as SubCompartmentPlotTree).CUT_TREES = FormatUtil.convertStringToInt(s.toString())
        (adapter.dataList[holder.bindingAdapterPosition] as SubCompartmentPlotTree).IS_MODIFIED = "1"
        (adapter.dataList[holder.bindingAdapterPosition] as SubCompartmentPlotTree).UPDATE_TIME = DateFormatter.getNowTimestamp()
        // Each keystroke is persisted at once, outside the debounce, so the stored value never
        // waits for the recalculation.
        DBManager.getInstance().subCompartmentPlotTreeDao.updateOrInsert(adapter.dataList[holder.bindingAdapterPosition] as SubCompartmentPlotTree)
        holder.tvCaiZhu.setSelection(s.length)
        // Recalculate only after typing settles, and only when the value actually changed
        FunctionUtil.debounce {
            (adapter.context as RuleActivity).runOnUiThread {
                // A holder that was unbound or recycled before the debounce fired reports
                // NO_POSITION (-1), and indexing dataList with it would fail.
                if (holder.bindingAdapterPosition < 0) return@runOnUiThread
                // The recount below still runs when this check fails, so the total refreshes even
                // without a row recalculation.
                if (holder.tvCaiZhu.hasFocus() && temp != s.toString()) {
                    (adapter.context as RuleActivity).calcYi(adapter.dataList[holder.bindingAdapterPosition] as SubCompartmentPlotTree)
                    (adapter.context as RuleActivity).ruleDataItemClickCheck(holder.bindingAdapterPosition)
                }
                (adapter.context as RuleActivity).recountTotalTree()
            }
        }
    }
}
