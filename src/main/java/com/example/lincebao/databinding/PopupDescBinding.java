/*
 * Binds the popup_desc layout, whose root is a RelativeLayout, to its one TextView child. Both
 * inflate overloads funnel into bind. bind either returns a binding holding that child or throws,
 * naming its ID.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descContentTv;

  /**
   * Private; bind only reaches it after desc_content_tv has been found.
   */
  private PopupDescBinding(@NonNull RelativeLayout rootView, @NonNull TextView descContentTv) {
    this.rootView = rootView;
    this.descContentTv = descContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.popup_desc, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDescBinding bind(@NonNull View rootView) {
    // The child view is required; a missing ID is reported.
    int id;
    // The labelled block lets the single failed lookup jump past the return to the exception with
    // id still holding desc_content_tv.
    missingId: {
      id = R.id.desc_content_tv;
      TextView descContentTv = ViewBindings.findChildViewById(rootView, id);
      if (descContentTv == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new PopupDescBinding((RelativeLayout) rootView, descContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
