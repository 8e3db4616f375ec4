package app.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.LoginModule;

import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.util.function.BooleanSupplier;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import app.util3.AppSettings;
import host.LoginEndpoints;
import host.StubServer;

/** Test setup of part 6: the program on its test server, an account signed in at the stand-in. */
public final class MineTestSupport {
    public static final String PHONE = "13800000000";

    private MineTestSupport() {
    }

    /**
     * As the application and the start do (settings, MMKV, the program's own test-server switch), then a sign-in by
     * SMS code through the login stand-in.
     */
    public static void signedIn() {
        if (LoginEndpoints.account(PHONE) == null) {
            LoginEndpoints.addAccount("tester", "Test1234", PHONE, "测试用户");
        }
        signedIn(PHONE);
    }

    /** As signedIn(), for the account of this phone; a phone that the stand-in does not know signs up by the SMS login (no avatar). */
    public static void signedIn(String phone) {
        Application app = ApplicationProvider.getApplicationContext();
        if (AppSettings.getInstance() == null) {
            AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        }
        MMKV.initialize(app);
        StubServer.ensureStarted();
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        AppSettings.getInstance().putString2("SWITCHMODEL", "test");
        LoginModule.getInstance().initService(HttpConstant.getLoginUrl());
        assertTrue(LoginModule.getInstance().getVerifyCode(phone).isSuccess());
        assertTrue(LoginModule.getInstance().phoneLogin(phone, LoginEndpoints.smsCode(phone), "").isSuccess());
        LoginModule.getInstance().saveUserInfo();
        assertTrue(LoginSet.userInfo.isLogin());
    }

    /** Lets the main looper and the program's background threads run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
