/*
 * Gives typed access to the views of the item_accumate_data layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by id in a fixed order, throws NullPointerException naming the first one missing,
 * and otherwise passes all the references to the private constructor. The clItem field is the root
 * itself rather than a child found by id, so it is the same object as getRoot().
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

public final class ItemAccumateDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeleteBg;

  /**
   * Typed as AppCompatEditText, so this field gives access to editable text; the same holds for
   * tvLiuZhu and tvTreeHeight, while tvDanXuji and tvXiongJing are plain AppCompatTextView.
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
   * Only bind calls this, after every argument has been found, so no field is ever null. The
   * argument order must follow this parameter list.
   */
  private ItemAccumateDataBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAccumateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccumateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, with layout params
    // taken from parent when parent is not null.
    View root = inflater.inflate(R.layout.item_accumate_data, parent, false);
    // true with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccumateDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id still set; only the return at the end of the
    // block avoids the throw that follows it.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // Runs only after cl_four_items has been found. If the root is not a ConstraintLayout, this
      // throws ClassCastException instead of reporting a missing view.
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
      AppCompatEditText tvCaiZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvCaiZhu == null) {
        break missingId;
      }

      id = R.id.tv_dan_xuji;
      AppCompatTextView tvDanXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuji == null) {
        break missingId;
      }

      id = R.id.tv_liu_zhu;
      AppCompatEditText tvLiuZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhu == null) {
        break missingId;
      }

      id = R.id.tv_tree_height;
      AppCompatEditText tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemAccumateDataBinding((ConstraintLayout) rootView, clFourItems, clItem, ivDelete,
          ivDeleteBg, tvCaiZhu, tvDanXuji, tvLiuZhu, tvTreeHeight, tvXiongJing, vDividerBottom,
          vDividerOne);
    }
    // For example, if cl_four_items is found but iv_delete is not, id still holds R.id.iv_delete
    // and the message ends with id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
