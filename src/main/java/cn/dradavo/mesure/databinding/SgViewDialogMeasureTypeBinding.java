/*
 * Binds the measure-type dialog layout, which holds a title plus text views named for angle and
 * height inside a content area. The inflate overloads create the view tree and pass it to bind.
 * bind resolves each child by id, takes the root LinearLayout as dialogRootView, and returns a
 * binding only when all are present; otherwise it throws with the missing id's resource name.
 */
package cn.dradavo.mesure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradavo.mesure.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SgViewDialogMeasureTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dialogAngle;

  public final LinearLayout dialogContent;

  public final TextView dialogHeight;

  public final LinearLayout dialogRootView;

  public final TextView dialogTitle;

  private SgViewDialogMeasureTypeBinding(LinearLayout rootView,
      TextView dialogAngle, LinearLayout dialogContent,
      TextView dialogHeight, LinearLayout dialogRootView,
      TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAngle = dialogAngle;
    this.dialogContent = dialogContent;
    this.dialogHeight = dialogHeight;
    this.dialogRootView = dialogRootView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SgViewDialogMeasureTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SgViewDialogMeasureTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent would reach addView on null. The one-argument
    // overload avoids this by passing false.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SgViewDialogMeasureTypeBinding bind(View rootView) {
    // When a view is missing, id is left at the id of that view.
    int id;
    // Checks run in the order angle, content, height, title. The id variable names the view whose
    // lookup just failed, so a layout missing both height and title reports height.
    missingId: {
      id = R.id.dialog_angle;
      TextView dialogAngle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogAngle == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_height;
      TextView dialogHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeight == null) {
        break missingId;
      }

      // No lookup is needed here because dialogRootView is the root itself, cast the same way as
      // rootView.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new SgViewDialogMeasureTypeBinding((LinearLayout) rootView, dialogAngle, dialogContent,
          dialogHeight, dialogRootView, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
