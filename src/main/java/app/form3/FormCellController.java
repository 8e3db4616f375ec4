/*
 * Connects a cell-based form view to its data record. It takes cell events (binding, view
 * creation, value checks, clicks and value changes) as a CellListener and passes most of them to
 * an optional FormListener. Any exception a listener throws is printed and reported through
 * ErrorReporter. A record is set either directly with setRecord or loadRecord, or through attach,
 * which asks the FormDataSource to fetch one and receives it in onSuccess. Each time a record is
 * set, every condition rule of the host's form runs on it. Each value change runs only the rules
 * that contain the changed key.
 */
package app.form3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.lorvetec.common.formview.view.CellListener;
import com.lorvetec.common.formview.view.MzCellView;
import com.lorvetec.common.formview.view.MzEditView;
import com.lorvetec.common.formview.view.MzFormView.FormListener;
import com.calvira.dradavo.error.ErrorReporter;
import com.calvira.dradavo.error.ErrorReporter.ErrorInfo;

import java.util.Iterator;
import java.util.List;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import adjunct3.CellPage;

import app.form.adjunct.ResultCallback;
import app.form.cache.FieldValueCache;
import contract.FormContainer;
import contract.FormDataSource;
import app.rule.ConditionRule;

public class FormCellController implements ResultCallback, CellListener {
    private Context context;
    private FormContainer host;
    /**
     * A single ErrorInfo is shared by every handler: each failure overwrites its exception before
     * it is reported.
     */
    private ErrorInfo errorHandler;
    private boolean dirty;
    /**
     * The cell that took the last accepted click. isEditable resets it to null.
     */
    private MzCellView editingCell;
    private FormListener listener;
    private CellDataBean record;

    private FormDataSource controller;

    /**
     * Runs every rule of the form that contains dataKey, not just the first one. The result is
     * true if at least one apply call returned true.
     */
    private boolean checkRules(CellDataBean bean, CellPage loader, String dataKey) {
        List<ConditionRule> rules = loader.getProviderRows();
        boolean applied = false;
        if (rules != null) {
            Iterator<ConditionRule> iterator = rules.iterator();
            while (iterator.hasNext()) {
                ConditionRule ruleGroup = iterator.next();
                // containsKey is checked first, so apply runs only for rules keyed to the changed
                // field.
                if (ruleGroup.containsKey(dataKey) && ruleGroup.apply(bean, loader))
                    applied = true;
            }
        }
        return applied;
    }

