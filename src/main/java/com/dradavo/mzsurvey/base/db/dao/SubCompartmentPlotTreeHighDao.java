/*
 * Declares the storage operations for plot tree-height records: single-row insert, update and
 * delete, clearing all rows, and lookups by MZGUID, by sub-compartment and plot ids, or by
 * sub-compartment id. Two default helpers build a list update and an insert-or-update on those
 * abstract calls.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh;

import java.util.List;

/**
 * 数据访问对象--样地高
 */
public interface SubCompartmentPlotTreeHighDao {

    /**
     * 新增一条数据
     */
    long insert(SubCompartmentPlotTreeHigh treeHigh);

    int update(SubCompartmentPlotTreeHigh treeHigh);

    int delete(SubCompartmentPlotTreeHigh treeHigh);

    /**
     * 删除所有数据
     */
    int deleteAll();

    /**
     * 根据MZGUID获取某颗树实体
     */
    SubCompartmentPlotTreeHigh getTreeHighByMZGUID(String treeID);

    /**
     * 根据小班ID和样地ID获取所有小班样地高对象
     */
    List<SubCompartmentPlotTreeHigh> getTreeHighsBySubAndPlotID(String subID, String plotID);

    /**
     * 根据小班ID获取所有小班样地高对象
     */
    List<SubCompartmentPlotTreeHigh> getTreeHighsBySubID(String subID);


    /**
     * Updates each record in list order through the abstract update, ignoring the counts; an empty
     * list does nothing.
     */
    default void updateAll(List<SubCompartmentPlotTreeHigh> plotTreeList) {
        for (SubCompartmentPlotTreeHigh plotTree : plotTreeList) {
            update(plotTree);
        }
    }

    /**
     * Chooses between insert and update by looking the record up on MZGUID, not PK_UID, so the
     * match depends on that field.
     */
    default void updateOrInsert(SubCompartmentPlotTreeHigh treeHigh){
        if (getTreeHighByMZGUID(treeHigh.getMZGUID())==null){
            insert(treeHigh);
        }else {
            update(treeHigh);
        }
    }

}
