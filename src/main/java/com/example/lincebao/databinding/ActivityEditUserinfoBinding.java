/*
 * Wraps the activity_edit_userinfo layout in one object that holds a typed, non-null field for
 * each of its fourteen child views and for its FrameLayout root. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an existing root
 * straight to bind. bind looks up every child in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name, so a binding that is built never holds a
 * null field.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActivityEditUserinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rvViewBirthday;

  @NonNull
  public final TextView rvViewBirthdayEditview;

  @NonNull
  public final LinearLayout rvViewHeadaddr;

  @NonNull
  public final ImageView rvViewImageview;

  @NonNull
  public final LinearLayout rvViewPhone;

  /**
   * The only EditText here; the other Editview fields are plain TextViews, and bind requires
   * exactly these types under their ids.
   */
  @NonNull
  public final EditText rvViewPhoneEditview;

  @NonNull
  public final LinearLayout rvViewSex;

  @NonNull
  public final TextView rvViewSexEditview;

  @NonNull
  public final LinearLayout rvViewUsername;

  @NonNull
  public final TextView rvViewUsernameEditview;

  /**
   * Held as a plain View, like the next three fields, so bind accepts any view class under these
   * ids.
   */
  @NonNull
  public final View workRecordDivideLineBar0;

  @NonNull
  public final View workRecordDivideLineBar1;

  @NonNull
  public final View workRecordDivideLineBar2;

  @NonNull
  public final View workRecordDivideLineBar3;

  private ActivityEditUserinfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rvViewBirthday, @NonNull TextView rvViewBirthdayEditview,
      @NonNull LinearLayout rvViewHeadaddr, @NonNull ImageView rvViewImageview,
      @NonNull LinearLayout rvViewPhone, @NonNull EditText rvViewPhoneEditview,
      @NonNull LinearLayout rvViewSex, @NonNull TextView rvViewSexEditview,
      @NonNull LinearLayout rvViewUsername, @NonNull TextView rvViewUsernameEditview,
      @NonNull View workRecordDivideLineBar0, @NonNull View workRecordDivideLineBar1,
      @NonNull View workRecordDivideLineBar2, @NonNull View workRecordDivideLineBar3) {
    this.rootView = rootView;
    this.rvViewBirthday = rvViewBirthday;
    this.rvViewBirthdayEditview = rvViewBirthdayEditview;
    this.rvViewHeadaddr = rvViewHeadaddr;
    this.rvViewImageview = rvViewImageview;
    this.rvViewPhone = rvViewPhone;
    this.rvViewPhoneEditview = rvViewPhoneEditview;
    this.rvViewSex = rvViewSex;
    this.rvViewSexEditview = rvViewSexEditview;
    this.rvViewUsername = rvViewUsername;
    this.rvViewUsernameEditview = rvViewUsernameEditview;
    this.workRecordDivideLineBar0 = workRecordDivideLineBar0;
    this.workRecordDivideLineBar1 = workRecordDivideLineBar1;
    this.workRecordDivideLineBar2 = workRecordDivideLineBar2;
    this.workRecordDivideLineBar3 = workRecordDivideLineBar3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true, LayoutInflater.inflate would return parent instead
    // of the layout root, and bind would then search and cast the wrong view. Attaching happens
    // just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserinfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    // Breaking out is the one failure path; the return inside the block is reached only when all
    // fourteen lookups found a view.
    missingId: {
      id = R.id.rv_view_birthday;
      // findChildViewById searches below rootView, not rootView itself; a view of the wrong class
      // under this id fails with ClassCastException here rather than taking the break.
      LinearLayout rvViewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rvViewBirthday == null) {
        break missingId;
      }

      id = R.id.rv_view_birthday_editview;
      TextView rvViewBirthdayEditview = ViewBindings.findChildViewById(rootView, id);
      if (rvViewBirthdayEditview == null) {
        break missingId;
      }

      id = R.id.rv_view_headaddr;
      LinearLayout rvViewHeadaddr = ViewBindings.findChildViewById(rootView, id);
      if (rvViewHeadaddr == null) {
        break missingId;
      }

      id = R.id.rv_view_imageview;
      ImageView rvViewImageview = ViewBindings.findChildViewById(rootView, id);
      if (rvViewImageview == null) {
        break missingId;
      }

      id = R.id.rv_view_phone;
      LinearLayout rvViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvViewPhone == null) {
        break missingId;
      }

      id = R.id.rv_view_phone_editview;
      EditText rvViewPhoneEditview = ViewBindings.findChildViewById(rootView, id);
      if (rvViewPhoneEditview == null) {
        break missingId;
      }

      id = R.id.rv_view_sex;
      LinearLayout rvViewSex = ViewBindings.findChildViewById(rootView, id);
      if (rvViewSex == null) {
        break missingId;
      }

      id = R.id.rv_view_sex_editview;
      TextView rvViewSexEditview = ViewBindings.findChildViewById(rootView, id);
      if (rvViewSexEditview == null) {
        break missingId;
      }

      id = R.id.rv_view_username;
      LinearLayout rvViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (rvViewUsername == null) {
        break missingId;
      }

      id = R.id.rv_view_username_editview;
      TextView rvViewUsernameEditview = ViewBindings.findChildViewById(rootView, id);
      if (rvViewUsernameEditview == null) {
        break missingId;
      }

      // The dividers are checked last, so if one of them and an earlier view are both absent, only
      // the earlier id is reported.
      id = R.id.work_record_divide_line_bar_0;
      View workRecordDivideLineBar0 = ViewBindings.findChildViewById(rootView, id);
      if (workRecordDivideLineBar0 == null) {
        break missingId;
      }

      id = R.id.work_record_divide_line_bar_1;
      View workRecordDivideLineBar1 = ViewBindings.findChildViewById(rootView, id);
      if (workRecordDivideLineBar1 == null) {
        break missingId;
      }

      id = R.id.work_record_divide_line_bar_2;
      View workRecordDivideLineBar2 = ViewBindings.findChildViewById(rootView, id);
      if (workRecordDivideLineBar2 == null) {
        break missingId;
      }

      id = R.id.work_record_divide_line_bar_3;
      View workRecordDivideLineBar3 = ViewBindings.findChildViewById(rootView, id);
      if (workRecordDivideLineBar3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, even after
      // every lookup has passed.
      return new ActivityEditUserinfoBinding((FrameLayout) rootView, rvViewBirthday,
          rvViewBirthdayEditview, rvViewHeadaddr, rvViewImageview, rvViewPhone, rvViewPhoneEditview,
          rvViewSex, rvViewSexEditview, rvViewUsername, rvViewUsernameEditview,
          workRecordDivideLineBar0, workRecordDivideLineBar1, workRecordDivideLineBar2,
          workRecordDivideLineBar3);
    }
    // For example, if rv_view_phone_editview is the first absent view, getResourceName gives a
    // name ending in :id/rv_view_phone_editview, and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
