/*
 * Binds the activity_can_shu_test layout's ConstraintLayout root, one button and one result text
 * view to typed fields. Both inflate methods build the view tree and pass it to bind, which finds
 * the two children by id. If either child is missing, bind fails with the name of the first absent
 * one.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCanShuTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so only bind creates instances, and only after both lookups succeeded.
   */
  private ActivityCanShuTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTest,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanShuTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanShuTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added at most once, by the addView
    // below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_can_shu_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanShuTestBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the missing view's id.
    int id;
    missingId: {
      // The button is looked up first, so if both ids are absent the error names btn_test and
      // tv_result is never searched.
      id = R.id.btn_test;
      Button btnTest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.tv_result;
      // The cast requires a TextView, or any subclass of it, under tv_result.
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout here, otherwise ClassCastException
      // is thrown.
      return new ActivityCanShuTestBinding((ConstraintLayout) rootView, btnTest, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
