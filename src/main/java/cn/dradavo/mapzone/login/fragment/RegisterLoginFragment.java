/*
 * Registers a new account from a form with account, password and confirmation, display name, phone
 * number, SMS code and an agreement checkbox. One shared click listener handles back, the checkbox
 * toggle, the code request, password visibility, the agreement pages and submit, choosing by view
 * id. A code request validates the phone number and calls LoginModule inside a ProgressAsyncTask.
 * On success it disables the button and starts a 60-second countdown that re-enables it. Submit
 * runs ordered checks, writes the first failure into error_text, and otherwise sends a
 * RegisterBean; success finishes the host activity.
 */
package cn.dradavo.mapzone.login.fragment;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import cn.dradavo.mapzone.login.activity.WebViewMainActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.RegisterBean;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;
import cn.dradavo.mapzoneloginmodule.R;

import com.dradavo.lincebao.view.ColorImageView;

import dialog.DialogUtils;

public class RegisterLoginFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; setBackground writes to it, so that method needs the
     * view to exist first.
     */
    private View contentView;
    private ImageView imLogoLoginActivity;
    private EditText edtTelNum, edtPsw, edtQRPsw, edtCode, edtUserName, edtUser;
    private TextView tvUserXieyi, tvYinsiXieyi, btnGetCode, error_text;
    private ColorImageView ivPswEye;

    private Button loginRegist;
    /**
     * Clicks on fl_check flip this flag and copy it into check_box; submit reads check_box, not
     * this flag.
     */
    private boolean checkState = false;

    private CheckBox check_box;
    private FrameLayout fl_checkbox;

    /**
     * Non-null while a countdown runs; requestSendSms uses it to refuse a second timer, onFinish
     * clears it and onDestroy cancels it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Single listener for every clickable view wired in initView, branching on the clicked view's
     * id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.btn_back) {
                getActivity().finish();

            } else if (id == R.id.fl_check) {
                checkState = !checkState;
                check_box.setChecked(checkState);

            } else if (id == R.id.btn_get_code) {

                // The phone number is checked here with toasts, unlike submit, which reports into
                // error_text; an empty or malformed number returns before any request is made.
                String phone = edtTelNum.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (!LoginUtils.isMobile(phone)) {
                        Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        getCode(phone);
                    }
                }
            } else if (id == R.id.iv_password_eye) {
                // The selected flag records whether the password is shown: unselected means
                // masked, so this click switches to plain text and then marks the view selected.
                if (!view.isSelected()) {
                    //选中，显示明文
                    edtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏
                    edtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                view.setSelected(!view.isSelected());
                //光标回到输入文字末尾
                edtPsw.setSelection(edtPsw.getText().length());

            } else if (id == R.id.tv_yinsi_xieyi) {
                // When LoginModule holds an agreement callback it takes over and receives 2 here
                // and 1 in the branch below; otherwise a bundled HTML page opens in
                // WebViewMainActivity.
                if (LoginModule.getInstance().getOpenAgreementCallBack() == null) {
                    startActivity(WebViewMainActivity.newIntent(getContext(), "file:///android_asset/web/yinsizhengce.html", "隐私协议"));
                } else {
                    LoginModule.getInstance().getOpenAgreementCallBack().openAgreement(2);
                }
            } else if (id == R.id.tv_user_xieyi) {
                if (LoginModule.getInstance().getOpenAgreementCallBack() == null) {
                    startActivity(WebViewMainActivity.newIntent(getContext(), "file:///android_asset/web/user_protocol.html", "用户协议"));
                } else {
                    LoginModule.getInstance().getOpenAgreementCallBack().openAgreement(1);
                }

            } else if (id == R.id.login_regist) {
                String telNum = edtTelNum.getText().toString();
                String Code = edtCode.getText().toString();
                String Psw = edtPsw.getText().toString();
                String QRPsw = edtQRPsw.getText().toString();
                String user = edtUser.getText().toString();
                String userName = edtUserName.getText().toString();

                // Checks run in this order and stop at the first failure, leaving only that
                // message; an empty account with an empty password shows just the account prompt.
                if (TextUtils.isEmpty(user)) {
                    error_text.setText("请输入账号");
                    return;
                }

                if (TextUtils.isEmpty(Psw)) {
                    error_text.setText("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(userName)) {
                    error_text.setText("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(telNum)) {
                    error_text.setText("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(Code)) {
                    error_text.setText("请输入验证码");
                    return;
                }
                if (!LoginUtils.isMobile(telNum)) {
                    error_text.setText("请输入正确的手机号码");
                    return;
                }

                //验证密码
                int strength = 0;     // 密码强度
                // Three independent tests each add one point, and all three are required: a digit,
                // both a lowercase and an uppercase ASCII letter, and a length of 8 to 16.
                // "abcDEF12" scores 3 and passes; "abcdef12" has no uppercase letter, scores 2 and
                // is rejected. Other characters are allowed because the patterns only test that
                // something is present.
                if (Psw.matches(".*\\d.*")) {
                    strength += 1;
                }
                if (Psw.matches(".*[a-z].*") && Psw.matches(".*[A-Z].*")) {
                    strength += 1;
                }
                if (Psw.length() >= 8 && Psw.length() <= 16) {
                    strength += 1;
                }

                if (strength < 3) {

                    error_text.setText("密码必须为8-16位，其中至少有1个大写字母，1个小写字母和1个数字");
                    return;

                } else if (!Psw.equals(QRPsw)) {
                    error_text.setText("输入的新密码与确认密码不一致");
                    return;
                }
                if (!check_box.isChecked()) {
                    error_text.setText("请先阅读并同意《用户协议》和《隐私协议》");
                    return;
                }

                // An earlier message is cleared only once every check has passed.
                error_text.setText("");

                RegisterBean registerBean = new RegisterBean(telNum, Code, Psw, user, userName);

                register(registerBean);

            }
        }
    };


    /**
     * Requests an SMS code for the phone number; resultOperate casts the task result to
     * LoginResultInfo, so getVerifyCode must return one. On success the button is disabled and
     * recoloured before requestSendSms starts the countdown. On failure the server message appears
     * in a dialog and the button stays usable.
     */
    private void getCode(String phone) {

        new ProgressAsyncTask(getActivity(), "发送中……", new OperateCallback() {

            @Override
            public Object doingOperate() throws Exception {

                return LoginModule.getInstance().getVerifyCode(phone);
            }


            @Override
            public void resultCancel(Context context) throws Exception {

            }


            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {

                LoginResultInfo loginResultInfo = (LoginResultInfo) result;

                if (loginResultInfo.isSuccess()) {

                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();

                    btnGetCode.setEnabled(false);
                    btnGetCode.setTextColor(getResources().getColor(R.color.blue_700));

                    requestSendSms();
                } else {
                    DialogUtils.showMessage(getActivity(), loginResultInfo.getErrorMsg());
                }

                return false;
            }

        }).execute();
    }

    /**
     * Looks up the views and attaches the shared listener to the back button, code button, submit,
     * both agreement links, the eye icon and the checkbox frame; the logo gets no listener.
     */
    private void initView(View contentView) {

        imLogoLoginActivity = contentView.findViewById(R.id.im_logo_login_activity);

        edtTelNum = contentView.findViewById(R.id.edt_tel_num);

        edtPsw = contentView.findViewById(R.id.edt_psw);

        edtQRPsw = contentView.findViewById(R.id.edt_qr_psw);

        edtCode = contentView.findViewById(R.id.edt_code);

        edtUser = contentView.findViewById(R.id.edt_user);

        edtUserName = contentView.findViewById(R.id.edt_username);

        error_text = contentView.findViewById(R.id.error_text);

        btnGetCode = contentView.findViewById(R.id.btn_get_code);

        tvUserXieyi = contentView.findViewById(R.id.tv_user_xieyi);

        tvYinsiXieyi = contentView.findViewById(R.id.tv_yinsi_xieyi);

        loginRegist = contentView.findViewById(R.id.login_regist);

        check_box = contentView.findViewById(R.id.check_box);

        fl_checkbox = contentView.findViewById(R.id.fl_check);

        ivPswEye = contentView.findViewById(R.id.iv_password_eye);

        contentView.findViewById(R.id.btn_back).setOnClickListener(onClickListener);

        btnGetCode.setOnClickListener(onClickListener);

        loginRegist.setOnClickListener(onClickListener);

        tvUserXieyi.setOnClickListener(onClickListener);

        tvYinsiXieyi.setOnClickListener(onClickListener);

        ivPswEye.setOnClickListener(onClickListener);

        fl_checkbox.setOnClickListener(onClickListener);
    }

    /**
     * Sends the bean through LoginModule.register; on success it shows a toast and finishes the
     * host activity, and on failure it shows only the first line of the error message.
     */
    private void register(RegisterBean registerBean) {

        new ProgressAsyncTask(getActivity(), "注册中……", new OperateCallback() {

            @Override
            public Object doingOperate() throws Exception {

                return LoginModule.getInstance().register(registerBean);
            }


            @Override
            public void resultCancel(Context context) throws Exception {

            }


            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {

                LoginResultInfo loginResultInfo = (LoginResultInfo) result;

                if (loginResultInfo.isSuccess()) {

                    Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();

                    getActivity().finish();

                } else {
                    DialogUtils.showMessage(getActivity(), loginResultInfo.getErrorMsg().split("\n")[0]);
                }

                return false;
            }

        }).execute();
    }

    /**
     * Builds a 60 000 ms timer ticking every 1000 ms that rewrites the button label with the
     * seconds left; onFinish restores the button's state, colour and text.
     */
    private void requestSendSms() {

        // 计时器已在运行时不重复启动
        if (mCountDownTimer != null) {
            return;
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                // Clearing the reference lets the next successful code request start a new timer.
                mCountDownTimer = null;

                btnGetCode.setEnabled(true);
                btnGetCode.setTextColor(getResources().getColor(R.color.login_btn_blue));
                btnGetCode.setText("获取验证码");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 59 999 ms left shows 59s, and 1 500 ms
                // shows 1s.
                btnGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }
        };
        mCountDownTimer.start();
    }

    protected int getLayoutId() {
        return R.layout.fragment_login_regist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then wires the views before returning;
        // every handler depends on initView having run.
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would touch the button and
        // resources after the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Works only after onCreateView, since contentView is assigned there.
     */
    public void setBackground(int color) {

        contentView.setBackgroundColor(color);
    }
}
