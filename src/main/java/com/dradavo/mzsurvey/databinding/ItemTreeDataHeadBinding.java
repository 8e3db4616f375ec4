/*
 * Gives typed access to the views of the item_tree_data_head layout and works the same way as the
 * item binding. The inflate overloads build the tree and hand its root to bind. bind finds each
 * required child by id in order, then either builds an immutable binding or throws, naming the
 * first missing id. Unlike ItemTreeDataBinding, every text field here is a plain TextView and the
 * ll* fields are LinearLayout containers.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable: every field is final and set once by the private constructor, which only bind calls.
 */
public final class ItemTreeDataHeadBinding implements ViewBinding {
  /**
   * The layout root; bind stores this same object as clItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  @NonNull
  public final ConstraintLayout clItem;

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
   * The parameter order must match the call in bind. Many adjacent parameters share LinearLayout
   * or TextView, so a swap would compile and quietly bind the wrong view.
   */
  private ItemTreeDataHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull LinearLayout llCaiZhu, @NonNull LinearLayout llDanXuji,
      @NonNull LinearLayout llJiXuji, @NonNull LinearLayout llLiuZhu,
      @NonNull LinearLayout llTreeHeight, @NonNull LinearLayout llXiongJing,
      @NonNull TextView tvCaiZhu, @NonNull TextView tvDanXuji, @NonNull TextView tvJiXuji,
      @NonNull TextView tvLiuZhu, @NonNull TextView tvTreeHeight,
      @NonNull TextView tvXiongJingTitle) {
    this.rootView = rootView;
    this.clFourItems = clFourItems;
    this.clItem = clItem;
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
  public static ItemTreeDataHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeDataHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; a non-null
    // parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_tree_data_head, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child with the right id but another class, or a root that is not a ConstraintLayout, fails
   * its cast with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ItemTreeDataHeadBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    // Example: if cl_four_items and ll_cai_zhu are found but ll_dan_xuji is not, id still holds
    // R.id.ll_dan_xuji at the break, and the exception names it.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // The root itself serves as clItem, so it has no lookup and no missing-view check.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ll_cai_zhu;
      LinearLayout llCaiZhu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCaiZhu == null) {
        break missingId;
      }

      id = R.id.ll_dan_xuji;
      LinearLayout llDanXuji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDanXuji == null) {
        break missingId;
      }

      id = R.id.ll_ji_xuji;
      LinearLayout llJiXuji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJiXuji == null) {
        break missingId;
      }

      id = R.id.ll_liu_zhu;
      LinearLayout llLiuZhu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLiuZhu == null) {
        break missingId;
      }

      id = R.id.ll_tree_height;
      LinearLayout llTreeHeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTreeHeight == null) {
        break missingId;
      }

      id = R.id.ll_xiong_jing;
      LinearLayout llXiongJing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llXiongJing == null) {
        break missingId;
      }

      id = R.id.tv_cai_zhu;
      TextView tvCaiZhu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaiZhu == null) {
        break missingId;
      }

      id = R.id.tv_dan_xuji;
      TextView tvDanXuji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuji == null) {
        break missingId;
      }

      id = R.id.tv_ji_xuji;
      TextView tvJiXuji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJiXuji == null) {
        break missingId;
      }

      id = R.id.tv_liu_zhu;
      TextView tvLiuZhu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhu == null) {
        break missingId;
      }

      id = R.id.tv_tree_height;
      TextView tvTreeHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing_title;
      TextView tvXiongJingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJingTitle == null) {
        break missingId;
      }

      return new ItemTreeDataHeadBinding((ConstraintLayout) rootView, clFourItems, clItem,
          llCaiZhu, llDanXuji, llJiXuji, llLiuZhu, llTreeHeight, llXiongJing, tvCaiZhu, tvDanXuji,
          tvJiXuji, tvLiuZhu, tvTreeHeight, tvXiongJingTitle);
    }
    // Reached only through a break. It turns the id into its resource name for the message, and
    // the method never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
