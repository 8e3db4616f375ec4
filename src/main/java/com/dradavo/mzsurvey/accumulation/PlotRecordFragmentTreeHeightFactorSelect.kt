/*
 * Applies a confirmed tree height coefficient. The fragment takes the returned survey and shows
 * its heighT_COEFFICIENT, then queues every plot of the subcompartment for recalculation and
 * starts the first.
 */
package com.dradavo.mzsurvey.accumulation

import com.dradavo.mzsurvey.accumulation.dialog.TreeHeightFactorDialog
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot

class PlotRecordFragmentTreeHeightFactorSelect(private val fragment: PlotRecordFragment) :
    TreeHeightFactorDialog.OnClickListener {

    override fun onConfirm(subCompartment: SubCompartment, type: String) {
        fragment.bean = subCompartment
        fragment.binding.tvMeasureConstantModel.text = subCompartment.heighT_COEFFICIENT

        val trees: MutableList<SubCompartmentPlot>? =
            DBManager.getInstance().getSubCompartmentPlotDao()
                .getPlotTrees(fragment.bean?.getSUBCOMPARTMENT_ID())
        if (trees != null) {
            for (tree in trees) {
                // This queues the same way as the DBH tool handler: the shared list is appended to
                // and not cleared, and only its first entry is passed to reCalculateData.
                fragment.reCalculateList.add(tree.getPLOT_ID())
            }
        }
        if (fragment.reCalculateList.isNotEmpty()) {
            fragment.reCalculateData(fragment.reCalculateList[0])
        }
    }

    override fun onCancel() {}
}
