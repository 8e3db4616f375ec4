/*
 * Binds the level_desc layout, exposing nineteen child views: five ConstraintLayout containers,
 * five ImageViews, five TextViews and four plain Views. inflate builds the layout and passes its
 * root to bind; bind can also be called directly on a root inflated elsewhere. bind checks every
 * child id in a fixed order and constructs the binding only when all nineteen are found, so each
 * public field of a returned binding is non-null. The first missing id ends the lookups and
 * becomes the text of a NullPointerException.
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

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelDescBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the given view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five container fields are ConstraintLayout, so the matching ids in the layout must be
   * ConstraintLayout or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clDead;

  @NonNull
  public final ConstraintLayout clDeadFirst;

  @NonNull
  public final ConstraintLayout clDeadFour;

  @NonNull
  public final ConstraintLayout clDeadSecond;

  @NonNull
  public final ConstraintLayout clDeadThird;

  /**
   * Typed as android.widget.ImageView, not an AppCompat subclass, so any ImageView under these ids
   * passes the cast in bind.
   */
  @NonNull
  public final ImageView ivDescDead;

  @NonNull
  public final ImageView ivDescDeadFirst;

  @NonNull
  public final ImageView ivDescDeadFour;

  @NonNull
  public final ImageView ivDescDeadSecond;

  @NonNull
  public final ImageView ivDescDeadThird;

  /**
   * Typed as android.widget.TextView, so any TextView subclass placed under these ids is accepted.
   */
  @NonNull
  public final TextView tvDescDead;

  @NonNull
  public final TextView tvDescDeadFirst;

  @NonNull
  public final TextView tvDescDeadFour;

  @NonNull
  public final TextView tvDescDeadSecond;

  @NonNull
  public final TextView tvDescDeadThird;

  /**
   * The four divider fields are plain View and are never cast, so any widget type under their ids
   * is accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerFirst;

  @NonNull
  public final View vDividerSecond;

  @NonNull
  public final View vDividerThird;

  /**
   * Private so bind, which has checked all nineteen child views against null, is the only caller;
   * argument order must match the call at the end of bind exactly because many parameters share a
   * type, and a swapped pair would still compile.
   */
  private LevelDescBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDead,
      @NonNull ConstraintLayout clDeadFirst, @NonNull ConstraintLayout clDeadFour,
      @NonNull ConstraintLayout clDeadSecond, @NonNull ConstraintLayout clDeadThird,
      @NonNull ImageView ivDescDead, @NonNull ImageView ivDescDeadFirst,
      @NonNull ImageView ivDescDeadFour, @NonNull ImageView ivDescDeadSecond,
      @NonNull ImageView ivDescDeadThird, @NonNull TextView tvDescDead,
      @NonNull TextView tvDescDeadFirst, @NonNull TextView tvDescDeadFour,
      @NonNull TextView tvDescDeadSecond, @NonNull TextView tvDescDeadThird, @NonNull View vDivider,
      @NonNull View vDividerFirst, @NonNull View vDividerSecond, @NonNull View vDividerThird) {
    this.rootView = rootView;
    this.clDead = clDead;
    this.clDeadFirst = clDeadFirst;
    this.clDeadFour = clDeadFour;
    this.clDeadSecond = clDeadSecond;
    this.clDeadThird = clDeadThird;
    this.ivDescDead = ivDescDead;
    this.ivDescDeadFirst = ivDescDeadFirst;
    this.ivDescDeadFour = ivDescDeadFour;
    this.ivDescDeadSecond = ivDescDeadSecond;
    this.ivDescDeadThird = ivDescDeadThird;
    this.tvDescDead = tvDescDead;
    this.tvDescDeadFirst = tvDescDeadFirst;
    this.tvDescDeadFour = tvDescDeadFour;
    this.tvDescDeadSecond = tvDescDeadSecond;
    this.tvDescDeadThird = tvDescDeadThird;
    this.vDivider = vDivider;
    this.vDividerFirst = vDividerFirst;
    this.vDividerSecond = vDividerSecond;
    this.vDividerThird = vDividerThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind searches and
    // casts; with true the inflater would return parent instead and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.level_desc, parent, false);
    // The root is added to parent by hand, so a null parent with attachToParent true throws at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelDescBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order: containers, then image views, then text views, then dividers.
    // The first null breaks out of this block with id set to that view's id, so with both
    // cl_dead_four and tv_desc_dead missing the error names cl_dead_four only.
    missingId: {
      id = R.id.cl_dead;
      // Casting happens before the null check, so a view of another type under this id throws
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clDead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDead == null) {
        break missingId;
      }

      id = R.id.cl_dead_first;
      ConstraintLayout clDeadFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeadFirst == null) {
        break missingId;
      }

      id = R.id.cl_dead_four;
      ConstraintLayout clDeadFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeadFour == null) {
        break missingId;
      }

      id = R.id.cl_dead_second;
      ConstraintLayout clDeadSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeadSecond == null) {
        break missingId;
      }

      id = R.id.cl_dead_third;
      ConstraintLayout clDeadThird = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeadThird == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead;
      ImageView ivDescDead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDead == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_first;
      ImageView ivDescDeadFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadFirst == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_four;
      ImageView ivDescDeadFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadFour == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_second;
      ImageView ivDescDeadSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadSecond == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead_third;
      ImageView ivDescDeadThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDeadThird == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead;
      TextView tvDescDead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDead == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_first;
      TextView tvDescDeadFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadFirst == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_four;
      TextView tvDescDeadFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadFour == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_second;
      TextView tvDescDeadSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadSecond == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead_third;
      TextView tvDescDeadThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadThird == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // No cast is needed for dividers, so only absence can fail these lookups.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_first;
      View vDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFirst == null) {
        break missingId;
      }

      id = R.id.v_divider_second;
      View vDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (vDividerSecond == null) {
        break missingId;
      }

      id = R.id.v_divider_third;
      View vDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (vDividerThird == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null; the root is cast to
      // ConstraintLayout only at this point, so a root of another type throws ClassCastException
      // after the children were all found.
      return new LevelDescBinding((ConstraintLayout) rootView, clDead, clDeadFirst, clDeadFour,
          clDeadSecond, clDeadThird, ivDescDead, ivDescDeadFirst, ivDescDeadFour, ivDescDeadSecond,
          ivDescDeadThird, tvDescDead, tvDescDeadFirst, tvDescDeadFour, tvDescDeadSecond,
          tvDescDeadThird, vDivider, vDividerFirst, vDividerSecond, vDividerThird);
    }
    // getResourceName converts the numeric id left by the break into its resource name, so the
    // exception names the layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
