/*
 * Gives typed access to the item_measure_gridview layout: a ConstraintLayout root holding a
 * required AppCompatImageView and a required AppCompatTextView. The inflate overloads create the
 * tree and pass its root to bind, which looks up both views and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemMeasureGridviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvMeasureResult;

  @NonNull
  public static ItemMeasureGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot false keeps the inflated root
    // as the returned view, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_measure_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureGridviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_photo is checked first, so if both views are missing the exception names iv_photo; if
      // only tv_measure_result is missing, id has moved on and names that one.
      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_measure_result;
      AppCompatTextView tvMeasureResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureResult == null) {
        break missingId;
      }

      return new ItemMeasureGridviewBinding((ConstraintLayout) rootView, ivPhoto, tvMeasureResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMeasureGridviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatTextView tvMeasureResult) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvMeasureResult = tvMeasureResult;
  }
}
