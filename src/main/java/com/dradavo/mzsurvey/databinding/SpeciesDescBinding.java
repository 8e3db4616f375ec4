/*
 * Binds the species description layout, whose root is a ConstraintLayout holding three container,
 * image and text triples plus two dividers, to typed fields. Callers inflate the layout through
 * inflate, or pass an already inflated root to bind, then use the public fields. bind checks
 * eleven children in a fixed order and throws on the first one it cannot find, so a returned
 * binding never holds a null field.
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

public final class SpeciesDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container, image and text fields each come in a plain, First and Second variant. The
   * divider fields have only a plain and a First variant.
   */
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

  /**
   * The eleven child parameters are positional, and several share a type. Swapping two of the same
   * type, such as two ImageViews, still compiles but binds the wrong views, so the call in bind
   * must keep this order.
   */
  private SpeciesDescBinding(@NonNull ConstraintLayout rootView,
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
  public static SpeciesDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching manually keeps the returned view the layout root, which bind
    // casts to ConstraintLayout. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.species_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesDescBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // Each lookup records its id before searching, so after a break, id still holds the child
      // that was not found. For example, if only cl_dead_second is absent, the message names
      // cl_dead_second.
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
      // Declared as a plain View, so any widget class at this id satisfies the lookup without a
      // cast failure.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_first;
      View vDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFirst == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top element is not a
      // ConstraintLayout. That check comes only after every child lookup has succeeded.
      return new SpeciesDescBinding((ConstraintLayout) rootView, clDead, clDeadFirst, clDeadSecond,
          ivDescDead, ivDescDeadFirst, ivDescDeadSecond, tvDescDead, tvDescDeadFirst,
          tvDescDeadSecond, vDivider, vDividerFirst);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.dradavo.mzsurvey:id/v_divider_first", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
