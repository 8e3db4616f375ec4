/*
 * Binds the required views of the activity_forest_measure_detail layout to typed, final fields,
 * including a nested binding for the title layout at layout_title. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each ID in a fixed order and converts the
 * title view with ForestTitleLayoutBinding.bind before the remaining lookups. It constructs the
 * object only when none of the lookups fails; otherwise it throws for the first missing ID, naming
 * it.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.canopy.view.ForestTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForestMeasureDetailBinding implements ViewBinding {
  /**
   * The layout root given to bind, exposed through getRoot and cast to ConstraintLayout when the
   * binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and receives the view found under the matching ID; a binding
   * never exists with one of them null.
   */
  @NonNull
  public final CardView cvControl;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * A nested binding for the included title layout rather than a View; code reaches the title's
   * children through it.
   */
  @NonNull
  public final ForestTitleLayoutBinding layoutTitle;

  @NonNull
  public final RecyclerView rcvMeasureList;

  @NonNull
  public final ForestTextView tvAverage;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final ForestTextView tvCount;

  @NonNull
  public final ForestTextView tvDeviation;

  @NonNull
  public final ForestTextView tvMax;

  @NonNull
  public final ForestTextView tvMedian;

  @NonNull
  public final ForestTextView tvMin;

  @NonNull
  public final ForestTextView tvNew;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Private, so bind is the only caller and all arguments come from lookups under the same root.
   */
  private ActivityForestMeasureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvControl, @NonNull AppCompatImageView ivBg,
      @NonNull ForestTitleLayoutBinding layoutTitle, @NonNull RecyclerView rcvMeasureList,
      @NonNull ForestTextView tvAverage, @NonNull AppCompatTextView tvConfirm,
      @NonNull ForestTextView tvCount, @NonNull ForestTextView tvDeviation,
      @NonNull ForestTextView tvMax, @NonNull ForestTextView tvMedian,
      @NonNull ForestTextView tvMin, @NonNull ForestTextView tvNew,
      @NonNull AppCompatTextView tvReset) {
    this.rootView = rootView;
    this.cvControl = cvControl;
    this.ivBg = ivBg;
    this.layoutTitle = layoutTitle;
    this.rcvMeasureList = rcvMeasureList;
    this.tvAverage = tvAverage;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvDeviation = tvDeviation;
    this.tvMax = tvMax;
    this.tvMedian = tvMedian;
    this.tvMin = tvMin;
    this.tvNew = tvNew;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivityForestMeasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForestMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent. When attachToParent is true the root is added to the parent here instead, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_forest_measure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForestMeasureDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out to the throw below, with id still holding the ID whose lookup
    // just returned null.
    missingId: {
      id = R.id.cv_control;
      CardView cvControl = ViewBindings.findChildViewById(rootView, id);
      if (cvControl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because only the nested binding built from it is stored.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ForestTitleLayoutBinding binding_layoutTitle = ForestTitleLayoutBinding.bind(layoutTitle);

      id = R.id.rcv_measure_list;
      RecyclerView rcvMeasureList = ViewBindings.findChildViewById(rootView, id);
      if (rcvMeasureList == null) {
        break missingId;
      }

      id = R.id.tv_average;
      ForestTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ForestTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_deviation;
      ForestTextView tvDeviation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviation == null) {
        break missingId;
      }

      id = R.id.tv_max;
      ForestTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_median;
      ForestTextView tvMedian = ViewBindings.findChildViewById(rootView, id);
      if (tvMedian == null) {
        break missingId;
      }

      id = R.id.tv_min;
      ForestTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_new;
      ForestTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityForestMeasureDetailBinding((ConstraintLayout) rootView, cvControl, ivBg,
          binding_layoutTitle, rcvMeasureList, tvAverage, tvConfirm, tvCount, tvDeviation, tvMax,
          tvMedian, tvMin, tvNew, tvReset);
    }
    // Turns the numeric ID into its full resource name. For example, a missing tv_median yields a
    // message ending in ":id/tv_median".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
