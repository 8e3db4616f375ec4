/*
 * Holds typed references to the views of the activity_height_curve_result layout, including a
 * header subtree wrapped in ItemHeightDataResultHeadBinding and a LineChart and ScatterChart from
 * the MPAndroidChart library. inflate creates the layout and defers to bind, and bind performs
 * every lookup before constructing, so a returned binding has all its fields set; a missing child
 * instead ends in a NullPointerException naming its resource ID.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHeightCurveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  /**
   * A nested binding, not a View; the header's children are reached through its fields.
   */
  @NonNull
  public final ItemHeightDataResultHeadBinding clHeadView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LineChart lineChart;

  /**
   * Same object as the root returned by getRoot, since bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvTestData;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDbhDesc;

  @NonNull
  public final TextView tvHeightDesc;

  @NonNull
  public final TextView tvTestDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityHeightCurveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull ItemHeightDataResultHeadBinding clHeadView,
      @NonNull ImageView ivSetting, @NonNull LineChart lineChart, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvTestData, @NonNull ScatterChart scatterChart,
      @NonNull Toolbar toolbar, @NonNull TextView tvDbhDesc, @NonNull TextView tvHeightDesc,
      @NonNull TextView tvTestDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.clHeadView = clHeadView;
    this.ivSetting = ivSetting;
    this.lineChart = lineChart;
    this.main = main;
    this.rcvTestData = rcvTestData;
    this.scatterChart = scatterChart;
    this.toolbar = toolbar;
    this.tvDbhDesc = tvDbhDesc;
    this.tvHeightDesc = tvHeightDesc;
    this.tvTestDesc = tvTestDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the new root stays detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityHeightCurveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightCurveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only supplies layout params, and the
    // addView below attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_height_curve_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeightCurveResultBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the throw after it, so only a complete set of views
    // reaches the constructor.
    missingId: {
      // Assigned before each lookup so a break leaves id holding the ID that failed; with several
      // absent views only the first in this order is reported.
      id = R.id.abl_toolbar;
      // The cast runs before the null check, so a view with this ID of the wrong class throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout ablToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.cl_head_view;
      View clHeadView = ViewBindings.findChildViewById(rootView, id);
      if (clHeadView == null) {
        break missingId;
      }
      // The constructor stores this wrapper for the header; the raw header view itself is not
      // kept.
      ItemHeightDataResultHeadBinding binding_clHeadView = ItemHeightDataResultHeadBinding.bind(clHeadView);

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The root itself, cast; no ID lookup is done for main, so this step cannot break out of the
      // block.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_test_data;
      RecyclerView rcvTestData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTestData == null) {
        break missingId;
      }

      id = R.id.scatter_chart;
      ScatterChart scatterChart = (ScatterChart) ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dbh_desc;
      TextView tvDbhDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDbhDesc == null) {
        break missingId;
      }

      id = R.id.tv_height_desc;
      TextView tvHeightDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeightDesc == null) {
        break missingId;
      }

      id = R.id.tv_test_desc;
      TextView tvTestDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHeightCurveResultBinding((ConstraintLayout) rootView, ablToolbar,
          binding_clHeadView, ivSetting, lineChart, main, rcvTestData, scatterChart, toolbar,
          tvDbhDesc, tvHeightDesc, tvTestDesc, tvTitle);
    }
    // Example: with tv_dbh_desc absent, the block breaks at its check with id still
    // R.id.tv_dbh_desc, so the message names that ID in package:id/tv_dbh_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
