/*
 * Holds typed references to the views of the rule-setting layout so that callers can skip repeated
 * id lookups. A caller gets an instance in one of two ways: from inflate, which inflates the
 * layout and hands the root to bind, or by calling bind directly on a root that was inflated
 * elsewhere. bind finds each required child by id and passes all of them to the private
 * constructor. Every field is final and set once, so an instance is a fixed snapshot of one view
 * tree. If any required child is absent, no instance is created and a NullPointerException naming
 * that id is thrown instead.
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

public final class ActivityRuleSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed to callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final CheckBox cbShowSaveTree;

  @NonNull
  public final CheckBox cbShowTreeHeight;

  /**
   * This field is not found by a child lookup: bind passes the root itself here, so this field and
   * getRoot refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clQuickcreatemarker;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RadioButton rbJingJie;

  @NonNull
  public final RadioButton rbRealTime;

  @NonNull
  public final RadioButton rbThird;

  @NonNull
  public final RadioGroup rgShape;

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
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null; the constructor just stores them.
   */
  private ActivityRuleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull CheckBox cbShowSaveTree,
      @NonNull CheckBox cbShowTreeHeight, @NonNull ConstraintLayout clQuickcreatemarker,
      @NonNull ImageView ivSetting, @NonNull RadioButton rbJingJie, @NonNull RadioButton rbRealTime,
      @NonNull RadioButton rbThird, @NonNull RadioGroup rgShape,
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
    this.rbThird = rbThird;
    this.rgShape = rgShape;
    this.rlLayoutCalModel = rlLayoutCalModel;
    this.toolbar = toolbar;
    this.tvJingjie = tvJingjie;
    this.tvTitle = tvTitle;
    this.tvXiongJingDesc = tvXiongJingDesc;
    this.vDividerOne = vDividerOne;
    this.vDividerTwo = vDividerTwo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach, which leaves the caller to
   * place getRoot into a hierarchy.
   */
  @NonNull
  public static ActivityRuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true; in that case the
   * root is added with addView, before bind runs. Passing parent still lets the inflater build
   * layout params suited to that parent. When attachToParent is false, parent only supplies those
   * params and may be null.
   */
  @NonNull
  public static ActivityRuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block ends in a return, so control can only reach the code after it through a
    // break, and id then holds the lookup that failed.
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

      // The root is cast here rather than looked up. A root that is not a ConstraintLayout fails
      // at this line with ClassCastException, after the first three lookups have already
      // succeeded.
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

      id = R.id.rb_third;
      RadioButton rbThird = ViewBindings.findChildViewById(rootView, id);
      if (rbThird == null) {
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

      return new ActivityRuleSettingBinding((ConstraintLayout) rootView, ablToolbar,
          cbShowSaveTree, cbShowTreeHeight, clQuickcreatemarker, ivSetting, rbJingJie, rbRealTime,
          rbThird, rgShape, rlLayoutCalModel, toolbar, tvJingjie, tvTitle, tvXiongJingDesc,
          vDividerOne, vDividerTwo);
    }
    // Example: if rb_real_time is absent, the checks up to rb_jing_jie pass and id is left as
    // R.id.rb_real_time. getResourceName turns that id into its package:id/rb_real_time form,
    // which ends the message. Only the first missing child in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
