/*
 * Looks up region codes for a coordinate pair and hands them to the fragment: doingOperate asks
 * LocationPresenter for the codes, and resultOperate forwards them to updateWorkProvince.
 */
package com.dradavo.mzsurvey.accumulation

import android.content.Context
import async.dialog.OperateCallback
import com.dradavo.mzsurvey.base.presenter.LocationPresenter

class PlotRecordFragmentZQCodeTask(
    private val lon: String,
    private val lat: String,
    private val fragment: PlotRecordFragment
) : OperateCallback {

    override fun doingOperate(): ArrayList<String> =
        LocationPresenter().getShengAndXianCodeByCoordinate(lon, lat)

    override fun resultOperate(context: Context, result: Any?): Boolean {
        if (null != result) {
            val provinceCodeAndCountryCode = result as ArrayList<String>
            // Only a two-entry result is used, passing the first entry and then the second; a null
            // or other-sized result changes nothing.
            if (provinceCodeAndCountryCode.size == 2) {
                fragment.updateWorkProvince(
                    provinceCodeAndCountryCode[0],
                    provinceCodeAndCountryCode[1]
                )
            } else {
                return false
            }
        }
        // Returns false on every path.
        return false
    }

    override fun resultCancel(context: Context) {}
}
