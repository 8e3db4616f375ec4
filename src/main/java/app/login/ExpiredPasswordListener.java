/*
 * Handles the confirm button of the expired-password dialog: it opens the password-change view
 * with the attempted tel and password, then dismisses the dialog.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import dialog.DialogUtils;

class ExpiredPasswordListener extends DialogUtils.DialogClickListener {

  final PasswordLoginCallback owner;

  ExpiredPasswordListener(PasswordLoginCallback owner) {
    this.owner = owner;
  }

  public void onClickListener_try(View view, Dialog dialog) {
    owner.fragment.showPasswordChange(owner.tel, owner.password);
    dialog.dismiss();
  }
}
