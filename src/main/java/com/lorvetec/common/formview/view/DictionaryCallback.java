/*
 * Receives the result of a dictionary lookup started by MzSwitchView.loadDictionary. On success it
 * casts the result to an ItemCollection and hands it to the owner, which fills in any missing
 * on/off values. It then posts an ApplyValueTask so that the remembered value is applied on the
 * view's message queue. On failure it posts a ShowErrorTask instead.
 */
package com.lorvetec.common.formview.view;

import app.adjunct.model.ItemCollection;
import app.form.adjunct.ResultCallback;

class DictionaryCallback implements ResultCallback {
    /**
     * The posted tasks read both fields, so the callback object is the only state they carry.
     */
    final MzSwitchView owner;
    final String value;

    DictionaryCallback(MzSwitchView owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    public void onDictionaryLoaded(ItemCollection dictionary) {
        owner.setDictionary(dictionary);
        owner.post(new ApplyValueTask(this));
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an ItemCollection; any other type throws ClassCastException here.
        onDictionaryLoaded((ItemCollection) result);
    }

    @Override
    public void onError(String msg) {
        // 回到主线程
        owner.post(new ShowErrorTask(this, msg));
    }
}
