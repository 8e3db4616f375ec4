/*
 * Describes a cross table, created with type code 1, that is defined by three fields: a header
 * field, a value field and a check field. All three start null and are set together by setFields.
 */
package app.table;

public class CrossTable extends TableBase
  {
    private TableField headerField,
                       valueField,
                       checkField;

    public CrossTable (int version, String excelId, String excelName)
      {
        super(version, excelId, excelName, 1);
      }

    public TableField getCheckField ()
      {
        return checkField;
      }

    public TableField getHeaderField ()
      {
        return headerField;
      }

    public TableField getValueField ()
      {
        return valueField;
      }

    /**
     * TableRegistry.parseCrossTable calls this only after all three fields have parsed to non-null
     * values.
     */
    public void setFields (TableField headerField, TableField valueField, TableField checkField)
      {
        this.headerField = headerField;
        this.valueField = valueField;
        this.checkField = checkField;
      }
  }
