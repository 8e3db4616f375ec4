/*
 * Reports an export's outcome to the outer callback, then shares the file, but only when the
 * export succeeded. The path is exportExcelPath and exportExcelName joined with no separator. On
 * failure the message is csvName plus errorMessage, with a null errorMessage treated as empty.
 */
package com.dradavo.mzsurvey.base.export

import android.content.Context
import app.callback2.ResultCallback
import java.io.File

internal class ProjectExportUtilSystemShareExcelByAssetsCallback(
    private val exportExcelPath: String,
    private val exportExcelName: String,
    private val mzCallBack: ResultCallback<*>,
    private val context: Context,
    private val singleTemplateName: String) : ResultCallback<String>() {
    override fun onResult_try(isSuccess: Boolean, csvName: String?) {
        val file = File("$exportExcelPath$exportExcelName")
        // Kotlin turns a null csvName into the text "null" here, so a null name with a null error
        // gives the message "null".
        mzCallBack.onResult(isSuccess, if (isSuccess) "success" else csvName + (errorMessage ?: ""))
        if (isSuccess) {
            ProjectExportUtil.shareExcel(context, file, singleTemplateName)
        }
    }
}
