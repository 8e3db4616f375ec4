/*
 * Builds a human-readable description of the diameter and tree-height ranges a volume calculation
 * model accepts for a given forest land record. A public entry point fetches the model's
 * VolFormulaIndex through CalcFactory, parses its SCOPE JSON with Gson into a ScopeResultBean, and
 * then sends control to a branch for formulas, volume tables or angle-gauge form-height. Those
 * branches share one StringBuffer and two flags that the leaf formatters read. Each entry point
 * clears the buffer first, so one instance can be reused for many queries but not from two threads
 * at once. When a model has several two-variable ranges, they go to an optional callback instead
 * of into the text.
 */
package com.dradavo.mzsurvey.accumulation.scope;

import android.content.Context;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalXingGaoParam;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

import app.util3.ListUtils;
import app.util3.AppLogger;

import com.google.gson.Gson;

/***
 * 功能描述: 处理计算范围结果返回
 */
public class ScopeResultManager {
    /**
     * Holds the most recent range fragment built by the formatters; it is reset to empty at the
     * start of each public query.
     */
    private String scopeResultStr;
    /**
     * Headline message for the last query, set alongside the first text appended to the buffer; on
     * some paths, such as missing form-height parameters or unusable volume tables, it is left
     * unchanged from the previous query.
     */
    private String titleText;
    /**
     * Set only on the angle-gauge path without form height; it keeps that value across later
     * queries.
     */
    private String type;
    //区分一二元
    private boolean isSupportYiErYuan = false;
    /**
     * Accumulates the result text; every public method returns its contents, so any branch that
     * appends nothing yields an empty string.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    //区分计算公式还是查蓄积表
    private boolean isGongShiType = false;

    /**
     * Optional listener that receives the ranges as a list when there are several two-variable
     * ranges; if it is null, only a hint line is appended.
     */
    private ErYuanListCallBack erYuanListCallBack;

    //查询检尺计算范围。
    public String getJianChiScope(Context context, String forestlandRigsterId) {
        // Both shared outputs must be cleared first, or text from the previous query would be
        // prefixed to this one.
        scopeResultStr = "";
        stringBuffer.setLength(0);
        VolFormulaIndex volFormulaIndex = CalcFactory.getVolFormula(forestlandRigsterId);
        if (volFormulaIndex == null) {
            titleText = "未查询到范围数据";
            stringBuffer.append("未查询到范围数据");
            return stringBuffer.toString();
        }
        String calcType = volFormulaIndex.getCALC_TYPE();
        String scopeStr = volFormulaIndex.getSCOPE();
        AppLogger.logInfo("计算模型检尺范围=" + scopeStr);
        // An empty SCOPE produces the same not-found message as a missing record, and no JSON
        // parsing is attempted.
        if (TextUtils.isEmpty(scopeStr)) {
            titleText = "未查询到范围数据";
            stringBuffer.append("未查询到范围数据");
        } else {
            Gson gson = new Gson();
            ScopeResultBean scopeResultBean = gson.fromJson(scopeStr, ScopeResultBean.class);
            // A calculation type other than formula or volume table appends nothing, so the method
            // returns an empty string.
            if (calcType.equalsIgnoreCase("计算公式")) {

                String zqcode = volFormulaIndex.getZQCODE();
                // For code "21", fixed text is returned without reading any ranges from the parsed
                // bean.
                if ("21".equalsIgnoreCase(zqcode)) {
                    titleText = "支持一元、二元材积式，优先计算二元材积";
                    stringBuffer.append("支持一元、二元材积式，优先计算二元材积");
                } else {
                    getGongShiScope(volFormulaIndex, scopeResultBean);
                }
            } else if (calcType.equalsIgnoreCase("查蓄积表")) {
                getChaXuJiBiaoScope(volFormulaIndex, scopeResultBean);
            }
        }
        return stringBuffer.toString();
    }

