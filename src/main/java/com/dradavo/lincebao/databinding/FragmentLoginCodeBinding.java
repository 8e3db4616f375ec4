/*
 * Gives typed access to the views of R.layout.fragment_login_code. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up 16 child views by id and returns an
 * instance that holds them together with the root. An instance exists only after every lookup has
 * succeeded, so each public field is non-null. The first failed lookup instead ends bind with a
 * NullPointerException that names the missing id. The root must be a LinearLayout, because bind
 * casts it before constructing.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.lincebao.R;

public final class FragmentLoginCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Its static type is LinearLayout only because
   * bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * Declared as a TextView, not a Button, so bind accepts any view with this id whose class is
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtTelNum;

  @NonNull
  public final ImageView imLogoLoginActivity;

  @NonNull
  public final LinearLayout llAppVersion;

  @NonNull
  public final LinearLayout llBeian;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final WebView testWebview;

  @NonNull
  public final LinearLayout transitionLayout;

  @NonNull
  public final TextView tvAppVersionName;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYinsiXieyi;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes only
   * views it has found. The constructor just stores the references and checks nothing itself.
   */
  private FragmentLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView btnGetCode, @NonNull Button btnLogin, @NonNull CheckBox checkBox,
      @NonNull EditText edtCode, @NonNull EditText edtTelNum, @NonNull ImageView imLogoLoginActivity,
      @NonNull LinearLayout llAppVersion, @NonNull LinearLayout llBeian,
      @NonNull LinearLayout llCheck, @NonNull WebView testWebview,
      @NonNull LinearLayout transitionLayout, @NonNull TextView tvAppVersionName,
      @NonNull TextView tvLoginPassword, @NonNull TextView tvUserXieyi,
      @NonNull TextView tvYinsiXieyi) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.edtCode = edtCode;
    this.edtTelNum = edtTelNum;
    this.imLogoLoginActivity = imLogoLoginActivity;
    this.llAppVersion = llAppVersion;
    this.llBeian = llBeian;
    this.llCheck = llCheck;
    this.testWebview = testWebview;
    this.transitionLayout = transitionLayout;
    this.tvAppVersionName = tvAppVersionName;
    this.tvLoginPassword = tvLoginPassword;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYinsiXieyi = tvYinsiXieyi;
  }

  /**
   * Returns the same root that was given to bind, whether it came from inflate or from the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container, and the caller must add it to a view tree.
   */
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, even when a parent is given. The parent can still
   * supply layout params, and attaching happens below through addView. When attachToParent is
   * true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in the fixed order shown, so the exception names the first id missing in that
   * order, not every missing one. Example: if btn_login is missing, app_version and btn_get_code
   * are found, then id becomes R.id.btn_login, the lookup returns null, and control jumps to the
   * throw with that id.
   */
  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves the labelled block and goes to the throw that follows it. The block's last
    // statement returns, so control reaches the throw only through a break.
    missingId: {
      id = R.id.app_version;
      // The result is cast to the type of the local variable. A view that has the right id but an
      // unrelated class therefore throws ClassCastException here instead of giving null.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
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

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_tel_num;
      EditText edtTelNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTelNum == null) {
        break missingId;
      }

      id = R.id.im_logo_login_activity;
      ImageView imLogoLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (imLogoLoginActivity == null) {
        break missingId;
      }

      id = R.id.ll_app_version;
      LinearLayout llAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersion == null) {
        break missingId;
      }

      id = R.id.ll_beian;
      LinearLayout llBeian = ViewBindings.findChildViewById(rootView, id);
      if (llBeian == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.test_webview;
      WebView testWebview = ViewBindings.findChildViewById(rootView, id);
      if (testWebview == null) {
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

      id = R.id.tv_login_password;
      TextView tvLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPassword == null) {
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

      // This line is reached only when all 16 lookups found a view. It throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new FragmentLoginCodeBinding((LinearLayout) rootView, appVersion, btnGetCode, btnLogin,
          checkBox, edtCode, edtTelNum, imLogoLoginActivity, llAppVersion, llBeian, llCheck,
          testWebview, transitionLayout, tvAppVersionName, tvLoginPassword, tvUserXieyi,
          tvYinsiXieyi);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into a
    // package:type/entry string, for example com.dradavo.lincebao:id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
