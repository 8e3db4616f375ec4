/*
 * Applies a successful dictionary load: it resets the cell's retry counter, then sorts a non-empty
 * collection or shows an error for an empty one, and in both cases hands the collection to the
 * panel.
 */
package app.dialog.panel;

import app.adjunct.model.ItemCollection;

class ApplyLoadedTask implements Runnable {
    final LoadCallback callback;
    final ItemCollection collection;

    ApplyLoadedTask(LoadCallback callback, ItemCollection collection) {
        this.callback = callback;
        this.collection = collection;
    }

    @Override
    public void run() {
        callback.cell.setCounter(0);
        if (!collection.isEmpty()) {
            collection.sort();
        } else {
            callback.panel.showError("未获取到 " + callback.cell.getTitle() + " 相关的字典项");
        }

        callback.panel.onOptionsLoaded(collection);
    }
}
