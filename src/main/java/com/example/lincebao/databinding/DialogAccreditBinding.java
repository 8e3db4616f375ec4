/*
 * Gives typed access to the two buttons, close image and two text views of the dialog_accredit
 * layout, whose root is a LinearLayout. The inflate overloads build the view tree and pass its
 * root to bind, which resolves the five required children in a fixed order. It returns a holder
 * only when all five exist and otherwise throws naming the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class DialogAccreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnPurchaseAuthority;

  @NonNull
  public final Button btnTryExit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateName;

  private DialogAccreditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPurchaseAuthority, @NonNull Button btnTryExit, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvCreateName) {
    this.rootView = rootView;
    this.btnPurchaseAuthority = btnPurchaseAuthority;
    this.btnTryExit = btnTryExit;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvCreateName = tvCreateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional attach is the addView call below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_accredit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, each storing its id first, so when for example both iv_close
      // and tv_content are missing the message names iv_close.
      id = R.id.btn_purchase_authority;
      Button btnPurchaseAuthority = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseAuthority == null) {
        break missingId;
      }

      id = R.id.btn_try_exit;
      Button btnTryExit = ViewBindings.findChildViewById(rootView, id);
      if (btnTryExit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; a different root type
      // throws ClassCastException here.
      return new DialogAccreditBinding((LinearLayout) rootView, btnPurchaseAuthority, btnTryExit,
          ivClose, tvContent, tvCreateName);
    }
    // The numeric id becomes its package:type/entry resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
