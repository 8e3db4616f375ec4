/*
 * Links a phone number to a WeChat login in two rounds of WeChat authorization. The user requests
 * an SMS code, which starts a 60-second countdown. Pressing the bind button sends a WeChat auth
 * request. The code WeChat returns arrives as an "authlogin" broadcast. The first code goes to
 * bindingPhone, which verifies the SMS code, fetches a token key and logs in with the phone. On
 * success it sends a second auth request, and that code goes to wxLogin, which closes the activity
 * when it succeeds. wxLock, isBind and isLogin are shared between the click handler, the async
 * callbacks and the receiver, and they decide which step a broadcast drives.
 */
package cn.dradavo.mapzone.login.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;
import cn.dradavo.mapzoneloginmodule.R;

import com.calvira.dradavo.base.MzTryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import config.FeatureConfig;
import dialog.DialogUtils;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;

public class WXBindActivity extends MzTryActivity {

    /**
     * Set to false before each auth request. The receiver's compareAndSet then lets only the first
     * broadcast through, so a repeated delivery cannot start a second bind or login.
     */
    private final AtomicBoolean wxLock = new AtomicBoolean(false);
    /**
     * Non-null only while a countdown runs. requestSendSms uses this to refuse a second timer, and
     * onFinish clears it.
     */
    private CountDownTimer mCountDownTimer;
    private EditText edtPhone, edtCode;
    private TextView textGetCode;
    private Button btnBinding;
    /**
     * isBind becomes true once the bind call succeeds and sends the next auth code to wxLogin.
     * Both flags are reset on each bind-button press, so every press starts again from the bind
     * step.
     */
    private boolean isBind = false, isLogin = false;
    private View.OnClickListener onClickListen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_get_code) {
                final String phone = edtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(WXBindActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!LoginUtils.isMobile(phone)) {
                    Toast.makeText(WXBindActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (LoginUtils.isMobile(phone)) {
                    getCode(phone);
                }

            } else if (id == R.id.btn_binding) {

                // Start over from the bind step, whatever an earlier attempt left behind.
                isBind = false;
                isLogin = false;

                String phone = edtPhone.getText().toString();
                String smsCode = edtCode.getText().toString();

                // Check the fields before leaving for WeChat, so the user is not sent to authorize
                // with nothing to bind. bindPhone checks them again when the code returns.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(WXBindActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(WXBindActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Re-arm the lock so the broadcast that answers this request is handled.
                wxLock.set(false);

                IWXAPI wxApi = FeatureConfig.getInstance().getWxApi();
                // Without WeChat only a toast is shown and no request is sent. The lock stays
                // open.
                if (LoginUtils.isWeChatInstalled(WXBindActivity.this)) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "app_wechat";
                    wxApi.sendReq(req);
                } else {
                    Toast.makeText(WXBindActivity.this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    private ReceiveBroadCast receiveBroadCast;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isShowDarkStatusBar() {
        return true;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_wx_binding);
        initView();
    }

    @Override
    protected void onDestroy_try() throws Exception {
        // Cancel the countdown so its callbacks no longer touch views after destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy_try();
        // Pairs with the registration in onResume_try. Only the latest receiver is still
        // registered at this point.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        // drop the receiver of an earlier resume so only one stays registered
        if (receiveBroadCast != null) {
            unregisterReceiver(receiveBroadCast);
        }
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("authlogin");
        // From API 33 registerReceiver takes an export flag, and RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out. Older versions use the overload without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiveBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiveBroadCast, intentFilter);
        }
    }

    /**
     * Runs three calls off the UI thread behind a progress dialog. Each call runs only if the one
     * before succeeded, and the result of the last call that ran is returned. For example, if
     * checkVerifyCode fails, no token is fetched and its failure is what gets shown. The login
     * passes the phone and 2, whereas wxLogin below passes null and 1.
     */
    private void bindingPhone(final String tel, final String phoneCode, final String code) {
        new ProgressAsyncTask(WXBindActivity.this, "绑定中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                LoginResultInfo resultInfo = LoginModule.getInstance().checkVerifyCode(tel, phoneCode);
                if (resultInfo.isSuccess()) {
                    resultInfo = LoginModule.getInstance().getWxTokenKey();
                    if (resultInfo.isSuccess()) {
                        String tokenKey = (String) resultInfo.getDatas();
                        resultInfo = LoginModule.getInstance().wxLogin(tokenKey, code, tel, 2);
                    }
                }
                return resultInfo;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object data) throws Exception {
                LoginResultInfo info = (LoginResultInfo) data;
                // The bind worked. Mark it, re-arm the lock and ask WeChat for a fresh code.
                // Because isBind is now true, the receiver sends that code to wxLogin.
                if (info.isSuccess()) {
                    isBind = true;
                    wxLock.set(false);

                    IWXAPI wxApi = FeatureConfig.getInstance().getWxApi();
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "app_wechat";
                    wxApi.sendReq(req);
                } else {
                    // Error text is matched on exception class names to show a friendlier message.
                    // Any other text is shown as it is.
                    if (info.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(WXBindActivity.this, "网络连接超时，请检查网络连接！");
                    } else if (info.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(WXBindActivity.this, "无网络，请检查网络是否连接！");
                    } else {
                        DialogUtils.showMessage(WXBindActivity.this, info.getErrorMsg());
                    }
                    return false;
                }
                return false;
            }
        }).execute();
    }

    /***
     * 获取验证码
     *
     * @param phone 手机号
     */
    private void getCode(final String phone) {
        new ProgressAsyncTask(WXBindActivity.this, "发送中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return LoginModule.getInstance().getVerifyCode(phone);
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object data) throws Exception {
                LoginResultInfo info = (LoginResultInfo) data;

                // On success, disable the button and start the countdown. The button is only
                // enabled again when the timer finishes.
                if (info.isSuccess()) {
                    Toast.makeText(WXBindActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    textGetCode.setEnabled(false);
                    textGetCode.setTextColor(getResources().getColor(R.color.blue_700));
                    requestSendSms();
                } else {
                    if (info.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(WXBindActivity.this, "网络连接超时，请检查网络连接！");
                        return false;
                    } else if (info.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(WXBindActivity.this, "无网络，请检查网络是否连接！");
                        return false;
                    } else if (info.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showMessage(WXBindActivity.this, "验证码发送频繁，请稍后再试！");
                        return false;
                    } else {
                        // Only the first line of the message is shown. For "A\nB" the dialog shows
                        // "A".
                        String[] errorMsg = info.getErrorMsg().split("\n");
                        DialogUtils.showMessage(WXBindActivity.this, errorMsg[0]);
                    }
                }
                return false;
            }
        }).execute();
    }

    private void initView() {
        edtPhone = findViewById(R.id.edt_phone);
        edtPhone.setText(LoginSet.userInfo.getPhone());
        edtCode = findViewById(R.id.edt_code);
        textGetCode = findViewById(R.id.btn_get_code);
        btnBinding = findViewById(R.id.btn_binding);

        textGetCode.setOnClickListener(onClickListen);
        btnBinding.setOnClickListener(onClickListen);
    }

    /**
     * Counts 60 s in 1 s ticks. onTick shows the whole seconds left, truncated: 59 500 ms shows
     * "59s". onFinish restores the button and clears the timer field so a new countdown can start.
     */
    private void requestSendSms() {
        if (mCountDownTimer != null) {
            return;
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                mCountDownTimer = null;
                textGetCode.setEnabled(true);
                textGetCode.setTextColor(getResources().getColor(R.color.login_btn_blue));
                textGetCode.setText("获取验证码");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                textGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Called from the receiver with the first auth code. The fields are read again at that moment.
     * If one is empty, it returns after a toast and the lock stays taken, so later broadcasts are
     * ignored until the bind button is pressed again.
     */
    public void bindPhone(String code) {
        String phone = edtPhone.getText().toString();
        String smsCode = edtCode.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(WXBindActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(WXBindActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        bindingPhone(phone, smsCode, code);
    }

    /***
     * 重新登录
     * @param code 微信授权 code
     */
    public synchronized void wxLogin(final String code) {
        new ProgressAsyncTask(this, "重新登录……", new OperateCallback() {
            // Holds the token key fetched in doingOperate, which is then passed to the login call.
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
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object data) throws Exception {
                LoginResultInfo info = (LoginResultInfo) data;
                if (info.isSuccess()) {
                    finish();
                } else {
                    if (info.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(WXBindActivity.this, "网络连接超时，请检查网络连接！");
                    } else if (info.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(WXBindActivity.this, "无网络，请检查网络是否连接！");
                    } else {
                        DialogUtils.showMessage(WXBindActivity.this, info.getErrorMsg());
                    }
                }
                return false;
            }
        }).execute();
    }

    /**
     * Routes each auth code by the flags. Before the bind it goes to bindPhone, after the bind it
     * goes to wxLogin.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the first broadcast after the lock was re-armed gets past here. Others are
            // dropped until the lock is set back to false.
            if (wxLock.compareAndSet(false, true)) {
                String code = intent.getStringExtra("code");
                if (!isBind) {
                    bindPhone(code);
                    return;
                }
                if (!isLogin) {
                    wxLogin(code);
                }
            }
        }
    }


}
