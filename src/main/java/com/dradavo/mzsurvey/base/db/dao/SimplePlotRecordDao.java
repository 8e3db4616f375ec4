/*
 * Declares the lookup by plot ID, the listing of all records, and the insert, update, delete and
 * delete-all operations for SimplePlotRecord rows.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord;

import java.util.List;

public interface SimplePlotRecordDao {
    List<SimplePlotRecord> getRecords();

    SimplePlotRecord getSimplePlotRecordByID(String plotID);

    long insert(SimplePlotRecord simplePlotRecord);

    int delete(SimplePlotRecord simplePlotRecordList);

    int update(SimplePlotRecord simplePlotRecordList);

    int deleteAll();
}
