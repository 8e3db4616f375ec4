/*
 * Callback a list view gives to cell listeners for adding items and tracking edits.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.view.View;

public interface IListView {

  /**
   * 添加对象
   */
  public void createDataBean();

  /**
   * 设置当前编辑对象
   */
  public void setCurrentEditView(View view);

}
