/*
 * Cell of input type 5 bound to a dictionary key, tracking a chosen DictItem. saveSelected and
 * restoreSelected keep one snapshot, so a selection can be rolled back to the last save. The
 * counter is only read and changed through incrementCounter and setCounter.
 */
package adjunct3;

import app.adjunct.model.DictItem;

public class SelectCell extends Cell {

  private DictItem selected;

  private DictItem saved;

  private int counter;

  public SelectCell(final String title, String dataKey, final String dictionaryKey) {
    // The superclass applies the title fallback, style 1 and state 0.
    super(5, title, dataKey);
    setDictionaryKey(dictionaryKey);
    counter = 0;
  }

  public void saveSelected() {
    saved = selected;
  }

  public void setSelected(DictItem selected) {
    this.selected = selected;
  }

  public int incrementCounter() {
    // Pre-increments, so the first call after construction returns 1.
    return ++counter;
  }

  public String getSelectedLabel() {
    // Uses DictItem.toString, while getSelectedText uses getName; both return "" when nothing is
    // selected.
    return selected == null ? "" : selected.toString();
  }

  public String getSelectedText() {
    return selected == null ? "" : selected.getName();
  }

  public boolean isSelectionEmpty() {
    return selected == null;
  }

  public void restoreSelected() {
    selected = saved;
  }

  public void setCounter(int counter) {
    this.counter = counter;
  }
}
