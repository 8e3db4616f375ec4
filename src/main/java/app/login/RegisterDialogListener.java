/*
 * Handles the buttons of the register-and-login dialog. The confirm button retries doLogin with
 * the same phone, code and token but skips the registration check, and every click dismisses the
 * dialog.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import com.calvira.R;

import dialog.DialogUtils;

class RegisterDialogListener extends DialogUtils.DialogClickListener {
    final PhoneLoginCallback callback;

    RegisterDialogListener(PhoneLoginCallback phoneLoginCallback) {
        this.callback = phoneLoginCallback;
    }

    @Override
    public void onClickListener_try(View v, Dialog dialog) {
        int i = v.getId();
        if (i != R.id.dialog_cancel) {
            if (i == R.id.dialog_sure) {
                callback.fragment.doLogin(callback.phone, callback.code, callback.verifyToken, false);
            }

        }
        dialog.dismiss();
    }
}
