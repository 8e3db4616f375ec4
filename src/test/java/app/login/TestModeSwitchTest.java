package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: seven taps on the version switch between the official and the test server. */
@RunWith(RobolectricTestRunner.class)
public class TestModeSwitchTest {

    @Test
    public void sevenTapsSwitchToTestAndSevenMoreBack() {
        host.StubServer.ensureStarted();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View version = activity.getWindow().getDecorView().findViewById(R.id.app_version);
        for (int i = 0; i < 7; i++) {
            version.performClick();
        }
        LoginFlow.idleUntil(() -> true);
        assertEquals("test", ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TestModeFragment"));
        for (int i = 0; i < 7; i++) {
            version.performClick();
        }
        LoginFlow.idleUntil(() -> true);
        assertEquals("official", ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official"));
    }
}
