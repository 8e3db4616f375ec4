/*
 * Logs the result text and any errorMessage. It ignores the success flag and calls no other
 * callback.
 */
package com.dradavo.mzsurvey.base.export

import app.callback2.ResultCallback
import app.util3.AppLogger

// 打印导出结果
class ProjectExportUtilDoExportExcelByAssetsSynchronizationCallback : ResultCallback<String>() {
    @Throws(Exception::class)
    override fun onResult_try(result: Boolean, s: String) {
        AppLogger.logInfo("导出结果: $s ErrorMessage: $errorMessage")
    }
}
