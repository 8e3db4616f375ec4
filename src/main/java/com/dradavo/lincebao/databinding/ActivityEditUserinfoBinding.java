/*
 * Binds the activity_edit_userinfo layout, whose root is a FrameLayout, to typed fields. The
 * layout has a head image row and four rows for birthday, phone, sex and username, each with a
 * value view, plus four divider views. Callers inflate the layout through inflate, which delegates
 * to bind, or pass an existing root to bind. bind finds all fourteen children by id in a fixed
 * order and throws with the name of the first one missing. Otherwise the private constructor
 * stores every reference once.
 */
package com.dradavo.lincebao.databinding;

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

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditUserinfoBinding implements ViewBinding {
  /**
   * This is the top view of the layout, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each row container is paired with its value view, for example rvViewBirthday with
   * rvViewBirthdayEditview. bind looks up each pair one after the other.
   */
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
   * This is the only field typed as EditText. The other value views are cast to TextView, which an
   * EditText would also satisfy because EditText extends TextView.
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
   * The four divider fields are held as plain View, so bind checks only that they exist and
   * applies no cast.
   */
  @NonNull
  public final View workRecordDivideLineBar0;

  @NonNull
  public final View workRecordDivideLineBar1;

  @NonNull
  public final View workRecordDivideLineBar2;

  @NonNull
  public final View workRecordDivideLineBar3;

  /**
   * Several parameters share the LinearLayout, TextView or View type. Their order must match the
   * call in bind, because a swap would compile and quietly bind the wrong views.
   */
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
    // With a null parent, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the root is added to parent at most once, by
    // addView below.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the missing view's id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the first missing view.
      // For example, if rv_view_phone is absent, the four lookups before it pass, the message
      // names rv_view_phone, and the remaining nine are skipped.
      id = R.id.rv_view_birthday;
      LinearLayout rvViewBirthday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvViewBirthday == null) {
        break missingId;
      }

      id = R.id.rv_view_birthday_editview;
      TextView rvViewBirthdayEditview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvViewBirthdayEditview == null) {
        break missingId;
      }

      id = R.id.rv_view_headaddr;
      LinearLayout rvViewHeadaddr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvViewHeadaddr == null) {
        break missingId;
      }

      id = R.id.rv_view_imageview;
      ImageView rvViewImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rvViewImageview == null) {
        break missingId;
      }

      id = R.id.rv_view_phone;
      LinearLayout rvViewPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvViewPhone == null) {
        break missingId;
      }

      id = R.id.rv_view_phone_editview;
      // The view under rv_view_phone_editview must be an EditText or a subclass, or the cast
      // throws ClassCastException.
      EditText rvViewPhoneEditview = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (rvViewPhoneEditview == null) {
        break missingId;
      }

      id = R.id.rv_view_sex;
      LinearLayout rvViewSex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvViewSex == null) {
        break missingId;
      }

      id = R.id.rv_view_sex_editview;
      TextView rvViewSexEditview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvViewSexEditview == null) {
        break missingId;
      }

      id = R.id.rv_view_username;
      LinearLayout rvViewUsername = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvViewUsername == null) {
        break missingId;
      }

      id = R.id.rv_view_username_editview;
      TextView rvViewUsernameEditview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvViewUsernameEditview == null) {
        break missingId;
      }

      id = R.id.work_record_divide_line_bar_0;
      // The divider lookups keep the fixed order from bar_0 to bar_3, so the lowest missing index
      // is the one reported.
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

      // Reached only after all fourteen lookups succeed. The root must be a FrameLayout for this
      // cast to pass.
      return new ActivityEditUserinfoBinding((FrameLayout) rootView, rvViewBirthday,
          rvViewBirthdayEditview, rvViewHeadaddr, rvViewImageview, rvViewPhone, rvViewPhoneEditview,
          rvViewSex, rvViewSexEditview, rvViewUsername, rvViewUsernameEditview,
          workRecordDivideLineBar0, workRecordDivideLineBar1, workRecordDivideLineBar2,
          workRecordDivideLineBar3);
    }
    // Only a break reaches this point. getResourceName converts the stored int id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
