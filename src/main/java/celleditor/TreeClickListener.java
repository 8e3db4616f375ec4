/*
 * Click listener bound for text-format cells. Each click opens a TreePanelFragment keyed by
 * getCellKey and titled with the cell's record key and field name. It then attaches a
 * TreeSelectCallback and tells the listener that the panel opened.
 */
package celleditor;

import android.view.View;
import android.widget.TextView;

import formmodel.CellInfo;

import app.callback2.DebouncedViewClickListener;
import text.TreePanelFragment;

import cellevent.CellListener;

final class TreeClickListener extends DebouncedViewClickListener {
    CellInfo cellInfo;
    final CellListener listener;
    final TextView view;

    /*package*/ TreeClickListener(CellInfo cellInfo, TextView view, CellListener listener) {
        super();
        this.cellInfo = cellInfo;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick_try(View v) {
        TreeSelectCallback callback = new TreeSelectCallback(this);
        TreePanelFragment panel = new TreePanelFragment(view.getContext(), CellClickBinder.getCellKey(cellInfo), view);
        panel.setListener(callback);
        // Example: record key "R1" and field "name" give the title "R1-name".
        panel.setTitle(cellInfo.getRecordKey() + "-" + cellInfo.getFieldName());
        panel.show();
        if (listener != null) {
            listener.onPanelOpened(panel);
        }
    }
}
