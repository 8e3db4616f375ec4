/*
 * Binds the xh_feed_back layout, a LinearLayout root, to seven typed children: two EditText
 * fields, a ScrollView, a Button, a CheckBox, a TextView and a LinearLayout. inflate creates the
 * tree and delegates to bind, which also accepts a tree built elsewhere. bind checks the children
 * in order and either returns a binding with every field set or throws for the first id absent.
 */
package com.dradavo.lincebao.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.lincebao.R;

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

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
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
    // Shorthand for a null parent and no attaching, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XhFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it build LayoutParams, while keeping
    // the returned view the layout's root for bind.
    View root = inflater.inflate(R.layout.xh_feed_back, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XhFeedBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The break skips the return and reaches the throw with id unchanged. For example, a layout
    // lacking the feedback EditText leaves id equal to R.id.xh_feed_back_content, and the scroll
    // view, button and checkbox are not looked up.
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
      Button xhFeedBackUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (xhFeedBackUploadBtn == null) {
        break missingId;
      }

      id = R.id.xh_feed_back_upload_log_check;
      CheckBox xhFeedBackUploadLogCheck = ViewBindings.findChildViewById(rootView, id);
      if (xhFeedBackUploadLogCheck == null) {
        break missingId;
      }

      // bind requires a LinearLayout root; the phone_num child being a LinearLayout does not
      // affect this cast.
      return new XhFeedBackBinding((LinearLayout) rootView, phoneNum, tvMaxView, valuetextTel,
          xhFeedBackContent, xhFeedBackScroll, xhFeedBackUploadBtn, xhFeedBackUploadLogCheck);
    }
    // The resource name of the failed id, not its integer value, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
