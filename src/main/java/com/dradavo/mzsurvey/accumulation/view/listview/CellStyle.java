/*
 * Holds text size, colour, gravity, weight and background and border colours for a list cell, with
 * two shared presets for header and value cells.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.view.Gravity;

/**
 * 单元格样式
 */
public class CellStyle {

  /**
   * These presets are shared static objects that each Column uses by default, so calling a setter
   * on one changes every column that still uses it.
   */
  public static final CellStyle DEFAULT_TITLE_STYLE = new CellStyle(14, 0xFF666666, Gravity.CENTER, false);
  public static final CellStyle DEFAULT_VALUE_STYLE = new CellStyle(14, 0xFF000000, Gravity.CENTER, false);
  private float textSize; // 文字大小
  // 对齐方式
  private int gravity;
  private int textColor; // 文字颜色
  private int background; // 单元格背景
  private int borderColor; // 单元格边框颜色
  private boolean isBold;

  /**
   * Only gravity is set; text size, colours and bold stay at their Java defaults of zero and
   * false.
   */
  public CellStyle() {
    this.gravity = Gravity.CENTER;
  }

  public CellStyle(int textSize, int textColor, int gravity, boolean isBold) {
    // The shorter constructors fill in -1 for background and then for border colour, ending in the
    // six-argument one.
    this(textSize, textColor, gravity, isBold, -1);
  }

  public CellStyle(int textSize, int textColor, int gravity, boolean isBold, int background) {
    this(textSize, textColor, gravity, isBold, background, -1);
  }

  /**
   * This is the only constructor that takes a float size; the int forms widen into it.
   */
  public CellStyle(float textSize, int textColor, int gravity, boolean isBold, int background,
      int borderColor) {
    this.textSize = textSize;
    this.gravity = gravity;
    this.textColor = textColor;
    this.isBold = isBold;
    this.background = background;
    this.borderColor = borderColor;
  }

  public int getBackground() {
    return background;
  }

  public int getBorderColor() {
    return borderColor;
  }

  public int getGravity() {
    return gravity;
  }

  public int getTextColor() {
    return textColor;
  }

  public float getTextSize() {
    return textSize;
  }

  public boolean isBold() {
    return isBold;
  }

  public void setBackground(int background) {
    this.background = background;
  }

  public void setBold(boolean isBold) {
    this.isBold = isBold;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  /**
   * The int argument is stored in the float field, so sizes set here are always whole numbers.
   */
  public void setTextSize(int textSize) {
    this.textSize = textSize;
  }
}
