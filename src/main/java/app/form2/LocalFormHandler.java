/*
 * FormViewHandler that keeps everything in memory. Added records and record groups live in two
 * lists on this instance, loadRecords and loadRecordGroups hand those lists back, and nothing is
 * persisted. Sync, upload, delete and opening are all reported as unavailable, loadDetail answers
 * with an empty MapDataBean, and the view callbacks do nothing.
 */
package app.form2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.form.FormEntry;
import app.form.TemplateItem;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import adjunct3.MapDataBean;

import app.callback2.SafeCallback;

import app.form.adjunct.LinkHandler;
import app.form.adjunct.ResultCallback;

import contract.FormContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LocalFormHandler extends FormViewHandler {


    /**
     * Both lists are given to callbacks directly, not copied, so a receiver that keeps the
     * reference sees records added later.
     */
    private List records = new ArrayList<>();
    private List recordGroups = new ArrayList<>();

    @Override
    public boolean isSyncEnabled() {
        return false;
    }

    @Override
    public boolean isUploadEnabled() {
        return false;
    }

    @Override
    public boolean isDeleteEnabled() {
        return false;
    }

    @Override
    public boolean addRecord(Context context, String recordName, String formType, String formValue, SafeCallback callback) {
        // The third FormEntry argument is always an empty string here. The callback is dispatched
        // synchronously with (0, "", true) before the method returns true.
        FormEntry record = new FormEntry(recordName,formType, "",formValue);
        records.add(record);
        callback.dispatch(0,"", true);
        return true;
    }

    @Override
    public void addRecords(String title, String formType,List children, SafeCallback callback) {
        // A random UUID names each group, so repeated calls with the same title still produce
        // distinct groups.
        String groupName = UUID.randomUUID().toString();
        TemplateItem group = new TemplateItem(groupName,title,"",formType,0);
        group.addAll(children);
        recordGroups.add(group);
        // Reported synchronously after the group is stored, so loadRecordGroups already includes
        // it when the callback runs.
        callback.dispatch(0,"","");
    }

    @Override
    public void loadDetail(String formType, String formValue, ResultCallback callback) {
        callback.onSuccess(new MapDataBean());
    }

    @Override
    public void openForm(FragmentActivity activity, String title, CellDataBean data, LinkHandler listener) {

    }

    @Override
    public void onBindCell(View view, Cell cell, CellDataBean data) {

    }

    @Override
    public View createCellView(Context context, ViewGroup parent, Cell cell) {
        return null;
    }

    @Override
    public void onFormLoaded(FormContainer view, CellDataBean data) {

    }

    @Override
    public boolean onBeforeValueChange(FormContainer view, String colName, String newValue) {
        return false;
    }

    @Override
    public void onValueChanged(FormContainer form, String column, String value) {

    }

    @Override
    public void loadRecords(String formType, String formValue, ResultCallback callback) {
        callback.onSuccess(records);
    }

    @Override
    public String getFormTypeId(String formType) {
        // The same fixed identifier is returned whatever formType is passed.
        return "8420D5B1-4674-475B-909D-D88F7CB9B84A";
    }

    @Override
    public void loadRecordGroups(String formType, String formValue, ResultCallback callback) {
        callback.onSuccess(recordGroups);
    }

    @Override
    public boolean canOpen(Context context, FormEntry data, Cell item) {
        return false;
    }
}
