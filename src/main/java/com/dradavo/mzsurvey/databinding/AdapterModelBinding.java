/*
 * Holds typed references to the three children of the adapter_model layout under its
 * ConstraintLayout root. The inflate overloads build that layout and pass its root to bind, and
 * bind can also be used on a root created elsewhere. bind finds fl_settings, img_settings and
 * tv_model_name in that order and either returns an object that wraps all three or throws a
 * NullPointerException that names the first one absent.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSettings;

  @NonNull
  public final AppCompatImageView imgSettings;

  @NonNull
  public final TextView tvModelName;

  private AdapterModelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSettings,
      @NonNull AppCompatImageView imgSettings, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.flSettings = flSettings;
    this.imgSettings = imgSettings;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it before bind.
   */
  @NonNull
  public static AdapterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; that cast is made only in the return, after all three
   * lookups have passed.
   */
  @NonNull
  public static AdapterModelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_settings;
      FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      id = R.id.img_settings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // Reached only when all three views are found, so none of the stored references is null.
      return new AdapterModelBinding((ConstraintLayout) rootView, flSettings, imgSettings,
          tvModelName);
    }
    // id still holds the one lookup that failed, because each break leaves right after its own
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
