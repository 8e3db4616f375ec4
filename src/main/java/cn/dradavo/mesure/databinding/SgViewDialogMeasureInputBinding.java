/*
 * Binds the measure-input dialog layout: a title, an editable input, a content area and a bottom
 * bar holding left and right buttons. The inflate overloads create the tree and defer to bind.
 * bind resolves each child by id, reuses the root as dialogRootView, and either returns a fully
 * populated binding or throws naming the first absent view. All fields are final and set once in
 * the private constructor, so a binding only exists when every required view was found.
 */
package cn.dradavo.mesure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradavo.mesure.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SgViewDialogMeasureInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout dialogBottomLayout;

  public final LinearLayout dialogContent;

  public final EditText dialogInput;

  public final Button dialogLeft;

  public final Button dialogRight;

  public final LinearLayout dialogRootView;

  public final TextView dialogTitle;

  private SgViewDialogMeasureInputBinding(LinearLayout rootView,
      LinearLayout dialogBottomLayout, LinearLayout dialogContent,
      EditText dialogInput, Button dialogLeft, Button dialogRight,
      LinearLayout dialogRootView, TextView dialogTitle) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SgViewDialogMeasureInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SgViewDialogMeasureInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the explicit addView below does that step, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SgViewDialogMeasureInputBinding bind(View rootView) {
    // When a view is missing, id is left at the id of that view.
    int id;
    // Six children are looked up in the order bottom layout, content, input, left, right, title.
    // The first null one stops the search, so with both input and title missing only the input is
    // reported.
    missingId: {
      id = R.id.dialog_bottom_layout;
      LinearLayout dialogBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_input;
      EditText dialogInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_left;
      Button dialogLeft = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialog_right;
      Button dialogRight = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogRight == null) {
        break missingId;
      }

      // Because this cast comes before the title lookup, a root that is not a LinearLayout fails
      // here with ClassCastException, even if the title is also missing.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new SgViewDialogMeasureInputBinding((LinearLayout) rootView, dialogBottomLayout,
          dialogContent, dialogInput, dialogLeft, dialogRight, dialogRootView, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
