/*
 * Holds typed references to the activity_map_new layout's toolbar parts and its WebMap view.
 * inflate builds the layout and passes the root to bind, which looks up all four children before
 * calling the private constructor, so a returned instance never has a missing view.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.map.WebMap;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMapNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebMap webViewMap;

  private ActivityMapNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle, @NonNull WebMap webViewMap) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webViewMap = webViewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapNewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below; reaching the return means all four views were
    // found.
    missingId: {
      // id is reassigned before each lookup so that after a break it names the first absent view
      // in this order.
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view_map;
      // A view under web_view_map that is not a WebMap throws ClassCastException here, before the
      // null check.
      WebMap webViewMap = (WebMap) ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // There is no separate main field here; the root is cast to ConstraintLayout only for the
      // constructor.
      return new ActivityMapNewBinding((ConstraintLayout) rootView, ablToolbar, toolbar, tvTitle,
          webViewMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
