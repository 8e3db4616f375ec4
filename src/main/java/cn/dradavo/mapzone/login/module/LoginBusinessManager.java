/*
 * Holds one eagerly created, app-wide ILoginListen slot for login page events. getLoginListen
 * falls back to a built-in listener when none is set, so callers never receive null. The fallback
 * returns false from every boolean hook, which leaves the default handling to the caller.
 */
package cn.dradavo.mapzone.login.module;

import android.app.Activity;

import cn.dradavo.mapzone.login.listener.ILoginListen;

public class LoginBusinessManager {

    private static LoginBusinessManager instance = new LoginBusinessManager();

    public static LoginBusinessManager getInstance() {
        return instance;
    }



    private LoginBusinessManager() {

    }


    private ILoginListen loginListen;


    /**
     * No-op fallback: the void hooks do nothing and the boolean hooks return false.
     */
    private ILoginListen defLoginListen = new ILoginListen() {


        @Override
        public boolean onLoginSuccessful(Activity loginActivity) {
            return false;
        }


        @Override
        public void updataUserInfoSuccessful() {

        }

        @Override
        public void queryUserInfoSuccessful() {

        }

        @Override
        public boolean onLoginActivityExit(Activity loginActivity) {
            return false;
        }

        @Override
        public boolean onBeforeUserCancel(Activity loginActivity) {
            return false;
        }
    };


    public ILoginListen getLoginListen() {
        return loginListen == null ? defLoginListen : loginListen;
    }

    /**
     * Passing null makes getLoginListen return the no-op default again.
     */
    public void setLoginListen(ILoginListen loginListen) {
        this.loginListen = loginListen;
    }

}
