/*
 * Click listener bound for double-format cells. Each click opens a NumberPanelFragment keyed by
 * getCellKey, attaches a MultiLineTextCallback and then tells the listener that the panel opened.
 */
package celleditor;

import android.view.View;
import android.widget.TextView;

import formmodel.CellInfo;

import app.callback2.DebouncedViewClickListener;
import app.text.NumberPanelFragment;

import cellevent.CellListener;

final class MultiLineTextClickListener extends DebouncedViewClickListener {
    CellInfo cellInfo;
    final CellListener listener;
    final TextView view;

    /*package*/ MultiLineTextClickListener(CellListener listener, CellInfo cellInfo, TextView view) {
        super();
        this.cellInfo = cellInfo;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick_try(View v) {
        MultiLineTextCallback callback = new MultiLineTextCallback(this);
        // The last argument is true here and false in TextEditClickListener; that flag is the only
        // difference in how the two listeners build the panel.
        NumberPanelFragment panel = new NumberPanelFragment(view.getContext(), CellClickBinder.getCellKey(cellInfo), view, true);
        panel.setListener(callback);
        panel.showPanel();
        if (listener != null) {
            // onPanelOpened runs after showPanel, so the listener receives a panel that is already
            // shown.
            listener.onPanelOpened(panel);
        }
    }
}
