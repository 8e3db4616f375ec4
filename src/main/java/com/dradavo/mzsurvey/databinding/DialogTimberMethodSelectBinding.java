/*
 * Binds dialog_timber_method_select, whose root is a ConstraintLayout, to nineteen typed child
 * views: two Buttons, three AppCompatImageView views, a FrameLayout, an ImageView, four
 * RelativeLayout containers, four TextViews and four plain View dividers. inflate produces the
 * tree and passes the root to bind. bind looks up every id in sequence and builds the binding only
 * when none is absent. Callers reach each view through its public final field and reach the root
 * through getRoot.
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

public final class DialogTimberMethodSelectBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so getRoot's covariant return type gives callers
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Despite the btn prefix, this is an AppCompatImageView, so it has no text of its own. All three
   * btnSelect fields share this type.
   */
  @NonNull
  public final AppCompatImageView btnSelectBzd;

  @NonNull
  public final AppCompatImageView btnSelectCorner;

  @NonNull
  public final AppCompatImageView btnSelectQuanLi;

  @NonNull
  public final Button btnSure;

  /**
   * flClose and ivClose are separate views with their own ids, and each is bound independently.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  /**
   * One of four RelativeLayout fields. The lookup searches the whole tree below the root, so the
   * depth at which each sits in the layout does not matter to bind.
   */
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

  /**
   * The divider fields are typed as plain View, so the lookup succeeds whatever view class the
   * layout uses for them.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDividerFour;

  @NonNull
  public final View vDividerTwo;

  /**
   * Only bind reaches this constructor. Its parameters after rootView follow the field order, so
   * any reordering here must be mirrored in the call inside bind.
   */
  private DialogTimberMethodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull AppCompatImageView btnSelectBzd,
      @NonNull AppCompatImageView btnSelectCorner, @NonNull AppCompatImageView btnSelectQuanLi,
      @NonNull Button btnSure, @NonNull FrameLayout flClose, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlJcModelBzd, @NonNull RelativeLayout rlJcModelCorner,
      @NonNull RelativeLayout rlJcModelQuanLin, @NonNull RelativeLayout rlLayoutJcMethod,
      @NonNull TextView tvJcMethodBzd, @NonNull TextView tvJcMethodCorner,
      @NonNull TextView tvJcMethodQuanLin, @NonNull TextView tvJcMethodTitle,
      @NonNull View vDivider1, @NonNull View vDivider3, @NonNull View vDividerFour,
      @NonNull View vDividerTwo) {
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
    return rootView;
  }

  @NonNull
  public static DialogTimberMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimberMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is its ConstraintLayout root.
    // It is then attached by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timber_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimberMethodSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Nineteen lookups run in sequence, and each sets id before it searches. After a break, id
    // therefore names exactly the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      // Example: with v_divider_1 absent, fifteen lookups succeed and the sixteenth breaks with id
      // set to R.id.v_divider_1. The three remaining dividers are never searched.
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

      // The cast needs a ConstraintLayout root. A tree holding all nineteen ids under another root
      // type fails here with ClassCastException.
      return new DialogTimberMethodSelectBinding((ConstraintLayout) rootView, btnCancel,
          btnSelectBzd, btnSelectCorner, btnSelectQuanLi, btnSure, flClose, ivClose, rlJcModelBzd,
          rlJcModelCorner, rlJcModelQuanLin, rlLayoutJcMethod, tvJcMethodBzd, tvJcMethodCorner,
          tvJcMethodQuanLin, tvJcMethodTitle, vDivider1, vDivider3, vDividerFour, vDividerTwo);
    }
    // The message joins the fixed prefix with the resource's full name, so the stack trace shows
    // which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
