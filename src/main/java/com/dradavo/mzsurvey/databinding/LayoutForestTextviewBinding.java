/*
 * Binds the layout_forest_textview layout, exposing its two text views as fields next to the root.
 * inflate builds the layout and hands its root to bind, which finds tv_desc then tv_detail and
 * throws a NullPointerException naming the first id that cannot be found.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutForestTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDetail;

  /**
   * Private so instances come only from bind, after both text views are known to be non-null.
   */
  private LayoutForestTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvDetail) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForestTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForestTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout's own root comes back for bind, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.layout_forest_textview, parent, false);
    // Attachment is manual, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForestTextviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each lookup that returns null breaks out with id set to that view's id; with both missing,
    // the error names tv_desc because it is checked first.
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups succeed, so a wrong
      // root type fails with ClassCastException.
      return new LayoutForestTextviewBinding((ConstraintLayout) rootView, tvDesc, tvDetail);
    }
    // getResourceName gives the readable resource name of the id that failed, used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
