/*
 * Declares the data operations for StumpPlotTree records; updateAll is the only method with a body
 * here, built on update.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;

import java.util.List;

public interface StumpPlotTreeDao {

    //插入
    long insert(StumpPlotTree locateRecord);

    //更新
    int update(StumpPlotTree locateRecord);

    int delete(StumpPlotTree locateRecord);

    /**
     * 逐条更新列表中的记录
     * 
     * @param locateRecordList
     */
    default void updateAll(List<StumpPlotTree> locateRecordList) {
        // Each update's row count is discarded, so a record with no matching row passes silently;
        // a null list throws.
        for (StumpPlotTree record : locateRecordList) {
            update(record);
        }

    }


    List<StumpPlotTree> getAllPlotTrees();



    List<StumpPlotTree> getAllPlotTreesByID(String PLOTID);


    //根据id得到对象
    StumpPlotTree getStumpPlotTreeById(String id);



    //删除数据表数据
    int deleteAll();
}
