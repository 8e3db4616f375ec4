/*
 * Shows the payment-result screen. initView runs from onCreate after the layout is inflated. It
 * looks up the result image and text, order number, price and pay type views, and attaches three
 * click handlers: the back arrow and the finish text both close the screen, and the details text
 * opens the bill-details screen.
 */
package com.example.lincebao.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lincebao.R;

import app.callback2.DebouncedViewClickListener;

public class PaySucceedActivity extends AppCompatActivity {

    private ImageView backButton;

    private TextView titleView;
    private TextView menuView;
    private ImageView payResultImage;
    private TextView payResultText;
    private TextView orderNumberView;
    private TextView orderPriceView;
    private TextView payTypeView;
    private TextView detailsView;
    private TextView finishView;

    private void initView() {
        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.title);
        menuView = findViewById(R.id.menu);
        payResultImage = findViewById(R.id.pay_result_img);
        payResultText = findViewById(R.id.pay_result_tv);
        orderNumberView = findViewById(R.id.order_number);
        orderPriceView = findViewById(R.id.order_price);
        payTypeView = findViewById(R.id.pay_type);
        detailsView = findViewById(R.id.details);
        finishView = findViewById(R.id.finish);

        backButton.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                finish();
            }
        });

        // Has the same effect as the back arrow: this screen finishes and the one below it in the
        // task shows again.
        finishView.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                finish();
            }
        });

        detailsView.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                // The intent carries no extras, so the details screen gets no order data from
                // here. This screen is not finished, so going back from the details screen returns
                // here.
                Intent intent = new Intent(PaySucceedActivity.this, OrderDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        initView();
    }
}
