/*
 * Handles the confirm button of the initial-password dialog: it opens the password-change view
 * with the attempted credentials, then dismisses the dialog.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import dialog.DialogUtils;

class InitialPasswordListener extends DialogUtils.DialogClickListener {

  final PasswordLoginCallback owner;

  InitialPasswordListener(PasswordLoginCallback owner) {
    this.owner = owner;
  }

  public void onClickListener_try(View view, Dialog dialog) {
    this.owner.fragment.showPasswordChange(this.owner.tel, this.owner.password);
    dialog.dismiss();
  }
}
