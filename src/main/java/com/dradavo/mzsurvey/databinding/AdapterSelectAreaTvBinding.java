/*
 * Holds a typed reference to the single tv_area_name TextView of the adapter_select_area_tv
 * layout. The inflate overloads create the layout and pass its root to bind, which can also be
 * called on an existing root. bind returns an instance only when the TextView is found under a
 * ConstraintLayout root, and otherwise throws.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterSelectAreaTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaName;

  private AdapterSelectAreaTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaName) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is added to it before bind checks
   * the root's child.
   */
  @NonNull
  public static AdapterSelectAreaTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to that container while
    // leaving the attach to the flag.
    View root = inflater.inflate(R.layout.adapter_select_area_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaTvBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // The root is cast only after tv_area_name is found, so a missing TextView is reported
      // before any wrong root type.
      return new AdapterSelectAreaTvBinding((ConstraintLayout) rootView, tvAreaName);
    }
    // Gives the full name, for example "com.dradavo.mzsurvey:id/tv_area_name", so the layout at
    // fault can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
