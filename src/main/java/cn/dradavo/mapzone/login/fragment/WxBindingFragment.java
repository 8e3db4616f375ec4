/*
 * Ties a phone number to a WeChat sign-in: the user requests an SMS code, then starts WeChat
 * authorization, and bindPhone takes the resulting WeChat code as input. One click listener serves
 * both controls and validates the text fields before sending either a code request or an
 * authorization request. bindPhone checks the fields again and runs verification, token exchange
 * and WeChat login as one background task. After that it may run a device-binding check before
 * loginSuccessful finishes the activity. A single countdown timer, kept in a field, holds the code
 * button disabled for sixty seconds and is cancelled when the view is destroyed, while wxLock is
 * cleared here before each authorization and exposed to callers.
 */
package cn.dradavo.mapzone.login.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.dradavo.mapzone.login.activity.DeviceUnBindActivity;
import cn.dradavo.mapzone.login.activity.LoginActivity;
import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;
import cn.dradavo.mapzoneloginmodule.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import config.FeatureConfig;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import dialog.DialogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class WxBindingFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; initView looks up every control from it.
     */
    private View contentView;
    // 手机号码
    private EditText edtPhone;
    // 输入验证码编辑框
    private EditText edtCode;
    // 获取验证码控件
    private TextView textGetCode;
    // 绑定控件
    private Button btnBinding;
    // 验证码倒计时定时器
    private CountDownTimer mCountDownTimer;
    // 只执行一次分配用的锁
    private final AtomicBoolean wxLock = new AtomicBoolean(false);

    /**
     * Shared by the code button and the bind button; onClick branches on the clicked view's id,
     * and any other id does nothing.
     */
    private View.OnClickListener onClickListen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.btn_get_code) {
                // The empty check and the format check each show a toast and return, so getCode
                // only runs for a number that LoginUtils.isMobile accepts.
                String tvTelNum = edtPhone.getText().toString();
                // 判断手机号是否为空
                if (TextUtils.isEmpty(tvTelNum)) {
                    Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 判断手机号是否正确
                if (!LoginUtils.isMobile(tvTelNum)) {
                    Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (LoginUtils.isMobile(tvTelNum)) {
                    // 获取验证码
                    getCode(tvTelNum);
                }
            } else if (id == R.id.btn_binding) {
                // Both fields are checked here even though this branch only launches WeChat;
                // bindPhone reads and checks them again, so the values used for binding are those
                // present when it is called.
                String tvTelNum = edtPhone.getText().toString();
                String code = edtCode.getText().toString();
                if (TextUtils.isEmpty(tvTelNum)) {
                    Toast.makeText(getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 重置锁回去
                wxLock.set(false);
                // The lock has already been cleared at this point, even if the WeChat-installed
                // check below then returns early.
                IWXAPI wxAPI = FeatureConfig.getInstance().getWxApi();
                //判断是否安装微信客户端
                if (!LoginUtils.isWeChatInstalled(getActivity())) {
                    Toast.makeText(getActivity(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request asks for the user-info scope with a fixed state string; no
                // authorization result is handled in this listener, and bindPhone is the method
                // that accepts a WeChat code.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                wxAPI.sendReq(req);
            }
        }
    };

    /**
     * Runs the device-binding check in the background and branches on the result code: -3 opens
     * DeviceUnBindActivity with ISCLOSE false, -2 and -1 show a message, 1 and 2 count as success,
     * and any other code does nothing.
     */
    private void bindDevice() {
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(getActivity(), "检查绑定中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return BindDeviceModule.getInstance().bindDeviceIntegration(getActivity());
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object obj) throws Exception {
                LoginResultInfo info = (LoginResultInfo) obj;

                switch (info.getCode()) {
                    case -3:
                        // 跳转到解绑界面
                        Intent intent = new Intent(getActivity(), DeviceUnBindActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(LoginActivity.ISCLOSE, false);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        // finish follows startActivity so the unbind screen replaces this one
                        // rather than sitting on top of it.
                        getActivity().finish();
                        break;
                    case -2:
                        DialogUtils.showMessage(getActivity(), "当前设备未绑定且本月解绑次数已耗尽，无法使用本设备");
                        break;
                    case -1:
                        // Only the first line of the error text is shown; a two-line message
                        // displays just its first line.
                        DialogUtils.showMessage(getActivity(), info.getErrorMsg().split("\n")[0]);
                        break;
                    case 1:
                    case 2:
                        // 绑定成功
                        loginSuccessful(getActivity());
                        break;
                    default:
                        break;
                }


                return false;
            }
        });
        progressAsyncTask.execute();
    }

    /**
     * 手机号+验证码登陆/绑定
     *
     * @param tel       手机号
     * @param phoneCode 验证码
     * @param wxCode    微信授权码
     */
    private void bindingPhone(final String tel, final String phoneCode, final String wxCode) {
        ProgressAsyncTask task = new ProgressAsyncTask(getActivity(), "绑定中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {

                LoginResultInfo info;
                // Each later call runs only if the one before it succeeded, and info is
                // overwritten each time, so the returned result belongs to the last step
                // attempted; a wrong SMS code returns the verification failure without fetching a
                // token.
                info = LoginModule.getInstance().checkVerifyCode(tel, phoneCode);

                if (info.isSuccess()) {
                    // 换取tokenKey接口
                    info = LoginModule.getInstance().getWxTokenKey();
                    if (info.isSuccess()) {
                        // The token key is read from the token result's data and passed to wxLogin
                        // together with the WeChat code and phone number.
                        String tokenKey = (String) info.getDatas();
                        info = LoginModule.getInstance().wxLogin(tokenKey, wxCode, tel, 1);
                    }
                }
                return info;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object obj) throws Exception {
                LoginResultInfo info = (LoginResultInfo) obj;
                if (info.isSuccess()) {
                    // 登录成功后的方法
                    if (LoginSet.userInfo.isLogin()) {
                        FragmentActivity activity = getActivity();
                        // 判断是否需要绑定设备
                        if (BindDeviceModule.getInstance().isBindingDevice()) {
                            bindDevice();
                        } else {
                            loginSuccessful(activity);
                        }
                    } else {
                        DialogUtils.showMessage(getActivity(), info.getErrorMsg().split("\n")[0]);
                    }
                } else {
                    // The error text is matched by exception class name to show a clearer network
                    // message; anything else falls back to its first line.
                    if (info.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getActivity(), "网络连接超时，请检查网络连接！");
                    } else if (info.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getActivity(), "无网络，请检查网络是否连接！");
                    } else {
                        DialogUtils.showMessage(getActivity(), info.getErrorMsg().split("\n")[0]);
                    }
                }
                return false;
            }

        });
        task.execute();
    }

    /**
     * Requests an SMS code in the background; on failure, timeouts, a missing network and a
     * rate-limit reply each get a fixed message, and anything else shows the first line of the
     * error.
     */
    private void getCode(final String tvTelNum) {
        ProgressAsyncTask task = new ProgressAsyncTask(getActivity(), "发送中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return LoginModule.getInstance().getVerifyCode(tvTelNum);
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object obj) throws Exception {
                LoginResultInfo info = (LoginResultInfo) obj;
                if (info.isSuccess()) {
                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    textGetCode.setEnabled(false);
                    textGetCode.setTextColor(getResources().getColor(R.color.blue_700));
                    // requestSendSms returns early if a countdown is already running, so a second
                    // success cannot start a parallel timer.
                    requestSendSms();
                } else {
                    if (info.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getContext(), "网络连接超时，请检查网络连接！");
                    } else if (info.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(), "无网络，请检查网络是否连接！");
                    } else if (info.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showMessage(getContext(), "验证码发送频繁，请稍后再试！");
                    } else {
                        DialogUtils.showMessage(getActivity(), info.getErrorMsg().split("\n")[0]);
                    }
                }

                return false;
            }

        });
        task.execute();
    }

    /**
     * 初始化界面控件
     *
     * @param contentView 父控件
     */
    private void initView(View contentView) {
        edtPhone = contentView.findViewById(R.id.edt_phone);
        edtCode = contentView.findViewById(R.id.edt_code);
        // textGetCode is a TextView bound to btn_get_code, the id the click listener tests for the
        // code branch.
        textGetCode = contentView.findViewById(R.id.btn_get_code);
        btnBinding = contentView.findViewById(R.id.btn_binding);

        textGetCode.setOnClickListener(onClickListen);
        btnBinding.setOnClickListener(onClickListen);

    }

    private void requestSendSms() {
        if (mCountDownTimer != null) {
            return;
        }
        // Sixty seconds, ticking each second; the label shows whole seconds left by integer
        // division, so 42,700 ms remaining reads 42s.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                // Clearing the field lets the next successful code request start a new countdown,
                // and restoring the enabled state, colour and label undoes what getCode set.
                mCountDownTimer = null;
                textGetCode.setEnabled(true);
                textGetCode.setTextColor(getResources().getColor(R.color.login_btn_blue));
                textGetCode.setText("获取验证码");
            }
        }.start();
    }

    /**
     * Public entry that takes a WeChat authorization code; it rereads both fields and shows a
     * toast instead of binding if either is empty, and the phone number's format is not checked
     * again here.
     */
    public void bindPhone(String wxCode) {
        String tvTelNum = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        if (TextUtils.isEmpty(tvTelNum)) {
            Toast.makeText(getContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        bindingPhone(tvTelNum, code, wxCode);
    }

    /**
     * Returns the same instance the bind button clears, so a caller's changes are seen by this
     * fragment.
     */
    public AtomicBoolean getWxLock() {
        return wxLock;
    }

    /**
     * @Method ：loginSuccessful()
     * @Description ：登陆成功；执行事务的切换
     * @param ：Activity activity；上下文
     */
    public void loginSuccessful(Activity activity) {
        // If a login listener is registered and its onLoginSuccessful returns true, the activity
        // is left open for it; otherwise, including when no listener is set, the activity sets
        // result code 4657 and finishes. The listener receives getActivity() rather than the
        // activity argument.
        Toast.makeText(activity, "登录成功", Toast.LENGTH_LONG).show();
        // 判断处理的业务是否为空
        if (LoginBusinessManager.getInstance().getLoginListen() != null) {
            // 判断子UI是否处理成功登录后的事务
            if (!LoginBusinessManager.getInstance().getLoginListen().onLoginSuccessful(getActivity())) {
                // 设置可以顺利使用模块
                activity.setResult(4657, new Intent());
                // 事务处理完成
                activity.finish();
            }
        } else {
            // 设置可以顺利使用模块
            activity.setResult(4657, new Intent());
            // 事务处理完成
            activity.finish();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself; initView must run after this so its lookups find the controls.
        contentView = inflater.inflate(R.layout.fragment_wx_binding, container, false);

        initView(contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from touching views that are gone, and nulling the
        // field lets a recreated view start a fresh countdown.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }
}
