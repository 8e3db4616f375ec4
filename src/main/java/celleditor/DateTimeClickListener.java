/*
 * Click listener for date-and-time cells. Each click opens a PickerDialog in "datetime" mode on
 * the cell's view and attaches a DateTimePickerCallback. That callback reads this listener's
 * cellInfo, view and listener fields directly.
 */
package celleditor;

import android.view.View;
import android.widget.TextView;

import formmodel.CellInfo;

import app.callback2.DebouncedViewClickListener;

import cellevent.CellListener;

final class DateTimeClickListener extends DebouncedViewClickListener {
    CellInfo cellInfo;
    final CellListener listener;
    final TextView view;

    /*package*/ DateTimeClickListener(TextView view, CellInfo cellInfo, CellListener listener) {
        super();
        this.cellInfo = cellInfo;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick_try(View v) {
        DateTimePickerCallback callback = new DateTimePickerCallback(this);
        PickerDialog picker = new PickerDialog(view.getContext(), "", "datetime", view);
        picker.setCallback(callback);
        picker.show(view);
    }
}
