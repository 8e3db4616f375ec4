package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.login.RegistLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.LoginModule;
import host.LoginEndpoints;

/** Job 7: register an account with phone, SMS code and password; it can then log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = host.OnScreen.PHONE)
public class RegisterFragmentTest {
    private static final String PHONE = "13800000008";

    @Test
    public void registeredAccountLogsInWithItsPassword() {
        LoginFlow.testServer();
        RegistLoginActivity activity = Robolectric.buildActivity(RegistLoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        LoginFlow.type(root, R.id.edt_tel_num, PHONE);
        LoginFlow.click(root, R.id.btn_get_code);
        LoginFlow.idleUntil(() -> LoginEndpoints.smsCode(PHONE) != null);
        LoginFlow.type(root, R.id.edt_code, LoginEndpoints.smsCode(PHONE));
        LoginFlow.type(root, R.id.edt_user, "wang08");
        LoginFlow.type(root, R.id.edt_username, "Wang");
        LoginFlow.type(root, R.id.edt_psw, "Abcdefg1");
        LoginFlow.type(root, R.id.edt_qr_psw, "Abcdefg1");
        LoginFlow.tap(root, R.id.ll_check);
        LoginFlow.click(root, R.id.login_regist);
        LoginFlow.idleUntil(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(LoginEndpoints.account(PHONE));

        assertTrue(LoginModule.getInstance().passWordLogin("wang08", "Abcdefg1", null).isSuccess());
        assertEquals("Wang", LoginSet.userInfo.getUserName());
        assertTrue(LoginEndpoints.account(PHONE).containsKey("token"));
    }
}