    //查询角规计算范围。
    public String getJiaoGuiScope(Context context, String forestlandRigsterId) {
        // Same reset-and-lookup sequence as the dial-measurement query, but every non-empty SCOPE
        // goes to the angle-gauge branch regardless of calculation type.
        scopeResultStr = "";
        stringBuffer.setLength(0);
        VolFormulaIndex volFormulaIndex = CalcFactory.getVolFormula(forestlandRigsterId);
        if (volFormulaIndex == null) {
            titleText = "未查询到范围数据";
            stringBuffer.append("未查询到范围数据");
            return stringBuffer.toString();
        }
        volFormulaIndex.getCALC_TYPE();
        String scopeStr = volFormulaIndex.getSCOPE();
        AppLogger.logInfo("计算模型角规范围=" + scopeStr);
        if (TextUtils.isEmpty(scopeStr)) {
            titleText = "未查询到范围数据";
            stringBuffer.append("未查询到范围数据");
        } else {
            Gson gson = new Gson();
            ScopeResultBean scopeResultBean = gson.fromJson(scopeStr, ScopeResultBean.class);
            getJiaoGuiScope(volFormulaIndex, scopeResultBean);
        }
        return stringBuffer.toString();
    }

    //查询角规计算范围处理。
    private void getJiaoGuiScope(VolFormulaIndex volFormulaIndex, ScopeResultBean scopeResultBean) {
        // Both flags are reset so that appendText separates with a comma and turns ")" into "]"
        // for any range appended below.
        isSupportYiErYuan = false;
        isGongShiType = false;
        String formHeight = volFormulaIndex.getFORM_HEIGHT();
        String cornerFormula = volFormulaIndex.getCORNER_FORMULA();

        ScopeResultBean.JiaoGuiBean jiaoGuiBean = scopeResultBean.getJiaoGuiBean();

        // An empty FORM_HEIGHT means no form-height method, so the corner formula decides between
        // the formula message and the standard-plot-only message.
        if (TextUtils.isEmpty(formHeight)) {//FORM_HEIGHT
            if (TextUtils.isEmpty(cornerFormula)) {//支持公式计算
                titleText = "该树种只支持标准地检尺";
                stringBuffer.append("该树种只支持标准地检尺");
            } else {
                type = "不通过形高计算";
                titleText = "支持公式计算";
                stringBuffer.append("支持公式计算");
                ScopeBean scopeBean = jiaoGuiBean.getNotByXingGaoBean().getScopeBean();
                getXiongJingValue(scopeBean);

            }
        } else {
            // With FORM_HEIGHT present, the form-height parameters are required; when they are
            // missing, only an error text is appended and titleText is left unchanged.
            List<CalXingGaoParam> paramList = volFormulaIndex.getXingGaoParams();
            if (ListUtils.isEmpty(paramList)) {
                stringBuffer.append("角规通过形高计算，参数错误");
                return;
            }
            ScopeResultBean.JiaoGuiBean.ByXingGaoBean byXingGaoBean = jiaoGuiBean.getByXingGaoBean();
            // Only the first parameter's type is read: 1.0 selects one-variable height ranges, 2.0
            // selects two-variable ranges, and any other value leaves just the headline unset and
            // nothing appended.
            double xingGaoType = paramList.get(0).getXingGaoType();
            if (1.0 == xingGaoType) {//形高测量参数区分一二元
                isSupportYiErYuan = false;
                titleText = "支持一元角规形高";
                stringBuffer.append("支持一元角规形高");

                ScopeBean scopeBean = byXingGaoBean.getYiYuanXingGaoBean().getScopeBean();

                getShuGaoValue(type, scopeBean);
            } else if (2.0 == xingGaoType) {
                titleText = "支持二元角规形高";
                stringBuffer.append("支持二元角规形高");
                List<ScopeResultBean.JiaoGuiBean.ByXingGaoBean.ErYuanXingGao> erYuanXingGaoList = byXingGaoBean.getErYuanXingGaoBean();
                if (ListUtils.isEmpty(erYuanXingGaoList)) {
                    return;
                }
                // A single range is written inline; several ranges are handed to the callback, and
                // the text only points the user to the details.
                if (erYuanXingGaoList.size() == 1) {
                    ScopeResultBean.JiaoGuiBean.ByXingGaoBean.ErYuanXingGao yuanXingGao = erYuanXingGaoList.get(0);
                    ScopeBean shuGaoScopeBean = yuanXingGao.getShuGaoScopeBean();
                    getXJAndSGValue(yuanXingGao.getXiongJingScopeBean(), shuGaoScopeBean);
                } else {
                    List<ScopeXiongJingShuGaoBean> list = new ArrayList<>();
                    for (ScopeResultBean.JiaoGuiBean.ByXingGaoBean.ErYuanXingGao bean : erYuanXingGaoList) {
                        ScopeBean xiongJingScopeBean = bean.getXiongJingScopeBean();
                        double xiongJingMin = xiongJingScopeBean.getMinValue();
                        double xiongJingMax = xiongJingScopeBean.getMaxValue();

                        ScopeBean shuGaoScopeBean = bean.getShuGaoScopeBean();
                        double shuGaoMin = shuGaoScopeBean.getMinValue();
                        double shuGaoMax = shuGaoScopeBean.getMaxValue();

                        ScopeXiongJingShuGaoBean scopeXiongJingShuGaoBean = new ScopeXiongJingShuGaoBean(xiongJingMin, xiongJingMax,
                                shuGaoMin, shuGaoMax);

                        list.add(scopeXiongJingShuGaoBean);
                    }
                    //提示二元选择
                    if (erYuanListCallBack != null) {
                        erYuanListCallBack.onResult(list);
                    }
                    stringBuffer.append("\n胸径树高范围，请查看范围详情");
                }
            }


        }
    }

