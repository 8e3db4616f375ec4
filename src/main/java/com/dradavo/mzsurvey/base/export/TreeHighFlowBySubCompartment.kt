/*
 * Emits to the collecting flow the tree-height rows read from the database, using the
 * subcompartment ID of the given corner record as the lookup key.
 */
package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按小班ID查询树高列表并发送到flow
 */
suspend fun FlowCollector<List<SubCompartmentPlotTreeHigh>>.emitTreeHighsBySubCompartment(
    tempPlot: SubCompartmentCorner
) {
    val treeHighs =
        DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(tempPlot.getSUBCOMPARTMENT_ID())
    // The whole query result goes out as one list in a single emission per call.
    emit(treeHighs)
}
