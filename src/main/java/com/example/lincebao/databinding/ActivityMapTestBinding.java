/*
 * Wraps the activity_map_test layout, whose root view is itself an MzWebview. The root and webView
 * therefore refer to the same object.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.lincebao.R;
import com.evvinor.basic.view.web.MzWebview;

public final class ActivityMapTestBinding implements ViewBinding {
  @NonNull
  private final MzWebview rootView;

  @NonNull
  public final MzWebview webView;

  private ActivityMapTestBinding(@NonNull MzWebview rootView, @NonNull MzWebview webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MzWebview getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapTestBinding bind(@NonNull View rootView) {
    // An explicit null check gives a clear "rootView" message, because no id lookup happens here
    // to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done. The root is cast directly, and a root of another type throws
    // ClassCastException.
    MzWebview webView = (MzWebview) rootView;

    return new ActivityMapTestBinding((MzWebview) rootView, webView);
  }

  @NonNull
  public static ActivityMapTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, so the returned binding's getRoot and webView are the view
    // that was just created.
    return bind(root);
  }
}
