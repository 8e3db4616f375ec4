/*
 * Takes the survey returned by the timber method dialog as the fragment's bean and labels the
 * outturn method from it.
 */
package com.dradavo.mzsurvey.accumulation

import com.dradavo.mzsurvey.accumulation.dialog.TimberMethodSelectDialog
import com.dradavo.mzsurvey.base.db.entity.SubCompartment

class PlotRecordFragmentTimberMethodSelect(private val fragment: PlotRecordFragment) :
    TimberMethodSelectDialog.OnClickListener {

    override fun onConfirm(subCompartment: SubCompartment, type: String) {
        fragment.bean = subCompartment
        // OUTTURN_METHOD "0" selects the subcompartment label; any other value, null included,
        // selects the standard-plot one.
        fragment.binding.tvOutturnMethodModel.text = if (fragment.bean?.getOUTTURN_METHOD() == "0") {
            "按小班造材"
        } else {
            "按标准地造材"
        }
    }

    override fun onCancel() {}
}
