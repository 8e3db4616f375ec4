/*
 * Binds the views of the item_accu_data_head layout, whose root is a ConstraintLayout, into public
 * final fields. Callers get an instance from inflate, which inflates and optionally attaches the
 * layout before delegating, or from bind on an existing root. bind looks up each required id in
 * turn and builds the binding only when all are present. The first missing id ends the search and
 * is reported in a NullPointerException.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor makes bind the sole factory, and no field changes after construction.
 */
public final class ItemAccuDataHeadBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root, so it is a different ConstraintLayout from clItem.
   */
  public final ConstraintLayout clFourItems;

  /**
   * Set to the root view itself, so this field and getRoot refer to the same ConstraintLayout.
   */
  public final ConstraintLayout clItem;

  public final LinearLayout llCaiZhu;

  public final LinearLayout llDanXuji;

  public final LinearLayout llJiXuji;

  public final LinearLayout llLiuZhu;

  public final LinearLayout llTreeHeight;

  public final LinearLayout llXiongJing;

  public final TextView tvCaiZhu;

  public final TextView tvDanXuji;

  public final TextView tvJiXuji;

  public final TextView tvLiuZhu;

  public final TextView tvTreeHeight;

  public final TextView tvXiongJingTitle;

  private ItemAccuDataHeadBinding(ConstraintLayout rootView,
      ConstraintLayout clFourItems, ConstraintLayout clItem,
      LinearLayout llCaiZhu, LinearLayout llDanXuji,
      LinearLayout llJiXuji, LinearLayout llLiuZhu,
      LinearLayout llTreeHeight, LinearLayout llXiongJing,
      TextView tvCaiZhu, TextView tvDanXuji, TextView tvJiXuji,
      TextView tvLiuZhu, TextView tvTreeHeight,
      TextView tvXiongJingTitle) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAccuDataHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is inflated with
   * attachToRoot false and then added with parent.addView.
   */
  public static ItemAccuDataHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_accu_data_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and every required id must map to a view of the declared
   * class. Otherwise a ClassCastException or the missing-id exception follows.
   */
  public static ItemAccuDataHeadBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a null result breaks out with id naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot send control to the missing-id
      // path. id keeps the value of cl_four_items here.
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

      // Reached only when all twelve lookups returned views; the root cast here yields the same
      // object as clItem.
      return new ItemAccuDataHeadBinding((ConstraintLayout) rootView, clFourItems, clItem, llCaiZhu,
          llDanXuji, llJiXuji, llLiuZhu, llTreeHeight, llXiongJing, tvCaiZhu, tvDanXuji, tvJiXuji,
          tvLiuZhu, tvTreeHeight, tvXiongJingTitle);
    }
    // Only reached by a break, with id naming the first absent view. For example, if only
    // ll_liu_zhu is missing, the first five lookups succeed and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
