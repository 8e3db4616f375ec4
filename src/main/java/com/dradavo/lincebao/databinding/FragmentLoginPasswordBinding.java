/*
 * Gives typed access to the views of R.layout.fragment_login_password. inflate builds the view
 * tree and hands its root to bind. bind resolves 18 child views by id, one by one, and constructs
 * an instance only when every one of them was found. Because of this, each public field is
 * non-null. If a view is missing, bind throws a NullPointerException that names the first missing
 * id in lookup order. The root must be a FrameLayout, which bind casts to before construction.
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

public final class FragmentLoginPasswordBinding implements ViewBinding {
  /**
   * Root view handed to bind, returned unchanged by getRoot. It is typed FrameLayout because of
   * the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * Typed as ColorImageView, so bind requires the view with this id to be that class or a subclass
   * of it. The same holds for ivPasswordEye.
   */
  @NonNull
  public final ColorImageView btnBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imLogoLoginActivity;

  @NonNull
  public final ColorImageView ivPasswordEye;

  @NonNull
  public final LinearLayout llAppVersion;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout transitionLayout;

  @NonNull
  public final TextView tvAppVersionName;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvLoginRegist;

  /**
   * Despite its prefix, this field is declared as an EditText. The view with id tv_tel_num must be
   * an EditText or bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvTelNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsiXieyi;

  /**
   * Private: instances come only from bind, after every lookup has succeeded. The constructor
   * stores the 18 views and the root and does nothing else.
   */
  private FragmentLoginPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersion,
      @NonNull ColorImageView btnBack, @NonNull Button btnLogin, @NonNull CheckBox checkBox,
      @NonNull EditText edtPassword, @NonNull ImageView imLogoLoginActivity,
      @NonNull ColorImageView ivPasswordEye, @NonNull LinearLayout llAppVersion,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout transitionLayout,
      @NonNull TextView tvAppVersionName, @NonNull TextView tvForgetPsw,
      @NonNull TextView tvLoginCode, @NonNull TextView tvLoginRegist, @NonNull EditText tvTelNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUserXieyi, @NonNull TextView tvYinsiXieyi) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.edtPassword = edtPassword;
    this.imLogoLoginActivity = imLogoLoginActivity;
    this.ivPasswordEye = ivPasswordEye;
    this.llAppVersion = llAppVersion;
    this.llCheck = llCheck;
    this.transitionLayout = transitionLayout;
    this.tvAppVersionName = tvAppVersionName;
    this.tvForgetPsw = tvForgetPsw;
    this.tvLoginCode = tvLoginCode;
    this.tvLoginRegist = tvLoginRegist;
    this.tvTelNum = tvTelNum;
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
   * Delegates with a null parent and attach set to false. The returned root is detached and has no
   * layout params from a container.
   */
  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false and, when asked, attaches afterwards with addView.
   * Passing parent still lets the inflater give the root layout params suited to that parent.
   * attachToParent set to true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order listed, so only the first missing one is reported. Example: if
   * tv_forget_psw and tv_title are both missing, the first 11 lookups succeed, id is set to
   * R.id.tv_forget_psw, that lookup returns null, and the exception names tv_forget_psw, not
   * tv_title.
   */
  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break exits this labelled block straight to the throw below it. A normal pass ends in
    // the return statement inside the block.
    missingId: {
      id = R.id.app_version;
      // The lookup result is cast to the declared local type. A view with this id but an
      // incompatible class raises ClassCastException, not a null.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ColorImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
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

      id = R.id.ll_app_version;
      LinearLayout llAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersion == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.transition_layout;
      LinearLayout transitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_version_name;
      TextView tvAppVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionName == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tv_login_code;
      TextView tvLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_login_regist;
      TextView tvLoginRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegist == null) {
        break missingId;
      }

      id = R.id.tv_tel_num;
      EditText tvTelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTelNum == null) {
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

      // Reached only when every lookup found its view. The cast fails with ClassCastException if
      // the root passed in is not a FrameLayout.
      return new FragmentLoginPasswordBinding((FrameLayout) rootView, appVersion, btnBack, btnLogin,
          checkBox, edtPassword, imLogoLoginActivity, ivPasswordEye, llAppVersion, llCheck,
          transitionLayout, tvAppVersionName, tvForgetPsw, tvLoginCode, tvLoginRegist, tvTelNum,
          tvTitle, tvUserXieyi, tvYinsiXieyi);
    }
    // id holds the id of the lookup that failed. getResourceName gives a name such as
    // com.dradavo.lincebao:id/tv_forget_psw for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
