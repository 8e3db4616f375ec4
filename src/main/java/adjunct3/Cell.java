/*
 * Describes one form field. It carries a kind (type), display style, value kind (state), up to
 * three data keys, a dictionary key, formats, limits and on/off values. Cells can be chained
 * through next, and setNext records the earlier cell as the owner of the later one, so a chain can
 * be walked both ways. A few setters derive other state: setFormatSpec may turn on multiLine, and
 * setItems stamps each item with this cell's data key.
 */
package adjunct3;

import android.text.TextUtils;

import rule.RangeRule;

import java.util.Iterator;
import java.util.List;

public class Cell {

  private String alias;

  private int bgColor;

  private boolean showTitle;

  private List options;

  private String content;

  private int count;

  private String dataKey;

  private String dataKey2;

  private String dataKey3;

  private int decimalDigits;

  private String dictionaryKey;

  private String errorHandling;

  private String formatSpec;

  private boolean hidden;

  private int height;

  private String hint;

  /**
   * Chooses between onValue and offValue in getCurrentValue, and is shown as "on" or "off" in
   * toString.
   */
  private boolean initiallyOn;

  private List items;

  private LabelStyle labelStyle;

  private int maxLen;

  private boolean multiLine = false;

  private String name;

  /**
   * The following cell in a chain. Its owner field points back to this cell.
   */
  private Cell next;

  private String offValue;

  private String onValue;

  private RangeRule range;

  private String saveFormat;

  private String showFormat;

  private String srid;

  /**
   * Value kind read by isText (1), isNumeric (2) and isDate (3). The three-argument constructor
   * passes 0, which matches none of them.
   */
  private int state;

  private int style;

  private int textColor;

  private int textSize;

  private String title;

  private String tag;

  /**
   * isInputType treats 5 and 6 as input kinds. SelectCell always uses 5.
   */
  private int type;

  private String unit;

  private boolean visible;

  private String viewId;

  private boolean readOnly;

  /**
   * Set only by the previous cell's setNext, through the private attachOwner.
   */
  private Cell owner;

  private AdjunctBase adjunct;

  /**
   * Uses style 1, an empty hint and state 0, so a cell built this way is not text, numeric or date
   * until setState is called.
   */
  public Cell(int type, String title, String dataKey) {
    this(type, 1, title, "", 0, dataKey);
  }

  /**
   * A null or empty title falls back to dataKey; for example, title "" with dataKey "area" gives
   * the title "area". The cell starts visible, editable, not hidden, single-line and off.
   */
  public Cell(int type, int style, String title, String hint, int state, String dataKey) {
    this.initiallyOn = false;
    this.multiLine = false;
    this.type = type;
    this.style = style;
    this.title = title;
    this.hint = hint;
    this.state = state;
    this.dataKey = dataKey;
    if (TextUtils.isEmpty(title)) {
      this.title = dataKey;
    }
    this.visible = true;
    this.readOnly = false;
    this.hidden = false;
  }

  /**
   * Called only from setNext, which makes this cell's owner the cell it follows.
   */
  private void attachOwner(Cell parentCell) {
    this.owner = parentCell;
  }

  private String getInitStateText() {
    return initiallyOn ? "on" : "off";
  }

  public int getState() {
    return state;
  }

  public void setViewId(String viewId) {
    this.viewId = viewId;
  }

  public int getStyle() {
    return style;
  }

