/*
 * Resolves action names to business objects, looking first in a name-keyed cache and falling back
 * to one shared region object created with the manager. On a miss that shared object is renamed to
 * the requested key, so every miss returns the same instance retargeted at the latest name.
 */
package action;

import java.util.HashMap;
import java.util.Map;

import business.ActionFilter;
import data.ActionQuery;

public class ActionManager {

    Map cache = new HashMap();

    public BusinessObject getAction(String action){
        BusinessObject bo = (BusinessObject) cache.get(action);
        if(bo == null){
            bo = defaultAction;
            // Earlier callers holding the default object see its name change here too.
            RegionBusinessObject rbo = ((RegionBusinessObject) bo);
            rbo.select(action);
        }
        return bo;
    }

    public BusinessObject getActionFor(ActionQuery query){
        return getAction(query.getName());
    }

    /** The first cached object that the filter accepts, else the default one. */
    public BusinessObject getActionByFilter(ActionFilter filter){
        for (Object bo : cache.values()) {
            if (filter.accept((BusinessObject) bo)) {
                return (BusinessObject) bo;
            }
        }
        return defaultAction;
    }

    private RegionBusinessObject defaultAction;

    public ActionManager() {
        defaultAction = new RegionBusinessObject();
    }

}
