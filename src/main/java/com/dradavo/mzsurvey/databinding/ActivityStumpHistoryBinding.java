/*
 * Holds typed references to the views of the activity_stump_history layout. The inflate overloads
 * create the layout and pass its root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind looks up each child id in order and builds the object through the
 * private constructor only when all of them are found; otherwise it throws a NullPointerException
 * that names the first absent id. The main field and getRoot both refer to the root
 * ConstraintLayout itself.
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

public final class ActivityStumpHistoryBinding implements ViewBinding {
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

  /**
   * Refers to the root itself, not to a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MzListView rcvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvManage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, and each field is a view that bind actually found.
   */
  private ActivityStumpHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatTextView btnSure,
      @NonNull ConstraintLayout clAddLayout, @NonNull AppCompatImageView ivAdd,
      @NonNull MyFloatingActionButton ivFloatBtn, @NonNull ConstraintLayout main,
      @NonNull MzListView rcvData, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvManage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSure = btnSure;
    this.clAddLayout = clAddLayout;
    this.ivAdd = ivAdd;
    this.ivFloatBtn = ivFloatBtn;
    this.main = main;
    this.rcvData = rcvData;
    this.toolbar = toolbar;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStumpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters while inflating; if attachToParent is true, parent must
   * be non-null, and the root is added to it before bind runs.
   */
  @NonNull
  public static ActivityStumpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stump_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order abl_toolbar, btn_sure, cl_add_layout, iv_add, iv_floatBtn, rcv_data,
   * toolbar, tv_manage, tv_title, so when more than one is absent, the earliest in that order is
   * the one reported.
   */
  @NonNull
  public static ActivityStumpHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so at a break, id holds the view that was
      // not found.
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

      // The root is cast here, after iv_floatBtn is found; a root that is not a ConstraintLayout
      // fails with a ClassCastException at this point, and id keeps the value iv_floatBtn, which
      // was found.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tv_manage;
      AppCompatTextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityStumpHistoryBinding((ConstraintLayout) rootView, ablToolbar, btnSure,
          clAddLayout, ivAdd, ivFloatBtn, main, rcvData, toolbar, tvManage, tvTitle);
    }
    // Only a break reaches here, and id then names the missing view, for example
    // "com.dradavo.mzsurvey:id/rcv_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
