/*
 * Holds typed references to the views of the activity_height_curve layout. Both inflate overloads
 * build the layout and pass its root to bind, which resolves each required child by ID, wraps the
 * cl_head_view subtree in an ItemHeightDataHeadBinding, and only then calls the private
 * constructor, so no instance exists with a view missing. getRoot returns the exact view bind
 * received, which is also exposed as main.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHeightCurveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final AppCompatTextView btnSureTree;

  @NonNull
  public final WebView calWebView;

  /**
   * Holds a nested binding for the header subtree rather than a View, so header children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ItemHeightDataHeadBinding clHeadView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llItemAddTreeHeight;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvRuleData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityHeightCurveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatTextView btnSureTree,
      @NonNull WebView calWebView, @NonNull ItemHeightDataHeadBinding clHeadView,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llItemAddTreeHeight, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvRuleData, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSureTree = btnSureTree;
    this.calWebView = calWebView;
    this.clHeadView = clHeadView;
    this.ivSetting = ivSetting;
    this.llEmpty = llEmpty;
    this.llItemAddTreeHeight = llItemAddTreeHeight;
    this.main = main;
    this.rcvRuleData = rcvRuleData;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeightCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never lets the inflater attach, so layout params still come from the
    // parent while attaching stays with the explicit addView below.
    View root = inflater.inflate(R.layout.activity_height_curve, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeightCurveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it, so the code after the block runs only when a required view is
    // absent.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found; lookups run in this order, so only the first absent view is reported.
      id = R.id.abl_toolbar;
      // findChildViewById searches the root's descendants; a view with this ID but another class
      // fails the cast with ClassCastException instead of reaching the null check.
      AppBarLayout ablToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btn_sure_tree;
      AppCompatTextView btnSureTree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSureTree == null) {
        break missingId;
      }

      id = R.id.calWebView;
      WebView calWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (calWebView == null) {
        break missingId;
      }

      id = R.id.cl_head_view;
      View clHeadView = ViewBindings.findChildViewById(rootView, id);
      if (clHeadView == null) {
        break missingId;
      }
      ItemHeightDataHeadBinding binding_clHeadView = ItemHeightDataHeadBinding.bind(clHeadView);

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

      id = R.id.ll_item_add_tree_height;
      LinearLayout llItemAddTreeHeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItemAddTreeHeight == null) {
        break missingId;
      }

      // Cast, not looked up; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_rule_data;
      RecyclerView rcvRuleData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvRuleData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHeightCurveBinding((ConstraintLayout) rootView, ablToolbar, btnSureTree,
          calWebView, binding_clHeadView, ivSetting, llEmpty, llItemAddTreeHeight, main,
          rcvRuleData, toolbar, tvTitle);
    }
    // Example: if every lookup through iv_setting succeeds and ll_empty is absent, id still equals
    // R.id.ll_empty, and getResourceName yields its package:id/ll_empty form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
