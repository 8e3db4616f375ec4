/*
 * Base for dictionary sources that deliver item collections through a callback and keep results in
 * an in-memory cache keyed by upper-cased name. process answers from the cache when buildCacheKey
 * hits; otherwise loadDictionary fetches the whole dictionary with fetchDictionary. When the cell
 * has a next cell, it narrows the dictionary to the row's value, names the result with the cache
 * key, caches it and passes it to the callback. Subclasses supply fetchDictionary or replace
 * process.
 */
package dictionary.source;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import android.text.TextUtils;
import app.adjunct.model.ItemCollection;
import app.form.adjunct.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDictSource implements DictSource {
    private String sourceId;
    private HashMap cache;
    /**
     * Eviction limit used by putCache; it is also the HashMap's initial capacity, so setCacheSize
     * after construction changes only the limit.
     */
    private int cacheSize = 1024 * 10;
    public BaseDictSource(String sourceId){
        this.sourceId = sourceId;
        this.cache = new HashMap(cacheSize);
    }

    /**
     * 处理字典统一入口
     * */
    @Override
    public void process(Cell cell, CellDataBean cellData, ResultCallback callback){
        //检查缓存
        String key = buildCacheKey(cell, cellData);
        ItemCollection dict = getCache(key);
        if (dict != null) {
            callback.onSuccess(dict);
            return ;
        }

        //读取字典内容
        loadDictionary(cell, cellData, callback);
    }

    @Override
    public boolean canHandle(Cell cell,CellDataBean cellData){
        String key = cell.getDisplayKey();
        if (TextUtils.isEmpty(key)){
            return false;
        }
        // Looks only at the cache, and only under the bare display key, so a collection cached
        // under display key plus row value does not count here.
        return cache.containsKey(key.toUpperCase());
    }

    public void putCache(ItemCollection items){
        if (items == null) {
            return ;
        }

        String name = items.getName();
        if (TextUtils.isEmpty(name)) {
            return ;
        }

        //检查是否满了
        while (cache.size() > cacheSize) {
            //移除第一个
            Map.Entry item = (Map.Entry) cache.entrySet().iterator().next();
            if (item != null) {
                cache.remove(item.getKey());
            }
        }
        // The loop above evicts while the map holds more than cacheSize entries, removing
        // whichever entry HashMap iteration yields first, which is not insertion order; because
        // the check precedes the put, the map can reach cacheSize plus one. Entries are stored
        // under the collection's own name, so that name must match the key getCache is later asked
        // for, and unnamed collections are not cached.
        cache.put(name.toUpperCase(), items);
    }

    public ItemCollection getCache(String key){
        if (TextUtils.isEmpty(key)){
            return null;
        }
        return (ItemCollection) cache.get(key.toUpperCase());
    }
    /**
     * Display key alone, or the display key followed by the value the row holds under the cell's
     * name when the cell has a next cell; display key CITY with value 3201 gives CITY3201. Without
     * row data an empty string is appended.
     */
    public String buildCacheKey(Cell cell,CellDataBean cellData){
        String key = cell.getDisplayKey();
        if(cell.hasNext()){
            String val = "";
            if (cellData != null) {
                val = cellData.getValue(cell.getName());
            }
            key += val;
        }
        return key;
    }

    /**
     * Returns null here, which makes loadDictionary report an error through the callback.
     */
    public ItemCollection fetchDictionary(String key){
        return null;
    }

    public void loadDictionary(Cell cell,CellDataBean cellData,ResultCallback callback){
        ItemCollection dict = fetchDictionary(cell.getDisplayKey());
        if (dict == null) {
            callback.onError("未获取到字典。");
            return ;
        }

        // The filtered collection is renamed to the cache key so putCache files it where process
        // will look on the next request.
        if(cell.hasNext()){
            String val = "";
            if (cell.hasNext() && cellData != null) {
                val = cellData.getValue(cell.getName());
            }
            final ItemCollection result = dict.filterByCategory(val);
            result.setName(buildCacheKey(cell, cellData));
            putCache(result);
            callback.onSuccess(result);
            return ;
        }

        // Without a next cell the getRemaining() result is cached under its own name, which
        // process finds again only if that name equals the display key.
        ItemCollection result = dict.getRemaining();
        putCache(result);
        callback.onSuccess(result);
    }
    @Override
    public String getSourceId(){
        return this.sourceId;
    }
    public void setCacheSize(int cacheSize){
        this.cacheSize = cacheSize;
    }
    @Override
    public void setSourceId(String sourceId){
        this.sourceId = sourceId;
    }

}
