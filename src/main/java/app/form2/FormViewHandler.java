/*
 * Abstract handler for a whole form type. Besides the form view listener callbacks, it covers
 * record storage and retrieval: single add, grouped add, detail, record list and record groups,
 * with results reported through callbacks. It also declares capability flags for sync, upload and
 * delete, a check for whether an entry can be opened, and opening of another form.
 * FormRegistry.getHandler returns one of these for each form type.
 */
package app.form2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorvetec.common.formview.view.MzFormView;

import java.util.List;

import app.callback2.SafeCallback;

import app.form.FormEntry;

import adjunct3.AdjunctGroup;
import adjunct3.Cell;
import adjunct3.CellDataBean;

import app.form.adjunct.LinkHandler;
import app.form.adjunct.ResultCallback;

public abstract class FormViewHandler implements MzFormView.FormListener  {

    public abstract boolean addRecord(Context context, String recordName, String formType, String formValue, SafeCallback callback);

    public abstract void addRecords(String formType, String formValue, List children, SafeCallback callback);

    public abstract void loadDetail(String formType, String formValue, ResultCallback callback);

    public abstract void loadRecords(String formType, String formValue, ResultCallback callback);

    public abstract String getFormTypeId(String formType);

    public abstract void loadRecordGroups(String formType, String formValue, ResultCallback callback);

    public abstract boolean isSyncEnabled();

    public abstract boolean isUploadEnabled();

    public abstract boolean isDeleteEnabled();

    public abstract boolean canOpen(Context context, FormEntry data, Cell item);


    /**
     * 打开其他表单
     */
    public abstract void openForm(FragmentActivity fragment, String formType, CellDataBean args, LinkHandler handler);

    /**
     * No-op by default, so subclasses only override it when they react to an action group.
     */
    public void onAction(AdjunctGroup actionGroup, CellDataBean data, LinkHandler listener) {

    }
}
