/*
 * Binds R.layout.activity_setting_shuzhong, whose root is a FrameLayout, to two required children:
 * a MyFloatingActionButton and a RecyclerView. inflate builds the tree and calls bind, which looks
 * up each id in turn. bind throws a NullPointerException naming the first id it cannot find, so
 * both public fields are non-null on any returned binding.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lincebao.R;
import com.example.lincebao.view.MyFloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingShuzhongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyFloatingActionButton ivFloatBtn;

  @NonNull
  public final RecyclerView recycleView;

  private ActivitySettingShuzhongBinding(@NonNull FrameLayout rootView,
      @NonNull MyFloatingActionButton ivFloatBtn, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.ivFloatBtn = ivFloatBtn;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingShuzhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingShuzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root and never parent; the explicit
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_setting_shuzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingShuzhongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error names iv_floatBtn.
      id = R.id.iv_floatBtn;
      MyFloatingActionButton ivFloatBtn = (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (ivFloatBtn == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ActivitySettingShuzhongBinding((FrameLayout) rootView, ivFloatBtn, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
