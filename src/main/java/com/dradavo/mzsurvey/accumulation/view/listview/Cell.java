/*
 * Points at one value in a table-like list by pairing a Column with a row position in an
 * IContainer. It holds no value itself: reads and writes go to the container, keyed by the
 * column's field name and the current position.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.view.View;
import android.widget.TextView;

public class Cell {

  private IContainer listContainer;
  private int position;
  private Column column;
  private View nextView;

  public Cell(IContainer viewContainer, int position, Column column) {
    this.listContainer = viewContainer;
    this.position = position;
    this.column = column;
  }

  public Column getColumn() {
    return column;
  }

  public String getField() {
    return column.getField();
  }

  public IContainer getListContainer() {
    return listContainer;
  }

  public View getNextView() {
    return nextView;
  }

  public int getPosition() {
    return position;
  }

  public String getTableName() {
    return column.getTableName();
  }

  /**
   * Reads live from the container each time, so the result follows container updates and the
   * current position.
   */
  public String getValue() {
    return listContainer.getValue(column.getField(), position);
  }

  public void setNextView(TextView nextView) {
    this.nextView = nextView;
  }

  /**
   * Adapters that reuse a Cell for another row must update this, or getValue and setValue act on
   * the old row.
   */
  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Writes straight into the container; the Cell keeps no copy.
   */
  public void setValue(String value) {
    listContainer.setValue(column.getField(), position, value);
  }
}
