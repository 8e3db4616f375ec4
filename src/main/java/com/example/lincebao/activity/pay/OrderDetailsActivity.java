/*
 * Shows the bill-details screen. onCreate inflates the layout, and initView then makes the back
 * button close the screen, sets the title text, and looks up the views for price, state,
 * commodity, pay time, pay type, open duration and order number.
 */
package com.example.lincebao.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lincebao.R;

import app.callback2.DebouncedViewClickListener;

public class OrderDetailsActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView titleView;
    private TextView menuView;
    private TextView orderPriceView;
    private TextView currentStateView;
    private TextView commodityNameView;
    private TextView payTimeView;
    private TextView payTypeView;
    private TextView openDurationView;
    private TextView orderNumberView;


    /**
     * Must run after setContentView, because each findViewById searches the inflated layout. Run
     * earlier, backButton would be null and setting its listener would throw.
     */
    private void initView() {
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                // Closing returns to the screen that started this one, such as the pay success
                // screen through its details link.
                finish();
            }
        });

        titleView = findViewById(R.id.title);
        titleView.setText("账单详情");

        menuView = findViewById(R.id.menu);

        orderPriceView = findViewById(R.id.order_price);
        currentStateView = findViewById(R.id.current_state);
        commodityNameView = findViewById(R.id.commodity_name);
        payTimeView = findViewById(R.id.pay_time);
        payTypeView = findViewById(R.id.pay_type);
        openDurationView = findViewById(R.id.open_duration);
        orderNumberView = findViewById(R.id.order_number);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        initView();
    }
}
