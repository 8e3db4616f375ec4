/*
 * Binds the views of the item_average_height_data_result_head layout to typed fields, so callers
 * reach each view without repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind can also be called directly on a view that already holds this layout. bind
 * looks up each required child in a fixed order and builds the object only when all are found;
 * otherwise it throws, naming the first missing id. The root itself is also exposed as clItem, so
 * that field and getRoot() return the same view.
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

/**
 * Instances hold views only: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ItemAverageHeightDataResultHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as clItem.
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
   * Takes views that bind has already checked for null and does no checks itself, which is why it
   * stays private.
   */
  private ItemAverageHeightDataResultHeadBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAverageHeightDataResultHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the inflated root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAverageHeightDataResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching separately below keeps the inflated
    // root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.item_average_height_data_result_head, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAverageHeightDataResultHeadBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first. For example, with both ll_cai_zhu and tv_tree_height absent it reports ll_cai_zhu.
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // clItem is not searched for: it is the root itself. This cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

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

      // Reached only when every lookup above returned a view, so all @NonNull fields hold real
      // views.
      return new ItemAverageHeightDataResultHeadBinding((ConstraintLayout) rootView, clFourItems,
          clItem, llCaiZhu, llDanXuji, llJiXuji, llLiuZhu, llTreeHeight, llXiongJing, tvCaiZhu,
          tvDanXuji, tvJiXuji, tvLiuZhu, tvTreeHeight, tvXiongJingTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required id as this NullPointerException, thrown before
    // any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
