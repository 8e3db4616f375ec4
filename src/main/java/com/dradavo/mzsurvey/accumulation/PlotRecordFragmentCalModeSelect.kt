/*
 * Applies a confirmed calculation-mode choice. The fragment takes the dialog's survey, and a
 * HEIGHT_TPYE for the constructor's compartment is picked from the chosen type and that survey's
 * SUVEY_TPYE and zqcode. The height-method label is then refreshed and the compartment saved, and
 * the measuring-method label follows SUVEY_TPYE, while four option rows are shown or hidden.
 */
package com.dradavo.mzsurvey.accumulation

import android.view.View
import com.dradavo.mzsurvey.accumulation.dialog.CalModeSelectDialog
import com.dradavo.mzsurvey.accumulation.utils.getTreeHighMeasureDesc
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment

class PlotRecordFragmentCalModeSelect(
    private val compartment: SubCompartment,
    private val fragment: PlotRecordFragment
) : CalModeSelectDialog.OnClickListener {

    /**
     * The height type is set on the constructor's compartment, and that object is saved, not
     * subCompartment. The page takes the dialog's survey, which a rebuilt dialog holds apart from
     * the page's own.
     */
    override fun onConfirm(subCompartment: SubCompartment, type: String) {
        fragment.bean = subCompartment
        // Example: type "3" on a survey whose SUVEY_TPYE is "1" sets "3". It sets "8" and shows
        // the four rows when zqcode is "22" and M_ID differs from the fixed value. A survey
        // already of type "3" is left as it is.
        if (type == "3") {
            if (subCompartment.getSUVEY_TPYE() != "3") {
                compartment.setHEIGHT_TPYE("3")
                if (fragment.bean?.zqcode == "22") {
                    if (fragment.bean?.getM_ID() != "85681317F0F1923D7FD03353655D5CC5") {
                        compartment.setHEIGHT_TPYE("8")
                        fragment.binding.rlLayoutMeasureDbh.visibility=View.VISIBLE
                        fragment.binding.rlLayoutHeightConstant.visibility=View.VISIBLE
                        fragment.binding.rlLayoutOutturnMethod.visibility=View.VISIBLE
                        fragment.binding.rlLayoutShowOutturn.visibility=View.VISIBLE
                    }
                }
            }
        } else {
            // Leaving type "3": zqcode "22" gives "7" and anything else gives "4", and the rows
            // are hidden. Any other pairing keeps the stored height type.
            if (subCompartment.getSUVEY_TPYE() == "3") {
                if(subCompartment.zqcode=="22") {
                    compartment.setHEIGHT_TPYE("7")
                }else{
                    compartment.setHEIGHT_TPYE("4")
                }
                fragment.binding.rlLayoutMeasureDbh.visibility=View.GONE
                fragment.binding.rlLayoutHeightConstant.visibility=View.GONE
                fragment.binding.rlLayoutOutturnMethod.visibility=View.GONE
                fragment.binding.rlLayoutShowOutturn.visibility=View.GONE
            }
        }
        // Reads the compartment's height type, so the label shows the old value when no branch
        // above set one.
        fragment.binding.tvMeasureMethodModel.text = getTreeHighMeasureDesc(compartment.heighT_TPYE)
        DBManager.getInstance().subCompartmentDao.update(compartment)
        if (subCompartment.getSUVEY_TPYE() == "1") {
            fragment.binding.tvJcMethodModel.setText("全林检尺")
        } else if (subCompartment.getSUVEY_TPYE() == "2") {
            fragment.binding.tvJcMethodModel.setText("标准地检尺")
        } else {
            // Any SUVEY_TPYE other than "1" or "2", null included, lands here; the fragment switch
            // is skipped when the host is not an AccumulateActivity.
            fragment.binding.tvJcMethodModel.setText("角规检尺")
            fragment.binding.rlLayoutMeasureMethod.visibility=View.VISIBLE
            val activity = fragment.activity as? AccumulateActivity
            activity?.changeFragments(false)

        }
    }

    override fun onCancel() {}
}
