/*
 * Carries the parameters of one payment order as a Serializable bean. It holds an Alipay order
 * string, an amount and title, and a set of request fields (app id, partner id, prepay id, nonce,
 * package, sign, timestamp), plus kjpayinfo. toString prints every field.
 */
package com.dradavo.pay.bean

import java.io.Serializable

/**
 *description  微信支付封装
 */
class PayInfoBean : Serializable {
    /**支付宝订单参数
     */
    var alipayinfo: String? = null
    /**
     * Defaults to 0.0 when no amount is set.
     */
    var money = 0.0
    var title: String? = null
    var timestamp: String? = null
    var appid: String? = null
    var partnerid: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var packageapp: String? = null
    var sign: String? = null
    var kjpayinfo: String? = null
    override fun toString(): String {
        return "PayInfoBean{" +
                "alipayinfo='" + alipayinfo + '\'' +
                ", money=" + money +
                ", title='" + title + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", packageapp='" + packageapp + '\'' +
                ", sign='" + sign + '\'' +
                ", kjpayinfo='" + kjpayinfo + '\'' +
                '}'
    }

    companion object {
        /**
         * A fixed value keeps previously serialized instances readable while this number stays the
         * same.
         */
        private const val serialVersionUID = -7141417186026137227L
    }
}
