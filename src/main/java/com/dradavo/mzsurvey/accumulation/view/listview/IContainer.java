package com.dradavo.mzsurvey.accumulation.view.listview;

import com.dradavo.mzsurvey.base.bean.DataBean;

/**
 * 接口<br/>
 */
public interface IContainer {

  /**
   * 获取行数据<br/>
   *
   */
  public DataBean getDataRow(int position);

  /**
   * 获取value<br/>
   *
   */
  public String getValue(String columnName, int position);

  /**
   * 更新行数据<br/>
   *
   */
  void updateDataRow(int position, DataBean mDataBean);

  /**
   * 设置value<br/>
   *
   */
  public void setValue(String columnName, int position, String value);
}
