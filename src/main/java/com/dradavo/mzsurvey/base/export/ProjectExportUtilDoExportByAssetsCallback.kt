/*
 * Passes the result of a data-loading step on to an Excel export that uses templates from assets.
 * When the step succeeds and returns data, the data, the two template names and the output
 * location go to ExportUtil.exportExcelByAssets. When it fails, the error goes to the outer
 * callback.
 */
package com.dradavo.mzsurvey.base.export

import app.callback2.ResultCallback
import com.dradavo.mzsurvey.base.bean.NewExportDataBean

internal class ProjectExportUtilDoExportByAssetsCallback(private val mzCallBack: ResultCallback<*>,
                                                         private val singleTemplateName: String, private val moreTemplateName: String,
                                                         private val exportExcelPath: String, private val exportExcelName: String
                                                         ) : ResultCallback<NewExportDataBean>() {
    override fun onResult_try(result: Boolean, t: NewExportDataBean?) {
        if (result) {
            // If the step succeeds but returns null data, nothing runs and mzCallBack is never
            // called.
            t?.let {
                ExportUtil.exportExcelByAssets(singleTemplateName, moreTemplateName,
                    exportExcelPath, exportExcelName,
                    it, mzCallBack!!)
            }
        } else {
            mzCallBack.errorMessage = errorMessage
            mzCallBack.onResult(false, errorMessage)
        }
    }
}
