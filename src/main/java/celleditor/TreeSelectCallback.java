/*
 * Saves the node chosen in the tree panel. tryValidate runs first and its result is not used; then
 * the node is shown, saved through saveValue, the panel is closed and the listener is told.
 */
package celleditor;

import text.TreePanelFragment;

class TreeSelectCallback extends TreePanelFragment.TreePanelListener {
    final TreeClickListener owner;

    TreeSelectCallback(TreeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(TreePanelFragment panel, boolean status, String node) {
        // This can clear the ActionQuery for a changed field before saveValue writes the node into
        // it.
        CellClickBinder.tryValidate(owner.cellInfo, node);
        owner.view.setText(node);
        CellClickBinder.saveValue(owner.cellInfo, owner.view, node);
        panel.close();
        if (owner.listener != null) {
            owner.listener.onValueChanged(owner.cellInfo, node);
        }
    }
}
