/*
 * Builds an HTML-styled text that shows, for a tree species name, its stump (伐根) range and, for
 * DBH-type stump models, the diameter (胸径) range taken from that species' volume formula.
 * getStumpJianChiScope is the entry point. It clears the shared stringBuffer, resolves the stump
 * model through getStumpFormulaIndex, and appends the stump range through setStumpScope. It then
 * parses the volume formula's SCOPE JSON and sends it to the formula branch or the table branch.
 * Both branches append through getXiongJingValue. Every helper writes into the one buffer, so
 * calls on one instance share it.
 */
package com.dradavo.mzsurvey.accumulation.scope;

import android.text.TextUtils;

import com.dradavo.mzsurvey.accumulation.utils.ScopeConstants;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.biz.CalcStumpManager;
import com.dradavo.mzsurvey.base.config.Constants;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import app.util3.AppLogger;

import com.google.gson.Gson;

public class ScopeStumpResultManager {

     /**
      * Accumulates the styled output; it is emptied at the start of getStumpJianChiScope and
      * returned as a string at the end.
      */
     private StringBuffer stringBuffer = new StringBuffer();

    /**
     * 使用查蓄积表的情况
     * @param index VolFormulaIndex
     */
    private void getChaXuJiBiaoScope(VolFormulaIndex index,ScopeResultBean resultBean) {
        //查蓄积表
        ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean chaXuJiBiaoBean = resultBean.getMeiMuBean().getChaXuJiBiaoBean();
        ScopeBean scopeBean = chaXuJiBiaoBean.getYiYuanXuJiBean().getScopeBean();

        // The bounds are compared for exact double equality with the sentinels parsed from
        // ScopeConstants, so only a pair such as min = max = -1.0 or min = max = -100.0 suppresses
        // the output.
        double minValue = scopeBean.getMinValue();
        double maxValue = scopeBean.getMaxValue();
        double noLimit = FormatUtil.parseStringToDouble(ScopeConstants.NOT_LIMIT);
        double unsupportive = FormatUtil.parseStringToDouble(ScopeConstants.UNSUPPORTIVE);

        //都是-1  没有指定查询范围
        if (minValue == maxValue && maxValue == noLimit) {
            return;
        }

        //都是-100 则不支持
        if (minValue == maxValue && maxValue == unsupportive) {
            return;
        }

        //有查询范围的  使用一元蓄积范围
        getXiongJingValue(chaXuJiBiaoBean.getYiYuanXuJiBean().getScopeBean());

    }

    /**
     * 使用计算公式的情况
     * @param index VolFormulaIndex
     */
    private void getGongShiScope(VolFormulaIndex index, ScopeResultBean resultBean) {
        // A diameter range is appended only when the JS_UNARY field of the formula is non-empty.
        if (!TextUtils.isEmpty(index.getJS_UNARY())) {
            getXiongJingValue(resultBean.getMeiMuBean().getJiSuanGongShiBean().getYiYuanXuJiBean().getScopeBean());
        }

    }

    /**
     * 追加胸径范围
     * @param scopeBean 范围对象
     */
    private void getXiongJingValue(ScopeBean scopeBean) {
        // The separator is added only when earlier text exists, such as the stump range line, so
        // the first entry never starts with blank lines.
        if(stringBuffer.length() > 0) {
            stringBuffer.append("<br><br>");
        }
        double minXJValue = scopeBean.getMinValue();
        double maxXJValue = scopeBean.getMaxValue();
        //-1 代表不限制
        String title = initTitleStyle("胸径范围：");
        // Example: min 6.0 and max 60.0 give "[6.0-60.0)". Min 6.0 and max -1.0 give "大于等于6.0".
        // When min is -1.0, only the separator above is appended.
        if (minXJValue != -1.0 && maxXJValue != -1.0) {
            stringBuffer.append(title + initContentStyle("[" + minXJValue + "-" + maxXJValue + ")"));
        } else if(minXJValue != -1.0 && maxXJValue == -1.0) {
            stringBuffer.append(title + initContentStyle("大于等于" + minXJValue));
        }
    }


    /**
     * Darker gray for values, paired with the lighter gray title from initTitleStyle; the result
     * is meant to be rendered as HTML text.
     */
    private String initContentStyle(String string) {
        return "<font color='#333333'>" + string + "</font>";
    }

    private String initTitleStyle(String string) {
        return "<font color='#666666'>" + string + "</font>";
    }

