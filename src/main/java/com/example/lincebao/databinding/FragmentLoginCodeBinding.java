/*
 * Binds the fragment_login_code layout: a LinearLayout root and sixteen child views, among them
 * text fields, a button, a check box and a WebView, are exposed as final fields. Both inflate
 * methods end in bind, which looks up the children by id one after another. If any lookup comes
 * back null, bind skips the remaining lookups and throws a NullPointerException carrying that id's
 * resource name. Only a fully successful pass reaches the private constructor, so an instance
 * never holds a missing view.
 */
package com.example.lincebao.databinding;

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

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginCodeBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * Named as a button but declared TextView, so any TextView or subclass placed at btn_get_code
   * passes the lookup.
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

  /**
   * Bound by the id test_webview; because it is declared WebView, that id must resolve to a
   * WebView or a subclass.
   */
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
   * Only bind calls this, after every lookup has returned a view, so the sixteen arguments are
   * always non-null here.
   */
  private FragmentLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView btnGetCode, @NonNull Button btnLogin, @NonNull CheckBox checkBox,
      @NonNull EditText edtCode, @NonNull EditText edtTelNum,
      @NonNull ImageView imLogoLoginActivity, @NonNull LinearLayout llAppVersion,
      @NonNull LinearLayout llBeian, @NonNull LinearLayout llCheck, @NonNull WebView testWebview,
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
   * Returns the same LinearLayout that was checked and cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is wanted, so
    // that the returned root is the inflated view itself rather than parent; it is then added by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the same order as the fields. When two views are missing, only the first one
    // in this order is reported; for example, with both ll_beian and ll_check absent, the message
    // names ll_beian.
    missingId: {
      id = R.id.app_version;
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
      // As with every lookup here, the typed assignment casts the result, so a view of another
      // class at this id throws ClassCastException rather than breaking to the missing-id path.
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

      // The cast assumes the root of fragment_login_code is a LinearLayout; a root of another type
      // fails here with ClassCastException after all lookups have passed.
      return new FragmentLoginCodeBinding((LinearLayout) rootView, appVersion, btnGetCode,
          btnLogin, checkBox, edtCode, edtTelNum, imLogoLoginActivity, llAppVersion, llBeian,
          llCheck, testWebview, transitionLayout, tvAppVersionName, tvLoginPassword, tvUserXieyi,
          tvYinsiXieyi);
    }
    // Reached only through a break, when id holds the id whose lookup returned null; the message
    // joins a fixed prefix with the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
