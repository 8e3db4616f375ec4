/*
 * Hosts a navigation drawer. The layout is set and the DrawerLayout cached, doClick opens the
 * drawer, and Back closes an open start drawer before falling through to the default behaviour.
 */
package com.lorvetec.common.example;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorvetec.common.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

public class NavigationDrawerActivity extends MzTitleBarActivity {

	@Override
	protected boolean keycodeBack	() {return false;}

	@Override
	protected void onCreate_try			(Bundle savedInstanceState) {
		super.onCreate_try 			(savedInstanceState);

		setContentView(R.layout.activity_navigation_drawer);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	}

	@Override
	public void				onBackPressed			() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	public void				doClick(View        v) {
		// The drawer comes from drawerLayout, so this relies on onCreate_try having run first.
		drawerLayout.openDrawer(3);
	}

	private DrawerLayout drawerLayout;
}
