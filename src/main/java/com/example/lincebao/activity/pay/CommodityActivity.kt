/*
 * Runs the membership purchase screen. It reads the token, product id, user details and server
 * address from the launching Intent, installs them into the shared network setup, and asks the
 * view model for the product list. That list fills three adapters, with the first product and its
 * first price preselected; taps on a product or a price change the selection. The pay button
 * builds a CreateOrderReq, and a successful order opens PayActivity. The pay result comes back
 * through EventBus and either refreshes user info or queries the order status; error code 1042
 * from any request opens the logout dialog.
 */
package com.example.lincebao.activity.pay

import adapter.ProductAdapter
import adapter.ProductFunctionAdapter
import adapter.RightsPriceAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dradavo.mapzone.login.bean.LoginSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.lincebao.R
import com.example.lincebao.activity.WebViewActivity
import com.example.lincebao.bussBean.pay.ProductInfo
import com.example.lincebao.databinding.ActivityCommodityBinding
import com.example.lincebao.login.LoginActivity
import com.dradavo.pay.PayActivity
import com.dradavo.pay.base.BaseMVVMActivity
import com.dradavo.pay.bean.CreateOrderReq
import com.dradavo.pay.bean.PayResultEvent
import com.dradavo.pay.constant.Constant
import com.dradavo.pay.network.OkHttpHelper
import com.dradavo.pay.network.interceptor.LogInterceptor
import com.dradavo.pay.util.AppUtil
import com.dradavo.pay.util.ScreenUtil
import com.dradavo.pay.util.ToastUtil
import com.dradavo.pay.util.clickWithTrigger
import com.dradavo.pay.widget.RecyclerItemDecoration
import database.DbHelper
import dialog.DialogUtils
import okhttp3.OkHttpClient
import operation.OperationTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.AppSession
import viewmodel.CommodityViewModel
import java.util.concurrent.TimeUnit

class CommodityActivity : BaseMVVMActivity<CommodityViewModel, ActivityCommodityBinding>() {

