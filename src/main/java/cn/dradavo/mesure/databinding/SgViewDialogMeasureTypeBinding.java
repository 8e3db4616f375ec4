package cn.dradavo.mesure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradavo.mesure.R;

import s2.a_2;
import s2.b_2;

/**
 * Holds the views of sg_view_dialog_measure_type. dialogAngle and dialogHeight are TextViews, and
 * every public field is non-null once bind returns.
 */
public final class SgViewDialogMeasureTypeBinding implements a_2 {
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
    // Inflating with attach set would hand back the parent rather than the layout root that bind
    // expects. So the inflater never attaches, and attaching happens through addView.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SgViewDialogMeasureTypeBinding bind(View rootView) {
    // When a view is missing, id is left at the id of that view.
    int id;
    missingId: {
      id = R.id.dialog_angle;
      TextView dialogAngle = (TextView) b_2.a(rootView, id);
      if (dialogAngle == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = (LinearLayout) b_2.a(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_height;
      TextView dialogHeight = (TextView) b_2.a(rootView, id);
      if (dialogHeight == null) {
        break missingId;
      }

      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) b_2.a(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root returned by getRoot, and once as
      // dialogRootView.
      return new SgViewDialogMeasureTypeBinding((LinearLayout) rootView, dialogAngle, dialogContent,
          dialogHeight, dialogRootView, dialogTitle);
    }
    // Any single missing view ends binding, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
