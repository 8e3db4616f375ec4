/*
 * Binds the views of the sg_activity_camera layout: a FrameLayout root with a SurfaceView, a
 * custom SGGSensitiveView, several TextViews, a RadioGroup with two RadioButtons, a LinearLayout
 * and a back ImageButton. Callers get an instance from inflate, which inflates
 * R.layout.sg_activity_camera and passes the result to bind, or by calling bind on an existing
 * tree. bind resolves twelve child ids in a fixed order and passes them, with the root, to the
 * private constructor. The first id not found ends binding with a NullPointerException carrying
 * that id's resource name, so a partly filled binding is never returned.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.height.view.SGGSensitiveView;

/**
 * No field refers to the root itself; every public field is a descendant found by id, and the root
 * is reachable only through getRoot.
 */
public final class SgActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView acCameraHeight;

  @NonNull
  public final TextView acCameraMsg;

  @NonNull
  public final TextView acCameraSlope;

  @NonNull
  public final TextView acCameraTopMsg;

  @NonNull
  public final SGGSensitiveView acCrossView;

  /**
   * The group and its two buttons are bound as separate fields. findChildViewById searches each
   * child's whole subtree, so the buttons are found even when nested inside the group.
   */
  @NonNull
  public final RadioGroup acMainRadioGroup;

  @NonNull
  public final RadioButton acMainRadioLeval;

  @NonNull
  public final RadioButton acMainRadioSlope;

  @NonNull
  public final LinearLayout acMsgLayout;

  @NonNull
  public final TextView acTextView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Private; only bind calls it, after every field has passed its null check.
   */
  private SgActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull TextView acCameraHeight, @NonNull TextView acCameraMsg,
      @NonNull TextView acCameraSlope, @NonNull TextView acCameraTopMsg,
      @NonNull SGGSensitiveView acCrossView, @NonNull RadioGroup acMainRadioGroup,
      @NonNull RadioButton acMainRadioLeval, @NonNull RadioButton acMainRadioSlope,
      @NonNull LinearLayout acMsgLayout, @NonNull TextView acTextView,
      @NonNull ImageButton ivBack, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.acCameraHeight = acCameraHeight;
    this.acCameraMsg = acCameraMsg;
    this.acCameraSlope = acCameraSlope;
    this.acCameraTopMsg = acCameraTopMsg;
    this.acCrossView = acCrossView;
    this.acMainRadioGroup = acMainRadioGroup;
    this.acMainRadioLeval = acMainRadioLeval;
    this.acMainRadioSlope = acMainRadioSlope;
    this.acMsgLayout = acMsgLayout;
    this.acTextView = acTextView;
    this.ivBack = ivBack;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens on the next
    // lines and needs a non-null parent when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.sg_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed check breaks out with id naming the missing view. Example: if every lookup up to
    // ac_msg_layout succeeds but ac_text_view is absent, id equals R.id.ac_text_view at the break,
    // and iv_back and surfaceView are never searched.
    missingId: {
      id = R.id.ac_camera_height;
      TextView acCameraHeight = ViewBindings.findChildViewById(rootView, id);
      if (acCameraHeight == null) {
        break missingId;
      }

      id = R.id.ac_camera_msg;
      TextView acCameraMsg = ViewBindings.findChildViewById(rootView, id);
      if (acCameraMsg == null) {
        break missingId;
      }

      id = R.id.ac_camera_slope;
      TextView acCameraSlope = ViewBindings.findChildViewById(rootView, id);
      if (acCameraSlope == null) {
        break missingId;
      }

      id = R.id.ac_camera_top_msg;
      TextView acCameraTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (acCameraTopMsg == null) {
        break missingId;
      }

      id = R.id.ac_cross_view;
      SGGSensitiveView acCrossView = ViewBindings.findChildViewById(rootView, id);
      if (acCrossView == null) {
        break missingId;
      }

      id = R.id.ac_main_radio_group;
      RadioGroup acMainRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (acMainRadioGroup == null) {
        break missingId;
      }

      id = R.id.ac_main_radio_leval;
      RadioButton acMainRadioLeval = ViewBindings.findChildViewById(rootView, id);
      if (acMainRadioLeval == null) {
        break missingId;
      }

      id = R.id.ac_main_radio_slope;
      RadioButton acMainRadioSlope = ViewBindings.findChildViewById(rootView, id);
      if (acMainRadioSlope == null) {
        break missingId;
      }

      id = R.id.ac_msg_layout;
      LinearLayout acMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (acMsgLayout == null) {
        break missingId;
      }

      id = R.id.ac_text_view;
      TextView acTextView = ViewBindings.findChildViewById(rootView, id);
      if (acTextView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast happens only after all twelve children are found, and throws ClassCastException
      // if the root is not a FrameLayout.
      return new SgActivityCameraBinding((FrameLayout) rootView, acCameraHeight, acCameraMsg,
          acCameraSlope, acCameraTopMsg, acCrossView, acMainRadioGroup, acMainRadioLeval,
          acMainRadioSlope, acMsgLayout, acTextView, ivBack, surfaceView);
    }
    // Reached only through a break, so id is always the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
