/*
 * Click listener bound for int-format cells. Each click opens a NumberPanelFragment keyed by
 * getCellKey with its flag set to false, attaches a TextEditCallback and tells the listener that
 * the panel opened.
 */
package celleditor;

import android.view.View;
import android.widget.TextView;

import formmodel.CellInfo;

import app.callback2.DebouncedViewClickListener;
import app.text.NumberPanelFragment;

import cellevent.CellListener;

final class TextEditClickListener extends DebouncedViewClickListener {
    CellInfo cellInfo;
    final CellListener listener;
    final TextView view;

    /*package*/ TextEditClickListener(CellListener listener, CellInfo cellInfo, TextView view) {
        super();
        this.cellInfo = cellInfo;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick_try(View v) {
        TextEditCallback callback = new TextEditCallback(this);
        // The flag is false here and true in MultiLineTextClickListener; otherwise the panel is
        // built the same way.
        NumberPanelFragment panel = new NumberPanelFragment(view.getContext(), CellClickBinder.getCellKey(cellInfo), view, false);
        panel.setListener(callback);
        panel.showPanel();
        if (listener != null) {
            // onPanelOpened runs after showPanel, so the listener receives a panel that is already
            // shown.
            listener.onPanelOpened(panel);
        }
    }
}
