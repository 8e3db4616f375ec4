/*
 * Holds, as one shared instance, the standing-tree volume models for a zone code and the formula
 * index of the selected model. When the config file version allows, it also holds the felled-tree
 * models and their formula index. initData must run first: it creates the DAOs, loads the models
 * for the last zone code, reads the version and then calls loadConfig. loadConfig selects the
 * current model, refreshes the formula maps from it and persists its id. CalcFactory and other
 * callers then read formulas by group id through the lookup methods.
 */
package com.dradavo.mzsurvey.base.calc.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.dao.OutTurnModelDao;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.OutTurnFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.OutTurnModel;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.util.LinkedHashMap;

import app.util3.AppLogger;

/**
 * 计算参数管理类，存储所有计算器需要的信息
 */
public class CalcManager {

    private static final CalcManager instance = new CalcManager();

    // 立木材积模型数据库操作类
    private VolmodleDao volmodleDao;

    // 伐倒树材积模型数据库操作类
    private OutTurnModelDao outTurnModelDao;

    /**
     * Parsed from the config file name in initData and kept across calls; while it stays at or
     * below 1077, the felled-tree maps are neither loaded nor refreshed.
     */
    private int version = 0;

    private CalcManager() {
    }

    public static CalcManager getInstance() {
        return instance;
    }

    // 当前的材积模型
    private VolModle currentVolModel;

    // 立木材积模型
    private LinkedHashMap<String, VolModle> volModelMap = new LinkedHashMap<>();

    // 立木材积计算公式索引表
    private LinkedHashMap<String, VolFormulaIndex> volFormulaIndexMap = new LinkedHashMap<>();

    // 伐倒树材积模型；供计算使用的有公式索引表、系数等
    private LinkedHashMap<String, OutTurnModel> outTurnModelMap = new LinkedHashMap<>();

    // 伐倒树材积计算公式索引表
    private LinkedHashMap<String, OutTurnFormulaIndex> outTurnFormulaIndexMap = new LinkedHashMap<>();

    // init data:初始化材积模型
    public void initData(Context context, int calcType) {
        // The DAOs are created only here, so loadConfig relies on initData having run before it.
        volmodleDao = new VolmodleDao();
        outTurnModelDao = new OutTurnModelDao();

        // 最后一次的区划代码
        String zqCode = null;
        // calcType 2 uses the stump zone code; 1 and any other value use the standing-tree zone
        // code.
        zqCode = getLastZQCode(calcType);

        // 根据区划代码查询立木材积模型
        volModelMap = volmodleDao.getVolModels(zqCode);

        // 根据cfg文件名称中的版本号判断，确定加载伐倒树材积模型的时机
        String strFileName = ConfigParamSharedPre.getInstance()
                .getString("CAL_PARAM_CFG_FILE_NAME");
        // The version is the text after the first "-" with ".cfg" removed, e.g. "param-1078.cfg"
        // gives ret[1] "1078.cfg", then 1078. With no "-", or a non-number in that part, version
        // keeps its previous value.
        String[] ret = strFileName.split("-");
        if (ret.length > 1) {
            String version1 = ret[1].replace(".cfg", "");
            try {
                version = Integer.parseInt(version1);
            } catch (Exception ex) {

            }
        }

        // 版本号大于1077时加载伐倒树材积模型
        if (version > 1077) {
            // Only here is outTurnModelMap replaced; at or below the threshold it keeps whatever
            // it held before.
            outTurnModelMap = outTurnModelDao.getOutTurnModelMapByZQCode(zqCode);
        }

        // 加载上次使用的模型
        String mId = getLastMId(calcType);

        // The boolean result is ignored, so an empty model map leaves the previous current model
        // in place.
        loadConfig(mId, calcType);
    }

    // 加载最后的缓存配置：区划代码（立木/伐倒树)
    private String getLastZQCode(int calcType) {
        String strLastZQCode = "";
        if (1 == calcType) {
            strLastZQCode = AreaUtils.getZQCode();
        } else if (2 == calcType) {
            strLastZQCode = AreaUtils.getStumpZQCode();
        } else {
            strLastZQCode = AreaUtils.getZQCode();
        }
        return strLastZQCode;
    }

    // 加载最后的缓存配置：最后的m_id（立木/伐倒树)
    private String getLastMId(int calcType) {
        // calcType 2 reads "STUMP_VOLUM_MID"; 1 and any other value read "m_id", with "" when
        // unset.
        String strMId = "";
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        if (1 == calcType) {
            strMId = configParamSharedPre.getString("m_id", "");
        } else if (2 == calcType) {
            strMId = configParamSharedPre.getString("STUMP_VOLUM_MID", "");
        } else {
            strMId = configParamSharedPre.getString("m_id", "");
        }
        return strMId;
    }

    private void setCurrentVolModel(VolModle currentVolModel) {
        this.currentVolModel = currentVolModel;
    }

    public VolModle getCurrentVolModel() {
        return currentVolModel;
    }

    /**
     * Null without a current model. The lookup logging below also calls this.
     */
    private String getMId() {
        return currentVolModel == null ? null : currentVolModel.getM_ID();
    }

