/*
 * Binds the views of the fragment_login_regist layout to typed final fields so callers reach each
 * child without their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind on a view that already holds this layout. bind
 * looks up eighteen children by id in a fixed order and builds an instance only when every one is
 * found, so no field of an instance is null. The first missing id ends the search and is named in
 * a NullPointerException.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.example.lincebao.view.ColorImageView;

public final class FragmentLoginRegistBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and exposed only through getRoot, which returns it as a
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorImageView btnBack;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final EditText edtQrPsw;

  @NonNull
  public final EditText edtTelNum;

  @NonNull
  public final EditText edtUser;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imLogoLoginActivity;

  @NonNull
  public final ColorImageView ivPasswordEye;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final Button loginRegist;

  @NonNull
  public final LinearLayout transitionLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsiXieyi;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * view.
   */
  private FragmentLoginRegistBinding(@NonNull FrameLayout rootView, @NonNull ColorImageView btnBack,
      @NonNull TextView btnGetCode, @NonNull CheckBox checkBox, @NonNull EditText edtCode,
      @NonNull EditText edtPsw, @NonNull EditText edtQrPsw, @NonNull EditText edtTelNum,
      @NonNull EditText edtUser, @NonNull EditText edtUsername, @NonNull TextView errorText,
      @NonNull ImageView imLogoLoginActivity, @NonNull ColorImageView ivPasswordEye,
      @NonNull LinearLayout llCheck, @NonNull Button loginRegist,
      @NonNull LinearLayout transitionLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvUserXieyi, @NonNull TextView tvYinsiXieyi) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetCode = btnGetCode;
    this.checkBox = checkBox;
    this.edtCode = edtCode;
    this.edtPsw = edtPsw;
    this.edtQrPsw = edtQrPsw;
    this.edtTelNum = edtTelNum;
    this.edtUser = edtUser;
    this.edtUsername = edtUsername;
    this.errorText = errorText;
    this.imLogoLoginActivity = imLogoLoginActivity;
    this.ivPasswordEye = ivPasswordEye;
    this.llCheck = llCheck;
    this.loginRegist = loginRegist;
    this.transitionLayout = transitionLayout;
    this.tvTitle = tvTitle;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYinsiXieyi = tvYinsiXieyi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so adding getRoot() to
   * a container is left to the caller.
   */
  @NonNull
  public static FragmentLoginRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent still supplies layout params, and the root
    // is added by hand below so bind gets the inflated root rather than the parent that an
    // attaching inflate would return. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegistBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it at the id that failed, which the code
    // after the block reports.
    int id;
    // Every null lookup breaks out of this block to the throw below, and success returns from
    // inside it, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when none has the id. The result is cast to the variable's type, so a view of another
      // class under this id throws ClassCastException.
      ColorImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      EditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.edt_qr_psw;
      EditText edtQrPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtQrPsw == null) {
        break missingId;
      }

      id = R.id.edt_tel_num;
      EditText edtTelNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTelNum == null) {
        break missingId;
      }

      id = R.id.edt_user;
      EditText edtUser = ViewBindings.findChildViewById(rootView, id);
      if (edtUser == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.im_logo_login_activity;
      ImageView imLogoLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (imLogoLoginActivity == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ColorImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.login_regist;
      Button loginRegist = ViewBindings.findChildViewById(rootView, id);
      if (loginRegist == null) {
        break missingId;
      }

      id = R.id.transition_layout;
      LinearLayout transitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_xieyi;
      TextView tvUserXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi_xieyi;
      TextView tvYinsiXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsiXieyi == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that isn't a FrameLayout throws
      // ClassCastException only once every child was found.
      return new FragmentLoginRegistBinding((FrameLayout) rootView, btnBack, btnGetCode, checkBox,
          edtCode, edtPsw, edtQrPsw, edtTelNum, edtUser, edtUsername, errorText,
          imLogoLoginActivity, ivPasswordEye, llCheck, loginRegist, transitionLayout, tvTitle,
          tvUserXieyi, tvYinsiXieyi);
    }
    // Example: if the layout lacked edt_code, the first three lookups pass and the fourth returns
    // null with id still R.id.edt_code. The message then ends with that id's full name,
    // package:id/edt_code. Only the first missing view is named, even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
