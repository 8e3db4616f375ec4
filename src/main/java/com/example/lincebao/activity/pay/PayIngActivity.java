package com.example.lincebao.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.example.lincebao.view.CircleProgressView;

import app.callback2.DebouncedViewClickListener;

/**
 * Shows a 10-second countdown but moves to the success screen at progress 3, about three seconds
 * in, unless the user has left the screen by then.
 */
public class PayIngActivity extends BaseActivity {

    private ImageView backButton;
    private CircleProgressView progressView;
    private TextView progressText;

    private void initView() {
        backButton = findViewById(R.id.btn_back);
        progressView = findViewById(R.id.circle_progress);
        progressText = findViewById(R.id.progress_text);

        backButton.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                finish();
            }
        });
    }

    /**
     * Always called on the UI thread. Progress 0..10 maps to 0..100 on the circle, and the label
     * counts down: progress 3 gives 30 and "7s".
     */
    private void updateProgress(int progress) {
        progressView.setProgress(progress * 10);
        progressText.setText((10 - progress) + "s");

        // Reached on the fourth tick. Each tick posts its update before sleeping for one second.
        // A screen already finishing, for example after back, does not move on.
        if (progress == 3 && !isFinishing()) {
            jumpToPaySucceed();
        }
    }

    /**
     * Runs on a worker thread and posts 11 ticks, 0 through 10, one second apart. Views are only
     * touched through runOnUiThread. An interrupt ends the loop.
     */
    private void runCountdown() {
        for (int i = 0; i <= 10; i++) {
            try {
                final int progress = i;
                runOnUiThread(() -> updateProgress(progress));
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    private void startCountdown() {
        // The thread is not stored anywhere, so nothing in this class can interrupt it.
        new Thread(() -> runCountdown()).start();
    }

    private void jumpToPaySucceed() {
        Intent paySucceedIntent = new Intent(this, PaySucceedActivity.class);
        startActivity(paySucceedIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ing);

        initView();
        startCountdown();
    }
}
