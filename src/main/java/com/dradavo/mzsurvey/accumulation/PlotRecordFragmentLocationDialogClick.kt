/*
 * Handles both buttons of the address edit dialog. Cancel only closes it. Confirm writes the
 * edited text to the result label and the fragment's bean, marks the bean modified with a new
 * update time and saves it.
 */
package com.dradavo.mzsurvey.accumulation

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.util3.DateFormatter
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.calvira.R
import dialog.DialogUtils

class PlotRecordFragmentLocationDialogClick(
    private val modifyLocation: EditText,
    private val locationContent: String?,
    private val fragment: PlotRecordFragment
) : DialogUtils.DialogClickListener() {

    override fun onClickListener_try(view: View, dialog: Dialog) {
        // Dismissed first, so the dialog closes on either button and on every early return below.
        dialog.dismiss()
        if (view.id == R.id.dialog_cancel) {
            return
        }
        val newAddress: String = modifyLocation.text.toString()
        // An unchanged address is skipped only when the old one was non-empty; with an empty old
        // address, even an empty entry is written and saved.
        if (!TextUtils.isEmpty(locationContent) && locationContent == newAddress) {
            return
        }
        fragment.binding.tvCalResultLocationInfoContent.setText(newAddress)
        fragment.bean?.setADDRESS(newAddress)
        fragment.bean?.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        fragment.bean?.setIS_MODIFIED("1")
        if (fragment.bean != null) {
            DBManager.getInstance().getSubCompartmentDao().update(fragment.bean)
        }
    }
}
