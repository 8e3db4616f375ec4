/*
 * Receives the survey init result, casts the message to String and passes both to
 * InitResultRunnable on the fragment's UI thread.
 */
package app.login;

import app.callback2.ResultCallback;

class InitCallback extends ResultCallback {

  final PasswordLoginFragment fragment;
  final String tel;

  @Override
  protected void onResult_try(boolean success, Object message) {
    this.fragment.requireActivity().runOnUiThread(
        new InitResultRunnable(this, success, (String) message));
  }

  InitCallback(PasswordLoginFragment fragment, String tel) {
    this.fragment = fragment;
    this.tel = tel;
  }
}
