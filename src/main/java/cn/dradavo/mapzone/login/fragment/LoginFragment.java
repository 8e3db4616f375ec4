/*
 * Runs the login screen, which offers login by phone verification code, by account and password,
 * or through WeChat authorization. initView binds the views, and one listener, onClickListen,
 * handles most taps by checking the view id. Each network step runs through a ProgressAsyncTask,
 * which gets an OperateCallback: doingOperate makes the LoginModule or BindDeviceModule call, and
 * resultOperate handles the LoginResultInfo it returned. A successful login either goes through
 * bindDevice first or goes straight to loginSuccessful, which stores the login mode and usually
 * finishes the host activity. Server body code 1101 opens a slider puzzle, and the puzzle's token
 * reruns the login. The shared flag isPswLogin picks both the visible form and which login the
 * puzzle reruns.
 */
package cn.dradavo.mapzone.login.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.dradavo.mapzone.login.activity.DeviceUnBindActivity;
import cn.dradavo.mapzone.login.activity.EditInforActivity;
import cn.dradavo.mapzone.login.activity.LoginActivity;
import cn.dradavo.mapzone.login.activity.ModifyPasswordActivity;
import cn.dradavo.mapzone.login.activity.WebViewMainActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;
import cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog;
import cn.dradavo.mapzoneloginmodule.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import config.FeatureConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import app.callback2.DebouncedDialogClickListener;

import app.util3.AppSettings;

import dialog.DialogUtils;

/**
 * Fragment shown inside the login activity. Its login results decide whether the host activity
 * finishes, opens device unbinding, or shows a sibling fragment.
 */
public class LoginFragment extends Fragment {

    /**
     * AppSettings key for the phone number of the last successful code or password login. initData
     * reads it back to fill both phone fields.
     */
    public static final String SP_KEY_MOBILE = "mobile";
    public static final String SP_KEY_IS_CONSENT = "consent";//协议开关
    private ImageView ivWeiXin, ivPswEye;
    private EditText edtCodePhone, edtCode, edtPswPhone, edtPassword;
    private FrameLayout fl_checkbox;
    private TextView btnGetCode, tvUserXieYi, tvYinSi, tvVersion, tvLoginType, tvForgetPsw;
    private Button btnLogin;
    private LinearLayout llPswLogin, llCodeLogin, llBottomLayout, llWXLogin;
    private View contentView;
    /**
     * Agreement consent flag. The fl_check branch flips it and copies it to check_box. The WeChat
     * and code-login paths read this flag, while passwordLogin reads check_box.isChecked().
     */
    private boolean checkState = false;
    private CheckBox check_box;
    /**
     * Non-null only while a resend countdown is running. onFinish sets it back to null, which lets
     * requestSendSms start a new one.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * True means the password form is shown. It starts from the stored LOGIN_SUC_TYPE, so the
     * screen reopens in the mode of the last successful login. blockPuzzle also reads it to choose
     * which login to rerun.
     */
    private boolean isPswLogin = false;
    /**
     * Count of taps on the logo. The logo branch resets it to 0 on the seventh tap, and nothing
     * else resets it.
     */
    private int clickTimes = 0;
    /**
     * 微信登录回调锁，通过 getWxLock() 对外提供
     */
    private final AtomicBoolean wxLock = new AtomicBoolean(false);

