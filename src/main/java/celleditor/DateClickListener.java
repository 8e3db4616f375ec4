/*
 * Click listener for date cells. Each click creates a PickerDialog in "date" mode tied to the
 * cell's view and gives it a DatePickerCallback. That callback reads this listener's cellInfo,
 * view and listener fields directly.
 */
package celleditor;

import android.view.View;
import android.widget.TextView;

import formmodel.CellInfo;

import app.callback2.DebouncedViewClickListener;

import cellevent.CellListener;

final class DateClickListener extends DebouncedViewClickListener {
    CellInfo cellInfo;
    final CellListener listener;
    final TextView view;

    /*package*/ DateClickListener(TextView view, CellInfo cellInfo, CellListener listener) {
        super();
        this.cellInfo = cellInfo;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick_try(View v) {
        DatePickerCallback callback = new DatePickerCallback(this);
        // A new dialog and callback are built on each click, so nothing carries over between
        // clicks.
        PickerDialog picker = new PickerDialog(view.getContext(), "", "date", view);
        picker.setCallback(callback);
        picker.show(view);
    }
}
