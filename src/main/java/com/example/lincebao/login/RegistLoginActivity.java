package com.example.lincebao.login;

import android.os.Bundle;

import com.example.lincebao.R;
import com.example.lincebao.activity.BaseActivity;

import fragment.RegistFragment;

/**
 * Registration screen. It reuses the login layout and its R.id.drawer_layout container.
 */
public class RegistLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        initLogin();
    }

    private void initLogin() {

        final RegistFragment rf = new RegistFragment();
        // Committing with possible state loss avoids an exception if the transaction runs after
        // state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, rf).commitAllowingStateLoss();
    }

    private void initView() {

        setTitle("注册");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
