/*
 * Turns corner-tree rows into paired ruler and tree-height export records that are appended to
 * plotDataBean. Rows whose CORNER_TREES is null or empty are first removed from the caller's list
 * itself. The remaining rows are walked by SPECIES and then by DBH, and DBH groups with a null or
 * empty key are skipped. Each remaining row adds one entry to rulerRecords and one to
 * treeHighRecords, so both lists grow in the same order.
 */
package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.base.bean.NewExportDataBean
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import com.dradavo.mzsurvey.base.utils.FormatUtil

internal suspend fun addCornerTreeRecords(
    showType: Boolean,
    pointIndex: Int,
    plotDataBean: NewExportDataBean.PlotDataBean,
    tempList: MutableList<SubCompartmentCornerTree>,
    treeHighList: MutableList<SubCompartmentPlotTreeHigh>
) {
    //把无效检尺组移除
    tempList.removeIf { it.CORNER_TREES.isNullOrEmpty() }
    if (tempList.isNotEmpty()) {

        //遍历不同的树种
        tempList.groupBy { it.SPECIES }.forEach {
            //遍历相同的检尺组 按胸径分类
            it.value.groupBy { corner -> corner.DBH }.forEach { corner ->
                //跳过胸径为空的数据
                if (corner.key.isNullOrEmpty()) {
                    // This return@forEach ends only the current DBH group and moves on to the next
                    // one; it does not leave the function.
                    return@forEach
                }

                corner.value.forEach { cornerTree ->
                    val record = NewExportDataBean().PlotDataBean().RulerRecord()

                    val treeHeight = NewExportDataBean().PlotDataBean().TreeHeightRecord()
                    treeHeight.treeName = cornerTree.SPECIES_NAME
                    treeHeight.dbh = cornerTree.DBH
                    treeHeight.treeHeight = cornerTree.HEIGHT

                    record.treeName = cornerTree.SPECIES_NAME
                    record.dbh = cornerTree.DBH
                    // For corner trees the cutTreeCount column carries the observation direction.
                    // With showType true, OBSERVE_TYPE "0" gives 顺 and any other value, null
                    // included, gives 逆. With showType false the column is blank.
                    record.cutTreeCount = if (showType) {
                        if (cornerTree.OBSERVE_TYPE == "0") "顺" else "逆"
                    } else { "" }
                    record.saveTreeCount = ""
                    record.treeHeight = cornerTree.HEIGHT
                    record.singleXuji = cornerTree.CORNER_TREES
                    // The volume string is parsed and formatted using pointIndex.
                    record.totalXuji = ProjectExportUtil.getNumberFormatWithEmpty(
                        FormatUtil.convertStringToDouble(cornerTree.VOL_BINARY),
                        pointIndex
                    )
                    // The formatted results "0", "0.0" and "" all become "", so a zero volume
                    // shows as an empty cell rather than a number.
                    record.totalXuji = when (record.totalXuji) {
                        "0.0", "", "0" -> ""
                        else -> record.totalXuji
                    }
                    // Each row adds to both lists together, which keeps rulerRecords and
                    // treeHighRecords aligned by position.
                    plotDataBean.rulerRecords.add(record)
                    plotDataBean.treeHighRecords.add(treeHeight)
                }

            }
        }
    }

}
