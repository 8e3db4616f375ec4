/*
 * Carries the fragment and device code from initSdk into the result callback. It hops to the UI
 * thread, where LoginResultRunnable passes the outcome to saveAndInitData. The message is cast to
 * String, so it must be a String or null.
 */
package app.login;

import androidx.fragment.app.FragmentActivity;

import app.callback2.ResultCallback;

class LoginCallback2
        extends ResultCallback {

    final UnbindDeviceFragment fragment;
    final String deviceCode;

    @Override
    protected void onResult_try(boolean success, Object message) {
        FragmentActivity activity = this.fragment.requireActivity();
        LoginResultRunnable loginResultRunnable = new LoginResultRunnable(this, success, (String) message);
        activity.runOnUiThread(loginResultRunnable);
    }

    LoginCallback2(UnbindDeviceFragment fragment, String deviceCode) {
        super();
        this.fragment = fragment;
        this.deviceCode = deviceCode;
    }
}
