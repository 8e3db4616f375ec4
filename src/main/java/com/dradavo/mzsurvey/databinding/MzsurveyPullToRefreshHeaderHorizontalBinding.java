/*
 * Binds the mzsurvey_pull_to_refresh_header_horizontal layout to its fl_inner,
 * pull_to_refresh_image and pull_to_refresh_progress views. Here inflate has no detached form: the
 * layout's views go straight into a required parent, and bind then runs on that parent, which
 * becomes the stored root.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MzsurveyPullToRefreshHeaderHorizontalBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast in bind, so any view whose subtree holds the three IDs can
   * serve as root.
   */
  private final View rootView;

  public final FrameLayout flInner;

  public final ImageView pullToRefreshImage;

  public final ProgressBar pullToRefreshProgress;

  private MzsurveyPullToRefreshHeaderHorizontalBinding(View rootView,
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

  public static MzsurveyPullToRefreshHeaderHorizontalBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent and
    // returns parent, so the lookups in bind search parent's subtree.
    inflater.inflate(R.layout.mzsurvey_pull_to_refresh_header_horizontal, parent);
    return bind(parent);
  }

  public static MzsurveyPullToRefreshHeaderHorizontalBinding bind(View rootView) {
    int id;
    // On the first lookup that returns null, id still holds that lookup's ID; e.g. a missing
    // pull_to_refresh_image leaves id at R.id.pull_to_refresh_image, whose resource name ends the
    // exception message.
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

      return new MzsurveyPullToRefreshHeaderHorizontalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
