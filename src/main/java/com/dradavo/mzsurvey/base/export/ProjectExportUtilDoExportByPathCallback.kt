/*
 * Passes the result of a data-loading step on to an Excel export that reads its templates from
 * templatePath on disk. When the step succeeds and returns data, ExportUtil.exportExcelByFile
 * runs. When it fails, errorMessage goes both into the outer callback's field and into its result.
 */
package com.dradavo.mzsurvey.base.export

import app.callback2.ResultCallback
import com.dradavo.mzsurvey.base.bean.NewExportDataBean

internal class ProjectExportUtilDoExportByPathCallback(
    private val mzCallBack: ResultCallback<*>,
    private val templatePath: String,
    private val singleTemplateName: String,
    private val moreTemplateName: String,
    private val exportExcelPath: String,
    private val exportExcelName: String) : ResultCallback<NewExportDataBean>() {
    override fun onResult_try(result: Boolean, t: NewExportDataBean?) {
        if (result) {
            // If the step succeeds but returns null data, mzCallBack is never called.
            t?.let { it ->
                ExportUtil.exportExcelByFile(
                    templatePath, singleTemplateName, moreTemplateName,
                    exportExcelPath, exportExcelName,
                    it, mzCallBack!!)
            }
        } else {
            mzCallBack.errorMessage = errorMessage
            mzCallBack.onResult(false, errorMessage)
        }
    }
}
