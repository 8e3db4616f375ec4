/*
 * A flow collector that appends its plot bean to the export bean's plotDataBeanList on every emit,
 * so emitting twice adds the same bean twice.
 */
package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.base.bean.NewExportDataBean
import kotlinx.coroutines.flow.FlowCollector

internal class TreeDataCollector(
    private val excelDataBean: NewExportDataBean,
    private val plotDataBean: NewExportDataBean.PlotDataBean
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        excelDataBean.plotDataBeanList.add(plotDataBean)
    }

}
