/*
 * Binds R.layout.adapter_member_more, a LinearLayout row, to its title and description TextViews.
 * The root is exposed twice: as rootView through getRoot and as itemMemberMore. memberDescTv and
 * memberTitleTv are found by id in bind, and a missing one makes bind throw a NullPointerException
 * carrying that id's resource name.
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

public final class AdapterMemberMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMemberMore;

  @NonNull
  public final TextView memberDescTv;

  @NonNull
  public final TextView memberTitleTv;

  private AdapterMemberMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMemberMore, @NonNull TextView memberDescTv,
      @NonNull TextView memberTitleTv) {
    this.rootView = rootView;
    this.itemMemberMore = itemMemberMore;
    this.memberDescTv = memberDescTv;
    this.memberTitleTv = memberTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the row root itself; parent, when given, only
    // supplies layout params, and the row is added to it only if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_member_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the row's root becomes itemMemberMore. If the layout root is not a
      // LinearLayout, this cast fails with ClassCastException rather than the NullPointerException
      // below.
      LinearLayout itemMemberMore = (LinearLayout) rootView;

      // Looked up before member_title_tv, so when both are missing the description id is the one
      // reported.
      id = R.id.member_desc_tv;
      TextView memberDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDescTv == null) {
        break missingId;
      }

      id = R.id.member_title_tv;
      TextView memberTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberTitleTv == null) {
        break missingId;
      }

      // Reached only after both TextViews were found; rootView and itemMemberMore are passed as
      // the same object.
      return new AdapterMemberMoreBinding((LinearLayout) rootView, itemMemberMore, memberDescTv,
          memberTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
