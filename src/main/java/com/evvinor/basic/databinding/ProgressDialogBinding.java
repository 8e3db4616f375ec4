/*
 * Binds the progress_dialog layout, a RelativeLayout root with loadingIv and loadingTv, so callers
 * reach the image and the text through fields instead of repeated lookups. Inflation and binding
 * share bind, which checks loadingIv first and then loadingTv.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView loadingIv;

  public final TextView loadingTv;

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true. A null parent
    // with attachToParent true fails at addView, while a null parent with false yields a root
    // without parent layout params.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ProgressDialogBinding(RelativeLayout rootView, ImageView loadingIv,
      TextView loadingTv) {
    this.rootView = rootView;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
  }

  public static ProgressDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loadingIv;
      ImageView loadingIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new ProgressDialogBinding((RelativeLayout) rootView, loadingIv, loadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
