/*
 * Click listener bound for GPS X, Y, Z and time cells. Each click opens a GpsPanelFragment keyed
 * by getCellKey and attaches a NumericCallback. That callback reads valueFormat to choose which
 * part of the location to save. Unlike the tree and number-panel listeners, it does not call
 * onPanelOpened.
 */
package celleditor;

import android.view.View;
import android.widget.TextView;

import formmodel.CellInfo;
import formmodel.PanelHost;

import app.callback2.DebouncedViewClickListener;
import app.text.GpsPanelFragment;

import cellevent.CellListener;

final class NumericClickListener extends DebouncedViewClickListener {
    CellInfo cellInfo;
    /**
     * Fixed when the listener is bound; it decides which part of the location the callback saves.
     */
    final PanelHost valueFormat;
    final CellListener listener;
    final TextView view;

    /*package*/ NumericClickListener(PanelHost valueFormat, TextView view, CellInfo cellInfo, CellListener listener) {
        super();
        this.cellInfo = cellInfo;
        this.valueFormat = valueFormat;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick_try(View v) {
        NumericCallback callback = new NumericCallback(this);
        GpsPanelFragment panel = new GpsPanelFragment(view.getContext(), CellClickBinder.getCellKey(cellInfo), view);
        panel.setListener(callback);
        panel.showPanel();
    }
}
