/*
 * Wraps the activity_map layout with typed references to its root LinearLayout and the WebMap
 * child whose id is web_view_map. The inflate overloads inflate the layout and hand its root to
 * bind. bind either returns a populated instance or throws with the name of the missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.dradavo.mzsurvey.base.map.WebMap;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebMap webViewMap;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull WebMap webViewMap) {
    this.rootView = rootView;
    this.webViewMap = webViewMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break can only mean web_view_map was not found, and id still
    // holds that value.
    missingId: {
      id = R.id.web_view_map;
      WebMap webViewMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type causes a ClassCastException
      // even when web_view_map exists.
      return new ActivityMapBinding((LinearLayout) rootView, webViewMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is the layout's top view. It is added to
    // parent below only on request.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
