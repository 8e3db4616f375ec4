/*
 * Binds the category_desc layout to fifteen typed fields: four ConstraintLayouts, four ImageViews,
 * four TextViews and three divider Views under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind finds each child by id, casts it to its declared type and only then builds the
 * object through the private constructor, so a returned binding never holds a null view. A layout
 * lacking any of these ids fails in bind with a NullPointerException that names the first absent
 * id in lookup order.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryDescBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot. It is typed
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDead;

  @NonNull
  public final ConstraintLayout clDeadFirst;

  @NonNull
  public final ConstraintLayout clDeadSecond;

  @NonNull
  public final ConstraintLayout clDeadThird;

  @NonNull
  public final ImageView ivDescDead;

  @NonNull
  public final ImageView ivDescDeadFirst;

  @NonNull
  public final ImageView ivDescDeadSecond;

  @NonNull
  public final ImageView ivDescDeadThird;

  @NonNull
  public final TextView tvDescDead;

  @NonNull
  public final TextView tvDescDeadFirst;

  @NonNull
  public final TextView tvDescDeadSecond;

  @NonNull
  public final TextView tvDescDeadThird;

  /**
   * The dividers are bound as plain View, so any view class carrying these ids passes without a
   * cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerFirst;

  @NonNull
  public final View vDividerSecond;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the argument order in bind's return.
   */
  private CategoryDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDead, @NonNull ConstraintLayout clDeadFirst,
      @NonNull ConstraintLayout clDeadSecond, @NonNull ConstraintLayout clDeadThird,
      @NonNull ImageView ivDescDead, @NonNull ImageView ivDescDeadFirst,
      @NonNull ImageView ivDescDeadSecond, @NonNull ImageView ivDescDeadThird,
      @NonNull TextView tvDescDead, @NonNull TextView tvDescDeadFirst,
      @NonNull TextView tvDescDeadSecond, @NonNull TextView tvDescDeadThird, @NonNull View vDivider,
      @NonNull View vDividerFirst, @NonNull View vDividerSecond) {
    this.rootView = rootView;
    this.clDead = clDead;
    this.clDeadFirst = clDeadFirst;
    this.clDeadSecond = clDeadSecond;
    this.clDeadThird = clDeadThird;
    this.ivDescDead = ivDescDead;
    this.ivDescDeadFirst = ivDescDeadFirst;
    this.ivDescDeadSecond = ivDescDeadSecond;
    this.ivDescDeadThird = ivDescDeadThird;
    this.tvDescDead = tvDescDead;
    this.tvDescDeadFirst = tvDescDeadFirst;
    this.tvDescDeadSecond = tvDescDeadSecond;
    this.tvDescDeadThird = tvDescDeadThird;
    this.vDivider = vDivider;
    this.vDividerFirst = vDividerFirst;
    this.vDividerSecond = vDividerSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the inflated root, which bind needs,
    // instead of the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.category_desc, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup skip the constructor call with one break, while
    // id keeps the id being searched. Only a full pass through all fifteen checks reaches the
    // return.
    missingId: {
      id = R.id.cl_dead;
      // findChildViewById searches below rootView. If a view has this id but another class, the
      // cast throws ClassCastException instead of the missing-id error.
      ConstraintLayout clDead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDead == null) {
        break missingId;
      }

      id = R.id.cl_dead_first;
      ConstraintLayout clDeadFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeadFirst == null) {
        break missingId;
      }

      id = R.id.cl_dead_second;
      ConstraintLayout clDeadSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeadSecond == null) {
        break missingId;
      }

      id = R.id.cl_dead_third;
      ConstraintLayout clDeadThird = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeadThird == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead;
      ImageView ivDescDead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDead == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_first;
      ImageView ivDescDeadFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadFirst == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_second;
      ImageView ivDescDeadSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadSecond == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_third;
      ImageView ivDescDeadThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadThird == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead;
      TextView tvDescDead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDead == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_first;
      TextView tvDescDeadFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadFirst == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_second;
      TextView tvDescDeadSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadSecond == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_third;
      TextView tvDescDeadThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadThird == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_first;
      View vDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFirst == null) {
        break missingId;
      }

      id = R.id.v_divider_second;
      View vDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (vDividerSecond == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all fifteen lookups have passed.
      return new CategoryDescBinding((ConstraintLayout) rootView, clDead, clDeadFirst, clDeadSecond,
          clDeadThird, ivDescDead, ivDescDeadFirst, ivDescDeadSecond, ivDescDeadThird, tvDescDead,
          tvDescDeadFirst, tvDescDeadSecond, tvDescDeadThird, vDivider, vDividerFirst,
          vDividerSecond);
    }
    // Example: if iv_desc_dead_first and tv_desc_dead are both absent, the checks stop at
    // iv_desc_dead_first, so only that name, in package:id/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
