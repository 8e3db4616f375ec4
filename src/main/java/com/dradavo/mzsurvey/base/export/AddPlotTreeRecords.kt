/*
 * Builds one ruler record and one tree-height record for each plot tree that has a DBH, and
 * appends the two in step to plotDataBean. Trees are visited species by species, and groupBy keeps
 * species in the order they first appear. Zero counts, zero heights and zero volumes become empty
 * strings. The dead flag and the classification codes are turned into display text.
 */
package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.accumulation.utils.getCategoryDesc
import com.dradavo.mzsurvey.base.bean.NewExportDataBean
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import com.dradavo.mzsurvey.base.utils.FormatUtil

internal suspend fun addPlotTreeRecords(
    pointIndex: Int,
    plotDataBean: NewExportDataBean.PlotDataBean,
    tempList: MutableList<SubCompartmentPlotTree>,
    treeHighList: MutableList<SubCompartmentPlotTreeHigh>
) {
    if (tempList.isNotEmpty()) {
        //遍历不同的树种 按树种分类
        tempList.groupBy { it.SPECIES }.forEach {
            //遍历同一树种的记录
            it.value.forEach { plotTree ->
                if (plotTree.DBH.isNullOrEmpty()) {
                    // A tree with no DBH is skipped, so it appears in neither list.
                    return@forEach
                }

                val record = NewExportDataBean().PlotDataBean().RulerRecord()
                val treeHeight = NewExportDataBean().PlotDataBean().TreeHeightRecord()
                treeHeight.treeName = plotTree.SPECIES_NAME
                treeHeight.dbh = plotTree.DBH

                // The tree-height record keeps the raw HEIGHT text. Only the exact text "0.00" is
                // blanked, so "0" or "0.0" would pass through unchanged.
                treeHeight.treeHeight = plotTree.HEIGHT.takeIf {
                    !it.isNullOrEmpty()
                } ?: ""

                treeHeight.treeHeight =
                    if (treeHeight.treeHeight.isEmpty() || treeHeight.treeHeight == "0.00") "" else treeHeight.treeHeight

                record.treeName = plotTree.SPECIES_NAME
                record.dbh = plotTree.DBH
                //判断砍数或者留数是否未0
                record.cutTreeCount =
                    if (plotTree.CUT_TREES == 0) "" else plotTree.CUT_TREES.toString()
                record.saveTreeCount =
                    if (plotTree.SAVE_TREES == 0) "" else plotTree.SAVE_TREES.toString()

                // A missing or unparsable HEIGHT becomes 0.0, which is formatted to "0.00" and
                // then blanked below.
                val height = plotTree.HEIGHT.takeIf {
                    !it.isNullOrEmpty()
                }?.toDoubleOrNull() ?: 0.0
                // The ruler record's height is always shown with two decimals, for example "12.3"
                // becomes "12.30".
                record.treeHeight = String.format("%.2f", height).takeIf {
                    !it.isNullOrEmpty()
                } ?: ""

                record.treeHeight =
                    if (record.treeHeight.isEmpty() || record.treeHeight == "0.00") "" else record.treeHeight

                // Single-tree volume is formatted with pointIndex, and results of "0", "0.0" or ""
                // are then blanked.
                record.singleXuji = ProjectExportUtil.getNumberFormatWithEmpty(
                    FormatUtil.convertStringToDouble(plotTree.volSingleByBinaryPriority),
                    pointIndex
                )

                record.singleXuji = when (record.singleXuji) {
                    "0.0", "", "0" -> ""
                    else -> record.singleXuji
                }

                // IS_DEAD 1 marks a dead tree and 2 a broken-top tree; any other value, including
                // 0, leaves the column empty.
                record.deadDesc = when (plotTree.IS_DEAD) {
                    1 -> "枯死木"
                    2 -> "断梢木"
                    else -> ""
                }

                // A null or empty code gives an empty column without calling getCategoryDesc; the
                // same applies to GRADE and SPECIES_CLASSIFICATION.
                record.category = if (plotTree.CLASSIFICATION.isNullOrEmpty()) {
                    ""
                } else {
                    getCategoryDesc(plotTree.CLASSIFICATION)
                }

                record.level = if (plotTree.GRADE.isNullOrEmpty()) {
                    ""
                } else {
                    getCategoryDesc(plotTree.GRADE)
                }

                record.species = if (plotTree.SPECIES_CLASSIFICATION.isNullOrEmpty()) {
                    ""
                } else {
                    getCategoryDesc(plotTree.SPECIES_CLASSIFICATION)
                }

                // Total volume uses the same format-then-blank rule as the single-tree volume.
                record.totalXuji = ProjectExportUtil.getNumberFormatWithEmpty(
                    FormatUtil.convertStringToDouble(plotTree.volByBinaryPriority),
                    pointIndex
                )

                record.totalXuji = when (record.totalXuji) {
                    "0.0", "", "0" -> ""
                    else -> record.totalXuji
                }

                plotDataBean.rulerRecords.add(record)
                plotDataBean.treeHighRecords.add(treeHeight)
            }
        }
    }
}
