/*
 * Builds one NewExportDataBean for a subcompartment from database reads and hands it to the
 * callback. It fills summary fields, polygon coordinates from WKT, and tree-height rows tagged
 * with their plot or corner name. It then adds one PlotDataBean per corner (survey type "3") or
 * per plot (any other type). Each entry waits for its two IO flows to be combined and collected
 * before the next one starts. The callback fires once, after the last entry, and never fires when
 * the subcompartment ID is empty.
 */
package com.dradavo.mzsurvey.base.export

import android.text.TextUtils
import app.callback2.ResultCallback
import com.dradavo.mzsurvey.base.bean.NewExportDataBean
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.io.WKTReader
import kotlin.math.roundToInt
import kotlin.text.equals

/**
 * pointIndex is only forwarded to mergeCornerData or mergePlotData.
 */
private suspend fun CoroutineScope.processSubCompartment(subCompartment: SubCompartment, mzCallBack: ResultCallback, pointIndex: Int) {
    if (subCompartment.subcompartmenT_ID.isEmpty()) {
        return
    }
    val volModel = VolmodleDao().getVolModelByMID(
        subCompartment.m_ID)
    // With no volume model found, every computationalModel field is left blank.
    val wrapper = volModel?.name ?: ""
    var listCorner: List<SubCompartmentCorner> = ArrayList()
    var listPlot: List<SubCompartmentPlot> = ArrayList()
    // Only one of the two lists is loaded; the other stays empty for the rest of the function.
    if (subCompartment.suveY_TPYE == "3") {
        listCorner = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(subCompartment.subcompartmenT_ID)
    } else {
        listPlot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(subCompartment.subcompartmenT_ID)
    }
    val dbExportModle = NewExportDataBean()
    dbExportModle.name = subCompartment.name
    dbExportModle.area = subCompartment.totaL_AREA
    val polygonArea = FormatUtil.doubleToString(
        FormatUtil.convertStringToDouble(
            subCompartment.ploygoN_AREA), CalResultUtils.getDecimal("mianJiDecimal"), false)
    // A blank stored area exports "0" rather than the formatted value.
    dbExportModle.polygonArea =if(TextUtils.isEmpty(subCompartment.ploygoN_AREA)) "0" else polygonArea
    dbExportModle.areaUnit = subCompartment.areA_UNIT
    // Survey type "1" is full-forest tally, "3" is angle-gauge tally, and any other code is
    // standard-plot tally.
    dbExportModle.mode = when(subCompartment.suveY_TPYE) {
        "1" -> "全林检尺"
        "3" -> "角规检尺"
        else -> "标准地检尺"
    }
    dbExportModle.locationDesc = subCompartment.address
    dbExportModle.remark = subCompartment.remarks
    dbExportModle.szzcXuji = subCompartment.spcieS_COMPOSE
    dbExportModle.szzcZhuShu = subCompartment.spcieS_COMPOSE_ZS
    dbExportModle.xuJi = ProjectExportUtil.getNumberFormat(subCompartment.vol)
    dbExportModle.tanChuLiang = ProjectExportUtil.getTanChuLiangNumberFormat(subCompartment.carboN_STORAGE)
    dbExportModle.pjXiongJing = String.format("%.1f", subCompartment.avG_DBH)
    dbExportModle.pjShuGao = String.format("%.1f", subCompartment.avG_HEIGHT)
    dbExportModle.zhuShu = subCompartment.trees.toString()
    // Angle-gauge surveys have no cut or kept tree counts, so both are exported as blank strings.
    dbExportModle.cutTreeCount = if (subCompartment.suveY_TPYE == "3") "" else subCompartment.cuT_TREES.toString()
    dbExportModle.saveTreeCount = if (subCompartment.suveY_TPYE == "3") "" else subCompartment.savE_TREES.toString()
    dbExportModle.gqXuJi = ProjectExportUtil.getNumberFormat(subCompartment.gQ_XJ.toString())
    dbExportModle.gqZhuShu = subCompartment.gQ_ZS.toString()
    dbExportModle.quanlin = subCompartment.suveY_TPYE == "1"
    dbExportModle.locations = ArrayList<NewExportDataBean.Location>()
    dbExportModle.treeHeightRecords = ArrayList<NewExportDataBean.PlotDataBean.TreeHeightRecord>()
    // For type "3" the cut and kept volume fields and the cut-intensity fields are not set at all.
    if (subCompartment.suveY_TPYE != "3") {
        dbExportModle.caifaxuji = subCompartment.cuT_VOL
        dbExportModle.baoliuxuji = subCompartment.savE_VOL
        dbExportModle.caifazhushuqiangdu = subCompartment.cuT_TREES_PERCENT
        dbExportModle.caifaxujiqiangdu = subCompartment.cuT_VOL_PERCENT
    }
    dbExportModle.muzhushu = subCompartment.mU_ZS.toString()
    dbExportModle.muxuji = subCompartment.mU_XJ.toString()
    val wktReader = WKTReader()
    // A parse or lookup failure is only printed. Coordinates already added before the failure stay
    // in locations.
    try {
        val geo = DBManager.getInstance().getSubCompartmentGraghDao().getSubCompartmentGeomByPlotID(subCompartment.subcompartmenT_ID)
        if (geo != null && geo.geom != null) {
            val geom = wktReader.read(geo.geom)
            // A multi-part geometry has the coordinates of all its parts appended in order, as x
            // then y.
            if (geom.numGeometries > 0) {
                var i = 0
                val j = geom.numGeometries
                while (i < j) {
                    val coords = geom.getGeometryN(i).coordinates
                    for (k in coords!!.indices) {
                        val latlng = coords[k] as Coordinate
                        dbExportModle.locations.add(dbExportModle.Location(latlng.x, latlng.y)
                        )
                    }
                    i++
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val mListTreeHigh = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(subCompartment.subcompartmenT_ID)
    for (mHigh in mListTreeHigh!!) {
        // "-" stays when the record's plot ID is blank or matches no entry. The loops never stop
        // early, so if two entries share the ID, the last one's name is used.
        var plotName = "-"
        if (subCompartment.suveY_TPYE == "3") {
            for (i in listCorner.indices) {
                val mPlot = listCorner[i]
                if (!(mHigh.ploT_ID == null || mHigh.ploT_ID.isEmpty()) && mHigh.ploT_ID == mPlot.corneR_ID) {
                    plotName = mPlot.corneR_NAME
                }
            }
        } else {
            for (i in listPlot.indices) {
                val mPlot = listPlot[i]
                if (!(mHigh.ploT_ID == null || mHigh.ploT_ID.isEmpty()) && mHigh.ploT_ID == mPlot.ploT_ID) {
                    plotName = mPlot.ploT_NAME
                }
            }
        }
        dbExportModle.treeHeightRecords.add(NewExportDataBean().PlotDataBean().TreeHeightRecord(plotName, mHigh.specieS_NAME, mHigh.dbh, mHigh.height))
    }
    dbExportModle.investigator = subCompartment.investigator
    // Keeps the first ten characters. A shorter value is kept whole.
    dbExportModle.investigateDate = subCompartment.investigatioN_DATA.take(10)
    dbExportModle.computationalModel = wrapper
    
    // The angle-gauge branch builds rows from corners, the other branch from plots. Both finish by
    // passing the same record to the callback.
    if (subCompartment.suveY_TPYE == "3") {
        // Per-hectare cut and kept densities are computed only from plots, so they are blank here.
        dbExportModle.gqCutTreeCount = ""
        dbExportModle.gqSaveTreeCount = ""
        for (iCorner in listCorner.indices) {
            val mPlot = listCorner[iCorner]
            val cornerTypeShow = Utils.getCornerTypeColumnIsShow(mPlot)
            val dbExportModlePlot = NewExportDataBean().PlotDataBean()
            dbExportModlePlot.name = subCompartment.name
            dbExportModlePlot.plotName = mPlot.corneR_NAME
            // Every corner row is exported as covering 1 hectare, whatever it actually measured.
            dbExportModlePlot.area = "1"
            dbExportModlePlot.areaUnit = "公顷"
            dbExportModlePlot.shape = mPlot.corneR_GRADIENT
            dbExportModlePlot.specification = ""
            // GPS is written as "x,y" with six decimals each, formatted in the default locale.
            dbExportModlePlot.gps = String.format("%.6f", mPlot.gpS_X) + "," + String.format("%.6f", mPlot.gpS_Y)
            dbExportModlePlot.szzcXuji = mPlot.spcieS_COMPOSE
            dbExportModlePlot.szzcZhuShu = mPlot.spcieS_COMPOSE_ZS
            dbExportModlePlot.xuJi = ProjectExportUtil.getNumberFormat(mPlot.cornervol.toString())
            dbExportModlePlot.pjXiongJing = String.format("%.1f", mPlot.avG_DBH)
            dbExportModlePlot.pjShuGao = String.format("%.1f", mPlot.avG_HEIGHT)
            dbExportModlePlot.treeCount = mPlot.corneR_TREES.toString()
            dbExportModlePlot.cutTreeCount = ""
            dbExportModlePlot.saveTreeCount = ""
            dbExportModlePlot.computationalModel = wrapper
            // combine waits for both IO flows and joins their values with mergeCornerData's
            // transform. collect suspends until the flows complete, so each corner's data is added
            // to the record before the next corner is processed.
            combine(flow(cornerPlotTreeFlow(mPlot)).flowOn(Dispatchers.IO), flow(cornerTreeHighFlow(mPlot)).flowOn(Dispatchers.IO), mergeCornerData(cornerTypeShow, pointIndex, dbExportModlePlot)).collect(
                cornerDataCollector(dbExportModle, dbExportModlePlot)
            )
        }
        // Called only after every corner has been collected.
        mzCallBack.onResult(true, dbExportModle)
    } else {
        var cutTreeCountAll = 0.0
        var saveTreeCountAll = 0.0
        for (mPlot in listPlot) {
            // scale plot tree counts to a per-hectare density
            var trans = 1.0
            val areaUnit = mPlot.areA_UNIT
            // An unparsable area goes through convertStringToDouble, so the density depends on
            // what that method returns.
            val area = FormatUtil.convertStringToDouble(mPlot.ploT_AREA)

            if (areaUnit.equals("亩", ignoreCase = true)) {
                trans = 15.0
            } else if (areaUnit.equals("平方米", ignoreCase = true)) {
                trans = 10000.0
            } 
            
            // A plot area of zero with trees makes this sum non-finite; with no trees it adds nothing.
            val cutDensity = (mPlot.cuT_TREES / area) * trans
            val saveDensity = (mPlot.savE_TREES / area) * trans
            // A NaN density adds nothing to the sum, but its plot still counts in the divisor
            // listPlot.size below.
            if (!cutDensity.isNaN()) cutTreeCountAll += cutDensity
            if (!saveDensity.isNaN()) saveTreeCountAll += saveDensity
        }
        // Mean per-hectare density over all plots, rounded half up: 200 and 90 give 145. An empty
        // listPlot leaves both counts blank.
        dbExportModle.gqCutTreeCount = if (listPlot.isEmpty()) "" else java.lang.Double.valueOf(cutTreeCountAll / listPlot.size).roundToInt().toString()
        dbExportModle.gqSaveTreeCount = if (listPlot.isEmpty()) "" else java.lang.Double.valueOf(saveTreeCountAll / listPlot.size).roundToInt().toString()
        for (index in listPlot.indices) {
            val mPlot = listPlot[index]
            val dbExportModlePlot = NewExportDataBean().PlotDataBean()
            dbExportModlePlot.name = subCompartment.name
            dbExportModlePlot.plotName = mPlot.ploT_NAME
            dbExportModlePlot.area = mPlot.ploT_AREA
            dbExportModlePlot.areaUnit = mPlot.areA_UNIT
            dbExportModlePlot.shape = Utils.getDescByPlotForm(mPlot.ploT_FORM)
            // Form "1" is written as length*width, for example "20*30". Form "2" gives its side
            // length and form "3" its radius. Any other form code is labelled full-forest.
            dbExportModlePlot.specification = when(mPlot.ploT_FORM) {
                "1" -> mPlot.ploT_LENGTH + "*" + mPlot.ploT_WIDTH
                "2" -> mPlot.ploT_SIDE_LENGTH
                "3" -> mPlot.ploT_RADIUS
                else -> "全林"
            }
            dbExportModlePlot.gps = String.format("%.6f", mPlot.gpS_X) + "," + String.format("%.6f", mPlot.gpS_Y)
            dbExportModlePlot.szzcXuji = mPlot.spcieS_COMPOSE
            dbExportModlePlot.szzcZhuShu = mPlot.spcieS_COMPOSE_ZS
            // Volume is formatted through ProjectExportUtil, the same as the subcompartment-level
            // xuJi.
            dbExportModlePlot.xuJi = ProjectExportUtil.getNumberFormat(mPlot.ploT_VOL.toString())
            dbExportModlePlot.pjXiongJing = String.format("%.1f", mPlot.avG_DBH)
            dbExportModlePlot.pjShuGao = String.format("%.1f", mPlot.avG_HEIGHT)
            dbExportModlePlot.treeCount = mPlot.ploT_TREES.toString()
            dbExportModlePlot.cutTreeCount = mPlot.cuT_TREES.toString()
            dbExportModlePlot.saveTreeCount = mPlot.savE_TREES.toString()
            dbExportModlePlot.computationalModel = wrapper
            // Each plot is looked up by its index in listPlot, so the index must match the plot
            // whose bean is being filled. collect finishes before the next index starts.
            combine(flow(plotTreeFlow(listPlot, index)).flowOn(Dispatchers.IO), flow(treeHighFlow(listPlot, index)).flowOn(Dispatchers.IO), mergePlotData(pointIndex, dbExportModlePlot)).collect(
                plotDataCollector(dbExportModle, dbExportModlePlot)
            )
        }
        // Reached only after every plot's flows have completed, so the callback receives the
        // finished record.
        mzCallBack.onResult(true, dbExportModle)
    }
}
