/*
 * Runs after a dictionary load fails and retries it through GroupPanel.loadOptions; once the retry
 * check below trips, it resets the cell's counter and shows the error instead.
 */
package app.dialog.panel;

class ApplyErrorTask implements Runnable {
    final LoadCallback callback;
    final String message;

    ApplyErrorTask(LoadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Retries while incrementCounter returns less than 3; at 3 or more the counter goes back
        // to 0, so a later load gets a fresh set of attempts.
        if (callback.cell.incrementCounter() >= 3) {
            callback.cell.setCounter(0);
            callback.panel.showError(callback.cell.getTitle() + "获取字典失败：" + message);
            return;
        }

        callback.panel.loadOptions(callback.cell, callback.dictionary);
    }
}
