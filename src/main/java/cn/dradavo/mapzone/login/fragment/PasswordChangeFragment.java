/*
 * Lets the user set a new password and then signs in with it. The phone and old password are not
 * read from the screen: they come from setTel and setPassword, and refView only displays them. The
 * change button validates the new and confirm fields locally, then exChange sends old and new
 * passwords through LoginModule. On success, exChange logs in with the new password. If the login
 * is answered with body code "1101", a block-puzzle dialog collects a token and retries the login.
 * On success, a registered login listener may take over; otherwise the activity returns a result
 * and finishes.
 */
package cn.dradavo.mapzone.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog;
import cn.dradavo.mapzoneloginmodule.R;

import com.dradavo.lincebao.view.ColorImageView;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import app.callback2.DebouncedViewClickListener;

import dialog.DialogUtils;

public class PasswordChangeFragment extends Fragment {
    private View contentView;
    /**
     * Default to empty strings and are replaced through setTel and setPassword. exChange uses
     * these values, not the text of tv_tel_num or edit_old_password.
     */
    private String tel = "";
    private String password = "";
    private EditText edit_old_password;
    private EditText tv_tel_num;
    private EditText edit_qr_password;
    private EditText edit_new_password;
    private ColorImageView ivPswEye;
    private TextView error_text;
    /**
     * 修改密码监听
     */
    View.OnClickListener viewListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) throws Exception {
            // Runs through DebouncedViewClickListener's onClick_try. The eye icon toggles
            // visibility of the new password, and the change button validates the input and
            // submits it.
            int i = v.getId();
            if (i == R.id.iv_password_eye) {
                // The icon's selected state records whether the text is shown. When unselected,
                // the password is revealed and the state flips. Only the new-password field is
                // affected, and the cursor is put back at the end of the text.
                if (!v.isSelected()) {
                    edit_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edit_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                v.setSelected(!v.isSelected());
                edit_new_password.setSelection(edit_new_password.getText().length());
            } else if (i == R.id.btn_change_password) {
                String pwd = edit_new_password.getText().toString();
                String rePwd = edit_qr_password.getText().toString();
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(rePwd)) {
                    error_text.setText("请输入新密码");
                    return;
                }
                if (!pwd.equals(rePwd)) {
                    error_text.setText("输入的新密码与确认密码不一致");
                    return;
                }

                //+8个组合要求
                int countCondition = 0;
                // Three checks each add one point: a digit, both a lower-case and an upper-case
                // letter, and a length of 8 to 16. Any score below 3 is rejected. For example,
                // "abcdEFGH" scores 2 and fails, while "abcdEF12" scores 3 and passes.
                if (pwd.matches(".*\\d.*")) {//需要一个数字
                    countCondition = countCondition + 1;
                }

                if (pwd.matches(".*[a-z].*") && pwd.matches(".*[A-Z].*")) {//需要一个大写字母和小写字母
                    countCondition = countCondition + 1;
                }
                if (pwd.length() >= 8 && pwd.length() <= 16) {//需要8位长度
                    countCondition = countCondition + 1;
                }
                if (countCondition < 3) {
                    error_text.setText("密码必须为8-16位，其中至少有1个大写字母，1个小写字母和1个数字");
                    return;
                }
                error_text.setText("");
                // Sends the stored tel and old password together with the validated new one.
                exChange(tel, password, pwd);
            }
        }
    };

    /**
     * Shows the puzzle dialog. When it reports a token, the dialog is dismissed and login is
     * retried with the same phone and password plus that token.
     */
    private void blockPuzzle(String tel, String password) {
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(getActivity());
        blockPuzzleDialog.setCallback(new cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog.BlockPuzzleCallback() {

            @Override
            public void onResultsClick(String token) {
                blockPuzzleDialog.dismiss();
                login(tel, password, token);
            }
        });

        blockPuzzleDialog.show();
    }

    private void initView(View view) {
        tv_tel_num = (EditText) view.findViewById(R.id.tv_tel_num);
        edit_old_password = (EditText) view.findViewById(R.id.edit_old_password);
        edit_qr_password = (EditText) view.findViewById(R.id.edit_qr_password);
        edit_new_password = (EditText) view.findViewById(R.id.edit_new_password);
        ivPswEye = view.findViewById(R.id.iv_password_eye);
        error_text = (TextView) view.findViewById(R.id.error_text);
        View btnLogin = view.findViewById(R.id.btn_change_password);
        btnLogin.setOnClickListener(viewListener);
        ivPswEye.setOnClickListener(viewListener);
        TextView tvLoginVversion = (TextView) view.findViewById(R.id.tv_login_version);
        // Shows the app_version string resource after a version label.
        tvLoginVversion.setText("版本：" + getResources().getString(R.string.app_version));

    }

    private void login(String phone, String password, String token) {
        // Body code "1101" on a failed login opens the puzzle, whose result calls this method
        // again with a token. This repeats for as long as the server keeps answering 1101. Any
        // other failure shows the full error message.
        new ProgressAsyncTask(getActivity(), "登录中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return LoginModule.getInstance().passWordLogin(phone, password, token);
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object operateResult)
                    throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) operateResult;
                if (resultInfo.isSuccess()) {
                    Activity activity = getActivity();
                    loginSuccessful(activity);
                } else {
                    if ("1101".equals(resultInfo.getBodyCode())) {
                        blockPuzzle(phone, password);
                    } else {
                        DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg());
                    }

                }
                return false;
            }
        }).execute();
    }

    protected void exChange(String phone, String password, String newpassword) {
        new ProgressAsyncTask(getActivity(), "修改中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return LoginModule.getInstance().exchange(phone, password, newpassword);
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object operateResult)
                    throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) operateResult;
                if (resultInfo.isSuccess()) {
                    // After a successful change, logs in straight away with the new password and
                    // no puzzle token.
                    login(phone, newpassword, null);
                } else {
                    // Only the first line of a multi-line error message is shown.
                    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                }
                return false;
            }
        }).execute();
    }

    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    /**
     * 登入成功
     */
    public void loginSuccessful(Activity activity) {
        // A listener returning true takes over after login. If it returns false, or no listener is
        // registered, the activity sets result 0x1231 with an empty Intent and finishes.
        Toast.makeText(activity, "登录成功", Toast.LENGTH_LONG).show();
        if (LoginBusinessManager.getInstance().getLoginListen() != null) {
            if (!LoginBusinessManager.getInstance().getLoginListen().onLoginSuccessful(getActivity())) {
                activity.setResult(0x1231, new Intent());
                activity.finish();
            }
        } else {
            activity.setResult(0x1231, new Intent());
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView);
        return contentView;
    }

    public void refView() {
        // The fields are bound only in onCreateView, so this must run after the view exists. It
        // shows whatever setTel and setPassword stored, or empty strings if they were not called.
        tv_tel_num.setText(tel);
        edit_old_password.setText(password);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
