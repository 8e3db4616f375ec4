/*
 * Gives typed access to the views of the item_jianchi_huizong_parent_head_new layout: a
 * LinearLayout root with ten required descendants, each exposed as a final field. The inflate
 * overloads build the view tree and pass its root to bind, which can also be called on a view
 * inflated elsewhere. bind looks up each id in a fixed order and constructs the binding only if
 * every lookup succeeds; otherwise it throws, naming the missing id. Nothing is stored beyond the
 * view references, and getRoot returns the top LinearLayout for display.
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

public final class ItemJianchiHuizongParentHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childTitle;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvCutZhuShu;

  @NonNull
  public final TextView tvLiuZhuShu;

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
  public static ItemJianchiHuizongParentHeadNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container, so the root's own layout parameters are
    // not applied and it stays unattached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiHuizongParentHeadNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned value the inflated root rather than the
    // parent, which is what bind needs; the parent is used only to resolve layout parameters.
    View root = inflater.inflate(R.layout.item_jianchi_huizong_parent_head_new, parent, false);
    // addView on the parent assumes it is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongParentHeadNewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that after a break, id holds the first id, in this
    // order, whose view was not found.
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

      id = R.id.tv_cut_zhuShu;
      TextView tvCutZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvCutZhuShu == null) {
        break missingId;
      }

      // For example, if tv_liu_zhuShu is absent, the three earlier lookups succeed, the break
      // leaves id at R.id.tv_liu_zhuShu, and the message below names it even if later views are
      // also missing.
      id = R.id.tv_liu_zhuShu;
      TextView tvLiuZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhuShu == null) {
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

      return new ItemJianchiHuizongParentHeadNewBinding((LinearLayout) rootView, childTitle,
          imgRight, tvCutZhuShu, tvLiuZhuShu, tvShuhong, tvTitleShuzhong, tvTitleZhushu,
          tvTotalZhuShu, tvXiongjing, tvXuji);
    }
    // getResourceName turns the int id into its full name, such as
    // com.dradavo.mzsurvey:id/tv_xuji, which is joined to the fixed prefix of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemJianchiHuizongParentHeadNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childTitle, @NonNull ImageView imgRight,
      @NonNull TextView tvCutZhuShu, @NonNull TextView tvLiuZhuShu, @NonNull TextView tvShuhong,
      @NonNull TextView tvTitleShuzhong, @NonNull TextView tvTitleZhushu,
      @NonNull TextView tvTotalZhuShu, @NonNull TextView tvXiongjing, @NonNull TextView tvXuji) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.imgRight = imgRight;
    this.tvCutZhuShu = tvCutZhuShu;
    this.tvLiuZhuShu = tvLiuZhuShu;
    this.tvShuhong = tvShuhong;
    this.tvTitleShuzhong = tvTitleShuzhong;
    this.tvTitleZhushu = tvTitleZhushu;
    this.tvTotalZhuShu = tvTotalZhuShu;
    this.tvXiongjing = tvXiongjing;
    this.tvXuji = tvXuji;
  }
}
