/*
 * Binds the dialog_common_single_button layout, whose LinearLayout root holds one Button and two
 * TextViews, to final typed fields. Either inflate overload passes the inflated root to bind,
 * which looks up btn_open, tv_text and tv_title in that order and throws a NullPointerException
 * for the first one absent; otherwise it calls the private constructor.
 */
package com.dradavo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.pay.R;

public final class DialogCommonSingleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonSingleButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attachToRoot false, because the inflater
    // would otherwise return parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSingleButtonBinding bind(@NonNull View rootView) {
    int id;
    // If btn_open is found but tv_text is not, id holds R.id.tv_text at the break and tv_title is
    // never searched.
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type gives ClassCastException only
      // after all three children are found.
      return new DialogCommonSingleButtonBinding((LinearLayout) rootView, btnOpen, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
