/*
 * Click listener for time cells. Each click opens a PickerDialog in "time" mode on the cell's view
 * and attaches a TimePickerCallback. That callback reads this listener's cellInfo, view and
 * listener fields directly.
 */
package celleditor;

import android.view.View;
import android.widget.TextView;

import formmodel.CellInfo;

import app.callback2.DebouncedViewClickListener;

import cellevent.CellListener;

final class TimeClickListener extends DebouncedViewClickListener {
    CellInfo cellInfo;
    final CellListener listener;
    final TextView view;

    /*package*/ TimeClickListener(TextView view, CellInfo cellInfo, CellListener listener) {
        super();
        this.cellInfo = cellInfo;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick_try(View v) {
        TimePickerCallback callback = new TimePickerCallback(this);
        PickerDialog picker = new PickerDialog(view.getContext(), "", "time", view);
        picker.setCallback(callback);
        picker.show(view);
    }
}
