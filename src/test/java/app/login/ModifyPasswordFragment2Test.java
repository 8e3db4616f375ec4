package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.login.ModifyPasswordActivity;
import com.dradavo.lincebao.login.RegistLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.dradavo.mapzone.login.activity.WebViewMainActivity;
import host.LoginEndpoints;

/** Job 8: reset a forgotten password by SMS; the agreement links open the asset pages. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordFragment2Test {
    private static final String PHONE = "13800000009";

    @Test
    public void smsCodeSetsTheNewPassword() {
        LoginFlow.testServer();
        Map<String, Object> account = LoginEndpoints.addAccount("liu09", "Abcdefg1", PHONE, "Liu");
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        LoginFlow.type(root, R.id.edt_tel_num, PHONE);
        LoginFlow.click(root, R.id.btn_get_code);
        LoginFlow.idleUntil(() -> LoginEndpoints.smsCode(PHONE) != null);
        LoginFlow.type(root, R.id.edt_code, LoginEndpoints.smsCode(PHONE));
        LoginFlow.type(root, R.id.edt_psw, "Newpass12");
        LoginFlow.type(root, R.id.edit_qr_password, "Newpass12");
        LoginFlow.click(root, R.id.login_btn);
        LoginFlow.idleUntil(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginEndpoints.encrypt("Newpass12"), account.get("passwordCipher"));
    }

    @Test
    public void agreementLinkOpensTheUserProtocolPage() throws Exception {
        LoginFlow.testServer();
        RegistLoginActivity activity = Robolectric.buildActivity(RegistLoginActivity.class).setup().get();
        LoginFlow.click(activity.getWindow().getDecorView(), R.id.tv_user_xieyi);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///android_asset/web/user_protocol.html", next.getStringExtra("url"));
        assertNotNull(activity.getAssets().open("web/user_protocol.html"));
        Robolectric.buildActivity(WebViewMainActivity.class, next).setup();
    }

    @Test
    public void phoneLinkOnThePageOpensItsHandler() {
        LoginFlow.testServer();
        Intent intent = WebViewMainActivity.newIntent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
                "file:///android_asset/web/user_protocol.html", "用户协议");
        WebViewMainActivity page = Robolectric.buildActivity(WebViewMainActivity.class, intent).setup().get();
        WebView web = page.findViewById(cn.dradavo.mapzoneloginmodule.R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void backBeforeThePageLoadsClosesItsDialog() {
        LoginFlow.testServer();
        Intent intent = WebViewMainActivity.newIntent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
                "file:///android_asset/web/user_protocol.html", "用户协议");
        ActivityController<WebViewMainActivity> page = Robolectric.buildActivity(WebViewMainActivity.class, intent).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        page.get().findViewById(cn.dradavo.mapzoneloginmodule.R.id.iv_left).performClick();
        page.destroy();
        assertFalse(loading.isShowing());
    }
}
