/*
 * Binds the views of the dialog_tips layout to typed final fields. inflate builds the view tree
 * from R.layout.dialog_tips and hands its root to bind. bind looks up seven required child views
 * by ID and passes them, with the root, to the private constructor. A binding exists only after
 * every lookup succeeds, so each public field holds a non-null view, and callers reach the views
 * through those fields and getRoot.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar sbSelect;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvRealDegree;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerTwo;

  /**
   * Private, so bind is the only way to get an instance; it stores the views it is given and does
   * no lookup of its own.
   */
  private DialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar sbSelect, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvRealDegree,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider, @NonNull View vDividerTwo) {
    this.rootView = rootView;
    this.sbSelect = sbSelect;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvRealDegree = tvRealDegree;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerTwo = vDividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the XML
    // layout params of the root are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's own root rather than the parent, which
    // keeps bind working on the same view in both cases. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The ID is stored before each lookup, so a break leaves it naming the view just missed. For
      // example, if sb_select is found but tv_cancel is not, id still holds R.id.tv_cancel when
      // control reaches the throw.
      id = R.id.sb_select;
      AppCompatSeekBar sbSelect = ViewBindings.findChildViewById(rootView, id);
      if (sbSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_real_degree;
      AppCompatTextView tvRealDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvRealDegree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_two;
      View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTwo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogTipsBinding((ConstraintLayout) rootView, sbSelect, tvCancel, tvDesc,
          tvRealDegree, tvTitle, vDivider, vDividerTwo);
    }
    // getResourceName yields the full package:id/entry name, so the message ends in, say,
    // id/tv_desc rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
