/*
 * Binds the measure-result dialog layout, giving typed access to its title, text view, content
 * area and confirm button. inflate builds the tree and calls bind, which resolves the four
 * children by id. bind uses the root itself as dialogRootView and throws a NullPointerException
 * naming the first child it cannot find. The returned binding holds every view, so callers never
 * need to query ids again.
 */
package cn.dradavo.mesure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradavo.mesure.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SgViewDialogMeasureResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button dialogConfirmButton;

  public final LinearLayout dialogContent;

  public final LinearLayout dialogRootView;

  public final TextView dialogTextview;

  public final TextView dialogTitle;

  private SgViewDialogMeasureResultBinding(LinearLayout rootView,
      Button dialogConfirmButton, LinearLayout dialogContent,
      LinearLayout dialogRootView, TextView dialogTextview,
      TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogContent = dialogContent;
    this.dialogRootView = dialogRootView;
    this.dialogTextview = dialogTextview;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SgViewDialogMeasureResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SgViewDialogMeasureResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false applies the parent's layout
    // parameters to the root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SgViewDialogMeasureResultBinding bind(View rootView) {
    // When a view is missing, id is left at the id of that view.
    int id;
    // Children are checked as confirm button, content, text view, title. id is updated before each
    // lookup, so if dialog_textview is absent the exception names that entry and the title is
    // never checked.
    missingId: {
      id = R.id.dialog_confirm_button;
      Button dialogConfirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_textview;
      TextView dialogTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTextview == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new SgViewDialogMeasureResultBinding((LinearLayout) rootView, dialogConfirmButton,
          dialogContent, dialogRootView, dialogTextview, dialogTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
