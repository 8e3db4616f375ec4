/*
 * Binds the views of the activity_rule layout to typed final fields so callers can reach them
 * without repeated ID lookups. An instance comes only from inflate or bind. inflate builds the
 * tree from R.layout.activity_rule and hands its root to bind. bind finds each required child by
 * ID in a fixed order, wraps the cl_head_view subtree in an ItemTreeDataHeadBinding, and passes
 * everything to the private constructor. Once built, the object holds no changing state. If any
 * required view is absent, no binding is created and bind throws.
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
 * Implements ViewBinding, whose contract is getRoot. The other fields are public so callers read
 * views directly, for example binding.rcvRuleData.
 */
public final class ActivityRuleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts the
   * view it was given to that class.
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
  public final AppCompatButton btnCalcPercent;

  @NonNull
  public final TextView btnScope;

  @NonNull
  public final WebView calWebView;

  /**
   * This is a nested binding, not a View, so the header's own views are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final ItemTreeDataHeadBinding clHeadView;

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

  /**
   * Despite its name, this is held as a ConstraintLayout. The generic lookup in bind casts the
   * view found under R.id.recycle_view to that type.
   */
  @NonNull
  public final ConstraintLayout recycleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvScopeBtnTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  private ActivityRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatButton btnAddData,
      @NonNull AppCompatButton btnCalcData, @NonNull AppCompatButton btnCalcPercent,
      @NonNull TextView btnScope, @NonNull WebView calWebView,
      @NonNull ItemTreeDataHeadBinding clHeadView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout linearScope, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rcvRuleData, @NonNull RecyclerView rcvTreeData,
      @NonNull RecyclerView rcvTreeName, @NonNull ConstraintLayout recycleView,
      @NonNull Toolbar toolbar, @NonNull TextView tvScope, @NonNull TextView tvScopeBtnTitle,
      @NonNull TextView tvSubTitle, @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnAddData = btnAddData;
    this.btnCalcData = btnCalcData;
    this.btnCalcPercent = btnCalcPercent;
    this.btnScope = btnScope;
    this.calWebView = calWebView;
    this.clHeadView = clHeadView;
    this.ivSetting = ivSetting;
    this.linearScope = linearScope;
    this.llEmpty = llEmpty;
    this.rcvRuleData = rcvRuleData;
    this.rcvTreeData = rcvTreeData;
    this.rcvTreeName = rcvTreeName;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvScope = tvScope;
    this.tvScopeBtnTitle = tvScopeBtnTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the inflater can build
    // LayoutParams for the root. Attaching is done separately below so that bind receives the
    // layout's root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if a view is missing, the exception is
    // thrown with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the exception below, with id
    // still holding the ID of the view that failed. For example, if btn_calc_data is absent, the
    // two earlier lookups succeed, id is R.id.btn_calc_data when the break fires, and no later
    // view is searched for.
    missingId: {
      id = R.id.abl_toolbar;
      // The lookup is generic and takes its type from the assignment target. A view of another
      // class under this ID fails with a ClassCastException here instead of producing null.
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

      id = R.id.btn_calc_percent;
      AppCompatButton btnCalcPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnCalcPercent == null) {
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
      // The nested binding is built as soon as its root is found, before the remaining lookups.
      // Its work therefore happens even when a later view in this layout turns out to be missing.
      ItemTreeDataHeadBinding binding_clHeadView = ItemTreeDataHeadBinding.bind(clHeadView);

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

      id = R.id.recycle_view;
      ConstraintLayout recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // The cast of the root happens only after all lookups succeed. A root of another class
      // throws a ClassCastException here, not the NullPointerException below.
      return new ActivityRuleBinding((ConstraintLayout) rootView, ablToolbar, btnAddData,
          btnCalcData, btnCalcPercent, btnScope, calWebView, binding_clHeadView, ivSetting,
          linearScope, llEmpty, rcvRuleData, rcvTreeData, rcvTreeName, recycleView, toolbar,
          tvScope, tvScopeBtnTitle, tvSubTitle, tvTitle, vDivider);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, such as
    // "com.dradavo.mzsurvey:id/toolbar" for R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break. The message therefore names the first view in lookup
    // order that was absent, not every absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
