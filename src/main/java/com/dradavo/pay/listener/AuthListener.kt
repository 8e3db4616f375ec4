/*
 * Single-method callback that receives the AuthResult of one authentication attempt.
 */
package com.dradavo.pay.listener

import com.dradavo.pay.bean.AuthResult

/**
 * 鉴权回调接口--代表一次鉴权调用
 */
interface AuthListener {
    fun onAuthResult(result: AuthResult)
}
