/*
 * Emits to the collecting flow the tree-height rows read from the database for the plot at index i
 * of the given list.
 */
package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按样地ID查询树高列表并发送到flow
 */
suspend fun FlowCollector<List<SubCompartmentPlotTreeHigh>>.emitTreeHighsByPlot(
    plotList: List<SubCompartmentPlot>,
    i: Int
) {
    // The plot's PLOT_ID is the key for this DAO lookup, and plotList[i] throws if i is outside 0
    // until plotList.size.
    val treeHighs =
        DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(plotList[i].getPLOT_ID())
    emit(treeHighs)
}
