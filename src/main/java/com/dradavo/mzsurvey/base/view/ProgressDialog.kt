package com.dradavo.mzsurvey.base.view

import android.app.Dialog
import android.content.Context
import com.dradavo.mzsurvey.databinding.DialogProgressLoadingLayoutBinding

/**
 * A loading dialog that the user cannot close while the work runs.
 */
class ProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(DialogProgressLoadingLayoutBinding.inflate(layoutInflater).root)
        setCancelable(false)
    }
}
