package com.dradavo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.dradavo.pay.commodity.CommodityActivity;

import app.mine.MineStub;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 26: a product is ordered at the pay server, Alipay is not paid, the order is closed. */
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

    @Test
    public void orderIsMadeNotPaidAndClosed() throws Exception {
        MineStub.state("clear=1");
        // an Alipay app is present, so the SDK is asked (and answers: not paid)
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);

        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CommodityActivity.class)
                .putExtra("token", "token-1").putExtra("product", "2").putExtra("userid", "1001")
                .putExtra("userName", "测试用户").putExtra("userDesc", "您还未开通会员").putExtra("userHead", "")
                .putExtra("url", "https://pay-service.example/").putExtra("position", 0);
        ActivityController<CommodityActivity> commodity = Robolectric.buildActivity(CommodityActivity.class, open).setup();
        Button payButton = commodity.get().findViewById(R.id.pay_btn);
        waitFor(() -> payButton.getText().toString().equals("会员开通")
                && MineStub.state(null).getJSONArray("log").contains("POST /foss/foss-service/product/getProductRightsInfo"));
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) commodity.get().findViewById(R.id.cb_check)).setChecked(true);
        payButton.performClick();

        waitFor(() -> shadowOf(commodity.get()).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(commodity.get()).getNextStartedActivity();
        assertEquals(new ComponentName(commodity.get(), PayActivity.class), payIntent.getComponent());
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
}
