/*
 * Binds the title_layout layout, rooted at a LinearLayout, to a back ImageView and two TextViews
 * named menu and title. Both inflate overloads pass the inflated root to bind. bind finds
 * btn_back, menu and title in that order and throws naming the first ID not found.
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

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView at btn_back; bind checks it first.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and all three children are non-null in
   * it.
   */
  private TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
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
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent is used only for the root's layout params, and the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // id holds whichever lookup is running. If btn_back and menu are found but title is not, the
    // break leaves id at R.id.title, and the exception reports that entry.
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

      // The cast needs a LinearLayout at the layout root, or it throws ClassCastException.
      return new TitleLayoutBinding((LinearLayout) rootView, btnBack, menu, title);
    }
    // Turns the integer ID into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
