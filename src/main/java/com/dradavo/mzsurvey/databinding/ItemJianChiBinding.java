/*
 * Binds the item_jian_chi layout, a RelativeLayout holding an AppCompatImageView, an inner
 * RelativeLayout, four text views and a plain View, to typed fields. Both inflate overloads end in
 * bind. bind looks up the seven children by ID and throws NullPointerException naming the first
 * one it can't find. Otherwise it hands the children to the private constructor, so callers can
 * use every field without null checks.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJianChiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivJianChi;

  /**
   * Found by its ID under the root, so it is a separate object from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlItemContent;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as AppCompatTextView, not TextView, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZhushuDesc;

  @NonNull
  public final View viewSplit1;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemJianChiBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivJianChi,
      @NonNull RelativeLayout rlItemContent, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvZhushuDesc, @NonNull View viewSplit1) {
    this.rootView = rootView;
    this.ivJianChi = ivJianChi;
    this.rlItemContent = rlItemContent;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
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
  public static ItemJianChiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianChiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here and the attach is done by hand below; a true
    // attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_jian_chi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianChiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break out of this block lands at the throw, with id set to the lookup that just
    // failed.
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      // Reached only after all seven lookups found a view.
      return new ItemJianChiBinding((RelativeLayout) rootView, ivJianChi, rlItemContent, tvDesc,
          tvDetail, tvName, tvZhushuDesc, viewSplit1);
    }
    // id holds the failed lookup. getResourceName gives "package:type/name", for example
    // "com.dradavo.mzsurvey:id/tv_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
