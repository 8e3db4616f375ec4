/*
 * Binds the views of the item_rule_corner_head layout to typed fields so callers can reach each
 * one without their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id and fails on the first one that is absent; otherwise
 * it builds the instance through the private constructor. The root must be a ConstraintLayout, and
 * it is stored both as rootView, which getRoot returns, and as clItem. Every field is final, so
 * one binding describes one inflated view tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemRuleCornerHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * Not found by id: bind assigns the root view itself here, so clItem and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LinearLayout llCornerCount;

  @NonNull
  public final LinearLayout llDanXuji;

  @NonNull
  public final LinearLayout llJiXuji;

  @NonNull
  public final LinearLayout llTreeHeight;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llXiongJing;

  @NonNull
  public final TextView tvCaiZhu;

  @NonNull
  public final TextView tvDanXuji;

  @NonNull
  public final TextView tvJiXuji;

  @NonNull
  public final TextView tvTreeHeight;

  @NonNull
  public final TextView tvXiongJing;

  @NonNull
  public final TextView tvXiongJingTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemRuleCornerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull LinearLayout llCornerCount, @NonNull LinearLayout llDanXuji,
      @NonNull LinearLayout llJiXuji, @NonNull LinearLayout llTreeHeight,
      @NonNull LinearLayout llType, @NonNull LinearLayout llXiongJing, @NonNull TextView tvCaiZhu,
      @NonNull TextView tvDanXuji, @NonNull TextView tvJiXuji, @NonNull TextView tvTreeHeight,
      @NonNull TextView tvXiongJing, @NonNull TextView tvXiongJingTitle) {
    this.rootView = rootView;
    this.clFourItems = clFourItems;
    this.clItem = clItem;
    this.llCornerCount = llCornerCount;
    this.llDanXuji = llDanXuji;
    this.llJiXuji = llJiXuji;
    this.llTreeHeight = llTreeHeight;
    this.llType = llType;
    this.llXiongJing = llXiongJing;
    this.tvCaiZhu = tvCaiZhu;
    this.tvDanXuji = tvDanXuji;
    this.tvJiXuji = tvJiXuji;
    this.tvTreeHeight = tvTreeHeight;
    this.tvXiongJing = tvXiongJing;
    this.tvXiongJingTitle = tvXiongJingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleCornerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleCornerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the call returns the
    // layout root rather than the parent. Passing the parent still lets the inflater build layout
    // params suited to it. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_rule_corner_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleCornerHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first absent
    // view, and no later lookups are made. For example, if cl_four_items and ll_corner_count are
    // found but ll_dan_xuji is not, the block breaks with id equal to R.id.ll_dan_xuji.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It runs before
      // the remaining lookups, so such a root fails here and not with the missing-view message.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ll_corner_count;
      LinearLayout llCornerCount = ViewBindings.findChildViewById(rootView, id);
      if (llCornerCount == null) {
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

      id = R.id.ll_tree_height;
      LinearLayout llTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (llTreeHeight == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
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

      id = R.id.tv_tree_height;
      TextView tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing;
      TextView tvXiongJing = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJing == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing_title;
      TextView tvXiongJingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJingTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemRuleCornerHeadBinding((ConstraintLayout) rootView, clFourItems, clItem,
          llCornerCount, llDanXuji, llJiXuji, llTreeHeight, llType, llXiongJing, tvCaiZhu,
          tvDanXuji, tvJiXuji, tvTreeHeight, tvXiongJing, tvXiongJingTitle);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
