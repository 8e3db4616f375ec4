/*
 * Keeps one SysConfig row as the app's settings. initData loads the first stored row, or inserts a
 * default one, and then copies its unit, decimal-place, diameter-range and voice settings into
 * ConfigParamSharedPre and into the shared JingJieScopeBean. updateConfig later changes one
 * setting on that same in-memory row, mirrors it into the preferences and writes the row back, so
 * initData must run before it. When the loaded minimum diameter class is 4, start-up rewrites it
 * to 6 in the config and in stored plots whose range starts at 4.
 */
package com.dradavo.mzsurvey.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.bean.JingJieScopeBean;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotDao;
import com.dradavo.mzsurvey.base.db.dao.SysConfigDao;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SysConfig;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.List;
import java.util.UUID;

import app.util3.AppLogger;
import app.util3.DateFormatter;

/**
 * 系统配置管理器
 */
public class SysConfigManager {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static SysConfigManager instance = new SysConfigManager();
    /**
     * Assigned in setSharedPreferece, so it stays null until initData has run.
     */
    private ConfigParamSharedPre configSP;

    private SysConfigManager() {
    }

    public static SysConfigManager getInstance() {
        return instance;
    }

    /**
     * Defaults used by loadDefaultSysConfig: area values get 1 decimal place, while volume and the
     * other quantity get 4.
     */
    public static final int DEFAULT_MIANJI_DECIMAL = 1;
    public static final int DEFAULT_XUJI_DECIMAL = 4;
    public static final int DEFAULT_TAN_CHU_LIANG_DECIMAL = 4;
    public static final String DEFAULT_MIANJI_UNIT = "亩";
    public static final String DEFAULT_PLOT_MIANJI_UNIT = "平方米";
    public static final String DEFAULT_IS_SHOW_SAVE_TREE = "showSaveTree";
    public static final String DEFAULT_IS_SHOW_TREE_HEIGHT = "showTreeHeight";
    public static final String DEFAULT_JINGJIE_MIN = "6";
    public static final String DEFAULT_JINGJIE_MAX = "40";
    public static final String DEFAULT_IS_VOICE_BROADCAST = "0";
    public static final String DEFAULT_CAL_MODE = "calMode";
    public static final String LAST_CALMODE_CHANGE_PLOT = "LastCalModeChangedPlot";
    public static final String DEFAULT_CAL_MODE_REAL = "0";
    public static final String DEFAULT_CAL_MODE_JING_JIE = "1";
    public static final String DEFAULT_CAL_MODE_MIX = "2";
    public static final String DBH_RANGE = "DBH_RANGE";

    // 各种单位、保留小数的系统配置项
    public static final String MIANJI_UNIT = "mianJiUnit";
    /**
     * These strings are both the ConfigParamSharedPre keys and the keys updateConfig switches on,
     * so renaming one also moves where the value is stored.
     */
    public static final String MIANJI_BZD = "mianJiUnitNew";
    public static final String TAN_CHU_LIANG_DECIMAL = "tanChuLiangDecimal";
    public static final String XUJI_DECIMAL = "xuJiDecimal";
    public static final String MIANJI_DECIMAL = "mianJiDecimal";
    /**
     * 是否语音播报
     */
    private String isVoiceBroadcast = DEFAULT_IS_VOICE_BROADCAST;
    public static final String IS_VOICED = "IS_VOICED";
    /**
     * 径阶范围
     */
    private JingJieScopeBean jingJieScopeBean = new JingJieScopeBean();

    // 当前系统配置
    private SysConfig currentSysConfig;
    public static final String SP_ZQ_CODE = "zqCode";

    /**
     * 观测模式
     */
    public static final String DEFAULT_OBSERVE_MODE = "ObserveMode";

    public JingJieScopeBean getJingJieScopeBean() {
        return jingJieScopeBean;
    }

    public void initData(Context context) {
        initSysConfig(context);
    }

