/*
 * Binds the views of the measure-help dialog layout so callers get typed references instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds the confirm button and the content frame under the root, treats the root itself as
 * dialogRootView, and throws if a required child is absent. getRoot and dialogRootView return the
 * same LinearLayout.
 */
package cn.dradavo.mesure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.dradavo.mesure.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SgViewDialogMeasureHelpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button dialogConfirmButton;

  public final FrameLayout dialogContent;

  public final LinearLayout dialogRootView;

  private SgViewDialogMeasureHelpBinding(LinearLayout rootView,
      Button dialogConfirmButton, FrameLayout dialogContent,
      LinearLayout dialogRootView) {
    this.rootView = rootView;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogContent = dialogContent;
    this.dialogRootView = dialogRootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SgViewDialogMeasureHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SgViewDialogMeasureHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root. Attaching is done
    // explicitly below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SgViewDialogMeasureHelpBinding bind(View rootView) {
    // When a view is missing, id is left at the id of that view.
    int id;
    // Lookups run in field order. If dialog_content is absent, id still holds R.id.dialog_content
    // and the exception message names that entry.
    missingId: {
      id = R.id.dialog_confirm_button;
      Button dialogConfirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      FrameLayout dialogContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      LinearLayout dialogRootView = (LinearLayout) rootView;

      return new SgViewDialogMeasureHelpBinding((LinearLayout) rootView, dialogConfirmButton,
          dialogContent, dialogRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
