/*
 * Singleton registry of check rules grouped by lower-cased table key. putDicts stores a rule list,
 * and collectDicts evaluates the rules for a key and then, recursively, for every child key that
 * ActionRegistry reports. It returns a map from key to a list of CheckError, each pairing a rule
 * with whether ActionRegistry found no errors for it in the given scope.
 */
package dictionary.lookup;

import android.text.TextUtils;
import android.util.SparseArray;
import lookup.CheckError;
import data.ActionRegistry;
import rule.CheckRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//存放字典数据的查找类
public class DictLookup {
    private static final DictLookup INSTANCE =  new DictLookup();
    /**
     * Maps a lower-cased table key to its list of CheckRule objects.
     */
    private HashMap dictGroups = new HashMap();
    private HashMap dictAliases = new HashMap();
    private SparseArray dictById = new SparseArray();

    private DictLookup() {}
    public static DictLookup getInstance() {
        return INSTANCE;
    }

    //本地字典查找
    private List queryLocal(String Key,String scope, String key){
        Key.toLowerCase();
        key=key.toLowerCase();
        // Returns null when no rules are stored for the lower-cased key, so collectDicts leaves
        // that key out of its map; ActionRegistry.load runs for the key before any errors are
        // queried.
        List list = (List) this.dictGroups.get(key);
        if (list != null && list.size() > 0) {
            ActionRegistry.getInstance().load(key);
            // Each rule of the table gives one result: passed when no record (within scope) fails
            // its condition.
            List errors = new ArrayList();
            for (Object item : list) {
                CheckRule rule = (CheckRule) item;
                errors.add(new CheckError(rule, ActionRegistry.getInstance().queryErrors(key, rule, scope) == null));
            }
            return errors;
        }
        return null;

    }

    //存放表的检查规则
    public void putDicts(String key, List rules){
        this.dictGroups.put(key.toLowerCase(), rules);
    }

    //查找字典
    public HashMap collectDicts(String Key, String scope, String key){

        // An empty key falls back to Key. Child results are merged with putAll, so a child key
        // equal to one already in the map replaces that entry.
        HashMap result = new HashMap();
        if (TextUtils.isEmpty(key)) {
            key = Key;
        }

        List list = queryLocal(Key, scope, key);
        if (list != null) {
            // Stored under the key as passed, not lower-cased, although the rule lookup itself
            // ignores case; for key Orders the entry is Orders while the rules were found under
            // orders.
            result.put(key, list);
        }

        list = ActionRegistry.getInstance().getChildKeys(key);
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                key = (String) it.next();
                result.putAll(collectDicts(Key, scope, key));
            }
        }

        return result;
    }


}
