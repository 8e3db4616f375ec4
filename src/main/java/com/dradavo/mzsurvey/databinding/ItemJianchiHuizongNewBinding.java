/*
 * Binds the item_jianchi_huizong_new layout, a LinearLayout root with five TextViews, to typed
 * fields. It covers the same five child IDs as ItemJianchiHuizongHeadNewBinding, minus
 * tv_child_cai_zhuShu. The inflate overloads lead into bind, which resolves the children by ID and
 * throws NullPointerException at the first one missing. Otherwise bind passes them to the private
 * constructor, so every field is set.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJianchiHuizongNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildJingjie;

  @NonNull
  public final TextView tvChildSaveZhuShu;

  @NonNull
  public final TextView tvChildTotalZhuShu;

  @NonNull
  public final TextView tvChildXuji;

  @NonNull
  public final TextView tvChildZhuShu;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ItemJianchiHuizongNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildJingjie, @NonNull TextView tvChildSaveZhuShu,
      @NonNull TextView tvChildTotalZhuShu, @NonNull TextView tvChildXuji,
      @NonNull TextView tvChildZhuShu) {
    this.rootView = rootView;
    this.tvChildJingjie = tvChildJingjie;
    this.tvChildSaveZhuShu = tvChildSaveZhuShu;
    this.tvChildTotalZhuShu = tvChildTotalZhuShu;
    this.tvChildXuji = tvChildXuji;
    this.tvChildZhuShu = tvChildZhuShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiHuizongNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attach and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianchiHuizongNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_jianchi_huizong_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here, skipping the return, with id at the value being looked up.
    missingId: {
      id = R.id.tv_child_jingjie;
      TextView tvChildJingjie = ViewBindings.findChildViewById(rootView, id);
      if (tvChildJingjie == null) {
        break missingId;
      }

      id = R.id.tv_child_save_zhuShu;
      TextView tvChildSaveZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvChildSaveZhuShu == null) {
        break missingId;
      }

      id = R.id.tv_child_total_zhuShu;
      TextView tvChildTotalZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTotalZhuShu == null) {
        break missingId;
      }

      id = R.id.tv_child_xuji;
      TextView tvChildXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvChildXuji == null) {
        break missingId;
      }

      id = R.id.tv_child_zhuShu;
      TextView tvChildZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvChildZhuShu == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found.
      return new ItemJianchiHuizongNewBinding((LinearLayout) rootView, tvChildJingjie,
          tvChildSaveZhuShu, tvChildTotalZhuShu, tvChildXuji, tvChildZhuShu);
    }
    // id still holds the ID that was not found. An example message is "Missing required view with
    // ID: com.dradavo.mzsurvey:id/tv_child_xuji".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
