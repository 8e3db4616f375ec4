/*
 * Declares the storage operations for sub-compartment plot records: single-record insert, update
 * and delete, clearing all rows or all rows under one sub-compartment, a list update, and lookups
 * by sub-compartment id, by plot id, or all records.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;

import java.util.List;

/**
 * 数据访问对象--小班样地
 */
public interface SubCompartmentPlotDao {

    /**
     * 新增一条数据
     */
    long insert(SubCompartmentPlot plot);

    int update(SubCompartmentPlot plot);

    int delete(SubCompartmentPlot plot);

    /**
     * 删除所有数据
     */
    int deleteAll();

    /**
     * 删除小班下所有样地
     */
    int deleteBySubId(String subId);

    /**
     * 更新所有数据
     */
    int updateAll(List<SubCompartmentPlot> list);

    /**
     * 根据小班ID获取所有小班样地对象
     */
    List<SubCompartmentPlot> getPlotTrees(String subID);

    /**
     * 根据样地ID获取小班样地对象
     */
    SubCompartmentPlot getPlotTreesByPlotID(String plotID);

    /**
     * 获取所有小班样地对象
     */
    List<SubCompartmentPlot> getAllPlotTreesByPlotID();

}
