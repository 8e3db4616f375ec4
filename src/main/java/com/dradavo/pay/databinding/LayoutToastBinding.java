/*
 * Wraps the layout_toast layout, whose root is a RoundCornerLayout holding one required text view.
 * The inflate overloads inflate the layout and hand the root to bind, which finds tvContent by ID
 * or throws naming the missing resource.
 */
package com.dradavo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradavo.pay.R;
import com.dradavo.pay.widget.RoundCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToastBinding implements ViewBinding {
  private final RoundCornerLayout rootView;

  public final TextView tvContent;

  private LayoutToastBinding(RoundCornerLayout rootView, TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  public RoundCornerLayout getRoot() {
    return rootView;
  }

  public static LayoutToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutToastBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to RoundCornerLayout only after the child lookup succeeds; any other root
      // type throws ClassCastException.
      return new LayoutToastBinding((RoundCornerLayout) rootView, tvContent);
    }
    // Reached only when tv_content is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
