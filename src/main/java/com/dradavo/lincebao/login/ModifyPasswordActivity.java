/*
 * Shows the password-change screen: it reuses the login layout, titles the screen and swaps a
 * ModifyPasswordFragment2 into drawer_layout with a commit that tolerates state loss, without
 * registering with the application object or changing back handling.
 */
package com.dradavo.lincebao.login;

import android.os.Bundle;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;

import app.login.ModifyPasswordFragment2;

public class ModifyPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        initLogin();
    }

    private void initLogin() {

        final ModifyPasswordFragment2 rf = new ModifyPasswordFragment2();
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, rf).commitAllowingStateLoss();
    }

    private void initView() {
        setTitle("修改密码");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