    //非公式类型时把“)”替换为“]”；同时支持一元、二元时换行分隔，否则以逗号分隔
    private void appendText(String text) {
        // In non-formula modes, closing parentheses become brackets, so a half-open "[5.0-20.0)"
        // is shown as the closed "[5.0-20.0]".
        if (!isGongShiType) {
            text = text.replace(")", "]");
        }
        // Newlines are used only when a formula supports both variants, so each variant's range
        // gets its own line under the headline; otherwise the fragment follows the headline after
        // a full-width comma.
        if (isSupportYiErYuan) {
            stringBuffer.append("\n");
        } else {
            stringBuffer.append("，");
        }
        stringBuffer.append(text);
    }

    //查蓄积表
    private void getChaXuJiBiaoScope(VolFormulaIndex volFormulaIndex, ScopeResultBean scopeResultBean) {
        // Volume tables never use newline separation, and their ranges are always shown with
        // closing brackets.
        isGongShiType = false;
        isSupportYiErYuan = false;
        String scopeResult = volFormulaIndex.getSCOPE();
        if (TextUtils.isEmpty(scopeResult)) {
            stringBuffer.append("蓄集表参数配置错误");
        } else {
            // Two sentinel values mark a range as disabled or not configured; the inline checks
            // below compare against them as -1 and -100.
            double disableNull = FormatUtil.parseStringToDouble("-1");
            double defaultNull = FormatUtil.parseStringToDouble("-100");
            ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean chaXuJiBiaoBean = scopeResultBean.getMeiMuBean().getChaXuJiBiaoBean();
            //先处理一元不可用的
            ScopeBean yiYuanScopeBean = chaXuJiBiaoBean.getYiYuanXuJiBean().getScopeBean();
            double yiyuanScopeResultMin = yiYuanScopeBean.getMinValue();
            double yiyuanScopeResultMax = yiYuanScopeBean.getMaxValue();
            // Usability stays 1.0 unless both min and max equal the same sentinel; a range such as
            // min -1, max 30 still counts as usable.
            double yiYuanIsUsable = 1.0;
            if ((yiyuanScopeResultMin == yiyuanScopeResultMax) && yiyuanScopeResultMax == disableNull) {//min=-1 max=-1
                yiYuanIsUsable = disableNull;
            }
            if ((yiyuanScopeResultMin == yiyuanScopeResultMax) && yiyuanScopeResultMax == defaultNull) {//min=-100 max=-100
                yiYuanIsUsable = defaultNull;
            }
            //处理二元
            List<ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean.ErYuanXuJiBean> erYuanXuJiBeanList = chaXuJiBiaoBean.getErYuanXuJiBean();
            double erYuanIsUsable = 1.0;
            // Two-variable usability is checked only when there is exactly one range; an empty
            // list or several ranges leave it at 1.0.
            if (!ListUtils.isEmpty(erYuanXuJiBeanList) && 0 == erYuanXuJiBeanList.size() - 1) {
                //只有一个二元范围时，判断其可用性
                ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean.ErYuanXuJiBean bean = erYuanXuJiBeanList.get(0);
                ScopeBean erYuanXiongJingScopeBean = bean.getXiongJingScopeBean();
                ScopeBean erYuanShuGaoScopeBean = bean.getShuGaoScopeBean();
                if (erYuanXiongJingScopeBean.getMinValue() == disableNull &&
                        erYuanXiongJingScopeBean.getMaxValue() == disableNull &&
                        erYuanShuGaoScopeBean.getMinValue() == disableNull &&
                        erYuanShuGaoScopeBean.getMaxValue() == disableNull) {
                    erYuanIsUsable = disableNull;
                }
                if (erYuanXiongJingScopeBean.getMinValue() == defaultNull &&
                        erYuanXiongJingScopeBean.getMaxValue() == defaultNull &&
                        erYuanShuGaoScopeBean.getMinValue() == defaultNull &&
                        erYuanShuGaoScopeBean.getMaxValue() == defaultNull) {
                    erYuanIsUsable = defaultNull;
                }
            }


            // Only when both variants are -100 does the method return early. Combinations
            // involving -1, such as one-variable -1 with two-variable 1.0, match no branch below
            // and also append nothing.
            if (yiYuanIsUsable == erYuanIsUsable && erYuanIsUsable == defaultNull) {//一元、二元均不可用
                return;
            }

            // When both variants are usable, only the two-variable ranges are formatted, which
            // matches the preference stated in the headline.
            if (yiYuanIsUsable == 1.0 && erYuanIsUsable == 1.0) {//支持一元、二元
                titleText = "支持一元、二元材积表，优先计算二元材积表";
                stringBuffer.append("支持一元、二元材积表，优先计算二元材积表");

                //处理二元胸径、树高范围值
                chaXuJiBiaoErYuan(scopeResultBean);
            } else if (yiYuanIsUsable == 1.0 && erYuanIsUsable == defaultNull) {//支持一元
                titleText = "支持一元材积表";
                stringBuffer.append("支持一元材积表");

                //处理一元胸径范围范围值
                chaXuJiBiaoYiYuan(scopeResultBean);
            } else if (yiYuanIsUsable == defaultNull && erYuanIsUsable == 1.0) {
                titleText = "支持二元材积表";
                stringBuffer.append("支持二元材积表");
                chaXuJiBiaoErYuan(scopeResultBean);
            }
        }
    }


