/*
 * Binds the activity_corner_setting layout, whose root is a ConstraintLayout, to typed fields.
 * inflate inflates the layout and passes its root to bind; bind looks up each required child and
 * hands them all to the private constructor. The root itself doubles as clQuickcreatemarker, so
 * that field and getRoot return the same object. Lookups stop at the first null, and bind then
 * throws a NullPointerException naming the missing id instead of building a partial binding.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCornerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final CheckBox cbShowSaveTree;

  @NonNull
  public final CheckBox cbShowTreeHeight;

  /**
   * This is not a separate view: bind assigns it the root itself. It therefore always equals
   * getRoot(), and no id lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout clQuickcreatemarker;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The two radio buttons are found by their own ids, independently of rgShape, and bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbJingJie;

  @NonNull
  public final RadioButton rbRealTime;

  @NonNull
  public final RadioGroup rgShape;

  /**
   * Typed LinearLayout, so the element with id rl_layout_cal_model must be a LinearLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLayoutCalModel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJingjie;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvXiongJingDesc;

  @NonNull
  public final View vDividerOne;

  @NonNull
  public final View vDividerTwo;

  /**
   * The constructor is private, so bind is its only caller. Same-typed parameters, such as the two
   * CheckBoxes, the two RadioButtons and the two dividers, must stay in this order, since a swap
   * would still compile.
   */
  private ActivityCornerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull CheckBox cbShowSaveTree,
      @NonNull CheckBox cbShowTreeHeight, @NonNull ConstraintLayout clQuickcreatemarker,
      @NonNull ImageView ivSetting, @NonNull RadioButton rbJingJie,
      @NonNull RadioButton rbRealTime, @NonNull RadioGroup rgShape,
      @NonNull LinearLayout rlLayoutCalModel, @NonNull Toolbar toolbar, @NonNull TextView tvJingjie,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvXiongJingDesc,
      @NonNull View vDividerOne, @NonNull View vDividerTwo) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.cbShowSaveTree = cbShowSaveTree;
    this.cbShowTreeHeight = cbShowTreeHeight;
    this.clQuickcreatemarker = clQuickcreatemarker;
    this.ivSetting = ivSetting;
    this.rbJingJie = rbJingJie;
    this.rbRealTime = rbRealTime;
    this.rgShape = rgShape;
    this.rlLayoutCalModel = rlLayoutCalModel;
    this.toolbar = toolbar;
    this.tvJingjie = tvJingjie;
    this.tvTitle = tvTitle;
    this.tvXiongJingDesc = tvXiongJingDesc;
    this.vDividerOne = vDividerOne;
    this.vDividerTwo = vDividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCornerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCornerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. When attachToParent is true, the root is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_corner_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCornerSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Uses the same single-exit pattern: the first null lookup breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.cb_show_save_tree;
      CheckBox cbShowSaveTree = ViewBindings.findChildViewById(rootView, id);
      if (cbShowSaveTree == null) {
        break missingId;
      }

      id = R.id.cb_show_tree_height;
      CheckBox cbShowTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTreeHeight == null) {
        break missingId;
      }

      // This cast runs before the later lookups and does not update id. A root of any other class
      // therefore throws ClassCastException here, ahead of the iv_setting check, and never
      // produces the missing-view message.
      ConstraintLayout clQuickcreatemarker = (ConstraintLayout) rootView;

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rb_jing_jie;
      RadioButton rbJingJie = ViewBindings.findChildViewById(rootView, id);
      if (rbJingJie == null) {
        break missingId;
      }

      id = R.id.rb_real_time;
      RadioButton rbRealTime = ViewBindings.findChildViewById(rootView, id);
      if (rbRealTime == null) {
        break missingId;
      }

      id = R.id.rg_shape;
      RadioGroup rgShape = ViewBindings.findChildViewById(rootView, id);
      if (rgShape == null) {
        break missingId;
      }

      id = R.id.rl_layout_cal_model;
      LinearLayout rlLayoutCalModel = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutCalModel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_jingjie;
      TextView tvJingjie = ViewBindings.findChildViewById(rootView, id);
      if (tvJingjie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing_desc;
      TextView tvXiongJingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJingDesc == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      id = R.id.v_divider_two;
      View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTwo == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for clQuickcreatemarker, so it cannot fail once
      // execution gets here.
      return new ActivityCornerSettingBinding((ConstraintLayout) rootView, ablToolbar,
          cbShowSaveTree, cbShowTreeHeight, clQuickcreatemarker, ivSetting, rbJingJie, rbRealTime,
          rgShape, rlLayoutCalModel, toolbar, tvJingjie, tvTitle, tvXiongJingDesc, vDividerOne,
          vDividerTwo);
    }
    // For example, if rg_shape is missing but every view checked before it exists, id still holds
    // R.id.rg_shape and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
