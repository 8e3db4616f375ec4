package com.dradavo.pay.constant;

/**
 * Pay-server base url (set by the caller of CommodityActivity, IConstant.BASE_URL until then) and
 * the endpoint urls built on it.
 */
public class Constant {
	private static final Constant INSTANCE = new Constant();

	private String baseUrl = IConstant.BASE_URL;

	public static Constant getInstance() {
		return INSTANCE;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		if (baseUrl != null && !baseUrl.isEmpty()) {
			this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
		}
	}

	public static String getGetProductRightsInfo() {
		return INSTANCE.baseUrl + IConstant.PAY_PRODUCT_INFO_LIST;
	}

	public static String getPayAddProductOrder() {
		return INSTANCE.baseUrl + IConstant.PAY_ADD_PRODUCT_ORDER;
	}

	public static String getPayCloseOrder() {
		return INSTANCE.baseUrl + IConstant.PAY_CLOSE_ORDER;
	}
}
