/*
 * Saves an edited total-area value: it writes the text to the fragment's bean with a fresh update
 * time and modified flag "1", copies it into every plot record of the same subcompartment when
 * SUVEY_TPYE is "1", saves the bean, then reruns an area calculation.
 */
package com.dradavo.mzsurvey.accumulation

import android.text.Editable
import app.util3.DateFormatter
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot

class PlotRecordFragmentAfterTextChanged(
    private val fragment: PlotRecordFragment,
    private val s: Editable?
) : () -> Unit {

    override fun invoke() {
        fragment.bean?.setTOTAL_AREA(s.toString())
        fragment.bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        fragment.bean?.setIS_MODIFIED("1")
        if (fragment.bean?.getSUVEY_TPYE() == "1") {
            val trees: MutableList<SubCompartmentPlot> =
                DBManager.getInstance().getSubCompartmentPlotDao()
                    .getPlotTrees(fragment.bean?.getSUBCOMPARTMENT_ID())
            for (tree in trees) {
                tree.setPLOT_AREA(s.toString())
                tree.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                tree.setIS_MODIFIED("1")
            }
            DBManager.getInstance().getSubCompartmentPlotDao().updateAll(trees)
        }

        if (fragment.bean != null) {
            DBManager.getInstance().getSubCompartmentDao().update(fragment.bean)
        }

        // Runs after the save above, so the calculation sees the stored area; SUVEY_TPYE "3" uses
        // the corner-record calculation, and any other value, a null bean included, goes to
        // calPlotRecordFinal.
        if (fragment.bean?.getSUVEY_TPYE() == "3") {
            AreaUtils.calSubCompartmentByCornerRecord(fragment.bean)
        } else {
            AreaUtils.calPlotRecordFinal(fragment.bean)
        }
    }
}
