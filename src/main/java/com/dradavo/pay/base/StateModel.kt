package com.dradavo.pay.base

/*
 *状态模型
 */
data class StateModel(var code: Int=-1, var msg: String="")
