/*
 * Binds the mzsurvey_pull_to_refresh_header_vertical layout and holds fl_inner, the image, the
 * progress bar, and the main and sub text views. inflate adds the layout's views directly into a
 * required parent and binds against it, so that parent is what getRoot returns. bind alone can be
 * used on any view whose subtree already holds all five IDs. A binding is built only after every
 * lookup has succeeded, so none of its fields are null.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MzsurveyPullToRefreshHeaderVerticalBinding implements ViewBinding {
  /**
   * No cast is applied to this root, unlike the bindings whose root is a fixed layout class.
   */
  private final View rootView;

  public final FrameLayout flInner;

  public final ImageView pullToRefreshImage;

  public final ProgressBar pullToRefreshProgress;

  public final TextView pullToRefreshSubText;

  public final TextView pullToRefreshText;

  private MzsurveyPullToRefreshHeaderVerticalBinding(View rootView,
      FrameLayout flInner, ImageView pullToRefreshImage,
      ProgressBar pullToRefreshProgress, TextView pullToRefreshSubText,
      TextView pullToRefreshText) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MzsurveyPullToRefreshHeaderVerticalBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because parent is both the inflation target and the root later handed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; its return value is not kept
    // because it is parent itself.
    inflater.inflate(R.layout.mzsurvey_pull_to_refresh_header_vertical, parent);
    return bind(parent);
  }

  public static MzsurveyPullToRefreshHeaderVerticalBinding bind(View rootView) {
    int id;
    // Lookups run in field order, from fl_inner through pull_to_refresh_text; if both text views
    // were absent, the message would name pull_to_refresh_sub_text, the first one checked.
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

      id = R.id.pull_to_refresh_sub_text;
      TextView pullToRefreshSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      return new MzsurveyPullToRefreshHeaderVerticalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
