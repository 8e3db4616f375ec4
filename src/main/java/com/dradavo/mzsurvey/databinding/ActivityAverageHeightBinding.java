/*
 * Binds the activity_average_height layout to typed fields: plain child views, two included
 * sections wrapped in their own binding classes, and the root itself under a second name. Both
 * inflate overloads feed bind, which checks each child in turn and returns a holder only when all
 * are found. For the two included sections, bind first finds the section's view by ID and then
 * passes it to that section's bind, so those fields hold nested bindings rather than views. Any
 * absent child ends the run with a NullPointerException naming its ID.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAverageHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final WebView calWebView;

  /**
   * Holds a nested binding for an included section; reach that section's child views through it
   * rather than through this class.
   */
  @NonNull
  public final ItemHeightDataHeadBinding clHeadView;

  @NonNull
  public final ItemAverageHeightDataResultHeadBinding clHeadViewOne;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The same object as rootView and as getRoot's result; it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rcvRuleData;

  @NonNull
  public final RecyclerView rcvTestData;

  @NonNull
  public final RecyclerView rcvTreeName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTestDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityAverageHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull WebView calWebView,
      @NonNull ItemHeightDataHeadBinding clHeadView,
      @NonNull ItemAverageHeightDataResultHeadBinding clHeadViewOne, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nsvScroll, @NonNull RecyclerView rcvRuleData,
      @NonNull RecyclerView rcvTestData, @NonNull RecyclerView rcvTreeName,
      @NonNull Toolbar toolbar, @NonNull TextView tvTestDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.calWebView = calWebView;
    this.clHeadView = clHeadView;
    this.clHeadViewOne = clHeadViewOne;
    this.ivSetting = ivSetting;
    this.llEmpty = llEmpty;
    this.main = main;
    this.nsvScroll = nsvScroll;
    this.rcvRuleData = rcvRuleData;
    this.rcvTestData = rcvTestData;
    this.rcvTreeName = rcvTreeName;
    this.toolbar = toolbar;
    this.tvTestDesc = tvTestDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAverageHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAverageHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's root, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_average_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAverageHeightBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Included sections are checked in the same sequence as plain views; e.g. if cl_head_view is
    // found but cl_head_view_one is absent, the first nested binding has already been built when
    // the break leaves the block, and it is discarded with the rest.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.calWebView;
      WebView calWebView = ViewBindings.findChildViewById(rootView, id);
      if (calWebView == null) {
        break missingId;
      }

      id = R.id.cl_head_view;
      View clHeadView = ViewBindings.findChildViewById(rootView, id);
      if (clHeadView == null) {
        break missingId;
      }
      // The view found by ID is handed to the nested binding's bind, and the field stores that
      // wrapper rather than the raw view.
      ItemHeightDataHeadBinding binding_clHeadView = ItemHeightDataHeadBinding.bind(clHeadView);

      id = R.id.cl_head_view_one;
      View clHeadViewOne = ViewBindings.findChildViewById(rootView, id);
      if (clHeadViewOne == null) {
        break missingId;
      }
      ItemAverageHeightDataResultHeadBinding binding_clHeadViewOne = ItemAverageHeightDataResultHeadBinding.bind(clHeadViewOne);

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself, and since no break follows this step,
      // main can never appear in the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rcv_rule_data;
      RecyclerView rcvRuleData = ViewBindings.findChildViewById(rootView, id);
      if (rcvRuleData == null) {
        break missingId;
      }

      id = R.id.rcv_test_data;
      RecyclerView rcvTestData = ViewBindings.findChildViewById(rootView, id);
      if (rcvTestData == null) {
        break missingId;
      }

      id = R.id.rcv_tree_name;
      RecyclerView rcvTreeName = ViewBindings.findChildViewById(rootView, id);
      if (rcvTreeName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_test_desc;
      TextView tvTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as main, so both fields hold
      // the same ConstraintLayout.
      return new ActivityAverageHeightBinding((ConstraintLayout) rootView, ablToolbar, calWebView,
          binding_clHeadView, binding_clHeadViewOne, ivSetting, llEmpty, main, nsvScroll,
          rcvRuleData, rcvTestData, rcvTreeName, toolbar, tvTestDesc, tvTitle);
    }
    // getResourceName converts the failing integer ID into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
