/*
 * Binds dialog_stump_scope_layout, whose root is a LinearLayout, to a CommonImageButton and two
 * TextViews. inflate creates the tree and hands its root to bind. bind resolves iv_close,
 * tv_stump_scope and tv_title in that order, then either returns a binding holding all three or
 * throws an exception naming the first missing id.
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
import com.lorvetec.common.view.CommonImageButton;

public final class DialogStumpScopeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonImageButton ivClose;

  @NonNull
  public final TextView tvStumpScope;

  @NonNull
  public final TextView tvTitle;

  private DialogStumpScopeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageButton ivClose, @NonNull TextView tvStumpScope,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvStumpScope = tvStumpScope;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStumpScopeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStumpScopeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself rather than parent, and
    // bind relies on that for its LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_stump_scope_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStumpScopeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      CommonImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_stump_scope;
      TextView tvStumpScope = ViewBindings.findChildViewById(rootView, id);
      if (tvStumpScope == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so the constructor never receives a
      // null view.
      return new DialogStumpScopeLayoutBinding((LinearLayout) rootView, ivClose, tvStumpScope,
          tvTitle);
    }
    // getResourceName gives the full package:id/entry name. For example, with tv_title missing,
    // the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
