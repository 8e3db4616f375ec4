/*
 * Takes the survey returned by the corner-based height mode dialog as the fragment's bean and
 * shows the description getTreeHighMeasureDesc gives for its heighT_TPYE; cancelling changes
 * nothing.
 */
package com.dradavo.mzsurvey.accumulation

import com.dradavo.mzsurvey.accumulation.dialog.HeightCalModeSelectByCornerDialog
import com.dradavo.mzsurvey.accumulation.utils.getTreeHighMeasureDesc
import com.dradavo.mzsurvey.base.db.entity.SubCompartment

class PlotRecordFragmentHeightCornerSelect(private val fragment: PlotRecordFragment) :
    HeightCalModeSelectByCornerDialog.OnClickListener {

    override fun onConfirm(bean: SubCompartment) {
        fragment.bean = bean
        fragment.binding.tvMeasureMethodModel.text = getTreeHighMeasureDesc(bean.heighT_TPYE)
    }

    override fun onCancel() {}
}
