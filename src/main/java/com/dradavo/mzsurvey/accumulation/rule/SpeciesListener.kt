/*
 * Puts the description that getCategoryDesc gives for a species code into the row's species label.
 */
package com.dradavo.mzsurvey.accumulation.rule

import com.dradavo.mzsurvey.accumulation.utils.getCategoryDesc

class SpeciesListener(private val holder: RuleDataAdapter.ItemViewHolder) : (String) -> Unit {
    override fun invoke(it: String) {
        holder.tvSpecies.text = getCategoryDesc(it)
    }
}
