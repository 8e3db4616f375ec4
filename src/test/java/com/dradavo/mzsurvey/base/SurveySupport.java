package com.dradavo.mzsurvey.base;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.callback2.ResultCallback;
import host.StubServer;
import host.SurveyEndpoints;

/** Starts the survey part as the program's start does: test server mode, a user, MzSurveyInitManager.init. */
public final class SurveySupport {
    /** A new user for each test, so each test starts on its own user database. */
    static String userId;

    private SurveySupport() {
    }

    public static Context start(String zqCode, String mId) {
        StubServer.ensureStarted();
        try {
            SurveyEndpoints.modelFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Context app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        // A new process: no database of an earlier test stays open.
        if (DBManager.getInstance().isUserBaseOpen()) {
            DBManager.getInstance().closeDataBase();
        }
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        if (zqCode != null) {
            ConfigParamSharedPre.getInstance().setString("zqCode", zqCode);
            ConfigParamSharedPre.getInstance().setString("m_id", mId);
        }
        userId = String.valueOf(1000 + System.nanoTime() % 1000000);
        MzSurveyInitManager.INSTANCE.setUserId(userId);
        // as the start does: each user's files under their own folder
        MzSurveyInitManager.INSTANCE.setRootPath(com.dradavo.mzsurvey.base.utils.FileUtil.getAndroidFilePath(app, userId) + "/");
        AtomicReference<Boolean> result = new AtomicReference<>();
        MzSurveyInitManager.INSTANCE.init(app, new ResultCallback() {
            @Override
            protected void onResult_try(boolean ok, Object msg) {
                result.set(ok);
            }
        });
        await(() -> result.get() != null);
        assertTrue("model download and database", result.get());
        return app;
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper(Duration.ofMillis(600).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
