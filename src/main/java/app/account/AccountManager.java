/*
 * Stores the current account as JSON in app settings under account_info and reads it back, through
 * one shared, lazily created instance. updateAccount caches the account in a field and persists
 * it, while loadAccount reads only the setting, never that field. clearLoginInfo empties the
 * in-memory login user info, saves that, and blanks the two encrypted login settings and the
 * stored account.
 */
package app.account;

import android.text.TextUtils;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.LoginModule;

import com.dradavo.mzsurvey.base.db.DBManager;

import app.util3.AppSettings;

import com.google.gson.Gson;

public class AccountManager {

  private static AccountManager instance = null;
  private AccountInfo account;

  private AccountManager() {
  }

  public static AccountManager getInstance() {

    if (instance == null) {

      // The lock is taken on DBManager.class, so it contends with any other code synchronizing on
      // that class.
      synchronized (DBManager.class) {

        if (instance == null) {
          instance = new AccountManager();
        }
      }
    }
    return instance;
  }

  private void saveAccount(AccountInfo account) {
    Gson gson = new Gson();
    AppSettings.getInstance().putString2("account_info", gson.toJson(account));
  }

  public void clearLoginInfo() {
    LoginSet.userInfo.clear();
    LoginModule.getInstance().saveUserInfo();
    AppSettings.getInstance().putString2("LCBLOGININFO_ENCRYPT_JSON", "");
    AppSettings.getInstance().putString2("LCBLOGINRIGHT_ENCRYPT_JSON", "");
    AppSettings.getInstance().putString2("account_info", "");
  }

  public AccountInfo loadAccount() {

    String userInfoStr = AppSettings.getInstance().getString("account_info");
    AccountInfo userInfo = new AccountInfo();
    // A missing or empty setting, including the empty string written by clearLoginInfo, yields a
    // fresh AccountInfo with a null username rather than a null result.
    if (!TextUtils.isEmpty(userInfoStr)) {
      Gson gson = new Gson();
      userInfo = gson.fromJson(userInfoStr, AccountInfo.class);
    }
    return userInfo;
  }

  public void updateAccount(AccountInfo account) {
    this.account = account;
    saveAccount(account);
  }
}
