/*
 * Holds one row that links a region, management unit and species group to a stump formula id, a
 * volume type and a volume formula id, plus a diameter scope stored as text. getScopeBean is the
 * only logic here: it turns the scope text into a ScopeBean. Every other member only reads or
 * writes a public field.
 */
package com.dradavo.mzsurvey.base.db.entity;

import android.text.TextUtils;

import com.dradavo.mzsurvey.accumulation.scope.ScopeBean;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

public class StumpFormulaIndex {

    public int PK_UID;
    public String ZQCODE;//地区代码
    public String M_ID;//森林经营单位代码
    public String SG_ID;//树种组/树种代码
    public String STUMP_FORMULA;//树桩计算公式ID
    public String VOLUME_TYPE;//类型（一元/二元）
    public String VOLUM_ID;//公式ID
    /**
     * Read by getScopeBean, which expects exactly two numbers separated by a comma.
     */
    public String SCOPE;//径阶范围（上限，下限）


    public StumpFormulaIndex(int PK_UID, String ZQCODE, String M_ID, String SG_ID, String STUMP_FORMULA,String VOLUME_TYPE, String VOLUM_ID, String SCOPE) {
        this.PK_UID = PK_UID;
        this.ZQCODE = ZQCODE;
        this.M_ID = M_ID;
        this.SG_ID = SG_ID;
        this.STUMP_FORMULA = STUMP_FORMULA;
        this.VOLUME_TYPE = VOLUME_TYPE;
        this.VOLUM_ID = VOLUM_ID;
        this.SCOPE = SCOPE;
    }

    /**
     * The empty constructor leaves every String null, so getScopeBean returns null until SCOPE is
     * set.
     */
    public StumpFormulaIndex() {

    }

    /**
     * 林经营单位代码
     */
    public String getM_ID() {
        return M_ID;
    }

    public int getPK_UID() {
        return PK_UID;
    }

    /**
     * 径阶范围（上限，下限）
     */
    public String getSCOPE() {
        return SCOPE;
    }

    /**
     * 树种组/树种代码
     */
    public String getSG_ID() {
        return SG_ID;
    }

    /**
     * 树桩计算公式ID
     */
    public String getSTUMP_FORMULA() {
        return STUMP_FORMULA;
    }

    /**
     * Returns null when SCOPE is null or empty, has no comma, or does not split into exactly two
     * parts, so callers must handle null. For example, "4,60" gives ScopeBean(4.0, 60.0), and
     * "4,8,12" gives null.
     */
    public ScopeBean getScopeBean() {

        if (!TextUtils.isEmpty(SCOPE)) {
            if (SCOPE.contains(",")) {
                // The whole string is trimmed, but its parts are not, so spaces around the comma
                // reach the parser. Java's split drops trailing empty parts, so "4," yields one
                // part and the method returns null.
                String[] split = SCOPE.trim().split(",");
                if (split.length == 2) {
                    // The first part is passed as minValue and the second as maxValue, in that
                    // order, to the ScopeBean constructor.
                    double minValue =  FormatUtil.parseStringToDouble(split[0]);
                    double maxValue =  FormatUtil.parseStringToDouble(split[1]);
                    return new ScopeBean(minValue,maxValue);
                }
            }
        }

        return null;
    }

    public String getVOLUME_TYPE() {
        return VOLUME_TYPE;
    }

    /**
     * 公式ID(材积公式表主键)
     */
    public String getVOLUM_ID() {
        return VOLUM_ID;
    }

    /**
     * 县级以上行政区划代码
     */
    public String getZQCODE() {
        return ZQCODE;
    }

    public void setM_ID(String m_ID) {
        M_ID = m_ID;
    }

    public void setPK_UID(int PK_UID) {
        this.PK_UID = PK_UID;
    }

    public void setSCOPE(String SCOPE) {
        this.SCOPE = SCOPE;
    }

    public void setSG_ID(String SG_ID) {
        this.SG_ID = SG_ID;
    }

    public void setSTUMP_FORMULA(String STUMP_FORMULA) {
        this.STUMP_FORMULA = STUMP_FORMULA;
    }

    public void setVOLUME_TYPE(String VOLUME_TYPE) {
        this.VOLUME_TYPE = VOLUME_TYPE;
    }

    public void setVOLUM_ID(String VOLUM_ID) {
        this.VOLUM_ID = VOLUM_ID;
    }

    public void setZQCODE(String ZQCODE) {
        this.ZQCODE = ZQCODE;
    }
}
