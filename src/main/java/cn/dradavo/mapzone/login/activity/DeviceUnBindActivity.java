package cn.dradavo.mapzone.login.activity;

import android.os.Bundle;

import cn.dradavo.mapzone.login.fragment.DeviceUnBindFragment;
import cn.dradavo.mapzoneloginmodule.R;

import com.calvira.dradavo.base.MzTryActivity;

/**
 * The login module's host of its unbind list (DeviceUnBindFragment), opened from the module's
 * login, WeChat binding and device screens.
 */
public class DeviceUnBindActivity extends MzTryActivity {

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("解绑设备");
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, new DeviceUnBindFragment()).commitAllowingStateLoss();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
