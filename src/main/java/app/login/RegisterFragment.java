/*
 * Drives a registration screen: it binds the form views, sends every click through one listener
 * that branches on view id, and calls LoginModule through ProgressAsyncTask. Requesting a code
 * checks the phone number and asks for a verification code. On success it disables the code button
 * and starts a 60-second countdown held in smsTimer. Registering checks the fields in a fixed
 * order, shows the first failure in errorText, then submits a RegisterBean and finishes the
 * activity on success. Server failures from either request appear in a message dialog, and the
 * countdown is cancelled when the fragment is destroyed.
 */
package app.login;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.RegisterBean;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;

import com.dradavo.lincebao.R;
import cn.dradavo.mapzone.login.activity.WebViewMainActivity;
import com.dradavo.lincebao.view.ColorImageView;
import com.calvira.dradavo.base.BaseFragment2;

import app.callback2.DebouncedViewClickListener;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import dialog.DialogUtils;

public class RegisterFragment extends BaseFragment2 {
    private TextView sendCodeButton;
    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private EditText userInput;
    private EditText usernameInput;
    private TextView errorText;
    private CheckBox agreeCheckBox;
    private LinearLayout agreeLayout;
    private ImageView logoView;
    private TextView userProtocolText;
    private TextView privacyPolicyText;
    private Button registerButton;
    private ColorImageView passwordEyeView;
    /**
     * Only taps on agreeLayout flip this, and each flip is copied onto agreeCheckBox. The register
     * step reads the checkbox, not this field.
     */
    private boolean agreed = false;
    /**
     * Non-null while a countdown runs. onFinish sets it back to null, which is what lets
     * requestSendSms start the next countdown.
     */
    private CountDownTimer smsTimer;
    private View rootView;