  public String getAlias() {
    return alias;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public String getUnit() {
    return unit;
  }

  public boolean hasNext() {
    return next != null;
  }

  public boolean isInputType() {
    return type == 5 || type == 6;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public boolean isMultiLine() {
    return multiLine;
  }

  public boolean isNumeric() {
    return state == 2;
  }

  public boolean isText() {
    return state == 1;
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isDate() {
    return state == 3;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setBgColor(int bgColor) {
    this.bgColor = bgColor;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setDataKey(String dataKey) {
    this.dataKey = dataKey;
  }

  public void setDataKey2(String dataKey2) {
    this.dataKey2 = dataKey2;
  }

  public void setDataKey3(String dataKey3) {
    this.dataKey3 = dataKey3;
  }

  public void setDecimalDigits(int decimalDigits) {
    this.decimalDigits = decimalDigits;
  }

  public void setDictionaryKey(String dictionaryKey) {
    this.dictionaryKey = dictionaryKey;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * Stores the raw spec first, then turns full-width commas into ASCII commas. If a comma is
   * present, the stored spec becomes the trimmed first part, and a second part of "2" turns
   * multiLine on. For example, "yyyy-MM-dd， 2" stores "yyyy-MM-dd" and sets multiLine. A spec
   * without a comma is kept as given, and this method never sets multiLine back to false.
   */
  public void setFormatSpec(String formatSpec_) {
    this.formatSpec = formatSpec_;
    if (formatSpec_ != null) {
      formatSpec_ = formatSpec_.replace("，", ",");
    }
    if (formatSpec_ != null && formatSpec_.contains(",")) {
      String[] splitFormatSpec = formatSpec_.split(",");
      formatSpec = splitFormatSpec[0].trim();
      if (splitFormatSpec.length > 1 && splitFormatSpec[1].trim().equals("2")) {
        multiLine = true;
      }
    }
  }

  public int getBgColor() {
    return bgColor;
  }

  public void setErrorHandling(String errorHandling) {
    this.errorHandling = errorHandling;
  }

  public Cell getOwner() {
    return owner;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public String getDataKey() {
    return dataKey;
  }

  public void setAdjunct(AdjunctBase adjunct) {
    this.adjunct = adjunct;
  }

  public String getDataKey2() {
    return dataKey2;
  }

  public void setOptions(List options) {
    this.options = options;
  }

  public String getDataKey3() {
    return dataKey3;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public int getDecimalDigits() {
    return decimalDigits;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  /**
   * Prefers the dictionary key and falls back to dataKey when the dictionary key is null or empty.
   */
  public String getDisplayKey() {
    return TextUtils.isEmpty(dictionaryKey) ? dataKey : dictionaryKey;
  }

  public void setInitiallyOn(boolean initiallyOn) {
    this.initiallyOn = initiallyOn;
  }

  public String getTag() {
    return tag;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public String getFormatSpec() {
    return formatSpec;
  }

  public void setLabelStyle(LabelStyle labelStyle) {
    this.labelStyle = labelStyle;
  }

  public String getErrorHandling() {
    return errorHandling;
  }

  public void setMaxLen(int maxLen) {
    this.maxLen = maxLen;
  }

  public List getOptions() {
    return options;
  }

  /**
   * Sets each item's hint to the dataKey current at the time of the call, so call setDataKey
   * first. A later setDataKey does not reach the items. The list itself is kept, not a copy of it.
   */
  public void setItems(List items) {
    if (items != null) {
      Iterator iterator = items.iterator();
      while (iterator.hasNext()) {
        ((CellItem) iterator.next()).setHint(dataKey);
      }
    }
    this.items = items;
  }

  public int getHeight() {
    return height;
  }

  public void setOffValue(String offValue) {
    this.offValue = offValue;
  }

  public String getHint() {
    return hint;
  }

  public void setOnValue(String onValue) {
    this.onValue = onValue;
  }

  /**
   * Links forward and, for a non-null cell, makes this cell that cell's owner. Passing null clears
   * the link but leaves the former next cell's owner unchanged.
   */
  public void setNext(Cell next) {
    this.next = next;
    if (next != null) {
      next.attachOwner(this);
    }
  }

  /**
   * Returns onValue when initiallyOn is set, and offValue otherwise. Either may be null if never
   * set.
   */
  public String getCurrentValue() {
    return initiallyOn ? onValue : offValue;
  }

  public void setName(String name) {
    this.name = name;
  }

  public LabelStyle getLabelStyle() {
    return labelStyle;
  }

  public void setRange(RangeRule range) {
    this.range = range;
  }

  public int getMaxLen() {
    return maxLen;
  }

  public void setSaveFormat(String saveFormat) {
    this.saveFormat = saveFormat;
  }

  public List getItems() {
    return items;
  }

  public void setShowFormat(String showFormat) {
    this.showFormat = showFormat;
  }

  public String getOffValue() {
    return offValue;
  }

  public void setShowTitle(boolean showTitle) {
    this.showTitle = showTitle;
  }

  public String getOnValue() {
    return onValue;
  }

  public void setSrid(String srid) {
    this.srid = srid;
  }

  /**
   * Builds a one-line dump of most fields. initiallyOn is rendered as "on" or "off", and
   * labelStyle and range through their own toString.
   */
  @Override
  public String toString() {
    return "MzCell{type=" + type + ", style=" + style + ", title='" + title + '\'' + ", hint='"
        + hint + '\'' + ", state=" + state + ", dataKey='" + dataKey + '\'' + ", dataKey2='"
        + dataKey2 + '\'' + ", dataKey3='" + dataKey3 + '\'' + ", srid='" + srid + '\''
        + ", maxLen=" + maxLen + ", range='" + range + '\'' + ", unit='" + unit + '\''
        + ", decimalDigits=" + decimalDigits + ", height=" + height + ", isShowTitle="
        + showTitle + ", showFormat='" + showFormat + '\'' + ", saveFormat='" + saveFormat
        + '\'' + ", initState='" + getInitStateText() + '\'' + ", offValue='" + offValue + '\''
        + ", onValue='" + onValue + '\'' + ", dictionaryKey='" + dictionaryKey + '\''
        + ", content='" + content + '\'' + ", bgColor=" + bgColor + ", textColor=" + textColor
        + ", textSize=" + textSize + ", count=" + count + ", viewId='" + viewId + '\''
        + ", label=" + labelStyle + ", errorHandling=" + errorHandling + '}';
  }

  public Cell getNext() {
    return next;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getName() {
    return name;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public RangeRule getRange() {
    return range;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public String getSaveFormat() {
    return saveFormat;
  }

  public void setTextSize(int textSize) {
    this.textSize = textSize;
  }

  public String getShowFormat() {
    return showFormat;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSrid() {
    return srid;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
