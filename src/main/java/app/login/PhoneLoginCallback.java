/*
 * Does the phone login work in the background and routes the result on the UI thread. With
 * checkRegistered set, it first checks that the phone is registered and only then logs in. A
 * successful login result is replaced by the fragment's stored login result. resultOperate offers
 * registration for an unregistered phone, continues to device binding or platform init on success,
 * and turns each failure into a puzzle, a toast or an error dialog.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginModule;

import app.common.BitmapUtils;
import dialog.DialogUtils;
import app.util3.AppLogger;
import app.util3.AppSettings;
import async.dialog.OperateCallback;

class PhoneLoginCallback implements OperateCallback {
    final boolean checkRegistered;

    final String phone;

    final String code;

    final String verifyToken;

    final LoginCodeFragment fragment;

    PhoneLoginCallback(LoginCodeFragment fragment, boolean checkRegistered, String phone, String code, String verifyToken) {
        super();
        this.fragment = fragment;
        this.checkRegistered = checkRegistered;
        this.phone = phone;
        this.code = code;
        this.verifyToken = verifyToken;
    }

    @Override
    public Object doingOperate() {
        LoginResultInfo result;
        // If checkPhone fails or reports false, its own result is returned unchanged, and
        // resultOperate recognizes that case by its Boolean data.
        if (this.checkRegistered) {
            result = LoginModule.getInstance().checkPhone(phone);
            if (result.isSuccess() && (Boolean) result.getDatas()) {
                result = LoginModule.getInstance().phoneLogin(this.phone, this.code, this.verifyToken);
                if (result.isSuccess()) {
                    result = this.fragment.getLoginInfo();
                }
            }
        } else {
            result = LoginModule.getInstance().phoneLogin(this.phone, this.code, this.verifyToken);
            if (result.isSuccess()) {
                result = this.fragment.getLoginInfo();
            }
        }
        return result;
    }

    @Override
    public void resultCancel(Context context) {
    }

    @Override
    public boolean resultOperate(Context context, Object object) {
        LoginResultInfo result = (LoginResultInfo) object;
        // 手机号是否注册

        if (result.getDatas() != null && result.getDatas() instanceof Boolean) {
            if (!(Boolean) result.getDatas()) {
                DialogUtils.showConfirmDialog(fragment.getActivity(), AppSettings.getInstance().getProjectName(), "当前手机号没有注册，是否进行注册并登录？", "取消", "注册并登录", new RegisterDialogListener(PhoneLoginCallback.this));
            }
            // 登录操作
        } else if (result.isSuccess()) {
            AppLogger.logInfo("a:" + BitmapUtils.getPageName(this) + "页面中登录成功,手机号为" + phone);
            // With device binding enabled, the binding check runs first; otherwise the survey
            // platform is initialized directly.
            if (BindDeviceModule.getInstance().isBindingDevice()) {
                fragment.checkDeviceBinding(this.phone);

            } else {
                fragment.initSurveyManager(this.phone);
            }
        } else if ("1101".equals(result.getBodyCode())) {
            fragment.blockPuzzle(this.phone, this.code);

        } else if ("1104".equals(result.getBodyCode())) {
            Toast.makeText(fragment.getContext(), "验证码不正确！", Toast.LENGTH_SHORT).show();

        } else {
            // The known network and rate-limit texts get fixed messages; any other error shows
            // only the first line of its message.
            if (result.getErrorMsg().contains("SocketTimeoutException")) {
                DialogUtils.showError(fragment.getContext(), "网络连接超时，请检查网络连接！");

            } else if (result.getErrorMsg().contains("UnknownHostException")) {
                DialogUtils.showError(fragment.getContext(), "无网络，请检查网络是否连接！");

            } else if (result.getErrorMsg().contains("发送频繁")) {
                DialogUtils.showError(fragment.getContext(), "验证码发送频繁，请稍后再试！");

            } else {
                DialogUtils.showError(fragment.getActivity(), result.getErrorMsg().split("\n")[0]);
            }
        }

        return false;
    }
}
