/*
 * Binds the item_jianchi_huizong_head_new layout, a LinearLayout root with six TextViews, to typed
 * fields. Both inflate overloads hand the inflated root to bind, which can also be called with a
 * view inflated elsewhere. bind resolves the six TextViews by ID in a fixed order and throws
 * NullPointerException at the first one it can't find. The private constructor therefore only ever
 * receives a complete set of non-null views.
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

public final class ItemJianchiHuizongHeadNewBinding implements ViewBinding {
  /**
   * Value of getRoot, obtained in bind by casting the given view; a root that is not a
   * LinearLayout throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildCaiZhuShu;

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
   * Private, so bind is the only place in this file that creates an instance.
   */
  private ItemJianchiHuizongHeadNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildCaiZhuShu, @NonNull TextView tvChildJingjie,
      @NonNull TextView tvChildSaveZhuShu, @NonNull TextView tvChildTotalZhuShu,
      @NonNull TextView tvChildXuji, @NonNull TextView tvChildZhuShu) {
    this.rootView = rootView;
    this.tvChildCaiZhuShu = tvChildCaiZhuShu;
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
  public static ItemJianchiHuizongHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent attaches nothing and leaves the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianchiHuizongHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for the root. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jianchi_huizong_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes first, so if bind throws the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongHeadNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, with id still set to the
    // ID that was being looked up.
    missingId: {
      id = R.id.tv_child_cai_zhuShu;
      TextView tvChildCaiZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCaiZhuShu == null) {
        break missingId;
      }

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

      // Reached only after all six lookups found a view.
      return new ItemJianchiHuizongHeadNewBinding((LinearLayout) rootView, tvChildCaiZhuShu,
          tvChildJingjie, tvChildSaveZhuShu, tvChildTotalZhuShu, tvChildXuji, tvChildZhuShu);
    }
    // id names the failed lookup. With several IDs missing, only the first in the order above is
    // reported, such as "com.dradavo.mzsurvey:id/tv_child_cai_zhuShu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
