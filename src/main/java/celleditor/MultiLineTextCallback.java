/*
 * Handles the value confirmed in the panel opened by MultiLineTextClickListener. Unless
 * onBeforeSave vetoes it, the value is shown, saved through saveValue, the panel is closed and the
 * listener is told.
 */
package celleditor;

import app.text.NumberPanelFragment;

class MultiLineTextCallback extends NumberPanelFragment.NumberPanelListener {
    final MultiLineTextClickListener owner;

    MultiLineTextCallback(MultiLineTextClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(NumberPanelFragment panel, boolean status, String newValue) {
        MultiLineTextClickListener o = owner;
        // A veto returns before anything changes, so the panel stays open and the cell keeps its
        // old value.
        if (o.listener != null && o.listener.onBeforeSave(o.cellInfo, newValue)) {
            return;
        }
        o.view.setText(newValue);
        CellClickBinder.saveValue(o.cellInfo, o.view, newValue);
        panel.closePanel();
        if (o.listener != null) {
            o.listener.onValueChanged(o.cellInfo, newValue);
        }
    }
}
