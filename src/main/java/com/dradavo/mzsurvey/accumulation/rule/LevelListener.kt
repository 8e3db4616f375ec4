/*
 * Puts the description that getCategoryDesc gives for a level code into the row's level label.
 */
package com.dradavo.mzsurvey.accumulation.rule

import com.dradavo.mzsurvey.accumulation.utils.getCategoryDesc

class LevelListener(private val holder: RuleDataAdapter.ItemViewHolder) : (String) -> Unit {
    override fun invoke(it: String) {
        holder.tvLevel.text = getCategoryDesc(it)
    }
}
