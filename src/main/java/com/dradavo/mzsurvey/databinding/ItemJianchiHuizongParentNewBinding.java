/*
 * Gives typed access to the views of the item_jianchi_huizong_parent_new layout, a LinearLayout
 * root with nine required descendants. Either inflate overload creates the tree and hands it to
 * bind, and bind may also be given a view inflated by other means. bind resolves every required id
 * under the root before constructing, so a binding never holds a missing view; the first id not
 * found is reported in a NullPointerException instead. The final fields are set once in the
 * private constructor, and getRoot returns the root LinearLayout.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemJianchiHuizongParentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childTitle;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvLiuZhuShu;

  @NonNull
  public final TextView tvTitleShuzhong;

  @NonNull
  public final TextView tvTitleZhushu;

  @NonNull
  public final TextView tvTotalZhuShu;

  @NonNull
  public final TextView tvXuji;

  @NonNull
  public final TextView tvZhuShu;

  @NonNull
  public static ItemJianchiHuizongParentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no container and no attachment, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiHuizongParentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not the parent, which keeps the
    // value handed to bind the layout's own top view.
    View root = inflater.inflate(R.layout.item_jianchi_huizong_parent_new, parent, false);
    // When attachToParent is true the parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongParentNewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the id left after a break is the first
    // missing one in this order; for example, a missing tv_head_title is reported even if
    // tv_zhuShu is also missing, since tv_head_title is checked earlier.
    missingId: {
      id = R.id.childTitle;
      LinearLayout childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_liu_zhuShu;
      TextView tvLiuZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhuShu == null) {
        break missingId;
      }

      id = R.id.tv_title_shuzhong;
      TextView tvTitleShuzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShuzhong == null) {
        break missingId;
      }

      id = R.id.tv_title_zhushu;
      TextView tvTitleZhushu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZhushu == null) {
        break missingId;
      }

      id = R.id.tv_total_zhuShu;
      TextView tvTotalZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalZhuShu == null) {
        break missingId;
      }

      id = R.id.tv_xuji;
      TextView tvXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvXuji == null) {
        break missingId;
      }

      id = R.id.tv_zhuShu;
      TextView tvZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuShu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException follows.
      return new ItemJianchiHuizongParentNewBinding((LinearLayout) rootView, childTitle, imgRight,
          tvHeadTitle, tvLiuZhuShu, tvTitleShuzhong, tvTitleZhushu, tvTotalZhuShu, tvXuji, tvZhuShu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemJianchiHuizongParentNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childTitle, @NonNull ImageView imgRight,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvLiuZhuShu,
      @NonNull TextView tvTitleShuzhong, @NonNull TextView tvTitleZhushu,
      @NonNull TextView tvTotalZhuShu, @NonNull TextView tvXuji, @NonNull TextView tvZhuShu) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.imgRight = imgRight;
    this.tvHeadTitle = tvHeadTitle;
    this.tvLiuZhuShu = tvLiuZhuShu;
    this.tvTitleShuzhong = tvTitleShuzhong;
    this.tvTitleZhushu = tvTitleZhushu;
    this.tvTotalZhuShu = tvTotalZhuShu;
    this.tvXuji = tvXuji;
    this.tvZhuShu = tvZhuShu;
  }
}
