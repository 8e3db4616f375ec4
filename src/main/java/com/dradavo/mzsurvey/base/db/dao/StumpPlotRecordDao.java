/*
 * Declares storage operations for stump plot records; what the returned numbers mean is left to
 * each implementation.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord;

import java.util.List;

public interface StumpPlotRecordDao {
    long insert(StumpPlotRecord elem);
    int delete(StumpPlotRecord elem);
    int deleteAll();
    int update(StumpPlotRecord elem);
    List<StumpPlotRecord> getRecords();
    StumpPlotRecord getStumpPlotRecordByID(String userId);
}
