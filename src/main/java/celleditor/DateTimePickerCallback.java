/*
 * Turns the picker's 年/月/日 date-and-time text into a dash-separated date followed by the time with
 * ":00" seconds. It shows that text, saves it through saveValue, dismisses the dialog and then
 * tells the owner's listener.
 */
package celleditor;

import android.content.DialogInterface;

class DateTimePickerCallback implements PickerDialog.PickerCallback {
    final DateTimeClickListener owner;

    DateTimePickerCallback(DateTimeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPicked(DialogInterface dialog, String raw) {
        // raw must hold 年, 月 and 日 in that order, or the array lookups below throw.
        String datePart = raw.substring(0, raw.indexOf("日") + 1);
        String[] parts = datePart.split("年");
        String[] monthDay = parts[1].split("月");
        String[] day = monthDay[1].split("日");
        String dateFormatted = parts[0] + "-" + monthDay[0] + "-" + day[0];
        // Takes everything after the first 日 and appends ":00" as seconds, so " HH:mm" becomes "
        // HH:mm:00".
        String timePart = raw.substring(raw.indexOf("日") + 1) + ":00";
        // No separator is added here, so whatever lies between 日 and the time in raw becomes the
        // gap. Example: "yyyy年M月d日 HH:mm" becomes "yyyy-M-d HH:mm:00".
        String full = dateFormatted + timePart;
        owner.view.setText(full);
        CellClickBinder.saveValue(owner.cellInfo, owner.view, full);
        dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onValueChanged(owner.cellInfo, full);
        }
    }
}
