/*
 * Shows the registration screen. On creation it inflates the login layout, sets the title to the
 * registration label, and then puts a new RegisterLoginFragment into the code_login_fragment
 * container.
 */
package cn.dradavo.mapzone.login.activity;

import android.os.Bundle;

import cn.dradavo.mapzone.login.fragment.RegisterLoginFragment;
import cn.dradavo.mapzoneloginmodule.R;

import com.calvira.dradavo.base.MzTryActivity;

public class RegistLoginActivity extends MzTryActivity {

    private void initLogin() {
        RegisterLoginFragment fragment = new RegisterLoginFragment();
        // commitAllowingStateLoss commits even after the activity state has been saved, so it does
        // not throw there; the cost is that this change can be lost if the state is later
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.code_login_fragment, fragment).commitAllowingStateLoss();
    }

    private void initView() {
        setTitle("注册");
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        // Must run after setContentView, because the container id only exists in the inflated
        // layout.
        initLogin();
    }
}
