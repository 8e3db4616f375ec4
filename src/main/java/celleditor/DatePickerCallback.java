/*
 * Converts the date chosen in the picker from 年/月/日 text to dash-separated text. It then shows
 * that text in the cell, saves it through CellClickBinder.saveValue, closes the dialog and finally
 * tells the owner's listener.
 */
package celleditor;

import android.content.DialogInterface;

class DatePickerCallback implements PickerDialog.PickerCallback {
    final DateClickListener owner;

    DatePickerCallback(DateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPicked(DialogInterface dialog, String raw) {
        // Keeps the text up to and including the first 日 and drops anything after it, such as a
        // time. Example: "yyyy年M月d日 HH:mm" keeps "yyyy年M月d日".
        String datePart = raw.substring(0, raw.indexOf("日") + 1);
        String[] parts = datePart.split("年");
        // raw must hold 年, 月 and 日 in that order; otherwise parts[1] or monthDay[1] does not exist
        // and the array index throws.
        String[] monthDay = parts[1].split("月");
        String[] day = monthDay[1].split("日");
        // Numbers are not padded, so "yyyy年M月d日" becomes "yyyy-M-d".
        String dateFormatted = parts[0] + "-" + monthDay[0] + "-" + day[0];
        owner.view.setText(dateFormatted);
        CellClickBinder.saveValue(owner.cellInfo, owner.view, dateFormatted);
        dialog.dismiss();
        // The listener hears of the value only after it is saved and the dialog is dismissed.
        if (owner.listener != null) {
            owner.listener.onValueChanged(owner.cellInfo, dateFormatted);
        }
    }
}
