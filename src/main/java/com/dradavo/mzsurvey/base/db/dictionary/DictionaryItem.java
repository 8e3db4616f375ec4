/*
 * Carries one dictionary entry: an integer key, a code, a display name and four more descriptive
 * strings set at construction, plus an attached object that callers can set freely. Dictionary
 * indexes items by getCode. The name's first-letter string is built on first request and cached;
 * because name has no setter, the cached value stays matched to it.
 */
package com.dradavo.mzsurvey.base.db.dictionary;

public class DictionaryItem {

    private int pkUid;

    private String code;

    private String name;

    private String szGroupId;

    /**
     * Fixed at construction like code and name, but unlike them it can be replaced later through
     * setTS_ID.
     */
    private String TS_ID;

    private String calMethod;

    private String speciesDesc;

    /**
     * 名称的首字母集合
     */
    private String initialStr;

    /**
     * 可以捆绑一些附加数据
     */
    private Object tag;

    public DictionaryItem(int pkUid, String code, String name, String szGroupId, String TS_ID,
                          String calMethod, String speciesDesc) {
        this.pkUid = pkUid;
        this.code = code;
        this.name = name;
        this.szGroupId = szGroupId;
        this.TS_ID = TS_ID;
        this.calMethod = calMethod;
        this.speciesDesc = speciesDesc;
    }

    public String getCalMethod() {
        return calMethod;
    }

    public String getCode() {
        return code;
    }


    /**
     * On the first call the name is passed to ChineseCharacterHelper.getAllFirstLetter and the
     * result lower-cased; the null check then makes every later call return that cached string
     * without recomputing.
     */
    public String getInitialStr() {
        if (initialStr == null) {
            initialStr = ChineseCharacterHelper.getAllFirstLetter(name).toLowerCase();
        }
        return initialStr;
    }

    public String getName() {
        return name;
    }

    public int getPkUid() {
        return pkUid;
    }

    public String getSpeciesDesc() {
        return speciesDesc;
    }

    public String getSzGroupId() {
        return szGroupId;
    }

    public String getTS_ID() {
        return TS_ID;
    }

    /**
     * 附加数据
     */
    public Object getTag() {
        return tag;
    }

    public void setCalMethod(String calMethod) {
        this.calMethod = calMethod;
    }

    public void setPkUid(int pkUid) {
        this.pkUid = pkUid;
    }

    public void setSpeciesDesc(String speciesDesc) {
        this.speciesDesc = speciesDesc;
    }

    public void setTS_ID(String TS_ID) {
        this.TS_ID = TS_ID;
    }

    /**
     * 附加数据
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
