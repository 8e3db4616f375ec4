/*
 * Binds the activity_js_test layout's LinearLayout root, a button and an android.webkit WebView to
 * typed fields. inflate builds the view tree and passes it to bind, or callers pass an existing
 * root to bind directly. bind looks up the button first, then the web view, and throws with the
 * name of the first missing id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityJsTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final WebView jsTestWebView;

  /**
   * Private, so bind is the only way to build an instance, and only after both lookups succeed.
   */
  private ActivityJsTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull WebView jsTestWebView) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.jsTestWebView = jsTestWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below attaches instead, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_js_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsTestBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the missing view's id.
    int id;
    missingId: {
      // btn_test is the same id used by the can-shu test binding. The search covers only the views
      // under this rootView, so the two layouts do not interfere.
      id = R.id.btn_test;
      Button btnTest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.jsTestWebView;
      // This id, unlike the others in this code, is written in camel case, so the field name
      // matches it directly.
      WebView jsTestWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (jsTestWebView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityJsTestBinding((LinearLayout) rootView, btnTest, jsTestWebView);
    }
    // Only a break reaches this point. id then holds the failed lookup's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
