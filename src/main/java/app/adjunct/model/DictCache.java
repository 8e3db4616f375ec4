/*
 * Keeps one shared in-memory dictionary source, reached through getInstance; findEntry returns
 * null whatever name and version are passed.
 */
package app.adjunct.model;

import java.util.HashMap;

import dictionary.source.DictSource;
import dictionary.source.MemoryDictSource;

public class DictCache extends MemoryDictSource {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    static private DictCache INSTANCE = new DictCache();

    private String name = "";
    private String version = "";

    private HashMap cache = new HashMap();

    private DictCache() {
        super("字典内存缓存");
    }

    static public DictCache getInstance() {
        return INSTANCE;
    }

    public DictSource findEntry(String dictName, String dictVersion) {
        return null;
    }
}
