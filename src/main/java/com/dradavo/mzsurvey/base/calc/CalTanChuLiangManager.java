/*
 * Process-wide singleton that caches biomass parameters for the current area code. initData asks
 * AreaUtils for the code and loads a keyed LinkedHashMap through BioParameterDao. getBioParameter
 * and getBioParameterMap read that cache, so they see data only after initData has run. Calling
 * initData again replaces the cache with a fresh load.
 */
package com.dradavo.mzsurvey.base.calc;

import android.content.Context;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.dao.BioParameterDao;
import com.dradavo.mzsurvey.base.db.entity.BioParameter;

import java.util.LinkedHashMap;

public class CalTanChuLiangManager {
    private final static CalTanChuLiangManager instance = new CalTanChuLiangManager();

    private LinkedHashMap<String, BioParameter> bioParameterMap;

    private BioParameterDao bioParameterDao;

    public static CalTanChuLiangManager getInstance() {
        return instance;
    }

    /**
     * Must run before any lookup, and again whenever the area code changes, because the map is
     * loaded once per call.
     */
    public void initData(Context context) {
        bioParameterDao = new BioParameterDao();
        String ZQCode = getLastZQCode();
        bioParameterMap = bioParameterDao.getBioParameterMap(ZQCode);
    }

    private String getLastZQCode() {
        return AreaUtils.getZQCode();
    }

    public LinkedHashMap<String, BioParameter> getBioParameterMap() {
        return bioParameterMap;
    }

    /**
     * 描述：根据生物量Key 获取对应的生物量参数
     *
     * @param keyCode 获取参数的code值
     * @return BioParameter
     **/
    public BioParameter getBioParameter(String keyCode) {
        BioParameter bioParameter = null;
        // Before initData, or for an empty key, this returns null, the same result as a key that
        // is not present.
        if (null == bioParameterMap || TextUtils.isEmpty(keyCode)) {
            return bioParameter;
        }
        if (bioParameterMap.containsKey(keyCode)) {
            bioParameter = bioParameterMap.get(keyCode);
        }
        return bioParameter;
    }

}
