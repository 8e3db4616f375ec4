/*
 * Binds the views of the activity_about layout to typed fields, so callers can reach them without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each of the nine child views by id in a fixed order and then hands them, with the root, to
 * the private constructor. Every instance therefore holds non-null references that are set once
 * and never change.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the top view of the layout. It is exposed only through getRoot, which narrows the
   * return type to LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutIcLauncher;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appParamVersion;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout llBeian;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsiXieyi;

  /**
   * The constructor is private, so bind is the only path to an instance. That guarantees every
   * field was found before any object exists.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutIcLauncher,
      @NonNull TextView appName, @NonNull TextView appParamVersion, @NonNull TextView appVersion,
      @NonNull LinearLayout llBeian, @NonNull LinearLayout llXieyi,
      @NonNull TextView tvUpdateVersion, @NonNull TextView tvUserXieyi,
      @NonNull TextView tvYinsiXieyi) {
    this.rootView = rootView;
    this.aboutIcLauncher = aboutIcLauncher;
    this.appName = appName;
    this.appParamVersion = appParamVersion;
    this.appVersion = appVersion;
    this.llBeian = llBeian;
    this.llXieyi = llXieyi;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYinsiXieyi = tvYinsiXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so it never attaches the view itself and parent only
    // supplies layout params. Attaching, when asked for, happens once through the addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the missing view's id.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still holds the view that was
      // not found. For example, if app_name is absent, the message names app_name and the seven
      // lookups after it never run.
      id = R.id.about_ic_launcher;
      // The cast expects an ImageView under this id. A view of another type throws
      // ClassCastException instead of taking the missing-id path.
      ImageView aboutIcLauncher = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutIcLauncher == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_param_version;
      TextView appParamVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appParamVersion == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.ll_beian;
      LinearLayout llBeian = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBeian == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.tv_user_xieyi;
      TextView tvUserXieyi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi_xieyi;
      TextView tvYinsiXieyi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYinsiXieyi == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The root itself is cast to
      // LinearLayout here, after the children have been checked.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutIcLauncher, appName,
          appParamVersion, appVersion, llBeian, llXieyi, tvUpdateVersion, tvUserXieyi,
          tvYinsiXieyi);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
