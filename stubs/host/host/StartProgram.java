/*
 * The start command (host side, not a test: its name does not end in Test, so the normal run skips it):
 *   mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.phone=13800000000]
 * Runs the program under Robolectric as the system would: Robolectric creates the Application that the manifest
 * names, then this starts the manifest's launcher activity and lets the program's own routing go on, standing in
 * for the user and the system where the program waits for them (it accepts the agreement, grants the permissions
 * through Robolectric's shadows, lets time pass). Each screen reached is written as a PNG into target/screens/.
 * The server stand-in (StubServer, with the parts' endpoints: LoginEndpoints answers the token refresh and the
 * device bind check, MineEndpoints the update check and the usage time) runs first, and the program is pointed at it through its own test-server
 * setting (SWITCHMODEL = "test"), switched the way its own switch does. With -Dstart.phone the account is signed
 * in through the stand-in before the start (a later start of a signed-in user).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    private static final File OUT = new File("target/screens");
    private static final int MAX_SCREENS = 6;
    private int shots;
    private final List<Dialog> handled = new ArrayList<>();
    private Object lastRequest;

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        OUT.mkdirs();
        for (File old : OUT.listFiles()) old.delete();
        Application app = RuntimeEnvironment.getApplication();
        log("Application " + app.getClass().getName());
        useTestServer();
        // The device's own id, which a real system always has (Robolectric leaves it unset).
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "start-device");
        String phone = System.getProperty("start.phone");
        if (phone != null && !phone.isEmpty()) signIn(phone);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            intent = run(intent);
        }
        log("screens written to " + OUT.getAbsolutePath());
    }

    /** Runs one activity until it starts the next one (returned) or settles. */
    private Intent run(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        log("start " + cls.getName());
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().get();
        idle(300);
        String name = cls.getSimpleName();
        shot(name, activity, null);
        Intent next = null;
        for (long waited = 0; waited < 60_000 && next == null; waited += 100) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && !handled.contains(dialog)) {
                handled.add(dialog);
                shot(name + "-dialog", activity, dialog);
                answer(activity, dialog);
            }
            deliverPermissions(activity);
            idle(100);
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
            while (next != null && !isOwnActivity(next)) {
                log("not followed: " + next);
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (activity.isFinishing() && next == null && waited > 5_000) break;
            if (!activity.isFinishing() && next == null && waited >= 8_000 && !busy(activity)) break;
        }
        if (next == null) {
            shot(name + "-settled", activity, liveDialog());
            tabs(activity, name);
            next = chooseModel(activity);
        }
        return next;
    }

    /** The system's answer to a dialog of the start: accept (agreement, permission explanation). */
    private void answer(Activity activity, Dialog dialog) {
        if (dialog instanceof AlertDialog) {
            View ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (ok != null && activity.getClass().getSimpleName().equals("StartActivity")) {
                log("accept dialog");
                ok.performClick();
            }
        }
    }

    /** Grants what the program asked for and hands the result back to it, as the system's dialog would. */
    private void deliverPermissions(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == lastRequest) return;
        lastRequest = request;
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        log("grant " + String.join(",", request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A screen with tabs (MainActivity): one picture per tab. */
    private void tabs(Activity activity, String name) throws Exception {
        View tabs = find(activity.getWindow().getDecorView(), "com.google.android.material.tabs.TabLayout");
        if (tabs == null) return;
        Method count = tabs.getClass().getMethod("getTabCount");
        Method at = tabs.getClass().getMethod("getTabAt", int.class);
        int n = (Integer) count.invoke(tabs);
        for (int i = 1; i < n; i++) {
            Object tab = at.invoke(tabs, i);
            tab.getClass().getMethod("select").invoke(tab);
            idle(1000);
            shot(name + "-tab" + (i + 1), activity, liveDialog());
        }
    }

    /** The first-run model screen: the user taps a province, its first model, then confirms. */
    private Intent chooseModel(Activity activity) throws Exception {
        ViewGroup areas = activity.findViewById(id(activity, "rv_select_area"));
        for (int area = 1; areas != null && area < areas.getChildCount(); area++) {
            areas.getChildAt(area).findViewById(id(activity, "tv_area_name")).performClick();
            View model = null;
            for (int i = 0; i < 30 && model == null; i++) {
                idle(100);
                View list = activity.findViewById(id(activity, "rv_model_list"));
                model = list == null ? null : list.findViewById(id(activity, "tv_model_name"));
            }
            if (model == null) continue;
            log("choose the first model of province " + area);
            model.performClick();
            idle(500);
            shot(activity.getClass().getSimpleName() + "-chosen", activity, null);
            activity.findViewById(id(activity, "tv_sure_area_model")).performClick();
            for (int i = 0; i < 50; i++) {
                idle(100);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && isOwnActivity(next)) return next;
            }
            return null;
        }
        return null;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static View find(View v, String className) {
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), className);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog liveDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** A progress dialog still showing means the program is still working. */
    private static boolean busy(Activity activity) {
        return liveDialog() != null;
    }

    private static boolean isOwnActivity(Intent intent) {
        if (intent.getComponent() == null) return false;
        Context app = RuntimeEnvironment.getApplication();
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            return info != null && intent.getComponent().getPackageName().equals(app.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void shot(String name, Activity activity, Dialog dialog) throws Exception {
        File file = new File(OUT, String.format("%02d-%s.png", ++shots, name));
        writeScreen(file, activity, dialog);
        log("screen " + file.getName());
    }

    /** Writes the activity's window as a PNG, with the dialog's window drawn over it (dimmed) when one shows. */
    static void writeScreen(File file, Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null && dialog.getWindow() != null) {
            canvas.drawColor(0x99000000);
            Window window = dialog.getWindow();
            View d = window.getDecorView();
            if (d.getWidth() == 0) {
                d.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(h * 9 / 10, View.MeasureSpec.AT_MOST));
                d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            }
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The program's own test-server switch: SWITCHMODEL = "test", then the login service is pointed at the
     * address that setting gives (as the login screen's switch does).
     */
    private static void useTestServer() throws Exception {
        Object prefs = Class.forName("com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre").getMethod("getInstance").invoke(null);
        prefs.getClass().getMethod("setString", String.class, String.class).invoke(prefs, "SWITCHMODEL", "test");
        Object settings = Class.forName("app.util3.AppSettings").getMethod("getInstance").invoke(null);
        if (settings != null) {
            settings.getClass().getMethod("putString2", String.class, String.class).invoke(settings, "SWITCHMODEL", "test");
        }
        try {
            String url = (String) Class.forName("com.dradavo.mzsurvey.base.network.HttpConstant").getMethod("getLoginUrl").invoke(null);
            Object login = Class.forName("cn.dradavo.mapzone.login.module.LoginModule").getMethod("getInstance").invoke(null);
            login.getClass().getMethod("initService", String.class).invoke(login, url);
            log("test server: " + url);
        } catch (ClassNotFoundException e) {
            log("login module not in the build yet: " + e.getMessage());
        }
    }

    /** Signs the account in through the stand-in (SMS-code login) and stores it, as a finished login does. */
    private static void signIn(String phone) throws Exception {
        Object login = Class.forName("cn.dradavo.mapzone.login.module.LoginModule").getMethod("getInstance").invoke(null);
        login.getClass().getMethod("getVerifyCode", String.class).invoke(login, phone);
        Object result = login.getClass().getMethod("phoneLogin", String.class, String.class, String.class)
                .invoke(login, phone, LoginEndpoints.smsCode(phone), "");
        boolean ok = (Boolean) result.getClass().getMethod("isSuccess").invoke(result);
        log("sign in " + phone + ": " + ok);
        if (ok) login.getClass().getMethod("saveUserInfo").invoke(login);
    }

    private static void log(String s) {
        System.out.println("[start] " + s);
    }
}
