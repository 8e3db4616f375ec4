/*
 * Binds the views of the activity_rule_result layout, whose root is a ScrollView, to typed final
 * fields. inflate builds the tree from R.layout.activity_rule_result and passes its root to bind.
 * bind finds ten required children by ID in field order and gives them to the private constructor.
 * No nested binding is built here; head_view and listView are looked up directly as TempListView.
 * A missing view ends bind with an exception naming it.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.view.listview.TempListView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRuleResultBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root it receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  /**
   * Shares the TempListView type with listView. The views under head_view and listView must
   * therefore be of that class for the generic lookup to succeed.
   */
  @NonNull
  public final TempListView headView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linearHead;

  @NonNull
  public final TempListView listView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvMianji;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvXingzhuang;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ActivityRuleResultBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull TempListView headView,
      @NonNull ImageView ivSetting, @NonNull LinearLayout linearHead,
      @NonNull TempListView listView, @NonNull Toolbar toolbar, @NonNull TextView tvHead,
      @NonNull TextView tvMianji, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvXingzhuang) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.headView = headView;
    this.ivSetting = ivSetting;
    this.linearHead = linearHead;
    this.listView = listView;
    this.toolbar = toolbar;
    this.tvHead = tvHead;
    this.tvMianji = tvMianji;
    this.tvTitle = tvTitle;
    this.tvXingzhuang = tvXingzhuang;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached, without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root. The parent,
    // if any, only supplies LayoutParams; attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_rule_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break skips the return below. For example, if tv_mianji is missing, the seven lookups
    // before it succeed, id is R.id.tv_mianji when the break fires, and tv_title and tv_xingzhuang
    // are not searched for.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.head_view;
      TempListView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.linear_head;
      LinearLayout linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      id = R.id.listView;
      TempListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_mianji;
      TextView tvMianji = ViewBindings.findChildViewById(rootView, id);
      if (tvMianji == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xingzhuang;
      TextView tvXingzhuang = ViewBindings.findChildViewById(rootView, id);
      if (tvXingzhuang == null) {
        break missingId;
      }

      // The cast to ScrollView is reached only once all ten lookups have passed. A root of another
      // class fails here with a ClassCastException.
      return new ActivityRuleResultBinding((ScrollView) rootView, ablToolbar, headView, ivSetting,
          linearHead, listView, toolbar, tvHead, tvMianji, tvTitle, tvXingzhuang);
    }
    // Resolves the ID left from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
