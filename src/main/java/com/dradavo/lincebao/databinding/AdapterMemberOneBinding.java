/*
 * Holds view references for the adapter_member_one layout: a LinearLayout root, a pay TextView, a
 * title ImageView and a title TextView. bind reuses the root as itemMemberOne, then resolves the
 * three children by id in the order pay text, title image, title text. The first null lookup stops
 * the search and becomes a NullPointerException naming that id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMemberOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as the root; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout itemMemberOne;

  @NonNull
  public final TextView memberPayTv;

  @NonNull
  public final ImageView memberTitleImg;

  @NonNull
  public final TextView memberTitleTv;

  @NonNull
  public static AdapterMemberOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the returned root carries layout params
    // built for parent but is not yet its child.
    View root = inflater.inflate(R.layout.adapter_member_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterMemberOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMemberOne, @NonNull TextView memberPayTv,
      @NonNull ImageView memberTitleImg, @NonNull TextView memberTitleTv) {
    this.rootView = rootView;
    this.itemMemberOne = itemMemberOne;
    this.memberPayTv = memberPayTv;
    this.memberTitleImg = memberTitleImg;
    this.memberTitleTv = memberTitleTv;
  }

  @NonNull
  public static AdapterMemberOneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout itemMemberOne = (LinearLayout) rootView;

      // If both member_pay_tv and member_title_img are absent, only member_pay_tv is reported,
      // because the search stops at the first miss.
      id = R.id.member_pay_tv;
      TextView memberPayTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPayTv == null) {
        break missingId;
      }

      id = R.id.member_title_img;
      ImageView memberTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleImg == null) {
        break missingId;
      }

      id = R.id.member_title_tv;
      TextView memberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleTv == null) {
        break missingId;
      }

      return new AdapterMemberOneBinding((LinearLayout) rootView, itemMemberOne, memberPayTv,
          memberTitleImg, memberTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
