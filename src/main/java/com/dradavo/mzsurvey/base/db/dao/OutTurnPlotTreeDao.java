/*
 * Declares the data operations on OutTurnPlotTree rows, plus default methods that compose them:
 * updateAll calls update once per element, and updateOrInsert looks up an existing tree before
 * choosing insert or update.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;

import java.util.List;

public interface OutTurnPlotTreeDao {
    public abstract long insert(OutTurnPlotTree treeEntity);

    public abstract int delete(OutTurnPlotTree treeEntity);

    public abstract int update(OutTurnPlotTree treeEntity);

    public abstract int deleteAll();

    public abstract OutTurnPlotTree getOutTurnPlotTreeById(
            String MZGUID
    );

    public abstract OutTurnPlotTree getOutTurnPlotTreeByPkUID(
            String pKUID
    );

    public abstract List<OutTurnPlotTree> getDataBySubAndPlotID(
            String strSubID,String plotID
    );

    public abstract OutTurnPlotTree getOutTurnPlotTreeByType(
            String type,String strSubID
    );

    List<OutTurnPlotTree> getAllPlotTrees();

    List<OutTurnPlotTree> getAllPlotTreesBySubID(String strSubID);

    /**
     * The loop opens no transaction itself, so unless the caller wraps it, a failure partway
     * leaves earlier elements updated; a null list throws NullPointerException.
     */
    default void updateAll(List<OutTurnPlotTree> speciesList) {
        for (OutTurnPlotTree tree : speciesList) {
            update(tree);
        }
    }

    default void updateOrInsert(OutTurnPlotTree tree) {
        // Looked up by MZGUID: unknown trees are inserted, known ones updated
        if (getOutTurnPlotTreeById(tree.getMZGUID()) == null) {
            insert(tree);
        } else {
            update(tree);
        }
    }

    public abstract void deleteBySubId(
            String subcompartmentID);

    List<OutTurnPlotTree> getAllPlotTreesByID(String plot_id);
}
