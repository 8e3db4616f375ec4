/*
 * Lets the user set a nickname and a new password for the account held in LoginSet.userInfo. The
 * finish button checks both fields and applies the same three-point password rule. A
 * ProgressAsyncTask then changes the password through LoginModule.exchange and saves the name only
 * if that change succeeds. A successful update either goes through device binding via
 * BindDeviceModule or straight to loginSuccessful. There, an optional LoginBusinessManager
 * listener decides whether the host activity closes.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import cn.dradavo.mapzone.login.activity.DeviceUnBindActivity;
import cn.dradavo.mapzone.login.activity.LoginActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzoneloginmodule.R;

import java.util.HashMap;
import java.util.Map;

import dialog.DialogUtils;

public class SettingNamePswFragment extends Fragment {

    private View contentView;
    private EditText edtName, edtPsw;
    private ImageView ivPswEye;
    private Button btnFinish;
    private TextView error_text;


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Same visibility toggle as the register form: an unselected eye means masked, so the
            // click switches to plain text and then marks the view selected.
            if (id == R.id.iv_password_eye) {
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
            } else if (id == R.id.btn_finish) {
                String name = edtName.getText().toString();
                String psw = edtPsw.getText().toString();


                // An empty name or password is reported by toast, while a weak password is written
                // to error_text.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getActivity(), "请设置用户昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    Toast.makeText(getActivity(), "请设置用户密码", Toast.LENGTH_SHORT).show();
                    return;
                } else {


                    //验证密码
                    int strength = 0;     // 密码强度
                    // Scores one point each for a digit, for both lowercase and uppercase ASCII
                    // letters, and for a length of 8 to 16; only a score of 3 passes. "Passw0rd"
                    // scores 3 and is accepted, while "passw0rd" scores 2 and is rejected.
                    if (psw.matches(".*\\d.*")) {
                        strength += 1;
                    }
                    if (psw.matches(".*[a-z].*") && psw.matches(".*[A-Z].*")) {
                        strength += 1;
                    }
                    if (psw.length() >= 8 && psw.length() <= 16) {
                        strength += 1;
                    }

                    if (strength < 3) {

                        error_text.setText("密码必须为8-16位，其中至少有1个大写字母，1个小写字母和1个数字");
                        return;

                    } else {

                        // Clears an earlier strength message before the request starts.
                        error_text.setText("");

                        settingUserInfo(name, psw);
                    }
                }

            }
        }
    };


    /**
     * Must run after initView, because it attaches the listener to views that initView finds.
     */
    private void initData() {

        ivPswEye.setOnClickListener(onClickListener);
        btnFinish.setOnClickListener(onClickListener);

    }

    private void initView(View contentView) {
        edtName = contentView.findViewById(R.id.edt_name);
        // Gives the name field focus and asks for the soft keyboard, so typing starts in the name
        // field.
        edtName.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edtName, InputMethodManager.SHOW_IMPLICIT);

        edtPsw = contentView.findViewById(R.id.edt_password);
        ivPswEye = contentView.findViewById(R.id.iv_password_eye);
        btnFinish = contentView.findViewById(R.id.btn_finish);

        error_text = contentView.findViewById(R.id.error_text);

    }

    /**
     * Runs two requests in sequence in doingOperate: first the password change for the account
     * from LoginSet.userInfo, then the name update under the key "realname", but only when the
     * change succeeded. The last result obtained is returned, so a failure in either step reaches
     * resultOperate.
     */
    private void settingUserInfo(String name, String password) {

        new ProgressAsyncTask(getActivity(), "修改中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {

                //由原密码123456修改为新设置的密码

                LoginResultInfo loginResultInfo = LoginModule.getInstance().exchange(LoginSet.userInfo.getUser(), "123456", password);

                if (loginResultInfo.isSuccess()) {
                    //更改密码，再保存名称
                    Map<String, String> param = new HashMap<>();
                    param.put("realname", name);
                    loginResultInfo = LoginModule.getInstance().updataUserInfo(param);
                }
                return loginResultInfo;
            }

            @Override
            public void resultCancel(Context paramContext) throws Exception {

            }

            @Override
            public boolean resultOperate(Context paramContext, Object paramObject) throws Exception {
                LoginResultInfo loginResultInfo = (LoginResultInfo) paramObject;

                if (loginResultInfo.isSuccess()) {
                    // A second progress task for binding runs only when BindDeviceModule reports a
                    // device binding; otherwise login completes at once.
                    if (BindDeviceModule.getInstance().isBindingDevice()) {
                        bindDevice();
                    } else {
                        loginSuccessful(getActivity());
                    }
                } else {

                    // Failures are told apart by searching the error text for exception class
                    // names. SocketTimeoutException gets a timeout message, UnknownHostException
                    // gets a no-network message, and anything else shows only its first line.
                    if (loginResultInfo.getErrorMsg().contains("SocketTimeoutException")) {

                        DialogUtils.showMessage(getContext(), "网络连接超时，请检查网络连接！");
                        return false;

                    } else if (loginResultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(), "无网络，请检查网络是否连接！");
                        return false;
                    } else {
                        DialogUtils.showMessage(getActivity(), loginResultInfo.getErrorMsg().split("\n")[0]);
                    }
                }
                return false;
            }
        }).execute();
    }

    private void bindDevice() {
        new ProgressAsyncTask(getActivity(), "检查绑定中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return BindDeviceModule.getInstance().bindDeviceIntegration(getActivity());
            }

            @Override
            public void resultCancel(Context paramContext) throws Exception {

            }

            @Override
            public boolean resultOperate(Context paramContext, Object paramObject) throws Exception {
                LoginResultInfo loginResultInfo = (LoginResultInfo) paramObject;
                // Any code outside the five cases below leaves the screen unchanged.
                switch (loginResultInfo.getCode()) {
                    //绑定成功 允许登录
                    case 1:
                    case 2:
                        loginSuccessful(getActivity());
                        break;
                    //显示错误信息
                    case -1:
                        DialogUtils.showMessage(getActivity(), loginResultInfo.getErrorMsg().split("\n")[0]);
                        break;
                    //跳转至解绑界面
                    case -3:
                        // The unbinding screen receives LoginActivity.ISCLOSE set to false, and
                        // this activity finishes right after starting it, so going back does not
                        // return here.
                        Intent intent = new Intent(getActivity(), DeviceUnBindActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(LoginActivity.ISCLOSE, false);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                        break;
                    //本月解绑次数已耗尽
                    case -2:
                        DialogUtils.showMessage(getActivity(), "当前设备未绑定且本月解绑次数已耗尽，无法使用本设备");
                        break;
                }
                return false;
            }
        }).execute();
    }

    /**
     * 登陆成功后的操作
     *
     * @param activity 当前activity
     */
    public void loginSuccessful(Activity activity) {

        Toast.makeText(activity, "登录成功", Toast.LENGTH_LONG).show();

        // With a listener registered, its onLoginSuccessful return value decides the outcome:
        // false sets result 4657 and finishes, true leaves the activity open. Without a listener,
        // the activity always sets 4657 and finishes.
        if (LoginBusinessManager.getInstance().getLoginListen() != null) {
            if (!LoginBusinessManager.getInstance().getLoginListen().onLoginSuccessful(getActivity())) {
                activity.setResult(4657, new Intent());
                activity.finish();
            }
        } else {
            activity.setResult(4657, new Intent());
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, then runs initView before initData because the listeners
        // need the views found there.
        contentView = inflater.inflate(R.layout.activity_setting_name_psw_layout, container, false);

        initView(contentView);

        initData();

        return contentView;
    }

    /**
     * Fills the name field from LoginSet.userInfo; this works only after onCreateView has set
     * edtName.
     */
    public void refView() {
        edtName.setText(LoginSet.userInfo.getUserName());
    }
}
