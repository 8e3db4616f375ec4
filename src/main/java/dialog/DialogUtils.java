package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvira.R;
import com.calvira.dradavo.error.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's message, confirm, view, input and progress dialogs. Each dialog has a title, a body
 * and a button row: R.id.dialog_sure and, unless only the confirm button is asked for,
 * R.id.dialog_cancel. A DialogClickListener gets the clicked button (callers tell them apart by id)
 * and the dialog; without a listener a click closes the dialog. The shown dialogs are kept so that
 * the dismiss calls can close them.
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();
    private static final List<Dialog> SHOWN = new ArrayList<>();

    /**
     * Button listener of these dialogs. An exception thrown by onClickListener_try goes to onError, then
     * to the error reporter.
     */
    public abstract static class DialogClickListener extends ErrorHandler {
        public final void onClick(View v, Dialog dialog) {
            try {
                onClickListener_try(v, dialog);
            } catch (Exception e) {
                e.printStackTrace();
                if (!onError(e, v.getContext(), v)) {
                    defErrorHandle(e, v.getContext(), v);
                }
            }
        }

        public abstract void onClickListener_try(View v, Dialog dialog) throws Exception;
    }

    /** The same listener under the names the camera and the other version use. */
    public abstract static class CommonDialogClickListener extends DialogClickListener {
    }

    public abstract static class ConfirmListener extends DialogClickListener {
    }

    public abstract static class OnDialogClickListener extends DialogClickListener {
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    private static String appLabel(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static Button button(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        return button;
    }

    /** Builds and shows a dialog; cancelText null means only the confirm button. */
    private static AlertDialog build(Context context, String title, View body, String cancelText, String sureText,
                                     final DialogClickListener listener) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        root.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setId(R.id.dialog_title);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setPadding(0, 0, 0, pad / 2);
            root.addView(titleView);
        }
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dialog);
                } else {
                    dialog.dismiss();
                }
            }
        };
        if (cancelText != null) {
            Button cancel = button(context, R.id.dialog_cancel, cancelText);
            cancel.setOnClickListener(click);
            buttons.addView(cancel);
        }
        Button sure = button(context, R.id.dialog_sure, sureText);
        sure.setOnClickListener(click);
        buttons.addView(sure);
        root.addView(buttons);
        dialog.setView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                SHOWN.remove(dialog);
            }
        });
        dialog.show();
        SHOWN.add(dialog);
        return dialog;
    }

    private static View text(Context context, String message) {
        ScrollView scroll = new ScrollView(context);
        TextView textView = new TextView(context);
        textView.setId(R.id.dialog_content);
        textView.setText(message);
        textView.setTextSize(15);
        scroll.addView(textView);
        return scroll;
    }

    // ---- message dialogs: one confirm button that closes the dialog

    public static AlertDialog showMessage(Context context, String title, String message) {
        return build(context, title, text(context, message), null, "确定", null);
    }

    public static AlertDialog showMessage(Context context, String message) {
        return showMessage(context, appLabel(context), message);
    }

    public static AlertDialog showMessageDialog(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showError(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showErrorDialog(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showAlert(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showTip(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showTipDialog(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showNotice(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showInfo(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog showWarning(Context context, String message) {
        return showMessage(context, message);
    }

    public static AlertDialog show(Context context, String message) {
        return showMessage(context, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog showAlert(Context context, String message, DialogClickListener listener) {
        return build(context, appLabel(context), text(context, message), null, "确定", listener);
    }

    // ---- confirm dialogs: onlySure leaves the cancel button out

    public static AlertDialog showConfirmDialog(Context context, String title, String message, boolean onlySure,
                                                DialogClickListener listener) {
        return build(context, title, text(context, message), onlySure ? null : "取消", "确定", listener);
    }

    public static AlertDialog showConfirm(Context context, String title, String message, boolean onlySure,
                                          DialogClickListener listener) {
        return showConfirmDialog(context, title, message, onlySure, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, boolean onlySure,
                                                DialogClickListener listener) {
        return showConfirmDialog(context, title, message, onlySure, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String cancelText,
                                                String sureText, DialogClickListener listener) {
        return build(context, title, text(context, message), cancelText, sureText, listener);
    }

    /** A system-style dialog whose one button goes to a DialogInterface listener; it cannot be cancelled. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton("确定", listener).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                SHOWN.remove(d);
            }
        });
        dialog.show();
        SHOWN.add(dialog);
        return dialog;
    }

    public static AlertDialog showDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, listener);
    }

    // ---- view dialogs

    public static AlertDialog showDialog(Context context, View view, String title, DialogClickListener listener) {
        return build(context, title, view, "取消", "确定", listener);
    }

    public static AlertDialog showViewDialogEx(Context context, String title, View view, boolean onlySure) {
        return build(context, title, view, onlySure ? null : "取消", "确定", null);
    }

    public static AlertDialog showViewDialog(Context context, String title, View view) {
        return showViewDialogEx(context, title, view, true);
    }

    public static AlertDialog showCustomDialog(Context context, String title, View view) {
        return showViewDialog(context, title, view);
    }

    public static AlertDialog showView(Context context, String title, View view) {
        return showViewDialog(context, title, view);
    }

    /** The input sits in a LinearLayout, so callers can set LinearLayout margins on it. */
    public static AlertDialog showInputDialog(Context context, EditText input, String title, DialogClickListener listener) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return build(context, title, box, "取消", "确定", listener);
    }

    /** A spinner with a message; with cancelable the cancel button goes to the listener. */
    public static AlertDialog showProgressDialog(Context context, String title, String message, boolean cancelable,
                                                 DialogClickListener listener) {
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setId(R.id.dialog_content);
        textView.setText(message);
        textView.setPadding(dp(context, 16), 0, 0, 0);
        box.addView(textView);
        AlertDialog dialog = build(context, title, box, cancelable ? "取消" : null, "确定", listener);
        dialog.findViewById(R.id.dialog_sure).setVisibility(View.GONE);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    // ---- closing

    public static void dismissCurrent() {
        if (!SHOWN.isEmpty()) {
            SHOWN.get(SHOWN.size() - 1).dismiss();
        }
    }

    public static void dismissCurrentDialog() {
        dismissCurrent();
    }

    public static void dismissDialog() {
        dismissCurrent();
    }

    public static void dismissLoading() {
        dismissCurrent();
    }

    public static void dismissDialogs() {
        for (Dialog dialog : new ArrayList<>(SHOWN)) {
            dialog.dismiss();
        }
        SHOWN.clear();
    }
}