    /**
     * Inflates the layout, wires every view through initView, and returns the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.fragment_login_code, container, false);
        initView(contentView);
        return contentView;
    }


    /**
     * 初始化控件
     */
    private void initView(View view) {
        tvLoginType = view.findViewById(R.id.tv_login_type);
        edtCodePhone = view.findViewById(R.id.edt_code_phone);
        edtCode = view.findViewById(R.id.edt_code);
        tvUserXieYi = view.findViewById(R.id.tv_user_xieyi);
        tvYinSi = view.findViewById(R.id.tv_yinsi_xieyi);
        tvVersion = view.findViewById(R.id.tv_login_version);
        check_box = view.findViewById(R.id.check_box);
        fl_checkbox = view.findViewById(R.id.fl_check);
        btnGetCode = view.findViewById(R.id.btn_get_code);
        btnLogin = view.findViewById(R.id.btn_login);
        llPswLogin = view.findViewById(R.id.linear_psw_login);
        edtPassword = view.findViewById(R.id.edt_password);
        ivPswEye = view.findViewById(R.id.iv_password_eye);
        edtPswPhone = view.findViewById(R.id.edt_psw_phone);
        tvForgetPsw = view.findViewById(R.id.tv_forget_psw);
        llCodeLogin = view.findViewById(R.id.linear_code_login);
        llWXLogin = view.findViewById(R.id.linear_weixin_login);
        llBottomLayout = view.findViewById(R.id.linear_bottom);
        ivWeiXin = view.findViewById(R.id.iv_weiXin);

        // This button has its own listener that opens EditInforActivity. It does not go through
        // onClickListen, so it needs no consent or mode checks.
        view.findViewById(R.id.btn_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), EditInforActivity.class));
            }
        });
        // Every other clickable view shares onClickListen, which branches on the view id.
        view.findViewById(R.id.im_logo_login_activity).setOnClickListener(onClickListen);
        tvLoginType.setOnClickListener(onClickListen);
        tvUserXieYi.setOnClickListener(onClickListen);
        tvYinSi.setOnClickListener(onClickListen);
        btnGetCode.setOnClickListener(onClickListen);
        btnLogin.setOnClickListener(onClickListen);
        fl_checkbox.setOnClickListener(onClickListen);
        ivPswEye.setOnClickListener(onClickListen);
        tvForgetPsw.setOnClickListener(onClickListen);
        ivWeiXin.setOnClickListener(onClickListen);

        // SWITCHMODEL defaults to "official". Only the exact value "test" gives the version label
        // with the test-mode suffix.
        if (AppSettings.getInstance().getString("SWITCHMODEL", "official").equals("test")) {
            tvVersion.setText(getResources().getString(R.string.app_version) + "(测试模式)");
        } else {
            tvVersion.setText("版本：" + getResources().getString(R.string.app_version));
        }
        // INVISIBLE rather than GONE keeps the icon's layout space when WeChat is disabled.
        if (FeatureConfig.getInstance().isWeChatEnabled()) {
            ivWeiXin.setVisibility(View.VISIBLE);
        } else {
            ivWeiXin.setVisibility(View.INVISIBLE);
        }

        // The mode must be restored before showLoginType runs, because showLoginType reads
        // isPswLogin to decide which form to show.
        isPswLogin = AppSettings.getInstance().getBoolean("LOGIN_SUC_TYPE", false);
        showLoginType();
        initData();
    }

    /**
     * Both phone fields get the same stored number, so switching between code and password mode
     * keeps the prefilled phone. No value is stored until the first successful login.
     */
    private void initData() {
        String mobile = AppSettings.getInstance().getString(SP_KEY_MOBILE);
        edtCodePhone.setText(mobile);
        edtPswPhone.setText(mobile);
    }

    /***
     * 点击事件
     */
    private View.OnClickListener onClickListen = new View.OnClickListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View v) {
            // A single listener serves all these views, so the branch is chosen by the id of the
            // view that was clicked.
            int id = v.getId();
            if (id == R.id.fl_check) {//checkState
                // Flips the consent flag and mirrors it onto the visible checkbox, keeping the two
                // in step.
                checkState = !checkState;
                check_box.setChecked(checkState);
            } else if (id == R.id.tv_login_type) {
                // Switching mode only swaps which form is visible. Text typed in either form
                // stays.
                isPswLogin = !isPswLogin;
                showLoginType();
            } else if (id == R.id.btn_get_code) {

                String phone = edtCodePhone.getText().toString();
                // Validation runs in order: empty number first, then format. getCode is reached
                // only for a number that LoginUtils.isMobile accepts.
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

            } else if (id == R.id.iv_password_eye) {
                // The icon's selected state tracks whether the password is shown. An unselected
                // icon reveals the text, then the state is flipped to match.
                if (!v.isSelected()) {
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                v.setSelected(!v.isSelected());
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                edtPassword.setSelection(edtPassword.getText().length());
            } else if (id == R.id.tv_forget_psw) {
                Intent intent = new Intent(getActivity(), ModifyPasswordActivity.class);
                // The forgot-password path opens ModifyPasswordActivity with isEditPhone set to
                // true. The forced-change dialogs in passwordLogin open it without this extra.
                intent.putExtra("isEditPhone", true);
                startActivity(intent);
            } else if (id == R.id.iv_weiXin) {
                // WeChat login needs consent. wxLock is reset to false before each new
                // authorization request, and getWxLock returns this same object.
                if (!checkState) {
                    Toast.makeText(getContext(), "请先阅读并同意《用户协议》和《隐私协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                wxLock.set(false);
                wxLogin();

            } else if (id == R.id.tv_yinsi_xieyi) {
                // With no agreement callback registered, the page bundled in the app assets opens
                // in WebViewMainActivity. Otherwise the callback gets 2 here and 1 for the user
                // agreement below.
                if (LoginModule.getInstance().getOpenAgreementCallBack() == null) {
                    startActivity(WebViewMainActivity.newIntent(LoginFragment.this.getContext(), "file:///android_asset/web/yinsizhengce.html", "隐私协议"));
                } else {
                    LoginModule.getInstance().getOpenAgreementCallBack().openAgreement(2);
                }

            } else if (id == R.id.tv_user_xieyi) {
                if (LoginModule.getInstance().getOpenAgreementCallBack() == null) {
                    startActivity(WebViewMainActivity.newIntent(LoginFragment.this.getContext(), "file:///android_asset/web/user_protocol.html", "用户协议"));
                } else {
                    LoginModule.getInstance().getOpenAgreementCallBack().openAgreement(1);
                }
            } else if (id == R.id.btn_login) {
                // The login button runs whichever login matches the visible form.
                if (!isPswLogin) {//验证码登录
                    codeLogin();
                } else {//密码登录
                    passwordLogin();
                }
            } else if (id == R.id.im_logo_login_activity) {
                // Taps 4 to 6 show how many taps remain. For example, the 5th tap shows 7 - 5 = 2
                // more. The 7th tap resets the counter and switches the mode.
                clickTimes++;
                if (clickTimes == 7) {
                    clickTimes = 0;
                    switchShareModel();
                } else {
                    if (clickTimes >= 4) {
                        // The message names the mode the app will switch to, which is the opposite
                        // of the current SWITCHMODEL value.
                        String alert = AppSettings.getInstance().getString("SWITCHMODEL", "official").equals("test") ? "正式模式" : "测试模式";
                        Toast.makeText(v.getContext(), "再点击" + (7 - clickTimes) + "次切换" + alert + "。", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        }
    };

    /**
     * 获取验证码
     */
    private void getCode(String tvTelNum) {

        // Requests an SMS code for the given number. On success it locks the button and starts the
        // countdown. On failure it turns the error text into a user message.
        new ProgressAsyncTask(getActivity(), "发送中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                /*需要异步执行的程序*/
                return LoginModule.getInstance().getVerifyCode(tvTelNum);
            }

            @Override
            public boolean resultOperate(Context context, Object object) throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) object;
                if (resultInfo.isSuccess()) {

                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The button stays disabled until the countdown's onFinish enables it again.
                    btnGetCode.setEnabled(false);
                    btnGetCode.setTextColor(getResources().getColor(R.color.blue_700));
                    requestSendSms();
                } else {
                    // Network exception class names found in the error text are mapped to friendly
                    // messages. Any other error shows only the text before the first newline.
                    if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getContext(), "网络连接超时，请检查网络连接！");
                        return false;
                    } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(), "无网络，请检查网络是否连接！");
                        return false;
                    } else if (resultInfo.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showMessage(getContext(), "验证码发送频繁，请稍后再试！");
                        return false;
                    }
                    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }
        }).execute();
    }

    /**
     * 验证码倒计时
     */
    private void requestSendSms() {

        // The null check stops a second timer from starting while one is still running.
        if (null == mCountDownTimer) {
            // Runs 60 s with a tick every second. The integer division truncates, so for example
            // 42500 ms left shows 42s.
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onTick(long millisUntilFinished) {
                    int leftTime = (int) (millisUntilFinished / 1000);
                    btnGetCode.setText("重新获取(" + leftTime + "s)");
                }

                @SuppressLint("ResourceAsColor")
                @Override
                public void onFinish() {
                    // Cleared first, so the next successful send can create a fresh timer.
                    mCountDownTimer = null;
                    btnGetCode.setEnabled(true);
                    btnGetCode.setTextColor(getResources().getColor(R.color.login_btn_blue));
                    btnGetCode.setText("获取验证码");
                }
            }.start();
        }

    }

    /**
     * 根据登录方式切换界面
     */
    private void showLoginType() {
        // The tvLoginType label names the other mode, the one a tap switches to. In both modes the
        // agreement row is shown and the WeChat row is hidden.
        if (isPswLogin) {
            tvLoginType.setText("验证码登录");
            btnLogin.setText("登录");
            //密码输入获取浏览
            llPswLogin.setVisibility(View.VISIBLE);
            //验证码登录
            llCodeLogin.setVisibility(View.GONE);
            //显示阅读协议
            llBottomLayout.setVisibility(View.VISIBLE);
            //是否显示微信登录
            llWXLogin.setVisibility(View.GONE);
            tvLoginType.setVisibility(View.VISIBLE);
        } else {
            tvLoginType.setText("密码登录");
            btnLogin.setText("登录");
            //密码输入获取浏览
            llPswLogin.setVisibility(View.GONE);
            //验证码登录
            llCodeLogin.setVisibility(View.VISIBLE);
            //显示阅读协议
            llBottomLayout.setVisibility(View.VISIBLE);
            //是否显示微信登录
            llWXLogin.setVisibility(View.GONE);
            tvLoginType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Checks that WeChat is installed, then sends an authorization request with scope
        // snsapi_userinfo and state app_wechat. The public wxLogin(String) takes an authorization
        // code and finishes the login.
        IWXAPI msgApi = FeatureConfig.getInstance().getWxApi();
        // Checked before msgApi is used, so no request is sent when the client is missing.
        if (!LoginUtils.isWeChatInstalled(getActivity())) {
            Toast.makeText(getActivity(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req1 = new SendAuth.Req();
        req1.scope = "snsapi_userinfo";
        req1.state = "app_wechat";
        msgApi.sendReq(req1);

    }

    /**
     * Two server calls in order. getWxTokenKey supplies the state string, then LoginModule.wxLogin
     * sends that state with the code. If the first call fails, its result is returned and the
     * second is skipped. The synchronized lock covers only creating and starting the task, not the
     * background work.
     */
    public synchronized void wxLogin(final String code) {
        new ProgressAsyncTask(getActivity(), "登录中……", new OperateCallback() {
            String state;

            @Override
            public Object doingOperate() throws Exception {
                LoginResultInfo resultInfo = LoginModule.getInstance().getWxTokenKey();
                if (resultInfo.isSuccess()) {
                    state = (String) resultInfo.getDatas();
                    resultInfo = LoginModule.getInstance().wxLogin(state, code, null, 1);
                }
                return resultInfo;
            }

            @Override
            public boolean resultOperate(Context context, Object object) throws Exception {


                LoginResultInfo resultInfo = (LoginResultInfo) object;
                if (resultInfo.isSuccess()) {
                    Activity activity = getActivity();
                    // When LoginSet.userInfo reports logged in, the login finishes, going through
                    // device binding if required. Otherwise the host activity switches to its
                    // WeChat binding fragment and hides the other two fragment containers.
                    if (LoginSet.userInfo.isLogin()) {
                        if (BindDeviceModule.getInstance().isBindingDevice()) {
                            bindDevice();
                        } else {
                            loginSuccessful(activity);
                        }

                    } else {
                        //跳转微信绑定页面
                        activity.findViewById(R.id.code_login_fragment).setVisibility(View.GONE);
                        activity.findViewById(R.id.setting_name_psw_fragment).setVisibility(View.GONE);
                        activity.findViewById(R.id.wx_binding_fragment).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getActivity(), "网络连接超时，请检查网络连接！");
                    } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getActivity(), "无网络，请检查网络是否连接！");
                    } else {
                        DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg());
                    }
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }
        }).execute();
    }

    /**
     * Gives callers the same AtomicBoolean instance that the WeChat tap resets.
     */
    public AtomicBoolean getWxLock() {
        return wxLock;
    }

    /**
     * Checks for a non-empty phone, then a non-empty code, then consent, showing a toast at the
     * first failure. The first attempt passes a null puzzle token.
     */
    private void codeLogin() {
        String phone = edtCodePhone.getText().toString();
        String code = edtCode.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!checkState) {
            Toast.makeText(getContext(), "请先阅读并同意《用户协议》和《隐私协议》", Toast.LENGTH_SHORT).show();
            return;
        }
        codeLogin(phone, code, null);

    }

    /**
     * Checks for a non-empty account, then a password, then the checkbox state. The first attempt
     * passes null as the third argument, and a puzzle retry passes the token there.
     */
    private void passwordLogin() {
        String phone = edtPswPhone.getText().toString();
        String password = edtPassword.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getContext(), "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Consent is read from the checkbox view here, not from checkState.
        if (!check_box.isChecked()) {
            Toast.makeText(getContext(), "请先阅读并同意《用户协议》和《隐私协议》", Toast.LENGTH_SHORT).show();
            return;
        }
        passwordLogin(phone, password, null);
    }


    /**
     * 验证码登录
     */
    private void codeLogin(String tvTelNum, String edtCode, String blockPuzzleToken) {

        // checkPhone runs first, and its Boolean data is kept in isNotRegister. Only if that call
        // succeeds does phoneLogin run with the code and any puzzle token. Otherwise the
        // checkPhone result is returned as is.
        new ProgressAsyncTask(getActivity(), "登录中……", new OperateCallback() {
            boolean isNotRegister = false;

            @Override
            public Object doingOperate() throws Exception {
                LoginResultInfo resultInfo = LoginModule.getInstance().checkPhone(tvTelNum);
                if (resultInfo.isSuccess()) {
                    isNotRegister = (Boolean) resultInfo.getDatas();
                    resultInfo = LoginModule.getInstance().phoneLogin(tvTelNum, edtCode, blockPuzzleToken);
                }
                return resultInfo;
            }

            @Override
            public boolean resultOperate(Context context, Object object) throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) object;
                if (resultInfo.isSuccess()) {
                    // Stores the phone only after a successful login. It reads the code-form
                    // field, not the tvTelNum argument.
                    AppSettings.getInstance().putString(SP_KEY_MOBILE, edtCodePhone.getText().toString());
                    FragmentActivity activity = getActivity();
                    // When isNotRegister is true, the login finishes normally. When it is false
                    // and the host is LoginActivity, the name and password setup fragment is shown
                    // instead. Any other host finishes normally.
                    if (isNotRegister) {
                        if (BindDeviceModule.getInstance().isBindingDevice()) {
                            bindDevice();
                        } else {
                            loginSuccessful(activity);
                        }
                    } else {
                        if (activity instanceof LoginActivity) {
                            activity.findViewById(R.id.code_login_fragment).setVisibility(View.GONE);
                            activity.findViewById(R.id.wx_binding_fragment).setVisibility(View.GONE);
                            activity.findViewById(R.id.setting_name_psw_fragment).setVisibility(View.VISIBLE);
                            // After the setup fragment is made visible, refView is called on it if
                            // it is a SettingNamePswFragment.
                            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.setting_name_psw_fragment);
                            if (fragment instanceof SettingNamePswFragment) {
                                ((SettingNamePswFragment) fragment).refView();
                            }
                        } else {
                            if (BindDeviceModule.getInstance().isBindingDevice()) {
                                bindDevice();
                            } else {
                                loginSuccessful(activity);
                            }
                        }
                    }
                } else {
                    // Body code 1101 opens the puzzle, whose token reruns this login. 1104 means
                    // the code is wrong. After those, the checks match on the error text.
                    if ("1101".equals(resultInfo.getBodyCode())) {
                        blockPuzzle(tvTelNum, edtCode);
                    } else if ("1104".equals(resultInfo.getBodyCode())) {
                        Toast.makeText(getContext(), "验证码不正确！", Toast.LENGTH_SHORT).show();
                    } else if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getContext(), "网络连接超时，请检查网络连接！");
                    } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(), "无网络，请检查网络是否连接！");
                    } else if (resultInfo.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showMessage(getContext(), "验证码发送频繁，请稍后再试！");
                    } else {
                        DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                    }

                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }
        }).execute();
    }

    /**
     * 密码登录
     */
    private void passwordLogin(String tvTelNum, String password, String uuid) {

        // A single passWordLogin call. The third argument is null on the first try and carries the
        // puzzle token when blockPuzzle reruns it.
        new ProgressAsyncTask(getActivity(), "登录中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return LoginModule.getInstance().passWordLogin(tvTelNum, password, uuid);
            }

            @Override
            public boolean resultOperate(Context context, Object object) throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) object;
                if (resultInfo.isSuccess()) {
                    // Stores the account typed in the password form for prefilling next time.
                    AppSettings.getInstance().putString(SP_KEY_MOBILE, edtPswPhone.getText().toString());
                    FragmentActivity activity = getActivity();
                    if (BindDeviceModule.getInstance().isBindingDevice()) {
                        bindDevice();
                    } else {
                        loginSuccessful(activity);
                    }
                } else {
                    // 1101 starts the puzzle. 1106 (initial password) and 1103 (password unchanged
                    // for a long time) both dismiss the current DialogUtils dialog and then show a
                    // confirm dialog that opens ModifyPasswordActivity.
                    if ("1101".equals(resultInfo.getBodyCode())) {
                        blockPuzzle(tvTelNum, password);
                    } else if ("1106".equals(resultInfo.getBodyCode())) {
                        // The current DialogUtils dialog is dismissed before the confirm dialog is
                        // shown.
                        DialogUtils.dismissDialog();
                        DialogUtils.showConfirmDialog(context, AppSettings.getInstance().getAppName(), "初始密码需要进行修改", true, new DialogUtils.DialogClickListener() {

                            @Override
                            public void onClickListener_try(View v, Dialog dialog) throws Exception {
                                // Opens ModifyPasswordActivity and dismisses the confirm dialog.
                                // The login screen stays open.
                                Intent intent = new Intent(getActivity(), ModifyPasswordActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    } else if ("1103".equals(resultInfo.getBodyCode())) {
                        DialogUtils.dismissDialog();
                        DialogUtils.showConfirmDialog(context, AppSettings.getInstance().getAppName(), "密码长时间未修改，为了保证账户安全，请修改密码", true, new DialogUtils.DialogClickListener() {

                            @Override
                            public void onClickListener_try(View v, Dialog dialog) throws Exception {
                                Intent intent = new Intent(getActivity(), ModifyPasswordActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    } else if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getContext(), "网络连接超时，请检查网络连接！");
                    } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(), "无网络，请检查网络是否连接！");
                    } else {
                        DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                    }
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }
        }).execute();
    }

    /**
     * Asks BindDeviceModule to bind this device. Codes 1 and 2 finish the login. -1 shows the
     * first line of the error. -2 says the monthly unbind quota is used up. -3 moves to device
     * unbinding. Any other code does nothing.
     */
    private void bindDevice() {
        new ProgressAsyncTask(getActivity(), "检查绑定中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                /*需要异步执行的程序*/
                return BindDeviceModule.getInstance().bindDeviceIntegration(getActivity());
            }

            @Override
            public boolean resultOperate(Context context, Object object) throws Exception {

                LoginResultInfo resultInfo = (LoginResultInfo) object;
                switch (resultInfo.getCode()) {
                    case 1:
                    case 2:
                        loginSuccessful(getActivity());
                        break;
                    case -1:
                        DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                        break;
                    case -2:
                        DialogUtils.showMessage(getActivity(), "当前设备未绑定且本月解绑次数已耗尽，无法使用本设备");
                        break;
                    case -3:
                        // ISCLOSE is set to false in the extras passed to DeviceUnBindActivity.
                        // The host activity is then finished, so the login screen closes.
                        Intent intent = new Intent(getActivity(), DeviceUnBindActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(LoginActivity.ISCLOSE, false);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                        break;
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }
        }).execute();
    }

    /**
     * The second parameter holds the SMS code or the password, depending on the caller. The rerun
     * is chosen by the current isPswLogin, not by the caller. Example: password login gets 1101,
     * the puzzle returns a token, and passwordLogin(phone, password, token) runs.
     */
    private void blockPuzzle(String tvTelNum, String edtCode) {
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(getActivity());
        blockPuzzleDialog.setCallback(new BlockPuzzleDialog.BlockPuzzleCallback() {
            @Override
            public void onResultsClick(String blockPuzzleToken) {

                // The dialog is dismissed before the rerun starts its own progress task.
                blockPuzzleDialog.dismiss();
                if (isPswLogin) {
                    passwordLogin(tvTelNum, edtCode, blockPuzzleToken);
                } else {
                    codeLogin(tvTelNum, edtCode, blockPuzzleToken);
                }
            }
        });
        blockPuzzleDialog.show();
    }

    /**
     * "official" or an empty value switches to "test", and "test" switches to "official". Any
     * other stored value leaves the setting unchanged with no dialog. The new value is saved
     * before the dialog appears, and the dialog says it takes effect after restart.
     */
    private void switchShareModel() {
        String swichMoelk = AppSettings.getInstance().getString("SWITCHMODEL", "official");
        if (swichMoelk.equals("official") || TextUtils.isEmpty(swichMoelk)) {
            AppSettings.getInstance().putString("SWITCHMODEL", "test");
            DialogUtils.showAlertDialog(getActivity(), "模式切换", "正式模式已关闭,进入测试模式,程序即将关闭，重启程序后生效。", new DebouncedDialogClickListener(getActivity()) {
                @Override
                public void onClick_try(DialogInterface dialog, int which) throws Exception {
                    // The process is killed only when no listener is set or the listener's
                    // onLoginActivityExit returns false. A listener returning true takes over the
                    // exit.
                    if (LoginBusinessManager.getInstance().getLoginListen() == null || !LoginBusinessManager.getInstance().getLoginListen().onLoginActivityExit(getActivity())) {
                        // Both calls are made: System.exit, followed by a kill of this process id.
                        System.exit(1);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
        } else if (swichMoelk.equals("test")) {
            AppSettings.getInstance().putString("SWITCHMODEL", "official");
            DialogUtils.showAlertDialog(getActivity(), "模式切换", "测试模式已关闭,进入正式模式,程序即将关闭，重启程序后生效。", new DebouncedDialogClickListener(getActivity()) {
                @Override
                public void onClick_try(DialogInterface dialog, int which) throws Exception {
                    if (LoginBusinessManager.getInstance().getLoginListen() == null || !LoginBusinessManager.getInstance().getLoginListen().onLoginActivityExit(getActivity())) {
                        System.exit(1);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // Cancels a running countdown so its callbacks don't update the button after the fragment
        // is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Saves the current mode so the next launch opens the same form, then shows a toast. A
     * listener returning true from onLoginSuccessful keeps the activity open. A false result, or
     * no listener at all, sets result 4657 and finishes the activity passed in.
     */
    public void loginSuccessful(Activity activity) {
        AppSettings.getInstance().putBoolean("LOGIN_SUC_TYPE", isPswLogin);
        Toast.makeText(activity, "登录成功", Toast.LENGTH_LONG).show();
        if (LoginBusinessManager.getInstance().getLoginListen() != null) {
            // The listener receives getActivity(), while setResult and finish act on the activity
            // parameter.
            boolean exit = LoginBusinessManager.getInstance().getLoginListen().onLoginSuccessful(getActivity());
            if (!exit) {
                activity.setResult(4657, new Intent());
                activity.finish();
            }
        } else {
            activity.setResult(4657, new Intent());
            activity.finish();
        }
    }
}
