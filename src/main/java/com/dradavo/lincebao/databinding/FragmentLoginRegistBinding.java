/*
 * Gives typed access to the views of R.layout.fragment_login_regist. The inflate overloads create
 * the view tree and pass its root to bind. bind fetches 18 child views by id in a fixed order and
 * builds an instance only after all of them are found, so no public field is null. The first id
 * that cannot be found ends bind with a NullPointerException naming it. The root view must be a
 * FrameLayout, because of the cast bind applies.
 */
package com.dradavo.lincebao.databinding;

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

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.view.ColorImageView;

public final class FragmentLoginRegistBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. Its FrameLayout type comes from the cast in
   * bind.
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

  /**
   * edtUser and edtUsername are bound to two separate ids, edt_user and edt_username. Each must be
   * present, and each must be an EditText.
   */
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

  /**
   * Declared as a Button, so the view with id login_regist must be a Button or a subclass of it,
   * or bind throws ClassCastException.
   */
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
   * Only bind calls this constructor, and only after every lookup has succeeded. It stores the
   * root and the 18 views without checking them.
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
   * Inflates with no parent and no attach, so the root stays detached and has no layout params
   * from a container.
   */
  @NonNull
  public static FragmentLoginRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, and this method does so with addView when asked.
   * parent still shapes the root's layout params. If attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLoginRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are resolved in the order written, and the first null result aborts the binding.
   * Example: with edt_qr_psw missing, btn_back through edt_psw are found, id is set to
   * R.id.edt_qr_psw, the lookup returns null, and the exception names edt_qr_psw even if later ids
   * are missing too.
   */
  @NonNull
  public static FragmentLoginRegistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block for the error path below it. Success returns from within the
    // block, so the two paths never mix.
    missingId: {
      id = R.id.btn_back;
      // The lookup result is cast to the variable's type. A view with this id but an incompatible
      // class throws ClassCastException rather than giving null.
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

      // Runs only when all 18 lookups have returned views. It throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentLoginRegistBinding((FrameLayout) rootView, btnBack, btnGetCode, checkBox,
          edtCode, edtPsw, edtQrPsw, edtTelNum, edtUser, edtUsername, errorText, imLogoLoginActivity,
          ivPasswordEye, llCheck, loginRegist, transitionLayout, tvTitle, tvUserXieyi,
          tvYinsiXieyi);
    }
    // id still holds the id of the failed lookup. getResourceName resolves it to a name such as
    // com.dradavo.lincebao:id/edt_qr_psw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
