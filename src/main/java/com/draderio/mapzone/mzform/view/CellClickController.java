/*
 * Handles a tap on a form cell by closing any open panel, starting the cell's edit through the
 * renderer, and opening a history panel for that cell. The click listener reads the CellInfo from
 * the tapped view's tag and lets the interceptor veto the tap. It then passes a CellValueResult
 * snapshot and the cell id to PanelManager.open. The history panel reports record changes back
 * through editFinishListener, which refreshes the history icon of the cell opened last.
 */
package com.draderio.mapzone.mzform.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import formmodel.CellInfo;

import formlistener.FormViewListener;

import app.keypad.HistoryPanelFragment;
import app.keypad.Panel;
import app.keypad.PanelManager;

import app.callback2.DebouncedViewClickListener;

import ui.measure.CellEditor;
import ui.measure.MeasureListener;

import app.action.CellValueResult;

/**
 * 控制单击 cell，打开历史面板
 */
public class CellClickController {

    /**
     * Set to the tapped cell at the end of each click, so editFinishListener refreshes the icon of
     * the cell whose history panel was opened last.
     */
    private CellEditText editText;//单元格控件
    private MeasureListener cellHelper;//cell的辅助类对象
    private CellEditor tableRenderer;//渲染器
    private FormViewListener interceptor; //拦截器
    private FrameLayout container;//容器
    private int mode;//容器id

    /**
     * 构造方法
     */
    public CellClickController(MeasureListener cellHelper, CellEditor tableRenderer) {

        this.cellHelper = cellHelper;
        this.tableRenderer = tableRenderer;

    }

    public void setInterceptor(FormViewListener interceptor) {
        this.interceptor = interceptor;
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
     * 历史面板的结束监听，当结束的时候，
     * 让图标显示
     */
    private HistoryPanelFragment.OnRecordsChangedListener editFinishListener = new HistoryPanelFragment.OnRecordsChangedListener() {
        @Override
        public void onChanged() {
            editText.refreshHistoryIcon();
        }
    };

    /**
     * 单元格单击监听
     */
    DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {

            //先关掉已打开的面板
            Panel panel = PanelManager.current();
            // If a panel is open and refuses to close, the click is dropped and no second panel is
            // opened over it.
            if (panel != null && !panel.close()) {
                //关闭失败时，不继续处理后面的动作
                return;
            }

            Object infoTag = view.getTag();
            // Views without a CellInfo tag are ignored before any cast.
            if (infoTag == null || !(infoTag instanceof CellInfo))
                return;

            final TextView textView = (TextView) view;
            CellInfo cellInfo = (CellInfo) infoTag;
            if (interceptor != null && interceptor.interceptValueCellClick(cellInfo))
                return;
            CellValueResult rs = logCellTable(cellInfo);

            cellHelper.onViewReady(textView);
            tableRenderer.startEdit((TextView) view, cellInfo, null);
            final String suid = cellInfo.getSuid();
            // Cuts the cell id from between the first character and the last '-' of the suid, e.g.
            // "A12-3" gives "12"; the suid must contain a '-' after its first character.
            final String cellId = suid.substring(1, suid.lastIndexOf('-'));
            HistoryPanelFragment historyPanel = PanelManager.open(rs, cellId);
            historyPanel.setListener(tableRenderer);
            historyPanel.setCallback(editFinishListener);
            historyPanel.setParentLayout(container);
            historyPanel.setContainerId(mode);
            historyPanel.show((FragmentActivity) view.getContext());

            // The tapped view must be a CellEditText here, since editFinishListener calls its
            // refreshHistoryIcon.
            editText = (CellEditText) textView;

        }
    };

    private CellValueResult logCellTable(CellInfo cellInfo) {
        return new CellValueResult(cellInfo.getKey(), cellInfo.getTableName(), cellInfo.row, cellInfo.column, cellInfo.getFieldName(), cellInfo.getValue());
    }


}
