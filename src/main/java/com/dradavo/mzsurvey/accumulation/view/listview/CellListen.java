/*
 * Holds two debounced click listeners that pass clicks on to an IListView: one asks it to create a
 * new data item, the other marks the clicked row view as the one being edited.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.view.View;

import app.callback2.DebouncedViewClickListener;

public class CellListen {

  private IListView listView;

  /**
   * Field initializers build the listeners before this body runs, which works because they read
   * listView only when a click happens.
   */
  public CellListen(IListView listView) {
    this.listView = listView;
  }

  // 按钮点击事件
  public DebouncedViewClickListener createBtnClickListener = new DebouncedViewClickListener() {


    @Override
    public void onClick_try(View v) {
      getListView(CellListen.this).createDataBean();

    }
  };

  // 列表项的单击事件
  public DebouncedViewClickListener listItemClickListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View v) {
      // The clicked view's tag must be a Cell, or this cast throws ClassCastException.
      Cell cell = (Cell) v.getTag();
      String field = cell.getField();

      getListView(CellListen.this).setCurrentEditView(v);
    }
  };

  static IListView getListView(CellListen cellListen) {
    return cellListen.listView;
  }

}
