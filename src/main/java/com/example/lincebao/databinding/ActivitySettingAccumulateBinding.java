/*
 * Binds the settings screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_setting_accumulate and hands it to bind. bind looks up each required child by
 * id, casts it to its widget type and passes all of them to the private constructor. Callers then
 * read widgets as public final fields, such as binding.tvJingjie, and get the root LinearLayout
 * through getRoot. If any required id is absent, bind throws a NullPointerException naming the
 * first missing id, so a binding exists only when every field is non-null.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view of the layout. All fields are fixed at construction, and
 * an instance can come only from this class's inflate or bind.
 */
public final class ActivitySettingAccumulateBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; bind also stores this same object in
   * scrollView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView areaModelListview;

  @NonNull
  public final Switch btnSwitchYuyin;

  @NonNull
  public final ImageView jiaXswMj;

  @NonNull
  public final ImageView jiaXswTcl;

  @NonNull
  public final ImageView jiaXswXj;

  @NonNull
  public final ImageView jianXswMj;

  @NonNull
  public final ImageView jianXswTcl;

  @NonNull
  public final ImageView jianXswXj;

  @NonNull
  public final LinearLayout linearAreaSetting;

  @NonNull
  public final LinearLayout linearJingjie;

  @NonNull
  public final LinearLayout linearMianji;

  @NonNull
  public final LinearLayout linearMianjiDecimal;

  @NonNull
  public final LinearLayout linearTanchuliangDecimal;

  @NonNull
  public final LinearLayout linearXujiDecimal;

  @NonNull
  public final LinearLayout linearYuyin;

  @NonNull
  public final RadioButton rbMianJiGq;

  @NonNull
  public final RadioButton rbMianJiMu;

  @NonNull
  public final RadioButton rbMianJiPfm;

  @NonNull
  public final RadioGroup rgMianji;

  /**
   * Not looked up by id: bind fills it with the root view itself, so scrollView and rootView point
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView tvCurrentUsedModelName;

  @NonNull
  public final TextView tvJingjie;

  @NonNull
  public final TextView tvMianjiDecimal;

  @NonNull
  public final TextView tvTanchuliangDecimal;

  @NonNull
  public final TextView tvXujiDecimal;

  /**
   * Private, so instances are built only by bind after every argument has passed its null check;
   * it only stores the references.
   */
  private ActivitySettingAccumulateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView areaModelListview, @NonNull Switch btnSwitchYuyin,
      @NonNull ImageView jiaXswMj, @NonNull ImageView jiaXswTcl, @NonNull ImageView jiaXswXj,
      @NonNull ImageView jianXswMj, @NonNull ImageView jianXswTcl, @NonNull ImageView jianXswXj,
      @NonNull LinearLayout linearAreaSetting, @NonNull LinearLayout linearJingjie,
      @NonNull LinearLayout linearMianji, @NonNull LinearLayout linearMianjiDecimal,
      @NonNull LinearLayout linearTanchuliangDecimal, @NonNull LinearLayout linearXujiDecimal,
      @NonNull LinearLayout linearYuyin, @NonNull RadioButton rbMianJiGq,
      @NonNull RadioButton rbMianJiMu, @NonNull RadioButton rbMianJiPfm,
      @NonNull RadioGroup rgMianji, @NonNull LinearLayout scrollView,
      @NonNull TextView tvCurrentUsedModelName, @NonNull TextView tvJingjie,
      @NonNull TextView tvMianjiDecimal, @NonNull TextView tvTanchuliangDecimal,
      @NonNull TextView tvXujiDecimal) {
    this.rootView = rootView;
    this.areaModelListview = areaModelListview;
    this.btnSwitchYuyin = btnSwitchYuyin;
    this.jiaXswMj = jiaXswMj;
    this.jiaXswTcl = jiaXswTcl;
    this.jiaXswXj = jiaXswXj;
    this.jianXswMj = jianXswMj;
    this.jianXswTcl = jianXswTcl;
    this.jianXswXj = jianXswXj;
    this.linearAreaSetting = linearAreaSetting;
    this.linearJingjie = linearJingjie;
    this.linearMianji = linearMianji;
    this.linearMianjiDecimal = linearMianjiDecimal;
    this.linearTanchuliangDecimal = linearTanchuliangDecimal;
    this.linearXujiDecimal = linearXujiDecimal;
    this.linearYuyin = linearYuyin;
    this.rbMianJiGq = rbMianJiGq;
    this.rbMianJiMu = rbMianJiMu;
    this.rbMianJiPfm = rbMianJiPfm;
    this.rgMianji = rgMianji;
    this.scrollView = scrollView;
    this.tvCurrentUsedModelName = tvCurrentUsedModelName;
    this.tvJingjie = tvJingjie;
    this.tvMianjiDecimal = tvMianjiDecimal;
    this.tvTanchuliangDecimal = tvTanchuliangDecimal;
    this.tvXujiDecimal = tvXujiDecimal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivitySettingAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds the children; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySettingAccumulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater use parent only to build layout params and
    // return the layout's own root rather than parent. Attaching is done explicitly below so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_setting_accumulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id and builds the binding. Throws ClassCastException
   * if rootView is not a LinearLayout, and NullPointerException if a child id is absent.
   */
  @NonNull
  public static ActivitySettingAccumulateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup leaves it with break missingId, which skips the constructor
    // call and lands on the throw after the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first is reported. For example, if both btn_switch_yuyin and tv_jingjie
      // are absent, the message names btn_switch_yuyin.
      id = R.id.area_model_listview;
      // findChildViewById returns null when no view under rootView carries the id. The cast then
      // requires the found view to be a ListView and throws ClassCastException if it is another
      // class.
      ListView areaModelListview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (areaModelListview == null) {
        break missingId;
      }

      id = R.id.btn_switch_yuyin;
      Switch btnSwitchYuyin = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchYuyin == null) {
        break missingId;
      }

      id = R.id.jia_xsw_mj;
      ImageView jiaXswMj = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jiaXswMj == null) {
        break missingId;
      }

      id = R.id.jia_xsw_tcl;
      ImageView jiaXswTcl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jiaXswTcl == null) {
        break missingId;
      }

      id = R.id.jia_xsw_xj;
      ImageView jiaXswXj = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jiaXswXj == null) {
        break missingId;
      }

      id = R.id.jian_xsw_mj;
      ImageView jianXswMj = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jianXswMj == null) {
        break missingId;
      }

      id = R.id.jian_xsw_tcl;
      ImageView jianXswTcl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jianXswTcl == null) {
        break missingId;
      }

      id = R.id.jian_xsw_xj;
      ImageView jianXswXj = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jianXswXj == null) {
        break missingId;
      }

      id = R.id.linear_area_setting;
      LinearLayout linearAreaSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearAreaSetting == null) {
        break missingId;
      }

      id = R.id.linear_jingjie;
      LinearLayout linearJingjie = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearJingjie == null) {
        break missingId;
      }

      id = R.id.linear_mianji;
      LinearLayout linearMianji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearMianji == null) {
        break missingId;
      }

      id = R.id.linear_mianji_decimal;
      LinearLayout linearMianjiDecimal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearMianjiDecimal == null) {
        break missingId;
      }

      id = R.id.linear_tanchuliang_decimal;
      LinearLayout linearTanchuliangDecimal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearTanchuliangDecimal == null) {
        break missingId;
      }

      id = R.id.linear_xuji_decimal;
      LinearLayout linearXujiDecimal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearXujiDecimal == null) {
        break missingId;
      }

      id = R.id.linear_yuyin;
      LinearLayout linearYuyin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearYuyin == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_gq;
      RadioButton rbMianJiGq = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiGq == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_mu;
      RadioButton rbMianJiMu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiMu == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_pfm;
      RadioButton rbMianJiPfm = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiPfm == null) {
        break missingId;
      }

      id = R.id.rg_mianji;
      RadioGroup rgMianji = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgMianji == null) {
        break missingId;
      }

      // The root doubles as scrollView, so this step needs no null check. It fails with
      // ClassCastException, not the missing-view error, if the layout's root is not a
      // LinearLayout.
      LinearLayout scrollView = (LinearLayout) rootView;

      id = R.id.tv_current_used_model_name;
      TextView tvCurrentUsedModelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUsedModelName == null) {
        break missingId;
      }

      id = R.id.tv_jingjie;
      TextView tvJingjie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJingjie == null) {
        break missingId;
      }

      id = R.id.tv_mianji_decimal;
      TextView tvMianjiDecimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMianjiDecimal == null) {
        break missingId;
      }

      id = R.id.tv_tanchuliang_decimal;
      TextView tvTanchuliangDecimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTanchuliangDecimal == null) {
        break missingId;
      }

      id = R.id.tv_xuji_decimal;
      TextView tvXujiDecimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXujiDecimal == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all constructor arguments are non-null.
      return new ActivitySettingAccumulateBinding((LinearLayout) rootView, areaModelListview,
          btnSwitchYuyin, jiaXswMj, jiaXswTcl, jiaXswXj, jianXswMj, jianXswTcl, jianXswXj,
          linearAreaSetting, linearJingjie, linearMianji, linearMianjiDecimal,
          linearTanchuliangDecimal, linearXujiDecimal, linearYuyin, rbMianJiGq, rbMianJiMu,
          rbMianJiPfm, rgMianji, scrollView, tvCurrentUsedModelName, tvJingjie, tvMianjiDecimal,
          tvTanchuliangDecimal, tvXujiDecimal);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/entry form, such as com.example.lincebao:id/tv_jingjie, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
