/*
 * Binds the views of the dialog_scope_item_layout resource, a LinearLayout root holding two
 * TextViews, to typed final fields. Callers get an instance either through an inflate overload,
 * which builds the view tree and hands its root to bind, or by calling bind on a view they already
 * inflated. bind finds every child before the constructor runs, so no instance is ever built with
 * a null view.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogScopeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShugaoScope;

  @NonNull
  public final TextView tvXiongjingScope;

  private DialogScopeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShugaoScope, @NonNull TextView tvXiongjingScope) {
    this.rootView = rootView;
    this.tvShugaoScope = tvShugaoScope;
    this.tvXiongjingScope = tvXiongjingScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScopeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScopeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the new root itself. Parent
    // only supplies layout params here, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_scope_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScopeItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_shugao_scope;
      TextView tvShugaoScope = ViewBindings.findChildViewById(rootView, id);
      if (tvShugaoScope == null) {
        break missingId;
      }

      id = R.id.tv_xiongjing_scope;
      TextView tvXiongjingScope = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongjingScope == null) {
        break missingId;
      }

      return new DialogScopeItemLayoutBinding((LinearLayout) rootView, tvShugaoScope,
          tvXiongjingScope);
    }
    // Example: if tv_shugao_scope is found but tv_xiongjing_scope is not, id still holds
    // R.id.tv_xiongjing_scope here. getResourceName turns that into its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
