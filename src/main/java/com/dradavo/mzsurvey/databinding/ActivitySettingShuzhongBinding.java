/*
 * Wraps the settings layout, which holds an app bar, toolbar, title text, list view and floating
 * button, and exposes each one as a typed non-null field. Both inflate overloads pass their root
 * to bind, and callers can also call bind directly on a root they inflated themselves. bind
 * resolves every child by id in a fixed order and stops at the first one it cannot find.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.MyFloatingActionButton;
import com.dradavo.mzsurvey.base.view.listview.MzListView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingShuzhongBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final MyFloatingActionButton ivFloatBtn;

  @NonNull
  public final MzListView recycleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySettingShuzhongBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull MyFloatingActionButton ivFloatBtn,
      @NonNull MzListView recycleView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.ivFloatBtn = ivFloatBtn;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingShuzhongBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingShuzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent still supplies layout params, but inflating with
    // attach set to true would return the parent instead of this root. A true attachToParent with
    // a null parent reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting_shuzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingShuzhongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.iv_floatBtn;
      MyFloatingActionButton ivFloatBtn = (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivFloatBtn == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      MzListView recycleView = (MzListView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingShuzhongBinding((ConstraintLayout) rootView, ablToolbar,
          ivFloatBtn, recycleView, toolbar, tvTitle);
    }
    // This is reached only through break, so id holds the lookup that failed. getResourceName
    // gives the package:type/entry form, so a missing toolbar is reported as something ending in
    // :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