    //查蓄集表一元计算范围处理。
    private void chaXuJiBiaoYiYuan(ScopeResultBean scopeResultBean) {
        // Formats the one-variable table's diameter range through the shared formatter, without
        // any sentinel checks of its own.
        ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean chaXuJiBiaoBean = scopeResultBean.getMeiMuBean().getChaXuJiBiaoBean();
        //一元
        ScopeBean scopeBean = chaXuJiBiaoBean.getYiYuanXuJiBean().getScopeBean();
        getXiongJingValue(scopeBean);
    }

    //查蓄集表二元计算范围处理。
    private void chaXuJiBiaoErYuan(ScopeResultBean scopeResultBean) {
        ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean chaXuJiBiaoBean = scopeResultBean.getMeiMuBean().getChaXuJiBiaoBean();
        List<ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean.ErYuanXuJiBean> erYuanXuJiBeanList = chaXuJiBiaoBean.getErYuanXuJiBean();
        // An empty list appends nothing after the headline.
        if (ListUtils.isEmpty(erYuanXuJiBeanList)) {
            return;
        }


        if (erYuanXuJiBeanList.size() == 1) {
            ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean.ErYuanXuJiBean erYuanXuJiBean = erYuanXuJiBeanList.get(0);
            ScopeBean xiongJingScopeBean = erYuanXuJiBean.getXiongJingScopeBean();
            ScopeBean shuGaoScopeBean = erYuanXuJiBean.getShuGaoScopeBean();
            getXJAndSGValue(xiongJingScopeBean, shuGaoScopeBean);
        } else {
            // Each entry is copied into a flat min/max bean, and a new list is built on every call
            // before it is passed to the callback.
            List<ScopeXiongJingShuGaoBean> list = new ArrayList<>();
            for (ScopeResultBean.MeiMuBean.ChaXuJiBiaoBean.ErYuanXuJiBean bean : erYuanXuJiBeanList) {
                ScopeBean xiongJingScopeBean = bean.getXiongJingScopeBean();
                double xiongJingMin = xiongJingScopeBean.getMinValue();
                double xiongJingMax = xiongJingScopeBean.getMaxValue();

                ScopeBean shuGaoScopeBean = bean.getShuGaoScopeBean();
                double shuGaoMin = shuGaoScopeBean.getMinValue();
                double shuGaoMax = shuGaoScopeBean.getMaxValue();

                ScopeXiongJingShuGaoBean scopeXiongJingShuGaoBean = new ScopeXiongJingShuGaoBean(xiongJingMin, xiongJingMax,
                        shuGaoMin, shuGaoMax);

                list.add(scopeXiongJingShuGaoBean);
            }
            //提示二元选择
            if (erYuanListCallBack != null) {
                erYuanListCallBack.onResult(list);
            }
            stringBuffer.append("\n胸径树高范围，请查看范围详情");
        }
    }


