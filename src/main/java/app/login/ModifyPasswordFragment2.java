/*
 * Screen for setting a new password from a phone number and an SMS code. The get-code button
 * validates the number and requests a code. On success it disables itself and starts a 60-second
 * countdown, held in countDownTimer, which requestSendSms, onFinish and onDestroy_try share.
 * Submitting checks every field locally, then calls exChange without a captcha. A server answer of
 * "1101" opens BlockPuzzleDialog, whose verification string resends the same request through
 * exChange. Every click goes through one listener that dispatches on the view id.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.dradavo.mapzone.login.activity.WebViewMainActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import app.callback2.DebouncedViewClickListener;
import cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog;
import dialog.DialogUtils;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.view.ColorImageView;
import com.calvira.dradavo.base.BaseFragment2;

public class ModifyPasswordFragment2
        extends BaseFragment2 {

    private ColorImageView backView;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private EditText codeEdit;
    private TextView getCodeButton;
    private Button loginButton;
    private ColorImageView passwordEyeView;
    private CountDownTimer countDownTimer;
    private TextView errorText;
    /**
     * One listener instance is registered on the four views in initView, and branches on the
     * clicked view's id.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                getActivity().finish();
            } else if (id == R.id.btn_get_code) {
                String phone = phoneEdit.getText().toString();

                // The empty check comes first so the format check only sees non-empty text, and
                // each failure shows a toast and returns before any request is made.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!LoginUtils.isMobile(phone)) {
                    Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (LoginUtils.isMobile(phone)) {
                    getCode(phone);
                }
            } else if (id == R.id.iv_password_eye) {
                // The eye view's selected state records whether the password is visible:
                // unselected means hidden, so this click reveals it and the state is then flipped
                // to match.
                if (!view.isSelected()) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                view.setSelected(!view.isSelected());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the typed text.
                passwordEdit.setSelection(passwordEdit.getText().length());
            } else if (id == R.id.tv_yinsi_xieyi) {
                startActivity(WebViewMainActivity.newIntent(getContext(), "file:///android_asset/web/yinsizhengce.html", "隐私协议"));
            } else if (id == R.id.tv_user_xieyi) {
                startActivity(WebViewMainActivity.newIntent(getContext(), "file:///android_asset/web/user_protocol.html", "用户协议"));
            } else if (id == R.id.login_btn) {
                final String phone = phoneEdit.getText().toString();
                final String code = codeEdit.getText().toString();
                final String password = passwordEdit.getText().toString();
                String confirmPassword = confirmPasswordEdit.getText().toString();

                // Checks run in a fixed order (phone, code, passwords present, passwords equal,
                // strength). The first failure writes its message to errorText and stops, so only
                // one message is ever shown.
                if (TextUtils.isEmpty(phone)) {
                    errorText.setText("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    errorText.setText("请输入验证码");
                    return;
                }
                // Either password field being empty gives the same message.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {

                    errorText.setText("请输入新密码");
                    return;
                }

                if (!password.equals(confirmPassword)) {
                    errorText.setText("输入的新密码与确认密码不一致");
                    return;
                }

                // strength: digit, mixed case and 8-16 characters must all hold
                int level = 0;
                // Each rule adds at most one to level. For example, "Abcdefg1" scores digit, both
                // cases and length 8, so level is 3 and it passes. "abcdefg1" lacks an upper-case
                // letter, scores 2 and is rejected.
                if (password.matches(".*\\d.*")) {
                    level++;
                }
                if (password.matches(".*[a-z].*") && password.matches(".*[A-Z].*")) {
                    level++;
                }
                if (password.length() >= 8 && password.length() <= 16) {
                    level++;
                }
                if (level < 3) {
                    errorText.setText("密码必须为8-16位，其中至少有1个大写字母，1个小写字母和1个数字");
                    return;
                }

                // Clears any message left from an earlier failed attempt before the request
                // starts.
                errorText.setText("");

                // Only the new password is sent; the confirmation field was used just for the
                // equality check above.
                exChange(phone, code, password, null);
            }
        }
    };

    /**
     * Shows the slider puzzle dialog. Its callback hands the verification string back to exChange
     * with the same phone, code and password, so the request is repeated with the captcha
     * attached.
     */
    private void blockPuzzle(String phone, String code, String password) {
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(getActivity());

        dialog.setCallback(new BlockPuzzleDialog.BlockPuzzleCallback() {
            @Override
            public void onResultsClick(String captchaVerification) {
                exChange(phone, code, password, captchaVerification);
            }
        });
        dialog.show();
    }

    /**
     * captchaVerification is null on the first attempt and the puzzle result on a retry. Another "1101" answer
     * shows the puzzle again.
     */
    private void exChange(String phone, String code, String newPassword, String captchaVerification) {
        // The object returned by doingOperate arrives as result in resultOperate, which casts it
        // to LoginResultInfo, so exchangePhone must return that type.
        ProgressAsyncTask asyncTask = new ProgressAsyncTask(getActivity(), "修改中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                return LoginModule.getInstance().exchangePhone(phone, code, newPassword, captchaVerification);
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                LoginResultInfo loginRes = (LoginResultInfo) result;
                if (loginRes.isSuccess()) {
                    Toast.makeText(getContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
                    // A successful change closes the host activity rather than moving to another
                    // screen.
                    getActivity().finish();
                } else {
                    // "1101" asks for the puzzle verification before retrying
                    if ("1101".equals(loginRes.getBodyCode())) {
                        // A new puzzle dialog is created for each "1101" answer, so the loop of
                        // puzzle and retry goes on until the server gives some other answer.
                        ModifyPasswordFragment2.this.blockPuzzle(phone, code, newPassword);
                    } else DialogUtils.showErrorDialog(getActivity(), loginRes.getErrorMsg());

                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {

            }
        });

        asyncTask.execute();
    }

    private void getCode(String phone) {
        // Follows the same request-then-handle pattern as exChange, with getVerifyCode's
        // LoginResultInfo as the result.
        ProgressAsyncTask asyncTask = new ProgressAsyncTask(getActivity(), "发送中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                return LoginModule.getInstance().getVerifyCode(phone);
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                LoginResultInfo loginRes = (LoginResultInfo) result;
                if (loginRes.isSuccess()) {
                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The button stays disabled until the countdown's onFinish re-enables it,
                    // which blocks repeated code requests for a minute.
                    getCodeButton.setEnabled(false);

                    getCodeButton.setTextColor(getResources().getColor(R.color.blue_700));
                    // The countdown starts only after the server confirms the code was sent; a
                    // failure leaves the button enabled and shows the error instead.
                    requestSendSms();

                } else {
                    DialogUtils.showErrorDialog(getActivity(), loginRes.getErrorMsg());
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {
            }

        });

        asyncTask.execute();

    }

    private void initView(View rootView) {
        // Binds views by layout id. These fields must be assigned before any click or countdown
        // callback uses them, which onCreateView_try ensures by calling this right after
        // inflating.
        backView = rootView.findViewById(R.id.btn_back);

        phoneEdit = rootView.findViewById(R.id.edt_tel_num);
        passwordEdit = rootView.findViewById(R.id.edt_psw);
        confirmPasswordEdit = rootView.findViewById(R.id.edit_qr_password);
        codeEdit = rootView.findViewById(R.id.edt_code);

        getCodeButton = rootView.findViewById(R.id.btn_get_code);
        loginButton = rootView.findViewById(R.id.login_btn);
        passwordEyeView = rootView.findViewById(R.id.iv_password_eye);
        errorText = rootView.findViewById(R.id.error_text);

        backView.setOnClickListener(clickListener);
        getCodeButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
        passwordEyeView.setOnClickListener(clickListener);

    }

    private void requestSendSms() {
        // Only one timer may run at a time. If one already exists, a further successful request
        // leaves the running countdown untouched instead of restarting it.
        if (countDownTimer != null) {
            return;
        }
        // 60,000 ms in total with a tick every 1,000 ms, so the label counts down from about 59 s.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: 59990 ms / 1000 gives 59, shown as "重新获取(59s)".
                getCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Clearing the field is what lets the next requestSendSms create a new timer.
                countDownTimer = null;
                getCodeButton.setEnabled(true);

                // Restores the enabled colour and the original label once the minute is over.
                getCodeButton.setTextColor(getResources().getColor(R.color.login_btn_blue));
                getCodeButton.setText("获取验证码");
            }
        }.start();
    }


    private View rootView;

    @Nullable
    @Override
    public View onCreateView_try(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Being protected and non-final, this lets a subclass swap in another layout, which must still
     * contain every id initView looks up.
     */
    protected int getLayoutId() {
        return R.layout.fragment_login_modify_password;
    }


    @Override
    public void onDestroy_try() throws Exception {
        // Cancelling stops further ticks, so no callback touches getCodeButton or getResources
        // after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy_try();
    }

}
