/*
 * Wraps the view_action_bar_center_title layout, a FrameLayout root holding one TextView that
 * callers reach through a public field. Both inflate overloads build the view tree and pass it to
 * bind, which finds the child and builds the instance. bind can also be called directly on a root
 * that was inflated elsewhere.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActionBarCenterTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleActionBar;

  private ViewActionBarCenterTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleActionBar) {
    this.rootView = rootView;
    this.titleActionBar = titleActionBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBarCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root, but attaching is left to
    // the addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_action_bar_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBarCenterTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // If the lookup fails, the labeled block jumps past the constructor to the throw and carries
    // the readable resource name of the missing id.
    missingId: {
      TextView titleActionBar = ViewBindings.findChildViewById(rootView, R.id.title_action_bar);
      if (titleActionBar == null) {
        missingId = rootView.getResources().getResourceName(R.id.title_action_bar);
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewActionBarCenterTitleBinding((FrameLayout) rootView, titleActionBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
