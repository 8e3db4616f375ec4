/*
 * Builds a typed view holder for the fragment_my layout: a root LinearLayout plus twenty-three
 * child views held in public final fields. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each child by id and calls the private constructor only after
 * all of them are found. A caller can also pass an already inflated root straight to bind. If any
 * id is absent, no binding is built and a NullPointerException names that id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind calls the private constructor, and only after every lookup has returned non-null, so
 * every public view field of an instance is non-null.
 */
public final class FragmentMyBinding implements ViewBinding {
    /**
     * This is the inflated layout root, returned by getRoot. bind casts it to LinearLayout, so a
     * root of another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView btnEditUserinfo;

    public final TextView btnExitAccount;

    public final TextView btnState;

    public final LinearLayout headBg;

    public final ImageView imageviewHeadaddr;

    public final ImageView ivMenu;

    public final LinearLayout llAbout;

    public final LinearLayout llAction;

    public final LinearLayout llAuthorization;

    public final LinearLayout llFeedBack;

    /**
     * Despite the ll prefix it shares with the LinearLayout fields, this field is an ImageView,
     * and bind casts the found view to that type.
     */
    public final ImageView llFeedBackRed;

    public final LinearLayout llHelp;

    public final LinearLayout llMyOrders;

    public final LinearLayout llShareApp;

    /**
     * Like llFeedBackRed, this is an ImageView even though the ll prefix matches the LinearLayout
     * fields.
     */
    public final ImageView llShareAppRed;

    public final LinearLayout llUsingBoot;

    public final LinearLayout llUsingSetting;

    public final RecyclerView memberGroupRecyclerView;

    public final TextView tvAccount;

    public final TextView tvAuthorizationDay;

    public final TextView tvAuthorizationState;

    public final TextView tvUserright;

    public final TextView tvUserrightTime;

    /**
     * Passes a null parent and no attach, so the returned root belongs to no view group until the
     * caller adds getRoot() somewhere.
     */
    public static FragmentMyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater gets the parent but always false for attaching. The parent is then used
        // only for the root's layout params, and the call returns the inflated root rather than
        // the parent, which bind needs. If attachToParent is true with a null parent, addView
        // throws a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The root is attached before bind runs. So when a lookup fails and bind throws, the
        // incomplete view stays in the parent.
        return bind(view);
    }

    /**
     * Many parameters share a type, such as the seven TextViews. The compiler would not catch two
     * of them swapped, so the argument order in bind must match this list exactly.
     */
    private FragmentMyBinding(LinearLayout rootView,
                              TextView btnEditUserinfo,
                              TextView btnExitAccount, TextView btnState,
                              LinearLayout headBg, ImageView imageviewHeadaddr,
                              ImageView ivMenu, LinearLayout llAbout,
                              LinearLayout llAction, LinearLayout llAuthorization,
                              LinearLayout llFeedBack, ImageView llFeedBackRed,
                              LinearLayout llHelp, LinearLayout llMyOrders,
                              LinearLayout llShareApp, ImageView llShareAppRed,
                              LinearLayout llUsingBoot, LinearLayout llUsingSetting,
                              RecyclerView memberGroupRecyclerView, TextView tvAccount,
                              TextView tvAuthorizationDay, TextView tvAuthorizationState,
                              TextView tvUserright, TextView tvUserrightTime) {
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
        this.llHelp = llHelp;
        this.llMyOrders = llMyOrders;
        this.llShareApp = llShareApp;
        this.llShareAppRed = llShareAppRed;
        this.llUsingBoot = llUsingBoot;
        this.llUsingSetting = llUsingSetting;
        this.memberGroupRecyclerView = memberGroupRecyclerView;
        this.tvAccount = tvAccount;
        this.tvAuthorizationDay = tvAuthorizationDay;
        this.tvAuthorizationState = tvAuthorizationState;
        this.tvUserright = tvUserright;
        this.tvUserrightTime = tvUserrightTime;
    }

    public static FragmentMyBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching. A break therefore leaves id holding
        // the first missing view's id. Success returns inside the block, so the code after it runs
        // only on failure.
        missingId: {
            // Example: if btn_edit_userinfo is found but btn_exit_account is not, the block breaks
            // with id equal to R.id.btn_exit_account, and the exception names that resource.
            id = R.id.btn_edit_userinfo;
            // A view found under this id but of another class throws a ClassCastException here,
            // not the missing-view exception.
            TextView btnEditUserinfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnEditUserinfo == null) {
                break missingId;
            }

            id = R.id.btn_exit_account;
            TextView btnExitAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExitAccount == null) {
                break missingId;
            }

            id = R.id.btn_state;
            TextView btnState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnState == null) {
                break missingId;
            }

            id = R.id.head_bg;
            LinearLayout headBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headBg == null) {
                break missingId;
            }

            id = R.id.imageview_headaddr;
            ImageView imageviewHeadaddr = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewHeadaddr == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ll_about;
            LinearLayout llAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_action;
            LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.ll_authorization;
            LinearLayout llAuthorization = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAuthorization == null) {
                break missingId;
            }

            id = R.id.ll_feed_back;
            LinearLayout llFeedBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFeedBack == null) {
                break missingId;
            }

            id = R.id.ll_feed_back_red;
            ImageView llFeedBackRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (llFeedBackRed == null) {
                break missingId;
            }

            id = R.id.ll_help;
            LinearLayout llHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.ll_my_orders;
            LinearLayout llMyOrders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMyOrders == null) {
                break missingId;
            }

            id = R.id.ll_share_app;
            LinearLayout llShareApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShareApp == null) {
                break missingId;
            }

            id = R.id.ll_share_app_red;
            ImageView llShareAppRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (llShareAppRed == null) {
                break missingId;
            }

            id = R.id.ll_using_boot;
            LinearLayout llUsingBoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUsingBoot == null) {
                break missingId;
            }

            id = R.id.ll_using_setting;
            LinearLayout llUsingSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUsingSetting == null) {
                break missingId;
            }

            id = R.id.member_group_recycler_view;
            RecyclerView memberGroupRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (memberGroupRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_authorization_day;
            TextView tvAuthorizationDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorizationDay == null) {
                break missingId;
            }

            id = R.id.tv_authorization_state;
            TextView tvAuthorizationState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorizationState == null) {
                break missingId;
            }

            id = R.id.tv_userright;
            TextView tvUserright = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserright == null) {
                break missingId;
            }

            id = R.id.tv_userright_time;
            TextView tvUserrightTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserrightTime == null) {
                break missingId;
            }

            // All twenty-three lookups have succeeded by now. rootView is cast only at this point,
            // so a wrong root type is reported only after the children check out.
            return new FragmentMyBinding((LinearLayout) rootView, btnEditUserinfo, btnExitAccount,
                    btnState, headBg, imageviewHeadaddr, ivMenu, llAbout, llAction, llAuthorization,
                    llFeedBack, llFeedBackRed, llHelp, llMyOrders, llShareApp, llShareAppRed,
                    llUsingBoot, llUsingSetting, memberGroupRecyclerView, tvAccount,
                    tvAuthorizationDay, tvAuthorizationState, tvUserright, tvUserrightTime);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // For an id the resources don't know, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The code throws instead of returning null, so no caller can get a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
