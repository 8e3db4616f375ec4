/*
 * Declares the payment service calls as annotated interface methods: the product rights list,
 * order creation, the Alipay order string, the payment status and order closing. Each method
 * returns an AbsCall typed with a BaseResponse that wraps that call's payload, such as
 * CreateOrderResp for a new order or QueryOrderResp for a status check. closeOrder leaves the
 * payload as a plain Object.
 */
package com.dradavo.pay.constant;

import com.dradavo.pay.bean.AliPayOrdStringResp;
import com.dradavo.pay.bean.BaseResponse;
import com.dradavo.pay.bean.CreateOrderResp;
import com.dradavo.pay.bean.QueryOrderResp;
import com.dradavo.pay.bean.TempBean;
import com.dradavo.pay.network.annotation.Api;
import com.dradavo.pay.network.annotation.Header;
import com.dradavo.pay.network.annotation.Json;
import com.dradavo.pay.network.annotation.Param;
import com.dradavo.pay.network.annotation.Post;
import com.dradavo.pay.network.annotation.Url;
import com.dradavo.pay.network.call.AbsCall;

@Api
public interface PayApi {
    //产品权益列表
    @Post
    @Json
    AbsCall<BaseResponse<TempBean>> getProductInfoList(@Url String url, @Header("mapzonetoken") String token);

    //创建订单
    @Post
    @Json
    AbsCall<BaseResponse<CreateOrderResp>> addProductOrder(@Url String url,
                                                           @Header("mapzonetoken") String token,
                                                           @Param("orderType") int orderType,
                                                           @Param("totalPrice") String originalPrice,
                                                           @Param("discountPrice") String discountPrice,
                                                           @Param("actualPrice") String actualPrice,
                                                           @Param("paymentType") int paymentType,
                                                           @Param("userId") String userID,
                                                           @Param("rightsPriceId") int rightsPriceId,
                                                           @Param("count") int count);

    //获取阿里支付字符串
    @Post
    @Json
    AbsCall<BaseResponse<AliPayOrdStringResp>> getAlipayOrdString(@Url String url,
                                                                  @Header("mapzonetoken") String token,
                                                                  @Param("outTradeNo") String outTradeNo,
                                                                  @Param("totalAmount") String totalAmount,
                                                                  @Param("subject") String subject);

    //获取支付状态
    @Post
    @Json
    AbsCall<BaseResponse<QueryOrderResp>> getPayStatus(@Url String url, @Header("mapzonetoken") String token);

    //关闭订单
    @Post
    @Json
    AbsCall<BaseResponse<Object>> closeOrder(@Url String url, @Header("mapzonetoken") String token);
}
