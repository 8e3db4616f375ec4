/*
 * Binds the item_jian_chi_ql layout to typed fields: an AppCompatImageView, an inner
 * RelativeLayout, two TextViews and a plain View under a RelativeLayout root. Either inflate the
 * layout through an inflate overload or pass an inflated view to bind. Both paths end in bind.
 * bind resolves the five children by ID in a fixed order and throws on the first one that is
 * missing, so the private constructor only ever receives a full set.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJianChiQlBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the given view, which throws
   * ClassCastException for a root that is not a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivJianChi;

  @NonNull
  public final RelativeLayout rlItemContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZhushuDesc;

  @NonNull
  public final View viewSplit1;

  /**
   * Private, so instances come only from bind.
   */
  private ItemJianChiQlBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivJianChi, @NonNull RelativeLayout rlItemContent,
      @NonNull TextView tvName, @NonNull TextView tvZhushuDesc, @NonNull View viewSplit1) {
    this.rootView = rootView;
    this.ivJianChi = ivJianChi;
    this.rlItemContent = rlItemContent;
    this.tvName = tvName;
    this.tvZhushuDesc = tvZhushuDesc;
    this.viewSplit1 = viewSplit1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianChiQlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianChiQlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jian_chi_ql, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the attach, so a failure in bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemJianChiQlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id left at the failed value, which the throw
    // below reports.
    missingId: {
      id = R.id.iv_jian_chi;
      AppCompatImageView ivJianChi = ViewBindings.findChildViewById(rootView, id);
      if (ivJianChi == null) {
        break missingId;
      }

      id = R.id.rl_item_content;
      RelativeLayout rlItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zhushu_desc;
      TextView tvZhushuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZhushuDesc == null) {
        break missingId;
      }

      id = R.id.view_split_1;
      View viewSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit1 == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new ItemJianChiQlBinding((RelativeLayout) rootView, ivJianChi, rlItemContent, tvName,
          tvZhushuDesc, viewSplit1);
    }
    // id is the last ID tried. The message reads like "Missing required view with ID:
    // com.dradavo.mzsurvey:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
