/*
 * Binds the sg_view_dialog_measure_input layout: a LinearLayout root containing a title TextView,
 * an EditText, two Buttons and two inner LinearLayouts. inflate inflates
 * R.layout.sg_view_dialog_measure_input and calls bind. bind resolves six child ids in a fixed
 * order, reuses the root as dialogRootView, and passes everything to the private constructor. The
 * first id not found stops binding with a NullPointerException naming that id, so callers never
 * receive an instance with a null field.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class SgViewDialogMeasureInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogBottomLayout;

  /**
   * Looked up through the same R.id.dialog_content as in the measure-help binding, but declared
   * here as a LinearLayout. Each binding takes whatever view its own layout holds under that id.
   */
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final Button dialogLeft;

  @NonNull
  public final Button dialogRight;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private; bind is the only caller, and it reaches here only after all six lookups succeed.
   */
  private SgViewDialogMeasureInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogBottomLayout, @NonNull LinearLayout dialogContent,
      @NonNull EditText dialogInput, @NonNull Button dialogLeft, @NonNull Button dialogRight,
      @NonNull LinearLayout dialogRootView, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogContent = dialogContent;
    this.dialogInput = dialogInput;
    this.dialogLeft = dialogLeft;
    this.dialogRight = dialogRight;
    this.dialogRootView = dialogRootView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewDialogMeasureInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDialogMeasureInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDialogMeasureInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first failure. A tree lacking both dialog_input and dialog_title reports
    // dialog_input, and the later ids are not searched.
    missingId: {
      id = R.id.dialog_bottom_layout;
      LinearLayout dialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_input;
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_left;
      Button dialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialog_right;
      Button dialogRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogRight == null) {
        break missingId;
      }

      // Cast from the root because the child search cannot match the root's own id. It runs before
      // the dialog_title lookup, so a root that is not a LinearLayout throws ClassCastException
      // before the title is searched.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new SgViewDialogMeasureInputBinding((LinearLayout) rootView, dialogBottomLayout,
          dialogContent, dialogInput, dialogLeft, dialogRight, dialogRootView, dialogTitle
      );
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
