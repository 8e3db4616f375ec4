package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Message dialogs of the feedback screen: one at a time; dismiss closes the one shown.
 */
public class DialogHelper {

    private static Dialog current;

    public static void showMessage(Context context, String message) {
        dismiss();
        current = new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
