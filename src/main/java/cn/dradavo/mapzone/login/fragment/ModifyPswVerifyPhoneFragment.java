/*
 * Runs the phone-verification step of a password change by sending an SMS code and checking it
 * before the password form is shown. A send goes through getCode, which calls LoginModule in a
 * ProgressAsyncTask and, on success, starts a 60-second countdown on the get-code button. The Next
 * button goes through checkVerifyCode. When the server confirms the code, the host activity's
 * verification panel is hidden, the password panel is shown, and the phone and code are handed to
 * ModifyPasswordActivity. The isEditPhone argument decides whether the user types the number or
 * sees the logged-in user's number locked in the field.
 */
package cn.dradavo.mapzone.login.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.dradavo.mapzone.login.activity.ModifyPasswordActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;
import cn.dradavo.mapzoneloginmodule.R;

import com.dradavo.lincebao.view.ColorImageView;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import dialog.DialogUtils;

public class ModifyPswVerifyPhoneFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView. When false, initView makes the phone field
     * read-only and fills it from LoginSet.userInfo.
     */
    private boolean isEditPhone;

    /**
     * For the system, which recreates the fragment with its arguments.
     */
    public ModifyPswVerifyPhoneFragment() {
    }

    /**
     * The flag goes into the arguments Bundle rather than straight into the field. That way a
     * fragment the system recreates through the empty constructor still gets it back in
     * onCreateView.
     */
    public ModifyPswVerifyPhoneFragment(boolean isEditPhone) {
        Bundle args = new Bundle();
        args.putBoolean("isEditPhone", isEditPhone);
        setArguments(args);
    }

    private View contentView;
    private ColorImageView btnBack;
    private EditText edtTelNum;
    private EditText edtCode;
    private TextView btnGetCode;
    private Button loginSure;

    /**
     * One listener serves the back, get-code and next buttons and dispatches on the clicked view's
     * id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                getActivity().finish();
            } else if (id == R.id.btn_get_code) {
                String phone = edtTelNum.getText().toString();
                // Checks run in order: an empty number gets one message, a number
                // LoginUtils.isMobile rejects gets another, and only a number that passes reaches
                // getCode.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!LoginUtils.isMobile(phone)) {
                    Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    if (LoginUtils.isMobile(phone)) getCode(phone);

                }
            } else if (id == R.id.btn_next) {
                // Next only checks that both fields are non-empty. Whether the code is correct is
                // decided by the server in checkVerifyCode.
                String tel = edtTelNum.getText().toString();
                String code = edtCode.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    checkVerifyCode(tel, code);
                }
            }
        }
    };

    /**
     * Non-null while a countdown runs. requestSendSms uses it as the guard against a second timer,
     * onFinish sets it back to null, and onDestroy cancels it.
     */
    private CountDownTimer mCountDownTimer;

    private void checkVerifyCode(String tel, String code) {
        new ProgressAsyncTask(getActivity(), "检查中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                // Runs off the UI thread inside ProgressAsyncTask, which shows the progress text.
                // The returned object arrives in resultOperate as operateResult.
                return LoginModule.getInstance().checkVerifyCode(tel,code);
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object operateResult)
                    throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) operateResult;
                if (resultInfo.isSuccess()) {
                    // The payload is read as a boolean, and only true means the code matched. A
                    // successful response with false falls through to the same error-message
                    // mapping as a failed one.
                    boolean result = (boolean) resultInfo.getDatas();
                    if (result) {
                        // These ids are looked up in the activity, not in this fragment's view, so
                        // the host layout must contain both panels.
                        getActivity().findViewById(R.id.check_code_fragment).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.edit_password_fragment).setVisibility(View.VISIBLE);
                        // Phone and code are forwarded only when the host is
                        // ModifyPasswordActivity. Any other host only gets the panel switch.
                        if (getActivity() instanceof ModifyPasswordActivity) {
                            ((ModifyPasswordActivity)getActivity()).getModifyPasswordFragment().refView(tel,code);
                        }
                    }else {
                        // Errors are matched by substring. Timeout and unknown-host exceptions map
                        // to network messages, and text containing "发送频繁" maps to a rate-limit
                        // message. Anything else shows only the first line, so "code expired\nat
                        // ..." is shown as "code expired".
                        if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                            DialogUtils.showMessage(getContext(),"网络连接超时，请检查网络连接！");
                        } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                            DialogUtils.showMessage(getContext(),"无网络，请检查网络是否连接！");
                        } else if (resultInfo.getErrorMsg().contains("发送频繁")) {
                            DialogUtils.showMessage(getContext(),"验证码发送频繁，请稍后再试！");
                        } else{
                            DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                        }
                    }
                }else {
                    if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getContext(),"网络连接超时，请检查网络连接！");
                    } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(),"无网络，请检查网络是否连接！");
                    } else if (resultInfo.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showMessage(getContext(),"验证码发送频繁，请稍后再试！");
                    } else{
                        DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                    }
                }
                return false;
            }
        }).execute();
    }


    private void getCode(String phone) {

        new ProgressAsyncTask(getActivity(), "发送中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                // Requests the SMS for the given number in the background; the result is handled
                // below on completion.
                return LoginModule.getInstance().getVerifyCode(phone);
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object operateResult)
                    throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) operateResult;
                if (resultInfo.isSuccess()) {
                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The button stays disabled until the countdown's onFinish enables it again,
                    // which blocks repeat sends during the 60 seconds.
                    btnGetCode.setEnabled(false);
                    btnGetCode.setTextColor(getResources().getColor(R.color.blue_700));
                    requestSendSms();
                } else {
                    if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getContext(),"网络连接超时，请检查网络连接！");
                    } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(),"无网络，请检查网络是否连接！");

                    } else if (resultInfo.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showMessage(getContext(),"验证码发送频繁，请稍后再试！");
                    } else{
                        DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                    }
                }
                return false;
            }
        }).execute();
    }

    private void initView(View view) {

        btnBack = (ColorImageView) view.findViewById(R.id.btn_back);
        edtTelNum = (EditText) view.findViewById(R.id.edt_tel_num);
        edtCode = (EditText) view.findViewById(R.id.edt_code);
        btnGetCode = (TextView) view.findViewById(R.id.btn_get_code);
        loginSure = (Button) view.findViewById(R.id.btn_next);

        btnBack.setOnClickListener(onClickListener);
        btnGetCode.setOnClickListener(onClickListener);
        loginSure.setOnClickListener(onClickListener);
        // Clearing focusable, focusable-in-touch-mode and clickable together keeps the user from
        // editing the prefilled number.
        if (!this.isEditPhone) {
            edtTelNum.setFocusableInTouchMode(false);
            edtTelNum.setClickable(false);
            edtTelNum.setFocusable(false);
            String phone = LoginSet.userInfo.getPhone();
            edtTelNum.setText(phone+"");
        }

    }

    private void requestSendSms() {
        // 已经在倒计时中
        if (mCountDownTimer != null) {
            return;
        }
        // Runs 60000 ms in 1000 ms ticks. onTick shows whole seconds by integer division, so 59400
        // ms remaining shows as 59s.
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                // The field is reset first so a later successful send can start a fresh timer past
                // the guard above.
                mCountDownTimer = null;
                btnGetCode.setEnabled(true);
                btnGetCode.setTextColor(getResources().getColor(R.color.login_btn_blue));
                btnGetCode.setText("获取验证码");

            }
        }.start();
    }

    protected int getLayoutId() {
        return R.layout.fragment_modify_psw_verify_phone;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no Bundle is set. Instances must
        // therefore come from the boolean constructor, or from system recreation that restores
        // those arguments.
        isEditPhone = requireArguments().getBoolean("isEditPhone");
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, so onTick and onFinish do not touch the button after the
        // fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * contentView is only assigned in onCreateView, so this must be called after the view has been
     * created.
     */
    public void setBackground(int color) {
        contentView.setBackgroundColor(color);
    }

}
