/*
 * Gives typed references to the views of the item_tree_height_data layout, so callers avoid
 * repeated id lookups. An instance comes either from inflate, which builds the layout and then
 * hands its root to bind, or from bind alone on an already inflated root. bind resolves each
 * required child once, in a fixed order, and passes them all to the private constructor, so every
 * constructed binding has all of its public view fields filled. If a child id is absent, no
 * binding is created and a NullPointerException names that id.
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

public final class ItemTreeHeightDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDeleteBg;

  /**
   * tvCaiZhu, tvLiuZhu and tvTreeHeight are AppCompatEditText while tvDanXuji and tvXiongJing are
   * AppCompatTextView, and the casts in bind must match whatever widget type each id has in the
   * layout.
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
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private ItemTreeHeightDataBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTreeHeightDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeHeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; a parent, if given, still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.item_tree_height_data, parent, false);
    // Attachment is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeHeightDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed, and the code after the block turns it into the error. Lookups run in this order, so
    // if both iv_delete and tv_cai_zhu are absent the message names iv_delete only.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any later lookup runs.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      // The cast runs before the null check, so a view found under this id but of another type
      // throws ClassCastException rather than the missing-view error.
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

      // Reached only when every lookup returned non-null.
      return new ItemTreeHeightDataBinding((ConstraintLayout) rootView, clFourItems, clItem,
          ivDelete, ivDeleteBg, tvCaiZhu, tvDanXuji, tvLiuZhu, tvTreeHeight, tvXiongJing,
          vDividerBottom, vDividerOne);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
