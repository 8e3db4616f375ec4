package com.example.lincebao.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lincebao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 12 job 3: the payment success screen opens the order detail; the bill list shows its orders. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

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
    }
}
