/*
 * Holds typed references to the activity_outturn_rule layout, which carries three RecyclerViews, a
 * NestedScrollView, a WebView and two header subtrees wrapped in ItemOutturnDataHeadBinding and
 * ItemOutturnResultHeadBinding. inflate creates the layout and defers to bind. bind resolves every
 * child in a fixed order, wraps each header as soon as it is found, and constructs the binding
 * only when none is missing. getRoot and main both return the root passed to bind.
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

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOutturnRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final WebView calWebView;

  /**
   * Two header bindings sit side by side: clHeadView wraps cl_head_view and clHeadViewOne wraps
   * cl_head_view_one, each with a different binding type.
   */
  @NonNull
  public final ItemOutturnDataHeadBinding clHeadView;

  @NonNull
  public final ItemOutturnResultHeadBinding clHeadViewOne;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Set to the root itself by bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nsvScroll;

  /**
   * Three RecyclerViews are bound separately by rcv_rule_data, rcv_test_data and rcv_tree_name;
   * each is found by its own ID and none is configured here.
   */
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

  private ActivityOutturnRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull WebView calWebView,
      @NonNull ItemOutturnDataHeadBinding clHeadView,
      @NonNull ItemOutturnResultHeadBinding clHeadViewOne, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nsvScroll, @NonNull RecyclerView rcvRuleData,
      @NonNull RecyclerView rcvTestData, @NonNull RecyclerView rcvTreeName,
      @NonNull Toolbar toolbar, @NonNull TextView tvTestDesc, @NonNull AppCompatTextView tvTitle) {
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

  /**
   * A null parent and no attachment: the root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityOutturnRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutturnRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater never attaches; the parent, if given, still
    // shapes the layout params, and addView below attaches only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_outturn_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutturnRuleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null check breaks to the throw after it, and only a run in which all
    // thirteen lookups succeed reaches the return inside.
    missingId: {
      // id is updated before each lookup so a break leaves it naming the first absent view in this
      // order.
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.calWebView;
      // The cast precedes the null check: a view under calWebView that is not a WebView throws
      // ClassCastException rather than the missing-view error.
      WebView calWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (calWebView == null) {
        break missingId;
      }

      id = R.id.cl_head_view;
      View clHeadView = ViewBindings.findChildViewById(rootView, id);
      if (clHeadView == null) {
        break missingId;
      }
      // The header is wrapped right after its check; the constructor stores this binding, not the
      // raw view.
      ItemOutturnDataHeadBinding binding_clHeadView = ItemOutturnDataHeadBinding.bind(clHeadView);

      id = R.id.cl_head_view_one;
      View clHeadViewOne = ViewBindings.findChildViewById(rootView, id);
      if (clHeadViewOne == null) {
        break missingId;
      }
      // The second header follows the same pattern; if cl_head_view is present but
      // cl_head_view_one is not, the break leaves id at R.id.cl_head_view_one.
      ItemOutturnResultHeadBinding binding_clHeadViewOne = ItemOutturnResultHeadBinding.bind(clHeadViewOne);

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot break out; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rcv_rule_data;
      RecyclerView rcvRuleData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvRuleData == null) {
        break missingId;
      }

      id = R.id.rcv_test_data;
      RecyclerView rcvTestData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTestData == null) {
        break missingId;
      }

      id = R.id.rcv_tree_name;
      RecyclerView rcvTreeName = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTreeName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      return new ActivityOutturnRuleBinding((ConstraintLayout) rootView, ablToolbar, calWebView,
          binding_clHeadView, binding_clHeadViewOne, ivSetting, llEmpty, main, nsvScroll,
          rcvRuleData, rcvTestData, rcvTreeName, toolbar, tvTestDesc, tvTitle);
    }
    // Example: with nsv_scroll absent, id still holds R.id.nsv_scroll and getResourceName gives
    // package:id/nsv_scroll, appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
