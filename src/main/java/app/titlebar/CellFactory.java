package app.titlebar;

import android.content.Context;

import form.cell.StatefulCell;
import cell.CellFactoryBase;
import cell.CellPosition;
import app.action.CellValueResult;

public class CellFactory extends CellFactoryBase {
    public CellFactory(Context context) {
        super(context);
    }

    /**
     * Every cell is a StatefulCell at the given column and row, created with the bound header's options.
     */
    @Override
    public CellPosition createCell(int col, int row) {
        StatefulCell cell = new StatefulCell(col, row);
        cell.setOptions(header);
        return cell;
    }

    private CellValueResult header;

    public void bindHeader(CellValueResult header)
    {
        this.header = header;
    }

}
