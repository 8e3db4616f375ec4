/*
 * Binds the item_fagen_data_head layout, whose root is a ConstraintLayout, to one final field per
 * view, so callers reach each child without id lookups. inflate builds the view tree and passes
 * its root to bind, and bind can also be called directly on an already inflated root. bind looks
 * up each required child in field order and feeds them all to the private constructor. The first
 * absent id stops construction with an exception that names it.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemFagenDataHeadBinding implements ViewBinding {
  /**
   * The inflated root. The same instance is also published as clItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * Filled by casting the root view rather than by a lookup, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivDeleteBg;

  @NonNull
  public final LinearLayout llCaiZhu;

  @NonNull
  public final LinearLayout llDanXuji;

  @NonNull
  public final LinearLayout llJiXuji;

  @NonNull
  public final LinearLayout llLiuZhu;

  @NonNull
  public final LinearLayout llTreeHeight;

  @NonNull
  public final LinearLayout llXiongJing;

  @NonNull
  public final TextView tvCaiZhu;

  @NonNull
  public final TextView tvDanXuji;

  @NonNull
  public final TextView tvJiXuji;

  @NonNull
  public final TextView tvLiuZhu;

  @NonNull
  public final TextView tvTreeHeight;

  @NonNull
  public final TextView tvXiongJingTitle;

  /**
   * Private: only bind constructs instances, and only after confirming that every view exists.
   */
  private ItemFagenDataHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull AppCompatImageView ivDeleteBg, @NonNull LinearLayout llCaiZhu,
      @NonNull LinearLayout llDanXuji, @NonNull LinearLayout llJiXuji, @NonNull LinearLayout llLiuZhu,
      @NonNull LinearLayout llTreeHeight, @NonNull LinearLayout llXiongJing,
      @NonNull TextView tvCaiZhu, @NonNull TextView tvDanXuji, @NonNull TextView tvJiXuji,
      @NonNull TextView tvLiuZhu, @NonNull TextView tvTreeHeight,
      @NonNull TextView tvXiongJingTitle) {
    this.rootView = rootView;
    this.clFourItems = clFourItems;
    this.clItem = clItem;
    this.ivDeleteBg = ivDeleteBg;
    this.llCaiZhu = llCaiZhu;
    this.llDanXuji = llDanXuji;
    this.llJiXuji = llJiXuji;
    this.llLiuZhu = llLiuZhu;
    this.llTreeHeight = llTreeHeight;
    this.llXiongJing = llXiongJing;
    this.tvCaiZhu = tvCaiZhu;
    this.tvDanXuji = tvDanXuji;
    this.tvJiXuji = tvJiXuji;
    this.tvLiuZhu = tvLiuZhu;
    this.tvTreeHeight = tvTreeHeight;
    this.tvXiongJingTitle = tvXiongJingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFagenDataHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and the layout params on the layout's root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFagenDataHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from parent and leaves
    // attaching to the step below. That step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_fagen_data_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout. The casts below throw ClassCastException for any other
   * type, once cl_four_items has been found.
   */
  @NonNull
  public static ItemFagenDataHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Only the first
    // missing view in field order is reported.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // The root itself is used here, so this step cannot cause a break. It is the point where a
      // root of the wrong type would fail.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_delete_bg;
      AppCompatImageView ivDeleteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBg == null) {
        break missingId;
      }

      id = R.id.ll_cai_zhu;
      LinearLayout llCaiZhu = ViewBindings.findChildViewById(rootView, id);
      if (llCaiZhu == null) {
        break missingId;
      }

      id = R.id.ll_dan_xuji;
      LinearLayout llDanXuji = ViewBindings.findChildViewById(rootView, id);
      if (llDanXuji == null) {
        break missingId;
      }

      id = R.id.ll_ji_xuji;
      LinearLayout llJiXuji = ViewBindings.findChildViewById(rootView, id);
      if (llJiXuji == null) {
        break missingId;
      }

      id = R.id.ll_liu_zhu;
      LinearLayout llLiuZhu = ViewBindings.findChildViewById(rootView, id);
      if (llLiuZhu == null) {
        break missingId;
      }

      id = R.id.ll_tree_height;
      LinearLayout llTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (llTreeHeight == null) {
        break missingId;
      }

      id = R.id.ll_xiong_jing;
      LinearLayout llXiongJing = ViewBindings.findChildViewById(rootView, id);
      if (llXiongJing == null) {
        break missingId;
      }

      id = R.id.tv_cai_zhu;
      TextView tvCaiZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvCaiZhu == null) {
        break missingId;
      }

      id = R.id.tv_dan_xuji;
      TextView tvDanXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuji == null) {
        break missingId;
      }

      id = R.id.tv_ji_xuji;
      TextView tvJiXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvJiXuji == null) {
        break missingId;
      }

      id = R.id.tv_liu_zhu;
      TextView tvLiuZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhu == null) {
        break missingId;
      }

      id = R.id.tv_tree_height;
      TextView tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing_title;
      TextView tvXiongJingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJingTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The first and third arguments are the
      // same view.
      return new ItemFagenDataHeadBinding((ConstraintLayout) rootView, clFourItems, clItem,
          ivDeleteBg, llCaiZhu, llDanXuji, llJiXuji, llLiuZhu, llTreeHeight, llXiongJing,
          tvCaiZhu, tvDanXuji, tvJiXuji, tvLiuZhu, tvTreeHeight, tvXiongJingTitle);
    }
    // Resolves the stored id to its resource name. For instance, a layout without iv_delete_bg
    // leaves id set to R.id.iv_delete_bg, and the message ends in id/iv_delete_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required view at bind time instead of letting it surface later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
