/*
 * Wraps a FormProvider as a FormHandlerBase. Each provider method is passed straight to the
 * wrapped instance with the same arguments, and its result is returned unchanged.
 * FormRegistry.register builds one of these for each provider it registers.
 */
package app.form2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.form.FormCallback;

import adjunct3.CellDataBean;
import adjunct3.Cell;

import contract.FormContainer;
import contract.FormDataSource;

import app.form.adjunct.LinkHandler;

public class DelegatingFormHandler extends FormHandlerBase {

    /**
     * Set once by the constructor and never replaced. The constructor does not check for null, but
     * FormRegistry.register only builds this wrapper for a non-null provider.
     */
    private FormProvider delegate;

    public DelegatingFormHandler(FormProvider d) {
        delegate = d;
    }

    @Override
    public void onBindCell(View cell, Cell item, CellDataBean data) {
        delegate.onBindCell(cell, item, data);
    }

    @Override
    public View createCellView(Context context, ViewGroup parent, Cell item) {
        return delegate.createCellView(context, parent, item);
    }

    @Override
    public void onFormLoaded(FormContainer form, CellDataBean dt) {
        delegate.onFormLoaded(form, dt);
    }

    @Override
    public FormDataSource getSession(String qms_mst_id, String key) {
        return delegate.getSession(qms_mst_id, key);
    }

    @Override
    public boolean onBeforeValueChange(FormContainer form, String key, String newValue) {
        return delegate.onBeforeValueChange(form, key, newValue);
    }

    @Override
    public FormCallback getConfig() {
        return delegate.getConfig();
    }

    @Override
    public boolean canHandle(CellDataBean data) {
        return delegate.canHandle(data);
    }

    @Override
    public void onValueChanged(FormContainer form, String key, String newValue) {
        delegate.onValueChanged(form, key, newValue);
    }

    @Override
    public void registerListener(String formType, LinkHandler listener) {
        
    }
}
