/*
 * Initializes AppSettings with this Application at process start, before any activity reads
 * settings.
 */
package com.calvira.dradavo.activity;

import android.app.Application;

import app.util3.AppSettings;

public class UtilApplcation extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppSettings.init(this);
	}
}
