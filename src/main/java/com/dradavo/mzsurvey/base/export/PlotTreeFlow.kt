/*
 * Runs tree queries against the database and emits each whole result list as one value to a flow
 * collector. One helper looks up trees by the PLOT_ID of an entry in a shared plot list, and the
 * other by a corner's CORNER_ID. Each call makes one DAO query followed by one emit.
 */
package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the trees of the plot at plotIndex, once per call. plotIndex must be a valid index
 * into plotList.element.
 */
internal suspend fun emitPlotTrees(
    collector: FlowCollector<List<SubCompartmentPlotTree>>,
    plotList: Ref.ObjectRef<MutableList<SubCompartmentPlot>>,
    plotIndex: Int
) {
    // plotList.element is read at call time, so this sees whatever list the Ref holds when the
    // call runs.
    collector.emit(
        DBManager.getInstance()
            .subCompartmentPlotTreeDao.getPlotTreesByPlotID(plotList.element[plotIndex].PLOT_ID)
    )
}

/**
 * 查询角点下的样木列表并发送到flow
 */
suspend fun FlowCollector<List<SubCompartmentCornerTree>>.emitPlotTrees(
    tempPlot: SubCompartmentCorner
) {
    // The list is emitted as one value, so an empty query result emits an empty list.
    val treeList =
        DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(tempPlot.getCORNER_ID())
    emit(treeList)
}
