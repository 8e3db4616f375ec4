/*
 * Binds the activity_history layout, whose RelativeLayout root holds a single required
 * SwipeRecycleView that is exposed as a field once bind finds it.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.example.lincebao.view.swipe_menu.SwipeRecycleView;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRecycleView historySwipeRecycleview;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecycleView historySwipeRecycleview) {
    this.rootView = rootView;
    this.historySwipeRecycleview = historySwipeRecycleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only lends its layout params during
    // inflation; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_swipe_recycleview;
      // Only rootView's descendants are searched, so the list must sit below the root rather than
      // be the root itself.
      SwipeRecycleView historySwipeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (historySwipeRecycleview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when the list was
      // found.
      return new ActivityHistoryBinding((RelativeLayout) rootView, historySwipeRecycleview);
    }
    // Reached only when the lookup above broke out of the block; id then still holds the
    // history_swipe_recycleview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
