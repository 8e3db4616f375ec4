/*
 * Binds the item_outturn_data_head layout to typed view references. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up each required child by id and then
 * does one of two things: it returns a holder with every reference filled, or it throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout
 * and is exposed twice, through getRoot and as clItem. Every field is final and set once by the
 * private constructor, so instances come only from bind, directly or through inflate.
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

public final class ItemOutturnDataHeadBinding implements ViewBinding {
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
  public final LinearLayout llLiuZhu;

  @NonNull
  public final LinearLayout llSpace;

  @NonNull
  public final LinearLayout llTreeCount;

  @NonNull
  public final LinearLayout llTreeHeight;

  @NonNull
  public final LinearLayout llXiongJing;

  @NonNull
  public final TextView tvCaiZhu;

  @NonNull
  public final TextView tvDanXuji;

  @NonNull
  public final TextView tvLiuZhu;

  @NonNull
  public final TextView tvTreeCount;

  @NonNull
  public final TextView tvTreeHeight;

  @NonNull
  public final TextView tvXiongJingTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemOutturnDataHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
      @NonNull LinearLayout llCaiZhu, @NonNull LinearLayout llDanXuji, @NonNull LinearLayout llLiuZhu,
      @NonNull LinearLayout llSpace, @NonNull LinearLayout llTreeCount,
      @NonNull LinearLayout llTreeHeight, @NonNull LinearLayout llXiongJing,
      @NonNull TextView tvCaiZhu, @NonNull TextView tvDanXuji, @NonNull TextView tvLiuZhu,
      @NonNull TextView tvTreeCount, @NonNull TextView tvTreeHeight,
      @NonNull TextView tvXiongJingTitle) {
    this.rootView = rootView;
    this.clFourItems = clFourItems;
    this.clItem = clItem;
    this.llCaiZhu = llCaiZhu;
    this.llDanXuji = llDanXuji;
    this.llLiuZhu = llLiuZhu;
    this.llSpace = llSpace;
    this.llTreeCount = llTreeCount;
    this.llTreeHeight = llTreeHeight;
    this.llXiongJing = llXiongJing;
    this.tvCaiZhu = tvCaiZhu;
    this.tvDanXuji = tvDanXuji;
    this.tvLiuZhu = tvLiuZhu;
    this.tvTreeCount = tvTreeCount;
    this.tvTreeHeight = tvTreeHeight;
    this.tvXiongJingTitle = tvXiongJingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutturnDataHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself, and the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutturnDataHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching and adds the view by hand below.
    // Passing parent still lets the root's layout params be built for that parent, and the
    // returned View stays the layout root that bind needs, rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.item_outturn_data_head, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutturnDataHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so after a break the variable still holds the failing
    // id; a full success returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.cl_four_items;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with the right id but the wrong class raises
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, once clFourItems has been found.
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

      id = R.id.ll_liu_zhu;
      LinearLayout llLiuZhu = ViewBindings.findChildViewById(rootView, id);
      if (llLiuZhu == null) {
        break missingId;
      }

      id = R.id.ll_space;
      LinearLayout llSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.ll_tree_count;
      LinearLayout llTreeCount = ViewBindings.findChildViewById(rootView, id);
      if (llTreeCount == null) {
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

      id = R.id.tv_liu_zhu;
      TextView tvLiuZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhu == null) {
        break missingId;
      }

      id = R.id.tv_tree_count;
      TextView tvTreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeCount == null) {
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

      // The root is cast again for rootView, so rootView and clItem refer to one object.
      return new ItemOutturnDataHeadBinding((ConstraintLayout) rootView, clFourItems, clItem,
          llCaiZhu, llDanXuji, llLiuZhu, llSpace, llTreeCount, llTreeHeight, llXiongJing, tvCaiZhu,
          tvDanXuji, tvLiuZhu, tvTreeCount, tvTreeHeight, tvXiongJingTitle);
    }
    // Only the first missing id in lookup order is reported, formatted as package:type/entry, e.g.
    // "com.dradavo.mzsurvey:id/cl_four_items". Reordering the checks changes which id is named
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
