/*
 * Gives typed references to the views of the item_tree_height_result_data layout, declaring the
 * same fields, ids and widget types as ItemTreeHeightDataBinding but inflating a different layout
 * resource. inflate builds the layout and hands its root to bind; bind can also be used alone on a
 * root inflated elsewhere. bind looks up each child in a fixed order and either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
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

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTreeHeightResultDataBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * Same object as rootView, since bind takes the root itself for this field instead of searching
   * for a child with that id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeleteBg;

  /**
   * Three fields here are AppCompatEditText and two are AppCompatTextView; changing a widget type
   * in the layout without changing the matching cast in bind makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText tvCaiZhu;

  @NonNull
  public final AppCompatTextView tvDanXuji;

  @NonNull
  public final AppCompatEditText tvLiuZhu;

  @NonNull
  public final AppCompatEditText tvTreeHeight;

  @NonNull
  public final AppCompatTextView tvXiongJing;

  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vDividerOne;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already checked for null.
   */
  private ItemTreeHeightResultDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDeleteBg,
      @NonNull AppCompatEditText tvCaiZhu, @NonNull AppCompatTextView tvDanXuji,
      @NonNull AppCompatEditText tvLiuZhu, @NonNull AppCompatEditText tvTreeHeight,
      @NonNull AppCompatTextView tvXiongJing, @NonNull View vDividerBottom,
      @NonNull View vDividerOne) {
    this.rootView = rootView;
    this.clFourItems = clFourItems;
    this.clItem = clItem;
    this.ivDelete = ivDelete;
    this.ivDeleteBg = ivDeleteBg;
    this.tvCaiZhu = tvCaiZhu;
    this.tvDanXuji = tvDanXuji;
    this.tvLiuZhu = tvLiuZhu;
    this.tvTreeHeight = tvTreeHeight;
    this.tvXiongJing = tvXiongJing;
    this.vDividerBottom = vDividerBottom;
    this.vDividerOne = vDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeHeightResultDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeHeightResultDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's root, not the parent; with
    // true the inflater would hand back parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_tree_height_result_data, parent, false);
    // Adding to parent is done separately, so a null parent with attachToParent true fails at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeHeightResultDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A missing child breaks out of the block with id holding that child's id; ids are checked in
    // this order, so only the first absent one is reported even when several are missing.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException here, after cl_four_items was found but before iv_delete is searched.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      // Casting happens before the null check, so a child of the wrong type throws
      // ClassCastException instead of the missing-view message.
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_bg;
      AppCompatImageView ivDeleteBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBg == null) {
        break missingId;
      }

      id = R.id.tv_cai_zhu;
      AppCompatEditText tvCaiZhu = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvCaiZhu == null) {
        break missingId;
      }

      id = R.id.tv_dan_xuji;
      AppCompatTextView tvDanXuji = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuji == null) {
        break missingId;
      }

      id = R.id.tv_liu_zhu;
      AppCompatEditText tvLiuZhu = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhu == null) {
        break missingId;
      }

      id = R.id.tv_tree_height;
      AppCompatEditText tvTreeHeight = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing;
      AppCompatTextView tvXiongJing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJing == null) {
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

      // Only reached when all ten lookups succeeded.
      return new ItemTreeHeightResultDataBinding((ConstraintLayout) rootView, clFourItems, clItem,
          ivDelete, ivDeleteBg, tvCaiZhu, tvDanXuji, tvLiuZhu, tvTreeHeight, tvXiongJing,
          vDividerBottom, vDividerOne);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
