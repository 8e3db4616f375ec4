/*
 * Wraps the Alipay SDK for payment and authorization. doPay and auth check their input, run the
 * blocking SDK call on a new background thread, and post the raw result map to mHandler, which
 * parses it on the handler's thread. Payment outcomes go to the PayListener stored by the latest
 * doPay call, chosen by the SDK's resultStatus. Authorization results are parsed there but not
 * passed on to a listener. checkInstall tests whether any installed app handles the alipays URI
 * scheme.
 */
package com.dradavo.pay.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.dradavo.pay.bean.AuthResult
import com.dradavo.pay.bean.PayResult
import com.dradavo.pay.impl.BasePayClient
import com.dradavo.pay.listener.AuthListener
import com.dradavo.pay.listener.PayListener

class AliPayClient(activity: Activity?) : BasePayClient(activity!!) {
    override fun init(vararg params: String) {
        Log.d(TAG, "--> init")
    }

    override fun checkInstall(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        // Resolves the intent against the package manager of the activity held by the base class.
        // A missing activity and no handling app both give false.
        val componentName = mActivityReference?.get()?.packageManager?.let { intent.resolveActivity(it) }
        return componentName != null
    }

    override fun doPay(context: Activity?, payParams: Map<String, String>, payListener: PayListener?) {
        if (TextUtils.isEmpty(APPID)) {
            Log.e(TAG, "阿里支付缺失参数APPID")
            return
        }
        // The listener is replaced here, before the activity and orderInfo checks, and mHandler
        // reports to whichever listener was set last.
        mPayListener = payListener
        val orderInfo: String? = payParams["orderInfo"]
        val activity: Activity? = mActivityReference?.get()
        if (activity == null) {
            Log.e(TAG, "activity == null")
            return
        }
        // payV2 blocks until the Alipay flow finishes, so it runs off the calling thread. Its
        // result map is handed back through mHandler instead of calling the listener from the
        // worker thread.
        val payRunnable = Runnable {
            Log.d(TAG, "start alipay")
            val payTask = PayTask(activity)
            val result = payTask.payV2(orderInfo, true)
            Log.i(TAG, result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // An empty orderInfo returns before the thread starts, so the runnable built above never
        // runs and no callback fires.
        if (TextUtils.isEmpty(orderInfo)) {
            Log.e(TAG, "orderInfo == null")
            return
        }
        Thread(payRunnable).start()
    }

    private var mPayListener: PayListener? = null

    companion object {
        const val APPID = "YOUR_ALIPAY_APPID"
        const val PID = ""
        private const val TAG = "AliPayClient"
        private const val SDK_PAY_FLAG = 1
        private const val SDK_AUTH_FLAG = 2
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Log.d(TAG, "--> handleMessage ${msg.what}")
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    Log.d(TAG, "--> handleMessage $resultStatus")
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPayListener?.onPaySuccess(resultInfo)
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        mPayListener?.onPayError(10002, "支付宝错误码 8000")
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        mPayListener?.onPayCancel("支付宝错误码 6001")
                    } else {
                        mPayListener?.onPayError(-1, "支付宝未知错误")
                    }
                }
                SDK_AUTH_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String, String>, true)
                    if (TextUtils.equals(authResult.resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                        // 授权结果目前不做进一步处理
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns without a callback when authInfo is empty or the activity is gone. Otherwise authV2
     * runs on a new thread and its result map reaches mHandler under SDK_AUTH_FLAG.
     */
    override fun auth(authInfo: String?, showLoading: Boolean, authListener: AuthListener?) {
        if (TextUtils.isEmpty(authInfo)) {
            Log.e(TAG, "*** authInfo is null ***")
            return
        }
        val activity: Activity? = mActivityReference?.get()
        if (activity == null) {
            Log.e(TAG, "auth activity == null")
            return
        }
        Thread {
            val alipay = AuthTask(mActivityReference?.get())
            val result = alipay.authV2(authInfo, true)
            val msg = Message()
            msg.what = SDK_AUTH_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }.start()
    }
}
