package com.example.lincebao.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lincebao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.OnScreen;

/** Old version job 3: the payment progress moves on to the success screen, which opens the order detail; the bill list shows its orders and a row opens the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class PayScreensTest {

    @Test
    public void progressMovesOnToSuccess() throws Exception {
        PayIngActivity paying = Robolectric.buildActivity(PayIngActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(paying).getNextStartedActivity();
        }
        assertEquals(PaySucceedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backBeforeProgressThreeOpensNoSuccess() throws Exception {
        PayIngActivity paying = Robolectric.buildActivity(PayIngActivity.class).setup().get();
        OnScreen.tap(paying.findViewById(R.id.btn_back));
        for (int i = 0; i < 45; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(paying).getNextStartedActivity());
    }

    @Test
    public void successOpensTheOrderDetail() {
        PaySucceedActivity succeed = Robolectric.buildActivity(PaySucceedActivity.class).setup().get();
        succeed.findViewById(R.id.details).performClick();
        assertEquals(OrderDetailsActivity.class.getName(),
                shadowOf(succeed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billListShowsItsOrders() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.order_list);
        assertEquals(4, orders.getAdapter().getItemCount());
        OnScreen.shown(orders);
        OnScreen.tap(orders.getChildAt(0).findViewById(R.id.item_layout));
        assertEquals(OrderDetailsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
