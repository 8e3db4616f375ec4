/*
 * Binds the adapter_test layout, a RelativeLayout root with an ImageView and a TextView. bind must
 * find test_img and then test_tv beneath the root before it builds the holder. inflate only
 * creates the views and defers to bind.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView testImg;

  @NonNull
  public final TextView testTv;

  @NonNull
  public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the RelativeLayout that the layout inflated to, which is the same view bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView testImg,
      @NonNull TextView testTv) {
    this.rootView = rootView;
    this.testImg = testImg;
    this.testTv = testTv;
  }

  @NonNull
  public static AdapterTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if test_img resolves but test_tv does not, id holds R.id.test_tv at the break and
    // the thrown message names test_tv.
    missingId: {
      id = R.id.test_img;
      ImageView testImg = ViewBindings.findChildViewById(rootView, id);
      if (testImg == null) {
        break missingId;
      }

      id = R.id.test_tv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a missing child
      // is reported before a wrong root type.
      return new AdapterTestBinding((RelativeLayout) rootView, testImg, testTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
