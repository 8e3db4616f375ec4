/*
 * Declares the data access operations for OutTurnPlotRecord: lookup by id, listing all records,
 * insert, update, single delete and delete all. What the long and int results count is left to
 * implementations.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord;

import java.util.List;

/**
 * 出材区划实测成果表dao
 **/
public interface OutTurnPlotRecordDao {
    /**
     * 通过id 获取记录
     */
    OutTurnPlotRecord getOutTurnPlotRecordByID(String id);

    /**
     * 向数据库添加一条数据
     */
    long insert(OutTurnPlotRecord outTurnPlotRecord);

    /**
     * 更新数据库的数据
     */
    int update(OutTurnPlotRecord outTurnPlotRecord);

    /**
     * 删除数据
     *
     * @param outTurnPlotRecord 待删除的对象
     */
    int delete(OutTurnPlotRecord outTurnPlotRecord);


    int deleteAll();
    /**
     * 获取全部的
     */
    List<OutTurnPlotRecord> getRecords();

}
