/*
 * Binds the item_jianchi_huizong_head_corner layout, a LinearLayout root with five TextViews, to
 * typed fields. The inflate overloads create the view hierarchy and pass it to bind. bind finds
 * each TextView by ID in a fixed order and throws NullPointerException naming the first one that
 * is missing. Only a complete set of views reaches the private constructor, so every field of an
 * instance refers to a view.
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

public final class ItemJianchiHuizongHeadCornerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvhHeight;

  @NonNull
  public final TextView tvAvhXiongjing;

  @NonNull
  public final TextView tvChildXuji;

  @NonNull
  public final TextView tvObserveType;

  @NonNull
  public final TextView tvSpeice;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ItemJianchiHuizongHeadCornerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvhHeight, @NonNull TextView tvAvhXiongjing,
      @NonNull TextView tvChildXuji, @NonNull TextView tvObserveType, @NonNull TextView tvSpeice) {
    this.rootView = rootView;
    this.tvAvhHeight = tvAvhHeight;
    this.tvAvhXiongjing = tvAvhXiongjing;
    this.tvChildXuji = tvChildXuji;
    this.tvObserveType = tvObserveType;
    this.tvSpeice = tvSpeice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiHuizongHeadCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianchiHuizongHeadCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the code below attaches by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jianchi_huizong_head_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws once the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemJianchiHuizongHeadCornerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and leaves id at the lookup that failed.
    missingId: {
      id = R.id.tv_avh_height;
      TextView tvAvhHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvhHeight == null) {
        break missingId;
      }

      id = R.id.tv_avh_xiongjing;
      TextView tvAvhXiongjing = ViewBindings.findChildViewById(rootView, id);
      if (tvAvhXiongjing == null) {
        break missingId;
      }

      id = R.id.tv_child_xuji;
      TextView tvChildXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvChildXuji == null) {
        break missingId;
      }

      id = R.id.tv_observe_type;
      TextView tvObserveType = ViewBindings.findChildViewById(rootView, id);
      if (tvObserveType == null) {
        break missingId;
      }

      id = R.id.tv_speice;
      TextView tvSpeice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeice == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found.
      return new ItemJianchiHuizongHeadCornerBinding((LinearLayout) rootView, tvAvhHeight,
          tvAvhXiongjing, tvChildXuji, tvObserveType, tvSpeice);
    }
    // The ID reported is the first one, in the order above, that was not found. An example is
    // "com.dradavo.mzsurvey:id/tv_speice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
