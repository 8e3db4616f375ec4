/*
 * Binds the fragment_my layout, rooted in a LinearLayout, to twenty typed child fields. An inflate
 * overload inflates the layout and passes the root to bind, or a caller binds a view that already
 * holds the layout. bind runs one lookup per child in a fixed order and builds an instance only
 * when all succeed, so every field of an instance is non-null. The first absent id ends the run
 * and is named in a NullPointerException.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEditUserinfo;

  @NonNull
  public final TextView btnExitAccount;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final LinearLayout headBg;

  @NonNull
  public final ImageView imageviewHeadaddr;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llAuthorization;

  @NonNull
  public final LinearLayout llFeedBack;

  /**
   * Typed as ImageView, unlike the ll_ fields around it, which are LinearLayouts. The lookup for
   * ll_feed_back_red must find an ImageView or throw ClassCastException.
   */
  @NonNull
  public final ImageView llFeedBackRed;

  @NonNull
  public final LinearLayout llMyOrders;

  @NonNull
  public final LinearLayout llUsingBoot;

  @NonNull
  public final LinearLayout llUsingSetting;

  /**
   * Only the view is bound here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView memberGroupRecyclerView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAuthorizationDay;

  @NonNull
  public final TextView tvAuthorizationState;

  @NonNull
  public final TextView tvUserright;

  @NonNull
  public final TextView tvUserrightTime;

  /**
   * Private, so instances come only from bind after all twenty lookups succeed. Each argument is
   * stored unchanged in the field of the same name.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEditUserinfo,
      @NonNull TextView btnExitAccount, @NonNull TextView btnState, @NonNull LinearLayout headBg,
      @NonNull ImageView imageviewHeadaddr, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llAuthorization, @NonNull LinearLayout llFeedBack,
      @NonNull ImageView llFeedBackRed, @NonNull LinearLayout llMyOrders,
      @NonNull LinearLayout llUsingBoot, @NonNull LinearLayout llUsingSetting,
      @NonNull RecyclerView memberGroupRecyclerView, @NonNull TextView tvAccount,
      @NonNull TextView tvAuthorizationDay, @NonNull TextView tvAuthorizationState,
      @NonNull TextView tvUserright, @NonNull TextView tvUserrightTime) {
    this.rootView = rootView;
    this.btnEditUserinfo = btnEditUserinfo;
    this.btnExitAccount = btnExitAccount;
    this.btnState = btnState;
    this.headBg = headBg;
    this.imageviewHeadaddr = imageviewHeadaddr;
    this.ivMenu = ivMenu;
    this.llAbout = llAbout;
    this.llAction = llAction;
    this.llAuthorization = llAuthorization;
    this.llFeedBack = llFeedBack;
    this.llFeedBackRed = llFeedBackRed;
    this.llMyOrders = llMyOrders;
    this.llUsingBoot = llUsingBoot;
    this.llUsingSetting = llUsingSetting;
    this.memberGroupRecyclerView = memberGroupRecyclerView;
    this.tvAccount = tvAccount;
    this.tvAuthorizationDay = tvAuthorizationDay;
    this.tvAuthorizationState = tvAuthorizationState;
    this.tvUserright = tvUserright;
    this.tvUserrightTime = tvUserrightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so adding getRoot() to a
    // container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the view passed to bind is the
    // layout's root and not the parent. The parent, which must then be non-null, gets the root
    // through addView.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed one leaves behind the id to report.
    int id;
    // Labeled block: each null result breaks to the throw after it, and only the return at its end
    // leaves normally.
    missingId: {
      id = R.id.btn_edit_userinfo;
      // Returns null when no descendant of rootView has this id, and throws ClassCastException if
      // the view found is not a TextView.
      TextView btnEditUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUserinfo == null) {
        break missingId;
      }

      id = R.id.btn_exit_account;
      TextView btnExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnExitAccount == null) {
        break missingId;
      }

      id = R.id.btn_state;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.head_bg;
      LinearLayout headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.imageview_headaddr;
      ImageView imageviewHeadaddr = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHeadaddr == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_authorization;
      LinearLayout llAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorization == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_feed_back_red;
      ImageView llFeedBackRed = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackRed == null) {
        break missingId;
      }

      id = R.id.ll_my_orders;
      LinearLayout llMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrders == null) {
        break missingId;
      }

      id = R.id.ll_using_boot;
      LinearLayout llUsingBoot = ViewBindings.findChildViewById(rootView, id);
      if (llUsingBoot == null) {
        break missingId;
      }

      id = R.id.ll_using_setting;
      LinearLayout llUsingSetting = ViewBindings.findChildViewById(rootView, id);
      if (llUsingSetting == null) {
        break missingId;
      }

      id = R.id.member_group_recycler_view;
      // Lookups are independent of each other; their order only decides which id is reported when
      // several views are missing.
      RecyclerView memberGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_authorization_day;
      TextView tvAuthorizationDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationDay == null) {
        break missingId;
      }

      id = R.id.tv_authorization_state;
      TextView tvAuthorizationState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationState == null) {
        break missingId;
      }

      id = R.id.tv_userright;
      TextView tvUserright = ViewBindings.findChildViewById(rootView, id);
      if (tvUserright == null) {
        break missingId;
      }

      id = R.id.tv_userright_time;
      TextView tvUserrightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserrightTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout follows all lookups, so a root of another type shows up as
      // ClassCastException, not as a missing view.
      return new FragmentMyBinding((LinearLayout) rootView, btnEditUserinfo, btnExitAccount,
          btnState, headBg, imageviewHeadaddr, ivMenu, llAbout, llAction, llAuthorization,
          llFeedBack, llFeedBackRed, llMyOrders, llUsingBoot, llUsingSetting, memberGroupRecyclerView,
          tvAccount, tvAuthorizationDay, tvAuthorizationState, tvUserright, tvUserrightTime);
    }
    // Example: with ll_about missing, the six lookups before it pass and the seventh returns null.
    // The message then reads "Missing required view with ID: " followed by the package-qualified
    // name ending in id/ll_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
