/*
 * Binds the fragment_login_modify_password layout, exposing its FrameLayout root and twelve child
 * views as final fields. Callers either inflate the layout through one of the two inflate methods,
 * which both finish in bind, or pass an already inflated root to bind. bind checks each child id
 * in field order and creates the binding only when none is missing; on the first miss it throws
 * with that id's resource name. Two of the views, btnBack and ivPasswordEye, are of the app's own
 * ColorImageView type.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;
import com.example.lincebao.view.ColorImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginModifyPasswordBinding implements ViewBinding {
  /**
   * The root handed to bind, typed FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ColorImageView, so the view at btn_back must be that class for the typed assignment in
   * bind to succeed.
   */
  @NonNull
  public final ColorImageView btnBack;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText editQrPassword;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final EditText edtTelNum;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imLogoLoginActivity;

  @NonNull
  public final ColorImageView ivPasswordEye;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout transitionLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, and only once every lookup there has returned a view.
   */
  private FragmentLoginModifyPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ColorImageView btnBack, @NonNull TextView btnGetCode,
      @NonNull EditText editQrPassword, @NonNull EditText edtCode, @NonNull EditText edtPsw,
      @NonNull EditText edtTelNum, @NonNull TextView errorText,
      @NonNull ImageView imLogoLoginActivity, @NonNull ColorImageView ivPasswordEye,
      @NonNull Button loginBtn, @NonNull LinearLayout transitionLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetCode = btnGetCode;
    this.editQrPassword = editQrPassword;
    this.edtCode = edtCode;
    this.edtPsw = edtPsw;
    this.edtTelNum = edtTelNum;
    this.errorText = errorText;
    this.imLogoLoginActivity = imLogoLoginActivity;
    this.ivPasswordEye = ivPasswordEye;
    this.loginBtn = loginBtn;
    this.transitionLayout = transitionLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override: callers get the FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is neither attached nor given
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentLoginModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which is what bind
    // must receive; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_login_modify_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginModifyPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id at the failing one; if btn_back is
    // absent, the very first lookup breaks and the message names btn_back.
    missingId: {
      id = R.id.btn_back;
      ColorImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.edit_qr_password;
      EditText editQrPassword = ViewBindings.findChildViewById(rootView, id);
      if (editQrPassword == null) {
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

      id = R.id.edt_tel_num;
      EditText edtTelNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTelNum == null) {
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

      // Assigned to a Button local, so the view at login_btn must be a Button or subclass or this
      // line throws ClassCastException.
      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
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

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentLoginModifyPasswordBinding((FrameLayout) rootView, btnBack, btnGetCode,
          editQrPassword, edtCode, edtPsw, edtTelNum, errorText, imLogoLoginActivity, ivPasswordEye,
          loginBtn, transitionLayout, tvTitle);
    }
    // Converts the stored id to its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
