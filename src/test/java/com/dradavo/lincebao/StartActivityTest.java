package com.dradavo.lincebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dradavo.lincebao.activity.InitAreaModelAndLocationActivity;
import com.dradavo.lincebao.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.mine.MineTestSupport;
import app.util3.AppSettings;
import host.StubServer;

/** Job 1: first start shows the agreement; accepting it stores the flag, the permissions are asked, then a user who is not signed in is routed to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartAgreementPermissionsThenLogin() throws Exception {
        StubServer.ensureStarted();
        cn.dradavo.mapzone.login.bean.LoginSet.userInfo = null; // a new process: nobody signed in yet
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.getInstance().getBoolean("isShowDisclaimers", true));

        AlertDialog permissions = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        permissions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(10000, request.requestCode);
        shadowOf(start.getApplication()).grantPermissions(request.requestedPermissions);
        start.onRequestPermissionsResult(10000, request.requestedPermissions, new int[request.requestedPermissions.length]);

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100); // the background check runs on a real thread: give it real time on a busy machine
            next = shadowOf(start).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null; // the system's permission screen
        }
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A signed-in start whose account, stored by an earlier start, cannot be read still leaves the splash screen. */
    @Test
    public void signedInStartGoesOnWhenTheStoredAccountCannotBeRead() throws Exception {
        MineTestSupport.signedIn();
        AppSettings.getInstance().putBoolean("isShowDisclaimers", false);
        AppSettings.getInstance().putString2("account_info", "{");
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(InitAreaModelAndLocationActivity.class.getName(), next.getComponent().getClassName());
    }
}
