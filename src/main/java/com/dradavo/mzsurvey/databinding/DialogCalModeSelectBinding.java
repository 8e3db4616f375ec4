/*
 * Binds the dialog_cal_mode_select layout to nineteen typed fields under a ConstraintLayout root:
 * two Buttons, three AppCompatImageViews, a FrameLayout, an ImageView, four RelativeLayouts, four
 * TextViews and four divider Views. The inflate overloads build the tree and hand its root to
 * bind. bind resolves every child in a fixed order and passes them to the private constructor only
 * if none is missing. A failed lookup ends in a NullPointerException naming the first absent id,
 * so a binding is either complete or never created.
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

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCalModeSelectBinding implements ViewBinding {
  /**
   * Kept private, reachable only through getRoot, and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatImageView btnSelectBzd;

  /**
   * The corner option consists of this field, rlJcModelCorner and tvJcMethodCorner. If any of the
   * three is absent from the layout, the whole bind fails.
   */
  @NonNull
  public final AppCompatImageView btnSelectCorner;

  @NonNull
  public final AppCompatImageView btnSelectQuanLi;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlJcModelBzd;

  @NonNull
  public final RelativeLayout rlJcModelCorner;

  @NonNull
  public final RelativeLayout rlJcModelQuanLin;

  @NonNull
  public final RelativeLayout rlLayoutJcMethod;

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
  public final View vDividerFour;

  @NonNull
  public final View vDividerTwo;

  /**
   * Only bind calls this, after all nineteen views are found. Argument order must match bind's
   * return statement, since many parameters share a type and a swap would still compile.
   */
  private DialogCalModeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull AppCompatImageView btnSelectBzd, @NonNull AppCompatImageView btnSelectCorner,
      @NonNull AppCompatImageView btnSelectQuanLi, @NonNull Button btnSure,
      @NonNull FrameLayout flClose, @NonNull ImageView ivClose, @NonNull RelativeLayout rlJcModelBzd,
      @NonNull RelativeLayout rlJcModelCorner, @NonNull RelativeLayout rlJcModelQuanLin,
      @NonNull RelativeLayout rlLayoutJcMethod, @NonNull TextView tvJcMethodBzd,
      @NonNull TextView tvJcMethodCorner, @NonNull TextView tvJcMethodQuanLin,
      @NonNull TextView tvJcMethodTitle, @NonNull View vDivider1, @NonNull View vDivider3,
      @NonNull View vDividerFour, @NonNull View vDividerTwo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelectBzd = btnSelectBzd;
    this.btnSelectCorner = btnSelectCorner;
    this.btnSelectQuanLi = btnSelectQuanLi;
    this.btnSure = btnSure;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.rlJcModelBzd = rlJcModelBzd;
    this.rlJcModelCorner = rlJcModelCorner;
    this.rlJcModelQuanLin = rlJcModelQuanLin;
    this.rlLayoutJcMethod = rlLayoutJcMethod;
    this.tvJcMethodBzd = tvJcMethodBzd;
    this.tvJcMethodCorner = tvJcMethodCorner;
    this.tvJcMethodQuanLin = tvJcMethodQuanLin;
    this.tvJcMethodTitle = tvJcMethodTitle;
    this.vDivider1 = vDivider1;
    this.vDivider3 = vDivider3;
    this.vDividerFour = vDividerFour;
    this.vDividerTwo = vDividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very root view given to bind.
    return rootView;
  }

  @NonNull
  public static DialogCalModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. bind must
    // receive that root, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_cal_mode_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalModeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id searched,
    // so the throw below can name it. Only when all nineteen are found does control reach the
    // return.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_bzd;
      // A view under this id of a class other than AppCompatImageView makes the cast throw
      // ClassCastException instead of the missing-id error.
      AppCompatImageView btnSelectBzd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBzd == null) {
        break missingId;
      }

      id = R.id.btn_select_corner;
      AppCompatImageView btnSelectCorner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCorner == null) {
        break missingId;
      }

      id = R.id.btn_select_quan_li;
      AppCompatImageView btnSelectQuanLi = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectQuanLi == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_jc_model_bzd;
      RelativeLayout rlJcModelBzd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJcModelBzd == null) {
        break missingId;
      }

      // rl_jc_model_corner is checked after rl_jc_model_bzd and before rl_jc_model_quan_lin. If
      // both the corner and quan_lin rows are absent, the error names rl_jc_model_corner.
      id = R.id.rl_jc_model_corner;
      RelativeLayout rlJcModelCorner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJcModelCorner == null) {
        break missingId;
      }

      id = R.id.rl_jc_model_quan_lin;
      RelativeLayout rlJcModelQuanLin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJcModelQuanLin == null) {
        break missingId;
      }

      id = R.id.rl_layout_jc_method;
      RelativeLayout rlLayoutJcMethod = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutJcMethod == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_bzd;
      TextView tvJcMethodBzd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodBzd == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_corner;
      TextView tvJcMethodCorner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodCorner == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_quan_lin;
      TextView tvJcMethodQuanLin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodQuanLin == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_title;
      TextView tvJcMethodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodTitle == null) {
        break missingId;
      }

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

      // The divider fields are plain View, so these lookups have no cast and fail only on absence.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup succeeded.
      return new DialogCalModeSelectBinding((ConstraintLayout) rootView, btnCancel, btnSelectBzd,
          btnSelectCorner, btnSelectQuanLi, btnSure, flClose, ivClose, rlJcModelBzd,
          rlJcModelCorner, rlJcModelQuanLin, rlLayoutJcMethod, tvJcMethodBzd, tvJcMethodCorner,
          tvJcMethodQuanLin, tvJcMethodTitle, vDivider1, vDivider3, vDividerFour, vDividerTwo);
    }
    // Example: if v_divider_four is the only absent id, the eighteen earlier checks pass and the
    // message ends in id/v_divider_four.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and it surfaces at
    // the inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
