/*
 * Receives the survey platform's initialization result for one phone number and passes it, as a
 * success flag and a message, to a DataInitRunnable posted to the fragment's activity UI thread.
 */
package app.login;

import app.callback2.ResultCallback;

class DataInitCallback extends ResultCallback {
    final String phone;

    final LoginCodeFragment fragment;

    @Override
    protected void onResult_try(boolean success, Object result) {
        this.onResult_try(success, (String) result);
    }

    protected void onResult_try(boolean success, String message) {
        fragment.requireActivity().runOnUiThread(new DataInitRunnable(this, success, message));
    }

    DataInitCallback(LoginCodeFragment fragment, String phone) {
        super();
        this.fragment = fragment;
        this.phone = phone;
    }
}
