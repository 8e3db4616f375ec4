/*
 * Binds item_jianchi_huizong_parent_activity: a LinearLayout root containing a nested
 * LinearLayout, childTitle, an ImageView, img_right, and three TextViews. bind resolves the five
 * ids in a fixed order, stopping at the first absent one and throwing with its resource name;
 * otherwise it wraps all six views. The two inflate methods differ only in whether a parent is
 * supplied and attached.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJianchiHuizongParentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container whose id, childTitle, is camel case, unlike the snake_case ids around it;
   * lookups must use R.id.childTitle exactly as written.
   */
  @NonNull
  public final LinearLayout childTitle;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvTitleShuzhong;

  @NonNull
  public final TextView tvTitleZhushu;

  /**
   * Distinct from tvTitleZhushu: this one comes from id tv_zhuShu, the other from tv_title_zhushu.
   */
  @NonNull
  public final TextView tvZhuShu;

  private ItemJianchiHuizongParentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childTitle, @NonNull ImageView imgRight,
      @NonNull TextView tvTitleShuzhong, @NonNull TextView tvTitleZhushu,
      @NonNull TextView tvZhuShu) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.imgRight = imgRight;
    this.tvTitleShuzhong = tvTitleShuzhong;
    this.tvTitleZhushu = tvTitleZhushu;
    this.tvZhuShu = tvZhuShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiHuizongParentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianchiHuizongParentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jianchi_huizong_parent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongParentActivityBinding bind(@NonNull View rootView) {
    int id;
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

      // Last of the five lookups, so with several ids missing, for example img_right and
      // tv_zhuShu, the error names img_right, the earlier one, and this line is never reached.
      id = R.id.tv_zhuShu;
      TextView tvZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuShu == null) {
        break missingId;
      }

      return new ItemJianchiHuizongParentActivityBinding((LinearLayout) rootView, childTitle,
          imgRight, tvTitleShuzhong, tvTitleZhushu, tvZhuShu);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
