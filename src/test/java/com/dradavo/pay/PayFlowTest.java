package com.dradavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.dradavo.pay.commodity.CommodityActivity;

import app.mine.MineStub;
import app.mine.MineTestSupport;
import app.mine.MyFragment;
import app.mine.MyFragmentTest;
import cn.dradavo.mapzone.login.bean.LoginSet;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 26: from 我的 of an account with no avatar, a product is ordered at the pay server, Alipay is not paid, the order is closed. */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Text of the pay screens' own toast (a custom view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return "";
        TextView text = toast.getView().findViewById(R.id.tv_content);
        return text == null ? "" : text.getText().toString();
    }

    /** 我的 of the signed-in account: its member product card tapped; answers the product screen it opens. */
    public static ActivityController<CommodityActivity> productCardOnMine() throws Exception {
        MyFragment mine = MyFragmentTest.openMine();
        RecyclerView products = mine.getView().findViewById(com.dradavo.lincebao.R.id.member_group_recycler_view);
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(mine.requireActivity()).getNextStartedActivity();
        while (open != null && !CommodityActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(mine.requireActivity()).getNextStartedActivity();
        }
        assertNotNull(open);
        return Robolectric.buildActivity(CommodityActivity.class, open).setup();
    }

    /** 会员开通 with the agreement ticked: the order is made; answers the pay screen's intent. */
    public static Intent order(ActivityController<CommodityActivity> commodity) throws Exception {
        Button payButton = commodity.get().findViewById(R.id.pay_btn);
        RecyclerView prices = commodity.get().findViewById(R.id.rcv_product_container);
        // the product's prices from the pay server
        waitFor(() -> payButton.getText().toString().equals("会员开通") && prices.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) commodity.get().findViewById(R.id.cb_check)).setChecked(true);
        payButton.performClick();

        waitFor(() -> shadowOf(commodity.get()).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(commodity.get()).getNextStartedActivity();
        assertEquals(new ComponentName(commodity.get(), PayActivity.class), payIntent.getComponent());
        return payIntent;
    }

    /** An Alipay app is present, so the SDK is asked (and answers: not paid). */
    private static void alipayInstalled() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    @Test
    public void orderIsMadeNotPaidAndClosed() throws Exception {
        // an account signed up by the SMS login: no avatar
        MineTestSupport.signedIn("13900000026");
        assertTrue(TextUtils.isEmpty(LoginSet.userInfo.getHeadAddr()));
        MineStub.state("clear=1");
        alipayInstalled();

        Intent payIntent = order(productCardOnMine());
        String orderCode = payIntent.getStringExtra("orderNumber");
        JSONObject order = MineStub.state(null).getJSONObject("orders").getJSONObject(orderCode);
        assertNotNull(order);
        assertEquals(0, order.getIntValue("tradingStatus"));

        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
        ((TextView) pay.get().findViewById(R.id.tv_pay_confirm)).performClick();
        waitFor(() -> toastText().startsWith("支付被取消"));

        pay.get().finish();
        waitFor(() -> MineStub.state(null).getJSONObject("orders").getJSONObject(orderCode).getIntValue("tradingStatus") == 3);
    }

    /** The pay screen opened while the device is briefly offline: once the network is back, 确认支付 still asks Alipay. */
    @Test
    public void payScreenOpenedOfflinePaysOnceOnline() throws Exception {
        MineTestSupport.signedIn("13900000126");
        MineStub.state("clear=1");
        alipayInstalled();
        Intent payIntent = order(productCardOnMine());

        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
        shadowOf(connectivity).setActiveNetworkInfo(online);

        ((TextView) pay.get().findViewById(R.id.tv_pay_confirm)).performClick();
        waitFor(() -> toastText().startsWith("支付被取消"));
    }
}
