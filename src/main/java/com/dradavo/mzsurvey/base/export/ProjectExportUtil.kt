/*
 * Builds the export data for one sub-compartment from the database and passes it on to the Excel
 * export and system share paths. The asynchronous entry points run dataProcessSynchronization on
 * an IO coroutine and hand the resulting NewExportDataBean to a callback object. The synchronous
 * entry point builds the data on the calling thread and calls ExportUtil.exportExcelByAssets
 * directly. The share variants chain onto the export variants with callbacks that also carry the
 * Context and the output location. The survey type picks the data source: type "3" reads corner
 * records, and any other type reads plots and their trees. The helpers at the end turn volumes and
 * carbon values into text, with zero shown as "0" or left empty.
 */
package com.dradavo.mzsurvey.base.export

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.callback2.ResultCallback
import com.dradavo.mzsurvey.accumulation.utils.getCategoryDesc
import com.dradavo.mzsurvey.base.bean.NewExportDataBean
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.Utils
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.io.WKTReader

object ProjectExportUtil {
    /**
     * Data is built asynchronously by dataProcess. The result, possibly null, goes to a
     * ProjectExportUtilDoExportByAssetsCallback, which holds mzCallBack together with both
     * template names and the output path and file name.
     */
    fun doExportByAssets(
        singleTemplateName: String,
        moreTemplateName: String,
        exportExcelPath: String,
        exportExcelName: String,
        subCompartment: SubCompartment,
        pointIndex: Int,
        mzCallBack: ResultCallback<*>,
    ) {
        ProjectExportUtil.dataProcess(
            subCompartment,
            pointIndex,
            ProjectExportUtilDoExportByAssetsCallback(mzCallBack, singleTemplateName, moreTemplateName, exportExcelPath, exportExcelName)
        )
    }


    /**
     * Blocking counterpart of doExportByAssets, so it should not run on the main thread. The
     * decimal count comes from the "xuJiDecimal" setting rather than from a caller-supplied
     * pointIndex.
     */
    fun doExportExcelByAssetsSynchronization(
        singleTemplateName: String,
        moreTemplateName: String,
        exportExcelPath: String,
        exportExcelName: String,
        subCompartment: SubCompartment,
    ): Boolean {
        // This value is passed on as pointIndex, so it sets how many decimals the per-tree volumes
        // get in getNumberFormatWithEmpty.
        val mDecimal = CalResultUtils.getDecimal("xuJiDecimal")
        val data: NewExportDataBean? =
            ProjectExportUtil.dataProcessSynchronization(subCompartment, mDecimal)
        // A null result, for example from an empty SUBCOMPARTMENT_ID, skips the export call
        // completely.
        if (data != null) {
            ExportUtil.exportExcelByAssets(
                singleTemplateName,
                moreTemplateName,
                exportExcelPath,
                exportExcelName,
                data,
                ProjectExportUtilDoExportExcelByAssetsSynchronizationCallback()
            )
        }
        // Returns true whether or not data was built; the export outcome is only logged.
        return true
    }


