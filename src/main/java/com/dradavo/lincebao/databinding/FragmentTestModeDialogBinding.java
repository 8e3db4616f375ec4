/*
 * Builds a typed holder for the fragment_test_mode_dialog layout: a root LinearLayout and three
 * TextViews. inflate passes the inflated root to bind, which finds tv_content1, tv_sure and
 * tv_title in that order. It builds the object only when all three are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTestModeDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvContent1;

  public final TextView tvSure;

  public final TextView tvTitle;

  public static FragmentTestModeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTestModeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root. A parent, when given, is used only
    // for layout params, and the explicit addView happens after inflating.
    View view = inflater.inflate(R.layout.fragment_test_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private FragmentTestModeDialogBinding(LinearLayout rootView, TextView tvContent1, TextView tvSure,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent1 = tvContent1;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  public static FragmentTestModeDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content1;
      TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed, and getRoot later
      // returns it with that type.
      return new FragmentTestModeDialogBinding((LinearLayout) rootView, tvContent1, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
