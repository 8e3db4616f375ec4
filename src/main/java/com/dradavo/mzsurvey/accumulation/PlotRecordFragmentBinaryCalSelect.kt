/*
 * Handles the binary calculation mode dialog's confirm by making the returned survey the
 * fragment's bean and showing the label that getBinaryCalType gives for its CAL_RULE; cancel does
 * nothing.
 */
package com.dradavo.mzsurvey.accumulation

import com.dradavo.mzsurvey.accumulation.dialog.BinaryCalModeSelectDialog
import com.dradavo.mzsurvey.accumulation.utils.getBinaryCalType
import com.dradavo.mzsurvey.base.db.entity.SubCompartment

class PlotRecordFragmentBinaryCalSelect(private val fragment: PlotRecordFragment) :
    BinaryCalModeSelectDialog.OnClickListener {

    override fun onConfirm(bean: SubCompartment) {
        fragment.bean = bean
        fragment.binding.tvVolMethodModel.text = getBinaryCalType(bean.getCAL_RULE())
    }

    override fun onCancel() {}
}
