/*
 * Gives typed access to the image and text views of the adapter_test layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and pass its root to bind, which looks
 * up both children by id and returns the holder, or throws naming the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class AdapterTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView testImg;

  @NonNull
  public final TextView testTv;

  private AdapterTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView testImg,
      @NonNull TextView testTv) {
    this.rootView = rootView;
    this.testImg = testImg;
    this.testTv = testTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, so asking to attach with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.adapter_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so if both views are missing the message names test_img.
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

      // The root is cast to RelativeLayout only after both lookups succeed; another root type
      // throws ClassCastException here.
      return new AdapterTestBinding((RelativeLayout) rootView, testImg, testTv);
    }
    // Builds the message from the id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
