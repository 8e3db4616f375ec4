/*
 * Gives typed access to the views of the item_jianchi_huizong_parent_head_corner layout, whose
 * root is a LinearLayout holding ten required descendants. Both inflate overloads create the view
 * tree and then call bind, and code that already has an inflated view can call bind directly. bind
 * finds every required id under the root and passes the results to the private constructor, so an
 * instance exists only when all ten were found; otherwise it throws. The fields are final and set
 * once, and getRoot returns the top view for attaching to the screen or to an adapter.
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

public final class ItemJianchiHuizongParentHeadCornerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childTitle;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final TextView tvCutZhuShu;

  @NonNull
  public final TextView tvShuhong;

  @NonNull
  public final TextView tvTitleShuzhong;

  @NonNull
  public final TextView tvTitleZhushu;

  @NonNull
  public final TextView tvTotalZhuShu;

  @NonNull
  public final TextView tvXiongjing;

  @NonNull
  public final TextView tvXuji;

  @NonNull
  public static ItemJianchiHuizongParentHeadCornerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // false leaves the view detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiHuizongParentHeadCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the inflated root itself rather
    // than the parent; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.item_jianchi_huizong_parent_head_corner, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongParentHeadCornerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view in
    // the order below; when several are missing, only that first one is reported.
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

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.tv_cut_zhuShu;
      TextView tvCutZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvCutZhuShu == null) {
        break missingId;
      }

      id = R.id.tv_shuhong;
      TextView tvShuhong = ViewBindings.findChildViewById(rootView, id);
      if (tvShuhong == null) {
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

      id = R.id.tv_xiongjing;
      TextView tvXiongjing = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongjing == null) {
        break missingId;
      }

      id = R.id.tv_xuji;
      TextView tvXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvXuji == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemJianchiHuizongParentHeadCornerBinding((LinearLayout) rootView, childTitle,
          imgRight, llHeight, tvCutZhuShu, tvShuhong, tvTitleShuzhong, tvTitleZhushu, tvTotalZhuShu,
          tvXiongjing, tvXuji);
    }
    // For example, with only tv_shuhong absent, the first four lookups pass, id holds
    // R.id.tv_shuhong, and getResourceName yields a name like com.dradavo.mzsurvey:id/tv_shuhong
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemJianchiHuizongParentHeadCornerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childTitle, @NonNull ImageView imgRight,
      @NonNull LinearLayout llHeight, @NonNull TextView tvCutZhuShu, @NonNull TextView tvShuhong,
      @NonNull TextView tvTitleShuzhong, @NonNull TextView tvTitleZhushu,
      @NonNull TextView tvTotalZhuShu, @NonNull TextView tvXiongjing, @NonNull TextView tvXuji) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.imgRight = imgRight;
    this.llHeight = llHeight;
    this.tvCutZhuShu = tvCutZhuShu;
    this.tvShuhong = tvShuhong;
    this.tvTitleShuzhong = tvTitleShuzhong;
    this.tvTitleZhushu = tvTitleZhushu;
    this.tvTotalZhuShu = tvTotalZhuShu;
    this.tvXiongjing = tvXiongjing;
    this.tvXuji = tvXuji;
  }
}