    private val tag = "CommodityActivity"
    private val phoneView by lazy {
        findViewById<TextView>(R.id.phone)
    }
    private val timeView by lazy {
        findViewById<TextView>(R.id.time)
    }
    private val headPortraitView by lazy {
        findViewById<ImageView>(R.id.head_portrait)
    }
    private val productContainerView by lazy {
        findViewById<RecyclerView>(R.id.rcv_product_container)
    }
    private val productInfoView by lazy {
        findViewById<RecyclerView>(R.id.rcv_product_info)
    }
    private val productDescView by lazy {
        findViewById<RecyclerView>(R.id.rcv_product_desc)
    }
    private val payImageView by lazy {
        findViewById<ImageView>(R.id.pay)
    }
    private val payButton by lazy {
        findViewById<Button>(R.id.pay_btn)
    }
    private val checkBox by lazy {
        findViewById<CheckBox>(R.id.cb_check)
    }
    private val agreementView by lazy {
        findViewById<TextView>(R.id.tv_xieyi)
    }
    private val rightsAdapter: RightsPriceAdapter by lazy {
        RightsPriceAdapter(this)
    }
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(this)
    }
    private val functionAdapter: ProductFunctionAdapter by lazy {
        ProductFunctionAdapter(this)
    }
    /**
     * Assigned only in the pay click, before addProductOrder is sent, so the order-success
     * callback that forwards it to PayActivity always finds it set.
     */
    private lateinit var createOrderReq: CreateOrderReq
    /**
     * Both this and realProduct are first set when the product list arrives, so they must be
     * loaded before the pay button is used; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedRights: ProductInfo.RightsPriceList
    private lateinit var realProduct: ProductInfo
    /**
     * Holds the code of the last successful order; while it is null, a non-success pay result
     * skips the status query.
     */
    private var orderCode: String? = null
    /**
     * Chosen in initView from userDesc, and it also picks the pay button label in initView and
     * onRightsClicked.
     */
    private var membershipType = 1//	权益类型:1=会员开通、2=会员续费
    /**
     * Fixed at 1 and sent both inside the order request and to PayActivity.start.
     */
    private var orderType = 1

    /**
     * Each Intent extra is read once on first access and may be null.
     */
    private val token by lazy {
        intent.getStringExtra("token")
    }
    private val productId by lazy {
        intent.getStringExtra("product")
    }
    private val userId by lazy {
        intent.getStringExtra("userid")
    }
    private val userName by lazy {
        intent.getStringExtra("userName")
    }
    private val userDesc by lazy {
        intent.getStringExtra("userDesc")
    }
    private val userHead by lazy {
        intent.getStringExtra("userHead")
    }
    private val baseUrl by lazy {
        intent.getStringExtra("url")
    }

    /**
     * Decodes a Base64 string to a Bitmap; a null or malformed input throws, which the caller in
     * initView catches so that it can fall back to the default avatar.
     */
    fun toBitmap(string: String?): Bitmap {
        val bitmapArray = Base64.decode(string, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size);

    }

    override fun immersive(): Boolean? {
        return false
    }

    override fun initListener() {
        // Assumes at least one product with at least one price, because the first product and its
        // first price become the defaults. The product picker is hidden for a one-item list, for
        // example size 1 gives GONE.
        viewModel.productListLiveData.observe(this, NoOpCallback, {
            realProduct = it[0]
            productAdapter.setData(it)
            productInfoView.visibility = if (it.size == 1) View.GONE else View.VISIBLE
            selectedRights = it[0].rightsPriceList[0]
            rightsAdapter.setData(it[0].rightsPriceList)
            functionAdapter.setData(it[0].productFunctionList)
        }, { code, msg ->
            if (code.toString() == "1042") {
                handleLogout(code)
            } else {
                ToastUtil.show(msg)
            }
        })
        viewModel.addProductOrderLiveData.observe(this, NoOpLoadCallback, {
            //下单成功后进入支付界面
            orderCode = it.orderCode
            PayActivity.start(
                context,
                it.orderCode,
                orderType,
                createOrderReq,
                token
            )
        }, { code, msg ->
            if (code.toString() == "1042") {
                handleLogout(code)
            } else {
                ToastUtil.show(msg)
            }
        })

        // Both success callbacks are no-ops, so only errors from the status query have any effect.
        viewModel.orderStatusLiveData.observe(this, NoOpEmptyCallback, NoOpIntCallback, { code, msg ->

            if (code.toString() == "1042") {
                handleLogout(code)
            } else {
                ToastUtil.show(msg)
            }
        })
        productAdapter.setOnItemClickListener { _, o1 -> onProductClicked(o1 as ProductInfo) }
        rightsAdapter.setOnItemClickListener { i, o1 -> onRightsClicked(i, o1) }
        // The agreement checkbox is checked first and then the network; either failure shows a
        // toast and sends no order.
        payButton.clickWithTrigger {
            if (!checkBox.isChecked) {
                ToastUtil.show("请阅读会员服务协议并勾选", 0)
                return@clickWithTrigger
            }
            if (!AppUtil.isNetworkAvailable(this@CommodityActivity)) {
                ToastUtil.show("网络异常，请稍后重试")
                return@clickWithTrigger
            }

            //创建订单
            createOrderReq = CreateOrderReq(
                realProduct.rightsName,
                realProduct.rightsDescribe,
                membershipType,
                "${(selectedRights.price)}",
                "${(selectedRights.discountPrice)}",
                "${(selectedRights.discountPrice)}",
                orderType,
                userId,
                selectedRights.id,
                3
            )
            viewModel.addProductOrder(createOrderReq, token)
        }
        agreementView.clickWithTrigger {
            //通过WebViewActivity加载交易协议页面
            val intent = Intent(activity, WebViewActivity::class.java).apply {
                putExtra("webview_type", "青禾科技交易协议")
                putExtra("webview_url", "http://qinghe.example/trade.html")
            }
            startActivity(intent)
        }
    }

    /**
     * Changes the product and refreshes its price and function lists, but selectedRights is not
     * reset here; it changes only when a price item is tapped.
     */
    private fun onProductClicked(o1: ProductInfo) {
        realProduct = o1
        // 刷新权益
        rightsAdapter.setData(o1.rightsPriceList)
        functionAdapter.setData(o1.productFunctionList)
    }

    private fun onRightsClicked(i: Int, o1: Any?) {
        Log.i(tag, "initListener: position = $i bean = $o1")
        // The cast throws if the adapter passes something that is not a RightsPriceList.
        selectedRights = o1 as ProductInfo.RightsPriceList
        // The label follows membershipType, not the price that was tapped.
        payButton.text =
            if (membershipType == 1) "会员开通" else "会员续费"
    }

    override fun initStatusBarColor(): Int? {
        return ContextCompat.getColor(context, R.color.title_color)
    }

    override fun initStatusBarDark(): Boolean? {
        return true
    }

    override fun initView() {
        val typedValue = TypedValue()
        // The status bar colour taken from the theme is applied directly to the window.
        this.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)  // 从当前活动的主题中获取预编义属性

        this.window.statusBarColor = typedValue.data
        // The base URL and the OkHttp client must be installed before getProductList below,
        // because requests go through this shared setup.
        Constant.getInstance().setBaseUrl(baseUrl)

        val httpLoggingInterceptor =
            LogInterceptor(LogInterceptor.Level.BODY) { message ->
                logNetwork(
                    message
                )
            }
        // Sets 60-second connect, read and write timeouts and a BODY-level log interceptor that
        // passes every line to logNetwork.
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .build()
        // Installed on the shared singleton, so every later request made through OkHttpHelper uses
        // this client.
        OkHttpHelper.SINGLETON
            .setOkHttpClient(okHttpClient)
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(
                this
            )
        // The price list scrolls horizontally, with item spacing from RecyclerItemDecoration at
        // 20dp and 50dp.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        productContainerView.layoutManager = layoutManager
        val itemDecoration = RecyclerItemDecoration(
            ScreenUtil.dp2px(this, 20f),
            ScreenUtil.dp2px(this, 50f),
            3
        )
        productContainerView.addItemDecoration(itemDecoration)


        // The product picker scrolls horizontally and the function list vertically.
        val layoutManager2: LinearLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        productInfoView.layoutManager = layoutManager2
        productInfoView.adapter = productAdapter
        //功能选择
        val functionLayoutMannager = LinearLayoutManager(this)
        productDescView.layoutManager = functionLayoutMannager
        productDescView.adapter = functionAdapter
        productContainerView.adapter = rightsAdapter
        phoneView.text = userName
        timeView.text = userDesc
        // When offline, the product picker is hidden and no request is sent, so no product is ever
        // loaded on this screen.
        if (!AppUtil.isNetworkAvailable(this)) {
            ToastUtil.show("网络异常，请稍后重试")
            productInfoView.visibility = View.GONE
        } else {
            //获取产品列表
            if (productId != null && token != null) {
                viewModel.getProductList(
                    productId!!,
                    token!!
                )
            }
        }
        val requestOptions = RequestOptions.circleCropTransform();
        // A failed decode gives null, and Glide then shows img_touxiang, circle-cropped like the
        // real avatar.
        val bitmap: Bitmap? = try { toBitmap(userHead) } catch (e: RuntimeException) { null };
        Glide.with(this).load(bitmap).apply(requestOptions).error(R.drawable.img_touxiang)
            .into(headPortraitView)
        // A null userDesc makes the check false, so it falls through to type 2 and the renewal
        // label.
        if (userDesc?.contains("开通会员") == true) {
            membershipType = 1
            payButton.text = "会员开通"
        } else {
            membershipType = 2
            payButton.text = "会员续费"
        }
        // Registered last and unregistered in onDestroy, so pay results are received only while
        // this screen exists.
        EventBus.getDefault().register(this)
    }

    private fun logNetwork(message: String) = Log.i("网络请求日志", message)
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so view model calls and UI work are safe here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PayResultEvent) {
        Log.e("event", "event code:　${event.code}, msg: ${event.msg}")
        // On code 2 with a logged-in user, ProgressTask is handed to an OperationTask started from
        // a thread-pool thread; a user who is not logged in gets nothing. Any other code queries
        // the saved order's status.
        if (event.code == 2) {
            val isLogin: Boolean = LoginSet.userInfo.isLogin()
            if (isLogin) {
                //刷新用户信息
                AsyncTask.THREAD_POOL_EXECUTOR
                    .execute {
                        OperationTask(
                            context,
                            "用户信息更新中...",
                            ProgressTask(this)
                        ).execute()
                    }
            }
        } else {
            if (orderCode != null) {
                viewModel.queryOrderStatus(orderCode!!, token)
            }
        }
    }

    /**
     * On confirm, the dialog clears AppSession and the database, closes this screen and opens
     * LoginActivity.
     */
    private fun handleLogout(code: Int) {
        if (code.toString() == "1042") {
            DialogUtils.showDialog(
                this,
                "",
                this.getString(R.string.logout_warn),
                true,
                object : DialogUtils.ClickListener {
                    override fun onClickListener_try(view: View, dialog: Dialog) {
                        dialog.dismiss()
                        AppSession.getInstance().clear()
                        DbHelper.getInstance().clear()
                        finish()
                        startActivity(Intent(this@CommodityActivity, LoginActivity::class.java))
                    }
                })
        }
    }

    companion object
}
