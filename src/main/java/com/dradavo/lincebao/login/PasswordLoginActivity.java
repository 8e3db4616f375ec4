/*
 * Hosts the password-login screen with two fragments in their own containers: a
 * PasswordLoginFragment and a ChangePasswordFragment, both created during onCreate. The activity
 * is registered with the application object from onCreate until onDestroy. A second back press
 * within two seconds exits the app, and getChangePasswordFragment hands the change fragment to
 * other code.
 */
package com.dradavo.lincebao.login;

import android.os.Bundle;
import android.widget.Toast;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.lincebao.application.AppApplication;

import app.login.ChangePasswordFragment;
import app.login.PasswordLoginFragment;

public class PasswordLoginActivity extends BaseActivity {
    private  long   lastBackPressTime = 0;

    protected PasswordLoginFragment passwordLoginFragment;
    protected ChangePasswordFragment passwordChangeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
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

        passwordLoginFragment = new PasswordLoginFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.password_login_fragment, passwordLoginFragment)
                .commitAllowingStateLoss();

        passwordChangeFragment = new ChangePasswordFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.password_change_fragment, passwordChangeFragment)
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
        // This is the same two-tap rule as the code-login screen: a gap of exactly 2000 ms is not
        // over 2000, so it counts as the second tap and exits.
        if (currentTimeMillis - lastBackPressTime > 2000){ //对比上次物理back键点击时间大于2s
            Toast.makeText(this, "再按一次退出"+this.getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTimeMillis;
        }else{ //表示2s内连续点击back键2次
            this.finish();
            System.exit(0);
        }
    }

    /**
     * Returns the instance created in initLogin rather than one looked up from the fragment
     * manager, and it is null until onCreate has run.
     */
    public ChangePasswordFragment getChangePasswordFragment(){
        return passwordChangeFragment;
    }
}