    /**
     * 初始化系统配置
     */
    private void initSysConfig(Context context) {
        SysConfigDao dao = DBManager.getInstance().getSysConfigDao();
        List<SysConfig> sysConfigList = dao.getSysConfigList();
        // Only the first row is used; any further rows are ignored.
        if (!sysConfigList.isEmpty()) {
            currentSysConfig = sysConfigList.get(0);
            String areaUnit = currentSysConfig.getPLOT_AREA_UNIT();
            String dbhRange = currentSysConfig.getDBH_RANGE();
            // An older row with no plot area unit is given 平方米 and saved at once.
            if (TextUtils.isEmpty(areaUnit)) {
                currentSysConfig.setPLOT_AREA_UNIT(SysConfigManager.DEFAULT_PLOT_MIANJI_UNIT);
                dao.update(currentSysConfig);
            }
            // Runs only when the stored range is empty. If parsing gives at least two parts and
            // the first is "4", the range becomes "{6,<second>}", e.g. ["4","40"] gives "{6,40}";
            // otherwise an empty string is stored.
            if (TextUtils.isEmpty(dbhRange)) {
                String[] jingjieRanges = Utils.parseJingJieScope(dbhRange);
                if (jingjieRanges != null
                        && jingjieRanges.length > 1
                        && jingjieRanges[0].equals("4")) {
                    dbhRange = "{6," + jingjieRanges[1] + "}";
                } else {
                    dbhRange = "";
                }
                currentSysConfig.setDBH_RANGE(dbhRange);
                dao.update(currentSysConfig);
            }
        } else {
            // No row exists yet, so a default row is inserted. The id returned by insert is kept
            // as PK_UID so that later update() calls hit this row.
            currentSysConfig = loadDefaultSysConfig();
            currentSysConfig.setPK_UID((int) dao.insert(currentSysConfig));
        }
        // Runs on both branches, so the preferences and the scope bean always reflect the row
        // chosen above.
        setSharedPreferece(context, currentSysConfig);
    }

    /**
     * 加载默认系统配置
     *
     * @return SysConfig 系统配置
     */
    private SysConfig loadDefaultSysConfig() {
        SysConfig sysConfig = new SysConfig();
        // A fresh random GUID is used for each default row.
        sysConfig.setMZGUID(UUID.randomUUID().toString());
        sysConfig.setAREA_UNIT(DEFAULT_MIANJI_UNIT);
        sysConfig.setPLOT_AREA_UNIT(DEFAULT_PLOT_MIANJI_UNIT);
        sysConfig.setAREA_DIGITS(DEFAULT_MIANJI_DECIMAL);
        sysConfig.setVOL_DIGITS(DEFAULT_TAN_CHU_LIANG_DECIMAL);
        sysConfig.setCAR_DIGITS(DEFAULT_TAN_CHU_LIANG_DECIMAL);
        // Takes whatever range the scope bean currently holds, joined into one string.
        sysConfig.setDBH_RANGE(jingJieScopeBean.getJoinJingJieScope());
        sysConfig.setIS_VOICED(isVoiceBroadcast);
        // Marked as modified, and stamped with the current user and time, like every change made
        // through updateConfig.
        sysConfig.setIS_MODIFIED("1");
        sysConfig.setUSER_ID(MzSurveyInitManager.INSTANCE.getUserId());
        sysConfig.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        return sysConfig;
    }

