/*
 * Binds the views of the activity_rule_corner layout to typed final fields. inflate builds the
 * tree from R.layout.activity_rule_corner and passes its root to bind. bind looks up each required
 * child by ID in field order, builds an ItemRuleCornerHeadBinding over the cl_head_view subtree,
 * and hands all results to the private constructor. The instance keeps no mutable state after
 * construction. A layout missing any listed ID yields no binding; bind throws and names the first
 * view that is absent.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Public final fields give direct access to each view. The root stays private behind getRoot, as
 * the ViewBinding contract expects.
 */
public final class ActivityRuleCornerBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts whatever root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final AppCompatButton btnAddData;

  @NonNull
  public final AppCompatButton btnCalcData;

  @NonNull
  public final TextView btnScope;

  @NonNull
  public final WebView calWebView;

  /**
   * The header is held as an ItemRuleCornerHeadBinding, so views inside it are reached through
   * that object's fields.
   */
  @NonNull
  public final ItemRuleCornerHeadBinding clHeadView;

  /**
   * This is the view found under R.id.cl_recycler_view, held as a ConstraintLayout. The view at
   * that ID must be of that class or the lookup fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout clRecyclerView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linearScope;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvRuleData;

  @NonNull
  public final RecyclerView rcvTreeData;

  @NonNull
  public final RecyclerView rcvTreeName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvScopeBtnTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only route to an instance is bind, which null-checks every argument first.
   */
  private ActivityRuleCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatButton btnAddData,
      @NonNull AppCompatButton btnCalcData, @NonNull TextView btnScope,
      @NonNull WebView calWebView, @NonNull ItemRuleCornerHeadBinding clHeadView,
      @NonNull ConstraintLayout clRecyclerView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout linearScope, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rcvRuleData, @NonNull RecyclerView rcvTreeData,
      @NonNull RecyclerView rcvTreeName, @NonNull Toolbar toolbar, @NonNull TextView tvScope,
      @NonNull TextView tvScopeBtnTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnAddData = btnAddData;
    this.btnCalcData = btnCalcData;
    this.btnScope = btnScope;
    this.calWebView = calWebView;
    this.clHeadView = clHeadView;
    this.clRecyclerView = clRecyclerView;
    this.ivSetting = ivSetting;
    this.linearScope = linearScope;
    this.llEmpty = llEmpty;
    this.rcvRuleData = rcvRuleData;
    this.rcvTreeData = rcvTreeData;
    this.rcvTreeName = rcvTreeName;
    this.toolbar = toolbar;
    this.tvScope = tvScope;
    this.tvScopeBtnTitle = tvScopeBtnTitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for building the root's LayoutParams. Attaching is left
    // to addView below so that the inflated root, rather than the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_rule_corner, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleCornerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any break jumps out of this block to the exception code. For example, if R.id.toolbar is not
    // found, the thirteen earlier lookups have already succeeded and the header binding has been
    // built. id then holds R.id.toolbar, and tv_scope, tv_scope_btn_title, tv_title and v_divider
    // are never searched for.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btn_add_data;
      AppCompatButton btnAddData = ViewBindings.findChildViewById(rootView, id);
      if (btnAddData == null) {
        break missingId;
      }

      id = R.id.btn_calc_data;
      AppCompatButton btnCalcData = ViewBindings.findChildViewById(rootView, id);
      if (btnCalcData == null) {
        break missingId;
      }

      id = R.id.btn_scope;
      TextView btnScope = ViewBindings.findChildViewById(rootView, id);
      if (btnScope == null) {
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
      // This runs before cl_recycler_view and the later views are looked up, so the nested binding
      // is built even if one of them is missing.
      ItemRuleCornerHeadBinding binding_clHeadView = ItemRuleCornerHeadBinding.bind(clHeadView);

      id = R.id.cl_recycler_view;
      // The generic lookup returns the found view as ConstraintLayout. A view of another class
      // under this ID causes a ClassCastException, not a null.
      ConstraintLayout clRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.linear_scope;
      LinearLayout linearScope = ViewBindings.findChildViewById(rootView, id);
      if (linearScope == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_rule_data;
      RecyclerView rcvRuleData = ViewBindings.findChildViewById(rootView, id);
      if (rcvRuleData == null) {
        break missingId;
      }

      id = R.id.rcv_tree_data;
      RecyclerView rcvTreeData = ViewBindings.findChildViewById(rootView, id);
      if (rcvTreeData == null) {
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

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_scope_btn_title;
      TextView tvScopeBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new ActivityRuleCornerBinding((ConstraintLayout) rootView, ablToolbar, btnAddData,
          btnCalcData, btnScope, calWebView, binding_clHeadView, clRecyclerView, ivSetting,
          linearScope, llEmpty, rcvRuleData, rcvTreeData, rcvTreeName, toolbar, tvScope,
          tvScopeBtnTitle, tvTitle, vDivider);
    }
    // id still holds the value set just before the failed lookup, so the resolved name belongs to
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
