package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.activity.InitAreaModelAndLocationActivity;
import com.dradavo.lincebao.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util3.AppSettings;
import cn.dradavo.mapzone.login.bean.LoginSet;
import host.LoginEndpoints;

/** Job 5: log in with phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = host.OnScreen.PHONE)
public class LoginCodeFragmentTest {
    private static final String PHONE = "13800000005";
    private LoginActivity activity;
    private View root;

    @Before
    public void setUp() {
        LoginFlow.testServer();
        LoginEndpoints.addAccount("user05", "Abcdefg1", PHONE, "Zhao");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        LoginFlow.type(root, R.id.edt_tel_num, PHONE);
        LoginFlow.click(root, R.id.btn_get_code);
        LoginFlow.idleUntil(() -> LoginEndpoints.smsCode(PHONE) != null);
        LoginFlow.tap(root, R.id.ll_check);
    }

    private String wrongCode() {
        return String.format("%06d", (Integer.parseInt(LoginEndpoints.smsCode(PHONE)) + 1) % 1000000);
    }

    @Test
    public void wrongCodeIsRefusedAndTheScreenStays() {
        LoginFlow.type(root, R.id.edt_code, wrongCode());
        LoginFlow.click(root, R.id.btn_login);
        LoginFlow.idleUntil(() -> "验证码不正确！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(LoginSet.userInfo.isLogin());
    }

    @Test
    public void sliderCheckSendsANewCodeThenTheLoginStoresTheAccountAndOpensFirstInstall() {
        LoginFlow.type(root, R.id.edt_code, wrongCode());
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            LoginFlow.click(root, R.id.btn_login);
            LoginFlow.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        String firstCode = LoginEndpoints.smsCode(PHONE);
        LoginFlow.click(root, R.id.btn_login);
        LoginFlow.idleUntil(() -> LoginFlow.latestDialog() instanceof cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog);
        Dialog slider = LoginFlow.latestDialog();
        LoginFlow.solveSlider(slider);
        LoginFlow.idleUntil(() -> !firstCode.equals(LoginEndpoints.smsCode(PHONE)));
        assertFalse(slider.isShowing());

        LoginFlow.type(root, R.id.edt_code, LoginEndpoints.smsCode(PHONE));
        LoginFlow.click(root, R.id.btn_login);
        LoginFlow.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitAreaModelAndLocationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginSet.userInfo.isLogin());
        assertEquals(PHONE, LoginSet.userInfo.getPhone());
        assertEquals(PHONE, AppSettings.getInstance().getString("mobile"));
        assertTrue(AppSettings.getInstance().getString("account_info").contains(PHONE));
        assertNotNull(LoginEndpoints.account(PHONE).get("token"));
        assertEquals(1, LoginEndpoints.devices(LoginEndpoints.account(PHONE)).size());
        assertTrue(activity.isFinishing());
    }
}
