/*
 * Exposes three server operations (creating a product order, closing an order and fetching a
 * product's rights list), each paired with a StateLiveData that observers watch for the outcome.
 * Every method first calls setStart on its LiveData, then inside executeIO builds a URL from
 * Constant, gets a PayApi caller from OkHttpHelper.SINGLETON and enqueues the request. The
 * callback treats response code "1000" as success and publishes the payload, while any other code
 * or a network failure publishes an error. Results arrive only through the LiveData fields, so the
 * methods return nothing.
 */
package com.dradavo.pay.commodity

import com.dradavo.pay.base.BaseViewModel
import com.dradavo.pay.base.StateLiveData
import com.dradavo.pay.bean.BaseResponse
import com.dradavo.pay.bean.CreateOrderReq
import com.dradavo.pay.bean.CreateOrderResp
import com.dradavo.pay.bean.ProductInfo
import com.dradavo.pay.bean.TempBean
import com.dradavo.pay.constant.Constant
import com.dradavo.pay.constant.PayApi
import com.dradavo.pay.network.OkHttpHelper
import com.dradavo.pay.network.callback.Callback

/**
 * 方法，返回结果到view类
 */
class CommodityModel: BaseViewModel() {

    /**
     * 添加订单结果
     */
    val addProductOrderLiveData: StateLiveData<CreateOrderResp> = StateLiveData()
    /**
     * 关闭（取消）订单结果
     */
    val closeOrderLiveData: StateLiveData<Int> = StateLiveData()

    /**
     * 调用服务器创建购买商品订单
     */
    fun addProductOrder(
        createOrderReq: CreateOrderReq,
        token: String?
    ){
        //调用回调方法返回，因此无需返回值
        addProductOrderLiveData.setStart()
        // setStart runs before executeIO, so observers see the started state before any callback
        // can set success or error.
        executeIO {
            val url = Constant.getPayAddProductOrder()
            // Fields of createOrderReq are passed positionally, so their order must match the
            // parameter order of PayApi.addProductOrder.
            val payBack = OkHttpHelper.SINGLETON.getCaller(PayApi::class.java).addProductOrder(
                url, token, createOrderReq.orderType, createOrderReq.totalPrice,
                createOrderReq.discountPrice, createOrderReq.actualPrice,
                createOrderReq.payment, createOrderReq.buyUserid, createOrderReq.productMemberId, 1
            )
            payBack.enqueue(object : Callback<BaseResponse<CreateOrderResp>> {
                override fun onSuccess(data: BaseResponse<CreateOrderResp>) {
                    if (data.code == "1000") { // 业务成功
                        addProductOrderLiveData.setSuccess(data.data)
                    } else { //业务失败
                        // The error code is the server code parsed to Int, so code "2001" with msg
                        // "x" yields 2001 and a message holding both.
                        addProductOrderLiveData.setError(
                            data.code.toInt(),
                            "服务器错误：${data.code} , msg: ${data.msg}"
                        )
                    }
                }

                override fun onFailure(e: Exception?) { //网络请求失败
                    e?.printStackTrace()
                    // The no-argument setError passes no server code or message to observers.
                    addProductOrderLiveData.setError()
                }
            })
        }
    }

    /**
     * 关闭（取消）订单请求
     */
    fun closeOrder(
        orderCode: String,
        token: String?
    ){
        closeOrderLiveData.setStart()
        executeIO {
            // orderCode is appended as the only query parameter, so "A1" gives the close-order URL
            // followed by "?orderCode=A1".
            val url = Constant.getPayCloseOrder()+"?orderCode=" + orderCode
            val payBack = OkHttpHelper.SINGLETON.getCaller(PayApi::class.java).closeOrder(
                url,token
            )
            payBack.enqueue(object : Callback<BaseResponse<Any>> {
                override fun onSuccess(data: BaseResponse<Any>) {
                    if (data.code == "1000") { // 业务成功
                        // The response body is typed Any and is discarded, so 0 only signals that
                        // closing succeeded.
                        closeOrderLiveData.setSuccess(0)
                    } else { //业务失败
                        closeOrderLiveData.setError(
                            data.code.toInt(),
                            "服务器错误：${data.code} , msg: ${data.msg}")
                    }
                }
                override fun onFailure(e: Exception?) { //网络请求失败
                    e?.printStackTrace()
                    closeOrderLiveData.setError()
                }
            })
        }
    }

    /**
     * 获取用户套餐列表
     */
    val getProductInfoListLiveData: StateLiveData<List<ProductInfo>> = StateLiveData()
    fun getProductInfoList(productName: String, token: String){
        getProductInfoListLiveData.setStart()
        executeIO {
            val url = Constant.getGetProductRightsInfo() + "?productId=${productName}"
            val payBack = OkHttpHelper.SINGLETON.getCaller(PayApi::class.java).getProductInfoList(url, token)
            payBack.enqueue(object : Callback<BaseResponse<TempBean>> {
                override fun onSuccess(data: BaseResponse<TempBean>) {
                    // On code "1000", a null productRightsList makes isEmpty() evaluate to null,
                    // and null != false is true, so null and empty lists both reach the -11 error
                    // branch.
                    if (data.code == "1000") { // 业务成功
                        //将info的全部信息放入list发送出去
                        if (data.data.productRightsList?.isEmpty() != false) {
                            // 列表为null或为空时均视为无数据
                            getProductInfoListLiveData.setError(-11, "无数据")
                        } else {
                            getProductInfoListLiveData.setSuccess(data.data.productRightsList)
                        }
                    } else { //业务失败
                        // Unlike the other two methods, a non-"1000" code here reaches observers
                        // without the server code or msg.
                        getProductInfoListLiveData.setError()
                    }
                }

                override fun onFailure(e: Exception?) { //网络请求失败
                    getProductInfoListLiveData.setError()
                }
            })

        }
    }

}