    //公式
    private void getGongShiScope(VolFormulaIndex volFormulaIndex, ScopeResultBean scopeResultBean) {
        String jsBinry = volFormulaIndex.getJS_BINARY();
        String jsUnary = volFormulaIndex.getJS_UNARY();
        ScopeResultBean.MeiMuBean.JiSuanGongShiBean jiSuanGongShiBean = scopeResultBean.getMeiMuBean()
                .getJiSuanGongShiBean();
        // Formula mode keeps ")" so diameter ranges stay half-open, for example "[6.0-60.0)".
        isGongShiType = true;
        if (!TextUtils.isEmpty(jsUnary) && !TextUtils.isEmpty(jsBinry)) {
            //支持一元二元材积式，优先二元材积
            titleText = "支持一元、二元材积式，优先计算二元材积";
            stringBuffer.append("支持一元、二元材积式，优先计算二元材积");
            // With both variants available, the one-variable range is written before the
            // two-variable range, each on its own line, for example headline, then
            // "\n一元胸径范围：[6.0-60.0)", then "\n二元胸径范围：…".
            isSupportYiErYuan = true;
            getGSYiYuan(jiSuanGongShiBean);
            getGSErYuan(jiSuanGongShiBean);
        } else if (!TextUtils.isEmpty(jsUnary) && TextUtils.isEmpty(jsBinry)) {//支持一元材积
            isSupportYiErYuan = false;
            titleText = "支持一元材积式";
            stringBuffer.append("支持一元材积式");

            //处理一元胸径范围范围值
            getGSYiYuan(jiSuanGongShiBean);
        } else if (TextUtils.isEmpty(jsUnary) && !TextUtils.isEmpty(jsBinry)) {//支持二元材积
            isSupportYiErYuan = false;
            titleText = "支持二元材积式";
            stringBuffer.append("支持二元材积式");

            //处理二元胸径、树高范围值
            getGSErYuan(jiSuanGongShiBean);
        } else if (TextUtils.isEmpty(jsUnary) && TextUtils.isEmpty(jsBinry)) {
            titleText = "该树种只支持角规检尺";
            stringBuffer.append("该树种只支持角规检尺");
        }
    }

    //一元计算范围处理。
    private void getGSYiYuan(ScopeResultBean.MeiMuBean.JiSuanGongShiBean jiSuanGongShiBean) {
        ScopeResultBean.MeiMuBean.JiSuanGongShiBean.YiYuanXuJiBean yiYuanXuJiBeanList = jiSuanGongShiBean.getYiYuanXuJiBean();
        // A missing one-variable bean appends nothing, so only the headline remains.
        if (yiYuanXuJiBeanList != null) {
            ScopeBean scopeBean = yiYuanXuJiBeanList.getScopeBean();
            getXiongJingValue(scopeBean);
        }
    }

    //二元计算范围处理。
    private void getGSErYuan(ScopeResultBean.MeiMuBean.JiSuanGongShiBean jiSuanGongShiBean) {
        ScopeResultBean.MeiMuBean.JiSuanGongShiBean.ErYuanXuJiBean erYuanXuJiBean = jiSuanGongShiBean.getErYuanXuJiBean();
        ScopeBean shuGaoScopeBean = erYuanXuJiBean.getShuGaoScopeBean();
        getXJAndSGValue(erYuanXuJiBean.getXiongJingScopeBean(), shuGaoScopeBean);
    }

