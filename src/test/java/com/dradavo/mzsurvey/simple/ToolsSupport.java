package com.dradavo.mzsurvey.simple;

import android.content.Context;

import com.dradavo.mzsurvey.base.SurveySupport;

import java.util.function.BooleanSupplier;

/** The survey part started as the program's start does it (test server, a new user, MzSurveyInitManager.init). */
public final class ToolsSupport {
    /** Hubei: volume model and stump model of the shipped model file. */
    public static final String HUBEI_MODEL = "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E";
    public static final String HUBEI_STUMP_MODEL = "D4C3B2A1F0E9482F9A8B7C6D5E4F3A2B";

    private ToolsSupport() {
    }

    public static Context start() {
        return SurveySupport.start(null, null);
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        SurveySupport.await(condition);
    }
}
