/*
 * Binds R.layout.adapter_model, a ConstraintLayout row, to a FrameLayout, an AppCompatImageView
 * and a TextView. inflate creates the row, attaching it only if asked, and passes it to bind. bind
 * checks fl_settings, img_settings and tv_model_name in that order and throws a
 * NullPointerException naming the first absent id, so a returned binding has all three fields
 * non-null.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.lincebao.R;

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

  private AdapterModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSettings, @NonNull AppCompatImageView imgSettings,
      @NonNull TextView tvModelName) {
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

  @NonNull
  public static AdapterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root itself because attach is false; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_settings;
      FrameLayout flSettings = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      id = R.id.img_settings;
      // The cast requires the view under img_settings to be an AppCompatImageView or a subclass. A
      // view of another class there throws ClassCastException rather than the missing-view error.
      AppCompatImageView imgSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups; a root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new AdapterModelBinding((ConstraintLayout) rootView, flSettings, imgSettings,
          tvModelName);
    }
    // id holds whichever of the three ids failed, turned into a name such as
    // com.example.lincebao:id/fl_settings for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
