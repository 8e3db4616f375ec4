/*
 * Runs a checkout screen for one order that is passed in through Intent extras. initView shows a
 * local order in the initial state, and the confirm button asks the view model for third-party
 * payment data. startPayWithData hands that data to PayExecutor, and its listener callbacks
 * trigger server order queries. Query replies reach handleOrderQuery or handleQueryOrderFailure,
 * which either show a final state or poll again through checkPayTimeout. showPayState is the
 * shared sink: it stores the order object, sets returnCode and updates the views, and finish turns
 * returnCode into a PayResultEvent on EventBus.
 */
package com.dradavo.pay

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dradavo.pay.base.BaseMVVMActivity
import com.dradavo.pay.bean.CreateOrderReq
import com.dradavo.pay.bean.PayResultEvent
import com.dradavo.pay.bean.QueryOrderResp
import com.dradavo.pay.databinding.ActivityPayBinding
import com.dradavo.pay.listener.PayListener
import com.dradavo.pay.model.PayModel
import com.dradavo.pay.util.AppUtil
import com.dradavo.pay.util.ScreenUtil
import com.dradavo.pay.util.StatusBarUtil
import com.dradavo.pay.util.ToastUtil
import com.dradavo.pay.util.clickWithTrigger
import com.dradavo.pay.widget.TitleBar
import org.greenrobot.eventbus.EventBus
import payment.PayExecutor
import payment.PaymentType
import java.util.Locale

class PayActivity : BaseMVVMActivity<PayModel, ActivityPayBinding>() {

    companion object LAUNCHER {

        /**
         * 启动收银台.
         * @param context 上下文.
         * @param orderNumber 订单号
         * @param payType 支付方式
         * @param createOrderReq 支付参数
         */
        fun start(context: Context, orderNumber: String, payType: Int, createOrderReq: CreateOrderReq, token: String?) {
            // These keys must match the ones read by the lazy intent properties below;
            // createOrderReq travels as a Parcelable under "payParam".
            val bundle = bundleOf("orderNumber" to orderNumber, "payType" to payType, "payParam" to createOrderReq, "token" to token)
            Intent(context, PayActivity::class.java).apply {
                bundle.let { putExtras(it) }
            }.let { context.startActivity(it) }
        }
    }

    // 页面状态视图
    private val payResultLayout by lazy { findViewById<LinearLayout>(R.id.pay_result) }

    private val resultImageView by lazy { findViewById<ImageView>(R.id.iv_pay_result) }

    private val payInfoLayout by lazy { findViewById<LinearLayout>(R.id.pay_info) }

    private val titleBar by lazy { findViewById<TitleBar>(R.id.title_bar) }

    private val resultDescView by lazy { findViewById<TextView>(R.id.tv_pay_result_desc) }

    private val currencyTypeView by lazy { findViewById<TextView>(R.id.currency_type) }

    private val payAmountView by lazy { findViewById<TextView>(R.id.pay_amount) }

    private val payAmountTextView by lazy { findViewById<TextView>(R.id.tv_pay_amount) }

    private val payAmountContainer by lazy { findViewById<LinearLayout>(R.id.pay_amount_container) }

    private val productNameView by lazy { findViewById<TextView>(R.id.product_name) }

    private val orderNumberView by lazy { findViewById<TextView>(R.id.order_number) }

    private val payTypeContainer by lazy { findViewById<LinearLayout>(R.id.pay_type_container) }

    private val confirmButton by lazy { findViewById<TextView>(R.id.tv_pay_confirm) }

    private val backButton by lazy { findViewById<TextView>(R.id.tv_pay_back) }

    private val statusConfirmView by lazy { findViewById<TextView>(R.id.tv_pay_status_confirm) }


    // 实际支付金额
    private lateinit var payAmountNum: String

    // 获取支付数据

    private lateinit var payData: String

    // 查询支付结果
    private var orderResult: QueryOrderResp? = null

