/*
 * Login operation run inside a ProgressAsyncTask: doingOperate performs the password login and
 * resultOperate routes on its outcome. Success leads to the device-binding check or to survey
 * setup. Body code 1101 leads to the slider check, and codes 1106 and 1103 lead to a dialog that
 * opens password change. Any other result shows the error message.
 */
package app.login;

import android.content.Context;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.module.BindDeviceModule;
import cn.dradavo.mapzone.login.module.LoginModule;

import dialog.DialogUtils;
import app.util3.AppSettings;
import async.dialog.OperateCallback;

class PasswordLoginCallback implements OperateCallback {

  final PasswordLoginFragment fragment;
  final String tel;
  final String password;
  final String code;

  PasswordLoginCallback(
      PasswordLoginFragment fragment, String tel, String password, String code) {
    this.fragment = fragment;
    this.tel = tel;
    this.password = password;
    this.code = code;
  }

  public Object doingOperate() {
    // code is the slider token, which is null on the first attempt.
    LoginResultInfo loginResultInfo = LoginModule.getInstance().passWordLogin(tel, password, code);
    // On success the cached login result from LoginStateManager is returned instead of the live
    // one, so resultOperate receives that object.
    if (loginResultInfo.isSuccess()) {
      // 返回登录后信息
      return fragment.getCachedLoginResult();
    } else {
      return loginResultInfo;
    }
  }

  public void resultCancel(Context context) {}

  public boolean resultOperate(Context context, Object operateResult) {
    LoginResultInfo loginResultInfo = (LoginResultInfo) operateResult;
    if (loginResultInfo.isSuccess()) {
      // 检查是否有绑定设备管理参数
      if (BindDeviceModule.getInstance().isBindingDevice()) {

        fragment.checkBindDevice(tel);

      } else {

        fragment.initSurveyManager(tel);
      }

    } else if ("1101".equals(loginResultInfo.getBodyCode())) {
      // 人机验证
      fragment.blockPuzzle(tel, password);
    } else if ("1106".equals(loginResultInfo.getBodyCode())) { //  初始密码需要进行修改
      // Any open dialog is closed first. Both password dialogs get this callback so their
      // listeners can read tel and password.
      DialogUtils.dismissDialog();
      DialogUtils.showConfirmDialog(
          context,
          AppSettings.getInstance().getProjectName(),
          "初始密码需要进行修改",
          true,
          new InitialPasswordListener(this));
    } else if ("1103".equals(loginResultInfo.getBodyCode())) { //  密码长时间未修改，为了保证账户安全，请修改密码
      DialogUtils.dismissDialog();
      DialogUtils.showConfirmDialog(
          context,
          AppSettings.getInstance().getProjectName(),
          "密码长时间未修改，为了保证账户安全，请修改密码",
          true,
          new ExpiredPasswordListener(this));
    } else {
      DialogUtils.showAlert(fragment.getActivity(), loginResultInfo.getErrorMsg());
    }
    // Always false; each branch handles its own follow-up.
    return false;
  }
}
