/*
 * Wraps the forest_title_layout resource, whose root is a LinearLayout, and holds its three child
 * views btnBack, menu and title. Inflation and binding follow the same path as the other bindings
 * here: inflate ends in bind, and bind stops at the first missing id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForestTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView title;

  private ForestTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView menu, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.menu = menu;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForestTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForestTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, so a true attachToParent adds
    // it exactly once below, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.forest_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForestTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast requires the root element to
      // be a LinearLayout.
      return new ForestTitleLayoutBinding((LinearLayout) rootView, btnBack, menu, title);
    }
    // If menu is missing, for example, btnBack was already found, id holds R.id.menu, and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