    /**
     * When true, order query replies are treated as payment confirmation and may keep polling.
     * onPaySuccess and the status confirm click set it; the success and failure displays clear it.
     */
    private var backgroundQuery = false

    /**
     * Counts polling ticks against maxQueryCount. Setting it to maxQueryCount makes the next
     * checkPayTimeout call end polling at once.
     */
    private var queryRetryCount = 0

    // 支付方式
    private lateinit var realPayType: String

    private val logTag = "PayActivity"

    private val statusInit = 1

    private val statusWaiting = 2

    private val statusSuccess = 3

    private val statusFailed = 4

    private val status5 = 5

    private val status6 = 6

    private val status7 = 7

    private val statusCancelled = 8

    private val status9 = 9

    private val maxQueryCount = 60

    // 默认选中支付方式
    private val selectedPayType = PaymentType.AliPay

    private val orderNumberParam by lazy { intent.getStringExtra("orderNumber") }

    private val mToken by lazy { intent.getStringExtra("token") }

    /**
     * Defaults to -1 when the extra is absent. initData only maps 0 and 1, so a caller must pass
     * one of those for realPayType to be set before the confirm click reads it.
     */
    private val payTypeExtra by lazy { intent.getIntExtra("payType", -1) }

    private val createOrderParam by lazy { intent.getParcelableExtra<CreateOrderReq>("payParam") }

    /**
     * Bound to the main looper, so delayed query retries and polling ticks run on the UI thread,
     * where the views are touched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the last status shown and starts at -1. finish maps it to the event it posts; -1 and
     * any unmapped value post nothing.
     */
    private var returnCode = -1

    override fun immersive() = true

    override fun initView() {
        super.initView()
        StatusBarUtil.appendStatusBarPadding(titleBar, ScreenUtil.dp2px(this, 46f))
        // Seeds the order from launch parameters. Passing it through showPayState's init branch is
        // what makes it orderResult, the object that later state changes mutate in place.
        val statusOrder = QueryOrderResp()
        statusOrder.run {
            payStatus = statusInit
            tradeCode = orderNumberParam
            amount = createOrderParam?.actualPrice
            tradeName = createOrderParam?.name
        }
        showPayState(statusOrder)
    }

    override fun initData() {
        // realPayType is only sent to getPayData; the PayExecutor call uses selectedPayType.
        when (payTypeExtra) {
            0 -> {
                realPayType = PaymentType.AliPay.label
            }
            1 -> {
                realPayType = PaymentType.WechatPay.label
            }
        }
    }

    /**
     * 初化页面事件监听器.
     */
    override fun initListener() {
        // Without a network at this point, only a toast is shown; observers and click handlers are
        // still registered.
        if (!AppUtil.isNetworkAvailable(this)) {
            ToastUtil.show("网络异常，请稍后重试")
        }

        // An error code of -1 is treated as a network failure: a toast, then handled as any failure.
        viewModel.queryOrderResp.observe(this, stateLoading = {
        }, stateSuccess = { resp ->
            handleOrderQuery(resp)
        }, stateError = { errCode, errorMsg ->
            if (errCode != -1) {
                handleQueryOrderFailure(errorMsg)
            } else {
                ToastUtil.show("网络异常,请稍后重试")
                handleQueryOrderFailure(errorMsg)
            }
        })

        // 获取第三方平台支付信息
        viewModel.getPayDataResp.observe(this, stateLoading = {
        }, stateSuccess = { resp ->
            startPayWithData(resp.orderInfo)
        }, stateError = { errCode, errorMsg ->
            if (errCode != -1) {
                logPayUrlFailure(errCode, errorMsg)
                ToastUtil.show(errorMsg)
            } else {
                ToastUtil.show("网络异常,请稍后重试")
                // A network failure while fetching payment data is final. The order is marked
                // failed and the counter is pushed to the limit, so any later checkPayTimeout
                // reports a timeout instead of polling.
                orderResult?.run {
                    payStatus = statusFailed
                }
                queryRetryCount = maxQueryCount
                showPayState(orderResult)
            }
        })

        // 确认支付
        confirmButton.clickWithTrigger(1000) {
            // After a cancellation, a tap reuses the cached payment data and launches the payment
            // again without a new getPayData request. isInitialized guards the lateinit field when
            // no data was ever received.
            if (returnCode == statusCancelled && ::payData.isInitialized) {
                startPayWithData(payData)
                return@clickWithTrigger
            }
            // The waiting state hides this container, so taps during confirmation send no request.
            // A null actualPrice also skips the request.
            if (payAmountContainer.isVisible) {
                createOrderParam?.actualPrice?.let { actualPrice ->
                    viewModel.getPayData(orderNumberParam!!, realPayType, actualPrice, mToken)
                }
            }
        }
        // 支付结果确认
        statusConfirmView.clickWithTrigger {
            // Manual recheck: the counter is reset and background mode is turned on, so the reply
            // re-enters the polling loop with a full 60 ticks. The view stays visible if there is
            // no network, so the user can tap it again.
            queryRetryCount = 0
            backgroundQuery = true
            orderResult?.run {
                payStatus = statusWaiting
            }
            showPayState(orderResult)
            if (!AppUtil.isNetworkAvailable(this)) {
                ToastUtil.show("网络异常，请稍后重试")
                return@clickWithTrigger
            }
            viewModel.queryOrder(orderNumberParam!!, mToken)
            statusConfirmView.visibility = View.GONE
        }
        backButton.clickWithTrigger(1000) {
            finish()
        }

        titleBar.setOnClickListener {

        }

    }

