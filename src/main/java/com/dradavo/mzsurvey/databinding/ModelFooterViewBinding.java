/*
 * Wraps the model_footer_view layout, which is either inflated here or passed in already inflated.
 * It looks up the ll_end, pb_loading and tv_loading children by ID and keeps them, with the
 * LinearLayoutCompat root, in final fields. Both inflate overloads end in bind, the only caller of
 * the private constructor, so every instance has all three child views non-null.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelFooterViewBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayout llEnd;

  public final ProgressBar pbLoading;

  public final AppCompatTextView tvLoading;

  private ModelFooterViewBinding(LinearLayoutCompat rootView, LinearLayout llEnd,
      ProgressBar pbLoading, AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.llEnd = llEnd;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ModelFooterViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModelFooterViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply the root's layout params;
    // attaching is then done by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.model_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModelFooterViewBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found; e.g. with ll_end present but pb_loading absent, the message ends with a name of
    // the form package:id/pb_loading.
    missingId: {
      id = R.id.ll_end;
      LinearLayout llEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ModelFooterViewBinding((LinearLayoutCompat) rootView, llEnd, pbLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
