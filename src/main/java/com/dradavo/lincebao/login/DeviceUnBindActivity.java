package com.dradavo.lincebao.login;

import android.os.Bundle;
import android.widget.Toast;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;

import app.login.UnbindDeviceFragment;

/**
 * Hosts the unbind list that a login opens when the account has reached its device limit (extras
 * TEL and ISCLOSE). It takes the login screen's place, so with ISCLOSE false Back works as there:
 * two presses within 2 s end the app.
 */
public class DeviceUnBindActivity extends BaseActivity {
    private boolean isClose = true;
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        isClose = getIntent().getBooleanExtra(LoginActivity.ISCLOSE, true);
        setTitle("解绑设备");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.drawer_layout, new UnbindDeviceFragment(getIntent().getStringExtra("TEL")))
                .commitAllowingStateLoss();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isClose) {
            super.onBackPressed();
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            finish();
            System.exit(0);
        }
    }
}
