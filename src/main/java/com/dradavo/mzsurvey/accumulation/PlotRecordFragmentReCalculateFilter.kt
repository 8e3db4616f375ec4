package com.dradavo.mzsurvey.accumulation

import android.text.TextUtils
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree

// Matches trees that have no DBH recorded.
object PlotRecordFragmentReCalculateFilter : (SubCompartmentPlotTree) -> Boolean {
    /**
     * TextUtils.isEmpty treats null and "" alike, so both match.
     */
    override fun invoke(tree: SubCompartmentPlotTree): Boolean = TextUtils.isEmpty(tree.getDBH())
}
