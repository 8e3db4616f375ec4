/*
 * Hosts the code-login screen. onCreate sets a full-screen layout, registers the activity with the
 * application object (undone in onDestroy), titles the screen and places a LoginCodeFragment in
 * the drawer_layout container, while back presses follow a two-tap exit rule.
 */
package com.dradavo.lincebao.login;

import android.os.Bundle;
import android.widget.Toast;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.lincebao.application.AppApplication;

import app.login.LoginCodeFragment;

public class LoginActivity extends BaseActivity {
    public static String ISCLOSE = "ISCLOSE";
    private  long   lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        AppApplication.getInstance().addActivity(this);

        initView();
        initLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.getInstance().removeActivity(this);
    }

    private void initLogin() {

        final LoginCodeFragment loginFragment = new LoginCodeFragment();
        // replace drops any fragment already in the container, and commitAllowingStateLoss does
        // not throw if state was already saved, though the change can then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.drawer_layout, loginFragment)
                .commitAllowingStateLoss();
    }

    private void initView() {
        setTitle("登录");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isShowDarkStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {

        long currentTimeMillis = System.currentTimeMillis();//获取系统时间
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10000 ms stores 10000, and a press at 11500 ms differs by 1500, which is not
        // over 2000, so the screen finishes and the process exits.
        if (currentTimeMillis - lastBackPressTime > 2000){ //对比上次物理back键点击时间大于2s
            Toast.makeText(this, "再按一次退出"+this.getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTimeMillis;
        }else{ //表示2s内连续点击back键2次
            this.finish();
            System.exit(0);
        }
    }
}
