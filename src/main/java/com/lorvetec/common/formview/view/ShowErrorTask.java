/*
 * Posted by DictionaryCallback.onError, this task shows the failure message prefixed with the
 * owner cell's title on the owner switch view.
 */
package com.lorvetec.common.formview.view;

class ShowErrorTask implements Runnable {
    final DictionaryCallback callback;
    final String message;

    ShowErrorTask(DictionaryCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.owner.showError("【" + callback.owner.cell.getTitle() + "】获取字典失败：" + message);
    }
}
