/*
 * Binds the activity_cesuan_canshu_fu_jian layout, a ConstraintLayout root with seven required
 * children, to final typed fields. Either inflate overload produces the view tree and passes it to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves each child by ID
 * in a fixed order and, only if all seven are present, hands them with the cast root to the
 * private constructor. The first absent child aborts the lookup and raises a NullPointerException
 * that carries the child's resource name.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances are created only by bind, so each field is non-null once a binding exists.
 */
public final class ActivityCesuanCanshuFuJianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final LinearLayout linearCurrentUsedModel;

  @NonNull
  public final LinearLayout linearSettingSz;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentUsedModelName;

  @NonNull
  public final TextView tvShuzhong;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityCesuanCanshuFuJianBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull LinearLayout linearCurrentUsedModel,
      @NonNull LinearLayout linearSettingSz, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentUsedModelName, @NonNull TextView tvShuzhong,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.linearCurrentUsedModel = linearCurrentUsedModel;
    this.linearSettingSz = linearSettingSz;
    this.toolbar = toolbar;
    this.tvCurrentUsedModelName = tvCurrentUsedModelName;
    this.tvShuzhong = tvShuzhong;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCesuanCanshuFuJianBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater supplies no layout params for the root, so these come from
    // whichever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCesuanCanshuFuJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching during
    // inflation would return the parent, not the layout's root that bind expects.
    View root = inflater.inflate(R.layout.activity_cesuan_canshu_fu_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCesuanCanshuFuJianBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // With both linear_setting_sz and tv_title absent, the break fires at linear_setting_sz, so
    // the message names it and tv_title is never searched.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.linear_current_used_model;
      LinearLayout linearCurrentUsedModel = ViewBindings.findChildViewById(rootView, id);
      if (linearCurrentUsedModel == null) {
        break missingId;
      }

      id = R.id.linear_setting_sz;
      LinearLayout linearSettingSz = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingSz == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_used_model_name;
      TextView tvCurrentUsedModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUsedModelName == null) {
        break missingId;
      }

      id = R.id.tv_shuzhong;
      TextView tvShuzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvShuzhong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast assumes the layout's root
      // element is a ConstraintLayout.
      return new ActivityCesuanCanshuFuJianBinding((ConstraintLayout) rootView, ablToolbar,
          linearCurrentUsedModel, linearSettingSz, toolbar, tvCurrentUsedModelName, tvShuzhong,
          tvTitle);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
