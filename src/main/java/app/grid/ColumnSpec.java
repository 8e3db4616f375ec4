/*
 * Per-column contract giving a width and the FieldCreator that renders the column's cells.
 */
package app.grid;

/**
 *  描述列及render属性
 */
public abstract class ColumnSpec {
    public abstract int getColumnWidth();
    public abstract FieldCreator getColumnRenderer();
}
