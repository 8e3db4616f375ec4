package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.mzsurvey.base.activity.WebViewActivity;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.mine.MineStub;
import app.mine.MineTestSupport;

/** Job 32 (and 36, the behaviour log): 关于 shows the app, its mode and version, checks for an update, opens the agreements; 7 taps on the logo switch the mode. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheModeChecksForUpdateAndOpensTheAgreements() throws Exception {
        MineTestSupport.signedIn();
        MineStub.state("clear=1");
        // the parameter file's name as VolModelManager stores it after a download
        ConfigParamSharedPre.getInstance().setString("CAL_PARAM_CFG_FILE_NAME", "volmodel-37.cfg");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("林测宝（测试）", ((TextView) about.findViewById(R.id.app_name)).getText().toString());
        assertEquals(about.getString(R.string.app_version) + ".37", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        // job 36: the visit reaches the server's behaviour log
        MineTestSupport.waitFor(() -> MineStub.state(null).getJSONArray("records").stream().map(String::valueOf)
                .anyMatch(r -> r.contains("/userBehaviorLog/v1/add") && r.contains("进入关于界面")));

        about.findViewById(R.id.tv_update_version).performClick();
        MineTestSupport.waitFor(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        about.findViewById(R.id.tv_yinsi_xieyi).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://service-portal.example/privacy.html", page.getStringExtra(WebViewActivity.WEBVIEW_URL));
    }

    @Test
    public void sevenTapsOnTheLogoLeaveTestModeAndSignOut() throws Exception {
        MineTestSupport.signedIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View logo = about.findViewById(R.id.about_ic_launcher);
        for (int i = 0; i < 6; i++) {
            logo.performClick();
        }
        assertEquals("再点击1次切换正式模式。", ShadowToast.getTextOfLatestToast());
        logo.performClick();
        assertEquals("official", ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", ""));
        assertEquals("林测宝正式版", ((TextView) about.findViewById(R.id.app_name)).getText().toString());

        ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        assertFalse(LoginSet.userInfo.isLogin());
        assertTrue(about.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