    //树高范围展示
    private void getShuGaoValue(String type, ScopeBean shuGaoScopeBean) {
        // A value of -1 in either bound suppresses the height range entirely. The text is appended
        // directly, not through appendText, so it always uses a comma and brackets, for example
        // "，树高范围：[5.0-30.0]".
        double minValue = shuGaoScopeBean.getMinValue();
        double maxValue = shuGaoScopeBean.getMaxValue();
        if (minValue == -1 || maxValue == -1) {
            return;
        }
        stringBuffer.append("，树高范围：[").append(minValue)
                .append("-").append(maxValue).append("]");
    }

    //显示二元胸径树高范围处理
    private void getXJAndSGValue(ScopeBean xiongJingScopeBean, ScopeBean shuGaoScopeBean) {
        double xiongJingMin = xiongJingScopeBean.getMinValue();
        double xiongJingMax = xiongJingScopeBean.getMaxValue();

        double shuGaoMin = shuGaoScopeBean.getMinValue();
        double shuGaoMax = shuGaoScopeBean.getMaxValue();
        // A value of -1 means that bound is absent; when all four bounds are absent, nothing is
        // appended.
        if (xiongJingMin == -1 && xiongJingMax == -1 && shuGaoMin == -1 && shuGaoMax == -1) {
            return;
        }

        if (xiongJingMin == -1 && xiongJingMax == -1 && shuGaoMin != -1 && shuGaoMax != -1) {//只存在树高范围值
            scopeResultStr = "二元树高范围：[" + shuGaoMin + "-" + shuGaoMax + "]";
            appendText(scopeResultStr);
        } else if (xiongJingMin != -1 && xiongJingMax != -1 && shuGaoMin == -1 && shuGaoMax == -1) {//只存在胸径范围值
            scopeResultStr = "二元胸径范围：[" + xiongJingMin + "-" + xiongJingMax + ")";
            appendText(scopeResultStr);
        } else if (xiongJingMin != -1 && xiongJingMax != -1 && shuGaoMin != -1 && shuGaoMax != -1) {//即存在树高，也存在胸径范围值
            // In the combined form the diameter range is half-open with a dash, while the height
            // range is closed with a comma, for example "[6.0-40.0)，树高范围：[5.0,30.0]".
            scopeResultStr = "二元胸径范围：[" + xiongJingMin + "-" + xiongJingMax + ")，树高范围：[" + shuGaoMin + "," + shuGaoMax + "]";
            appendText(scopeResultStr);
        } else if (xiongJingMin != -1 && xiongJingMax == -1) {
            scopeResultStr = "二元胸径范围：大于等于" + xiongJingMin;
            if (shuGaoMin != -1 && shuGaoMax != -1) {
                scopeResultStr = scopeResultStr + "，树高范围：[" + shuGaoMin + "," + shuGaoMax + "]";
            } else if (shuGaoMin != -1 && shuGaoMax == -1) {
                scopeResultStr = scopeResultStr + "，树高范围：大于等于" + shuGaoMin;
            }
            appendText(scopeResultStr);
        }

    }


    //展示一元胸径范围处理
    private void getXiongJingValue(ScopeBean scopeBean) {
        double minValue = scopeBean.getMinValue();
        double maxValue = scopeBean.getMaxValue();
        // The range is written only when the minimum is set; a -1 minimum appends nothing, and a
        // -1 maximum turns it into a "greater than or equal" form.
        if (minValue != -1 && maxValue != -1) {
            scopeResultStr = "一元胸径范围：[" + minValue + "-" + maxValue + ")";
            appendText(scopeResultStr);
        } else if (minValue != -1 && maxValue == -1) {
            scopeResultStr = "一元胸径范围：大于等于" + minValue;
            appendText(scopeResultStr);
        }
    }

    public void setErYuanListCallBack(ErYuanListCallBack erYuanListCallBack) {
        this.erYuanListCallBack = erYuanListCallBack;
    }

    /**
     * Invoked synchronously on the calling thread, during a query, whenever there is more than one
     * two-variable range; each call receives a newly built list.
     */
    public interface ErYuanListCallBack {
        void onResult(List<ScopeXiongJingShuGaoBean> scopeList);
    }

}