    /**
     * Copies each setting into the preferences as a string, with integers turned into text. The
     * scope bean is parsed before the minimum check below, which relies on it.
     */
    private void setSharedPreferece(Context context, SysConfig sysConfig) {
        configSP = ConfigParamSharedPre.getInstance();
        // 面积单位
        configSP.setString(MIANJI_UNIT, sysConfig.getAREA_UNIT());
        // 样地面积单位
        configSP.setString(MIANJI_BZD, sysConfig.getPLOT_AREA_UNIT());
        // 面积小数位数
        configSP.setString(MIANJI_DECIMAL, sysConfig.getAREA_DIGITS() + "");
        // 蓄积量小数位数
        configSP.setString(XUJI_DECIMAL, sysConfig.getVOL_DIGITS() + "");
        // 摊出量小数位数
        configSP.setString(TAN_CHU_LIANG_DECIMAL, sysConfig.getCAR_DIGITS() + "");

        // 径阶范围
        jingJieScopeBean.parseJingJieScope(sysConfig.getDBH_RANGE());
        // Written here and written again below when the minimum is moved from 4 to 6.
        configSP.setString(DBH_RANGE, sysConfig.getDBH_RANGE());
        // 是否语音播报
        configSP.setString(IS_VOICED, sysConfig.getIS_VOICED());

        // 最小径阶为4时改为从6开始
        if (jingJieScopeBean.getMinJingJie().equals("4")) {
            // 将SysConfig里的DBH_Range改为从6开始
            jingJieScopeBean.setMinJingJie("6");
            // replaceFirst swaps the first "4" character, which is the minimum, e.g. "{4,40}"
            // becomes "{6,40}".
            String dbhRange = sysConfig.getDBH_RANGE().replaceFirst("4", "6");
            sysConfig.setDBH_RANGE(dbhRange);
            configSP.setString(DBH_RANGE, sysConfig.getDBH_RANGE());
            // Saves the corrected range so the rewrite is not repeated on the next start.
            DBManager.getInstance().getSysConfigDao().update(sysConfig);

            // 将样地小班里的dbh_range改为从6开始
            SubCompartmentPlotDao plotDao = DBManager.getInstance().getSubCompartmentPlotDao();
            // Every plot whose stored minimum is 4 is moved the same way, so plots stay consistent
            // with the config. Empty ranges are left as they are.
            List<SubCompartmentPlot> plotList = plotDao.getAllPlotTreesByPlotID();
            for (SubCompartmentPlot plot : plotList) {
                String dbhRange1 = plot.getDBH_RANGE();
                if (!TextUtils.isEmpty(dbhRange1)) {
                    String[] plotRanges = Utils.parseJingJieScope(dbhRange1);
                    if (plotRanges != null && plotRanges.length > 0 && "4".equals(plotRanges[0])) {
                        dbhRange1 = dbhRange1.replaceFirst("4", "6");
                        plot.setDBH_RANGE(dbhRange1);
                    }
                }
            }
            // Writes back the whole list, including plots that were left unchanged.
            plotDao.updateAll(plotList);
        }
    }

    /**
     * Changes one field on the cached row, then stores the value in the preferences and saves the
     * row. An unknown key changes no field, but the value is still written to the preferences and
     * the row is still stamped and saved.
     */
    public void updateConfig(String key, String value) {
        switch (key) {
            case MIANJI_UNIT:
                currentSysConfig.setAREA_UNIT(value);
                break;
            case MIANJI_BZD:
                currentSysConfig.setPLOT_AREA_UNIT(value);
                break;
            case MIANJI_DECIMAL:
                // The three digit settings arrive as text and are converted with
                // FormatUtil.convertStringToInt.
                currentSysConfig.setAREA_DIGITS(FormatUtil.convertStringToInt(value));
                break;
            case TAN_CHU_LIANG_DECIMAL:
                currentSysConfig.setCAR_DIGITS(FormatUtil.convertStringToInt(value));
                break;
            case XUJI_DECIMAL:
                currentSysConfig.setVOL_DIGITS(FormatUtil.convertStringToInt(value));
                break;
            case IS_VOICED:
                currentSysConfig.setIS_VOICED(value);
                break;
            case DBH_RANGE:
                currentSysConfig.setDBH_RANGE(value);
                break;
        }
        ConfigParamSharedPre.getInstance().setString(key, value);
        currentSysConfig.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        currentSysConfig.setIS_MODIFIED("1");
        currentSysConfig.setUSER_ID(MzSurveyInitManager.INSTANCE.getUserId());
        // The update result returned by the DAO is only logged; it is not returned to the caller.
        AppLogger.logTrace("sysConfig：" + key + "_" + value + "，更新结果："
                + DBManager.getInstance().getSysConfigDao().update(currentSysConfig));
    }

}
