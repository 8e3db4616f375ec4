/*
 * Declares the storage operations for trees recorded inside sub-compartment plots, with abstract
 * single-row writes, deletes and lookups, including a LiveData list by plot id. Its three default
 * helpers are built only from the abstract insert, update, delete and getPlotTreesByPkUID, so they
 * behave however the implementing class defines those.
 */
package com.dradavo.mzsurvey.base.db.dao;

import androidx.lifecycle.LiveData;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

import java.util.List;

/**
 * 数据访问对象--小班样地树
 */
public interface SubCompartmentPlotTreeDao {

    /**
     * 新增一条数据
     */
    long insert(SubCompartmentPlotTree plotTree);

    void insertList(List<SubCompartmentPlotTree> plotTrees);

    int update(SubCompartmentPlotTree plotTree);

    int delete(SubCompartmentPlotTree plotTree);

    /**
     * 删除所有数据
     */
    int deleteAll();
    /**
     * 删除小班下所有样地的树
     */
    int deleteBySubId(String subId);

    /**
     * 根据样地ID和树种删除树
     */
    int deleteBySpecies(String subID,String species);

    /**
     * 根据树木ID获取某颗树实体
     */
    SubCompartmentPlotTree getPlotTreesByPkUID(int id);

    /**
     * 根据树木ID获取某颗树实体
     */
    SubCompartmentPlotTree getPlotTreesByMZID(String id);

    /**
     * 根据样地ID获取样地内所有树
     */
    List<SubCompartmentPlotTree> getPlotTreesByPlotID(String plotID);

    /**
     * 根据样地ID获取样地内所有树
     */
    LiveData<List<SubCompartmentPlotTree>> getPlotTreeListByPlotID(String plotID);

    /**
     * 根据样地ID和树种名 获取样地内的树
     */
    List<SubCompartmentPlotTree> getPlotTreesByPlotIDAndSpecie(String plotID, String species);

    /**
     * Calls update once per tree, in list order, and discards each returned count. An empty list
     * does nothing; a null list throws NullPointerException.
     */
    default void updateAll(List<SubCompartmentPlotTree> plotTreeList) {
        for (SubCompartmentPlotTree plotTree : plotTreeList) {
            update(plotTree);
        }
    }

    /**
     * Overloads the no-argument deleteAll, but removes only the listed trees, one delete call
     * each, rather than clearing the table.
     */
    default void deleteAll(List<SubCompartmentPlotTree> plotTreeList) {
        for (SubCompartmentPlotTree plotTree : plotTreeList) {
            delete(plotTree);
        }
    }

    /**
     * Looks the tree up by PK_UID first; when nothing is found it is inserted, otherwise the
     * stored row is updated with its values.
     */
    default void updateOrInsert(SubCompartmentPlotTree tree){
        if (getPlotTreesByPkUID(tree.getPK_UID())==null){
            insert(tree);
        }else {
            update(tree);
        }
    }

}
