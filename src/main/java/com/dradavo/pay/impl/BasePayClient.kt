package com.dradavo.pay.impl

import android.app.Activity
import com.dradavo.pay.listener.AuthListener
import com.dradavo.pay.listener.PayListener
import java.lang.ref.WeakReference

/**
 * 支付客户端基类，提供对一个支付客户端应有的基础属性和方法
 */
abstract class BasePayClient(activity: Activity) {

    /**
     * 弱引用对应Activity，防止内存泄漏
     */
    @JvmField
    protected var mActivityReference: WeakReference<Activity>? = null

    /**
     * Only a weak reference is kept, so the Activity may be collected and subclasses must handle
     * get() returning null.
     */
    init { mActivityReference = WeakReference(activity) }

    /**
     * 初始化支付客户端，例如可在这里注册支付客户端
     * @param vararg params 可变数量参数
     */
    abstract fun init(vararg params: String)

    /**
     * 对应支付平台可用性检测
     * @return Boolean 是否可用
     */
    abstract fun checkInstall(): Boolean

    /**
     * 支付接口，可供自行调用
     * @param context Activity?
     * @param payParams Map<String, String> 支付参数
     * @param payListener PayListener? 支付回调接口
     */
    abstract fun doPay(
        context: Activity?,
        payParams: Map<String, String>,
        payListener: PayListener?
    )

    /**
     * 支付接口包装，先检测是否可用再调用doPay，防止无效调用
     * @param context Activity?
     * @param payParams Map<String, String> 支付参数
     * @param payListener PayListener? 支付回调接口
     */
    fun pay(
        context: Activity?,
        payParams: Map<String, String>,
        payListener: PayListener?
    ) {
        // doPay runs only when checkInstall() is true. Otherwise the listener gets -1, and with a
        // null listener the failure is silent.
        if (checkInstall()) {
            doPay(context, payParams, payListener)
        } else {
            payListener?.onPayError(-1, "未安装支付客户端")
        }
    }

    /**
     * 鉴权接口，返回授权信息
     * @param authInfo String 鉴权信息
     * @param showLoading Boolean 是否显示加载
     * @param authListener AuthListener?
     */
    abstract fun auth(
        authInfo: String?,
        showLoading: Boolean,
        authListener: AuthListener?
    )
}
