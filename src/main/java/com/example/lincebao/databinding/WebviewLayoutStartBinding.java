/*
 * Binds the webview_layout_start layout, a LinearLayout root that holds one MzWebview under the
 * webView id. The shape is the same as the plain webview_layout binding, so both bindings expose
 * their view through a field named webView.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;
import com.evvinor.basic.view.web.MzWebview;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewLayoutStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MzWebview webView;

  private WebviewLayoutStartBinding(@NonNull LinearLayout rootView, @NonNull MzWebview webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.webview_layout_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutStartBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A null result means the layout has no view with this id, and the name of that id is
      // recorded for the exception.
      MzWebview webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        missingId = rootView.getResources().getResourceName(R.id.webView);
        break missingId;
      }
      // The cast requires the root of webview_layout_start to be a LinearLayout; any other root
      // type throws here.
      return new WebviewLayoutStartBinding((LinearLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
