/*
 * Gives typed access to the views of the accumulate-setting layout, whose root is a LinearLayout.
 * Instances come either from inflate, which inflates the layout, optionally adds it to a parent
 * and then calls bind, or from bind applied to a root inflated elsewhere. bind walks the required
 * ids in a fixed order, collects each child, and only when all are found passes them to the
 * private constructor. The first absent child aborts the walk with a NullPointerException that
 * carries its resource name. The object holds no other state and never changes after construction.
 */
package com.dradavo.mzsurvey.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySettingAccumulateBinding implements ViewBinding {
  /**
   * Root of the tree. It is also stored in scrollView, because bind reuses the root for that
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final ListView areaModelListview;

  /**
   * Typed as the platform android.widget.Switch, so the element with this id must be that class or
   * extend it; any other widget type under this id makes bind throw ClassCastException at its
   * lookup.
   */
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
  public final LinearLayout linearMianjiOne;

  @NonNull
  public final LinearLayout linearTanchuliangDecimal;

  @NonNull
  public final LinearLayout linearXujiDecimal;

  @NonNull
  public final LinearLayout linearYuyin;

  /**
   * Found by searching from the root rather than from rgMianji, so bind does not check which group
   * a button sits in.
   */
  @NonNull
  public final RadioButton rbMianJiGq;

  @NonNull
  public final RadioButton rbMianJiGqOne;

  @NonNull
  public final RadioButton rbMianJiMu;

  @NonNull
  public final RadioButton rbMianJiMuOne;

  @NonNull
  public final RadioButton rbMianJiPfm;

  @NonNull
  public final RadioButton rbMianJiPfmOne;

  @NonNull
  public final RadioGroup rgMianji;

  @NonNull
  public final RadioGroup rgMianjiOne;

  /**
   * This field is not a child: bind assigns the root itself here, so scrollView, rootView and
   * getRoot all refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentUsedModelName;

  @NonNull
  public final TextView tvJingjie;

  @NonNull
  public final TextView tvMianjiDecimal;

  @NonNull
  public final TextView tvTanchuliangDecimal;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvXujiDecimal;

  /**
   * The constructor is private. bind is its only caller and supplies every argument already
   * null-checked, in the same order as the parameter list.
   */
  private ActivitySettingAccumulateBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull ListView areaModelListview,
      @NonNull Switch btnSwitchYuyin, @NonNull ImageView jiaXswMj, @NonNull ImageView jiaXswTcl,
      @NonNull ImageView jiaXswXj, @NonNull ImageView jianXswMj, @NonNull ImageView jianXswTcl,
      @NonNull ImageView jianXswXj, @NonNull LinearLayout linearAreaSetting,
      @NonNull LinearLayout linearJingjie, @NonNull LinearLayout linearMianji,
      @NonNull LinearLayout linearMianjiDecimal, @NonNull LinearLayout linearMianjiOne,
      @NonNull LinearLayout linearTanchuliangDecimal, @NonNull LinearLayout linearXujiDecimal,
      @NonNull LinearLayout linearYuyin, @NonNull RadioButton rbMianJiGq,
      @NonNull RadioButton rbMianJiGqOne, @NonNull RadioButton rbMianJiMu,
      @NonNull RadioButton rbMianJiMuOne, @NonNull RadioButton rbMianJiPfm,
      @NonNull RadioButton rbMianJiPfmOne, @NonNull RadioGroup rgMianji,
      @NonNull RadioGroup rgMianjiOne, @NonNull LinearLayout scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentUsedModelName, @NonNull TextView tvJingjie,
      @NonNull TextView tvMianjiDecimal, @NonNull TextView tvTanchuliangDecimal,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvXujiDecimal) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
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
    this.linearMianjiOne = linearMianjiOne;
    this.linearTanchuliangDecimal = linearTanchuliangDecimal;
    this.linearXujiDecimal = linearXujiDecimal;
    this.linearYuyin = linearYuyin;
    this.rbMianJiGq = rbMianJiGq;
    this.rbMianJiGqOne = rbMianJiGqOne;
    this.rbMianJiMu = rbMianJiMu;
    this.rbMianJiMuOne = rbMianJiMuOne;
    this.rbMianJiPfm = rbMianJiPfm;
    this.rbMianJiPfmOne = rbMianJiPfmOne;
    this.rgMianji = rgMianji;
    this.rgMianjiOne = rgMianjiOne;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCurrentUsedModelName = tvCurrentUsedModelName;
    this.tvJingjie = tvJingjie;
    this.tvMianjiDecimal = tvMianjiDecimal;
    this.tvTanchuliangDecimal = tvTanchuliangDecimal;
    this.tvTitle = tvTitle;
    this.tvXujiDecimal = tvXujiDecimal;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The returned root has no parent and no parent-derived
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false as attachToRoot, so the only attachment is the explicit addView. When
   * attachToParent is true, parent must be non-null because addView is called on it. Either way,
   * bind runs on the root after any attachment.
   */
  @NonNull
  public static ActivitySettingAccumulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_accumulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccumulateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block ends in a return, so the lines after it are reached only through a break, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.area_model_listview;
      ListView areaModelListview = ViewBindings.findChildViewById(rootView, id);
      if (areaModelListview == null) {
        break missingId;
      }

      id = R.id.btn_switch_yuyin;
      Switch btnSwitchYuyin = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchYuyin == null) {
        break missingId;
      }

      id = R.id.jia_xsw_mj;
      ImageView jiaXswMj = ViewBindings.findChildViewById(rootView, id);
      if (jiaXswMj == null) {
        break missingId;
      }

      id = R.id.jia_xsw_tcl;
      ImageView jiaXswTcl = ViewBindings.findChildViewById(rootView, id);
      if (jiaXswTcl == null) {
        break missingId;
      }

      id = R.id.jia_xsw_xj;
      ImageView jiaXswXj = ViewBindings.findChildViewById(rootView, id);
      if (jiaXswXj == null) {
        break missingId;
      }

      id = R.id.jian_xsw_mj;
      ImageView jianXswMj = ViewBindings.findChildViewById(rootView, id);
      if (jianXswMj == null) {
        break missingId;
      }

      id = R.id.jian_xsw_tcl;
      ImageView jianXswTcl = ViewBindings.findChildViewById(rootView, id);
      if (jianXswTcl == null) {
        break missingId;
      }

      id = R.id.jian_xsw_xj;
      ImageView jianXswXj = ViewBindings.findChildViewById(rootView, id);
      if (jianXswXj == null) {
        break missingId;
      }

      id = R.id.linear_area_setting;
      LinearLayout linearAreaSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearAreaSetting == null) {
        break missingId;
      }

      id = R.id.linear_jingjie;
      LinearLayout linearJingjie = ViewBindings.findChildViewById(rootView, id);
      if (linearJingjie == null) {
        break missingId;
      }

      id = R.id.linear_mianji;
      LinearLayout linearMianji = ViewBindings.findChildViewById(rootView, id);
      if (linearMianji == null) {
        break missingId;
      }

      id = R.id.linear_mianji_decimal;
      LinearLayout linearMianjiDecimal = ViewBindings.findChildViewById(rootView, id);
      if (linearMianjiDecimal == null) {
        break missingId;
      }

      id = R.id.linear_mianji_one;
      LinearLayout linearMianjiOne = ViewBindings.findChildViewById(rootView, id);
      if (linearMianjiOne == null) {
        break missingId;
      }

      id = R.id.linear_tanchuliang_decimal;
      LinearLayout linearTanchuliangDecimal = ViewBindings.findChildViewById(rootView, id);
      if (linearTanchuliangDecimal == null) {
        break missingId;
      }

      id = R.id.linear_xuji_decimal;
      LinearLayout linearXujiDecimal = ViewBindings.findChildViewById(rootView, id);
      if (linearXujiDecimal == null) {
        break missingId;
      }

      id = R.id.linear_yuyin;
      LinearLayout linearYuyin = ViewBindings.findChildViewById(rootView, id);
      if (linearYuyin == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_gq;
      RadioButton rbMianJiGq = ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiGq == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_gq_one;
      RadioButton rbMianJiGqOne = ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiGqOne == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_mu;
      RadioButton rbMianJiMu = ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiMu == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_mu_one;
      RadioButton rbMianJiMuOne = ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiMuOne == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_pfm;
      RadioButton rbMianJiPfm = ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiPfm == null) {
        break missingId;
      }

      id = R.id.rb_mian_ji_pfm_one;
      RadioButton rbMianJiPfmOne = ViewBindings.findChildViewById(rootView, id);
      if (rbMianJiPfmOne == null) {
        break missingId;
      }

      id = R.id.rg_mianji;
      RadioGroup rgMianji = ViewBindings.findChildViewById(rootView, id);
      if (rgMianji == null) {
        break missingId;
      }

      id = R.id.rg_mianji_one;
      RadioGroup rgMianjiOne = ViewBindings.findChildViewById(rootView, id);
      if (rgMianjiOne == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it has no null check. It comes after
      // twenty-five successful lookups, and a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout scrollView = (LinearLayout) rootView;

      // The lookups after the root cast run only if that cast succeeded. A missing toolbar is
      // therefore reported only once all twenty-five earlier children and the root cast have
      // passed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_used_model_name;
      TextView tvCurrentUsedModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUsedModelName == null) {
        break missingId;
      }

      id = R.id.tv_jingjie;
      TextView tvJingjie = ViewBindings.findChildViewById(rootView, id);
      if (tvJingjie == null) {
        break missingId;
      }

      id = R.id.tv_mianji_decimal;
      TextView tvMianjiDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvMianjiDecimal == null) {
        break missingId;
      }

      id = R.id.tv_tanchuliang_decimal;
      TextView tvTanchuliangDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanchuliangDecimal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xuji_decimal;
      TextView tvXujiDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvXujiDecimal == null) {
        break missingId;
      }

      // The root is cast again for the constructor. It is the same object already held in
      // scrollView, so rootView and scrollView always match.
      return new ActivitySettingAccumulateBinding((LinearLayout) rootView, ablToolbar,
          areaModelListview, btnSwitchYuyin, jiaXswMj, jiaXswTcl, jiaXswXj, jianXswMj, jianXswTcl,
          jianXswXj, linearAreaSetting, linearJingjie, linearMianji, linearMianjiDecimal,
          linearMianjiOne, linearTanchuliangDecimal, linearXujiDecimal, linearYuyin, rbMianJiGq,
          rbMianJiGqOne, rbMianJiMu, rbMianJiMuOne, rbMianJiPfm, rbMianJiPfmOne, rgMianji,
          rgMianjiOne, scrollView, toolbar, tvCurrentUsedModelName, tvJingjie, tvMianjiDecimal,
          tvTanchuliangDecimal, tvTitle, tvXujiDecimal);
    }
    // Example: if tv_mianji_decimal is missing but every earlier child exists, id holds
    // R.id.tv_mianji_decimal when the break fires. getResourceName turns it into its
    // package:id/tv_mianji_decimal name, and the thrown message is the fixed prefix joined to that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
