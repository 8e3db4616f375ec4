/*
 * Binds R.layout.adapter_member_one, a LinearLayout row, to an ImageView and two TextViews.
 * inflate builds the row and calls bind, which reuses the root as itemMemberOne. It then finds
 * member_pay_tv, member_title_img and member_title_tv in that order. bind returns a binding only
 * when all three exist and otherwise throws a NullPointerException naming the first one missing.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterMemberOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMemberOne;

  @NonNull
  public final TextView memberPayTv;

  @NonNull
  public final ImageView memberTitleImg;

  @NonNull
  public final TextView memberTitleTv;

  private AdapterMemberOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMemberOne, @NonNull TextView memberPayTv,
      @NonNull ImageView memberTitleImg, @NonNull TextView memberTitleTv) {
    this.rootView = rootView;
    this.itemMemberOne = itemMemberOne;
    this.memberPayTv = memberPayTv;
    this.memberTitleImg = memberTitleImg;
    this.memberTitleTv = memberTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root itself because attach is false; parent only shapes its layout params
    // unless attachToParent adds the row.
    View root = inflater.inflate(R.layout.adapter_member_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemMemberOne and rootView are the same LinearLayout. Nothing is searched here, so this
      // step cannot break out of the block.
      LinearLayout itemMemberOne = (LinearLayout) rootView;

      id = R.id.member_pay_tv;
      TextView memberPayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberPayTv == null) {
        break missingId;
      }

      // If member_pay_tv was found but this image is not, id now equals R.id.member_title_img and
      // the error names it.
      id = R.id.member_title_img;
      ImageView memberTitleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (memberTitleImg == null) {
        break missingId;
      }

      id = R.id.member_title_tv;
      TextView memberTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberTitleTv == null) {
        break missingId;
      }

      return new AdapterMemberOneBinding((LinearLayout) rootView, itemMemberOne, memberPayTv,
          memberTitleImg, memberTitleTv);
    }
    // Converts the failed id to its full resource name, for example
    // com.example.lincebao:id/member_title_tv when only the title text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
