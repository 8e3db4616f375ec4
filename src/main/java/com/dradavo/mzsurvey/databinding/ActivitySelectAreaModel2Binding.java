/*
 * Gives typed access to the views of the select-area layout, whose root is a ConstraintLayout. An
 * instance is built either by inflate, which inflates the layout and then delegates to bind, or by
 * bind applied to an existing root. bind resolves every child by id before constructing anything,
 * so a returned instance has every field non-null. A missing child stops construction with a
 * NullPointerException that names its id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySelectAreaModel2Binding implements ViewBinding {
  /**
   * Root of the tree. bind casts the incoming view to ConstraintLayout only in its final return,
   * after all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearRemind;

  @NonNull
  public final RecyclerView rvSelectArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentUsedModelName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, and it supplies arguments already checked for null.
   */
  private ActivitySelectAreaModel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout linearRemind, @NonNull RecyclerView rvSelectArea,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrentUsedModelName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.fragmentContainer = fragmentContainer;
    this.linearRemind = linearRemind;
    this.rvSelectArea = rvSelectArea;
    this.toolbar = toolbar;
    this.tvCurrentUsedModelName = tvCurrentUsedModelName;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaModel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own. When attachToParent is true, the root is added with
   * addView before binding, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivitySelectAreaModel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_area_model2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaModel2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in alphabetical id order. The break skips the return, so the throw below runs
    // only when a child was missing.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.linear_remind;
      LinearLayout linearRemind = ViewBindings.findChildViewById(rootView, id);
      if (linearRemind == null) {
        break missingId;
      }

      id = R.id.rv_select_area;
      RecyclerView rvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectArea == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException only
      // after all seven lookups have succeeded.
      return new ActivitySelectAreaModel2Binding((ConstraintLayout) rootView, ablToolbar,
          fragmentContainer, linearRemind, rvSelectArea, toolbar, tvCurrentUsedModelName, tvTitle);
    }
    // For example, a layout that lacks rv_select_area leaves id at R.id.rv_select_area, and the
    // exception message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
