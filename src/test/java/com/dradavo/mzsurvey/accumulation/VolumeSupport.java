package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.callback2.ResultCallback;
import host.StubServer;
import host.SurveyEndpoints;

/** The survey part started as the program starts it: test server, a new user, MzSurveyInitManager.init (Hubei model). */
final class VolumeSupport {
    static final String HUBEI_MODEL = "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E";

    private VolumeSupport() {
    }

    static Context start() {
        StubServer.ensureStarted();
        try {
            SurveyEndpoints.modelFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Context app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        // The singleton outlives one test's sandbox files: point it at this test's files, as a new process would.
        MzSurveyInitManager.INSTANCE.setRootPath(com.dradavo.mzsurvey.base.utils.FileUtil.getAndroidFilePath(app, ""));
        // FileProvider keeps the roots it read first (an earlier test's files dir) in a static cache.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (DBManager.getInstance().isUserBaseOpen()) {
            DBManager.getInstance().closeDataBase();
        }
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        ConfigParamSharedPre.getInstance().setString("zqCode", "42");
        ConfigParamSharedPre.getInstance().setString("m_id", HUBEI_MODEL);
        MzSurveyInitManager.INSTANCE.setUserId(String.valueOf(1000 + System.nanoTime() % 1000000));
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

    /** A survey (小班) as the history screen lists it. */
    static SubCompartment survey(String id, String name, String type) {
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID(id);
        sc.setMZGUID("g-" + id);
        sc.setNAME(name);
        sc.setZQCODE("42");
        sc.setM_ID(HUBEI_MODEL);
        sc.setSUVEY_TPYE(type);
        sc.setTOTAL_AREA("10");
        sc.setAREA_UNIT("亩");
        sc.setIS_DELETED("0");
        sc.setCREATE_TIME(app.util3.DateFormatter.getNowTimestamp());
        sc.setINVESTIGATION_DATA(app.util3.DateFormatter.getTodayDate());
        DBManager.getInstance().getSubCompartmentDao().insert(sc);
        return sc;
    }

    /** A new survey of this type opened on its tally tab, its add-row dialog shown and the screen rotated: the rebuilt dialog. */
    static DialogFragment addDialogAfterRotation(String id, String name, String type) {
        start();
        survey(id, name, type);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", id);
        ActivityController<AccumulateActivity> survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup();
        survey.get().viewPager.setCurrentItem(1, false);
        idle();
        survey.get().findViewById(R.id.ll_item_add_jian_chi).performClick();
        idle();
        survey.recreate();
        idle();
        return PlotDetailsTest.lastDialog(survey.get());
    }

    /** Clicks the button with this id on the dialog shown last. */
    static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(id);
        button.performClick();
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    static void await(BooleanSupplier condition) {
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
