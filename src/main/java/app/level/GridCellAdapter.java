package app.level;

import android.content.Context;

import app.action.CellValueResult;
import cell.CellFactoryBase;
import cell.CellPosition;
import form.cell.StatefulCell;

public class GridCellAdapter extends CellFactoryBase {

    public GridCellAdapter(Context context) {
        super(context);
    }

    private CellValueResult header;

    public void bindSource(CellValueResult sourceManager) {
        this.header = sourceManager;
    }

    @Override
    public CellPosition createCell(int row, int col) {
        // Each call builds a new cell at the given row and column, with the bound options.
        StatefulCell position = new StatefulCell(row, col);
        position.setOptions(header);
        return position;
    }
}
