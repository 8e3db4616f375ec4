/*
 * Applies a confirmed DBH tool choice. The fragment takes the returned survey, the tool label is
 * set from dbH_TOOL, and every plot of that subcompartment is queued for recalculation.
 */
package com.dradavo.mzsurvey.accumulation

import com.dradavo.mzsurvey.accumulation.dialog.DbhMeasureToolSelectDialog
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot

class PlotRecordFragmentDbhMeasureSelect(private val fragment: PlotRecordFragment) :
    DbhMeasureToolSelectDialog.OnClickListener {

    override fun onConfirm(subCompartment: SubCompartment, type: String) {
        fragment.bean = subCompartment
        val dbhTool = subCompartment.dbH_TOOL

        // Only "1" and "2" have labels; any other value leaves the previous text.
        if (dbhTool == "1")
            fragment.binding.tvMeasureDbhModel.text = "围尺"
        else if (dbhTool == "2")
            fragment.binding.tvMeasureDbhModel.text = "轮尺"

        val trees: MutableList<SubCompartmentPlot>? =
            DBManager.getInstance().getSubCompartmentPlotDao()
                .getPlotTrees(fragment.bean?.getSUBCOMPARTMENT_ID())
        if (trees != null) {
            for (tree in trees) {
                // Appends to the fragment's shared list without clearing it, so IDs already queued
                // stay there and may repeat.
                fragment.reCalculateList.add(tree.getPLOT_ID())
            }
        }
        if (fragment.reCalculateList.isNotEmpty()) {
            // Only the first queued ID is passed here.
            fragment.reCalculateData(fragment.reCalculateList[0])
        }
    }

    override fun onCancel() {}
}
