/*
 * Gives typed access to the model_footer_view layout: a LinearLayoutCompat root holding a
 * LinearLayout (llEnd), a ProgressBar (pbLoading) and an AppCompatTextView (tvLoading). inflate
 * builds the tree and passes its root to bind. bind looks the three views up in that order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvLoading;

  private ModelFooterViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout llEnd,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.llEnd = llEnd;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Attaching,
    // if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.model_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelFooterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. With llEnd and pbLoading
    // present but tvLoading absent, the message names tv_loading.
    missingId: {
      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // All three views are known to be non-null here; the cast needs the root to be a
      // LinearLayoutCompat.
      return new ModelFooterViewBinding((LinearLayoutCompat) rootView, llEnd, pbLoading,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
