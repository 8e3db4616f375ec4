package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.activity.InitAreaModelAndLocationActivity;
import com.dradavo.lincebao.login.DeviceUnBindActivity;
import com.dradavo.lincebao.login.PasswordLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import host.LoginEndpoints;

/** Job 9: the device limit is reached after login; unbind another device and bind this one. */
@RunWith(RobolectricTestRunner.class)
public class UnbindDeviceFragmentTest {

    @Test
    public void unbindingTheOldDeviceBindsThisOneAndGoesOn() {
        LoginFlow.testServer();
        Map<String, Object> account = LoginEndpoints.addAccount("sun10", "Abcdefg1", "13800000010", "Sun");
        account.put("maxDevices", 1);
        LoginEndpoints.addDevice(account, "old-device", "Brand Old");

        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView().findViewById(R.id.password_login_fragment);
        LoginFlow.type(root, R.id.tv_tel_num, "sun10");
        LoginFlow.type(root, R.id.edt_password, "Abcdefg1");
        LoginFlow.click(root, R.id.ll_check);
        LoginFlow.click(root, R.id.btn_login);
        LoginFlow.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent unbind = shadowOf(login).getNextStartedActivity();
        assertEquals(DeviceUnBindActivity.class.getName(), unbind.getComponent().getClassName());
        assertEquals("sun10", unbind.getStringExtra("TEL"));

        DeviceUnBindActivity activity = Robolectric.buildActivity(DeviceUnBindActivity.class, unbind).setup().get();
        View unbindRoot = activity.getWindow().getDecorView();
        RecyclerView list = unbindRoot.findViewById(cn.dradavo.mapzoneloginmodule.R.id.recycleView);
        LoginFlow.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        LoginFlow.click(unbindRoot, cn.dradavo.mapzoneloginmodule.R.id.btn_sure);
        LoginFlow.latestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        LoginFlow.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(InitAreaModelAndLocationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String thisDevice = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals(1, LoginEndpoints.devices(account).size());
        assertEquals(thisDevice, LoginEndpoints.devices(account).get(0).get("deviceCode"));
        assertEquals(1, account.get("unbindsUsed"));
    }

    @Test
    public void turningTheScreenKeepsTheDeviceList() {
        LoginFlow.testServer();
        Map<String, Object> account = LoginEndpoints.addAccount("sun11", "Abcdefg1", "13800000011", "Sun");
        LoginEndpoints.addDevice(account, "old-device", "Brand Old");
        LoginFlow.signIn("13800000011");
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), DeviceUnBindActivity.class)
                .putExtra("TEL", "sun11");
        ActivityController<DeviceUnBindActivity> controller = Robolectric.buildActivity(DeviceUnBindActivity.class, intent).setup();
        controller.recreate();
        RecyclerView list = controller.get().findViewById(cn.dradavo.mapzoneloginmodule.R.id.recycleView);
        LoginFlow.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull("no crash report", shadowOf(controller.get()).getNextStartedActivity());
    }
}
