/*
 * The forms library's demo program, started the way StartProgram starts the main one (host side, not a test):
 *   mvn -B -q test -Dtest=StartFormsDemo -Dsurefire.failIfNoSpecifiedTests=false
 * Robolectric creates the demo's Application (com.lorvetec.common.activity.CommonApplication), then this launches
 * its launcher NewFormMainActivity. The launcher asks for storage and location permissions; they are granted as
 * the system's dialog would, and the launcher is started again (it checks them only when it starts). Then the user
 * taps each launcher button that opens a screen (表单, 表格, 列表, 通讯录, 侧滑) and each screen reached is written
 * as a PNG into target/screens/forms/. The form button opens the form "new_form_demo" from the form directory
 * (<external storage>/流式表单/new_form_demo.json); without that file the form screen shows the program's message.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = com.lorvetec.common.activity.CommonApplication.class)
public class StartFormsDemo {
    private static final File OUT = new File("target/screens/forms");
    private static final String[] BUTTONS = {"btn_form_main_activity", "btn_excel_main_activity",
            "btn_common_list_main_activity", "btn_contacts_main_activity", "btn_side_activity_main_activity"};
    private int shots;

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        OUT.mkdirs();
        for (File old : OUT.listFiles()) old.delete();
        log("Application " + RuntimeEnvironment.getApplication().getClass().getName());

        Activity main = Robolectric.buildActivity(com.lorvetec.common.activity.NewFormMainActivity.class).setup().get();
        idle(300);
        shot("NewFormMainActivity", main);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        if (request != null) {
            log("grant " + String.join(",", request.requestedPermissions));
            shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            main.finish();
            log("start again");
            main = Robolectric.buildActivity(com.lorvetec.common.activity.NewFormMainActivity.class).setup().get();
            idle(300);
            shot("NewFormMainActivity-granted", main);
        }

        for (String button : BUTTONS) {
            View view = main.findViewById(main.getResources().getIdentifier(button, "id", main.getPackageName()));
            if (view == null) continue;
            log("tap " + button);
            view.performClick();
            idle(300);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next == null || next.getComponent() == null) continue;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            log("start " + cls.getName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, next).setup();
            idle(1000);
            shot(cls.getSimpleName(), screen.get());
            screen.pause().stop().destroy();
        }
        log("screens written to " + OUT.getAbsolutePath());
    }

    private static void idle(long ms) {
        StartProgram.idle(ms);
    }

    private void shot(String name, Activity activity) throws Exception {
        File file = new File(OUT, String.format("%02d-%s.png", ++shots, name));
        StartProgram.writeScreen(file, activity, null);
        log("screen " + file.getName());
    }

    private static void log(String s) {
        System.out.println("[start forms demo] " + s);
    }
}
