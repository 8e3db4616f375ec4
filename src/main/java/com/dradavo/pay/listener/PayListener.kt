package com.dradavo.pay.listener

/**
 * 支付回调接口，支付的所有回调都将调用这里的方法
 */
interface PayListener {
    /**
     * 成功支付回调
     * @param result String 返回的数据
     */
    fun onPaySuccess(result: String?)

    /**
     * 发生错误回调
     * @param code 错误码
     * @param result 错误信息
     */
    fun onPayError(code: Int,result: String?)

    /**
     * 取消支付回调
     * @param result 返回的数据
     */
    fun onPayCancel(result: String?)
}
