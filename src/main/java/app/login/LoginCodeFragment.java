/*
 * Drives SMS-code login on one screen: the user enters a phone number, requests a code, agrees to
 * the terms and logs in. Requesting a code runs getCode in a ProgressAsyncTask and, on success,
 * starts a 60-second CountDownTimer while the button stays disabled. Login runs PhoneLoginCallback
 * in the background, and its result leads to checkDeviceBinding or straight to initSurveyManager.
 * That platform init comes back through DataInitCallback and DataInitRunnable to initUserData,
 * which saves the phone and account, may open the database, and then calls enterMainPage. Tapping
 * the version label seven times switches between test and official mode and reinitializes the
 * login service.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradavo.lincebao.login.LoginActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.bean.LoginUserInfo;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.lincebao.R;
import com.dradavo.lincebao.activity.InitAreaModelAndLocationActivity;
import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.lincebao.login.DeviceUnBindActivity;
import com.dradavo.lincebao.login.PasswordLoginActivity;
import com.dradavo.lincebao.login.RegistLoginActivity;
import com.dradavo.mzsurvey.base.activity.WebViewActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.interfaces.CalculateImpl;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FileUtil;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;

import app.account.AccountInfo;
import app.account.AccountManager;
import app.callback2.DebouncedViewClickListener;
import app.common.BitmapUtils;
import dialog.DialogUtils;
import app.mine.ConfirmDialog;
import account.LoginStateManager;
import app.update2.UpdateManager;
import app.util3.AppLogger;
import app.util3.AppSettings;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog;
import com.calvira.dradavo.base.BaseFragment2;

public class LoginCodeFragment extends BaseFragment2 {

    private TextView userAgreementView;
    private TextView privacyView;
    private TextView passwordLoginView;
    private TextView getCodeButton;
    private Button loginButton;
    private EditText phoneInput;
    private EditText codeInput;
    private CheckBox agreeCheckBox;
    private LinearLayout checkLayout;
    private LinearLayout versionLayout;
    private TextView versionText;

    private View rootView;
    /**
     * Non-null only while a resend countdown runs; requestSendSms returns early when it is set and
     * onFinish clears it, so at most one timer exists at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Counts version-label taps toward the mode switch; it goes back to zero only on reaching 7,
     * never after a pause.
     */
    private int clickCount = 0;
    /**
     * Holds the user's agreement to the terms. validateAndLogin reads this flag, not the CheckBox,
     * and the row click copies it into the box so the two stay in step.
     */
    private boolean agreed = false;

    /**
     * Handles every click that initView registers, choosing the action by view id.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) {
            if (v.getId() == R.id.ll_check) {
                // Toggling the flag first and then setting the box from it keeps the box matching
                // the flag, even if the box itself was never tapped.
                agreed = !agreed;
                agreeCheckBox.setChecked(agreed);
            } else if (v.getId() == R.id.tv_login_regist) {
                Intent intent = new Intent(getContext(), RegistLoginActivity.class);
                startActivity(intent);
            } else if (v.getId() == R.id.tv_login_password) {
                startActivity(new Intent(getContext(), PasswordLoginActivity.class));
                // Finishing the host activity leaves password login in its place instead of
                // stacking it on top of this screen.
                getActivity().finish();
            } else if (v.getId() == R.id.btn_get_code) {
                //记录点击获取验证码按钮
                AppLogger.logInfo("a:点击了" + BitmapUtils.getPageName(this) + "页面中" + getCodeButton.getText().toString());

                // The phone is checked for emptiness and format here because getCode sends
                // whatever it receives without checking it.
                String phone = phoneInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!LoginUtils.isMobile(phone)) {
                    Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (LoginUtils.isMobile(phone)) {
                    getCode(phone);
                }

            } else if (v.getId() == R.id.tv_yinsi_xieyi) {
                //打开隐私协议
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // WebViewActivity receives the page title under webview_type and the page address
                // under webview_url.
                intent.putExtra("webview_type", "隐私协议");
                intent.putExtra("webview_url", "http://app.example/privacy.html");
                startActivity(intent);
            } else if (v.getId() == R.id.tv_user_xieyi) {
                //打开用户协议
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webview_type", "用户协议");
                intent.putExtra("webview_url", "http://app.example/service.html");
                startActivity(intent);
            } else if (v.getId() == R.id.btn_login) {
                // All login checks happen in validateAndLogin, so this branch only forwards the
                // click.
                validateAndLogin();
            }
        }
    };

    /**
     * Seven taps on the version row or its text switch the mode, and taps 4 to 6 show how many
     * remain. For example, on the 5th tap the toast shows 7 - 5 = 2 taps left.
     */
    View.OnClickListener versionClickListener = v -> {
        clickCount++;
        if (clickCount == 7) {
            clickCount = 0;
            switchShareModel();
        } else if (clickCount >= 4) {
            String modelStr = "";
            String model = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
            // The label names the mode about to be entered: a stored test mode announces official
            // mode, and any other value announces test mode.
            if (model.equals("test")) {
                modelStr = "正式模式";
            } else {
                modelStr = "测试模式";
            }
            Toast.makeText(v.getContext(), "再点击" + (7 - clickCount) + "次切换" + modelStr + "。", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_code, container, false);

        // Registration with the application is paired with unregisterFragment in onDestroy_try.
        AppApplication.getInstance().registerFragment(this);

        // initView must run before the view is returned, because the listeners and initData need
        // the widgets it finds.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy_try() throws Exception {
        //回收CountDownTimer 资源
        if (countDownTimer != null) {
            // Cancelling stops onTick and onFinish from changing getCodeButton after the fragment
            // is destroyed.
            countDownTimer.cancel();
        }
        AppApplication.getInstance().unregisterFragment(this);
        super.onDestroy_try();
    }


    public AppApplication getAppApplication() {
        // Casts the activity's Application object, so the fragment must be attached when this is
        // called.
        return (AppApplication) getActivity().getApplication();
    }

    private void initData() {
        // Fills in the phone that initUserData last saved under the mobile key.
        String phone = AppSettings.getInstance().getString("mobile");
        phoneInput.setText(phone);
        String model = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        if (model.equals("test")) {
            // In test mode the version text gets the test string appended, matching what
            // switchShareModel shows after a switch.
            String appVersion = getResources().getString(R.string.app_version) + getResources().getString(R.string.test);
            versionText.setText(appVersion);
        } else {
            versionText.setText(getResources().getString(R.string.app_version));
        }
    }

    private void initView(View view) {
        // Finds every widget, attaches the click listeners, and only then calls initData, which
        // writes into phoneInput and versionText.
        passwordLoginView = (TextView) view.findViewById(R.id.tv_login_password);

        // 初始化输入框和复选框
        phoneInput = (EditText) view.findViewById(R.id.edt_tel_num);
        codeInput = (EditText) view.findViewById(R.id.edt_code);
        userAgreementView = (TextView) view.findViewById(R.id.tv_user_xieyi);
        privacyView = (TextView) view.findViewById(R.id.tv_yinsi_xieyi);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.check_box);
        checkLayout = (LinearLayout) view.findViewById(R.id.ll_check);
        getCodeButton = (TextView) view.findViewById(R.id.btn_get_code);
        loginButton = (Button) view.findViewById(R.id.btn_login);

        //版本号
        versionLayout = view.findViewById(R.id.ll_app_version);
        versionText = view.findViewById(R.id.app_version);

        //设置点击监听
        passwordLoginView.setOnClickListener(clickListener);
        userAgreementView.setOnClickListener(clickListener);
        privacyView.setOnClickListener(clickListener);
        getCodeButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
        checkLayout.setOnClickListener(clickListener);
        // The version row and its text both feed the same tap counter.
        versionLayout.setOnClickListener(versionClickListener);
        versionText.setOnClickListener(versionClickListener);

        initData();
    }

    private void validateAndLogin() {
        // Checks phone, code and agreement in that order and stops at the first failure with a
        // toast; the phone format is not checked again here.
        String tel = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreed) {
            Toast.makeText(getContext(), "请先阅读并同意《用户协议》和《隐私协议》", Toast.LENGTH_SHORT).show();
            return;
        }

        // No verification token exists yet, and isCheckPhone is true, so PhoneLoginCallback first
        // asks whether the phone is registered.
        doLogin(tel, code, null, true);

    }

    /**
     * 展示手动验证框
     */
    final void blockPuzzle(String phone, String code) {
        // PhoneLoginCallback shows this when login returns body code 1101. A passed puzzle
        // requests a new SMS code for the phone through getCode, and a failed one asks the user to
        // verify again.
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(getActivity());
        blockPuzzleDialog.setCallback(new BlockPuzzleDialog.BlockPuzzleCallback() {

            @Override
            public void onResultsClick(String token) {
                //验证成功获取验证码
                getCode(phone);
            }

            @Override
            public void onFailure() {
                Toast.makeText(getContext(), "请重新验证", Toast.LENGTH_SHORT).show();
            }

        });
        blockPuzzleDialog.show();

    }

    /**
     * 发送验证码给对应的手机号
     *
     * @param phone 手机号码
     */
    private void getCode(String phone) {

        // The network check runs before the task starts, so tapping while offline shows a toast
        // and never opens the progress dialog.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            Toast.makeText(getContext(), "无网络，请检查网络是否连接！", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(getActivity(), "验证码获取中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                // Runs off the UI thread; the LoginResultInfo it returns is handed to
                // resultOperate.
                return LoginModule.getInstance().getVerifyCode(phone);
            }

            @Override
            public boolean resultOperate(Context context, Object o) {
                LoginResultInfo result = (LoginResultInfo) o;
                if (result.isSuccess()) {
                    // 短信发送成功，启动倒计时
                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The button is disabled before requestSendSms is called. If a timer is
                    // already running, that call returns at once, and the running timer's onFinish
                    // enables the button again.
                    getCodeButton.setEnabled(false);
                    getCodeButton.setTextColor(getResources().getColor(R.color.blue_700));
                    requestSendSms();

                } else {
                    // Failure messages are matched in order and the first match wins. The text
                    // checks after the code test run only when the result code is 200, and any
                    // other message is shown as it is.
                    if (result.getErrorMsg().contains("验证码已发送")) {
                        Toast.makeText(getContext(), "验证码已发送，请稍后再试！", Toast.LENGTH_SHORT).show();
                    } else if (result.getCode() != 200) {
                        DialogUtils.showError(getContext(), "验证码获取失败！");
                    } else if (result.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showError(getContext(), "网络连接超时，请检查网络连接！");
                    } else if (result.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showError(getContext(), "无网络，请检查网络是否连接！");
                    }
                    else if (result.getErrorMsg().contains("今日发送验证码次数已用尽")) {
                        DialogUtils.showError(getContext(), "本账号今日验证码使用条数已经超出上限！");
                    } else if (result.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showError(getContext(), "验证码发送频繁，请稍后再试！");
                    }
                    else {
                        DialogUtils.showError(getActivity(), result.getErrorMsg());
                    }

                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {

            }
        });
        progressAsyncTask.execute();
    }

    private AccountInfo getDeviceSession() {
        // Loads the stored account whose username initUserData replaces with the phone.
        return AccountManager.getInstance().loadAccount();
    }

    /**
     * Both login paths enter here: validateAndLogin passes isCheckPhone true, and the
     * register-and-login dialog calls it again with false to skip the registration check. When
     * offline it shows a toast and starts no task.
     */
    final void doLogin(String phone, String code, String token, boolean isCheckPhone) {
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            Toast.makeText(getContext(), "无网络，请检查网络是否连接！", Toast.LENGTH_SHORT).show();
            return;
        }

        ProgressAsyncTask loginAsyncTask = new ProgressAsyncTask(getActivity(), "登录中……",
                new PhoneLoginCallback(this, isCheckPhone, phone, code, token));
        loginAsyncTask.execute();
    }

    /////////////绑定设备start//////////////////
    final void checkDeviceBinding(String phone) {
        // 已经登录成功了
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(getActivity(), "检查绑定中……", new OperateCallback() {

            @Override
            public Object doingOperate() {
                // Runs after a successful login when device binding is enabled; the integration
                // call receives the activity.
                return BindDeviceModule.getInstance().bindDeviceIntegration(getActivity());
            }

            @Override
            public boolean resultOperate(Context context, Object o) {
                LoginResultInfo resultInfo = (LoginResultInfo) o;
                int resultCode = resultInfo.getCode();
                // -3 opens the unbind screen with the phone under TEL and finishes this activity.
                // -2 and -1 show an error, and -1 shows only the first line of the message. 1 and
                // 2 continue to initSurveyManager, and any other code leaves the user on this
                // screen without a message.
                switch (resultCode) {
                    case -3:
                        Intent intent = new Intent(getActivity(), DeviceUnBindActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(LoginActivity.ISCLOSE, false);
                        bundle.putString("TEL", phone);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                        return false;
                    case -2:
                        DialogUtils.showError(getActivity(), "当前设备未绑定且本月解绑次数已耗尽，无法使用本设备");
                        return false;
                    case -1:
                        DialogUtils.showError(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                        return false;
                    case 1:
                    case 2:
                        initSurveyManager(phone);
                        return false;
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {

            }
        });
        progressAsyncTask.execute();
    }

    ////////////绑定设备end//////////////////

    final LoginResultInfo getLoginInfo() {
        // PhoneLoginCallback calls this in its background step right after phoneLogin succeeds, so
        // its result becomes this stored login result instead of the raw login response.
        return LoginStateManager.getInstance().getLoginResult();
    }

    public void initUserData(String phone, String msg, boolean isNeedCollectData) {
        // Reached through DataInitRunnable once the survey platform has initialized. In the
        // background it saves the phone, records consent and renames the stored account. It opens
        // the database and returns false when data collection is needed or a local parameter
        // database exists; otherwise it returns msg.
        ProgressAsyncTask async = new ProgressAsyncTask(getActivity(), "数据初始中...", new OperateCallback() {
            @Override
            public Object doingOperate() {
                AppSettings appSettings = AppSettings.getInstance();
                appSettings.putString2("mobile", phone);
                // 记录用户同意协议
                appSettings.putBoolean("consent", true);

                //保存账号
                AccountInfo account = getDeviceSession();
                account.setUsername(phone);
                AccountManager.getInstance().updateAccount(account);
                // For example, a failed platform init (isNeedCollectData false) with a local
                // parameter database still opens the database and reaches enterMainPage. Without
                // one, msg comes back and is shown instead.
                if (isNeedCollectData) {
                    DBManager.getInstance().initDB(getActivity(), LoginSet.userInfo.getUserID());
                    return false;
                }
                if (FileUtil.existLocalParamDB()) {
                    // 本地存在离线数据时初始化数据库
                    DBManager.getInstance().initDB(getActivity(), LoginSet.userInfo.getUserID());
                    return false;
                }

                return msg;
            }

            @Override
            public boolean resultOperate(Context context, Object o) {

                // A String result means no database was opened, so the message is shown and the
                // user stays here. Any other result, including Boolean false, enters the main
                // page.
                if (o instanceof String) {
                    String message = (String) o;
                    DialogUtils.showMessage(getActivity(), message);
                    return false;
                }
                enterMainPage();
                return false;

            }

            @Override
            public void resultCancel(Context context) {

            }
        });

        async.execute();
    }

    private void requestSendSms() {
        // Returns early while a timer runs, so a second successful request cannot start a parallel
        // countdown.
        if (countDownTimer != null) {
            return;
        }
        // Counts down 60 seconds and ticks once per second.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds by integer division: 59400 ms left displays as 59s.
                getCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Clearing the field lets the next successful code request start a new timer.
                countDownTimer = null;
                getCodeButton.setEnabled(true);
                getCodeButton.setTextColor(getResources().getColor(R.color.login_btn_blue));
                getCodeButton.setText("获取验证码");
            }
        }.start();
    }

    private void showTestModeDialog() {
        ConfirmDialog testModelFragment = new ConfirmDialog();
        // Shown only when switching into test mode; the text comes from a string resource.
        testModelFragment.setContent(getString(R.string.test_mode_message));
        testModelFragment.show(getActivity().getSupportFragmentManager(), "TestModeFragment");
    }

    private void enterMainPage() {
        // FIRST_INSTALL_APP defaults to true, so with no stored value the user goes to area and
        // location setup instead of the main activity. This activity is finished either way.
        if (AppSettings.getInstance().getBoolean("FIRST_INSTALL_APP", true)) {
            startActivity(new Intent(getContext(), InitAreaModelAndLocationActivity.class));
        } else {
            startActivity(new Intent(getContext(), MainActivity.class));
        }
        getActivity().finish();
    }

    private void switchShareModel() {
        // Returns early if the views are not bound yet. Official or empty mode switches to test,
        // test switches to official, and any other stored value changes nothing.
        if (versionText == null) {
            return;
        }
        String model = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        //正式模式或为空时
        if (model.equals("official") || TextUtils.isEmpty(model)) {
            setActionInfo("进入测试模式");
            getAppApplication().setChannel("test");
            // In both branches the mode preference is written before the login service is
            // reinitialized with HttpConstant.getLoginUrl().
            ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
            //登录地址切换
            LoginModule.getInstance().initService(HttpConstant.getLoginUrl());
            String appVersion = getResources().getString(R.string.app_version) + getResources().getString(R.string.test);
            versionText.setText(appVersion);
            showTestModeDialog();
            // Each switch ends with an update check, after the text and dialog have been updated.
            UpdateManager.getInstance().checkUpdate();
        } else if (model.equals("test")) {
            setActionInfo("进入正式模式");
            ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "official");
            getAppApplication().setChannel("official");
            //登录地址切换
            LoginModule.getInstance().initService(HttpConstant.getLoginUrl());
            versionText.setText(getResources().getString(R.string.app_version));
            DialogUtils.showMessage(getActivity(), "测试模式已关闭。");
            UpdateManager.getInstance().checkUpdate();
        }
    }


    public void initSurveyManager(String phone) {
        // Copies the logged-in user's id, name, phone and token from LoginSet into the survey
        // platform and sets a per-user root path with a trailing slash appended. It then starts
        // the platform init, whose result comes back through DataInitCallback.
        LoginUserInfo userInfo = LoginSet.userInfo;
        //初始化测地平台
        MzSurveyInitManager mzSurveyInitManager = MzSurveyInitManager.INSTANCE;

        mzSurveyInitManager.setUserId(userInfo.getUserID());
        mzSurveyInitManager.setUserName(userInfo.getUserName());
        mzSurveyInitManager.setUserPhone(userInfo.getPhone());
        mzSurveyInitManager.setUserToken(userInfo.getToken());
        mzSurveyInitManager.setNeedUploadData(true);
        mzSurveyInitManager.setRootPath(FileUtil.getAndroidFilePath(requireContext(), userInfo.getUserID()) + "/");

        mzSurveyInitManager.init(requireContext(), new DataInitCallback(this, phone));
        // The calculation implementation is set as soon as init is started, not inside its
        // callback.
        CalculateManager.getInstance().setCalcDataImpl(new CalculateImpl());
    }
}
