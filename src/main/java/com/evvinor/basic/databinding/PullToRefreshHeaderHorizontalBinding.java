/*
 * Binds the pull_to_refresh_header_horizontal layout, whose children are added straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds them to the parent
 * and then binds against that parent, so getRoot returns the parent, and the fields point at
 * flInner, the image and the progress bar found beneath it. No overload without a parent is
 * offered, because the children are attached to the parent and looked up there.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PullToRefreshHeaderHorizontalBinding implements ViewBinding {
  /**
   * This is typed as a plain View because it is whatever view the children were bound under, not a
   * view created from this layout.
   */
  private final View rootView;

  public final FrameLayout flInner;

  public final ImageView pullToRefreshImage;

  public final ProgressBar pullToRefreshProgress;

  private PullToRefreshHeaderHorizontalBinding(View rootView,
      FrameLayout flInner, ImageView pullToRefreshImage,
      ProgressBar pullToRefreshProgress) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PullToRefreshHeaderHorizontalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fl_inner;
      FrameLayout flInner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      return new PullToRefreshHeaderHorizontalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PullToRefreshHeaderHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout's children are attached directly to it and then
    // looked up beneath it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.pull_to_refresh_header_horizontal, parent);
    return bind(parent);
  }
}
