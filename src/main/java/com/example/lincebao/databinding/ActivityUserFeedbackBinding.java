/*
 * Binds R.layout.activity_user_feedback to its single required WebView under a LinearLayout root.
 * inflate creates the tree and calls bind. bind either returns a binding whose webViewUserFeedback
 * is non-null or throws a NullPointerException naming web_view_user_feedback.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewUserFeedback;

  private ActivityUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewUserFeedback) {
    this.rootView = rootView;
    this.webViewUserFeedback = webViewUserFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root, not parent, is returned and handed to bind; parent only
    // supplies layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view_user_feedback;
      // Returns null when no view under rootView has this id, which sends control to the throw
      // after the block.
      WebView webViewUserFeedback = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewUserFeedback == null) {
        break missingId;
      }

      return new ActivityUserFeedbackBinding((LinearLayout) rootView, webViewUserFeedback);
    }
    // This block has a single lookup, so a failure always reports web_view_user_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
