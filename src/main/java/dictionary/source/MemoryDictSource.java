/*
 * Serves dictionaries from a name-to-collection map supplied through setDictionaries and looked up
 * by upper-cased key. canHandle answers from that map rather than the cache, and fetchDictionary
 * feeds BaseDictSource.loadDictionary.
 */
package dictionary.source;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import android.text.TextUtils;
import app.adjunct.model.ItemCollection;

import java.util.HashMap;

/**
 * 从内存中按名称保存的字典里读取
 * */
public abstract class MemoryDictSource extends BaseDictSource{
    private HashMap dictionaries;
    public MemoryDictSource(String sourceId){
        super(sourceId);
        this.dictionaries = new HashMap();
    }

    @Override
    public boolean canHandle(Cell cell, CellDataBean cellData){
        String key = cell.getDisplayKey();
        if (TextUtils.isEmpty(key)){
            return false;
        }
        return dictionaries.containsKey(key.toUpperCase());
    }
    @Override
    public ItemCollection fetchDictionary(String key){
        if (TextUtils.isEmpty(key)){
            return null;
        }

        return (ItemCollection) dictionaries.get(key.toUpperCase());
    }
    /**
     * Replaces the map reference; keys must be upper case to be found by canHandle and
     * fetchDictionary.
     */
    public void setDictionaries(HashMap dictionaries) {
        this.dictionaries = dictionaries;
    }
}
