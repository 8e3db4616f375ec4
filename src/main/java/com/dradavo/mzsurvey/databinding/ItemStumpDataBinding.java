/*
 * Binds item_stump_data, whose ConstraintLayout root holds two nested ConstraintLayouts, three
 * AppCompatImageViews, four AppCompatTextViews, two AppCompatEditTexts and two plain Views. Both
 * inflate overloads lead to bind, which looks up the thirteen children in a fixed order and throws
 * on the first one absent. When all are present, it passes them to the private constructor. The
 * root itself fills both rootView and clItem, so getRoot() and clItem return the same view.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemStumpDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * Assigned the root view in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeleteBg;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final ConstraintLayout phContainer;

  @NonNull
  public final AppCompatTextView tvDanXuji;

  /**
   * An editable AppCompatEditText despite the tv prefix, so its content is read with getText()
   * like any EditText.
   */
  @NonNull
  public final AppCompatEditText tvFaGen;

  @NonNull
  public final AppCompatTextView tvJiXuji;

  @NonNull
  public final AppCompatTextView tvTreeName;

  @NonNull
  public final AppCompatTextView tvXiongJing;

  /**
   * Also an AppCompatEditText, like tvFaGen, not one of the AppCompatTextView fields.
   */
  @NonNull
  public final AppCompatEditText tvZhuShu;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vDividerOne;

  /**
   * Private, so every instance comes from bind after all lookups have passed.
   */
  private ItemStumpDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDeleteBg,
      @NonNull AppCompatImageView ivTips, @NonNull ConstraintLayout phContainer,
      @NonNull AppCompatTextView tvDanXuji, @NonNull AppCompatEditText tvFaGen,
      @NonNull AppCompatTextView tvJiXuji, @NonNull AppCompatTextView tvTreeName,
      @NonNull AppCompatTextView tvXiongJing, @NonNull AppCompatEditText tvZhuShu,
      @NonNull View vDividerBottom, @NonNull View vDividerOne) {
    this.rootView = rootView;
    this.clFourItems = clFourItems;
    this.clItem = clItem;
    this.ivDelete = ivDelete;
    this.ivDeleteBg = ivDeleteBg;
    this.ivTips = ivTips;
    this.phContainer = phContainer;
    this.tvDanXuji = tvDanXuji;
    this.tvFaGen = tvFaGen;
    this.tvJiXuji = tvJiXuji;
    this.tvTreeName = tvTreeName;
    this.tvXiongJing = tvXiongJing;
    this.tvZhuShu = tvZhuShu;
    this.vDividerBottom = vDividerBottom;
    this.vDividerOne = vDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStumpDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStumpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_stump_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStumpDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so a break reports the first absent view and skips the
    // rest. For example, if cl_four_items and iv_delete are found but iv_delete_bg is not, id
    // equals R.id.iv_delete_bg when the block exits.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of getting the missing-view message.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_bg;
      AppCompatImageView ivDeleteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBg == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ph_container;
      ConstraintLayout phContainer = ViewBindings.findChildViewById(rootView, id);
      if (phContainer == null) {
        break missingId;
      }

      id = R.id.tv_dan_xuji;
      AppCompatTextView tvDanXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuji == null) {
        break missingId;
      }

      id = R.id.tv_fa_gen;
      // findChildViewById is generic, so a view with this id that is not an AppCompatEditText
      // fails with ClassCastException at this assignment rather than as a missing view.
      AppCompatEditText tvFaGen = ViewBindings.findChildViewById(rootView, id);
      if (tvFaGen == null) {
        break missingId;
      }

      id = R.id.tv_ji_xuji;
      AppCompatTextView tvJiXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvJiXuji == null) {
        break missingId;
      }

      id = R.id.tv_tree_name;
      AppCompatTextView tvTreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeName == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing;
      AppCompatTextView tvXiongJing = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJing == null) {
        break missingId;
      }

      id = R.id.tv_zhu_shu;
      AppCompatEditText tvZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuShu == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views, so every argument is non-null.
      return new ItemStumpDataBinding((ConstraintLayout) rootView, clFourItems, clItem, ivDelete,
          ivDeleteBg, ivTips, phContainer, tvDanXuji, tvFaGen, tvJiXuji, tvTreeName, tvXiongJing,
          tvZhuShu, vDividerBottom, vDividerOne);
    }
    // getResourceName gives the id's full package:type/entry name, making the message name the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time instead of returning null, so a layout missing one of these views cannot
    // yield a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
