/*
 * Binds the activity_help layout's LinearLayout root and its one MzWebview child. Both inflate
 * methods route through bind. bind finds the web view by id and fails with that id's name if it is
 * absent.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvinor.basic.view.web.MzWebview;
import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MzWebview webview;

  /**
   * Private, so only bind creates instances, and only after the web view was found.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull MzWebview webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout params, and the addView
    // below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // A failed lookup jumps out with the missing view's id.
    int id;
    missingId: {
      id = R.id.webview;
      // The cast requires an MzWebview instance under webview. A plain WebView there would throw
      // ClassCastException.
      MzWebview webview = (MzWebview) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The top view of the layout must be a LinearLayout for this cast to succeed.
      return new ActivityHelpBinding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
