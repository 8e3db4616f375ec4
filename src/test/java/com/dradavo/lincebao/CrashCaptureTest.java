package com.dradavo.lincebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calvira.R;
import com.calvira.dradavo.base.MzTryActivity;
import com.calvira.dradavo.error.CrashDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util3.AppSettings;
import host.OnScreen;

/** Job 38: an exception in a screen's code is caught, written to a crash log and shown in CrashDialog, which opens the log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class CrashCaptureTest {

    /** A screen whose own code fails while it is created. */
    public static class FailingScreen extends MzTryActivity {
        @Override
        protected void onCreate_try(Bundle savedInstanceState) {
            setAction("打开测试界面");
            throw new IllegalStateException("boom in onCreate");
        }
    }

    @Test
    public void failureInScreenWritesLogAndOpensCrashDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());

        FailingScreen screen = Robolectric.buildActivity(FailingScreen.class).create().get();

        Intent crash = shadowOf(screen).getNextStartedActivity();
        assertEquals(CrashDialog.class.getName(), crash.getComponent().getClassName());
        File log = new File(crash.getStringExtra("LOG_PATH"), crash.getStringExtra("LOG_FILE_NAME"));
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("执行动作：打开测试界面"));
        assertTrue(text.contains("boom in onCreate"));

        CrashDialog dialog = Robolectric.buildActivity(CrashDialog.class, crash).setup().get();
        String hint = ((TextView) dialog.findViewById(R.id.txtContent)).getText().toString();
        assertTrue(hint.startsWith("【打开测试界面】，出现未知错误"));
        // the user opens the log in the dialog
        OnScreen.tap(dialog.findViewById(R.id.linear_OpenLog));
        assertTrue(((TextView) dialog.findViewById(R.id.txtErrorContent)).getText().toString().contains("boom in onCreate"));
    }
}
