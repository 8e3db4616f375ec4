/*
 * The source a CellPage asks for its name, data lists, rows, lookups, owner, settings and a search
 * for cells across pages. AdjunctGroup implements it.
 */
package adjunct3;

import app.form.adjunct.LinkHandler;

import com.calvira.dradavo.base.adjunct.AdjunctSettings;

import java.util.List;

public interface AdjunctProvider {

  String getName();

  List getDataList(String itemId);

  List getRows();

  LookupResult findLookup(String key);

  LinkHandler getOwner();

  AdjunctSettings getSettings();

  Cell findAdjunct(String cellId);
}
