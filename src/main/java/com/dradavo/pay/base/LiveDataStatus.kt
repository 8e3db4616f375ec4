/*
 * Marks a request as started, succeeded or failed. Each constant holds a single StateModel, so
 * setMessage overwrites the code and message for every user of that constant.
 */
package com.dradavo.pay.base

enum class LiveDataStatus {

    /**
     * 请求中
     */
    START,

    /**
     * 请求成功
     */
    SUCCESS,

    /**
     * 请求错误
     */
    ERROR;

    /**
     * 状态对象
     */
    val state: StateModel by lazy { StateModel() }

    /**
     * 设置错误信息
     */
    fun setMessage(code: Int, message: String): LiveDataStatus {
        state.apply {
            this.code = code
            this.msg = message
        }
        return this
    }

}
