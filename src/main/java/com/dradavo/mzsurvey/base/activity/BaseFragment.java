/*
 * Fragment base on BaseFragment2 whose _try lifecycle hooks mostly pass straight to the
 * superclass. It inflates the layout given by getFragmentLayoutId into contentView and runs
 * initResume_try after every resume.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradavo.mzsurvey.R;
import com.calvira.dradavo.base.BaseFragment2;

public class BaseFragment extends BaseFragment2 {

	private View contentView;

	public String tag = "tag";

	/**
	 * Null until onCreateView_try has run.
	 */
	public View getContentView() {
		return contentView;
	}

	@Override
	public void onAttach_try(Context context) {
		super.onAttach_try(context);
	}

	/**
	 * Empty hook called at the end of onResume_try, after the superclass has resumed. Subclasses
	 * override it to act on every resume.
	 */
	public void initResume_try() {
	}

	@Override
	public void onCreate_try(Bundle onSaveInstance) {
		super.onCreate_try(onSaveInstance);
	}

	@Override
	public void onPause_try() throws Exception {
		super.onPause_try();
	}

	@Override
	public void onResume_try() throws Exception {
		super.onResume_try();
		initResume_try();
	}

	@Override
	public void onDestroy_try() throws Exception {
		super.onDestroy_try();
	}

	@Override
	public void onDestroyView_try() throws Exception {
		super.onDestroyView_try();
	}

	public int getFragmentLayoutId() {
		return R.layout.fragment_base;
	}

	@Override
	public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false, so the container only supplies layout parameters.
		// Subclasses change the layout by overriding getFragmentLayoutId.
		contentView = inflater.inflate(getFragmentLayoutId(), container, false);
		return contentView;
	}

}
