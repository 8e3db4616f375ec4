/*
 * Contract for resolving a cell's dictionary items: choose a source rule for a key, test it, and
 * resolve through a callback.
 */
package app.form.adjunct;

import dictionary.source.DictSource;
import adjunct3.Cell;
import adjunct3.CellDataBean;

public interface LinkHandler {

	public DictSource lookupRule(String dict);

	boolean accepts(DictSource key);

	public boolean resolve(Cell cell, CellDataBean data, ResultCallback callback);

}
