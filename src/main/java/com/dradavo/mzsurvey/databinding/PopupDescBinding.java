/*
 * Holds direct references to the views of the popup_desc layout, so callers do not repeat id
 * lookups. A caller gets an instance from inflate, which builds R.layout.popup_desc and hands the
 * tree to bind, or by calling bind on a tree inflated elsewhere. bind resolves eleven child ids in
 * a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Every public field is therefore non-null once an instance exists. The first id that
 * cannot be found ends binding with a NullPointerException that names that id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

/**
 * The views fall into three parallel sets (plain, First and Second), each with a ConstraintLayout,
 * an ImageView and a TextView, plus two divider Views.
 */
public final class PopupDescBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDead;

  @NonNull
  public final ConstraintLayout clDeadFirst;

  @NonNull
  public final ConstraintLayout clDeadSecond;

  @NonNull
  public final ImageView ivDescDead;

  @NonNull
  public final ImageView ivDescDeadFirst;

  @NonNull
  public final ImageView ivDescDeadSecond;

  @NonNull
  public final TextView tvDescDead;

  @NonNull
  public final TextView tvDescDeadFirst;

  @NonNull
  public final TextView tvDescDeadSecond;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerFirst;

  private PopupDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDead, @NonNull ConstraintLayout clDeadFirst,
      @NonNull ConstraintLayout clDeadSecond, @NonNull ImageView ivDescDead,
      @NonNull ImageView ivDescDeadFirst, @NonNull ImageView ivDescDeadSecond,
      @NonNull TextView tvDescDead, @NonNull TextView tvDescDeadFirst,
      @NonNull TextView tvDescDeadSecond, @NonNull View vDivider, @NonNull View vDividerFirst) {
    this.rootView = rootView;
    this.clDead = clDead;
    this.clDeadFirst = clDeadFirst;
    this.clDeadSecond = clDeadSecond;
    this.ivDescDead = ivDescDead;
    this.ivDescDeadFirst = ivDescDeadFirst;
    this.ivDescDeadSecond = ivDescDeadSecond;
    this.tvDescDead = tvDescDead;
    this.tvDescDeadFirst = tvDescDeadFirst;
    this.tvDescDeadSecond = tvDescDeadSecond;
    this.vDivider = vDivider;
    this.vDividerFirst = vDividerFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so during inflation it only supplies layout params for the
    // root; the addView below does the attaching. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. ViewBindings.findChildViewById searches
   * beneath the root, not the root itself.
   */
  @NonNull
  public static PopupDescBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Success returns from inside this block, so code after it runs only on failure. Each null
    // check breaks out with id still holding the failed lookup. Example: if cl_dead and
    // cl_dead_first are found but cl_dead_second is not, id equals R.id.cl_dead_second at the
    // break and later ids are never checked.
    missingId: {
      id = R.id.cl_dead;
      ConstraintLayout clDead = ViewBindings.findChildViewById(rootView, id);
      if (clDead == null) {
        break missingId;
      }

      id = R.id.cl_dead_first;
      ConstraintLayout clDeadFirst = ViewBindings.findChildViewById(rootView, id);
      if (clDeadFirst == null) {
        break missingId;
      }

      id = R.id.cl_dead_second;
      ConstraintLayout clDeadSecond = ViewBindings.findChildViewById(rootView, id);
      if (clDeadSecond == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead;
      ImageView ivDescDead = ViewBindings.findChildViewById(rootView, id);
      if (ivDescDead == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_first;
      ImageView ivDescDeadFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadFirst == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_second;
      ImageView ivDescDeadSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadSecond == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead;
      TextView tvDescDead = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDead == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_first;
      TextView tvDescDeadFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadFirst == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_second;
      TextView tvDescDeadSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadSecond == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_first;
      View vDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFirst == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, and throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new PopupDescBinding((ConstraintLayout) rootView, clDead, clDeadFirst, clDeadSecond,
          ivDescDead, ivDescDeadFirst, ivDescDeadSecond, tvDescDead, tvDescDeadFirst,
          tvDescDeadSecond, vDivider, vDividerFirst);
    }
    // getResourceName gives the full package:type/entry form, so the message names exactly which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
