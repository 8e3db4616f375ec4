package celleditor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * The date/time picker of a cell, in mode "date", "time" or "datetime". 确定 hands the callback
 * the pick as text: Y年M月D日 for a date, H:mm for a time, both together for a date and time.
 */
class PickerDialog {

    interface PickerCallback {
        void onPicked(DialogInterface dialog, String raw);
    }

    private final Context context;
    private final String title;
    private final String mode;
    private PickerCallback callback;

    PickerDialog(Context context, String title, String mode, View view) {
        this.context = context;
        this.title = title;
        this.mode = mode;
    }

    void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    void show(View anchor) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = mode.contains("date") ? new DatePicker(context) : null;
        final TimePicker time = mode.contains("time") ? new TimePicker(context) : null;
        if (date != null) {
            body.addView(date);
        }
        if (time != null) {
            time.setIs24HourView(true);
            body.addView(time);
        }
        new AlertDialog.Builder(context).setTitle(title).setView(body)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String raw = "";
                        if (date != null) {
                            raw = date.getYear() + "年" + (date.getMonth() + 1) + "月" + date.getDayOfMonth() + "日";
                        }
                        if (time != null) {
                            raw += time.getHour() + ":" + String.format("%02d", time.getMinute());
                        }
                        callback.onPicked(dialog, raw);
                    }
                }).show();
    }
}
