package com.dradavo.pay.bean;

/**
 * Signed Alipay order string returned by pay/alipayApp, handed to the Alipay SDK as is.
 */
public class AliPayOrdStringResp {
	public String orderInfo;

	public String getOrderInfo() {
		return orderInfo;
	}
}