    /**
     * One listener serves every clickable view wired in initView and tells them apart by view id.
     * A new button needs both a branch here and a setOnClickListener call there.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                getActivity().finish();
            } else if (id == R.id.ll_check) {
                agreed = !agreed;
                agreeCheckBox.setChecked(agreed);
            } else if (id == R.id.btn_get_code) {
                String tel = phoneInput.getText().toString();
                // The phone is checked for emptiness and format before any request, so an invalid
                // number never reaches getCode. These failures show a toast rather than using
                // errorText.
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!LoginUtils.isMobile(tel)) {
                    Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getCode(tel);
            } else if (id == R.id.iv_password_eye) {
                // The eye icon's selected state tracks visibility, with unselected meaning masked.
                // The first tap shows the password as plain text and the next tap masks it again.
                if (!v.isSelected()) {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                v.setSelected(!v.isSelected());
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the current text.
                passwordInput.setSelection(passwordInput.getText().length());
            } else if (id == R.id.tv_yinsi_xieyi) {
                // Both agreement links open a bundled asset page in WebViewMainActivity, passing a
                // title along with the page.
                startActivity(WebViewMainActivity.newIntent(getContext(),
                        "file:///android_asset/web/yinsizhengce.html", "隐私协议"));
            } else if (id == R.id.tv_user_xieyi) {
                startActivity(WebViewMainActivity.newIntent(getContext(),
                        "file:///android_asset/web/user_protocol.html", "用户协议"));
            } else if (id == R.id.login_regist) {
                final String tel = phoneInput.getText().toString();
                final String code = codeInput.getText().toString();
                String password = passwordInput.getText().toString();
                String passwordConfirm = confirmPasswordInput.getText().toString();
                String user = userInput.getText().toString();
                String userName = usernameInput.getText().toString();
                // The checks stop at the first failure, so only one message shows at a time. The
                // order is account, password, user name, phone, code, phone format, password rule,
                // confirmation match, then agreement.
                if (TextUtils.isEmpty(user)) {
                    errorText.setText("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    errorText.setText("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    errorText.setText("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    errorText.setText("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    errorText.setText("请输入验证码");
                    return;
                }
                if (!LoginUtils.isMobile(tel)) {
                    errorText.setText("请输入正确的手机号码");
                    return;
                }
                // The password needs 8 to 16 ASCII letters or digits, with at least one lowercase
                // letter, one uppercase letter and one digit. Abcdefg1 passes, abcdefg1 fails for
                // lacking an uppercase letter, and Abcdefg1! fails because of the symbol.
                if (!password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,16}$")) {
                    errorText.setText("密码必须为8-16位，其中至少有1个大写字母，1个小写字母和1个数字");
                    return;
                }
                if (!password.equals(passwordConfirm)) {
                    errorText.setText("输入的新密码与确认密码不一致");
                    return;
                }
                // Reads the checkbox itself, which the ll_check branch keeps in step with agreed.
                if (!agreeCheckBox.isChecked()) {
                    errorText.setText("请先阅读并同意《用户协议》和《隐私协议》");
                    return;
                }
                // Clears any earlier message before the request is sent.
                errorText.setText("");
                RegisterBean registerBean = new RegisterBean(tel, code, password, user, userName);
                register(registerBean);
            }
        }
    };

    /**
     * Runs the code request under a progress message. resultOperate casts the returned object to
     * LoginResultInfo and branches on isSuccess.
     */
    private void getCode(String tel) {
        new ProgressAsyncTask(getActivity(), "发送中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                return LoginModule.getInstance().getVerifyCode(tel);
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                LoginResultInfo resultInfo = (LoginResultInfo) result;
                if (resultInfo.isSuccess()) {
                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The button stays disabled, in a different text color, until the countdown's
                    // onFinish restores it.
                    sendCodeButton.setEnabled(false);
                    sendCodeButton.setTextColor(getResources().getColor(R.color.blue_700));
                    requestSendSms();
                } else {
                    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg());
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {
            }
        }).execute();
    }

    /**
     * onCreateView_try inflates this layout. A subclass can override it, but the replacement must
     * still supply every id that initView looks up.
     */
    protected int getLayoutId() {
        return R.layout.fragment_login_regist;
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * A view of the wrong widget type fails its cast here. A missing view that gets a listener
     * fails at setOnClickListener. This runs before any click can reach clickListener.
     */
    private void initView(View view) {
        logoView = (ImageView) view.findViewById(R.id.im_logo_login_activity);
        phoneInput = (EditText) view.findViewById(R.id.edt_tel_num);
        passwordInput = (EditText) view.findViewById(R.id.edt_psw);
        confirmPasswordInput = (EditText) view.findViewById(R.id.edt_qr_psw);
        codeInput = (EditText) view.findViewById(R.id.edt_code);
        userInput = (EditText) view.findViewById(R.id.edt_user);
        usernameInput = (EditText) view.findViewById(R.id.edt_username);
        errorText = (TextView) view.findViewById(R.id.error_text);
        sendCodeButton = (TextView) view.findViewById(R.id.btn_get_code);
        userProtocolText = (TextView) view.findViewById(R.id.tv_user_xieyi);
        privacyPolicyText = (TextView) view.findViewById(R.id.tv_yinsi_xieyi);
        registerButton = (Button) view.findViewById(R.id.login_regist);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.check_box);
        agreeLayout = (LinearLayout) view.findViewById(R.id.ll_check);
        passwordEyeView = (ColorImageView) view.findViewById(R.id.iv_password_eye);

        view.findViewById(R.id.btn_back).setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        userProtocolText.setOnClickListener(clickListener);
        privacyPolicyText.setOnClickListener(clickListener);
        passwordEyeView.setOnClickListener(clickListener);
        agreeLayout.setOnClickListener(clickListener);
    }

    /**
     * Sends the already-checked bean the same way getCode does. On success it shows a toast and
     * finishes the host activity; otherwise the error text from LoginResultInfo goes into a
     * dialog.
     */
    private void register(RegisterBean bean) {
        new ProgressAsyncTask(getActivity(), "注册中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                return LoginModule.getInstance().register(bean);
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                LoginResultInfo resultInfo = (LoginResultInfo) result;
                if (resultInfo.isSuccess()) {
                    Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else {
                    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg());
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {
            }
        }).execute();
    }

    @Override
    public void onDestroy_try() throws Exception {
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch
        // sendCodeButton and getResources after the fragment is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        super.onDestroy_try();
    }

    private void requestSendSms() {
        // A second success while a countdown is still running returns here, so two timers never
        // write to the same button.
        if (smsTimer != null) {
            return;
        }
        // Counts down 60,000 ms with a tick every 1,000 ms, and each tick rewrites the button
        // label.
        smsTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59,990 ms left shows 59, and 30,000 ms shows 30.
                sendCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Cleared first so that a later successful request can start a fresh countdown.
                smsTimer = null;
                sendCodeButton.setEnabled(true);
                sendCodeButton.setTextColor(getResources().getColor(R.color.login_btn_blue));
                sendCodeButton.setText("获取验证码");
            }
        };
        smsTimer.start();
    }
}
