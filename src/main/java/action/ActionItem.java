/*
 * Pairs an action name and display code with the business object that judges it; executing the
 * item forwards its name to that object's dispatch.
 */
package action;

import data.ActionQuery;

public class ActionItem {
    public String name;
    public String code;
    public BusinessObject handler;

    public ActionItem(String name, String code, BusinessObject handler) {
        this.name = name;
        this.code = code;
        this.handler = handler;
    }

    /**
     * The result is whatever the handler's dispatch returns for this item's name.
     */
    public boolean execute(ActionQuery query){
        return handler.dispatch(name, query);
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