    /**
     * super.finish runs first, then the result is posted. Example: returnCode 8 (cancelled) posts
     * PayResultEvent(0, "cancel"). Waiting and init also count as cancel, so leaving before the
     * server confirms reports a cancellation.
     */
    override fun finish() {
        super.finish()
        Log.e(logTag, "returnCode:$returnCode")
        when (returnCode) {
            statusCancelled, statusWaiting, statusInit -> {
                //取消支付发送通知
                EventBus.getDefault().post(PayResultEvent(0, "cancel", null))
            }

            statusFailed -> {
                //失败
                EventBus.getDefault().post(PayResultEvent(1, "failed", null))
            }

            statusSuccess -> {
                //成功
                EventBus.getDefault().post(PayResultEvent(2, "success", null))
            }

            else -> {

            }
        }

    }

    /**
     * 更新页面支付金额.
     * @param queryOrderResp
     */
    private fun updatePayAmount(queryOrderResp: QueryOrderResp?) {
        // Returns without change only when the response is null. Otherwise the amount always comes
        // from the launch parameter, not the response, and an empty string is used when it is
        // missing. Display branches call it before reading the lateinit payAmountNum.
        queryOrderResp ?: return
        payAmountNum = createOrderParam?.actualPrice ?: ""
    }

    /**
     * 获取支付URL失败.
     */
    private fun logPayUrlFailure(errCode: Int, errorMsg: String?) {
        Log.e(logTag, "getPayUrlFailure $errorMsg")
    }

