/*
 * Base for objects that decide whether a named action is allowed for a query, keeping a list of
 * ActionItems that point back at it. Construction adds the detail-view item, then setName
 * registers any non-default name with the shared ActionRegistry. dispatch routes the two known
 * action names to overridable checks that ask the registry.
 */
package action;

import android.util.Log;

import java.util.ArrayList;

import data.ActionQuery;
import data.ActionRegistry;

public abstract class BusinessObject {

    public static String DEFAULT_NAME = "COMMON_BUSINESS_OBJECT";

    public static boolean defaultResult = false;

    protected ArrayList actions = new ArrayList();

    protected String name;

    public BusinessObject(String name) {
        addAction(new ActionItem("Action_DetailView", "详情", this));
        setName(name);
    }

    /**
     * Any other action name yields false.
     */
    public boolean dispatch(String action, ActionQuery query) {
        Log.i("action", action);
        boolean can = false;
        switch (action) {
            case "Action_DetailView": {
                can = isDetailAllowed(query);
                break;
            }
            case "Action_LocateOnMap": {
                can = isLocateAllowed(query);
                break;
            }
        }
        return can;
    }

    /**
     * The base getSubActions returns null, so hasSubAction returns the shared static defaultResult
     * unless a subclass supplies a list.
     */
    public boolean hasSubAction(String action) {
        ArrayList subActions = getSubActions();
        if(subActions != null) return subActions.contains(action);
        return defaultResult;
    }

    public ArrayList getSubActions() {
        return null;
    }

    public boolean isDetailAllowed(ActionQuery query) {
        return ActionRegistry.getInstance().canShowDetail(query);
    }

    public boolean isLocateAllowed(ActionQuery query) {
        return ActionRegistry.getInstance().canLocate(query);
    }

    public abstract boolean matches(ActionQuery query);

    public abstract String getActionName();

    /**
     * The default name is stored without registering; any other name is registered and removes the
     * locate-on-map item, and each such call registers again.
     */
    public void setName(String name) {
        this.name = name;
        if(BusinessObject.DEFAULT_NAME.equals(name)) return;
        ActionRegistry.getInstance().register(name);
        removeAction("Action_LocateOnMap");
    }

    /**
     * Names stay unique in the list: an item whose name is already present is dropped, so the
     * first one added wins.
     */
    public void addAction(ActionItem actionItem) {
        String name = actionItem.getName();
        boolean exist = false;
        ArrayList actions = this.actions;
        for (int i = 0; i < actions.size(); i++) {
            ActionItem item = (ActionItem) actions.get(i);
            if(name.equals(item.getName())) {
                exist = true;
                break;
            }
        }
        if(!exist) actions.add(actionItem);
    }

    private void removeAction(String action) {
        ArrayList actions=this.actions;
        // Walks backwards so removing at i does not shift entries still to be checked; every match
        // is removed.
        for (int i = actions.size() - 1; i >= 0; i--) {
            ActionItem actionItem = (ActionItem) actions.get(i);
            if(action.equals(actionItem.getName())) actions.remove(i);
        }
    }

}
