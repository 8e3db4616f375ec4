/*
 * Builds the SPECIES dictionary for a calculation type from the database and answers code lookups
 * against it. initData replaces the dictionary from SpeciesDao and saves OTHER_SZ, a
 * comma-separated list of species names that leaves out four codes. It then starts
 * CommonSpeciesManager, which depends on this dictionary. Name lookups fall back to the code
 * itself, and calculation-method lookups fall back to "", when the dictionary or the item is
 * missing.
 */
package com.dradavo.mzsurvey.base.manager;

import com.dradavo.mzsurvey.base.db.dao.SpeciesDao;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.util.List;

/**
 * <p>
 * 树种助手类
 * </p>
 */

public class SpeciesManager
{
    private static SpeciesManager instance = new SpeciesManager();

    public static SpeciesManager getInstance()
    {
        return instance;
    }

    /**
     * 初始化树种信息
     */
    private void initSpecies(int caltype)
    {
        List<Species> listspecies = getAllSpeciesList(caltype);

        // A new dictionary is built from scratch on each call, then registered with
        // DictionaryManager under the name SPECIES.
        Dictionary dict = new Dictionary("SPECIES");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < listspecies.size(); i++)
        {
            Species sz = listspecies.get(i);

            String code = sz.getSPECIES();
            
            String name = sz.getNAME();
            String desc = sz.getSPECIES_DESC();
            DictionaryItem item = new DictionaryItem(sz.getPK_UID(),code, name, sz.getSG_ID(), sz.getTS_ID(), sz.getCALC_TYPE(), desc);
            dict.addDictionaryItem(item);

            // 其它树种
            if (!"141".equalsIgnoreCase(code) && !"611".equalsIgnoreCase(code) && !"541".equalsIgnoreCase(code) && !"441".equalsIgnoreCase(code))
            {
                if (buffer.length() > 0)
                {
                    buffer.append(", ");
                }
                buffer.append(name);
                
            }

        }
        DictionaryManager.getInstance().addDictionary(dict);

        ConfigParamSharedPre.getInstance().setString("OTHER_SZ", buffer.toString());

    }

    /**
     * 取得所有树种
     *
     * @return Species list
     */
    public List<Species> getAllSpeciesList(int caltype)
    {
        SpeciesDao dao = new SpeciesDao();
        // The "0" passed here differs from the "1" that CommonSpeciesManager passes for its seed
        // list.
        return dao.getSpecies("0", caltype);
    }

    public String getSpeciesNameByCode(String code)
    {
        Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dict == null)
        {
            // With no dictionary, or no matching item below, the code itself is returned, so
            // callers always get a non-empty label for a non-empty code.
            return code;

        }
        DictionaryItem item = dict.find(code);

        if (item != null)
        {
            return item.getName();

        }

        return code;

    }

    /**
     * 取得树种的计算类型
     */
    public String getSpeciesTypeByCode(String code)
    {
        Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
        String speciesType = "";
        if (dict == null)
        {
            return speciesType;
        }
        DictionaryItem item = dict.find(code);

        if (item != null)
        {
            return item.getCalMethod();

        }

        return speciesType;
    }

    /**
     * 取得方案的树种树种组
     */
    public void initData(int caltype)
    {
        // The dictionary is built first because CommonSpeciesManager.init reads it to set the
        // history limits and to seed the common list.
        initSpecies(caltype);

        // 初始化常用树种
        CommonSpeciesManager.getInstance().init(caltype);
    }

}
