package com.dradavo.mzsurvey.simple;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.callback2.ResultCallback;
import host.StubServer;
import host.SurveyEndpoints;

/** The survey part started as the program's start does it (test server, a new user, MzSurveyInitManager.init). */
public final class ToolsSupport {
    /** Hubei: volume model and stump model of the shipped model file. */
    public static final String HUBEI_MODEL = "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E";
    public static final String HUBEI_STUMP_MODEL = "D4C3B2A1F0E9482F9A8B7C6D5E4F3A2B";

    private ToolsSupport() {
    }

    public static Context start() {
        StubServer.ensureStarted();
        try {
            SurveyEndpoints.modelFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Context app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        if (DBManager.getInstance().isUserBaseOpen()) {
            DBManager.getInstance().closeDataBase();
        }
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        String userId = String.valueOf(1000 + System.nanoTime() % 1000000);
        MzSurveyInitManager.INSTANCE.setUserId(userId);
        // as the start does: each user's files under their own folder
        MzSurveyInitManager.INSTANCE.setRootPath(com.dradavo.mzsurvey.base.utils.FileUtil.getAndroidFilePath(app, userId) + "/");
        AtomicReference<Boolean> result = new AtomicReference<>();
        MzSurveyInitManager.INSTANCE.init(app, new ResultCallback<Object>() {
            @Override
            protected void onResult_try(boolean ok, Object msg) {
                result.set(ok);
            }
        });
        await(() -> result.get() != null);
        assertTrue("model download and database", result.get());
        return app;
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }
}