    @Override
    public void onCellBound(View view, Cell cell, CellDataBean formmodel) {
        // Without a listener the bind is a no-op. Listener failures are reported and do not reach
        // the caller.
        try {
            if (this.listener != null)
                this.listener.onBindCell(view, cell, formmodel);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, this.context);
            return;
        }
    }

    @Override
    public View createCellView(Context context, ViewGroup parent, Cell cell) {
        // Stays null when no listener is set or the listener throws, so the caller gets no view in
        // those cases.
        View view = null;
        try {
            if (this.listener != null)
                view = this.listener.createCellView(context, parent, cell);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            // Reports with the context passed to this method, not the stored one.
            ErrorReporter.report(this.errorHandler, context);
        }
        return view;
    }

    @Override
    public boolean validateValue(String dataKey, String value) {
        // Defaults to false, so the value is refused when no listener is set or the listener
        // throws.
        boolean allowed = false;
        try {
            if (this.listener != null)
                allowed = this.listener.onBeforeValueChange(this.host, dataKey, value);
            return allowed;
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, this.context);
            return allowed;
        }
    }

    @Override
    public void onValueSaved(String dataKey, String newValue) {

    }

    @Override
    public boolean isEditable() {
        // Always returns true, and as a side effect forgets the current editing cell.
        this.editingCell = null;
        return true;
    }

    @Override
    public void onValueChanged(String dataKey, String newValue) {
        // Requires a record from setRecord or loadRecord first. The form is read before the new
        // value is stored so the rules below can use it.
        CellPage loader = this.host.getForm();
        // The shared value cache is cleared before the new value is written to the record.
        FieldValueCache.getInstance().clear();
        this.record.setValue(dataKey, newValue);
        // The rules see the record with the new value already in place.
        boolean ruleApplied = checkRules(this.record, loader, dataKey);
        Cell cell = loader.getCellByKey(dataKey);
        // The host is redrawn only when a rule changed something or the edited cell is an
        // input-type cell. A key with no matching cell and no applied rule causes no redraw.
        if (ruleApplied || (cell != null && cell.isInputType()))
            this.host.refresh();
        // The record is marked dirty before the listener is told, even if the listener then
        // throws.
        this.dirty = true;
        try {
            if (this.listener != null)
                this.listener.onValueChanged(this.host, dataKey, newValue);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, this.context);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Passes the fetched record to loadRecord, so rules run and the listener and host are
        // updated. Any result that is not a CellDataBean makes the cast throw.
        loadRecord((CellDataBean) result);
    }

    @Override
    public void onError(String message) {
        this.host.showError(message);
    }

    @Override
    public boolean onCellClicked(MzCellView cellView) {
        // Clicking the same cell again returns true without changing anything.
        MzCellView current = this.editingCell;
        if (cellView == current)
            return true;
        // 当前单元格校验未通过时，焦点留在当前单元格
        if (current != null && !current.clearErrorState()) {
            // The error state is cleared on the clicked cell, but focus is sent back to the
            // current cell.
            cellView.clearErrorState();
            current.getInputFocus();
            return true;
        }
        this.editingCell = cellView;
        // Requires a cell view whose context is an Activity. The keyboard stays up only when the
        // new cell is an edit view.
        if (!(cellView instanceof MzEditView))
            hideKeyboard((Activity) cellView.getContext());
        return false;
    }

    /**
     * Unlike checkRules, applies every rule whatever its key. The result is true if any rule
     * applied.
     */
    public boolean validateAll(CellDataBean bean, CellPage loader) {
        boolean applied = false;
        List rules = loader.getProviderRows();

        if (rules != null) {
            Iterator iterator = rules.iterator();
            while (iterator.hasNext()) {
                ConditionRule condition = (ConditionRule) iterator.next();
                if (condition.apply(bean, loader))
                    applied = true;

            }

        }

        return applied;
    }

    public FormCellController(Context context, FormContainer host) {
        this.context = context;
        this.host = host;
        // The shared ErrorInfo reused by every exception handler.
        this.errorHandler = new ErrorReporter.ErrorInfo();
    }

    public MzCellView getEditingCell() {
        return this.editingCell;
    }

    public CellDataBean getRecord() {
        return this.record;
    }

    protected void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists. In that case the keyboard
        // is left as is.
        View view = activity.getWindow().peekDecorView();
        if (view != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void attach() {
        // Requires setController first. The result comes back through onSuccess or onError.
        this.controller.fetch(this);
    }

    public boolean validateRecord() {
        boolean applied = false;
        CellPage loader = this.host.getForm();
        CellDataBean formmodel = this.record;
        // Returns false without running any rule when there is no record or no form.
        if (formmodel != null)
            if (loader != null)
                applied = validateAll(formmodel, loader);
        return applied;
    }

    public void commitEditor() {
        // Does nothing when no cell has been clicked since the last isEditable call.
        if (this.editingCell != null)
            this.editingCell.onReset();
    }

    public void setRecord(CellDataBean record) {
        this.record = record;
        // Every rule runs as soon as the record is stored, so derived values are ready before
        // anything reads the record.
        validateRecord();
    }

    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    public void setController(FormDataSource controller) {
        this.controller = controller;
    }

    public void loadRecord(CellDataBean bean) {
        // Order matters: the rules run first, then the listener sees the updated record, and only
        // then does the host display it. The host is loaded even if the listener threw.
        setRecord(bean);
        try {
            if (this.listener != null)
                this.listener.onFormLoaded(this.host, this.record);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, this.context);
        }
        this.host.loadDataBean(this.record);
    }
}
