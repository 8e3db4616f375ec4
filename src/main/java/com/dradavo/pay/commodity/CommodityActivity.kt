/*
 * Shows a membership purchase screen and turns the user's choice into an order. initView reads the
 * token, product, user data, base URL and starting tab from the extras that start packs, installs
 * the shared base URL and OkHttp client, then asks CommodityModel for the product list. That list
 * fills three adapters: product tabs, the price entries of the chosen product, and its function
 * list. Tab and price clicks update realProduct and productInfo, which the pay button reads to
 * build a CreateOrderReq; a successful order opens PayActivity. A PayResultEvent on EventBus then
 * either finishes the screen or closes the pending order, and the EventBus registration in
 * initView is paired with the unregister in onDestroy.
 */
package com.dradavo.pay.commodity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradavo.pay.PayActivity
import com.dradavo.pay.R
import com.dradavo.pay.base.BaseMVVMActivity
import com.dradavo.pay.bean.CreateOrderReq
import com.dradavo.pay.bean.PayResultEvent
import com.dradavo.pay.bean.ProductInfo
import com.dradavo.pay.bean.ProductInfo.RightsPriceList
import com.dradavo.pay.constant.Constant
import com.dradavo.pay.databinding.ActivityCommodityBinding
import com.dradavo.pay.network.OkHttpHelper
import com.dradavo.pay.network.interceptor.LogInterceptor
import com.dradavo.pay.util.AppUtil
import com.dradavo.pay.util.ScreenUtil
import com.dradavo.pay.util.ToastUtil
import com.dradavo.pay.util.clickWithTrigger
import com.dradavo.pay.widget.RecyclerItemDecoration

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommodityActivity : BaseMVVMActivity<CommodityModel, ActivityCommodityBinding>() {

    private val TAG = "CommodityActivity"

    /**
     * Each extra is read on first access; a missing string extra gives null, and mPosition falls
     * back to 0.
     */
    private val mToken by lazy { intent.getStringExtra(KEY_PAY_TOKEN) }
    private val mProduct by lazy { intent.getStringExtra(KEY_PAY_PRODUCT) }
    private val mUserId by lazy { intent.getStringExtra(KEY_PAY_USERID) }
    private val mUserName by lazy { intent.getStringExtra(KEY_PAY_USERNAME) }
    private val mUserDesc by lazy { intent.getStringExtra(KEY_PAY_USERDESC)}
    private val mUserHead by lazy { intent.getStringExtra(KEY_PAY_USERHEAD) }
    private val mUrl by lazy { intent.getStringExtra(KEY_PAY_URL) }
    private val mPosition by lazy { intent.getIntExtra(KEY_PAY_POSITION,0) }

    /**
     * Views are looked up by id on first use, while initListener reaches other views through
     * viewBinding.
     */
    private val userPhone by lazy { findViewById<TextView>(R.id.phone) }
    private val time by lazy { findViewById<TextView>(R.id.time) }
    private val head by lazy { findViewById<ImageView>(R.id.head_portrait) }
    private val rcvProductContainer by lazy { findViewById<RecyclerView>(R.id.rcv_product_container) }
    private val rcvProductInfo by lazy { findViewById<RecyclerView>(R.id.rcv_product_info) }
    private val rcvProductDesc by lazy { findViewById<RecyclerView>(R.id.rcv_product_desc) }
    private val pay by lazy { findViewById<ImageView>(R.id.pay) }
    private val payBtn by lazy { findViewById<Button>(R.id.pay_btn) }
    private val checkBox by lazy { findViewById<CheckBox>(R.id.cb_check) }
    private val xieyi by lazy { findViewById<TextView>(R.id.tv_xieyi) }

    override fun initStatusBarColor(): Int {
        return ContextCompat.getColor(getContext(), R.color.title_color)
    }
    override fun immersive(): Boolean? {
        return false
    }
    override fun initStatusBarDark(): Boolean? {
        return true
    }

    private val productAdapter by lazy { ProductAdapter(this) }
    /**
     * Assigned only together with productInfo, when the list arrives or a tab is clicked, so the
     * null check on productInfo in the pay click keeps this from being read before it is set.
     */
    private lateinit var realProduct:ProductInfo
    private val infoAdapter by lazy { InfoAdapter(this) }
    private val descAdapter by lazy { DescAdapter(this) }
    /**
     * The selected price entry; null means nothing can be ordered, and the pay click then returns
     * without a request.
     */
    private var productInfo: RightsPriceList? = null
    /**
     * Built on each pay click and passed on to PayActivity once the order is created.
     */
    private lateinit var createOrderReq: CreateOrderReq
    private var orderType:Int = 1/*1 开通，2 续费*/
    private var payWay:Int = 1
    /**
     * Code of the last created order, kept so that a PayResultEvent that does not finish the
     * screen can close it.
     */
    private var orderCode:String? = null

    override fun initView() {
        // Resolves the theme's colorPrimary and uses it as the status bar color.
        val value =  TypedValue()
        getTheme().resolveAttribute(android.R.attr.colorPrimary,value,true)
        window.setStatusBarColor(value.data)

        //设置baseurl
        Constant.getInstance().baseUrl = mUrl

        // The client gets 60 second timeouts and full body logging, and it is installed in
        // OkHttpHelper before the product request below is made.
        val handle =  OkHttpClient().newBuilder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(LogInterceptor(LogInterceptor.Level.BODY) { message ->
                Log.i("网络请求日志", message)
            })
           OkHttpHelper.SINGLETON.setOkHttpClient(handle.build())
        // 初始化适配器
        rcvProductContainer.layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        // Spacing is given in dp and converted to pixels for the screen density.
        rcvProductContainer.addItemDecoration(
            RecyclerItemDecoration(
                ScreenUtil.dp2px(this, 16f),
                ScreenUtil.dp2px(this, 10f),
                3
            )
        )
        rcvProductInfo.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // lastPosition is set before the adapter is attached, so the tab marked as selected is the
        // one whose data is loaded at mPosition.
        infoAdapter.lastPosition = mPosition
        rcvProductInfo.adapter = infoAdapter
        rcvProductDesc.layoutManager = LinearLayoutManager(this)
        rcvProductDesc.adapter = descAdapter
        rcvProductContainer.adapter = productAdapter
        userPhone.text = mUserName
        time.text = mUserDesc

        //网络异常, 隐藏商品详情
        if (!AppUtil.isNetworkAvailable(this)){
            // When offline, no request is made and the tab row is hidden; the other sections keep
            // their layout defaults.
            ToastUtil.show("网络异常，请稍后重试")
            rcvProductInfo.visibility = View.GONE
        }else {
            // Both the product and the token must have been supplied; otherwise no list is
            // requested and the adapters stay empty.
            if (mProduct != null && mToken != null) {
                viewModel.getProductInfoList(mProduct!!, mToken!!)
            }
        }
        //头像
        val mcircleCrop = RequestOptions.circleCropTransform()
        // A null bitmap from base64ToBitmap leaves Glide without an image, so it shows the error
        // drawable.
        Glide.with(this).load(base64ToBitmap(mUserHead)).apply(mcircleCrop).error(R.drawable.img_touxiang).into(head)
        //开通或续费
        if (mUserDesc != null && mUserDesc!!.contains("开通会员") ){
            payBtn.text = "会员开通"
            orderType = 1
        }else{
            orderType = 2
            payBtn.text = "会员续费"
        }
        //注册事件总线
        EventBus.getDefault().register(this)
    }

    /**
     * Returns null for null input or text that is not valid base64; BitmapFactory also returns
     * null when the bytes are not an image.
     */
    private fun base64ToBitmap(base64Data: String?): Bitmap? {
        if (base64Data == null) return null
        val bytes: ByteArray = try {
            Base64.decode(base64Data, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    override fun initListener() {
        //获取商品信息
        viewModel.getProductInfoListLiveData.observe(this@CommodityActivity, {}
          , onSuccess = {
                if (it.isEmpty()){
                    return@observe
                }
                realProduct = it.get(mPosition)
                infoAdapter.setData(it)
                rcvProductInfo.visibility =
                    if (it.size == 1) View.GONE else View.VISIBLE
                if (realProduct.rightsPriceList.isEmpty()){
                    viewBinding.tvTempTitle.visibility = View.GONE
                    viewBinding.vDividerOne.visibility = View.GONE
                    viewBinding.rcvProductContainer.visibility = View.GONE
                    viewBinding.vDividerTwo.visibility = View.GONE
                    viewBinding.wpayLayout.visibility = View.GONE
                    viewBinding.vDividerThree.visibility = View.GONE
                    viewBinding.payLayout.visibility = View.GONE
                    viewBinding.llUpload.visibility = View.GONE
                    productInfo = null
                }else {
                    viewBinding.tvTempTitle.visibility = View.VISIBLE
                    viewBinding.vDividerOne.visibility = View.VISIBLE
                    viewBinding.rcvProductContainer.visibility = View.VISIBLE
                    viewBinding.vDividerTwo.visibility = View.VISIBLE
                    viewBinding.vDividerThree.visibility = View.VISIBLE
                    viewBinding.payLayout.visibility = View.VISIBLE
                    viewBinding.llUpload.visibility = View.VISIBLE

                    // The first price entry is preselected, so the user can pay without tapping a
                    // price.
                    productInfo = if (realProduct.rightsPriceList.isEmpty()) null else realProduct.rightsPriceList.get(0)
                    productAdapter.setData(realProduct.rightsPriceList)
                }
                descAdapter.setData(realProduct.productFunctionList)
            }
          , onError = {code, msg ->
                if(code.toString() == "1042"){//退出登录
                    gotoLogin(code)
                }else {
                    ToastUtil.show(msg)
                }
             }
        )

        //生成订单后
        viewModel.addProductOrderLiveData.observe(this@CommodityActivity, {}
          , onSuccess = {
                orderCode = it.orderCode
                PayActivity.LAUNCHER.start(getContext(), it.orderCode, payWay, createOrderReq, mToken)
            }
          , onError = {code, msg ->
                if(code.toString() == "1042"){//退出登录
                   gotoLogin(code)
                }else {
                    ToastUtil.show(msg)
                }
            }
        )

        //关闭订单
        viewModel.closeOrderLiveData.observe(this@CommodityActivity, {}
            , onSuccess = {
            }
            , onError = {code, msg ->
                if(code.toString() == "1042"){//退出登录
                   gotoLogin(code)
                }else {
                    ToastUtil.show(msg)
                }
            }
        )

        //商品tab icon 点击事件
        infoAdapter.setOnItemClickListener { _, item ->
            realProduct = (item as ProductInfo)
            if (realProduct.rightsPriceList.isEmpty()){
                viewBinding.tvTempTitle.visibility = View.GONE
                viewBinding.vDividerOne.visibility = View.GONE
                viewBinding.rcvProductContainer.visibility = View.GONE
                viewBinding.vDividerTwo.visibility = View.GONE
                viewBinding.wpayLayout.visibility = View.GONE
                viewBinding.vDividerThree.visibility = View.GONE
                viewBinding.payLayout.visibility = View.GONE
                viewBinding.llUpload.visibility = View.GONE
            }else {
                viewBinding.tvTempTitle.visibility = View.VISIBLE
                viewBinding.vDividerOne.visibility = View.VISIBLE
                viewBinding.rcvProductContainer.visibility = View.VISIBLE
                viewBinding.vDividerTwo.visibility = View.VISIBLE
                viewBinding.vDividerThree.visibility = View.VISIBLE
                viewBinding.payLayout.visibility = View.VISIBLE
                viewBinding.llUpload.visibility = View.VISIBLE
                productInfo = realProduct.rightsPriceList.get(0)
            }
            productAdapter.setData(realProduct.rightsPriceList)
            descAdapter.setData(realProduct.productFunctionList)
        }

        //商品具体价格item 点击事件
        productAdapter.setOnItemClickListener { _, item ->
            productInfo = (item as RightsPriceList)
            // The label depends only on orderType, not on which price was chosen.
            payBtn.text = if (orderType == 1) "会员开通" else "会员续费"
        }

        //立即支付
        payBtn.clickWithTrigger{
            // The agreement checkbox must be ticked before any network check or order request.
            if(!checkBox.isChecked){
                ToastUtil.show("请阅读会员服务协议并勾选", Toast.LENGTH_SHORT)
                return@clickWithTrigger
            }
            if(!AppUtil.isNetworkAvailable(this@CommodityActivity)){
                ToastUtil.show("网络异常，请稍后重试")
            }else {
                // Returns when no price entry is selected, for example after a product with an
                // empty price list was loaded.
                if(productInfo == null){
                    return@clickWithTrigger
                }
                // Price and discount are turned into strings, and discountPrice fills both of the
                // two fields that follow price.
                createOrderReq = CreateOrderReq(realProduct.rightsName, realProduct.rightsDescribe, orderType, productInfo?.price.toString()
                    , productInfo?.discountPrice.toString(), productInfo?.discountPrice.toString(),payWay, mUserId, productInfo!!.id, 3)
                viewModel.addProductOrder(createOrderReq, mToken)
            }
        }
        //会员协议
        xieyi.clickWithTrigger{
            // Posts the plain string "gotoTrade" on the default EventBus; this class has no
            // handler for it.
            EventBus.getDefault().post("gotoTrade")
        }
    }

    /**
     * Shows the logged-out toast and posts the string "gotoLogin" only when the code is 1042.
     */
    private fun gotoLogin(code: Int){
        if (code.toString() == "1042"){
            ToastUtil.show("当前设备已退出登录，如果不是您本人操作，请尽快重新登录!")
            EventBus.getDefault().post("gotoLogin")
        }
    }

    companion object {
        private const val KEY_PAY_TOKEN = "token"
        private const val KEY_PAY_USERID = "userid"
        private const val KEY_PAY_USERNAME = "userName"
        private const val KEY_PAY_USERDESC = "userDesc"
        private const val KEY_PAY_USERHEAD = "userHead"
        private const val KEY_PAY_PRODUCT = "product"
        private const val KEY_PAY_URL = "url"
        private const val KEY_PAY_POSITION = "position"

        /**
         * Packs all arguments into intent extras under the companion keys; userHead may be null,
         * and index selects the starting tab, 0 by default.
         */
        fun start(context: Context, token:String, product: String, userId: String, userName: String, userDesc: String, userHead: String?, url: String, index:Int=0) {
            val bundle = bundleOf(KEY_PAY_TOKEN to token, KEY_PAY_PRODUCT to product, KEY_PAY_USERID to userId, KEY_PAY_USERNAME to userName, KEY_PAY_USERDESC to userDesc
                                 ,KEY_PAY_USERHEAD to userHead,KEY_PAY_URL to url,KEY_PAY_POSITION to index)
            val intent = Intent(context, CommodityActivity::class.java)
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }

    /**
     * Unregisters the registration made in initView, so events no longer reach this activity after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        //移除
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Code 2 finishes the screen; any other code closes the last created
     * order, if there is one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PayResultEvent){
        Log.e("event", "event code:　" + event.code + ", msg: " + event.msg)
        if (event.code == 2){
            finish()
        }else{
            orderCode?.let { viewModel.closeOrder(it, mToken) }
        }
    }

}
