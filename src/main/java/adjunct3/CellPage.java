/*
 * Holds the ordered cells of one page and an index from lower-cased data keys to cells, built once
 * in the constructor. Settings, data lists, rows, lookups, owner and the search across pages are
 * all delegated to the provider that AdjunctGroup.addEntry assigns. Each of these returns null
 * while no provider is set. The modified flag mirrors the locked state of the owning group.
 */
package adjunct3;

import android.text.TextUtils;

import app.form.adjunct.LinkHandler;

import com.calvira.dradavo.base.adjunct.AdjunctSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CellPage {

  private AdjunctProvider provider;

  /**
   * Lower-cased key mapped to a Cell, built from the list passed to the constructor. removeCell
   * and later changes to the list do not update it.
   */
  private HashMap cellIndex;

  private boolean modified = false;

  private String title;

  private String pageId;

  private String footer;

  private List cells;

  public CellPage() {
    this("", "", "", new ArrayList());
  }

  public CellPage(String title, String pageId, String footer, List cells) {
    this.title = title;
    this.pageId = pageId;
    this.footer = footer;
    this.cells = cells;
    cellIndex = buildIndex(cells);
  }

  /**
   * Indexes each cell under each non-empty key among dataKey, dataKey2 and dataKey3, plus each
   * entry of its options list under that entry's own data key, all lower-cased. Later puts
   * overwrite earlier ones, so a key shared by two cells maps to the last one in list order.
   * Option entries must be SelectCell instances for the cast to succeed. For example, a cell with
   * dataKey "Area" and dataKey2 "AREA2" is found by both "area" and "area2".
   */
  private HashMap buildIndex(List cells) {
    HashMap index = new HashMap();
    Iterator iterator = cells.iterator();
    while (iterator.hasNext()) {
      Cell cell = (Cell) iterator.next();
      String dataKey = cell.getDataKey();
      if (!TextUtils.isEmpty(dataKey)) {
        index.put(dataKey.toLowerCase(), cell);
      }
      String dataKey2 = cell.getDataKey2();
      if (!TextUtils.isEmpty(dataKey2)) {
        index.put(dataKey2.toLowerCase(), cell);
      }
      String dataKey3 = cell.getDataKey3();
      if (!TextUtils.isEmpty(dataKey3)) {
        index.put(dataKey3.toLowerCase(), cell);
      }
      List options = cell.getOptions();
      if (options != null && !options.isEmpty()) {
        Iterator optionIterator = options.iterator();
        while (optionIterator.hasNext()) {
          SelectCell optionCell = (SelectCell) optionIterator.next();
          String optionKey = optionCell.getDataKey();
          if (!TextUtils.isEmpty(optionKey)) {
            index.put(optionKey.toLowerCase(), optionCell);
          }
        }
      }
    }
    return index;
  }

  @Override
  public CellPage clone() {
    // Copies the list but not the cells, so the clone shares the same Cell objects. The new page
    // gets a fresh index, no provider, and modified set to false until it is added to a group.
    ArrayList clonedCells = new ArrayList();
    Iterator iterator = cells.iterator();
    while (iterator.hasNext()) {
      Cell cellCopy = (Cell) iterator.next();
      clonedCells.add(cellCopy);
    }
    return new CellPage(title, pageId, footer, clonedCells);
  }

  public void setModified(boolean marked) {
    modified = marked;
  }

  public void setProvider(AdjunctProvider provider) {
    this.provider = provider;
  }

  public AdjunctSettings getSettings() {
    if (provider != null) {
      return provider.getSettings();
    }
    return null;
  }

  /** True when the form that holds this page is locked (read-only). */
  public boolean isReadonly() {
    // A page with no provider, or whose provider is not an AdjunctGroup, reads as not read-only.
    return provider instanceof AdjunctGroup && ((AdjunctGroup) provider).isLocked();
  }

  public boolean isModified() {
    return modified;
  }

  public Cell getCellByKey(String cellKey) {
    // A null key becomes the empty string. Lower-casing matches how buildIndex stored the keys, so
    // lookups ignore case.
    String normalized = cellKey == null ? "" : cellKey.toLowerCase();
    return (Cell) cellIndex.get(normalized);
  }

  public Cell findCellFromProvider(String cellKey) {
    if (provider != null) {
      return provider.findAdjunct(cellKey);
    }
    return null;
  }

  public List<Cell> getCells() {
    return cells;
  }

  public int indexOfCell(String key) {
    // Scans dataKey only, unlike the index, which also covers dataKey2, dataKey3 and option
    // entries. Returns -1 when nothing matches.
    for (int index = 0; index < cells.size(); index++) {
      String dataKey = ((Cell) cells.get(index)).getDataKey();
      if (!TextUtils.isEmpty(dataKey) && dataKey.equalsIgnoreCase(key)) {
        return index;
      }
    }
    return -1;
  }

  public List getProviderList(String key) {
    if (provider != null) {
      return provider.getDataList(key);
    }
    return null;
  }

  public LinkHandler getProviderOwner() {
    if (provider != null) {
      return provider.getOwner();
    }
    return null;
  }

  public List getProviderRows() {
    if (provider != null) {
      return provider.getRows();
    }
    return null;
  }

  public LookupResult getProviderLookup(String key) {
    if (provider != null) {
      return provider.findLookup(key);
    }
    return null;
  }

  public String getTitle() {
    // A non-empty name from the provider overrides the page's own title.
    String title = this.title;
    if (provider != null) {
      String providerTitle = provider.getName();
      if (!TextUtils.isEmpty(providerTitle)) {
        title = providerTitle;
      }
    }
    return title;
  }

  public Cell removeCell(String cellKey) {
    if (cells != null) {
      for (int index = 0; index < cells.size(); index++) {
        // cellKey is the receiver of equalsIgnoreCase, so it must be non-null whenever the list
        // has cells; a cell with a null dataKey simply fails to match. Only the first match is
        // removed, and the index still maps its keys.
        if (cellKey.equalsIgnoreCase(((Cell) cells.get(index)).getDataKey())) {
          return (Cell) cells.remove(index);
        }
      }
    }
    return null;
  }
}
