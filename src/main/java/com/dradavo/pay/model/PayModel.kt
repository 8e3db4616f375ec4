/*
 * Requests an Alipay order string and queries an order's trading status over HTTP, publishing each
 * result through its own StateLiveData. Each request method first marks its LiveData as started,
 * then inside executeIO builds a URL from the configured base URL and enqueues an asynchronous
 * call. The callback maps the server code "1000" to success, any other server code to an error
 * carrying that code as an Int, and transport failures to -1 or -2. Observers read the outcome
 * only from these LiveData fields, because the methods return nothing.
 */
package com.dradavo.pay.model

import android.util.Log
import com.dradavo.pay.base.BaseViewModel
import com.dradavo.pay.base.StateLiveData
import com.dradavo.pay.bean.AliPayOrdStringResp
import com.dradavo.pay.bean.BaseResponse
import com.dradavo.pay.bean.CreateOrderResp
import com.dradavo.pay.bean.QueryOrderResp
import com.dradavo.pay.constant.Constant
import com.dradavo.pay.constant.PayApi
import com.dradavo.pay.network.OkHttpHelper
import com.dradavo.pay.network.callback.Callback
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * @Description 支付
 */

class PayModel : BaseViewModel() {

    //查询订单状态
    val queryOrderResp = StateLiveData<QueryOrderResp>()

    fun getPayData(orderId: String, payWay: String, totalAmount: String, token: String?) {
        // Posts the loading state before the call is enqueued, so observers see it before either
        // callback can post a result.
        getPayDataResp.setStart()
        executeIO {
            val path =
                Constant.getInstance().getBaseUrl()+ "foss/foss-service/pay/alipayApp"
            // the order id is sent in both the third and the last position
            OkHttpHelper.SINGLETON.getCaller(PayApi::class.java).getAlipayOrdString(path,token,orderId,totalAmount,orderId).enqueue(object :Callback<BaseResponse<AliPayOrdStringResp>>{
                override fun onSuccess(data: BaseResponse<AliPayOrdStringResp>) {
                    // Only the literal string "1000" counts as success; every other code,
                    // including an empty one, takes the error branch.
                    if (data.code == "1000") {
                        getPayDataResp.setSuccess(data.data)
                    } else {
                        // The server code is parsed to an Int and sent with the server's message.
                        // For example, code "2001" posts setError(2001, errorMsg).
                        getPayDataResp.setError(data.code.toInt(), data.errorMsg)
                    }
                }

                override fun onFailure(t: Exception) {
                    // Timeouts and refused connections post -1, every other failure posts -2; a
                    // failure with a null message posts its type name instead.
                    if (t is SocketTimeoutException || t is ConnectException) {
                        getPayDataResp.setError(-1, t.message ?: t.toString())
                    } else {
                        getPayDataResp.setError(-2, t.message ?: t.toString())
                    }
                }
            })
        }
    }
    /**
     * Holds the result of getPayData. It is declared below that method but is still initialized
     * when the model is built, before any call can reach it.
     */
    val getPayDataResp = StateLiveData<AliPayOrdStringResp>()


    /**
     * 查询订单状态
     */
    fun queryOrder(orderId: String,token: String?) {
        queryOrderResp.setStart()
        executeIO {
            val path =
                Constant.getInstance().getBaseUrl() + "foss/foss-service/pay/getTradingStatus?orderCode=${orderId}"
            OkHttpHelper.SINGLETON.getCaller(PayApi::class.java).getPayStatus(path,token).enqueue(object :Callback<BaseResponse<QueryOrderResp>>{
                override fun onSuccess(data: BaseResponse<QueryOrderResp>) {
                    // Uses the same success rule as getPayData: only code "1000" posts the
                    // payload.
                    if (data.code == "1000") {
                        Log.i("TAG", "onSuccess: ${data.data as QueryOrderResp}")
                        queryOrderResp.setSuccess(data.data)
                    } else {
                        queryOrderResp.setError(data.code.toInt(), data.errorMsg)
                    }
                }

                override fun onFailure(t: Exception) {
                    // Uses the same failure mapping as getPayData: -1 for timeouts and refused
                    // connections, -2 for anything else.
                    if (t is SocketTimeoutException || t is ConnectException) {
                        queryOrderResp.setError(-1, t.message ?: t.toString())
                    } else {
                        queryOrderResp.setError(-2, t.message ?: t.toString())
                    }
                }
            })
        }

    }


    //创建订单
    val addProductOrderLiveData = StateLiveData<CreateOrderResp>()

}
