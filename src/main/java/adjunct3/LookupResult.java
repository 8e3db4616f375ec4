/*
 * Pairs a lookup key with its item list. AdjunctGroup stores these in its lookup map and returns
 * them from findLookup.
 */
package adjunct3;

import java.util.List;

public class LookupResult {

  private String key;

  private List items;

  public LookupResult(String key, List items) {
    this.key = key;
    this.items = items;
  }

  public List getItems() {
    return items;
  }

  public String getKey() {
    return key;
  }
}
