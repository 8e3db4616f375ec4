/*
 * Receives one dictionary load result for a GroupPanel level and posts it to the panel's list
 * view. Success runs ApplyLoadedTask and failure runs ApplyErrorTask, both on the UI thread. It
 * also carries the cell and dictionary that a retry needs.
 */
package app.dialog.panel;

import adjunct3.CellDataBean;
import adjunct3.SelectCell;
import app.adjunct.model.ItemCollection;
import app.form.adjunct.ResultCallback;

class LoadCallback implements ResultCallback {
    final GroupPanel panel;
    final SelectCell cell;
    final CellDataBean dictionary;

    LoadCallback(GroupPanel panel, SelectCell cell, CellDataBean dictionary) {
        this.panel = panel;
        this.cell = cell;
        this.dictionary = dictionary;
    }

    public void onLoaded(ItemCollection collection) {
        panel.listView.post(new ApplyLoadedTask(this, collection));
    }

    @Override
    public void onSuccess(Object data) {
        // The data is cast to ItemCollection, so any other type throws ClassCastException here.
        onLoaded((ItemCollection) data);
    }

    @Override
    public void onError(String reason) {
        panel.listView.post(new ApplyErrorTask(this, reason));
    }
}
