/*
 * Shows the registration screen: it reuses the login layout, titles it and places a
 * RegisterFragment in drawer_layout with a commit that tolerates state loss, adding no back-press
 * or application registration handling.
 */
package com.dradavo.lincebao.login;

import android.os.Bundle;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;

import app.login.RegisterFragment;

public class RegistLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        initLogin();
    }

    private void initLogin() {

        final RegisterFragment rf = new RegisterFragment();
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
