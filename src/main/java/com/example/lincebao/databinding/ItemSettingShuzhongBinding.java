/*
 * Binds the item_setting_shuzhong layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout and two TextViews located by id. Either inflate overload or a direct bind call
 * produces the instance. bind checks the four ids in order and throws a NullPointerException
 * naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ItemSettingShuzhongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout shuzhongLl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeciesDesc;

  private ItemSettingShuzhongBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout shuzhongLl, @NonNull TextView tvName,
      @NonNull TextView tvSpeciesDesc) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.shuzhongLl = shuzhongLl;
    this.tvName = tvName;
    this.tvSpeciesDesc = tvSpeciesDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingShuzhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingShuzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root rather than parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_setting_shuzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingShuzhongBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // iv_delete is checked first, so when it and tv_name are both absent the exception names
      // iv_delete and the other lookups never run.
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.shuzhong_ll;
      LinearLayout shuzhongLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shuzhongLl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // A view with id tv_name that is not a TextView throws ClassCastException here, bypassing
      // the missing-view message.
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_species_desc;
      TextView tvSpeciesDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDesc == null) {
        break missingId;
      }

      return new ItemSettingShuzhongBinding((LinearLayout) rootView, ivDelete, shuzhongLl, tvName,
          tvSpeciesDesc);
    }
    // The resource name carries package and type, for example ending in :id/tv_species_desc when
    // only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
