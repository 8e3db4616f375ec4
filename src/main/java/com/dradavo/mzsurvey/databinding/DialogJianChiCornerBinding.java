/*
 * Binds the views of the dialog_jian_chi_corner layout to typed fields so callers can reach each
 * child without their own lookups. The two inflate methods build the layout's view tree and hand
 * its root to bind. bind looks up each required child by id in a fixed order, casts the root to
 * ConstraintLayout and passes everything to the private constructor. Only bind calls that
 * constructor, and only after every lookup has succeeded, so each field of a finished instance
 * refers to a view inside the tree that getRoot returns. If a child is missing, binding stops with
 * a NullPointerException that names its resource.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogJianChiCornerBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object that bind received, typed as ConstraintLayout
   * because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnGetLocation;

  /**
   * Same object as rootView. bind assigns the cast root here instead of looking it up by id, so
   * this field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clQuickcreatemarker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearAvhDbh;

  @NonNull
  public final LinearLayout linearAvhHeight;

  @NonNull
  public final LinearLayout linearBzdh;

  @NonNull
  public final LinearLayout linearMj;

  @NonNull
  public final LinearLayout linearTreeType;

  @NonNull
  public final LinearLayout rlLayoutLocationDesc;

  @NonNull
  public final LinearLayout rlLayoutLocationModel;

  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final View titleSplitLine2;

  /**
   * One of five fields typed EditText rather than TextView, with tvDbh, tvHeight, tvLocation and
   * tvTitle, so callers can read and change the text through it.
   */
  @NonNull
  public final EditText tvArea;

  @NonNull
  public final TextView tvCalDbhTitle;

  @NonNull
  public final TextView tvCalHeightTitle;

  @NonNull
  public final TextView tvCalModelTitle;

  @NonNull
  public final TextView tvCalTypeTitle;

  @NonNull
  public final EditText tvDbh;

  @NonNull
  public final EditText tvHeight;

  @NonNull
  public final EditText tvLocation;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance. It stores the references as given with
   * no checks and relies on bind having already rejected nulls.
   */
  private DialogJianChiCornerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView btnGetLocation,
      @NonNull ConstraintLayout clQuickcreatemarker, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearAvhDbh, @NonNull LinearLayout linearAvhHeight,
      @NonNull LinearLayout linearBzdh, @NonNull LinearLayout linearMj,
      @NonNull LinearLayout linearTreeType, @NonNull LinearLayout rlLayoutLocationDesc,
      @NonNull LinearLayout rlLayoutLocationModel, @NonNull View titleSplitLine,
      @NonNull View titleSplitLine2, @NonNull EditText tvArea, @NonNull TextView tvCalDbhTitle,
      @NonNull TextView tvCalHeightTitle, @NonNull TextView tvCalModelTitle,
      @NonNull TextView tvCalTypeTitle, @NonNull EditText tvDbh, @NonNull EditText tvHeight,
      @NonNull EditText tvLocation, @NonNull TextView tvLocationDesc, @NonNull EditText tvTitle,
      @NonNull TextView tvTitleText, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnGetLocation = btnGetLocation;
    this.clQuickcreatemarker = clQuickcreatemarker;
    this.ivClose = ivClose;
    this.linearAvhDbh = linearAvhDbh;
    this.linearAvhHeight = linearAvhHeight;
    this.linearBzdh = linearBzdh;
    this.linearMj = linearMj;
    this.linearTreeType = linearTreeType;
    this.rlLayoutLocationDesc = rlLayoutLocationDesc;
    this.rlLayoutLocationModel = rlLayoutLocationModel;
    this.titleSplitLine = titleSplitLine;
    this.titleSplitLine2 = titleSplitLine2;
    this.tvArea = tvArea;
    this.tvCalDbhTitle = tvCalDbhTitle;
    this.tvCalHeightTitle = tvCalHeightTitle;
    this.tvCalModelTitle = tvCalModelTitle;
    this.tvCalTypeTitle = tvCalTypeTitle;
    this.tvDbh = tvDbh;
    this.tvHeight = tvHeight;
    this.tvLocation = tvLocation;
    this.tvLocationDesc = tvLocationDesc;
    this.tvTitle = tvTitle;
    this.tvTitleText = tvTitleText;
    this.tvType = tvType;
  }

  /**
   * Returns the view that bind received, which for an inflated binding is the newly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no parent-based layout params are generated and the root is
   * left detached for the caller to place.
   */
  @NonNull
  public static DialogJianChiCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJianChiCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the call returns the layout's own root rather than the
    // parent. A non-null parent still supplies the layout params built from the XML.
    View root = inflater.inflate(R.layout.dialog_jian_chi_corner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If the layout lacks a required id, bind's exception propagates from here, and in the attach
    // case the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, inflated here or elsewhere, as long as its root is a ConstraintLayout.
   * Any other root type fails with ClassCastException at the clQuickcreatemarker cast, once the
   * first three lookups have passed.
   */
  @NonNull
  public static DialogJianChiCornerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming that view and the later lookups are skipped. For example, if btn_cancel is present
    // but btn_confirm is missing, id holds R.id.btn_confirm when control reaches the throw.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_get_location;
      TextView btnGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocation == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks only
      // among the root's descendants.
      ConstraintLayout clQuickcreatemarker = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_avh_dbh;
      LinearLayout linearAvhDbh = ViewBindings.findChildViewById(rootView, id);
      if (linearAvhDbh == null) {
        break missingId;
      }

      id = R.id.linear_avh_height;
      LinearLayout linearAvhHeight = ViewBindings.findChildViewById(rootView, id);
      if (linearAvhHeight == null) {
        break missingId;
      }

      id = R.id.linear_bzdh;
      LinearLayout linearBzdh = ViewBindings.findChildViewById(rootView, id);
      if (linearBzdh == null) {
        break missingId;
      }

      id = R.id.linear_mj;
      LinearLayout linearMj = ViewBindings.findChildViewById(rootView, id);
      if (linearMj == null) {
        break missingId;
      }

      id = R.id.linear_tree_type;
      LinearLayout linearTreeType = ViewBindings.findChildViewById(rootView, id);
      if (linearTreeType == null) {
        break missingId;
      }

      id = R.id.rl_layout_location_desc;
      LinearLayout rlLayoutLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutLocationDesc == null) {
        break missingId;
      }

      id = R.id.rl_layout_location_model;
      LinearLayout rlLayoutLocationModel = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutLocationModel == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      id = R.id.title_split_line2;
      View titleSplitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine2 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      EditText tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cal_dbh_title;
      TextView tvCalDbhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalDbhTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_height_title;
      TextView tvCalHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_model_title;
      TextView tvCalModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_type_title;
      TextView tvCalTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dbh;
      EditText tvDbh = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh == null) {
        break missingId;
      }

      id = R.id.tv_height;
      EditText tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_location;
      EditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, so every argument is non-null. The
      // root is cast again for the rootView field.
      return new DialogJianChiCornerBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnGetLocation, clQuickcreatemarker, ivClose, linearAvhDbh, linearAvhHeight, linearBzdh,
          linearMj, linearTreeType, rlLayoutLocationDesc, rlLayoutLocationModel, titleSplitLine,
          titleSplitLine2, tvArea, tvCalDbhTitle, tvCalHeightTitle, tvCalModelTitle, tvCalTypeTitle,
          tvDbh, tvHeight, tvLocation, tvLocationDesc, tvTitle, tvTitleText, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partly filled binding, keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
