/*
 * A frame holding a title, menus and a back button. The setters store values; the title and back
 * button settings reach their views only when those views are non-null.
 */
package com.lorvetec.common.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callback2.DebouncedViewClickListener;
import app.form.Menu2;

import java.util.List;

public class MzTitleBar extends FrameLayout {
	private TextView titleView;
	private DebouncedViewClickListener menuListener;
	private List<Menu2> menus;
	private CharSequence title;
	private View backButton;

	public void setBackButtonVisibility(int visibility) {
		if (null != backButton) {
			backButton.setVisibility(visibility);
		}
	}

	public void setMenuListen(DebouncedViewClickListener listen) {
		this.menuListener = listen;
	}

	public void setonBackListen(DebouncedViewClickListener listen) {
		if (null != backButton) {
			backButton.setOnClickListener(listen);
		}
	}

	public void setMenus(List<Menu2> menus) {
		this.menus = menus;
	}

	/**
	 * The title is stored even when titleView is null; only the text view update is skipped.
	 */
	public void setTitle(CharSequence title) {
		this.title = title;

		if (titleView != null) {
			titleView.setText(title);
		}
	}

	protected MzTitleBar() {
		super(null);
	}
}
