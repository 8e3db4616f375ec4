/*
 * Takes the survey returned by the height calculation mode dialog as the fragment's bean and
 * refreshes the height-method label from its heighT_TPYE; nothing is saved here, and cancel is a
 * no-op.
 */
package com.dradavo.mzsurvey.accumulation

import com.dradavo.mzsurvey.accumulation.dialog.HeightCalModeSelectDialog
import com.dradavo.mzsurvey.accumulation.utils.getTreeHighMeasureDesc
import com.dradavo.mzsurvey.base.db.entity.SubCompartment

class PlotRecordFragmentHeightSelect(private val fragment: PlotRecordFragment) :
    HeightCalModeSelectDialog.OnClickListener {

    override fun onConfirm(bean: SubCompartment) {
        fragment.bean = bean
        fragment.binding.tvMeasureMethodModel.text = getTreeHighMeasureDesc(bean.heighT_TPYE)
    }

    override fun onCancel() {}
}
