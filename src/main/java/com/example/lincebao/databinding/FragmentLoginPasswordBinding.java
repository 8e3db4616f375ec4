/*
 * Binds the fragment_login_password layout: its FrameLayout root plus eighteen child views become
 * final fields reachable without further lookups. The two inflate methods create the view
 * hierarchy and hand it to bind; bind can also be used alone on an existing root. bind walks the
 * child ids in field order and calls the private constructor only after every lookup has found a
 * view, so every returned binding is complete. The first id that cannot be found ends the walk
 * with a NullPointerException naming that id's resource. Many ids here, such as app_version,
 * check_box and tv_user_xieyi, also appear in FragmentLoginCodeBinding, but each binding looks
 * them up only inside its own root.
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

import com.example.lincebao.R;
import com.example.lincebao.view.ColorImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  /**
   * Root view from bind, typed FrameLayout and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * Declared ColorImageView, so btn_back in this layout must be that class or bind throws
   * ClassCastException.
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
   * Despite the tv prefix this is declared EditText, so the view at tv_tel_num must be an EditText
   * or subclass.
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
   * Private: bind is the only caller, and it calls this only after all eighteen views have been
   * found.
   */
  private FragmentLoginPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appVersion, @NonNull ColorImageView btnBack, @NonNull Button btnLogin,
      @NonNull CheckBox checkBox, @NonNull EditText edtPassword,
      @NonNull ImageView imLogoLoginActivity, @NonNull ColorImageView ivPasswordEye,
      @NonNull LinearLayout llAppVersion, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout transitionLayout, @NonNull TextView tvAppVersionName,
      @NonNull TextView tvForgetPsw, @NonNull TextView tvLoginCode,
      @NonNull TextView tvLoginRegist, @NonNull EditText tvTelNum, @NonNull TextView tvTitle,
      @NonNull TextView tvUserXieyi, @NonNull TextView tvYinsiXieyi) {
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

  /**
   * Returns the FrameLayout from bind; no lookup happens here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching by delegating to the three-argument overload.
   */
  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not parent, is returned and passed to
    // bind; parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so a null parent combined with attachToParent true throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The id local outlives this labeled block, so the throw after it can report which lookup
    // failed; success leaves the method through the return inside, never reaching the throw.
    missingId: {
      id = R.id.app_version;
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

      // The typed assignment casts whatever view has this id; a plain TextView here would throw
      // ClassCastException instead of taking the missing-id path.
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

      // Last lookup: if only tv_yinsi_xieyi is missing, every earlier view is found and id is
      // R.id.tv_yinsi_xieyi when the break runs.
      id = R.id.tv_yinsi_xieyi;
      TextView tvYinsiXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsiXieyi == null) {
        break missingId;
      }

      // All eighteen children are non-null here; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentLoginPasswordBinding((FrameLayout) rootView, appVersion, btnBack, btnLogin,
          checkBox, edtPassword, imLogoLoginActivity, ivPasswordEye, llAppVersion, llCheck,
          transitionLayout, tvAppVersionName, tvForgetPsw, tvLoginCode, tvLoginRegist, tvTelNum,
          tvTitle, tvUserXieyi, tvYinsiXieyi);
    }
    // Looks up the full resource name of the failing id so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
