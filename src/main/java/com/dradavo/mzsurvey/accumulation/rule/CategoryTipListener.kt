/*
 * Takes a category code and fills a row's category label and its second tip. An empty code hides
 * the tip and clears its text. Any other code shows the tip that getCategoryTip gives for it.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.view.View
import com.dradavo.mzsurvey.accumulation.utils.getCategoryDesc
import com.dradavo.mzsurvey.accumulation.utils.getCategoryTip

class CategoryTipListener(private val holder: RuleDataAdapter.ItemViewHolder) : (String) -> Unit {
    override fun invoke(it: String) {
        holder.tvCategory.text = getCategoryDesc(it)
        holder.tvTip2.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        if (holder.tvTip2.visibility == View.VISIBLE) {
            holder.tvTip2.text = getCategoryTip(it)
        } else {
            holder.tvTip2.text = ""
        }
    }
}
