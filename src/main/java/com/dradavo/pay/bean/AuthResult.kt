package com.dradavo.pay.bean

import android.text.TextUtils

/**
 * 支付宝授权结果: resultStatus, memo and result; result holds "key=value&..." pairs, of which
 * result_code and (when removeBrackets) the bracketed alipay_open_id/auth_code are read.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null
    var resultCode: String? = null
    var authCode: String? = null
    var alipayOpenId: String? = null

    init {
        rawResult?.forEach { (key, value) ->
            when {
                TextUtils.equals(key, "resultStatus") -> resultStatus = value
                TextUtils.equals(key, "result") -> result = value
                TextUtils.equals(key, "memo") -> memo = value
            }
        }
        result?.split("&")?.forEach { pair ->
            val i = pair.indexOf('=')
            if (i > 0) {
                var value = pair.substring(i + 1)
                if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length >= 2) {
                    value = value.substring(1, value.length - 1)
                }
                when (pair.substring(0, i)) {
                    "result_code" -> resultCode = value
                    "auth_code" -> authCode = value
                    "alipay_open_id" -> alipayOpenId = value
                }
            }
        }
    }
}
