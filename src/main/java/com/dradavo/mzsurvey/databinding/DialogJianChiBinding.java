/*
 * Binds the views of the dialog_jian_chi layout to typed fields, so callers reach each child
 * without their own findViewById calls. A caller gets an instance from either inflate overload,
 * which builds the view tree and hands it to bind, or by calling bind directly on a tree that is
 * already inflated. bind looks up 42 child views by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. Otherwise it passes every view to the
 * private constructor. The instance then holds final references to that one tree, so a newly
 * inflated tree needs a new binding.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

/**
 * Only bind creates instances, because the constructor is private. The class keeps no state
 * besides the view references and registers no listeners, so the text, checked state and
 * visibility of the bound views are left to the code that owns the binding.
 */
public final class DialogJianChiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract; it points to
   * the same object as clQuickcreatemarker.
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
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout clQuickcreatemarker;

  @NonNull
  public final LinearLayout clUnitContainer;

  @NonNull
  public final FrameLayout flSettings;

  @NonNull
  public final AppCompatImageView imgSettings;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearBzdh;

  @NonNull
  public final LinearLayout linearMj;

  @NonNull
  public final LinearLayout linearXz;

  @NonNull
  public final ConstraintLayout llChangContainer;

  @NonNull
  public final ConstraintLayout llKuanContainer;

  @NonNull
  public final RadioButton rbChang;

  @NonNull
  public final RadioButton rbFang;

  @NonNull
  public final RadioButton rbYuan;

  /**
   * Bound as a plain reference; nothing here links it to rbChang, rbFang or rbYuan, so any
   * reaction to a shape choice must be wired by the caller.
   */
  @NonNull
  public final RadioGroup rgShape;

  @NonNull
  public final ConstraintLayout rlLayoutChang;

  @NonNull
  public final LinearLayout rlLayoutFang;

  @NonNull
  public final LinearLayout rlLayoutLocationModel;

  @NonNull
  public final LinearLayout rlLayoutYuan;

  /**
   * Typed as View, so only base View methods such as setVisibility are reachable without a cast;
   * the same holds for titleSplitLine2 and both vDivider fields.
   */
  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final View titleSplitLine2;

  /**
   * Though prefixed tv, this field and tvCalChang, tvCalFang, tvCalYuan, tvKuan, tvLocation and
   * tvTitle are EditText, so callers can read user input from them with getText.
   */
  @NonNull
  public final EditText tvArea;

  @NonNull
  public final TextView tvAreaDesc;

  @NonNull
  public final TextView tvAreaUnit;

  @NonNull
  public final EditText tvCalChang;

  @NonNull
  public final TextView tvCalChangTitle;

  @NonNull
  public final EditText tvCalFang;

  @NonNull
  public final TextView tvCalFangTitle;

  @NonNull
  public final TextView tvCalKuanTitle;

  @NonNull
  public final TextView tvCalModelTitle;

  @NonNull
  public final EditText tvCalYuan;

  @NonNull
  public final TextView tvCalYuanTitle;

  @NonNull
  public final TextView tvChangDw;

  @NonNull
  public final EditText tvKuan;

  @NonNull
  public final EditText tvLocation;

  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvTreeName;

  @NonNull
  public final TextView tvXiongJingDesc;

  @NonNull
  public final View vDividerAreaDesc;

  @NonNull
  public final View vDividerChangDesc;

  /**
   * Parameters follow the field order and must match the argument order of the call in bind
   * exactly. Many share a type, so swapping two TextView arguments would compile yet bind the
   * wrong views. Adding a view means updating the field, this parameter list, its assignment and
   * bind together.
   */
  private DialogJianChiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView btnGetLocation,
      @NonNull ConstraintLayout clQuickcreatemarker, @NonNull LinearLayout clUnitContainer,
      @NonNull FrameLayout flSettings, @NonNull AppCompatImageView imgSettings,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearBzdh, @NonNull LinearLayout linearMj,
      @NonNull LinearLayout linearXz, @NonNull ConstraintLayout llChangContainer,
      @NonNull ConstraintLayout llKuanContainer, @NonNull RadioButton rbChang,
      @NonNull RadioButton rbFang, @NonNull RadioButton rbYuan, @NonNull RadioGroup rgShape,
      @NonNull ConstraintLayout rlLayoutChang, @NonNull LinearLayout rlLayoutFang,
      @NonNull LinearLayout rlLayoutLocationModel, @NonNull LinearLayout rlLayoutYuan,
      @NonNull View titleSplitLine, @NonNull View titleSplitLine2, @NonNull EditText tvArea,
      @NonNull TextView tvAreaDesc, @NonNull TextView tvAreaUnit, @NonNull EditText tvCalChang,
      @NonNull TextView tvCalChangTitle, @NonNull EditText tvCalFang,
      @NonNull TextView tvCalFangTitle, @NonNull TextView tvCalKuanTitle,
      @NonNull TextView tvCalModelTitle, @NonNull EditText tvCalYuan,
      @NonNull TextView tvCalYuanTitle, @NonNull TextView tvChangDw, @NonNull EditText tvKuan,
      @NonNull EditText tvLocation, @NonNull EditText tvTitle, @NonNull TextView tvTitleText,
      @NonNull TextView tvTreeName, @NonNull TextView tvXiongJingDesc,
      @NonNull View vDividerAreaDesc, @NonNull View vDividerChangDesc) {
    // rootView and clQuickcreatemarker receive the same object from bind, stored under two names.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnGetLocation = btnGetLocation;
    this.clQuickcreatemarker = clQuickcreatemarker;
    this.clUnitContainer = clUnitContainer;
    this.flSettings = flSettings;
    this.imgSettings = imgSettings;
    this.ivClose = ivClose;
    this.linearBzdh = linearBzdh;
    this.linearMj = linearMj;
    this.linearXz = linearXz;
    this.llChangContainer = llChangContainer;
    this.llKuanContainer = llKuanContainer;
    this.rbChang = rbChang;
    this.rbFang = rbFang;
    this.rbYuan = rbYuan;
    this.rgShape = rgShape;
    this.rlLayoutChang = rlLayoutChang;
    this.rlLayoutFang = rlLayoutFang;
    this.rlLayoutLocationModel = rlLayoutLocationModel;
    this.rlLayoutYuan = rlLayoutYuan;
    this.titleSplitLine = titleSplitLine;
    this.titleSplitLine2 = titleSplitLine2;
    this.tvArea = tvArea;
    this.tvAreaDesc = tvAreaDesc;
    this.tvAreaUnit = tvAreaUnit;
    this.tvCalChang = tvCalChang;
    this.tvCalChangTitle = tvCalChangTitle;
    this.tvCalFang = tvCalFang;
    this.tvCalFangTitle = tvCalFangTitle;
    this.tvCalKuanTitle = tvCalKuanTitle;
    this.tvCalModelTitle = tvCalModelTitle;
    this.tvCalYuan = tvCalYuan;
    this.tvCalYuanTitle = tvCalYuanTitle;
    this.tvChangDw = tvChangDw;
    this.tvKuan = tvKuan;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvTitleText = tvTitleText;
    this.tvTreeName = tvTreeName;
    this.tvXiongJingDesc = tvXiongJingDesc;
    this.vDividerAreaDesc = vDividerAreaDesc;
    this.vDividerChangDesc = vDividerChangDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJianChiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJianChiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's LayoutParams. Attaching
    // is done separately below, so bind always receives the layout's own root rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_jian_chi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception thrown by bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogJianChiBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw
    // after it, while a full run returns from inside the block; id therefore holds the last id
    // tried whenever control reaches the error path.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found;
      // a lookup added without this assignment would report the previous id.
      id = R.id.btn_cancel;
      // The generic return type makes this assignment an implicit cast: a view that exists under
      // this id but is not a TextView throws ClassCastException here rather than being reported as
      // missing.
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

      // The root is cast rather than searched for. Because this comes after the first three
      // lookups, a root that is, say, a LinearLayout still fails with NullPointerException if
      // btn_cancel is absent, but with ClassCastException here if btn_cancel, btn_confirm and
      // btn_get_location are all present.
      ConstraintLayout clQuickcreatemarker = (ConstraintLayout) rootView;

      id = R.id.cl_unit_container;
      LinearLayout clUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (clUnitContainer == null) {
        break missingId;
      }

      id = R.id.fl_settings;
      FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      id = R.id.img_settings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.linear_xz;
      LinearLayout linearXz = ViewBindings.findChildViewById(rootView, id);
      if (linearXz == null) {
        break missingId;
      }

      id = R.id.ll_chang_container;
      ConstraintLayout llChangContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChangContainer == null) {
        break missingId;
      }

      id = R.id.ll_kuan_container;
      ConstraintLayout llKuanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llKuanContainer == null) {
        break missingId;
      }

      id = R.id.rb_chang;
      RadioButton rbChang = ViewBindings.findChildViewById(rootView, id);
      if (rbChang == null) {
        break missingId;
      }

      id = R.id.rb_fang;
      RadioButton rbFang = ViewBindings.findChildViewById(rootView, id);
      if (rbFang == null) {
        break missingId;
      }

      id = R.id.rb_yuan;
      RadioButton rbYuan = ViewBindings.findChildViewById(rootView, id);
      if (rbYuan == null) {
        break missingId;
      }

      // Checked after its three radio buttons only because of this fixed sequence; the sequence
      // decides which id is reported, not how the views are nested.
      id = R.id.rg_shape;
      RadioGroup rgShape = ViewBindings.findChildViewById(rootView, id);
      if (rgShape == null) {
        break missingId;
      }

      id = R.id.rl_layout_chang;
      ConstraintLayout rlLayoutChang = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutChang == null) {
        break missingId;
      }

      id = R.id.rl_layout_fang;
      LinearLayout rlLayoutFang = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutFang == null) {
        break missingId;
      }

      id = R.id.rl_layout_location_model;
      LinearLayout rlLayoutLocationModel = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutLocationModel == null) {
        break missingId;
      }

      id = R.id.rl_layout_yuan;
      LinearLayout rlLayoutYuan = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutYuan == null) {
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

      id = R.id.tv_area_desc;
      TextView tvAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDesc == null) {
        break missingId;
      }

      id = R.id.tv_area_unit;
      TextView tvAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaUnit == null) {
        break missingId;
      }

      id = R.id.tv_cal_chang;
      EditText tvCalChang = ViewBindings.findChildViewById(rootView, id);
      if (tvCalChang == null) {
        break missingId;
      }

      id = R.id.tv_cal_chang_title;
      TextView tvCalChangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalChangTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_fang;
      EditText tvCalFang = ViewBindings.findChildViewById(rootView, id);
      if (tvCalFang == null) {
        break missingId;
      }

      id = R.id.tv_cal_fang_title;
      TextView tvCalFangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalFangTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_kuan_title;
      TextView tvCalKuanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalKuanTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_model_title;
      TextView tvCalModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_yuan;
      EditText tvCalYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvCalYuan == null) {
        break missingId;
      }

      id = R.id.tv_cal_yuan_title;
      TextView tvCalYuanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalYuanTitle == null) {
        break missingId;
      }

      id = R.id.tv_chang_dw;
      TextView tvChangDw = ViewBindings.findChildViewById(rootView, id);
      if (tvChangDw == null) {
        break missingId;
      }

      id = R.id.tv_kuan;
      EditText tvKuan = ViewBindings.findChildViewById(rootView, id);
      if (tvKuan == null) {
        break missingId;
      }

      id = R.id.tv_location;
      EditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.tv_tree_name;
      TextView tvTreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeName == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing_desc;
      TextView tvXiongJingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJingDesc == null) {
        break missingId;
      }

      id = R.id.v_divider_area_desc;
      View vDividerAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (vDividerAreaDesc == null) {
        break missingId;
      }

      // Last of the 42 lookups; control reaches the constructor only when it succeeds, so a partly
      // bound instance is never returned.
      id = R.id.v_divider_chang_desc;
      View vDividerChangDesc = ViewBindings.findChildViewById(rootView, id);
      if (vDividerChangDesc == null) {
        break missingId;
      }

      // Casts rootView again for the root field; it is the object already cast into
      // clQuickcreatemarker, so this cast cannot fail once that one has passed.
      return new DialogJianChiBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnGetLocation, clQuickcreatemarker, clUnitContainer, flSettings, imgSettings, ivClose,
          linearBzdh, linearMj, linearXz, llChangContainer, llKuanContainer, rbChang, rbFang,
          rbYuan, rgShape, rlLayoutChang, rlLayoutFang, rlLayoutLocationModel, rlLayoutYuan,
          titleSplitLine, titleSplitLine2, tvArea, tvAreaDesc, tvAreaUnit, tvCalChang,
          tvCalChangTitle, tvCalFang, tvCalFangTitle, tvCalKuanTitle, tvCalModelTitle, tvCalYuan,
          tvCalYuanTitle, tvChangDw, tvKuan, tvLocation, tvTitle, tvTitleText, tvTreeName,
          tvXiongJingDesc, vDividerAreaDesc, vDividerChangDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If tv_kuan and
    // tv_location are both absent, the message names tv_kuan, the first of the two in check order.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and both inflate overloads
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