    /**
     * Returns "" rather than null when no model has been selected.
     */
    public String getZQCode() {
        if (this.currentVolModel == null) {
            return "";
        }
        return this.currentVolModel.getZQCODE();
    }

    /**
     * 将当前模型值清除
     */
    public void clearConfigVolModelValue() {
        // Only the maps are emptied; currentVolModel and version stay, so getCurrentVolModel still
        // returns the old model until loadConfig picks another.
        if (volModelMap != null) volModelMap.clear();
        if (volFormulaIndexMap != null) volFormulaIndexMap.clear();
        if (outTurnModelMap != null) outTurnModelMap.clear();
        if (outTurnFormulaIndexMap != null) outTurnFormulaIndexMap.clear();
    }

    /**
     * 加载主配置
     */
    public boolean loadConfig(String m_id, int calcType) {

        // Null or empty ids become "", and the lookup is upper-cased, so model ids are matched as
        // upper-case keys. A miss falls back to getVolModelByZQCode. The method returns false,
        // changing nothing, only when the model map is empty.
        String newCode = TextUtils.isEmpty(m_id) ? "" : m_id;
        VolModle volModel = volModelMap.get(newCode.toUpperCase());

        if (volModel == null) {
            if (!volModelMap.isEmpty()) {
                volModel = getVolModelByZQCode();
            } else {
                return false;
            }
        }

        setCurrentVolModel(volModel);

        // 根据材积模型的id查询模型对应的公式
        volFormulaIndexMap = volmodleDao.getVolFormulaIndexMap(getMId());

        if (version > 1077) {
            // 获取与立木材积模型对应的伐倒树材积模型
            OutTurnModel outTurnModel = outTurnModelDao.getVolModelByXJMID(volModel.getM_ID());

            // With no matching felled-tree model, outTurnFormulaIndexMap keeps its previous
            // contents.
            if (outTurnModel != null) {
                // 根据材积模型的id查询伐倒树模型对应的公式

                outTurnFormulaIndexMap = outTurnModelDao.getOutTurnFormulaIndexMap(outTurnModel
                        .getM_ID());
            }
        }
        // Persists the selected id so the next initData with the same calcType starts from it.
        setDefaultMid(calcType);
        return true;
    }

    public VolFormulaIndex getVolFormulaIndex(String sgId, String calMethod) {
        if (TextUtils.isEmpty(sgId) || TextUtils.isEmpty(calMethod)) {
            AppLogger.logInfo("c:蓄积模型公式索引表查询失败：sgId=" + sgId + "; mId=" + getMId()
                    + " 计算方式: " + calMethod);
            return null;
        }
        // Keys combine group id and calc method, e.g. "G1" with "计算公式" looks up "G1_计算公式"; if
        // either part is empty, null is returned after logging.
        String key = sgId + "_" + calMethod;

        VolFormulaIndex volFormulaIndex = this.volFormulaIndexMap.get(key);

        if (volFormulaIndex == null) {
            AppLogger.logInfo("c:蓄积模型公式索引表查询失败：sgId=" + sgId + "; mId=" + getMId()
                    + " 计算方式: " + calMethod);
        }

        return volFormulaIndex;
    }

    /**
     * 根据树种ID获取伐倒树模型的公式
     */
    public OutTurnFormulaIndex getOutTurnFormulaIndex(String sgId) {
        if (TextUtils.isEmpty(sgId)) {
            AppLogger.logInfo("c:蓄积模型公式索引表查询失败：sgId=" + sgId + "; mId=" + getMId()
                    + " 计算方式: ");
            return null;
        }

        // The felled-tree index is keyed by group id alone, without a calc method.
        OutTurnFormulaIndex outTurnFormulaIndex = this.outTurnFormulaIndexMap.get(sgId);

        if (outTurnFormulaIndex == null) {
            AppLogger.logInfo("c:蓄积模型公式索引表查询失败：sgId=" + sgId + "; mId=" + getMId()
                    + " 计算方式: ");
        }

        return outTurnFormulaIndex;
    }

    /**
     * 按上次保存的m_id获取模型，否则取第一个模型
     */
    private VolModle getVolModelByZQCode() {
        VolModle volModel = null;

        // Reads "m_id" whatever the calcType and uses it without upper-casing. If it is empty or
        // unknown, the first model in the map's insertion order is returned; loadConfig only calls
        // this with a non-empty map.
        String lastMId = ConfigParamSharedPre.getInstance().getString("m_id", "");
        if (!TextUtils.isEmpty(lastMId)) {
            volModel = volModelMap.get(lastMId);
            if (volModel != null) return volModel;
        }

        return volModelMap.values().iterator().next();
    }

    public LinkedHashMap<String, VolModle> getVolModelMap() {
        return volModelMap;
    }

    public LinkedHashMap<String, OutTurnModel> getOutTurnVolModelMap() {
        return outTurnModelMap;
    }

    /**
     * 设置默认的mId
     */
    public void setDefaultMid(int calcType) {
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        if (1 == calcType) {
            // Needs a current model; calcType values other than 1 and 2 persist nothing.
            configParamSharedPre.setString("m_id", currentVolModel.getM_ID());
        } else if (2 == calcType) {
            configParamSharedPre.setString("STUMP_VOLUM_MID",
                    currentVolModel.getM_ID());
        }
    }
}
