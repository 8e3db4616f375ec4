/*
 * Declares queries, single-row writes and a delete-all for SimplePlotTree rows.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;

import java.util.List;

public interface SimplePlotTreeDao {
    List<SimplePlotTree> getAllPlotTreesByID(String plotId);

    List<SimplePlotTree> getAllPlotTrees();

    SimplePlotTree getSimplePlotTreeById(String pkuId);

    int update(SimplePlotTree simplePlotTree);

    /**
     * Calls update once per element in list order and ignores the returned counts. A null list
     * throws NullPointerException, and an exception stops the remaining updates.
     */
    default void updateAll(List<SimplePlotTree> simplePlotTrees) {
        for (SimplePlotTree simplePlotTree : simplePlotTrees) {
            update(simplePlotTree);
        }
    }

    long insert(SimplePlotTree simplePlotTree);

    int delete(SimplePlotTree simplePlotTree);

    int deleteAll();
}
