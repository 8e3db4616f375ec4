/*
 * Wraps the activity_user_feedback layout, a LinearLayout root that must contain a WebView with id
 * web_view_user_feedback. inflate builds the tree and delegates to bind. bind finds the WebView
 * and builds the holder, or throws NullPointerException naming the missing id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewUserFeedback;

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. No parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewUserFeedback) {
    this.rootView = rootView;
    this.webViewUserFeedback = webViewUserFeedback;
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.web_view_user_feedback;
      WebView webViewUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (webViewUserFeedback == null) {
        break missingId;
      }

      // The cast root and the found WebView are stored in final fields, so the binding never looks
      // them up again.
      return new ActivityUserFeedbackBinding((LinearLayout) rootView, webViewUserFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
