/*
 * Lists bills in a vertical RecyclerView. initView runs from onCreate once the layout is set. It
 * fills an in-memory list with four fixed OrderInfo entries and hands it to an OrderListAdapter,
 * so every launch shows the same rows. The back button closes the screen.
 */
package com.example.lincebao.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lincebao.R;

import app.callback2.DebouncedViewClickListener;


import bean.OrderInfo;

import java.util.ArrayList;

public class OrderListActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView titleView;
    private RecyclerView orderListView;

    private OrderListAdapter orderAdapter;

    private void initView() {
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                finish();
            }
        });

        titleView = findViewById(R.id.title);
        titleView.setText("账单列表");

        orderListView = findViewById(R.id.order_list);
        // A RecyclerView lays out no rows until it has a layout manager, so this is set before the
        // adapter is attached; VERTICAL stacks rows top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderListView.setLayoutManager(linearLayoutManager);
        ArrayList<OrderInfo> orderList = new ArrayList<>();
        orderList.add(new OrderInfo(
                1, "一年授权", "（5日后开始）",
                "2022-11-25至2023-11-25", "-299"
        ));
        orderList.add(new OrderInfo(
                2, "一年授权", "（还剩5天）",
                "2021-11-25至2022-11-25", "-299"
        ));
        // This entry differs from the other three: its third argument is empty, and the fourth
        // argument, which the others use for a date range, holds the payment-failure text.
        orderList.add(new OrderInfo(
                1, "一年授权", "", "支付失败",
                "-299"
        ));
        orderList.add(new OrderInfo(
                2, "一年授权", "（已失效）",
                "2020-11-25至2021-11-25", "-299"
        ));

        // The list is built fully before the adapter is created, so the adapter starts with all
        // four entries. It receives the application context and this activity as separate
        // arguments.
        orderAdapter = new OrderListAdapter(getApplicationContext(), orderList, this);
        orderListView.setAdapter(orderAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        initView();
    }
}
