/*
 * Describes a list table, created with type code 2, made of one pivot field and an ordered list of
 * column fields.
 */
package app.table;

import java.util.ArrayList;
import java.util.List;

public class ListTable extends TableBase
  {
    private TableField pivotField;
    private List fields = new ArrayList<TableField>();

    public ListTable (int version, String excelId, String excelName)
      {
        super(version, excelId, excelName, 2);
      }

    public List getFields ()
      {
        return fields;
      }

    public TableField getPivotField ()
      {
        return pivotField;
      }

    /**
     * Stores the caller's list itself, replacing the initial empty list, so later changes to that
     * list show through getFields.
     */
    public void setContents (TableField pivotField, List fields)
      {
        this.pivotField = pivotField;
        this.fields = fields;
      }
  }
