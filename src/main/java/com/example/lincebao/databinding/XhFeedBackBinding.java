/*
 * Binds the xh_feed_back layout, a LinearLayout root with seven required children: a nested
 * LinearLayout, a TextView, two EditTexts, a ScrollView, a Button and a CheckBox. inflate builds
 * the tree and delegates to bind. bind resolves each child in a fixed order and builds the binding
 * only after all of them are found, and otherwise throws naming the first missing one. Callers
 * read the input fields and wire the button and check box through the public fields, and they
 * place the tree through getRoot.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class XhFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout phoneNum;

  @NonNull
  public final TextView tvMaxView;

  @NonNull
  public final EditText valuetextTel;

  @NonNull
  public final EditText xhFeedBackContent;

  @NonNull
  public final ScrollView xhFeedBackScroll;

  @NonNull
  public final Button xhFeedBackUploadBtn;

  @NonNull
  public final CheckBox xhFeedBackUploadLogCheck;

  private XhFeedBackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout phoneNum,
      @NonNull TextView tvMaxView, @NonNull EditText valuetextTel,
      @NonNull EditText xhFeedBackContent, @NonNull ScrollView xhFeedBackScroll,
      @NonNull Button xhFeedBackUploadBtn, @NonNull CheckBox xhFeedBackUploadLogCheck) {
    this.rootView = rootView;
    this.phoneNum = phoneNum;
    this.tvMaxView = tvMaxView;
    this.valuetextTel = valuetextTel;
    this.xhFeedBackContent = xhFeedBackContent;
    this.xhFeedBackScroll = xhFeedBackScroll;
    this.xhFeedBackUploadBtn = xhFeedBackUploadBtn;
    this.xhFeedBackUploadLogCheck = xhFeedBackUploadLogCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XhFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XhFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only provides layout params for the root. The manual
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xh_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XhFeedBackBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break exits the block it holds the id that
    // returned null. For example, if phone_num, tv_maxView and valuetext_tel are found but
    // xh_feed_back_content is absent, id is R.id.xh_feed_back_content.
    int id;
    missingId: {
      id = R.id.phone_num;
      LinearLayout phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.tv_maxView;
      TextView tvMaxView = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxView == null) {
        break missingId;
      }

      id = R.id.valuetext_tel;
      // A view with this id whose type is not EditText fails the typed assignment with a
      // ClassCastException.
      EditText valuetextTel = ViewBindings.findChildViewById(rootView, id);
      if (valuetextTel == null) {
        break missingId;
      }

      id = R.id.xh_feed_back_content;
      EditText xhFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (xhFeedBackContent == null) {
        break missingId;
      }

      id = R.id.xh_feed_back_scroll;
      ScrollView xhFeedBackScroll = ViewBindings.findChildViewById(rootView, id);
      if (xhFeedBackScroll == null) {
        break missingId;
      }

      id = R.id.xh_feed_back_upload_btn;
      // Lookups that come after a failed one never run, so a layout missing several views reports
      // only the earliest of them.
      Button xhFeedBackUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (xhFeedBackUploadBtn == null) {
        break missingId;
      }

      id = R.id.xh_feed_back_upload_log_check;
      CheckBox xhFeedBackUploadLogCheck = ViewBindings.findChildViewById(rootView, id);
      if (xhFeedBackUploadLogCheck == null) {
        break missingId;
      }

      // Reached only when all seven children are non-null. The root must be a LinearLayout, or
      // this cast throws.
      return new XhFeedBackBinding((LinearLayout) rootView, phoneNum, tvMaxView, valuetextTel,
          xhFeedBackContent, xhFeedBackScroll, xhFeedBackUploadBtn, xhFeedBackUploadLogCheck);
    }
    // The readable resource name is used in the message so that the missing view can be found in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
