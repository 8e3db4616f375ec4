/*
 * Puts a tapped form cell into edit mode after closing any open panel, checking that the cell's
 * table exists and that the cell's state allows editing. Cells in the N states ask for
 * confirmation and, if confirmed, re-enter startEdit with the state check skipped. Cells in the R
 * states show a toast and notify the interceptor. Once accepted, the cell goes to the renderer
 * with a CellValueResult snapshot, and its value field is bound to its table and field.
 */
package com.draderio.mapzone.mzform.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draderio.R;

import formmodel.CellInfo;

import formlistener.FormViewListener;

import app.callback2.DebouncedViewClickListener;

import app.keypad.Panel;
import app.keypad.PanelManager;

import app.util3.AppSettings;

import ui.measure.CellEditor;
import ui.measure.MeasureListener;

import data.ActionRegistry;
import app.action.CellValueResult;

import dialog.DialogUtils;

/**
 * 表单编辑，设置单元格编辑状态,编辑完成后，设置单元格值
 */
public class CellEditController {

    private View lastClickedView = null;
    /**
     * Set on every click and cleared when startEdit runs, so it stays true when an open panel
     * refused to close.
     */
    private boolean editPending = false;

    private MeasureListener cellHelper;
    private CellEditor tableRenderer;//渲染器
    private FormViewListener interceptor; //拦截器

    public void setInterceptor(FormViewListener interceptor) {
        this.interceptor = interceptor;
        // The renderer gets the same interceptor as its cell listener.
        tableRenderer.setCellListener(interceptor);
    }

    private FrameLayout container;//容器
    private int mode;//容器id
    private Context context;

    /**
     * 构造方法
     *
     * @param tableRenderer
     * @param cellHelper
     * @param context
     */
    public CellEditController(CellEditor tableRenderer, MeasureListener cellHelper, Context context) {

        this.tableRenderer = tableRenderer;
        this.cellHelper = cellHelper;
        this.context = context;

    }

    /**
     * 设置容器
     */
    public void setContainer(FrameLayout container) {
        this.container = container;

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 单元格单击监听
     */
    DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            editPending = true;
            lastClickedView = view;
            //对其他已打开的面板进行关闭操作
            Panel panel = PanelManager.current();
            //panel不为空，并且关闭失败，则不继续执行后面的步骤
            if (panel != null && !panel.tryClose()) {
                // tryClose returning false leaves the panel open and the tapped cell unedited.
                return;
            }

            startEdit(view, false);
        }

    };

    /**
     * 启动单元格编辑状态
     *
     * @param view
     */
    private void startEdit(View view, boolean bForce) {
        editPending = false;
        if (!(view instanceof TextView)) {
            return;
        }

        final TextView textView = (TextView) view;
        // The tag is cast without a check, so every TextView routed here must carry a CellInfo
        // tag.
        CellInfo cellInfo = (CellInfo) view.getTag();
        if (!validateTable(view.getContext(), cellInfo)) return;
        if (!bForce) {
            // A forced start, from the warning dialog, skips the state check but still re-runs the
            // table check and the interceptor.
            if (!canEdit(view, cellInfo)) return;
        }
        if (interceptor != null && interceptor.interceptValueCellClick(cellInfo)) return;

        cellHelper.onViewReady(textView);
        tableRenderer.startEdit(textView, cellInfo, logCellTable(cellInfo));
        // Binds the cell's value field to its table and field name once the renderer has started
        // editing.
        cellInfo.getValueField().bind(cellInfo.getTableName(), cellInfo.getFieldName());

    }

    private boolean canEdit(View view, CellInfo cellInfo) {
        // A and Y states, with or without the C suffix, are editable; every other state, including
        // any not listed, returns false.
        switch (cellInfo.state) {
            case CellYNStateA:
            case CellYNStateAC:
            case CellYNStateY:
            case CellYNStateYC:
                return true;
            case CellYNStateN:
            case CellYNStateNC:
                // The dialog decides later; this call still returns false, and editing resumes
                // only through the dialog's confirm button.
                showEditWarningDialog(view);
                break;
            case CellYNStateRC:
            case CellYNStateR:
                Toast.makeText(cellInfo.view.getContext(), R.string.not_edit_warning_toast, Toast.LENGTH_LONG).show();
                if (interceptor != null) {
                    interceptor.onCellNotEditable(cellInfo);
                }
                break;
        }
        return false;
    }

    /**
     * 校验cell的表
     *
     * @param context  当前环境
     * @param cellInfo cell的相关信息
     * @return 是否校验成功
     */
    private boolean validateTable(Context context, CellInfo cellInfo) {
        //判断表是否存在
        if (ActionRegistry.getInstance().createQuery(cellInfo.getTableName()) != null) {
            return true;
        }
        // createQuery returning null means the table is not in the database; the user sees a
        // message titled with the project name.
        showToast(context, "表单配置不正确，在数据库中没有找到“" + cellInfo.getTableName() + "”表。");
        return false;
    }

    private CellValueResult logCellTable(CellInfo cellInfo) {
        ActionRegistry.getInstance().createQuery(cellInfo.getTableName());
        return new CellValueResult(cellInfo.getKey(), cellInfo.getTableName(), cellInfo.row, cellInfo.column, cellInfo.getFieldName(), cellInfo.getValue());
    }

    /**
     * 显示编辑警告框
     *
     * @param view
     */
    private void showEditWarningDialog(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.not_edit_warning_dialog).setTitle("提示").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Re-enters startEdit with bForce true so the N state does not show this dialog
                // again.
                startEdit(view, true);
            }

        });

        // Cancel only dismisses the dialog; the cell is not edited.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 显示提示信息
     */
    private void showToast(Context context, String message) {

        DialogUtils.showMessage(context, AppSettings.getInstance().getProjectName(), message);

    }


}
