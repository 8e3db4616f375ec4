/*
 * Resolves the dictionary of a cascading form cell by walking its chain of parent cells through
 * getNext. The root ancestor's dictionary loads with an empty code. Each child then reads its
 * parent's value from the data bean and finds that value by name in the parent's dictionary. It
 * then loads its own dictionary with the found item's title as the code. Results and failures flow
 * back through nested callbacks, and loadDictionary calls the provider and the callback directly.
 */
package app.form.adjunct;

import android.text.TextUtils;

import dictionary.source.DictSource;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import adjunct3.Cell;
import adjunct3.CellDataBean;

public class ParentFieldResolver implements LinkHandler {
	private DictionaryProvider dictionaryProvider;

	public ParentFieldResolver(DictionaryProvider dictionaryProvider) {
		this.dictionaryProvider = dictionaryProvider;
	}

	@Override
	public DictSource lookupRule(String dict) {
		return null;
	}

	@Override
	public boolean accepts(DictSource key) {
		return false;
	}

	@Override
	public boolean resolve(final Cell cell, final CellDataBean data, final ResultCallback callback) {
		// cascaded field: the parent's dictionary is resolved first
		if (cell.hasNext()) {
			// Recursion reaches the root first: for cell C with parent B and grandparent A, A
			// loads with an empty code, B's callback uses A's dictionary, then C's callback uses
			// B's.
			resolve(cell.getNext(), data, new ResultCallback() {
				public void onDictionary(ItemCollection item) {
					Cell parent = cell.getNext();
					String value = data.getValue(parent.getDataKey());
					if (TextUtils.isEmpty(value)) {
						callback.onError("父级联字段【" + parent.getTitle() + "】没有值。");
					} else {
						DictItem parentItem = item.findByName(value);
						if (parentItem == null) {
							callback.onError("父级联字段【" + parent.getTitle() + "】翻译code失败。");
						} else {
							final String code = parentItem.getTitle();
							loadDictionary("", cell.getDisplayKey(), code, callback);
						}
					}
				}

				@Override
				public void onSuccess(Object item) {
					onDictionary((ItemCollection) item);
				}

				@Override
				public void onError(String error) {
					// Any failure further up the chain is replaced by a message naming only the
					// immediate parent.
					Cell parent = cell.getNext();
					callback.onError("父级联字段【" + parent.getTitle() + "】没获取到字典。");
				}
			});
		} else {
			loadDictionary("", cell.getDisplayKey(), "", callback);
		}
		return false;
	}

	public boolean loadDictionary(String title, String dictKey, String code, ResultCallback callback) {
		ItemCollection dict = dictionaryProvider.getDictionary(dictKey, code);
		if (dict != null) {
			callback.onSuccess(dict);
		} else {
			String message = "获取" + dictKey + "字典失败";
			if (!TextUtils.isEmpty(code)) {
				message += ",父级节点的值等于" + code;
			}
			callback.onError(message);
		}
		return true;
	}
}
