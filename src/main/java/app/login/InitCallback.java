package app.login;

import app.callback2.ResultCallback;

class InitCallback extends ResultCallback<String> {

  final PasswordLoginFragment fragment;
  final String tel;

  @Override
  protected void onResult_try(boolean success, String message) {
    // Posted to the UI thread so initUserData and its progress dialog run there, whichever thread
    // reports.
    this.fragment.requireActivity().runOnUiThread(
        new InitResultRunnable(this, success, message));
  }

  InitCallback(PasswordLoginFragment fragment, String str) {
    this.fragment = fragment;
    this.tel = str;
  }
}
