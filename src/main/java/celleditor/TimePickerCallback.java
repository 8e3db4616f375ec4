/*
 * Appends ":00" seconds to the picked time, then shows it, saves it through saveValue, dismisses
 * the dialog and tells the owner's listener.
 */
package celleditor;

import android.content.DialogInterface;

class TimePickerCallback implements PickerDialog.PickerCallback {
    final TimeClickListener owner;

    TimePickerCallback(TimeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPicked(DialogInterface dialog, String raw) {
        // Takes the text after the first 日, or the whole of raw when there is no 日, because
        // indexOf gives -1 and the start becomes 0. Example: "HH:mm" becomes "HH:mm:00".
        String time = raw.substring(raw.indexOf("日") + 1) + ":00";
        owner.view.setText(time);
        CellClickBinder.saveValue(owner.cellInfo, owner.view, time);
        dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onValueChanged(owner.cellInfo, time);
        }
    }
}
