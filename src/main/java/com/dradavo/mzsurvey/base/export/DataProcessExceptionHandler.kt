/*
 * Reports an uncaught coroutine failure to a ResultCallback by storing the stack trace text,
 * signalling failure with onResult(false, null), and then printing and logging the exception.
 */
package com.dradavo.mzsurvey.base.export

import app.callback2.ResultCallback
import app.util3.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine machinery looks this handler up under the key given here, so callers need to pass
 * CoroutineExceptionHandler.Key.
 */
class DataProcessExceptionHandler(key: CoroutineExceptionHandler.Key, private val mzCallBack: ResultCallback<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // errorMessage is set before onResult is called, so the callback can read it while it
        // handles the failure.
        mzCallBack.errorMessage = exception.stackTraceToString()
        mzCallBack.onResult(false, null)
        exception.printStackTrace()
        AppLogger.logInfo("CoroutineExceptionHandler 中处理异常 \n协程上下文 $context\n异常内容 $exception")
    }
}