    /**
     * 调起第三方平台支付.
     */
    private fun startPayWithData(payData: String) {
        // Cached before the blank check, so the retry path in the confirm click resends exactly
        // this value.
        this.payData = payData
        val listener = object : PayListener {
            // Cancel records statusCancelled in returnCode as well, which enables the cached-data
            // retry on the next confirm tap.
            override fun onPayCancel(s1: String?) {
                Log.d(logTag, "取消支付")
                orderResult?.run {
                    payStatus = statusCancelled
                }
                returnCode = statusCancelled
                showPayState(orderResult)
            }

            // The failed status is stored on orderResult but not displayed yet. The server query
            // decides: a reply of 2 still shows success, and any other reply shows this stored
            // failure. Without a network, the failure stays undisplayed.
            override fun onPayError(code: Int, msg: String?) {
                Log.d(logTag, "支付失败$code, $msg")
                orderResult?.run {
                    payStatus = statusFailed
                }
                if (!AppUtil.isNetworkAvailable(this@PayActivity)) {
                    ToastUtil.show("网络异常，请稍后重试")
                    return
                }
                viewModel.queryOrder(orderNumberParam!!, mToken)
            }

            // Success reported by the platform is not final. The screen shows waiting and polls
            // the server until it reports status 2 or the limit is reached.
            override fun onPaySuccess(s1: String?) {
                Log.d(logTag, "第三方支付平台支付成功")
                backgroundQuery = true
                orderResult?.run {
                    payStatus = statusWaiting
                }
                showPayState(orderResult)
                if (!AppUtil.isNetworkAvailable(this@PayActivity)) {
                    ToastUtil.show("网络异常，请稍后重试")
                    return
                }
                viewModel.queryOrder(orderNumberParam!!, mToken)
            }
        }
        if (payData.isBlank()) {
            ToastUtil.show("支付签名数据为空")
            return
        }
        // After launching the payment, the order is shown in the initial state again, which also
        // resets returnCode to statusInit until a listener callback changes it.
        PayExecutor().pay(this, selectedPayType, mutableMapOf("orderInfo" to payData), listener)
        orderResult?.run {
            payStatus = statusInit
        }
        showPayState(orderResult)
    }

    /**
     * Polls once per second. With maxQueryCount at 60 this stops after about 60 queries, roughly a
     * minute, and then shows the order as failed. The counter rises on every tick. A missing
     * network skips the query for that tick and schedules the next poll.
     */
    private fun checkPayTimeout() {
        // Ends the polling loop. Example: after 60 ticks queryRetryCount is 60, so the next call
        // shows the failure instead of posting another tick.
        if (queryRetryCount >= maxQueryCount) {
            Log.e(logTag, "支付确认超时 <<订单结束")
            orderResult?.run {
                payStatus = statusFailed
            }
            showPayState(orderResult)
            return
        }

        // The tick sends one query, and its reply calls back into checkPayTimeout through the
        // observer, which forms the loop. Only the no-network branch recurses directly.
        mainHandler.postDelayed({
            if (!AppUtil.isNetworkAvailable(this)) {
                ToastUtil.show("网络异常，请稍后重试")
                queryRetryCount += 1
                checkPayTimeout()
                return@postDelayed
            }
            viewModel.queryOrder(orderNumberParam!!, mToken)
            queryRetryCount += 1
        }, 1000)
    }

    /**
     * 查询订单失败.
     */
    private fun handleQueryOrderFailure(errorMsg: String?) {
        Log.e(logTag, "queryOrderFailure $errorMsg")
        // In background mode, a recorded failure is shown and a waiting order keeps polling. With
        // any other local status nothing more is scheduled.
        if (backgroundQuery) {
            when {
                (orderResult?.payStatus == statusFailed) -> {
                    Log.d(logTag, "支付失败确认 <<订单结束")
                    showPayState(orderResult)
                }
                (orderResult?.payStatus == statusWaiting) -> {
                    checkPayTimeout()
                }
            }
        } else {
            // Outside background mode, retries are sent once per second only while no order object
            // exists. They are not counted against maxQueryCount, and a missing network drops the
            // retry without scheduling another.
            if (orderResult == null) {
                mainHandler.postDelayed({
                    if (!AppUtil.isNetworkAvailable(this)) {
                        ToastUtil.show("网络异常，请稍后重试")
                        return@postDelayed
                    }
                    viewModel.queryOrder(orderNumberParam!!, mToken)
                }, 1000)
            }
        }
    }

