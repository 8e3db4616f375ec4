package app.update2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.update.grauscaleupdate.DialogActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callback2.SafeCallback;
import app.mine.MineStub;
import app.util3.AppSettings;
import com.tencent.mmkv.MMKV;

/** Job 2: the same version is the latest; a newer one is offered at start, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void latestVersionThenNewerVersionInstalled() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // as the application and the start screen do
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        UpdateManager.getInstance().init(app, app.getString(R.string.mapzone_id), app.getString(R.string.secondary_mapzone_id), "", "");

        MineStub.state("clear=1");
        AtomicReference<String> answer = new AtomicReference<>();
        UpdateChecker.getInstance().checkUpdate(new SafeCallback() {
            @Override
            protected void dispatchTry(int result, String name, Object msg) {
                assertNull(msg);
                answer.set(name);
            }
        });
        waitFor(() -> answer.get() != null);
        assertEquals("当前已经是最新版本", answer.get());

        MineStub.state("latest=99");
        UpdateManager.getInstance().start();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), offer.getComponent().getClassName());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, offer).setup().get();
        dialog.findViewById(com.dradavo.update.R.id.dialog_sure).performClick();
        waitFor(() -> shadowOf(dialog).peekNextStartedActivity() != null);
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dradavo.lincebao.fileprovider", install.getData().getAuthority());
        File apk = new File(app.getFilesDir(), install.getData().getLastPathSegment());
        assertTrue(apk.getName().endsWith(".apk") && apk.length() > 0);
    }
}
