/*
 * Holds typed references to the child views of the item_height_data_result_head layout. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind resolves each required child by its ID and
 * throws if any is absent. Only when every child is found does it call the private constructor, so
 * an instance always has all its fields filled. The root view is stored twice, as rootView and as
 * clItem, so both fields refer to the same ConstraintLayout.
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

public final class ItemHeightDataResultHeadBinding implements ViewBinding {
  /**
   * Top view of the bound layout and the value returned by getRoot; bind puts this same object
   * into clItem as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourItems;

  /**
   * Not looked up by ID: bind fills it with rootView itself, cast to ConstraintLayout.
   */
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
   * Private, so bind is the only place in this file that builds an instance; it stores the views
   * it is given and checks nothing itself.
   */
  private ItemHeightDataResultHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull LinearLayout llCaiZhu, @NonNull LinearLayout llDanXuji, @NonNull LinearLayout llJiXuji,
      @NonNull LinearLayout llLiuZhu, @NonNull LinearLayout llTreeHeight,
      @NonNull LinearLayout llXiongJing, @NonNull TextView tvCaiZhu, @NonNull TextView tvDanXuji,
      @NonNull TextView tvJiXuji, @NonNull TextView tvLiuZhu, @NonNull TextView tvTreeHeight,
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

  /**
   * The return type is ConstraintLayout rather than View, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeightDataResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to give the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeightDataResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the step below. attachToParent true needs a non-null
    // parent, because parent.addView is called without a check.
    View root = inflater.inflate(R.layout.item_height_data_result_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHeightDataResultHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id already
    // set; control cannot fall off its end because its last statement returns.
    missingId: {
      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // This cast, like the one in the return, throws ClassCastException if rootView is not a
      // ConstraintLayout.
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

      // Reached only when all 13 lookups found a view.
      return new ItemHeightDataResultHeadBinding((ConstraintLayout) rootView, clFourItems, clItem,
          llCaiZhu, llDanXuji, llJiXuji, llLiuZhu, llTreeHeight, llXiongJing, tvCaiZhu, tvDanXuji,
          tvJiXuji, tvLiuZhu, tvTreeHeight, tvXiongJingTitle);
    }
    // This is reached only through a break, and id still holds the lookup that failed. An example
    // message is "Missing required view with ID: com.dradavo.mzsurvey:id/ll_cai_zhu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
