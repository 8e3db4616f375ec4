/*
 * Test screen that inflates its binding and loads a fixed web page into its WebView.
 */
package com.example.lincebao.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lincebao.databinding.ActivityMapTestBinding;

public class MapTestActivity extends AppCompatActivity {
    ActivityMapTestBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webView.loadUrl("https://sweetalert.js.org");
    }
}
