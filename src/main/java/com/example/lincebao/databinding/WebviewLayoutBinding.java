/*
 * Binds the webview_layout layout: a LinearLayout root holding one MzWebview. The inflate
 * overloads build the tree and call bind, which returns a binding with the MzWebview set or throws
 * if the layout lacks a view with the webView id.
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

public final class WebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MzWebview webView;

  private WebviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull MzWebview webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If the view with this id has another type, the typed result fails with a
      // ClassCastException rather than returning null.
      MzWebview webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        missingId = rootView.getResources().getResourceName(R.id.webView);
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast.
      return new WebviewLayoutBinding((LinearLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
