package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.lincebao.R;
import com.dradavo.lincebao.login.PasswordLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import cn.dradavo.mapzone.login.bean.LoginSet;
import host.LoginEndpoints;

/** Job 6: log in with account and password; an initial password must be changed first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = host.OnScreen.PHONE)
public class PasswordLoginFragmentTest {
    private PasswordLoginActivity activity;
    private View root;
    private View window;

    @Before
    public void setUp() {
        LoginFlow.testServer();
        activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        window = activity.getWindow().getDecorView();
        root = window.findViewById(R.id.password_login_fragment);
    }

    private void login(String account, String password) {
        LoginFlow.type(root, R.id.tv_tel_num, account);
        LoginFlow.type(root, R.id.edt_password, password);
        LoginFlow.tap(root, R.id.ll_check);
        LoginFlow.click(root, R.id.btn_login);
    }

    @Test
    public void initialPasswordOpensTheChangePanelAndTheChangedPasswordLogsIn() {
        Map<String, Object> account = LoginEndpoints.addAccount("lin06", "Abcdefg1", "13800000006", "Lin");
        account.put("pwdState", "initial");
        login("lin06", "Abcdefg1");
        LoginFlow.idleUntil(() -> LoginFlow.latestDialog() != null && LoginFlow.latestDialog().isShowing()
                && LoginFlow.latestDialog().findViewById(com.calvira.R.id.dialog_sure) != null);
        LoginFlow.latestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        LoginFlow.idleUntil(() -> window.findViewById(R.id.password_change_fragment).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.getVisibility());

        View change = window.findViewById(R.id.password_change_fragment);
        LoginFlow.type(change, cn.dradavo.mapzoneloginmodule.R.id.edit_new_password, "Newpass12");
        LoginFlow.type(change, cn.dradavo.mapzoneloginmodule.R.id.edit_qr_password, "Newpass12");
        LoginFlow.click(change, cn.dradavo.mapzoneloginmodule.R.id.btn_change_password);
        LoginFlow.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("normal", account.get("pwdState"));
        assertTrue(LoginSet.userInfo.isLogin());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginEndpoints.addAccount("lin07", "Abcdefg1", "13800000007", "Lin");
        login("lin07", "Wrongpass1");
        LoginFlow.idleUntil(() -> LoginFlow.latestDialog() != null && LoginFlow.latestDialog().isShowing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(false, LoginSet.userInfo.isLogin());
    }
}
