/*
 * Holds export text fields and a list of StumpPlotTree entries that starts empty and is filled by
 * callers.
 */
package com.dradavo.mzsurvey.base.bean;

import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型说明：导出数据
 */
public class StumpExportDataBean {

    public String xuJi = "";
    public String zhuShu = "";
    public String computationalModel = "";
    public List<StumpPlotTree> plotDataBeanList = new ArrayList<>();

}
