/*
 * Binds item_setting_shuzhong, a ConstraintLayout-rooted layout with six required children: an
 * ImageView, a RelativeLayout, a LinearLayout, two TextViews and a plain View. inflate inflates
 * the layout and calls bind, which checks the children in a fixed order and throws on the first
 * absent one, reporting its resource name. The private constructor runs only after every lookup
 * has succeeded, so each public field is non-null for the life of the binding.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemSettingShuzhongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout shuzhongLl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeciesDesc;

  @NonNull
  public final View vSpace;

  /**
   * Private so that the only way to obtain a binding is through bind's checks.
   */
  private ItemSettingShuzhongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlContainer,
      @NonNull LinearLayout shuzhongLl, @NonNull TextView tvName, @NonNull TextView tvSpeciesDesc,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rlContainer = rlContainer;
    this.shuzhongLl = shuzhongLl;
    this.tvName = tvName;
    this.tvSpeciesDesc = tvSpeciesDesc;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingShuzhongBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingShuzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. If attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_setting_shuzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingShuzhongBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order and stop at the first miss. If iv_delete and rl_container are
    // found but shuzhong_ll is not, id holds R.id.shuzhong_ll, and tv_name, tv_species_desc and
    // v_space are never looked up.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.shuzhong_ll;
      LinearLayout shuzhongLl = ViewBindings.findChildViewById(rootView, id);
      if (shuzhongLl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_species_desc;
      TextView tvSpeciesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDesc == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemSettingShuzhongBinding((ConstraintLayout) rootView, ivDelete, rlContainer,
          shuzhongLl, tvName, tvSpeciesDesc, vSpace);
    }
    // Reached only through a break. id names the first absent view, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
