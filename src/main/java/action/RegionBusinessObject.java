/*
 * Catch-all business object that accepts every query and reports its current name as its action
 * name; select renames it and marks the key as selected in the ActionRegistry.
 */
package action;

import data.ActionQuery;
import data.ActionRegistry;

public class RegionBusinessObject extends BusinessObject {

    public String[] regionKeywords = new String[] {"sheng,province,", "省,sheng,province,", "市,shi,city,", "县,xian,c_xian,", "林业局,linyeju,", "乡,xiang,c_xiang,", "林场,linchang,", "村,cun,c_cun,", "林班,linban,c_linban,", "小班,xiaoban,xiao_ban,c_xiaoban", "细班,xiban,xi_ban,c_xiban", "地类,dilei,", "面积,mianji,mian_ji,"};
    public String[] excludedNames = new String[0];

    @Override
    public boolean matches(ActionQuery query) {
        return true;
    }

    @Override
    public String getActionName() {
        return name;
    }

    /**
     * setName runs first, so a non-default key is registered before it is selected.
     */
    public void select(String key) {
        setName(key);
        ActionRegistry.getInstance().select(key);
    }

    public RegionBusinessObject() {
        super(BusinessObject.DEFAULT_NAME);
    }
}
