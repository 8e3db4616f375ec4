/*
 * Reports an export's outcome to the outer callback, then shares the file at exportExcelPath plus
 * exportExcelName, but only on success. It differs from the assets variant in one way:
 * errorMessage is appended directly, so a null error adds the literal text "null".
 */
package com.dradavo.mzsurvey.base.export

import android.content.Context
import app.callback2.ResultCallback
import java.io.File

internal class ProjectExportUtilSystemShareExcelByFileCallback(
    private val exportExcelPath: String,
    private val exportExcelName: String,
    private val mzCallBack: ResultCallback<*>,
    private val context: Context,
    private val singleTemplateName: String) : ResultCallback<String>() {
    override fun onResult_try(isSuccess: Boolean, csvName: String?) {
        val file = File("$exportExcelPath$exportExcelName")
        mzCallBack.onResult(isSuccess, if (isSuccess) "success" else csvName + errorMessage)
        if (isSuccess) {
            ProjectExportUtil.shareExcel(context, file, singleTemplateName)
        }
    }
}
