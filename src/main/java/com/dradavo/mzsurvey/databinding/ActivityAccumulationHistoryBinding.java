/*
 * Binds the eight child views of the activity_accumulation_history layout and its ConstraintLayout
 * root to typed, final fields. Callers inflate the layout through either inflate overload or pass
 * an existing root to bind. Every path ends in bind, which resolves the children in a fixed order
 * and constructs the holder only if all are present. A missing child stops the lookup at once and
 * raises a NullPointerException carrying that view's resource name, so a partly filled binding is
 * never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.MyFloatingActionButton;
import com.dradavo.mzsurvey.base.view.listview.MzListView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAccumulationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final ConstraintLayout clAddLayout;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final MyFloatingActionButton ivFloatBtn;

  @NonNull
  public final MzListView rcvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityAccumulationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatTextView btnSure,
      @NonNull ConstraintLayout clAddLayout, @NonNull AppCompatImageView ivAdd,
      @NonNull MyFloatingActionButton ivFloatBtn, @NonNull MzListView rcvData,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSure = btnSure;
    this.clAddLayout = clAddLayout;
    this.ivAdd = ivAdd;
    this.ivFloatBtn = ivFloatBtn;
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
  public static ActivityAccumulationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccumulationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation so that bind gets the inflated root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_accumulation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccumulationHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field-name order, so when several views are absent the error names the
    // earliest; e.g. with both btn_sure and toolbar absent, the break at btn_sure fires and
    // toolbar is never searched.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_add_layout;
      // A nested ConstraintLayout found by ID among the root's descendants; it is a different view
      // from the root that getRoot returns.
      ConstraintLayout clAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAddLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_floatBtn;
      MyFloatingActionButton ivFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatBtn == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      MzListView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass; a root of another
      // type would fail here with ClassCastException.
      return new ActivityAccumulationHistoryBinding((ConstraintLayout) rootView, ablToolbar, btnSure,
          clAddLayout, ivAdd, ivFloatBtn, rcvData, toolbar, tvTitle);
    }
    // Reached only via a break; getResourceName turns the integer ID into a readable
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
