package formmodel;

/**
 * A label cell: the name of a field.
 */
public class CellModel extends Cell {

    public CellFormat style;

    public CellModel(int row, int column, ColumnInfo columnInfo, String text) {
        super(row, column, columnInfo);
        this.text = text;
        this.style = columnInfo.getFormat();
    }
}
