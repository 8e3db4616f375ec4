/*
 * Binds the accumulation history layout: app bar and toolbar with a title, a confirm text view, an
 * add area with its icon, a floating button and a list view. inflate creates the layout and hands
 * its root to bind. bind can also be called directly on a root the caller already inflated.
 * Lookups run in a fixed order, and the first absent id ends the call with a NullPointerException
 * that names it.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.MyFloatingActionButton;
import com.dradavo.mzsurvey.base.view.listview.MzListView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleAccumulationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  /**
   * Typed as AppCompatTextView. bind casts the found view to this type, so the layout element must
   * be that class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final ConstraintLayout clAddLayout;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final MyFloatingActionButton ivFloatBtn;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MzListView rcvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySimpleAccumulationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatTextView btnSure,
      @NonNull ConstraintLayout clAddLayout, @NonNull AppCompatImageView ivAdd,
      @NonNull MyFloatingActionButton ivFloatBtn, @NonNull ConstraintLayout main,
      @NonNull MzListView rcvData, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSure = btnSure;
    this.clAddLayout = clAddLayout;
    this.ivAdd = ivAdd;
    this.ivFloatBtn = ivFloatBtn;
    this.main = main;
    this.rcvData = rcvData;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleAccumulationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleAccumulationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives this layout's root rather than the parent that
    // an attaching inflate would return. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_simple_accumulation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleAccumulationHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order decides which id gets reported. If both iv_add and toolbar are absent, the
    // message names iv_add, because it is checked first.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatTextView btnSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_add_layout;
      ConstraintLayout clAddLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAddLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_floatBtn;
      MyFloatingActionButton ivFloatBtn = (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivFloatBtn == null) {
        break missingId;
      }

      // A direct cast with no lookup, so id keeps the previous value and a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_data;
      MzListView rcvData = (MzListView) ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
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

      // Arguments must follow the constructor's parameter order, and rootView fills both the root
      // slot and the main slot.
      return new ActivitySimpleAccumulationHistoryBinding((ConstraintLayout) rootView, ablToolbar,
          btnSure, clAddLayout, ivAdd, ivFloatBtn, main, rcvData, toolbar, tvTitle);
    }
    // Reached only through break, with id still holding the failed lookup. getResourceName turns
    // that id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