    /**
     * Writes either the not-found message or a closed range. For example, min 5.0 and max 40.0
     * give "[5.0,40.0]".
     */
    private void setStumpScope(StumpFormulaIndex formulaIndex) {
        if (!isExistStumpScope(formulaIndex)) {
            stringBuffer.append("未查询到伐根计算范围数据");
        } else {
            ScopeBean stumpScopeBean = formulaIndex.getScopeBean();
            double minStumpValue = stumpScopeBean.getMinValue();
            double maxStumpValue = stumpScopeBean.getMaxValue();

            stringBuffer.append(initTitleStyle("伐根范围：") + initContentStyle("[" + minStumpValue + "," + maxStumpValue + "]"));
        }
    }


    /**
     * Resolves name → SPECIES dictionary item → group id → stump model. It returns null at the
     * first missing step, and it logs only when the dictionary itself is missing.
     */
    public StumpFormulaIndex getStumpFormulaIndex(String szSpeciesName) {

        Dictionary treeSpecies = DictionaryManager.getInstance().getDictionary("SPECIES");// 树种字典
        if (treeSpecies == null) {
            AppLogger.logInfo("c:没有找到对应的树种：" + szSpeciesName);
            return null;
        }
        DictionaryItem treeItem = treeSpecies.find(szSpeciesName);
        if (treeItem == null) {
            return null;
        }
        String sgId = treeItem.getSzGroupId();
        if (TextUtils.isEmpty(sgId)) {
            return null;
        }
        StumpFormulaIndex stumpFormulaIndex = CalcStumpManager.getInstance().getStumpModelBySGID(sgId);
        if (stumpFormulaIndex == null) {
            return null;
        }
        return stumpFormulaIndex;
    }


    public String getStumpJianChiScope(String szSpeciesName) {

        //重置

        stringBuffer.setLength(0);
        // 伐根范围
        StumpFormulaIndex formulaIndex = getStumpFormulaIndex(szSpeciesName);

        // The stump SCOPE must be non-empty and contain a comma. Otherwise the message is the
        // whole result and nothing else is appended.
        if (formulaIndex == null || TextUtils.isEmpty(formulaIndex.getSCOPE()) || !formulaIndex.getSCOPE().contains(",")) {
            stringBuffer.append("未查询到伐根计算范围数据");

            return stringBuffer.toString();
        }
        setStumpScope(formulaIndex);

        //根据材积公式范围
        if (formulaIndex.getVOLUME_TYPE().equals(Constants.VOLUME_TYPE_DBH)) {
            VolFormulaIndex volFormula = CalcFactory.getVolFormula(szSpeciesName); //得到材积公式
            String CALC_TYPE = volFormula.getCALC_TYPE();
            String SCOPE = volFormula.getSCOPE();
            if (!TextUtils.isEmpty(SCOPE)) {
                // SCOPE holds JSON that Gson maps onto ScopeResultBean. The formula branch and the
                // table branch read different nested beans from it.
                ScopeResultBean resultBean = new Gson().fromJson(SCOPE, ScopeResultBean.class);
                // CALC_TYPE is matched case-insensitively against the two ScopeConstants keys; any
                // other value adds nothing.
                if (CALC_TYPE.equalsIgnoreCase(ScopeConstants.KEY_JI_SUAN_GONG_SHI)) {//计算公式
                    // The formula branch is skipped when ZQCODE equals "21".
                    if (!"21".equalsIgnoreCase(volFormula.getZQCODE())) {
                        getGongShiScope(volFormula, resultBean);
                    }
                } else if (CALC_TYPE.equalsIgnoreCase(ScopeConstants.KEY_CHA_XU_JI_TABLE)) {//查蓄积表
                    getChaXuJiBiaoScope(volFormula, resultBean);
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Returns false when the bean is null or when both bounds equal the same sentinel. For
     * example, min = max = -1.0 gives false, while min -1.0 with max 40.0 gives true.
     */
    public boolean isExistStumpScope(StumpFormulaIndex index) {
        ScopeBean stumpScopeBean = index.getScopeBean();
        if(stumpScopeBean == null) {
            return false;
        }
        double minStumpValue = stumpScopeBean.getMinValue();
        double maxStumpValue = stumpScopeBean.getMaxValue();
        double noLimit = FormatUtil.parseStringToDouble(ScopeConstants.NOT_LIMIT);
        double unsupportive = FormatUtil.parseStringToDouble(ScopeConstants.UNSUPPORTIVE);
        if (minStumpValue == maxStumpValue && maxStumpValue == noLimit) {
            return false;
        }

        if (minStumpValue == maxStumpValue && maxStumpValue == unsupportive) {
            return false;
        }

        return true;
    }



}
