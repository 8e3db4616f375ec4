package com.dradavo.pay.bean

/**
 * @Description: 微信或支付宝充值 返回信息
 */

data class PayResultEvent(val code: Int, val msg: String, val obj: Any?)
