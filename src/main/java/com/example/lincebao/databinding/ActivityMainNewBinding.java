/*
 * Wraps the activity_main_new layout by keeping typed references to its root LinearLayout, its
 * fl_content FrameLayout and its tab_layout TabLayout. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up fl_content and then tab_layout, and it creates
 * an instance only when both are found. Otherwise it throws, naming the first id that was missing.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit. A failed lookup breaks out with id still holding
    // that view's id, so the lines after the block report it. A successful pass returns before
    // reaching the throw.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout. An example
      // is a view whose children match but whose root is a different container.
      return new ActivityMainNewBinding((LinearLayout) rootView, flContent, tabLayout);
    }
    // If tab_layout is absent, id still equals R.id.tab_layout here, and getResourceName turns it
    // into a name of the form package:id/tab_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent. A
    // non-null parent only supplies layout parameters here, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument overload passes
      // null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }
}
