/*
 * Holds the payment service's base address, the response code that marks success, and the relative
 * paths for the product rights, order creation, Alipay app payment, payment status and order
 * closing calls.
 */
package com.dradavo.pay.constant;

public interface IConstant {
    String BASE_URL = "https://pay-service.example/";

    //回调code
    String HTTP_RESPONSE_SUCCESS_CODE = "1000";//接口响应成功标志

    String PAY_PRODUCT_INFO_LIST = "foss/foss-service/product/getProductRightsInfo";
    String PAY_ADD_PRODUCT_ORDER = "foss/foss-service/product/addProductOrder";
    String PAY_ALI_PAY_APP = "foss/foss-service/pay/alipayApp";
    String PAY_GET_PAY_STATUS = "foss/foss-service/pay/getTradingStatus";
    String PAY_CLOSE_ORDER = "foss/foss-service/product/closeOrderTrading";
}
