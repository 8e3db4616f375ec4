package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import cn.dradavo.mapzone.login.activity.EditInforActivity;
import cn.dradavo.mapzone.login.activity.ModifyPasswordActivity;
import cn.dradavo.mapzone.login.activity.WXBindActivity;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzoneloginmodule.R;
import host.LoginEndpoints;

/** Job 28: edit the profile: name, avatar, password by SMS, WeChat binding, account cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = host.OnScreen.PHONE)
public class EditInforActivityTest {
    private static final String PHONE = "13800000028";
    private Map<String, Object> account;
    private EditInforActivity activity;
    private View root;

    @Before
    public void setUp() {
        LoginFlow.testServer();
        account = LoginEndpoints.addAccount("he28", "Abcdefg1", PHONE, "He");
        LoginFlow.signIn(PHONE);
        activity = Robolectric.buildActivity(EditInforActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void nameAndAvatarAreSentAndShown() throws Exception {
        assertEquals("He", text(R.id.tv_name));
        LoginFlow.tap(root, R.id.ll_modify_name);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ModifyNameFragment");
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        LoginFlow.type(dialogView, R.id.edt_name, "He Xin");
        LoginFlow.click(dialogView, R.id.btn_sure);
        LoginFlow.idleUntil(() -> "He Xin".equals(text(R.id.tv_name)));
        assertEquals("He Xin", account.get("realname"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginFlow.tap(root, R.id.ll_modify_head_view);
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        writePicture(new File(activity.getExternalFilesDir(""), "temp.jpg"));
        shadow.receiveResult(chooser, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writePicture(new File(activity.getExternalFilesDir(""), "temp2.jpg"));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        LoginFlow.idleUntil(() -> ((String) account.get("headAddr")).startsWith("data:image/jpeg;base64,"));
        LoginFlow.idleUntil(() -> LoginSet.userInfo.getHeadAddr().startsWith("data:image/jpeg;base64,"));
    }

    private static void writePicture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void passwordIsChangedBySmsCode() {
        LoginFlow.tap(root, R.id.ll_modify_psw);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, next).setup().get();
        View check = modify.findViewById(R.id.check_code_fragment);
        LoginFlow.click(check, R.id.btn_get_code);
        LoginFlow.idleUntil(() -> LoginEndpoints.smsCode(PHONE) != null);
        LoginFlow.type(check, R.id.edt_code, LoginEndpoints.smsCode(PHONE));
        LoginFlow.click(check, R.id.btn_next);
        View edit = modify.findViewById(R.id.edit_password_fragment);
        LoginFlow.idleUntil(() -> edit.getVisibility() == View.VISIBLE);
        LoginFlow.type(edit, R.id.edt_psw, "Newpass28");
        LoginFlow.click(edit, R.id.edit_password_button);
        LoginFlow.idleUntil(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginEndpoints.encrypt("Newpass28"), account.get("passwordCipher"));
    }

    @Test
    public void passwordScreenSurvivesTurning() {
        LoginFlow.tap(root, R.id.ll_modify_psw);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ActivityController<ModifyPasswordActivity> modify = Robolectric.buildActivity(ModifyPasswordActivity.class, next).setup();
        modify.recreate();
        View check = modify.get().findViewById(R.id.check_code_fragment);
        assertEquals(PHONE, ((TextView) check.findViewById(R.id.edt_tel_num)).getText().toString());
    }

    @Test
    public void weChatBindingSaysWeChatIsMissing() {
        LoginFlow.tap(root, R.id.ll_bingding_state);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXBindActivity.class.getName(), next.getComponent().getClassName());
        WXBindActivity bind = Robolectric.buildActivity(WXBindActivity.class, next).setup().get();
        View bindRoot = bind.getWindow().getDecorView();
        LoginFlow.type(bindRoot, R.id.edt_code, "123456");
        LoginFlow.click(bindRoot, R.id.btn_binding);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledAccountIsGoneOnTheServerAndHere() {
        LoginFlow.tap(root, R.id.tv_cancel_account);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ModifyNameFragment");
        LoginFlow.tap(dialog.getDialog().getWindow().getDecorView(), R.id.btn_sure);
        LoginFlow.idleUntil(() -> LoginEndpoints.account(PHONE) == null && !LoginSet.userInfo.isLogin());
        LoginFlow.idleUntil(() -> LoginFlow.latestDialog() != null && LoginFlow.latestDialog().isShowing());
        assertNull(LoginEndpoints.account(PHONE));
        assertFalse(LoginSet.userInfo.isLogin());
    }
}
