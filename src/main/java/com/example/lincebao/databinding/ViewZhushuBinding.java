/*
 * Binds the view_zhushu layout: a RelativeLayout root with two ImageViews and a TextView, which
 * callers reach through public fields. bind resolves the three children in order and throws on the
 * first one missing, so a returned binding always has all three set.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewZhushuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jiaZsImg;

  @NonNull
  public final ImageView jianZsImg;

  @NonNull
  public final TextView zsCountTv;

  private ViewZhushuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView jiaZsImg,
      @NonNull ImageView jianZsImg, @NonNull TextView zsCountTv) {
    this.rootView = rootView;
    this.jiaZsImg = jiaZsImg;
    this.jianZsImg = jianZsImg;
    this.zsCountTv = zsCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZhushuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZhushuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_zhushu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZhushuBinding bind(@NonNull View rootView) {
    // id follows each lookup in turn. When one returns null, the break leaves id on that view, for
    // example zs_count_tv if both images were found.
    int id;
    missingId: {
      id = R.id.jia_zs_img;
      ImageView jiaZsImg = ViewBindings.findChildViewById(rootView, id);
      if (jiaZsImg == null) {
        break missingId;
      }

      id = R.id.jian_zs_img;
      ImageView jianZsImg = ViewBindings.findChildViewById(rootView, id);
      if (jianZsImg == null) {
        break missingId;
      }

      id = R.id.zs_count_tv;
      TextView zsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (zsCountTv == null) {
        break missingId;
      }

      // Built only after all three views are found. The root must be a RelativeLayout for the cast
      // to succeed.
      return new ViewZhushuBinding((RelativeLayout) rootView, jiaZsImg, jianZsImg, zsCountTv);
    }
    // Reports the first missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