    private fun handleOrderQuery(resp: QueryOrderResp?) {
        if (backgroundQuery) {
            Log.i(logTag, "查询后台订单结果, 当前订单状态 ${resp?.payStatus}")
            // Server status 0 means the order is not settled yet and keeps polling. Server status
            // 2 is rewritten to the local statusSuccess (3) before display, so server codes and
            // the local status constants are different scales. Any other reply falls back to a
            // failure already recorded locally, or else keeps polling.
            when {
                (resp?.payStatus == 0) -> {
                    checkPayTimeout()
                }
                (resp != null && resp.payStatus == 2) -> {
                    Log.d(logTag, "支付成功确认 <<订单结束")
                    resp.payStatus = statusSuccess
                    showPayState(resp)
                }
                (orderResult?.payStatus == statusFailed) -> {
                    Log.d(logTag, "支付失败确认 <<订单结束")
                    showPayState(orderResult)
                }
                else -> {
                    checkPayTimeout()
                }
            }
        } else {
            // A direct query outcome, for example after onPayError: server status 2 is converted
            // and shown as success; anything else redisplays the locally held order, such as the
            // failure onPayError stored.
            if (resp != null && resp.payStatus == 2) {
                resp.payStatus = statusSuccess
                showPayState(resp)
            } else {
                showPayState(orderResult)
            }
        }
    }

    /**
     * 展示支付状态.
     */
    private fun showPayState(resp: QueryOrderResp?) {
        // Only the init branch replaces orderResult. Other branches display the object they are
        // given, so a server reply shown as success does not become orderResult. A status that
        // matches no branch changes nothing, not even returnCode.
        when {
            // 初始化
            resp?.payStatus == statusInit -> {
                orderResult = resp
                returnCode = statusInit
                updatePayAmount(resp)
                payResultLayout.visibility = View.GONE
                payInfoLayout.visibility = View.VISIBLE
                currencyTypeView.isVisible = true

                payTypeContainer.isVisible = true

                confirmButton.isVisible = true
                backButton.visibility = View.GONE

                payAmountView.text = payAmountNum
                productNameView.text = resp?.tradeName
                orderNumberView.text = resp?.tradeCode
            }
            // 支付中
            resp?.payStatus == statusWaiting -> {
                // 清空标题
                titleBar.tvTitle.text = ""
                // Hiding the amount container and confirm button here is what blocks new payment
                // requests while confirmation polling runs.
                returnCode = statusWaiting
                payResultLayout.visibility = View.VISIBLE
                payAmountContainer.visibility = View.GONE
                payTypeContainer.isVisible = false
                confirmButton.visibility = View.GONE
                updatePayAmount(resp)
                resultImageView.setImageResource(R.mipmap.icon_loading)
                resultDescView.text = getString(R.string.pay_waiting)
                // The format string from pay_result_info2 receives payAmountNum, which
                // updatePayAmount sets just above.
                payAmountTextView.text = String.format(Locale.getDefault(), getString(R.string.pay_result_info2), payAmountNum)
            }
            // 支付成功
            resp?.payStatus == statusSuccess -> {
                // 清空标题
                titleBar.tvTitle.text = ""
                // Clearing background mode stops polling, because this branch schedules no further
                // query.
                backgroundQuery = false
                returnCode = statusSuccess
                payResultLayout.visibility = View.VISIBLE
                payAmountContainer.isVisible = true
                payTypeContainer.isVisible = false
                confirmButton.visibility = View.GONE
                backButton.visibility = View.VISIBLE
                updatePayAmount(resp)
                resultImageView.setImageResource(R.mipmap.icon_ok)
                resultDescView.text = getString(R.string.pay_success)
                payAmountTextView.text = "感谢您的支持"
            }

            // 支付失败
            resp?.payStatus == statusFailed -> {
                // Only the result icon, text and the status confirm view change here; layout
                // visibility stays as the previous state left it. The status confirm view is the
                // entry point for a manual recheck.
                backgroundQuery = false
                returnCode = statusFailed
                resultImageView.setImageResource(R.mipmap.icon_failed)
                resultDescView.text = getString(R.string.pay_failure)
                statusConfirmView.visibility = View.VISIBLE
            }

            // 取消支付
            resp?.payStatus == statusCancelled -> {
                // Cancel only shows a toast. The views keep their initial-state layout, so the
                // confirm button stays available for the retry that reuses payData.
                ToastUtil.show("支付被取消,您可再次点击下方确认支付按钮,进行支付", Toast.LENGTH_LONG)
            }
        }
    }
}
