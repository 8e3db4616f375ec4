/*
 * Binds item_jianchi_huizong_childrens_activity: a LinearLayout root with two TextViews,
 * tv_child_jingjie and tv_child_zhuShu, held as tvChildJingjie and tvChildZhuShu. bind looks them
 * up in that order and builds the binding only when both exist; inflate creates the tree and
 * delegates to bind.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJianchiHuizongChildrensActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildJingjie;

  @NonNull
  public final TextView tvChildZhuShu;

  private ItemJianchiHuizongChildrensActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildJingjie, @NonNull TextView tvChildZhuShu) {
    this.rootView = rootView;
    this.tvChildJingjie = tvChildJingjie;
    this.tvChildZhuShu = tvChildZhuShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiHuizongChildrensActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianchiHuizongChildrensActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jianchi_huizong_childrens_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongChildrensActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_child_jingjie;
      TextView tvChildJingjie = ViewBindings.findChildViewById(rootView, id);
      if (tvChildJingjie == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so this must match tv_child_zhuShu exactly as written;
      // if tv_child_jingjie was missing, this lookup never runs and the message names
      // tv_child_jingjie instead.
      id = R.id.tv_child_zhuShu;
      TextView tvChildZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvChildZhuShu == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemJianchiHuizongChildrensActivityBinding((LinearLayout) rootView, tvChildJingjie,
          tvChildZhuShu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
