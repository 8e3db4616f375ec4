package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserInfo;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.bussBean.OrderBean;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.pay.PayFlowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.mine.MineStub;
import app.picker.ProgressLoadingDialog;
import app.mine.MineTestSupport;

/** Job 27: 我的订单 lists the account's orders that the server holds, one made through the pay screens among them; an expired login leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    private static String order(String code, String phone, int status) {
        return "{\"orderCode\":\"" + code + "\",\"userPhone\":\"" + phone + "\",\"tradingStatus\":" + status
                + ",\"actualPrice\":168.0,\"payContent\":\"VIP会员\",\"createDate\":\"2026-12-01 10:00:00\"}";
    }

    private static ListAdapter adapterOf(View view) {
        if (view instanceof AdapterView) {
            return (ListAdapter) ((AdapterView<?>) view).getAdapter();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListAdapter found = adapterOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheAccountsOrders() throws Exception {
        MineTestSupport.signedIn("13900000027");
        MineStub.state("clear=1", "[" + order("LCB1", "13900000027", 2) + "," + order("LCB2", MineTestSupport.PHONE, 3) + "]");
        // an order made through the pay screens by this account
        String made = PayFlowTest.order(PayFlowTest.productCardOnMine()).getStringExtra("orderNumber");

        MyOrderListActivity screen = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        ListAdapter adapter = adapterOf(screen.findViewById(R.id.mz_listview_my_order));
        MineTestSupport.waitFor(() -> adapter.getCount() == 2);
        // newest first, the other account's order not among them
        assertEquals(made, ((OrderBean) adapter.getItem(0)).getOrderCode());
        assertEquals("LCB1", ((OrderBean) adapter.getItem(1)).getOrderCode());
    }

    @Test
    public void expiredLoginLeadsToTheLoginScreen() throws Exception {
        MineTestSupport.signedIn();
        MineStub.state("clear=1&expire=" + LoginSet.userInfo.getToken());
        MyOrderListActivity screen = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MineTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutTheLoadingDialogCloses() throws Exception {
        MineTestSupport.signedIn();
        LoginUserInfo signedIn = LoginSet.userInfo;
        LoginSet.userInfo = new LoginUserInfo(); // signed out, as StartActivity leaves it
        try {
            Robolectric.buildActivity(MyOrderListActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof ProgressLoadingDialog && dialog.isShowing());
            }
        } finally {
            LoginSet.userInfo = signedIn; // later tests find the user as the other tests leave it
        }
    }
}
