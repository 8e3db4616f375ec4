/*
 * Handles the value confirmed in the panel opened by TextEditClickListener. A true onBeforeSave
 * vetoes it; otherwise the value is shown, saved through saveValue, the panel is closed and the
 * listener is told.
 */
package celleditor;

import app.text.NumberPanelFragment;

class TextEditCallback extends NumberPanelFragment.NumberPanelListener {
    final TextEditClickListener owner;

    TextEditCallback(TextEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResume(NumberPanelFragment panel) {
    }

    @Override
    public void onConfirm(NumberPanelFragment panel, boolean status, String newValue) {
        TextEditClickListener o = owner;
        // A veto returns before anything changes, leaving the panel open and the cell unchanged.
        if (o.listener != null && o.listener.onBeforeSave(o.cellInfo, newValue)) {
            return;
        }
        o.view.setText(newValue);
        CellClickBinder.saveValue(o.cellInfo, o.view, newValue);
        panel.closePanel();
        // The listener is notified only after the save and closePanel.
        if (o.listener != null) {
            o.listener.onValueChanged(o.cellInfo, newValue);
        }
    }
}
