/*
 * Binds the pay_title_layout layout: a LinearLayout root holding a back button image and text
 * views for the menu and the title. The inflate overloads inflate the layout and then call bind,
 * which looks up the three children by ID in a fixed order. The first one that is absent aborts
 * the lookup with a NullPointerException naming it.
 */
package com.dradavo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavo.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayTitleLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final TextView menu;

  public final TextView title;

  private PayTitleLayoutBinding(LinearLayout rootView, ImageView btnBack,
      TextView menu, TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.menu = menu;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PayTitleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PayTitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds to parent afterwards only when asked; a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.pay_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PayTitleLayoutBinding bind(View rootView) {
    int id;
    // A break jumps out of this block to the exception code, skipping the constructor call.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      return new PayTitleLayoutBinding((LinearLayout) rootView, btnBack, menu, title);
    }
    // id is the ID of the first lookup that returned null, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
