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

/**
 * Connects form cells to the record. Edits go into the record, the form's condition rules are
 * re-run, and the listener is called. A listener exception is logged and reported, and the steps
 * after it still run.
 */
public class FormCellController implements ResultCallback, CellListener {
    private Context context;
    private FormContainer host;
    private ErrorInfo errorHandler;
    private boolean dirty;
    private MzCellView editingCell;
    private FormListener listener;
    private CellDataBean record;

    private FormDataSource controller;

    /**
     * True when at least one rule keyed on this field applies. The loop does not stop at the first
     * match, so every matching rule's apply runs. A rule without the key is never applied.
     */
    private boolean checkRules(CellDataBean paramEntity, CellPage loader, String paramString) {
        List<ConditionRule> rules = loader.getProviderRows();
        boolean bool = false;
        if (rules != null) {
            Iterator<ConditionRule> iterator = rules.iterator();
            while (iterator.hasNext()) {
                ConditionRule ruleGroup = iterator.next();
                if (ruleGroup.containsKey(paramString) && ruleGroup.apply(paramEntity, loader))
                    bool = true;
            }
        }
        return bool;
    }

    @Override
    public void onCellBound(View paramView, Cell cell, CellDataBean formmodel) {
        try {
            if (this.listener != null)
                this.listener.onBindCell(paramView, cell, formmodel);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, this.context);
            return;
        }
    }

    /**
     * Null when there is no listener or creation fails. The error is reported with the caller's
     * context.
     */
    @Override
    public View createCellView(Context paramContext, ViewGroup paramViewGroup, Cell cell) {
        View view = null;
        try {
            if (this.listener != null)
                view = this.listener.createCellView(paramContext, paramViewGroup, cell);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, paramContext);
        }
        return view;
    }

    @Override
    public boolean validateValue(String paramString1, String paramString2) {
        boolean bool = false;
        try {
            if (this.listener != null)
                bool = this.listener.onBeforeValueChange(this.host, paramString1, paramString2);
            return bool;
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, this.context);
            return bool;
        }
    }

    @Override
    public void onValueSaved(String paramString1, String paramString2) {

    }

    /**
     * Also drops the editing-cell reference, so the next click skips the check on the previous
     * cell.
     */
    @Override
    public boolean isEditable() {
        this.editingCell = null;
        return true;
    }

    /**
     * Requires a loaded record. The cache is cleared and the value stored before the rules run, so
     * the rules see the new value. The form refreshes only when a rule keyed on this field applied
     * or the cell is an input type. The record is marked dirty before the listener runs, so a
     * listener exception does not undo it.
     */
    @Override
    public void onValueChanged(String paramString1, String paramString2) {
        CellPage loader = this.host.getForm();
        FieldValueCache.getInstance().clear();
        this.record.setValue(paramString1, paramString2);
        boolean bool = checkRules(this.record, loader, paramString1);
        Cell cell = loader.getCellByKey(paramString1);
        if (bool || (cell != null && cell.isInputType()))
            this.host.refresh();
        this.dirty = true;
        try {
            if (this.listener != null)
                this.listener.onValueChanged(this.host, paramString1, paramString2);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.errorHandler.setException(exception);
            ErrorReporter.report(this.errorHandler, this.context);
        }
    }

    @Override
    public void onSuccess(Object paramObject) {
        // The loaded object must be a CellDataBean.
        loadRecord((CellDataBean) paramObject);
    }

    @Override
    public void onError(String paramString) {
        this.host.showError(paramString);
    }

    /**
     * Clicking the cell already being edited is consumed. If the current cell fails its check,
     * focus stays there and the clicked cell's error state is cleared. The view's context must be
     * an Activity, because it is cast for hiding the keyboard.
     */
    @Override
    public boolean onCellClicked(MzCellView paramMzCellView) {
        MzCellView current = this.editingCell;
        if (paramMzCellView == current)
            return true;
        // 当前单元格校验未通过时，焦点留在当前单元格
        if (current != null && !current.clearErrorState()) {
            paramMzCellView.clearErrorState();
            current.getInputFocus();
            return true;
        }
        this.editingCell = paramMzCellView;
        if (!(paramMzCellView instanceof MzEditView))
            hideKeyboard((Activity) paramMzCellView.getContext());
        return false;
    }

    /**
     * Runs every rule whatever its field. Returns true if any applied.
     */
    public boolean validateAll(CellDataBean bean, CellPage loader) {
        boolean bool = false;
        List rules = loader.getProviderRows();

        if (rules != null) {
            Iterator iterator = rules.iterator();
            while (iterator.hasNext()) {
                ConditionRule condition = (ConditionRule) iterator.next();
                if (condition.apply(bean, loader))
                    bool = true;

            }

        }

        return bool;
    }

    public FormCellController(Context paramContext, FormContainer paramFormContainer) {
        this.context = paramContext;
        this.host = paramFormContainer;
        this.errorHandler = new ErrorReporter.ErrorInfo();
    }

    public MzCellView getEditingCell() {
        return this.editingCell;
    }

    public CellDataBean getRecord() {
        return this.record;
    }

    protected void hideKeyboard(Activity paramActivity) {
        InputMethodManager inputMethodManager = (InputMethodManager) paramActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No decor view yet means there is no window token, so nothing is hidden.
        View view = paramActivity.getWindow().peekDecorView();
        if (view != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * setController must be called first. The result comes back through onSuccess or onError.
     */
    public void attach() {
        this.controller.fetch(this);
    }

    /**
     * False without a record or a form.
     */
    public boolean validateRecord() {
        boolean bool = false;
        CellPage loader = this.host.getForm();
        CellDataBean formmodel = this.record;
        if (formmodel != null)
            if (loader != null)
                bool = validateAll(formmodel, loader);
        return bool;
    }

    public void commitEditor() {
        if (this.editingCell != null)
            this.editingCell.onReset();
    }

    /**
     * The rules run as soon as the record is assigned. Their result is not kept.
     */
    public void setRecord(CellDataBean paramCellDataBean) {
        this.record = paramCellDataBean;
        validateRecord();
    }

    public void setListener(FormListener paramFormListener) {
        this.listener = paramFormListener;
    }

    public void setController(FormDataSource paramDataController) {
        this.controller = paramDataController;
    }

    /**
     * The listener sees the record before the host binds it. Binding still happens if the listener
     * throws.
     */
    public void loadRecord(CellDataBean paramCellDataBean) {
        setRecord(paramCellDataBean);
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
