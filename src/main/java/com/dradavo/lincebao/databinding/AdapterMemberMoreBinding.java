/*
 * Binds the adapter_member_more layout, a LinearLayout root with title and description TextViews.
 * bind takes the root as itemMemberMore, then looks up the description and the title in that order
 * and throws on the first one absent. inflate creates the views and returns the same holder bind
 * builds.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMemberMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout itemMemberMore;

  @NonNull
  public final TextView memberDescTv;

  @NonNull
  public final TextView memberTitleTv;

  @NonNull
  public static AdapterMemberMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_member_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterMemberMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMemberMore, @NonNull TextView memberDescTv,
      @NonNull TextView memberTitleTv) {
    this.rootView = rootView;
    this.itemMemberMore = itemMemberMore;
    this.memberDescTv = memberDescTv;
    this.memberTitleTv = memberTitleTv;
  }

  @NonNull
  public static AdapterMemberMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be missing. A root that
      // is not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout itemMemberMore = (LinearLayout) rootView;

      id = R.id.member_desc_tv;
      TextView memberDescTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDescTv == null) {
        break missingId;
      }

      id = R.id.member_title_tv;
      TextView memberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleTv == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as itemMemberMore.
      return new AdapterMemberMoreBinding((LinearLayout) rootView, itemMemberMore, memberDescTv,
          memberTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
