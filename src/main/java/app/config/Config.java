package app.config;

import android.database.Cursor;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.ArrayList;

import formmodel.Cell;
import formmodel.CellFormat;
import formmodel.CellInfo;
import formmodel.CellModel;
import formmodel.FormModel;

/**
 * Builds the grid form of one record of a table in the user database: each field but the primary
 * key becomes a label cell (its name) and a value cell, and each row holds `level` such pairs.
 */
public class Config {

    private static final int LABEL_WIDTH = 100;
    private static final int VALUE_WIDTH = 200;

    private int level = 1;

    public void setLevel(int level) {
        this.level = level;
    }

    /** The form of the record that whereClause selects, or null when the table has no such record. */
    public FormModel createForm(String tableName, String whereClause, String primaryKeyName) {
        ArrayList<String[]> fields = new ArrayList<>();
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery("PRAGMA table_info(" + tableName + ")", new Object[0])) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if (!name.equalsIgnoreCase(primaryKeyName)) {
                    fields.add(new String[]{name, cursor.getString(cursor.getColumnIndexOrThrow("type"))});
                }
            }
        }
        ArrayList<ArrayList<Cell>> rows = new ArrayList<>();
        try (Cursor record = DBManager.getInstance().userDataBaseQuery(
                "SELECT * FROM " + tableName + " WHERE " + whereClause, new Object[0])) {
            if (fields.isEmpty() || !record.moveToFirst()) {
                return null;
            }
            String key = record.getString(record.getColumnIndexOrThrow(primaryKeyName));
            Cell.ColumnInfo labelColumn = new Cell.ColumnInfo(LABEL_WIDTH, 0, CellFormat.createLabelFormat());
            for (int i = 0; i < fields.size(); i++) {
                int row = i / level;
                int column = i % level * 2;
                if (column == 0) {
                    rows.add(new ArrayList<Cell>());
                }
                String[] field = fields.get(i);
                Cell.ColumnInfo valueColumn = new Cell.ColumnInfo(VALUE_WIDTH, 0, CellFormat.createValueFormat());
                rows.get(row).add(new CellModel(row, column, labelColumn, field[0]));
                rows.get(row).add(new CellInfo(row, column + 1, valueColumn, tableName, field[0], field[1],
                        primaryKeyName, key, record.getString(record.getColumnIndexOrThrow(field[0]))));
            }
        }
        return new FormModel(rows, level * 2, level * (LABEL_WIDTH + VALUE_WIDTH));
    }
}
