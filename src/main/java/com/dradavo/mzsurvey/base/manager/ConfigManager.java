/*
 * Reloads calculation and species configuration for the current area or stump settings, and system
 * settings, through an eagerly created singleton. loadConfig does nothing without an area code.
 * With one, it reloads the calculation manager in mode 1, rebuilds species for mode 1 and reloads
 * the carbon-storage manager. loadStumpConfig reloads the stump manager. When the first stump
 * formula is of DBH volume type, it also saves that formula's volume id and zone code to
 * preferences and reloads the tree calculation manager in mode 2, and in every case it then
 * rebuilds species for mode 2.
 */
package com.dradavo.mzsurvey.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalTanChuLiangManager;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.calc.biz.CalcManager;
import com.dradavo.mzsurvey.base.calc.biz.CalcStumpManager;
import com.dradavo.mzsurvey.base.config.Constants;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import app.util3.AppLogger;

/**
 * <p>
 * 配置信息管理类
 * </p>
 */

public class ConfigManager
{
    private static ConfigManager instance = new ConfigManager();

    private ConfigManager()
    {

    }

    public static ConfigManager getInstance()
    {
        return instance;
    }

    private void initAreaModel(Context ctx)
    {
        // Without an area code nothing is cleared or reloaded, so any models loaded earlier remain
        // as they were.
        if (TextUtils.isEmpty(AreaUtils.getZQCode()))
        {
            return;
        }
        // 加载调查因子配置模板
        CalcManager calcManager = CalcManager.getInstance();
        calcManager.clearConfigVolModelValue();
        calcManager.initData(ctx, 1);

        // 初始化树种树种组
        SpeciesManager.getInstance().initData(1);

        CalTanChuLiangManager.getInstance().initData(ctx);

    }

    /**
     * 加载配置信息
     */
    public void loadConfig(Context ctx)
    {
        // 初始化模板信息
        initAreaModel(ctx);

    }

    /**
     * 加载木桩配置信息
     */
    public void loadStumpConfig(Context ctx)
    {
        AppLogger.logInfo("loadStumpConfig: " + AreaUtils.getStumpZQCode());
        if (TextUtils.isEmpty(AreaUtils.getStumpZQCode()))
        {
            return;
        }

        CalcStumpManager calcManager = CalcStumpManager.getInstance();
        calcManager.clearConfigVolModelValue();
        calcManager.initData(ctx);

        // 重新设置公式
        StumpFormulaIndex firstStumpFormulaIndex = calcManager.getFirstStumpFormulaIndex();
        if (firstStumpFormulaIndex != null)
        {
            // VOLUME_TYPE is checked for null first, so a formula index with no type skips this
            // block.
            if (firstStumpFormulaIndex.getVOLUME_TYPE() != null && firstStumpFormulaIndex.getVOLUME_TYPE().equals(Constants.VOLUME_TYPE_DBH))
            {
                ConfigParamSharedPre configParams = ConfigParamSharedPre.getInstance();
                // These preferences are written before the tree calculation manager is reloaded in
                // mode 2.
                configParams.setString("STUMP_VOLUM_MID", firstStumpFormulaIndex.getVOLUM_ID());
                configParams.setString("zqCode", firstStumpFormulaIndex.getZQCODE());

                CalcManager treecalcManager = CalcManager.getInstance();
                treecalcManager.clearConfigVolModelValue();
                treecalcManager.initData(ctx, 2);
            }
        }

        // 初始化树种树种组
        SpeciesManager.getInstance().initData(2);

    }

    /**
     * 加载系统配置参数
     */
    public void loadSystemConfig(Context ctx)
    {
        SysConfigManager instances = SysConfigManager.getInstance();

        instances.initData(ctx);
    }
}
