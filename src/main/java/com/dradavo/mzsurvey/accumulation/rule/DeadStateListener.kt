/*
 * Shows a row's dead-state text and sets its first tip. "活立木" hides and clears the tip, "枯死木"
 * shows getDeadTip(1), and any other value shows getDeadTip(2).
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.view.View
import com.dradavo.mzsurvey.accumulation.utils.getDeadTip

class DeadStateListener(private val holder: RuleDataAdapter.ItemViewHolder) : (String) -> Unit {
    override fun invoke(it: String) {
        holder.tvDead.text = it
        holder.tvTip1.visibility = if (it == "活立木") View.GONE else View.VISIBLE
        if (holder.tvTip1.visibility == View.VISIBLE) {
            holder.tvTip1.text =
                getDeadTip(if (it == "枯死木") 1 else 2)
        } else {
            holder.tvTip1.text = ""
        }
    }
}
