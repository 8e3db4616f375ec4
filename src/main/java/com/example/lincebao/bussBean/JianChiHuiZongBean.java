/*
 * Holds one summary row: shuZhong, zhuShu, yiYuanXuJiSum and erYuanXuJiSum as ready-made strings,
 * together with the SubCompartmentPlotTree list behind them. The bean does no arithmetic, so the
 * strings and the list only agree if the caller keeps them in step.
 */
package com.example.lincebao.bussBean;

import java.util.List;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

public class JianChiHuiZongBean {
    private String shuZhong, zhuShu, yiYuanXuJiSum, erYuanXuJiSum;

    private List<SubCompartmentPlotTree> plotTreeList;

    /**
     * Five arguments, the first four all Strings, so swapping two of them compiles silently.
     */
    public JianChiHuiZongBean(String shuZhong, String zhuShu, String yiYuanXuJiSum, String erYuanXuJiSum, List<SubCompartmentPlotTree> plotTreeList) {
        this.shuZhong = shuZhong;
        this.zhuShu = zhuShu;
        this.yiYuanXuJiSum = yiYuanXuJiSum;
        this.erYuanXuJiSum = erYuanXuJiSum;
        this.plotTreeList = plotTreeList;
    }

    public String getErYuanXuJiSum() {
        return erYuanXuJiSum;
    }

    public List<SubCompartmentPlotTree> getPlotTreeList() {
        return plotTreeList;
    }

    public String getShuZhong() {
        return shuZhong;
    }

    public String getYiYuanXuJiSum() {
        return yiYuanXuJiSum;
    }

    public String getZhuShu() {
        return zhuShu;
    }

    public void setErYuanXuJiSum(String erYuanXuJiSum) {
        this.erYuanXuJiSum = erYuanXuJiSum;
    }

    /**
     * Replacing the list does not recompute zhuShu or either sum.
     */
    public void setPlotTreeList(List<SubCompartmentPlotTree> plotTreeList) {
        this.plotTreeList = plotTreeList;
    }

    public void setShuZhong(String shuZhong) {
        this.shuZhong = shuZhong;
    }

    public void setYiYuanXuJiSum(String yiYuanXuJiSum) {
        this.yiYuanXuJiSum = yiYuanXuJiSum;
    }

    public void setZhuShu(String zhuShu) {
        this.zhuShu = zhuShu;
    }
}
