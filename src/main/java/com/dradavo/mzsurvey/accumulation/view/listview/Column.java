/*
 * Describes one list column: its field name, table name, header title, layout weight or width, and
 * the header and value styles. PreviewListView reads the title and weight to build a header bar,
 * and Cell reads the field to look up row values in an IContainer. When no title is given, the
 * field name is used as the header.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 列
 */
public class Column {

  /**
   * Cell.getTableName returns this value.
   */
  private String tableName;// 表名
  private String title; // 列标题
  private String field; // 字段名
  private String valueTag;
  /**
   * Stays 0 unless set through setWidth.
   */
  private float width = 0;
  /**
   * Used as a LinearLayout weight, so a column of weight 2 beside one of weight 1 gets two thirds
   * of the row width.
   */
  private float weight = 1;// 权重
  private CellStyle titleStyle = CellStyle.DEFAULT_TITLE_STYLE;// 标题样式
  private CellStyle valueStyle = CellStyle.DEFAULT_VALUE_STYLE;// 值样式
  /**
   * Starts at 0 and is changed only by setIndex.
   */
  private int index;
  private boolean isCustomValueView = false;// 是否自定义编辑框
  private Class<TextView> defaultView = TextView.class;

  /**
   * Gives an empty title and table name with weight 1, so the header shows the field name.
   */
  public Column(String field) {
    this("", "", field, 1);
  }

  public String getTitle() {
    return title;
  }

  public Column(String tableName, String field) {
    this("", tableName, field, 1);
  }

  /**
   * Returns fieldName whatever tableName holds.
   */
  private String getTitle(String tableName, String fieldName) {
    TextUtils.isEmpty(tableName);
    return fieldName;
  }

  /**
   * An empty or null title is replaced by the field name, e.g. new Column("", "t", "age", 1) shows
   * the header "age".
   */
  public Column(String title, String tableName, String field, float weight) {
    this.title = title;
    if (TextUtils.isEmpty(this.title)) {
      this.title = getTitle(tableName, field);
    }

    this.tableName = tableName;
    this.field = field;
    this.weight = weight;
  }

  /**
   * Same as the four-argument constructor, but also sets the custom value view flag.
   */
  public Column(String title, String tableName, String field, float weight,
      boolean isCustomValueView) {
    this.title = title;
    if (TextUtils.isEmpty(this.title)) {
      this.title = getTitle(tableName, field);
    }
    this.tableName = tableName;
    this.field = field;
    this.weight = weight;
    this.isCustomValueView = isCustomValueView;
  }

  public String getField() {
    return field;
  }

  public int getIndex() {
    return index;
  }

  public String getTableName() {
    return tableName;
  }

  public CellStyle getTitleStyle() {
    return titleStyle;
  }

  public CellStyle getValueStyle() {
    return valueStyle;
  }

  public String getValueTag() {
    return valueTag;
  }

  public float getWeight() {
    return weight;
  }

  public float getWidth() {
    return width;
  }

  public boolean isCustomValueView() {
    return isCustomValueView;
  }


  public void setCustomValueView(boolean isCustomValueView) {
    this.isCustomValueView = isCustomValueView;
  }


  public void setField(String field) {
    this.field = field;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Null is ignored, so the title style is never null.
   */
  public void setTitleStyle(CellStyle titleStyle) {
    if (titleStyle != null) {
      this.titleStyle = titleStyle;
    }
  }

  public void setValueTag(String valueTag) {
    this.valueTag = valueTag;
  }

  public void setWeight(float weight) {
    this.weight = weight;
  }

  public void setWidth(float width) {
    this.width = width;
  }

}
