/*
 * Parses an Alipay result map into three fields: resultStatus, result and memo.
 */
package com.dradavo.pay.bean

import android.text.TextUtils

/**
 * 支付宝支付结果<br></br>
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    /**
     * resultStatus={9000];memo={};result={success:true}<br></br>
     * 根据字符串格式就是这样的。。
     */
    init {
        // A null map throws NullPointerException here. Keys other than the three are ignored, and
        // any missing key leaves its field null.
        for (key in rawResult!!.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={" + resultStatus + "};memo={" + memo +
                "};result={" + result + "}"
    }
}
