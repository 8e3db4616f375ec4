/*
 * Gives typed access to the mz_dialog_container_view layout: a LinearLayout root with eleven
 * views, namely three Buttons, three LinearLayouts, two ScrollViews and three TextViews. inflate
 * builds the tree and passes its root to bind, which looks the views up one by one in field order.
 * bind returns a binding only if every lookup succeeds. The first missing id ends the search and
 * is reported in a NullPointerException; views after it are not looked up, so one call reports at
 * most one missing view.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field holds a view resolved by bind and is non-null once construction succeeds; the
 * root stays private and is exposed through getRoot.
 */
public final class MzDialogContainerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final LinearLayout dialogContentLl;

  @NonNull
  public final ScrollView dialogContentSv;

  @NonNull
  public final ScrollView dialogMessageSv;

  @NonNull
  public final TextView dialogMessageTv;

  @NonNull
  public final LinearLayout dialogOnlySureLl;

  @NonNull
  public final Button dialogSure;

  @NonNull
  public final LinearLayout dialogSureAndCancelLl;

  /**
   * dialogSureBtn and dialogSure are bound from separate ids, dialog_sure_btn and dialog_sure, so
   * each refers to its own Button.
   */
  @NonNull
  public final Button dialogSureBtn;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final TextView dialogVersionnameTv;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private MzDialogContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancel, @NonNull LinearLayout dialogContentLl,
      @NonNull ScrollView dialogContentSv, @NonNull ScrollView dialogMessageSv,
      @NonNull TextView dialogMessageTv, @NonNull LinearLayout dialogOnlySureLl,
      @NonNull Button dialogSure, @NonNull LinearLayout dialogSureAndCancelLl,
      @NonNull Button dialogSureBtn, @NonNull TextView dialogTitleTv,
      @NonNull TextView dialogVersionnameTv) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContentLl = dialogContentLl;
    this.dialogContentSv = dialogContentSv;
    this.dialogMessageSv = dialogMessageSv;
    this.dialogMessageTv = dialogMessageTv;
    this.dialogOnlySureLl = dialogOnlySureLl;
    this.dialogSure = dialogSure;
    this.dialogSureAndCancelLl = dialogSureAndCancelLl;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogVersionnameTv = dialogVersionnameTv;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MzDialogContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MzDialogContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which bind
    // needs for its cast. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.mz_dialog_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MzDialogContainerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that failed. For
    // example, if the first six views exist but dialog_sure does not, the message names
    // dialog_sure and the four later ids are never checked.
    missingId: {
      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content_ll;
      LinearLayout dialogContentLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLl == null) {
        break missingId;
      }

      id = R.id.dialog_content_sv;
      ScrollView dialogContentSv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentSv == null) {
        break missingId;
      }

      id = R.id.dialog_message_sv;
      ScrollView dialogMessageSv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageSv == null) {
        break missingId;
      }

      id = R.id.dialog_message_tv;
      TextView dialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      id = R.id.dialog_only_sure_ll;
      LinearLayout dialogOnlySureLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnlySureLl == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      Button dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_sure_and_cancel_ll;
      LinearLayout dialogSureAndCancelLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureAndCancelLl == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      Button dialogSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_versionname_tv;
      TextView dialogVersionnameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVersionnameTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MzDialogContainerViewBinding((LinearLayout) rootView, dialogCancel, dialogContentLl,
          dialogContentSv, dialogMessageSv, dialogMessageTv, dialogOnlySureLl, dialogSure,
          dialogSureAndCancelLl, dialogSureBtn, dialogTitleTv, dialogVersionnameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
