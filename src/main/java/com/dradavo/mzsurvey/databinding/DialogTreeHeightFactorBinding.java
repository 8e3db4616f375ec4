/*
 * Binds the views of the dialog_tree_height_factor layout to typed final fields. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up twenty-seven required views
 * by ID in a fixed order, stopping at the first one absent, and hands them with the root to the
 * private constructor. Every field is set once there, so a binding that exists holds a non-null
 * view in each, and getRoot returns the ConstraintLayout root.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogTreeHeightFactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as AppCompatImageView, not Button, so the view carrying btn_factor_five must be an
   * image view; the same holds for btnFactorFour and the three btnSelect fields.
   */
  @NonNull
  public final AppCompatImageView btnFactorFive;

  @NonNull
  public final AppCompatImageView btnFactorFour;

  @NonNull
  public final AppCompatImageView btnSelectBzd;

  @NonNull
  public final AppCompatImageView btnSelectCorner;

  @NonNull
  public final AppCompatImageView btnSelectQuanLi;

  @NonNull
  public final Button btnSure;

  /**
   * flClose and ivClose come from the separate IDs fl_close and iv_close, and a layout lacking
   * either one fails to bind.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlJcFactorFive;

  @NonNull
  public final RelativeLayout rlJcFactorFour;

  @NonNull
  public final RelativeLayout rlJcModelBzd;

  @NonNull
  public final RelativeLayout rlJcModelCorner;

  @NonNull
  public final RelativeLayout rlJcModelQuanLin;

  @NonNull
  public final RelativeLayout rlLayoutJcMethod;

  @NonNull
  public final TextView tvJcFactorFive;

  @NonNull
  public final TextView tvJcFactorFour;

  @NonNull
  public final TextView tvJcMethodBzd;

  @NonNull
  public final TextView tvJcMethodCorner;

  @NonNull
  public final TextView tvJcMethodQuanLin;

  @NonNull
  public final TextView tvJcMethodTitle;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  /**
   * Bound from v_divider_four, an ID distinct from v_divider_4 behind vDivider4; each field refers
   * to whichever view carries its own ID.
   */
  @NonNull
  public final View vDividerFour;

  @NonNull
  public final View vDividerTwo;

  /**
   * Only bind calls this. The argument order must match the call at the end of bind, because many
   * neighbouring parameters share a type, and a swapped pair would still compile while putting
   * views in the wrong fields.
   */
  private DialogTreeHeightFactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull AppCompatImageView btnFactorFive,
      @NonNull AppCompatImageView btnFactorFour, @NonNull AppCompatImageView btnSelectBzd,
      @NonNull AppCompatImageView btnSelectCorner, @NonNull AppCompatImageView btnSelectQuanLi,
      @NonNull Button btnSure, @NonNull FrameLayout flClose, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlJcFactorFive, @NonNull RelativeLayout rlJcFactorFour,
      @NonNull RelativeLayout rlJcModelBzd, @NonNull RelativeLayout rlJcModelCorner,
      @NonNull RelativeLayout rlJcModelQuanLin, @NonNull RelativeLayout rlLayoutJcMethod,
      @NonNull TextView tvJcFactorFive, @NonNull TextView tvJcFactorFour,
      @NonNull TextView tvJcMethodBzd, @NonNull TextView tvJcMethodCorner,
      @NonNull TextView tvJcMethodQuanLin, @NonNull TextView tvJcMethodTitle,
      @NonNull View vDivider1, @NonNull View vDivider3, @NonNull View vDivider4,
      @NonNull View vDivider5, @NonNull View vDividerFour, @NonNull View vDividerTwo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFactorFive = btnFactorFive;
    this.btnFactorFour = btnFactorFour;
    this.btnSelectBzd = btnSelectBzd;
    this.btnSelectCorner = btnSelectCorner;
    this.btnSelectQuanLi = btnSelectQuanLi;
    this.btnSure = btnSure;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.rlJcFactorFive = rlJcFactorFive;
    this.rlJcFactorFour = rlJcFactorFour;
    this.rlJcModelBzd = rlJcModelBzd;
    this.rlJcModelCorner = rlJcModelCorner;
    this.rlJcModelQuanLin = rlJcModelQuanLin;
    this.rlLayoutJcMethod = rlLayoutJcMethod;
    this.tvJcFactorFive = tvJcFactorFive;
    this.tvJcFactorFour = tvJcFactorFour;
    this.tvJcMethodBzd = tvJcMethodBzd;
    this.tvJcMethodCorner = tvJcMethodCorner;
    this.tvJcMethodQuanLin = tvJcMethodQuanLin;
    this.tvJcMethodTitle = tvJcMethodTitle;
    this.vDivider1 = vDivider1;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
    this.vDividerFour = vDividerFour;
    this.vDividerTwo = vDividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreeHeightFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are derived for the root, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreeHeightFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root, not the parent, comes back for bind; the manual addView
    // then attaches it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_tree_height_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreeHeightFactorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order written, so when several views are missing only the first is
    // reported. If btn_cancel and btn_sure are both absent, the message names btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so its result is cast to Button on assignment. A view with
      // this ID but of another class throws ClassCastException here instead of breaking out with a
      // missing-view report.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_factor_five;
      AppCompatImageView btnFactorFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFactorFive == null) {
        break missingId;
      }

      id = R.id.btn_factor_four;
      AppCompatImageView btnFactorFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFactorFour == null) {
        break missingId;
      }

      id = R.id.btn_select_bzd;
      AppCompatImageView btnSelectBzd = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBzd == null) {
        break missingId;
      }

      id = R.id.btn_select_corner;
      AppCompatImageView btnSelectCorner = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCorner == null) {
        break missingId;
      }

      id = R.id.btn_select_quan_li;
      AppCompatImageView btnSelectQuanLi = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectQuanLi == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Each RelativeLayout is searched for from the root rather than from one another, so views
      // nested inside these containers are still found by the later lookups.
      id = R.id.rl_jc_factor_five;
      RelativeLayout rlJcFactorFive = ViewBindings.findChildViewById(rootView, id);
      if (rlJcFactorFive == null) {
        break missingId;
      }

      id = R.id.rl_jc_factor_four;
      RelativeLayout rlJcFactorFour = ViewBindings.findChildViewById(rootView, id);
      if (rlJcFactorFour == null) {
        break missingId;
      }

      id = R.id.rl_jc_model_bzd;
      RelativeLayout rlJcModelBzd = ViewBindings.findChildViewById(rootView, id);
      if (rlJcModelBzd == null) {
        break missingId;
      }

      id = R.id.rl_jc_model_corner;
      RelativeLayout rlJcModelCorner = ViewBindings.findChildViewById(rootView, id);
      if (rlJcModelCorner == null) {
        break missingId;
      }

      id = R.id.rl_jc_model_quan_lin;
      RelativeLayout rlJcModelQuanLin = ViewBindings.findChildViewById(rootView, id);
      if (rlJcModelQuanLin == null) {
        break missingId;
      }

      id = R.id.rl_layout_jc_method;
      RelativeLayout rlLayoutJcMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutJcMethod == null) {
        break missingId;
      }

      id = R.id.tv_jc_factor_five;
      TextView tvJcFactorFive = ViewBindings.findChildViewById(rootView, id);
      if (tvJcFactorFive == null) {
        break missingId;
      }

      id = R.id.tv_jc_factor_four;
      TextView tvJcFactorFour = ViewBindings.findChildViewById(rootView, id);
      if (tvJcFactorFour == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_bzd;
      TextView tvJcMethodBzd = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodBzd == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_corner;
      TextView tvJcMethodCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodCorner == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_quan_lin;
      TextView tvJcMethodQuanLin = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodQuanLin == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_title;
      TextView tvJcMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodTitle == null) {
        break missingId;
      }

      // Divider lookups come after all the text views, so a layout with none of the dividers is
      // reported as missing v_divider_1.
      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_divider_4;
      View vDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider4 == null) {
        break missingId;
      }

      id = R.id.v_divider_5;
      View vDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider5 == null) {
        break missingId;
      }

      id = R.id.v_divider_four;
      View vDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFour == null) {
        break missingId;
      }

      id = R.id.v_divider_two;
      View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTwo == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogTreeHeightFactorBinding((ConstraintLayout) rootView, btnCancel, btnFactorFive,
          btnFactorFour, btnSelectBzd, btnSelectCorner, btnSelectQuanLi, btnSure, flClose, ivClose,
          rlJcFactorFive, rlJcFactorFour, rlJcModelBzd, rlJcModelCorner, rlJcModelQuanLin,
          rlLayoutJcMethod, tvJcFactorFive, tvJcFactorFour, tvJcMethodBzd, tvJcMethodCorner,
          tvJcMethodQuanLin, tvJcMethodTitle, vDivider1, vDivider3, vDivider4, vDivider5,
          vDividerFour, vDividerTwo);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
