/*
 * Groups CellPage entries under one name and serves them as an AdjunctProvider. addEntry points
 * each page back to this group, so pages reach its data lists, rows, lookup table and owner
 * through it. The locked flag is copied into each page's modified flag, both when the page is
 * added and on setLocked. Cell searches scan pages in insertion order and stop at the first hit.
 * clone builds a new group with the same constructor values, tag and owner, and adds a copy of
 * each page.
 */
package adjunct3;

import android.text.TextUtils;

import app.form.adjunct.LinkHandler;

import com.calvira.dradavo.base.adjunct.AdjunctSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AdjunctGroup implements AdjunctProvider {

  private boolean enabled;

  private List entries;

  private String groupKey;

  private HashMap lookup;

  private int kind;

  private boolean locked = false;

  private String label;

  private HashMap dataMap;

  private String name;

  private int tag;

  private List rows;

  private LinkHandler owner;

  private int viewType;

  private int visibility;

  /**
   * Defaults kind to 4 and viewType to 1, so isPrimary is true. Visibility defaults to 0, so
   * isVisible is false.
   */
  public AdjunctGroup(String name, String label) {
    this(4, name, label, 1, 0);
  }

  /**
   * Starts unlocked and disabled, with empty entry, data and lookup collections. Rows and owner
   * stay null until set.
   */
  public AdjunctGroup(int kind, String groupKey, String groupLabel, int viewType,
      int showLabel) {
    this.kind = kind;
    this.label = groupLabel;
    this.name = groupKey;
    this.viewType = viewType;
    this.enabled = false;
    this.visibility = showLabel;
    this.entries = new ArrayList();
    this.dataMap = new HashMap();
    this.lookup = new HashMap();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List getDataList(String key) {
    // An absent key gives null. setDataMap replaces the whole map rather than merging into it.
    if (dataMap.containsKey(key)) {
      return (List) dataMap.get(key);
    }
    return null;
  }

  @Override
  public List getRows() {
    return rows;
  }

  @Override
  public LookupResult findLookup(String key) {
    // A null key becomes the empty string and is then upper-cased, so only entries stored under
    // upper-case keys can match. For example, "abc" finds the entry stored as "ABC".
    String normalizedKey = key == null ? "" : key;
    normalizedKey = normalizedKey.toUpperCase();
    return (LookupResult) lookup.get(normalizedKey);
  }

  @Override
  public LinkHandler getOwner() {
    return owner;
  }

  @Override
  public AdjunctSettings getSettings() {
    return null;
  }

  @Override
  public Cell findAdjunct(String cellKey) {
    // An empty key gives null. Otherwise the first page whose index holds the key wins, so a key
    // present in two pages resolves to the earlier page.
    if (TextUtils.isEmpty(cellKey) || entries == null) {
      return null;
    }
    Cell result = null;
    Iterator iterator = entries.iterator();
    while (iterator.hasNext()) {
      CellPage page = (CellPage) iterator.next();
      result = page.getCellByKey(cellKey);
      if (result != null) {
        return result;
      }
    }
    return result;
  }

  public void addEntry(CellPage page) {
    if (page != null) {
      // Null pages are ignored. Each added page gets this group as its provider and takes the
      // current locked state as its modified flag.
      page.setProvider(this);
      page.setModified(locked);
      entries.add(page);
    }
  }

  @Override
  public AdjunctGroup clone() {
    // Tag and owner are carried over explicitly. Pages are re-added through addEntry so that each
    // copy points at the new group rather than this one.
    AdjunctGroup clonedGroup = new AdjunctGroup(kind, name, label, viewType, visibility);
    clonedGroup.setTag(tag);
    Iterator iterator = entries.iterator();
    while (iterator.hasNext()) {
      CellPage pageCopy = ((CellPage) iterator.next()).clone();
      clonedGroup.addEntry(pageCopy);
    }
    clonedGroup.setOwner(owner);
    return clonedGroup;
  }

  public CellPage getEntry(int index) {
    // An index at or past the end gives null instead of an exception.
    if (index >= entries.size()) {
      return null;
    }
    return (CellPage) entries.get(index);
  }

  public String getLabel() {
    return label;
  }

  public boolean isLocked() {
    return locked;
  }

  public boolean isPrimary() {
    return viewType == 1;
  }

  public boolean isVisible() {
    return visibility == 1;
  }

  public void applySettings(AdjunctSettings settings) {
  }

  public void setDataMap(HashMap data) {
    dataMap = data;
  }

  public void setOwner(LinkHandler owner) {
    this.owner = owner;
  }

  public void setLocked(boolean locked) {
    // Copies the flag to every page already added, so the group and its pages agree. Pages added
    // later pick the flag up in addEntry.
    this.locked = locked;
    if (entries != null) {
      Iterator iterator = entries.iterator();
      while (iterator.hasNext()) {
        ((CellPage) iterator.next()).setModified(locked);
      }
    }
  }

  public void setRows(List rows) {
    this.rows = rows;
  }

  public void setTag(int tag) {
    this.tag = tag;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setLookup(HashMap lookupData) {
    lookup = lookupData;
  }

  public void setGroupKey(String key) {
    groupKey = key;
  }
}
