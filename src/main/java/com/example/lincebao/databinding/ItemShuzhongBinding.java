/*
 * Gives typed access to the item_shuzhong layout: a FrameLayout root with one TextView,
 * tvShuZhong. inflate creates the tree and passes its root to bind, which finds the TextView by id
 * or throws a NullPointerException naming tv_shuZhong.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShuzhongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShuZhong;

  private ItemShuzhongBinding(@NonNull FrameLayout rootView, @NonNull TextView tvShuZhong) {
    this.rootView = rootView;
    this.tvShuZhong = tvShuZhong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShuzhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShuzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches, so the returned view is the layout root rather than parent.
    // Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shuzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShuzhongBinding bind(@NonNull View rootView) {
    TextView tvShuZhong = ViewBindings.findChildViewById(rootView, R.id.tv_shuZhong);
    if (tvShuZhong == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_shuZhong);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Needs rootView to be a FrameLayout, otherwise the cast throws ClassCastException.
    return new ItemShuzhongBinding((FrameLayout) rootView, tvShuZhong);
  }
}
