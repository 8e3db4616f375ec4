/*
 * Keeps a process-wide cache of Dictionary objects keyed by their name, reached through one lazily
 * created instance. Entries stay until clear() is called, which empties and drops the map; the
 * next addDictionary builds a new one.
 */
package com.dradavo.mzsurvey.base.db.dictionary;

import java.util.HashMap;

/**
 * 字典项管理器：缓存字典，需要手动清除
 */
public class DictionaryManager {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static DictionaryManager instance = null;

	/**
	 * <key:字典名称，value:字典>
	 */
	private HashMap<String, Dictionary> dictionaryMap;

	private DictionaryManager() {
		dictionaryMap = new HashMap<String, Dictionary>();
	}

	public static DictionaryManager getInstance() {
		if (instance == null) {
			instance = new DictionaryManager();
		}
		return instance;
	}

	public void addDictionary(Dictionary dic) {
		if (dic == null) {
			return;
		}

		// Covers the null map left by clear() as well as an empty one, so adding after a clear
		// works.
		if (dictionaryMap == null || dictionaryMap.size() == 0) {
			dictionaryMap = new HashMap<String, Dictionary>();
		}

		// A second dictionary with the same name replaces the first.
		dictionaryMap.put(dic.getName(), dic);
	}

	/**
	 * 清空字典
	 */
	public void clear() {
		if (dictionaryMap != null) {
			dictionaryMap.clear();
			dictionaryMap = null;
		}
	}

	/**
	 * 根据字典名称获取字典
	 */
	public Dictionary getDictionary(String name) {
		// Returns null after clear() or before any add, without a map lookup.
		return dictionaryMap != null && !dictionaryMap.isEmpty() ? dictionaryMap.get(name) : null;
	}



}
