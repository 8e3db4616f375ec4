package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询角点下的样木列表并发送到flow
 */
suspend fun FlowCollector<List<SubCompartmentCornerTree>>.emitPlotTrees(
    tempPlot: SubCompartmentCorner
) {
    val treeList =
        DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(tempPlot.cORNER_ID)
    // The whole list is emitted once per call, even when empty, so collectors always receive one
    // value.
    emit(treeList)
}
