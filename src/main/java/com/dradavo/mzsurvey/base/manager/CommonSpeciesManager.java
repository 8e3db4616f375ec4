/*
 * Keeps a "common species" list for each scheme as text history records, stored under a key made
 * of a configured id plus CUSZ. When the list is empty, init and initCommonSZ fill it from the
 * database, and init also sets the history store's limits to the number of species in the
 * dictionary. The list readers turn the stored codes into Species objects through the SPECIES
 * dictionary, so that dictionary must already be loaded; SpeciesManager.initData loads it before
 * calling init. updateSpecies adds a code to the list or removes it.
 */
package com.dradavo.mzsurvey.base.manager;

import com.dradavo.mzsurvey.base.db.dao.SpeciesDao;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * <p>常用树种管理类</p>
 */

public class CommonSpeciesManager
{
    public static final String SZ_COMMON_USED_HISTORY_NAME = "CUSZ";
    private static CommonSpeciesManager instance;

    private CommonSpeciesManager()
    {

    }

    /**
     * A caltype of 2 uses STUMP_M_ID, and every other value uses m_id. For example, an m_id of 5
     * gives the key "5_CUSZ".
     */
    private String getHistoryName(int caltype)
    {
        ConfigParamSharedPre configParams = ConfigParamSharedPre.getInstance();

        String mid = configParams.getString("m_id");
        if (1 == caltype)
        {
            mid = configParams.getString("m_id");
        }
        else if (2 == caltype)
        {
            mid = configParams.getString("STUMP_M_ID");
        }

        return mid + "_" + SZ_COMMON_USED_HISTORY_NAME;

    }

    public static CommonSpeciesManager getInstance()
    {
        if (instance == null)
        {
            instance = new CommonSpeciesManager();
        }

        return instance;
    }


    private void initCommonSZ(int caltpe)
    {
        // Seeding happens only when no records exist, so a list the user has already edited is
        // never replaced.
        ArrayList<String> records = TextHistoryManager.getInstance().getRecords(getHistoryName(caltpe));
        if (records == null || records.isEmpty())
        {
            // 初始化常用记录
            SpeciesDao dao = new SpeciesDao();
            List<Species> commSpecies = dao.getSpecies("1", caltpe);
            if (!commSpecies.isEmpty())
            {
                for (Species s : commSpecies)
                {
                    // Each species returned by the DAO is saved in the order the DAO gives them.
                    TextHistoryManager.getInstance().saveHistoryRecord(getHistoryName(caltpe), s.getSPECIES());
                }

            }

        }
    }

    /**
     * 取得常用树种列表
     */
    public List<Species> getCommonUsedSpeciesList(int caltpe)
    {
        List<Species> retList = new ArrayList<Species>();

        ArrayList<String> records = TextHistoryManager.getInstance().getRecords(getHistoryName(caltpe));

        // On a first call with no records, this seeds the history but still returns an empty list;
        // the seeded species only appear on the next call.
        if (records == null || records.size() == 0)
        {
            initCommonSZ(caltpe);
            return retList;
        }

        Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dict == null)
        {
            return retList;
        }

        for (String record : records)
        {
            // Stored codes that are missing from the dictionary are skipped without any message.
            DictionaryItem item = dict.find(record);
            if (item != null)
            {
                Species sz = new Species();

                sz.setPK_UID(item.getPkUid());

                sz.setSPECIES(item.getCode());
                sz.setNAME(item.getName());
                sz.setSG_ID(item.getSzGroupId());
                sz.setTS_ID(item.getTS_ID());
                sz.setCALC_TYPE(item.getCalMethod());
                sz.setSPECIES_DESC(item.getSpeciesDesc());

                retList.add(sz);
            }
        }

        // The result is sorted by PK_UID, so the order in which codes were saved to the history
        // has no effect on the list.
        retList = retList
                .stream()
                .sorted(Comparator.comparing(Species::getPK_UID))
                .collect(Collectors.toList());
        return retList;
    }


    public List<Species> getNotCommonSpeciesList(int caltpe)
    {
        List<Species> data = new ArrayList<Species>();

        Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dict == null)
        {
            return data;
        }

        List<DictionaryItem> list = dict.getItems();
        if (list == null || list.size() == 0)
        {
            return data;
        }

        ArrayList<String> historyRecords = TextHistoryManager.getInstance().getRecords(getHistoryName(caltpe));

        for (DictionaryItem item : list)
        {
            if (item != null)
            {

                // If there is no history at all, every dictionary item is returned as not common.
                if (historyRecords != null && historyRecords.contains(item.getCode()))
                {
                    continue;
                }

                // Unlike getCommonUsedSpeciesList, this list leaves PK_UID unset.
                Species sz = new Species();

                sz.setSPECIES(item.getCode());
                sz.setNAME(item.getName());
                sz.setSG_ID(item.getSzGroupId());
                sz.setTS_ID(item.getTS_ID());
                sz.setCALC_TYPE(item.getCalMethod());
                sz.setSPECIES_DESC(item.getSpeciesDesc());

                data.add(sz);
            }
        }

        return data;
    }


    public void init(int caltpe)
    {
        Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dict != null)
        {
            List<DictionaryItem> list = dict.getItems();
            if (list != null && list.size() > 0)
            {
                int count = list.size();
                TextHistoryManager hisManager = TextHistoryManager.getInstance();
                // Both limits are set to the number of species in the dictionary; the seeding
                // below runs after they are set.
                hisManager.setMaxRecordCount(count);// 最大记录数量
                hisManager.setDisplayRecordCount(count);// 显示的记录数量

            }
        }

        // 初始化常用记录
        initCommonSZ(caltpe);

    }

    public void updateSpecies(Species sz, int caltpe)
    {
        // An IS_COMMON of "0" removes the code, and any other value adds it.
        if (sz.getIS_COMMON().equalsIgnoreCase("0"))
        {
            // 删除
            TextHistoryManager.getInstance().removeHistoryRecord(getHistoryName(caltpe), sz.getSPECIES());

        }
        else
        {
            // 增加
            TextHistoryManager.getInstance().saveHistoryRecord(getHistoryName(caltpe), sz.getSPECIES());

        }
    }
}
