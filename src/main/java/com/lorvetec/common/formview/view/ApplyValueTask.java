/*
 * Posted by DictionaryCallback once a dictionary has loaded, this task calls setValue on the
 * owning switch view with the value stored in the callback.
 */
package com.lorvetec.common.formview.view;

class ApplyValueTask implements Runnable {
    final DictionaryCallback callback;

    ApplyValueTask(DictionaryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.setValue(callback.value);
    }
}
