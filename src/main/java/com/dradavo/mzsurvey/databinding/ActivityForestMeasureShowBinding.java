/*
 * Exposes the required views of the activity_forest_measure_show layout as typed fields, with the
 * title layout at layout_title held as a nested binding. Either inflate overload inflates the
 * layout and hands its root to bind. bind checks each ID in a fixed order, wraps the title view
 * with ForestTitleLayoutBinding.bind, and constructs the object only when all lookups succeed. A
 * missing view stops bind at that point with a NullPointerException naming its ID.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForestMeasureShowBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and holds the view found under its matching ID; none is null once
   * the object exists.
   */
  @NonNull
  public final ConstraintLayout clMsgContainer;

  @NonNull
  public final AppCompatImageView ivDetail;

  /**
   * A binding object for the included title layout, not the title View itself.
   */
  @NonNull
  public final ForestTitleLayoutBinding layoutTitle;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDegree;

  @NonNull
  public final AppCompatTextView tvDegreeDesc;

  @NonNull
  public final AppCompatTextView tvMeasureDegree;

  @NonNull
  public final AppCompatTextView tvMeasureDegreeDesc;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ActivityForestMeasureShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsgContainer, @NonNull AppCompatImageView ivDetail,
      @NonNull ForestTitleLayoutBinding layoutTitle, @NonNull DslTabLayout tabLayout,
      @NonNull AppCompatTextView tvDegree, @NonNull AppCompatTextView tvDegreeDesc,
      @NonNull AppCompatTextView tvMeasureDegree, @NonNull AppCompatTextView tvMeasureDegreeDesc) {
    this.rootView = rootView;
    this.clMsgContainer = clMsgContainer;
    this.ivDetail = ivDetail;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.tvDegree = tvDegree;
    this.tvDegreeDesc = tvDegreeDesc;
    this.tvMeasureDegree = tvMeasureDegree;
    this.tvMeasureDegreeDesc = tvMeasureDegreeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityForestMeasureShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForestMeasureShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind instead of the parent. A
    // true attachToParent adds the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forest_measure_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForestMeasureShowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below, with id holding the ID that was just searched.
    missingId: {
      id = R.id.cl_msg_container;
      ConstraintLayout clMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMsgContainer == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ForestTitleLayoutBinding binding_layoutTitle = ForestTitleLayoutBinding.bind(layoutTitle);

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      AppCompatTextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_degree_desc;
      AppCompatTextView tvDegreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_measure_degree;
      AppCompatTextView tvMeasureDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDegree == null) {
        break missingId;
      }

      id = R.id.tv_measure_degree_desc;
      AppCompatTextView tvMeasureDegreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDegreeDesc == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityForestMeasureShowBinding((ConstraintLayout) rootView, clMsgContainer,
          ivDetail, binding_layoutTitle, tabLayout, tvDegree, tvDegreeDesc, tvMeasureDegree,
          tvMeasureDegreeDesc);
    }
    // Resolves the failed ID to its full resource name. For example, a missing tab_layout gives a
    // message ending in ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
