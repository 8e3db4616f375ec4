package com.dradavo.mzsurvey.height.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;

/**
 * The dialogs of the tree-height tool: help, camera height input, slope choice, ground slope reading and result.
 * All but the ground reading share one Dialog, so one shows at a time.
 */
public class SGDialogUtil {
    private Dialog dialog;
    private Dialog groundDialog;
    private TextView groundText;

    public interface SKOnPNClickListener {
        /** measure the slope from the ground */
        void onNegative();

        /** measure the slope on the angle screen */
        void onPositive();
    }

    public interface SKOnInputClickListener {
        /** values[0] is the text typed */
        void getInputValue(Object... values);
    }

    private View show(Context context, int layout, boolean cancelable) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.sg_style_dialog);
        }
        View view = LayoutInflater.from(context).inflate(layout, null);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        dialog.show();
        return view;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void cancel() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The help; its button remembers that it was seen. */
    public void showPromptDialog(final Context context) {
        View view = show(context, R.layout.sg_view_dialog_measure_help, true);
        view.findViewById(R.id.dialog_confirm_button).setOnClickListener(v -> {
            SGSharePreUtil.save(context, "SHARE_ISSHOW_NOTE", "1");
            cancel();
        });
    }

    /** The help of the angle screen. */
    public void showAngleHelp(final Context context) {
        View view = show(context, R.layout.sg_view_dialog_angle_help, true);
        view.findViewById(R.id.dialog_cancle).setOnClickListener(v -> {
            SGSharePreUtil.save(context, "SHARE_ISSHOW_ANNOTE", "1");
            cancel();
        });
    }

    public void showInputDialog(final Context context, final SKOnInputClickListener listener) {
        View view = show(context, R.layout.sg_view_dialog_measure_input, true);
        final EditText input = view.findViewById(R.id.dialog_input);
        String saved = SGSharePreUtil.get(context, "SHARE_CAMERA_HEIGHT");
        input.setText(TextUtils.isEmpty(saved) ? "1.7" : saved);
        view.findViewById(R.id.dialog_left).setOnClickListener(v -> cancel());
        view.findViewById(R.id.dialog_right).setOnClickListener(v -> {
            cancel();
            if (listener != null) {
                listener.getInputValue(input.getText().toString());
            }
        });
    }

    public void showSelectDialog(Context context, final SKOnPNClickListener listener) {
        View view = show(context, R.layout.sg_view_dialog_measure_type, false);
        view.findViewById(R.id.dialog_height).setOnClickListener(v -> {
            listener.onNegative();
            cancel();
        });
        view.findViewById(R.id.dialog_angle).setOnClickListener(v -> {
            listener.onPositive();
            cancel();
        });
    }

    public void showResultDialog(Context context, String result, final View.OnClickListener listener) {
        View view = show(context, R.layout.sg_view_dialog_measure_result, false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText("测量结果");
        ((TextView) view.findViewById(R.id.dialog_textview)).setText(result);
        view.findViewById(R.id.dialog_confirm_button).setOnClickListener(v -> {
            listener.onClick(v);
            cancel();
        });
    }

    /** The live slope reading while the phone lies on the ground; its button takes the value. */
    public void putGroundGetValue(Context context, final View.OnClickListener listener) {
        groundDialog = new Dialog(context, R.style.sg_style_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sg_view_dialog_ground_value, null);
        groundText = view.findViewById(R.id.dialog_value);
        view.findViewById(R.id.dialog_cancle).setOnClickListener(v -> {
            listener.onClick(v);
            groundDialog.dismiss();
        });
        groundDialog.setCancelable(false);
        groundDialog.setContentView(view);
        groundDialog.show();
    }

    /** Whether the ground reading is open. */
    public boolean isShowSlope() {
        return groundDialog != null && groundDialog.isShowing();
    }

    public void setGroundText(int angle) {
        groundText.setText(angle + "°");
    }
}
