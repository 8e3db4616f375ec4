/*
 * Binds the webview_layout_start layout, a LinearLayout root with one MzWebview child, to a typed
 * object. inflate builds the tree and passes its root to bind, which returns the binding or throws
 * if the child is missing.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvinor.basic.view.web.MzWebview;
import com.dradavo.lincebao.R;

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
    View root = inflater.inflate(R.layout.webview_layout_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutStartBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup throws directly instead of breaking out of a
    // labeled block.
    int id = R.id.webView;
    // A view under this id that is not an MzWebview fails with ClassCastException on this
    // assignment.
    MzWebview webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Casting to LinearLayout makes that root type a precondition of bind.
    return new WebviewLayoutStartBinding((LinearLayout) rootView, webView);
  }
}
