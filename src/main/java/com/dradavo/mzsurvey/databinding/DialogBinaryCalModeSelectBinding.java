/*
 * Binds the dialog_binary_cal_mode_select layout to fifteen typed fields under a ConstraintLayout
 * root: two Buttons, two AppCompatImageViews, a FrameLayout, an ImageView, three RelativeLayouts,
 * three TextViews and three divider Views. inflate creates the tree from the layout resource and
 * delegates to bind. bind looks up every child in a fixed order and constructs the binding only
 * when all fifteen are present, so the public final fields are never null. getRoot returns the
 * same root view that bind received.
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

public final class DialogBinaryCalModeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as AppCompatImageView, so the view under btn_select_bzd must be that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView btnSelectBzd;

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
  public final RelativeLayout rlJcModelQuanLin;

  @NonNull
  public final RelativeLayout rlLayoutJcMethod;

  @NonNull
  public final TextView tvJcMethodBzd;

  @NonNull
  public final TextView tvJcMethodQuanLin;

  @NonNull
  public final TextView tvJcMethodTitle;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDividerTwo;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view. Each field is
   * assigned once and cannot be reassigned.
   */
  private DialogBinaryCalModeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull AppCompatImageView btnSelectBzd,
      @NonNull AppCompatImageView btnSelectQuanLi, @NonNull Button btnSure,
      @NonNull FrameLayout flClose, @NonNull ImageView ivClose, @NonNull RelativeLayout rlJcModelBzd,
      @NonNull RelativeLayout rlJcModelQuanLin, @NonNull RelativeLayout rlLayoutJcMethod,
      @NonNull TextView tvJcMethodBzd, @NonNull TextView tvJcMethodQuanLin,
      @NonNull TextView tvJcMethodTitle, @NonNull View vDivider1, @NonNull View vDivider3,
      @NonNull View vDividerTwo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelectBzd = btnSelectBzd;
    this.btnSelectQuanLi = btnSelectQuanLi;
    this.btnSure = btnSure;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.rlJcModelBzd = rlJcModelBzd;
    this.rlJcModelQuanLin = rlJcModelQuanLin;
    this.rlLayoutJcMethod = rlLayoutJcMethod;
    this.tvJcMethodBzd = tvJcMethodBzd;
    this.tvJcMethodQuanLin = tvJcMethodQuanLin;
    this.tvJcMethodTitle = tvJcMethodTitle;
    this.vDivider1 = vDivider1;
    this.vDivider3 = vDivider3;
    this.vDividerTwo = vDividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, so adding it to a parent shows the same views that
    // these fields point to.
    return rootView;
  }

  @NonNull
  public static DialogBinaryCalModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which leaves the root's layout_* attributes without a
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinaryCalModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the dialog's own root rather than the
    // parent. bind needs that root to find the children, and attaching is done separately.
    View root = inflater.inflate(R.layout.dialog_binary_cal_mode_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinaryCalModeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every check breaks out of this block on failure, leaving id set to the id that was not
    // found. Falling through to the throw below is the only exit besides the return.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_bzd;
      // If a view with this id exists but is not an AppCompatImageView, the cast throws
      // ClassCastException rather than reporting a missing id.
      AppCompatImageView btnSelectBzd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBzd == null) {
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
      // The divider lookups have no cast because the fields are typed View, so only absence, not
      // class, can fail here.
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_divider_two;
      View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all fifteen children were
      // found.
      return new DialogBinaryCalModeSelectBinding((ConstraintLayout) rootView, btnCancel,
          btnSelectBzd, btnSelectQuanLi, btnSure, flClose, ivClose, rlJcModelBzd, rlJcModelQuanLin,
          rlLayoutJcMethod, tvJcMethodBzd, tvJcMethodQuanLin, tvJcMethodTitle, vDivider1, vDivider3,
          vDividerTwo);
    }
    // Example: if btn_sure is absent, the three earlier lookups succeed and the message names
    // btn_sure in package:id/btn_sure form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
