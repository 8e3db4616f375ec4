/*
 * Binds the pull_to_refresh_header_vertical layout, whose views are added directly into a
 * caller-supplied parent. inflate attaches them and then calls bind on that parent, which resolves
 * the container, the image, the progress bar and two text views in order and throws on the first
 * one that is missing. The parent becomes the binding's root, so getRoot returns the caller's own
 * ViewGroup, not a view created by this class.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout flInner;

  public final ImageView pullToRefreshImage;

  public final ProgressBar pullToRefreshProgress;

  public final TextView pullToRefreshSubText;

  public final TextView pullToRefreshText;

  private PullToRefreshHeaderVerticalBinding(View rootView, FrameLayout flInner,
      ImageView pullToRefreshImage, ProgressBar pullToRefreshProgress,
      TextView pullToRefreshSubText, TextView pullToRefreshText) {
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

  /**
   * bind can also be called on a view that already holds these children; the result's root is then
   * that view, of any View type, since no cast is applied to it.
   */
  public static PullToRefreshHeaderVerticalBinding bind(View rootView) {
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

      id = R.id.pull_to_refresh_sub_text;
      TextView pullToRefreshSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      // The sub text is checked before the main text, so if both are absent the message names
      // pull_to_refresh_sub_text.
      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PullToRefreshHeaderVerticalBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so binding against parent
    // finds them among its descendants.
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    return bind(parent);
  }
}
