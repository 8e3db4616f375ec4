/*
 * Supplies the item collection for a dictionary key, narrowed by a parent code.
 */
package app.form.adjunct;

import app.adjunct.model.ItemCollection;

public interface DictionaryProvider {

	public ItemCollection getDictionary(String dict, String code);

}
