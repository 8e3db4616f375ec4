/*
 * Binds the item_outturn_result_data layout to typed references. inflate builds the tree and hands
 * its root to bind, which finds ten children by id and casts the root itself for clItem. It
 * returns a holder with every field set or throws a NullPointerException naming the first id not
 * found. The root must be a ConstraintLayout, and the image and text fields use the AppCompat
 * types, so the layout must supply those classes or subclasses at these ids.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemOutturnResultDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * The root itself, assigned in bind without a lookup; same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeleteBg;

  @NonNull
  public final AppCompatTextView tvCaiZhu;

  @NonNull
  public final AppCompatTextView tvDanXuji;

  @NonNull
  public final AppCompatTextView tvLiuZhu;

  @NonNull
  public final AppCompatTextView tvTreeHeight;

  @NonNull
  public final AppCompatTextView tvXiongJing;

  /**
   * Plain View: the lookup accepts a widget of any class with this id; the same holds for
   * vDividerOne.
   */
  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vDividerOne;

  private ItemOutturnResultDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDeleteBg,
      @NonNull AppCompatTextView tvCaiZhu, @NonNull AppCompatTextView tvDanXuji,
      @NonNull AppCompatTextView tvLiuZhu, @NonNull AppCompatTextView tvTreeHeight,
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
  public static ItemOutturnResultDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no layout params come from a container and the
    // caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutturnResultDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by inflate, so the returned View is the
    // layout root that bind needs, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_outturn_result_data, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutturnResultDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so a break leaves the failing id in it; a full success
    // returns inside the block.
    missingId: {
      id = R.id.cl_four_items;
      // The search covers only the root's descendants, and a view of the wrong class at this id
      // throws ClassCastException here, not the missing-view error.
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // The cast happens only after clFourItems is found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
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

      id = R.id.tv_cai_zhu;
      AppCompatTextView tvCaiZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvCaiZhu == null) {
        break missingId;
      }

      id = R.id.tv_dan_xuji;
      AppCompatTextView tvDanXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuji == null) {
        break missingId;
      }

      id = R.id.tv_liu_zhu;
      AppCompatTextView tvLiuZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhu == null) {
        break missingId;
      }

      id = R.id.tv_tree_height;
      AppCompatTextView tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing;
      AppCompatTextView tvXiongJing = ViewBindings.findChildViewById(rootView, id);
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

      // rootView and clItem receive the same object.
      return new ItemOutturnResultDataBinding((ConstraintLayout) rootView, clFourItems, clItem,
          ivDelete, ivDeleteBg, tvCaiZhu, tvDanXuji, tvLiuZhu, tvTreeHeight, tvXiongJing,
          vDividerBottom, vDividerOne);
    }
    // Only the first missing id in lookup order is named, e.g.
    // "com.dradavo.mzsurvey:id/iv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null ensures no binding exists with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
