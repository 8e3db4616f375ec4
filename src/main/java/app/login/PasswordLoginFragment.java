/*
 * Password login screen. It checks the account, the password and the agreement box, then runs the
 * login through PasswordLoginCallback in a ProgressAsyncTask. A successful login goes through the
 * device-binding check or straight to initSurveyManager, whose InitCallback returns to
 * initUserData on the UI thread; that step saves the mobile, opens the user database and moves to
 * the area-init or main screen. Server codes can instead send the user to a slider check
 * (blockPuzzle, which calls login again with a token) or to the sibling password-change fragment.
 * Seven taps on the version label switch a stored SWITCHMODEL flag between official and test and
 * reinitialise the login service.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserInfo;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.lincebao.R;
import com.dradavo.lincebao.activity.InitAreaModelAndLocationActivity;
import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.lincebao.login.DeviceUnBindActivity;
import com.dradavo.lincebao.login.LoginActivity;
import com.dradavo.lincebao.login.ModifyPasswordActivity;
import com.dradavo.lincebao.login.PasswordLoginActivity;
import com.dradavo.lincebao.login.RegistLoginActivity;
import cn.dradavo.mapzone.login.activity.WebViewMainActivity;
import com.dradavo.lincebao.view.ColorImageView;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.interfaces.CalculateImpl;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FileUtil;
import com.calvira.dradavo.base.BaseFragment2;

import app.account.AccountInfo;
import app.account.AccountManager;
import app.callback2.DebouncedViewClickListener;
import dialog.DialogUtils;
import app.mine.ConfirmDialog;
import account.LoginStateManager;
import app.update2.UpdateManager;
import app.util3.AppSettings;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

public class PasswordLoginFragment extends BaseFragment2 {

  private View rootView;

  private TextView titleView;
  private ColorImageView backButton;
  private EditText telInput;
  private EditText passwordInput;
  private TextView forgetPasswordView;
  private LinearLayout agreeLayout;
  private CheckBox agreeCheckBox;
  private Button loginButton;
  private TextView registView;
  private TextView codeLoginView;
  private TextView userAgreementView;
  private TextView privacyView;
  private ColorImageView passwordEyeView;

  // 版本号，连续点击切换模式
  private LinearLayout versionLayout;
  private TextView versionView;

  /**
   * Set only when the agreement row is tapped; the login check reads agreeCheckBox itself.
   */
  private boolean checked = false;

  /**
   * Counts taps on the version row since the last switch, with no time window; it goes back to 0
   * only when it reaches 7.
   */
  private int clickCount = 0;// 版本点击事件点击次数，当连续点击7次时，切换分享模式

  protected int getLayoutId() {
    return R.layout.fragment_login_password;
  }

  @Override
  public View onCreateView_try(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(getLayoutId(), container, false);
    AppApplication.getInstance().addFragment(this);
    // initView looks up every view, attaches the listeners and fills the initial data before the
    // view is returned.
    initView(rootView);
    return rootView;
  }

  private void initView(View rootView) {
    backButton = rootView.findViewById(R.id.btn_back);
    titleView = rootView.findViewById(R.id.tv_title);
    telInput = rootView.findViewById(R.id.tv_tel_num);
    passwordInput = rootView.findViewById(R.id.edt_password);
    forgetPasswordView = rootView.findViewById(R.id.tv_forget_psw);
    agreeCheckBox = rootView.findViewById(R.id.check_box);
    agreeLayout = rootView.findViewById(R.id.ll_check);
    loginButton = rootView.findViewById(R.id.btn_login);
    registView = rootView.findViewById(R.id.tv_login_regist);
    codeLoginView = rootView.findViewById(R.id.tv_login_code);

    userAgreementView = rootView.findViewById(R.id.tv_user_xieyi);
    privacyView = rootView.findViewById(R.id.tv_yinsi_xieyi);
    passwordEyeView = rootView.findViewById(R.id.iv_password_eye);

    versionLayout = rootView.findViewById(R.id.ll_app_version);
    versionView = rootView.findViewById(R.id.app_version);

    // The regular controls share one listener that branches on view id; the version views use a
    // plain OnClickListener, which counts every tap.
    backButton.setOnClickListener(clickListener);
    forgetPasswordView.setOnClickListener(clickListener);
    codeLoginView.setOnClickListener(clickListener);
    registView.setOnClickListener(clickListener);
    loginButton.setOnClickListener(clickListener);
    userAgreementView.setOnClickListener(clickListener);
    privacyView.setOnClickListener(clickListener);
    passwordEyeView.setOnClickListener(clickListener);
    agreeLayout.setOnClickListener(clickListener);
    versionLayout.setOnClickListener(versionClickListener);
    versionView.setOnClickListener(versionClickListener);
    // initData needs telInput and versionView, so it runs after the lookups.
    initData();
  }

  /** 点击事件 */
  private DebouncedViewClickListener clickListener =
      new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {

          final int id = view.getId();
          if (id == R.id.btn_back) {
            getActivity().finish();
          } else if (id == R.id.ll_check) {

            // Tapping the row flips the checkbox: checked becomes the opposite of the box's
            // current state.
            checked = !agreeCheckBox.isChecked();
            agreeCheckBox.setChecked(checked);
          } else if (id == R.id.tv_forget_psw) {
            startActivity(new Intent(getContext(), ModifyPasswordActivity.class));
          } else if (id == R.id.tv_login_regist) {
            startActivity(new Intent(getContext(), RegistLoginActivity.class));
          } else if (id == R.id.tv_login_code) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            // Code login replaces this screen, whereas register and forgot-password leave this
            // activity open.
            getActivity().finish();
          } else if (id == R.id.tv_user_xieyi) {
            startActivity(
                WebViewMainActivity.newIntent(
                    getContext(), "file:///android_asset/web/user_protocol.html", "用户协议"));
          } else if (id == R.id.tv_yinsi_xieyi) {
            startActivity(
                WebViewMainActivity.newIntent(
                    getContext(), "file:///android_asset/web/yinsizhengce.html", "隐私协议"));
          } else if (id == R.id.iv_password_eye) {

            // The selected state means the password is shown. When unselected it switches to plain
            // text, when selected it goes back to dots, and then the flag flips.
            if (!view.isSelected()) {
              passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
              passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            view.setSelected(!view.isSelected());
            // Moves the cursor back to the end after the transformation changes.
            passwordInput.setSelection(passwordInput.getText().length());
          } else if (id == R.id.btn_login) {
            final String userName = telInput.getText().toString();
            final String password = passwordInput.getText().toString();
            // The checks run in order (account, password, agreement); the first one that fails
            // shows its toast and stops.
            if (TextUtils.isEmpty(userName)) {
              Toast.makeText(getContext(), "请输入账号", Toast.LENGTH_SHORT).show();
              return;
            }
            if (TextUtils.isEmpty(password)) {
              Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
              return;
            }

            if (!agreeCheckBox.isChecked()) {
              Toast.makeText(getContext(), "请先阅读并同意《用户协议》和《隐私协议》", Toast.LENGTH_SHORT).show();
              return;
            }

            // The first attempt carries no slider token.
            login(userName, password, null);
          }
        }
      };

  /** 滑块人机验证 */
  final void blockPuzzle(final String tel, final String psw) {
    // Shown when login returns body code 1101; a solved puzzle's token runs login again with the
    // same tel and password.
    final BlockPuzzleDialog dialog = new BlockPuzzleDialog(getActivity());
    dialog.setCallback(new BlockPuzzleDialog.BlockPuzzleCallback() {
      @Override
      public void onResultsClick(String token) {
        login(tel, psw, token);
      }
    });
    dialog.show();
  }

  View.OnClickListener versionClickListener =
      new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // Example: taps 1 to 3 are silent, taps 4, 5 and 6 report 3, 2 and 1 remaining taps, and
          // tap 7 resets the count to 0 and switches mode.
          clickCount++;
          if (clickCount == 7) {
            clickCount = 0;

            switchShareModel();

          } else if (clickCount >= 4) {
            String message;
            // The toast names the target mode, which is the opposite of the stored SWITCHMODEL;
            // that value defaults to official.
            if (ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official").equals("test")) {
              message = "正式模式";
            } else {
              message = "测试模式";
            }

            Toast.makeText(
                    v.getContext(),
                    "再点击" + (7 - clickCount) + "次切换" + message + "。",
                    Toast.LENGTH_SHORT)
                .show();
          }
        }
      };

  private void initData() {

    // Fills the account field with the mobile that initUserData saved after an earlier successful
    // login.
    String mobile = AppSettings.getInstance().getString("mobile");
    telInput.setText(mobile);

    // The version label gets the test suffix while SWITCHMODEL is test, the same text that
    // switchShareModel sets.
    if (ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official").equals("test")) {

      versionView.setText(
          getResources().getString(R.string.app_version) + getResources().getString(R.string.test));

    } else {

      versionView.setText(getResources().getString(R.string.app_version));
    }
  }

  private void login(final String tel, final String password, final String blockPuzzle) {

    // Each attempt builds a new PasswordLoginCallback holding this fragment, the credentials and
    // the optional slider token.
    new ProgressAsyncTask(
            getActivity(), "登录中……", new PasswordLoginCallback(this, tel, password, blockPuzzle))
        .execute();
  }

  final void checkBindDevice(final String tel) {
    new ProgressAsyncTask(
            getActivity(),
            "检查绑定中……",
            new OperateCallback() {

              @Override
              public Object doingOperate() {
                // resultOperate casts this binding result to LoginResultInfo.
                return BindDeviceModule.getInstance().bindDeviceIntegration(getActivity());
              }

              @Override
              public void resultCancel(Context context) {}

              @Override
              public boolean resultOperate(Context context, Object operateResult) {
                LoginResultInfo loginResultInfo = (LoginResultInfo) operateResult;
                // Code -1 shows only the first line of the error. Code -2 blocks the device. Code
                // -3 opens the unbind screen with this tel and closes this screen. Codes 1 and 2
                // continue to survey setup. Any other code does nothing.
                switch (loginResultInfo.getCode()) {
                  case -1:
                    DialogUtils.showAlert(getActivity(), loginResultInfo.getErrorMsg().split("\n")[0]);
                    break;
                  case -2: // 设备未绑定并且本月解绑次数已耗尽，无法使用设备
                    DialogUtils.showAlert(getActivity(), "当前设备未绑定且本月解绑次数已耗尽，无法使用本设备");
                    break;
                  case -3:
                    Intent intent = new Intent(getActivity(), DeviceUnBindActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(LoginActivity.ISCLOSE, false);
                    bundle.putString("TEL", tel);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                    break;
                  case 2:
                  case 1:
                    initSurveyManager(tel);
                    break;
                }
                return false;
              }
            })
        .execute();
  }


  private void switchShareModel() {

    // Returns early if the version view has not been created.
    if (null == versionView) {
      return;
    }

    String sharemodel = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");

    // An empty value also counts as official. Any stored value other than official, empty or test
    // changes nothing.
    if (sharemodel.equals("official") || TextUtils.isEmpty(sharemodel)) {//默认正式模式，进行切换，直接切换到测试模式
      setActionInfo("进入测试模式");
      // 进行切换
      getAppApplication().setChannel("test");
      ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");

      // In both directions the login service is rebuilt from HttpConstant.getLoginUrl() after the
      // flag is saved.
      LoginModule.getInstance().initService(HttpConstant.getLoginUrl());// 重新初始化服务
      versionView.setText(
          getResources().getString(R.string.app_version)
              + getResources().getString(R.string.test)); // 进入测试环境拼接“测试环境”
      // Entering test mode shows a ConfirmDialog with the test-mode message; leaving test mode
      // shows only a tip.
      showTestModeDialog();
      UpdateManager.getInstance().reset();

    } else if (sharemodel.equals("test")) {

      setActionInfo("进入正式模式");
      // 进行切换
      ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "official");
      getAppApplication().setChannel("official");
      LoginModule.getInstance().initService(HttpConstant.getLoginUrl());// 重新初始化服务
      versionView.setText(getResources().getString(R.string.app_version)); //  进入正式环境不拼接
      DialogUtils.showTip(getActivity(), "测试模式已关闭。");
      UpdateManager.getInstance().reset();
    }
  }

  public void initSurveyManager(String tel) {
    // Reads the user from the static LoginSet.userInfo, which must be non-null when this runs.
    LoginUserInfo userInfo = LoginSet.userInfo;
    MzSurveyInitManager.INSTANCE.setUserId(userInfo.getUserID());
    MzSurveyInitManager.INSTANCE.setUserName(userInfo.getUserName());
    MzSurveyInitManager.INSTANCE.setUserPhone(userInfo.getPhone());
    MzSurveyInitManager.INSTANCE.setUserToken(userInfo.getToken());
    MzSurveyInitManager.INSTANCE.setNeedUploadData(true);
    // The root path is built from the user id's Android file directory, with a trailing slash
    // appended.
    MzSurveyInitManager.INSTANCE.setRootPath(
        FileUtil.getAndroidFilePath(requireContext(), userInfo.getUserID()) + "/");
    // InitCallback carries tel back through InitResultRunnable to initUserData once init reports
    // its result.
    MzSurveyInitManager.INSTANCE.init(
        requireContext(),
        new InitCallback(this, tel));
    CalculateManager.getInstance().setCalcDataImpl(new CalculateImpl());
  }

  private void showTestModeDialog() {

    ConfirmDialog confirmTestModelDialog = new ConfirmDialog();
    confirmTestModelDialog.setContent(getString(R.string.test_mode_message));
    // The tag TestModeFragment identifies the dialog in the activity's fragment manager.
    confirmTestModelDialog.show(getActivity().getSupportFragmentManager(), "TestModeFragment");
  }

  protected void showPasswordChange(String tel, String password) {
    // The host must be a PasswordLoginActivity, or this cast fails.
    PasswordLoginActivity activity = (PasswordLoginActivity) getActivity();
    // The change-password fragment receives the attempted credentials and refreshes before it is
    // shown.
    activity.getChangePasswordFragment().setPassword(password);
    activity.getChangePasswordFragment().setTel(tel);
    activity.getChangePasswordFragment().refView();
    // Switches which container is visible within the same activity instead of starting a new one.
    getActivity().findViewById(R.id.password_login_fragment).setVisibility(View.GONE);
    getActivity().findViewById(R.id.password_change_fragment).setVisibility(View.VISIBLE);
  }

  public AppApplication getAppApplication() {
    return (AppApplication) getActivity().getApplication();
  }

  private AccountInfo getSessionInfo() {
    // initUserData changes this account's username and saves it back.
    return AccountManager.getInstance().loadAccount();
  }

  /** 获取登录后信息 */
  final LoginResultInfo getCachedLoginResult() {
    // Stored login state that doingOperate returns in place of the live result on success.
    return LoginStateManager.getInstance().getLoginResult();
  }

  public void initUserData(
      final String tel, final String errorMessage, final boolean isInitDB) { // 初始化用户的信息
    new ProgressAsyncTask(
            getActivity(),
            "数据初始中...",
            new OperateCallback() {
              @Override
              public Object doingOperate() {
                AppSettings settings = AppSettings.getInstance();
                // initData fills the account field from the saved mobile on the next visit.
                // consent records the agreement that login required.
                settings.putString2("mobile", tel);
                settings.putBoolean("consent", true);
                // 更新 账户登录信息
                AccountInfo oldAccount = getSessionInfo();
                // Expects loadAccount to return an account; its username becomes the tel.
                oldAccount.setUsername(tel);
                AccountManager.getInstance().updateAccount(oldAccount);

                // Returns Boolean false on success or the error String on failure; resultOperate
                // tells them apart by type.
                if (isInitDB) { // 是否初始化数据库
                  DBManager.getInstance().initDB(getActivity(), LoginSet.userInfo.getUserID());
                  return false;
                } else {
                  // A failed survey init still goes ahead if a local parameter database exists.
                  // For example, with success false and the file present, the DB opens and main
                  // starts; without the file, the error is shown.
                  if (FileUtil.existLocalParamDB()) {
                    DBManager.getInstance().initDB(getActivity(), LoginSet.userInfo.getUserID());
                    return false;
                  } else {
                    return errorMessage;
                  }
                }
              }

              @Override
              public void resultCancel(Context context) {}

              @Override
              public boolean resultOperate(Context context, Object operateResult) {

                // 初始化数据库失败
                if (operateResult instanceof String) {
                  String error = (String) operateResult;
                  DialogUtils.showTip(getActivity(), error);
                  return false;
                }

                // 初始化成功！
                navigateToMain();
                return false;
              }
            })
        .execute();
  }

  private void navigateToMain() {
    // FIRST_INSTALL_APP defaults to true, so with no stored value the area-init screen opens
    // first.
    boolean isInitData =
        AppSettings.getInstance().getBoolean("FIRST_INSTALL_APP", true); // 首次安装时先初始化区划

    if (isInitData) {
      startActivity(new Intent(getContext(), InitAreaModelAndLocationActivity.class));
    } else {
      startActivity(new Intent(getContext(), MainActivity.class));
    }

    // This screen closes whichever destination starts.
    getActivity().finish();
  }
}
