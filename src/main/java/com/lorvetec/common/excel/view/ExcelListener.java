/*
 * Callback contract for the grid: builds a cell bean from a table and a data map, and handles cell
 * long clicks.
 */
package com.lorvetec.common.excel.view;

import android.view.View;

import adjunct3.CellDataBean;

import app.table.TableBase;

import java.util.HashMap;

public interface ExcelListener {
    CellDataBean buildCell(TableBase tableBase, HashMap<String, Object> data);

    boolean onCellLongClick(View view, int type, int fid, int row);
}
