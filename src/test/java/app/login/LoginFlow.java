package app.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Steps shared by the login job tests: the test server, waiting for background tasks, typing. */
final class LoginFlow {
    private LoginFlow() {
    }

    /** Starts the stand-in with no accounts and points the program at its test server (SWITCHMODEL). */
    static void testServer() {
        host.StubServer.ensureStarted();
        host.LoginEndpoints.reset();
        Context context = ApplicationProvider.getApplicationContext();
        cn.dradavo.mapzone.login.bean.LoginSet.userInfo = new cn.dradavo.mapzone.login.bean.LoginUserInfo();
        {
            // what the program's Application does at start, for runs under the plain Application
            startup.BaseContextInstaller.install((android.app.Application) context);
            com.tencent.mmkv.MMKV.initialize(context);
            app.util3.AppSettings settings = app.util3.AppSettings.init(context);
            settings.setProjectName(context.getString(com.dradavo.lincebao.R.string.app_name));
            settings.setRootDir(context.getFilesDir().getAbsolutePath());
            settings.setSystemCode(context.getString(com.dradavo.lincebao.R.string.secondary_mapzone_id));
            settings.setMainFolder(context.getString(com.dradavo.lincebao.R.string.secondary_mapzone_id));
        }
        context.getSharedPreferences("CONFIG_PARAM", Context.MODE_PRIVATE).edit().putString("SWITCHMODEL", "test").commit();
        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "this-device");
        cn.dradavo.mapzone.login.module.LoginModule.getInstance().initService(com.dradavo.mzsurvey.base.network.HttpConstant.getLoginUrl(),
                context.getString(com.dradavo.lincebao.R.string.secondary_mapzone_id), "2");
        cn.dradavo.mapzone.login.module.LoginModule.getInstance().setGetFossUserInfo(true);
        cn.dradavo.mapzone.login.module.BindDeviceModule.getInstance().setBindingDevice(true);
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it). */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps as the user on the phone screen (host.OnScreen), after the debounce time of the program's click listeners. */
    static void tap(View root, int id) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        host.OnScreen.tap(root.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, after the debounce time of the program's click listeners. */
    static void click(View root, int id) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the module as the login screens do: SMS code, then phone login. */
    static void signIn(String phone) {
        cn.dradavo.mapzone.login.module.LoginModule module = cn.dradavo.mapzone.login.module.LoginModule.getInstance();
        module.getVerifyCode(phone);
        if (!module.phoneLogin(phone, host.LoginEndpoints.smsCode(phone), null).isSuccess()) {
            throw new AssertionError("sign-in failed");
        }
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the slider of the slider check onto its mark. */
    static void solveSlider(Dialog dialog) {
        SeekBar bar = findSeekBar(dialog.getWindow().getDecorView());
        bar.setProgress(bar.getSecondaryProgress());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeekBar found = findSeekBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
