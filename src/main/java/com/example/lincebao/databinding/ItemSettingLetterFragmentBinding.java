/*
 * Binds the item_setting_letter_fragment layout: a LinearLayout root and the single TextView with
 * id tv_code_letter. Callers inflate through either overload or hand an inflated view to bind.
 * bind builds the instance only when that TextView is found.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ItemSettingLetterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeLetter;

  private ItemSettingLetterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCodeLetter) {
    this.rootView = rootView;
    this.tvCodeLetter = tvCodeLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_letter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLetterFragmentBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_code_letter;
      // A view under tv_code_letter that is not a TextView fails this cast with ClassCastException
      // rather than reaching the missing-view error.
      TextView tvCodeLetter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLetter == null) {
        break missingId;
      }

      return new ItemSettingLetterFragmentBinding((LinearLayout) rootView, tvCodeLetter);
    }
    // Turns the id into its package:type/entry name, ending in :id/tv_code_letter, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
