/*
 * Base activity that wraps content setup, creation and menu handling in try/catch and reports the
 * first caught exception through ErrorReporter. Subclasses shape the window through overridable
 * hooks. isShowTitle and isFullScreen decide whether the action bar is hidden and how the status
 * bar is coloured. isShowDarkStatusBar and getStatusBarColor apply only in full screen.
 * isShowHomeAsUp drives the up arrow, and onClickMenuItem can claim a menu click before the
 * default handling.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calvira.dradavo.error.ErrorReporter;

public class BaseActivity extends AppCompatActivity {
	/**
	 * When false, setContentView leaves the action bar's home settings untouched; a subclass must
	 * clear it before calling setContentView.
	 */
	protected boolean isInitAction = true;
	private ErrorReporter.ErrorInfo mActionInfo;
	/**
	 * Set by the first exception caught in any wrapped method. Later exceptions are printed but
	 * not reported again.
	 */
	private boolean activityInitIsError = false;
	public Context context;

	@Override
	public void setContentView(View view) {
		context = this;
		mActionInfo = new ErrorReporter.ErrorInfo();
		// Sets the content, then applies isShowHomeAsUp to the action bar if one exists. An
		// exception skips the remaining steps. The layout-id overload below does the same.
		try {
			super.setContentView(view);
			final ActionBar actionBar = getSupportActionBar();

			if (isInitAction && actionBar != null) {
				actionBar.setHomeButtonEnabled(isShowHomeAsUp());
				actionBar.setDisplayHomeAsUpEnabled(isShowHomeAsUp());
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (activityInitIsError) {
				return;
			}
			activityInitIsError = true;
			mActionInfo.setException(e);
			ErrorReporter.report(mActionInfo, this);
			return;
		}
	}

	public boolean isShowHomeAsUp() {
		return true;
	}

	public boolean onClickMenuItem(MenuItem item) {
		return false;
	}

	@Override
	public void setContentView(int layoutId) {
		context = this;
		mActionInfo = new ErrorReporter.ErrorInfo();
		try {
			super.setContentView(layoutId);
			final ActionBar actionBar = getSupportActionBar();

			if (isInitAction && actionBar != null) {
				actionBar.setHomeButtonEnabled(isShowHomeAsUp());
				actionBar.setDisplayHomeAsUpEnabled(isShowHomeAsUp());
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (activityInitIsError) {
				return;
			}
			activityInitIsError = true;
			mActionInfo.setException(e);
			ErrorReporter.report(mActionInfo, this);
			return;
		}
	}

	protected boolean isShowTitle() {
		return true;
	}

	protected boolean isFullScreen() {
		return false;
	}

	protected boolean isShowDarkStatusBar() {
		return false;
	}

	/**
	 * Used as the status bar colour only when both isFullScreen and isShowDarkStatusBar return
	 * true.
	 */
	public int getStatusBarColor() {
		return 503316480;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		mActionInfo = new ErrorReporter.ErrorInfo();
		try {
			// 标题栏
			if (!isShowTitle() || isFullScreen()) {
				ActionBar actionBar = getSupportActionBar();
				if (actionBar != null) {
					actionBar.hide();
				}
			}
			super.onCreate(savedInstanceState);
			// 状态栏
			if (isFullScreen()) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				if (isShowDarkStatusBar()) {
					getWindow().setStatusBarColor(getStatusBarColor());
					// This call replaces the flags set above, so LAYOUT_STABLE is dropped and
					// LIGHT_STATUS_BAR is added.
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
							View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
			}
			// Reached only with a title and no full screen. The status bar then takes the theme's
			// colorPrimary.
			if (isShowTitle() && !isFullScreen()) {
				TypedValue typedValue = new TypedValue();
				getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
				getWindow().setStatusBarColor(typedValue.data);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (activityInitIsError) {
				return;
			}
			activityInitIsError = true;
			mActionInfo.setException(e);
			ErrorReporter.report(mActionInfo, this);
			return;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		context = this;
		mActionInfo = new ErrorReporter.ErrorInfo();
		boolean result = true;
		try {
			// A true result from onClickMenuItem ends handling. Otherwise the home item finishes
			// the activity and any other item goes to the superclass.
			if (onClickMenuItem(item)) {
				return true;
			}
			switch (item.getItemId()) {
				case android.R.id.home:
					finish();
					break;
				default:
					result = super.onOptionsItemSelected(item);
					break;
			}
		} catch (Exception e) {
			// The first failure is reported and returns false. Later failures return the
			// superclass result instead.
			e.printStackTrace();
			if (activityInitIsError) {
				return super.onOptionsItemSelected(item);
			}
			activityInitIsError = true;
			mActionInfo.setException(e);
			ErrorReporter.report(mActionInfo, this);
			return false;
		}
		return result;

	}

	/**
	 * Finishes the activity and then ends the process with exit status 1.
	 */
	public void closeApp() {
		finish();
		System.exit(1);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
