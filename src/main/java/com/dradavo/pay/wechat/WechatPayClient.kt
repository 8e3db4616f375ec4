/*
 * Wraps the WeChat Open SDK on top of BasePayClient. init must run first: it builds the IWXAPI for
 * the activity held by the base class. It then stores in mIsWxPaySupported whether the installed
 * WeChat reports an API level at or above the threshold below.
 */
package com.dradavo.pay.wechat

import android.app.Activity
import com.dradavo.pay.impl.BasePayClient
import com.dradavo.pay.listener.AuthListener
import com.dradavo.pay.listener.PayListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatPayClient(activity: Activity?) : BasePayClient(activity!!) {

    private var WXPAY_APP_ID: String? = null
    private var mWxApi: IWXAPI? = null
    private var mIsWxPaySupported = false
    private var mWxReq: PayReq? = null


    override fun auth(authInfo: String?, showLoading: Boolean, authListener: AuthListener?) {}


    override fun init(vararg params: String) {
        // The first argument is the app id when one is given; with no arguments the field value is
        // used instead.
        val appId = if (params.isEmpty()) WXPAY_APP_ID else params[0]
        mWxApi = WXAPIFactory.createWXAPI(mActivityReference!!.get(), appId)
        mIsWxPaySupported = mWxApi?.wxAppSupportAPI!! >= 0x22000001
    }

    override fun doPay(
        context: Activity?,
        payParams: Map<String, String>,
        payListener: PayListener?
    ) {
    }


    override fun checkInstall(): Boolean = false

}