    /**
     * 在协程中整理小班的导出数据，结果交给 mzCallBack
     */
    private fun dataProcess(
        subCompartment: SubCompartment,
        pointIndex: Int,
        mzCallBack: ResultCallback<*>,
    ) {
        // Any exception thrown while building the data reaches mzCallBack as a failed result.
        val exceptionHandler = DataProcessExceptionHandler(CoroutineExceptionHandler.Key, mzCallBack)
        // A new scope is created on every call and is not tied to any lifecycle. The callback is
        // invoked on an IO-dispatcher thread and receives true even when the data is null.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            mzCallBack.onResult(true, ProjectExportUtil.dataProcessSynchronization(subCompartment, pointIndex))
        }
    }

    /**
     * pointIndex is the number of decimals used for per-tree volumes. It returns null only when
     * SUBCOMPARTMENT_ID is empty. Otherwise every sub-compartment, plot and corner field is copied
     * as text into one bean.
     */
    private fun dataProcessSynchronization(
        subCompartment: SubCompartment,
        pointIndex: Int,
    ): NewExportDataBean? {
        if (subCompartment.SUBCOMPARTMENT_ID.isEmpty()) return null
        // An unknown model ID leaves the model name empty rather than failing.
        var volName =
            VolmodleDao().getVolModelByMID(subCompartment.M_ID)?.NAME ?: ""
        var cornerTreesList: List<SubCompartmentCorner> = ArrayList() //角尺木数据
        var plotTreesList: List<SubCompartmentPlot> = ArrayList() //样地数据

        // Exactly one of the two lists is filled; the other stays empty. Later branches rely on
        // this, for example when plot names are looked up for height records.
        if (subCompartment.SUVEY_TPYE == "3") {
            cornerTreesList = DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(
                subCompartment.SUBCOMPARTMENT_ID
            ) //角尺木数据
        } else {
            plotTreesList = DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(
                subCompartment.SUBCOMPARTMENT_ID
            ) //样木数据
        }

        var result = NewExportDataBean()
        //小班名称
        result.name = subCompartment.NAME
        result.area = subCompartment.TOTAL_AREA
        result.areaUnit = subCompartment.AREA_UNIT
        // Any type other than "1", including the corner type "3", is labelled 标准地检尺.
        result.mode = if (subCompartment.SUVEY_TPYE == "1") "全林检尺" else "标准地检尺"
        result.locationDesc = subCompartment.ADDRESS
        result.remark = subCompartment.REMARKS
        result.szzcXuji = subCompartment.SPCIES_COMPOSE
        result.szzcZhuShu = subCompartment.SPCIES_COMPOSE_ZS
        result.xuJi = getNumberFormat(subCompartment.VOL)
        result.tanChuLiang = getTanChuLiangNumberFormat(subCompartment.CARBON_STORAGE)
        // For example, an AVG_DBH of 12.345 becomes "12.3".
        result.pjXiongJing = String.format("%.1f", subCompartment.AVG_DBH)
        result.pjShuGao = String.format("%.1f", subCompartment.AVG_HEIGHT)
        result.zhuShu = subCompartment.TREES.toString()
        result.cutTreeCount = subCompartment.CUT_TREES.toString()
        result.saveTreeCount = subCompartment.SAVE_TREES.toString()
        result.gqXuJi = getNumberFormat(subCompartment.GQ_XJ.toString())
        result.gqZhuShu = subCompartment.GQ_ZS.toString()
        result.quanlin = subCompartment.SUVEY_TPYE == "1"
        result.locations = ArrayList()
        result.treeHeightRecords = ArrayList()

        val formator = WKTReader()

        // Cut and save volumes and intensities are left unset for corner surveys.
        if (subCompartment.SUVEY_TPYE != "3") {
            result.caifaxuji = subCompartment.CUT_VOL
            result.baoliuxuji = subCompartment.SAVE_VOL
            result.caifazhushuqiangdu = subCompartment.CUT_TREES_PERCENT
            result.caifaxujiqiangdu = subCompartment.CUT_VOL_PERCENT

        }
        result.muzhushu = subCompartment.MU_ZS.toString()
        result.muxuji = subCompartment.MU_XJ.toString()

        // Parse or lookup failures are only printed. result.locations then stays empty, or keeps
        // the points added before the failure.
        try {
            val geom = DBManager.getInstance().subCompartmentGraghDao
                .getSubCompartmentGeomByPlotID(subCompartment.SUBCOMPARTMENT_ID)?.GEOM
            if (geom != null) {
                var geoCollection: Geometry = formator.read(geom)
                if (geoCollection.numGeometries > 0) {
                    val childCount: Int = geoCollection.numGeometries
                    // Coordinates from every child geometry are appended to one flat list. Part
                    // boundaries are lost, so a two-polygon shape yields all its vertices in
                    // sequence.
                    for (i in 0 until childCount) {
                        val geo: Geometry = geoCollection.getGeometryN(i)
                        for (coord in geo.coordinates) {
                            result.locations.add(result.Location(coord.x, coord.y))
                        }
                    }

                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


        // These are the height records for the whole sub-compartment. Each record is labelled with
        // the name of its plot.
        val heightDataList =
            DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(
                subCompartment.SUBCOMPARTMENT_ID
            )
        for (heightData in heightDataList) {
            var plotID = "-"
            // The loop does not stop at the first match, so the last plot with an equal PLOT_ID
            // wins. A record with a null or empty PLOT_ID, or any record in a corner survey where
            // plotTreesList is empty, keeps "-".
            for (plot in plotTreesList) {
                if (heightData.PLOT_ID != null && !heightData.PLOT_ID.isEmpty() && heightData.PLOT_ID == plot.PLOT_ID) {
                    plotID = plot.PLOT_NAME
                }
            }
            result.treeHeightRecords.add(
                NewExportDataBean()
                    .PlotDataBean()
                    .TreeHeightRecord(plotID, heightData.SPECIES_NAME, heightData.DBH, heightData.HEIGHT)
            )
        }

        //调查人
        result.investigator = subCompartment.INVESTIGATOR
        // Keeps the first 10 characters. A shorter INVESTIGATION_DATA is kept whole.
        result.investigateDate = subCompartment.INVESTIGATION_DATA.take(10)
        result.computationalModel = volName
        if (subCompartment.SUVEY_TPYE != "3") {
            //各样地中平均每公顷的采伐木和保留木

            var PJcaifa = 0.0
            var PJbaoliu = 0.0

            plotTreesList?.forEach {
                var calpjcaifa = 0.0
                var calpjbaoliu = 0.0
                // Each plot's counts are converted to trees per hectare before averaging. For
                // example, 3 cut trees on 0.6 亩 give 3 / 0.6 × 15 = 75 per hectare. Any unit other
                // than 亩 or 平方米 is treated as hectares.
                var areaD = FormatUtil.convertStringToDouble(it.PLOT_AREA)
                var areaStr = it.AREA_UNIT
                if ("亩".equals(areaStr, ignoreCase = true)) {
                    calpjcaifa = it.CUT_TREES / areaD * 15.0
                    calpjbaoliu = it.SAVE_TREES / areaD * 15.0
                } else if ("平方米".equals(areaStr, ignoreCase = true)) {
                    calpjcaifa = it.CUT_TREES / areaD * 10000
                    calpjbaoliu = it.SAVE_TREES / areaD * 10000
                } else {  //公顷
                    calpjcaifa = it.CUT_TREES / areaD * 1
                    calpjbaoliu = it.SAVE_TREES / areaD * 1
                }
                PJcaifa = PJcaifa + calpjcaifa
                PJbaoliu = PJbaoliu + calpjbaoliu
            } //forEach
            // This is the plain mean of the per-plot densities. For example, plots at 75 and 50
            // give 62.5, which Math.round turns into "63".
            result.gqCutTreeCount =
                Math.round(PJcaifa / plotTreesList.size).toInt().toString()
            result.gqSaveTreeCount =
                Math.round(PJbaoliu / plotTreesList.size).toInt().toString()

            //循环样地数据
            for (i in plotTreesList.indices) {
                val plot = plotTreesList[i]
                val plotBean = NewExportDataBean().PlotDataBean()
                plotBean.name = subCompartment.NAME
                //样地名
                plotBean.plotName = plot.PLOT_NAME
                //该样地的面积
                plotBean.area = plot.PLOT_AREA
                plotBean.areaUnit = plot.AREA_UNIT
                //样地形状
                plotBean.shape = Utils.getDescByPlotForm(plot.PLOT_FORM)
                var spe = ""
                // For example, form "1" with length 20 and width 30 gives "20*30". An unrecognised
                // form shows 全林.
                spe = when (plot.PLOT_FORM) {
                    "1" -> plot.PLOT_LENGTH + "*" + plot.PLOT_WIDTH
                    "2" -> plot.PLOT_SIDE_LENGTH
                    "3" -> plot.PLOT_RADIUS
                    else -> "全林"
                }
                //计算规格
                plotBean.specification = spe
                // Written as X then Y, each with six decimals.
                plotBean.gps = (String.format(
                    "%.6f",
                    plot.GPS_X
                ) + "," + String.format("%.6f", plot.GPS_Y))
                plotBean.szzcXuji = plot.SPCIES_COMPOSE
                plotBean.szzcZhuShu = plot.SPCIES_COMPOSE_ZS
                plotBean.xuJi = getNumberFormat(plot.PLOT_VOL.toString())
                plotBean.pjXiongJing = String.format("%.1f", plot.AVG_DBH)
                plotBean.pjShuGao = String.format("%.1f", plot.AVG_HEIGHT)
                plotBean.treeCount = plot.PLOT_TREES.toString()
                plotBean.cutTreeCount = plot.CUT_TREES.toString()
                plotBean.saveTreeCount = plot.SAVE_TREES.toString()
                plotBean.computationalModel = volName

                var pdList =
                    DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(
                        plotTreesList[i].PLOT_ID
                    )

                val pdHeightList =
                    DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(
                        plotTreesList[i].PLOT_ID
                    )

                // groupBy keeps the order in which species first appear. The records therefore
                // come out grouped by species, and each species keeps its database order.
                if (pdList.isNotEmpty()) {
                    //按树种分组
                    val allPdList = pdList.groupBy { it.SPECIES }
                    for ((species, list) in allPdList) {
                        for (pdobj in list) {
                            // A tree without DBH adds neither a ruler record nor a height record,
                            // so the two lists stay the same length.
                            if (pdobj.DBH == null || pdobj.DBH.isEmpty()) continue
                            var rr = NewExportDataBean().PlotDataBean().RulerRecord()
                            val treeHighObj = NewExportDataBean().PlotDataBean().TreeHeightRecord()

                            treeHighObj.treeName = pdobj.SPECIES_NAME
                            treeHighObj.dbh = pdobj.DBH
                            treeHighObj.treeHeight = if (pdobj.HEIGHT == null || pdobj.HEIGHT.isEmpty()) "" else pdobj.HEIGHT
                            // Only the exact text "0.00" is blanked here. A raw "0" stays in the
                            // height record.
                            treeHighObj.treeHeight =
                                if (treeHighObj.treeHeight.isEmpty() || treeHighObj.treeHeight == "0.00") "" else treeHighObj.treeHeight

                            rr.treeName = pdobj.SPECIES_NAME
                            rr.dbh = pdobj.DBH
                            rr.cutTreeCount = if (pdobj.CUT_TREES == 0) "" else pdobj.CUT_TREES.toString()
                            rr.saveTreeCount = if (pdobj.SAVE_TREES == 0) "" else pdobj.SAVE_TREES.toString()
                            // The height is reformatted to two decimals before being compared with
                            // "0.00". An unparsable height becomes 0.0, turns into "0.00" and is
                            // therefore blanked.
                            rr.treeHeight = if (pdobj.HEIGHT == null || pdobj.HEIGHT.isEmpty()) "" else String.format(
                                "%.2f",
                                pdobj.HEIGHT.toDoubleOrNull() ?: 0.0
                            )          //处理过的高度
                            rr.treeHeight =
                                if (rr.treeHeight.isEmpty() || rr.treeHeight == "0.00") "" else rr.treeHeight


                            // A volume that rounds to zero at the chosen decimals, such as 0.004
                            // with 2 decimals, becomes "0" and is blanked on the next step.
                            rr.singleXuji = getNumberFormatWithEmpty(
                                FormatUtil.convertStringToDouble(pdobj.volSingleByBinaryPriority),
                                pointIndex
                            )
                            rr.singleXuji =
                                if (rr.singleXuji == "0.0" || rr.singleXuji == "" || rr.singleXuji == "0") "" else rr.singleXuji
                            // A value of 1 is shown as 枯死木 and 2 as 断梢木; any other value is left
                            // empty.
                            rr.deadDesc =
                                if (pdobj.IS_DEAD == 1) "枯死木" else if (pdobj.IS_DEAD == 2) "断梢木" else ""
                            rr.category =
                                if (pdobj.CLASSIFICATION == null || pdobj.CLASSIFICATION.isEmpty()) "" else getCategoryDesc(
                                    pdobj.CLASSIFICATION
                                )
                            rr.level =
                                if (pdobj.GRADE == null || pdobj.GRADE.isEmpty()) "" else getCategoryDesc(
                                    pdobj.GRADE
                                )
                            rr.species =
                                (if (pdobj.SPECIES_CLASSIFICATION == null || pdobj.SPECIES_CLASSIFICATION.isEmpty()) ""
                                else getCategoryDesc(pdobj.SPECIES_CLASSIFICATION))
                            rr.totalXuji = getNumberFormatWithEmpty(
                                FormatUtil.convertStringToDouble(pdobj.volByBinaryPriority),
                                pointIndex
                            )
                            rr.totalXuji =
                                if (rr.totalXuji == "0.0" || rr.totalXuji == "" || rr.totalXuji == "0") "" else rr.totalXuji
                            //要去掉为0的
                            plotBean.rulerRecords.add(rr)
                            plotBean.treeHighRecords.add(treeHighObj)
                        }//for
                    }
                }
                result.plotDataBeanList.add(plotBean)

            }
        } else {
            // Corner surveys have no per-hectare cut or save averages, so these columns are left
            // blank.
            result.gqCutTreeCount = ""
            result.gqSaveTreeCount = ""
            for (i in cornerTreesList.indices) {
                val corner = cornerTreesList[i]
                val plotBean = NewExportDataBean().PlotDataBean()
                plotBean.name = subCompartment.NAME
                //样地名
                plotBean.plotName = corner.CORNER_NAME  //角尺木编号
                //该样地的面积
                plotBean.area = "1"
                plotBean.areaUnit = "公顷"
                //样地形状(角尺木测树参数)
                plotBean.shape = corner.CORNER_GRADIENT
                //计算规格
                plotBean.specification = ""
                plotBean.gps = (String.format(
                    "%.6f",
                    corner.GPS_X
                ) + "," + String.format("%.6f", corner.GPS_Y))
                plotBean.szzcXuji = corner.SPCIES_COMPOSE
                plotBean.szzcZhuShu = corner.SPCIES_COMPOSE_ZS
                plotBean.xuJi = getNumberFormat(corner.CORNERVOL.toString())
                plotBean.pjXiongJing = String.format("%.1f", corner.AVG_DBH)
                plotBean.pjShuGao = String.format("%.1f", corner.AVG_HEIGHT)
                plotBean.treeCount = corner.CORNER_TREES.toString()
                plotBean.cutTreeCount = ""
                plotBean.saveTreeCount = ""
                plotBean.computationalModel = volName

                var pdList =
                    DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(
                        cornerTreesList[i].CORNER_ID
                    )

                val pdCornerHeightList =
                    DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(
                        cornerTreesList[i].SUBCOMPARTMENT_ID
                    )
                // Only trees whose DBH and HEIGHT are both the exact text "0" are dropped, so
                // "0.0" stays. This needs pdList to be a mutable list.
                pdList.removeIf { it.DBH == "0" && it.HEIGHT == "0" }  // 过滤掉是0，0的数据

                if (!pdList.isEmpty()) {
                    // The grouping results are discarded. The nesting only sets the output order:
                    // by species first, then by DBH value, each in first-appearance order.
                    pdList.groupBy {
                        it.SPECIES
                    }.mapValues { (specie, list) ->
                        //再分组
                        list.groupBy {
                            it.DBH
                        }.mapValues { (dbh, spelist) ->
                            spelist.forEach {
                                var rr = NewExportDataBean().PlotDataBean().RulerRecord()
                                val treeHighObj = NewExportDataBean().PlotDataBean().TreeHeightRecord()
                                // return@forEach moves on to the next tree. This skips the current
                                // one in the same way as continue.
                                if (it.DBH == null || it.DBH.isEmpty()) return@forEach
                                treeHighObj.treeName = it.SPECIES_NAME
                                treeHighObj.dbh = it.DBH
                                treeHighObj.treeHeight = it.HEIGHT

                                rr.treeName = it.SPECIES_NAME
                                rr.dbh = it.DBH
                                // In corner rows this column carries the observation direction:
                                // "0" gives 顺, and any other value gives 逆.
                                rr.cutTreeCount = if (it.OBSERVE_TYPE == "0") "顺" else "逆"
                                rr.saveTreeCount = ""
                                rr.treeHeight = it.HEIGHT

                                // The single-volume column carries the corner's CORNER_TREES text.
                                rr.singleXuji = it.CORNER_TREES

                                rr.totalXuji = getNumberFormatWithEmpty(
                                    FormatUtil.convertStringToDouble(it.VOL_BINARY),
                                    pointIndex
                                )
                                rr.totalXuji =
                                    if (rr.totalXuji == "0.0" || rr.totalXuji == "" || rr.totalXuji == "0") "" else rr.totalXuji
                                //要去掉为0的
                                plotBean.rulerRecords.add(rr)
                                plotBean.treeHighRecords.add(treeHighObj)
                            }//for
                        }
                    }
                }
                result.plotDataBeanList.add(plotBean)

            }
        }

        return result
    }


    /**
     * @param digit 要转化成字符串的参数
     * @param fraction 需要保留的小数点后的位数（0代表不保留）
     * @param bGroupingUsed 决定结果是否有千分位分割符
     *
     * @return 转化后的字符串
     */
    fun doubleToString(digit: Double, fraction: Int = 0, bGroupingUsed: Boolean = false): String {
        // Zero returns "0" before formatting, so it never gets decimals.
        if (digit == 0.0) {
            return "0"
        }
        // 如果不保留 直接本身变成整数
        if (fraction == 0) {
            // The fraction is truncated, not rounded, so 3.7 gives "3".
            return digit.toInt().toString()
        }
        // DecimalFormat rounds half-even up to fraction digits and drops trailing zeros, so 1234.5
        // with fraction 2 gives "1234.5". Any comma in the output is then removed.
        val decimalFormat = DecimalFormat()
        decimalFormat.maximumFractionDigits = fraction //设置小数点后保留几位
        decimalFormat.isGroupingUsed = bGroupingUsed //是否有千分位逗号
        return decimalFormat.format(digit).replace(",".toRegex(), "")
    }

    /**
     * Empty, unparsable or zero input gives "0". Every other value is formatted by
     * CalResultUtils.getXuJiValue.
     */
    internal fun getNumberFormat(xuJi: String?): String {
        if (TextUtils.isEmpty(xuJi) || FormatUtil.convertStringToDouble(xuJi) == 0.0) {
            return "0"
        }
        return CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(xuJi))
    }

    internal fun getNumberFormatWithEmpty(number: Double, decimal: Int): String {
        // Zero maps to empty instead of "0", so blank cells stay blank in the sheet.
        return if (number != 0.0) doubleToString(number, decimal) else ""
    }

    /**
     * Returns the first tree whose species matches ignoring case and whose DBH text is exactly
     * equal, or null if there is none. Two null species count as a match.
     */
    private fun getSamePlotTree(
        plotTreesList: List<SubCompartmentPlotTree>,
        plotTree: SubCompartmentPlotTree,
    ): SubCompartmentPlotTree? {
        val iterator = plotTreesList.iterator()
        while (iterator.hasNext()) {
            val curPlotTree = iterator.next()
            if (curPlotTree.SPECIES.equals(plotTree.SPECIES, true) && curPlotTree.DBH == plotTree.DBH) {
                return curPlotTree
            }
        }
        return null
    }


    internal fun getTanChuLiangNumberFormat(tanChuLiang: String?): String {

        // Mirrors getNumberFormat but formats with FormatUtil and the "tanChuLiangDecimal"
        // setting.
        if (TextUtils.isEmpty(tanChuLiang) || FormatUtil.convertStringToDouble(tanChuLiang) == 0.0) {
            return "0"
        }
        return FormatUtil.doubleToString(
            FormatUtil.convertStringToDouble(tanChuLiang),
            CalResultUtils.getDecimal("tanChuLiangDecimal"),
            false
        )
    }


    internal fun shareExcel(context: Context, excelFile: File, singleTemplateName: String) {
        val intent = Intent(Intent.ACTION_VIEW)

        // 给目标文件一个临时的可读权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The authority must match a FileProvider declared for this package with the
        // ".fileProvider" suffix, otherwise getUriForFile throws.
        val contentUri: Uri = FileProvider.getUriForFile(
            context, context.applicationContext.packageName + ".fileProvider", excelFile
        )

        // ".xlsx" is checked first because ".xls" is a substring of it.
        if (singleTemplateName.contains(".xlsx")) {
            intent.setDataAndType(
                contentUri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            )
        } else if (singleTemplateName.contains(".xls")) {
            intent.setDataAndType(
                contentUri, "application/vnd.ms-excel"
            )
        }
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.type = "text/*"
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }

    /**
     * Export is done through doExportByAssets. The callback also gets the context and output
     * location so the created file can be found afterwards.
     */
    fun systemShareExcelByAssets(
        context: Context,
        singleTemplateName: String,
        moreTemplateName: String,
        exportExcelPath: String,
        exportExcelName: String,
        subCompartment: SubCompartment,
        pointIndex: Int,
        mzCallBack: ResultCallback<*>,
    ) {

        ProjectExportUtil.doExportByAssets(
            singleTemplateName, moreTemplateName, exportExcelPath, exportExcelName, subCompartment, pointIndex,
            ProjectExportUtilSystemShareExcelByAssetsCallback(exportExcelPath, exportExcelName, mzCallBack, context, singleTemplateName)
        )
    }

    /**
     * Same flow as doExportByAssets, except the callback also receives templatePath so the
     * template is read from that path.
     */
    fun doExportByPath(
        templatePath: String, // 模板路径
        singleTemplateName: String,
        moreTemplateName: String,
        exportExcelPath: String,
        exportExcelName: String,
        subCompartment: SubCompartment,
        pointIndex: Int,
        mzCallBack: ResultCallback<*>,
    ) {
        ProjectExportUtil.dataProcess(
            subCompartment,
            pointIndex,
            ProjectExportUtilDoExportByPathCallback(mzCallBack, templatePath, singleTemplateName, moreTemplateName, exportExcelPath, exportExcelName)
        )
    }

    /**
     * This is the doExportByPath counterpart of systemShareExcelByAssets.
     */
    fun systemShareExcelByFile(
        context: Context,
        templatePath: String, // 模板路径
        singleTemplateName: String,
        moreTemplateName: String,
        exportExcelPath: String,
        exportExcelName: String,
        subCompartment: SubCompartment,
        pointIndex: Int,
        mzCallBack: ResultCallback<*>,
    ) {

        ProjectExportUtil.doExportByPath(
            templatePath, singleTemplateName, moreTemplateName, exportExcelPath, exportExcelName, subCompartment, pointIndex,
            ProjectExportUtilSystemShareExcelByFileCallback(exportExcelPath, exportExcelName, mzCallBack, context, singleTemplateName)
        )
    }


}
