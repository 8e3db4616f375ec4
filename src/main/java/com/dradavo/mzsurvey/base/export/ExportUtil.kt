/*
 * Fills an Excel .xls template (Apache POI HSSF) with forest survey data from a NewExportDataBean
 * and writes the result to disk. One of the two public entry points stores the template source,
 * the output location, the data bean and the callback in this object's fields, then calls
 * exportExcelWithTemplate. That method picks the template by survey mode, loads it, and adds one
 * copied sheet for each extra plot. processTemplate then fills the summary sheet, the coordinate
 * sheet, each plot sheet and the last (tree-height) sheet in that order, and saveFile writes a
 * temp file and copies it to the final name. Every step shares the object's mutable fields, and
 * success or failure is reported once through mzCallBack.onResult.
 */
package com.dradavo.mzsurvey.base.export

import android.os.Environment
import android.util.Log
import app.callback2.ResultCallback
import app.util3.AppLogger
import com.dradavo.mzsurvey.accumulation.utils.AppUtil
import com.dradavo.mzsurvey.base.bean.NewExportDataBean
import com.dradavo.mzsurvey.base.utils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import org.apache.poi.hssf.usermodel.HSSFCell
import org.apache.poi.hssf.usermodel.HSSFClientAnchor
import org.apache.poi.hssf.usermodel.HSSFRichTextString
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.ClientAnchor
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.VerticalAlignment
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.util.IOUtils

/**
 * Singleton whose fields hold the settings of the export in progress. Each call to an entry point
 * overwrites the values left by the previous call, and the private steps read them from these
 * fields rather than from parameters.
 */
object ExportUtil {

    /**
     * 是否使用assets中的模板文件
     */
    private var templateFromAssets = false

    /**
     * 模板文件路径
     */
    private var templatePath = Environment.getExternalStorageDirectory().absolutePath + "/Download/"

    /**
     * 单个模板文件名（全林检尺时使用）
     */
    private var singleTemplateName = "export_shanxi_single.xls"

    /**
     * 多个模板文件名（标准地检尺时使用）
     */
    private var moreTemplateName = "export_shanxi_more.xls"

    /**
     * Template used when the mode is "角规检尺". Neither entry point assigns it, so it always keeps
     * this name and is looked up in the same place (assets or templatePath) as the other
     * templates.
     */
    private var cornerTemplateName = "export_corner.xls"

    /**
     * 导出文件保存路径
     */
    private var exportExcelPath =
        Environment.getExternalStorageDirectory().absolutePath + "/Download/"

    /**
     * 导出文件保存名称
     */
    private var exportExcelName = "export.xls"

    /**
     * 导出时临时文件名
     */
    private var exportTempExcelName = "temp.xls"

    /**
     * 存放导出数据
     */
    private lateinit var exportDataBean: NewExportDataBean

    /**
     * 是否为最后一个任务，为true时将临时文件复制为导出文件
     */
    private var isLast = true

    /**
     * 检尺调查数据开始行
     */
    private var firstRowCount = 12

    /**
     * Width of the template row being filled, taken from lastCellNum. lastCellNum is one past the
     * last cell index, so `0 until cellNum` visits every cell of that row. It is reassigned at the
     * start of each header-filling method before its loops use it.
     */
    private var cellNum = 0

    /**
     * Receives (true, "success") or (false, message) when an export ends. It must be assigned by
     * an entry point before any other step runs, because every failure path calls it.
     */
    private lateinit var mzCallBack: ResultCallback<*>

    /**
     * assets方式导出Excel
     *
     * @param singleTemplateName   用于全林检尺导出Excel时的模板名称
     * @param moreTemplateName     非全林检尺模板名称（当前未使用）
     * @param exportExcelPath      导出Excel时存放路径
     * @param exportExcelName      导出Excel时存放文件名
     * @param exportDataBean       待导出数据Bean
     * @param mzCallBack           回调
     */
    fun exportExcelByAssets(
        singleTemplateName: String,
        moreTemplateName: String,
        exportExcelPath: String,
        exportExcelName: String,
        exportDataBean: NewExportDataBean,
        mzCallBack: ResultCallback<*>
    ) {
        // Makes getTemplateFromAssets open the template from the app's assets. templatePath keeps
        // whatever value it last had and is not read in this mode.
        templateFromAssets = true
        this.singleTemplateName = singleTemplateName
        this.exportExcelPath = exportExcelPath
        this.exportExcelName = exportExcelName
        // With isLast true, saveFile copies the temp file to exportExcelName, reports the result
        // and deletes the temp file.
        this.isLast = true
        this.exportDataBean = exportDataBean
        this.mzCallBack = mzCallBack
        // The whole export, including the callback, runs synchronously on the calling thread.
        exportExcelWithTemplate()
    }

    /**
     * 文件方式导出Excel
     *
     * @param templatePath         已有模板路径
     * @param singleTemplateName   用于全林检尺导出Excel时的模板名称
     * @param moreTemplateName     非全林检尺模板名称（当前未使用）
     * @param exportExcelPath      导出Excel时存放路径
     * @param exportExcelName      导出Excel时存放文件名
     * @param exportDataBean       待导出数据Bean
     * @param mzCallBack           回调
     */
    fun exportExcelByFile(
        templatePath: String,
        singleTemplateName: String,
        moreTemplateName: String,
        exportExcelPath: String,
        exportExcelName: String,
        exportDataBean: NewExportDataBean,
        mzCallBack: ResultCallback<*>
    ) {
        templateFromAssets = false
        // Treated as a directory: getTemplateFromAssets appends "/" and the template name to it.
        this.templatePath = templatePath
        this.singleTemplateName = singleTemplateName
        this.exportExcelPath = exportExcelPath
        this.exportExcelName = exportExcelName
        this.isLast = true
        this.exportDataBean = exportDataBean
        this.mzCallBack = mzCallBack
        // Same flow as exportExcelByAssets. The only difference is that the template is read from
        // templatePath on the file system.
        exportExcelWithTemplate()
    }

    /**
     * 通过模板格式导出Excel
     */
    private fun exportExcelWithTemplate() {
        try {
            // The survey mode string selects the template. "全林检尺" uses singleTemplateName, "标准地检尺"
            // uses moreTemplateName and "角规检尺" uses cornerTemplateName.
            val templateName = when (exportDataBean.mode) {
                "角规检尺" -> {
                    cornerTemplateName
                }
                "全林检尺" -> {
                    singleTemplateName
                }
                "标准地检尺" -> {
                    moreTemplateName
                }
                else -> {
                    ""
                }
            }
            // Parsing the template can throw. The catch below then removes the temp file and
            // reports failure.
            val wb = getTemplateFromAssets(templateName)

            // exportExcelPath is joined directly to file names, so it must end with a path
            // separator, as the default ".../Download/" does.
            val excelFile = File(exportExcelPath)
            if (!excelFile.exists()) {
                excelFile.mkdirs()
            }
            // Creates an empty temp file before filling starts. saveFile writes the finished
            // workbook over it.
            val excelDataFile = File(exportExcelPath + exportTempExcelName)
            if (!excelDataFile.exists()) {
                excelDataFile.createNewFile()
            }

            // Only non-全林 exports hold several plots, and each plot needs its own sheet. The
            // template contains a single plot sheet at index 2.
            if (!exportDataBean.quanlin) {
                //全林检尺不需要，标准地检尺和角规检尺需要多sheet
                val sheetName = if (exportDataBean.mode == "标准地检尺") "标准地" else "角规点"
                // One new sheet is added for each plot after the first. For 3 plots, i runs 1..2
                // and creates "标准地2" and "标准地3" (or "角规点2" and "角规点3").
                for (i in 1 until exportDataBean.plotDataBeanList.size) {
                    val sheetTarget = wb.createSheet("${sheetName}${i + 1}")
                    // The source is always sheet 2, the template's own plot sheet. It is still
                    // unfilled here because filling happens later in processTemplate.
                    val sheetResource = wb.getSheetAt(2)
                    CopySheetUtil.copySheets(sheetTarget, sheetResource)
                    // Each new sheet is created last, so moving "树高测量表" to the final position
                    // keeps the order summary, coordinates, plot sheets, tree height.
                    // processTemplate maps plot i to sheet i + 2, and the tree-height steps read
                    // the last sheet.
                    wb.setSheetOrder("树高测量表", wb.numberOfSheets - 1)
                }
            }

            processTemplate(wb)
        } catch (e: Exception) {
            // Removes the temp file and sends the full stack trace text as the failure message.
            deleteErrorFile()
            mzCallBack.onResult(false, formatException(e))
        }
    }

    /**
     * 处理调查数据
     */
    private fun processTemplate(wb: HSSFWorkbook?) {
        // Each step below deletes the temp file on failure and rethrows, so the catch here reports
        // false once and the remaining steps do not run.
        try {
            // Each step below deletes the temp file on failure and rethrows, so the catch here
            // reports false once and the steps after it do not run.
            val sheetSummary = wb!!.getSheetAt(0)
            disposeSheetOne(sheetSummary)
            disposeSheetFoot(sheetSummary)

            val sheetLocationInfo = wb.getSheetAt(1)
            disposeSheetTwo(sheetLocationInfo)

            // Plot i is written to sheet i + 2, which depends on the sheet order set up in
            // exportExcelWithTemplate. getSheetAt throws for an index past the last sheet, and the
            // catch below reports that.
            exportDataBean.plotDataBeanList.forEachIndexed { index, plot ->
                run {
                    val sheetPlotInfo = wb.getSheetAt(index + 2)
                    // Must run before the data step. It sets firstRowCount for this plot and
                    // inserts the rows that the data step then writes into.
                    disposeScaleSurveyPart(wb, sheetPlotInfo, plot)

                    if (exportDataBean.mode == "角规检尺") {
                        setScaleSurveyDataByCorner(sheetPlotInfo, plot)
                    } else {
                        setScaleSurveyData(sheetPlotInfo, plot)
                    }

                    // Runs after the rows were inserted, so lastRowNum already reflects the grown
                    // sheet when the picture is placed near its bottom.
                    disposePictureLocation(sheetPlotInfo, wb)
                    // The footer is found by counting up from the last row, so it also has to run
                    // after the row insertions.
                    disposeSheetFootByPlot(sheetPlotInfo)
                }
            }

            // Inserts the tree-height rows first. setTreeHeightInfoData then writes one record per
            // row into them.
            disposeTreeHeightPart(wb)
            setTreeHeightInfoData(wb)
            // Reached only when every earlier step succeeded. saveFile reports the outcome itself.
            saveFile(wb)
        } catch (e: Exception) {
            deleteErrorFile()
            e.printStackTrace()
            mzCallBack.onResult(false, formatException(e))
        }
    }

    /**
     * 获取模板文件（assets或模板路径）
     */
    private fun getTemplateFromAssets(templateName: String): HSSFWorkbook {
        // Chooses the stream source from templateFromAssets: the named asset, or the file
        // templatePath + "/" + templateName.
        val inputStream = if (templateFromAssets) {
            val assetsManager = AppUtil.getApplication().assets
            assetsManager.open(templateName)
        } else {
            val templateFile = File(templatePath + "/" + templateName)
            FileInputStream(templateFile)
        }

        // If parsing fails, the error is logged and the temp file removed. Reading the unassigned
        // lateinit wb on return then throws, so the caller's catch still reports failure.
        lateinit var wb: HSSFWorkbook
        try {
            wb = HSSFWorkbook(inputStream)
        } catch (e: Exception) {
            deleteErrorFile()
            AppLogger.logError(e.message)
        }
        return wb
    }

    /**
     * 处理模板文件第一个sheet 调查汇总处理
     */
    private fun disposeSheetOne(sheetSummary: HSSFSheet) {
        // The summary sheet has a fixed layout: labels in column 0, and values in column 1 and in
        // column 5, 6, 7 or 9 of specific rows. A value is written only when the bean field is
        // non-null; otherwise the template's cell is left as it is. Every row and cell that
        // receives a value must exist in the template, or the access throws and the export aborts.
        try {
            var row = sheetSummary.getRow(1)
            // Row 1's width serves as the loop bound for every row on this sheet.
            cellNum = row.lastCellNum.toInt()
            var cell = row.getCell(0)
            var text = exportDataBean.areaUnit
            if (text != null) {
                // Example: areaUnit "亩" produces "单位：亩、株、吨/碳、立方米、厘米".
                cell.setCellValue(
                    "单位：${text}、株、吨/碳、立方米、厘米"
                )

            }

            //项目名称、面积、多边形面积、调查类型
            row = sheetSummary.getRow(4)
            // Every column is visited, but only the matched columns are dereferenced. A missing
            // cell in any other column is therefore never touched.
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                Log.i("TAG", "disposeSheetOne:cell5 =  $cell")
                when (i) {
                    1 -> {
                        //项目名称
                        text = exportDataBean.name
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    5 -> {
                        //面积
                        text = exportDataBean.area
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    7 -> {
                        //多边形面积
                        val area = exportDataBean.polygonArea
                        if (area != null) {
                            cell.setCellValue(area)
                        }
                    }

                    9 -> {
                        //调查类型
                        text = exportDataBean.mode
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //地理位置
            row = sheetSummary.getRow(5)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                if (i == 1) {
                    //地理位置
                    text = exportDataBean.locationDesc
                    if (text != null) {
                        cell.setCellValue(text)
                    }
                }
            }

            //备注
            cell = sheetSummary.getRow(6).getCell(1)
            text = exportDataBean.remark
            if (text != null) {
                cell.setCellValue(text)
            }


            // Row 8 takes szzcXuji in column 1 and szzcZhuShu in column 6, the same column pair
            // used by rows 9–18.
            row = sheetSummary.getRow(8)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        text = exportDataBean.szzcXuji
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    6 -> {
                        text = exportDataBean.szzcZhuShu
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //蓄积、碳储量
            row = sheetSummary.getRow(9)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //林分蓄积
                        text = exportDataBean.xuJi
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    6 -> {
                        //碳储量
                        text = exportDataBean.tanChuLiang
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //平均胸径、平均树高
            row = sheetSummary.getRow(10)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //平均胸径
                        text = exportDataBean.pjXiongJing
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    6 -> {
                        //平均树高
                        text = exportDataBean.pjShuGao
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //株数
            row = sheetSummary.getRow(11)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                if (i == 1) {
                    //株数
                    text = exportDataBean.zhuShu
                    if (text != null) {
                        cell.setCellValue(text)
                    }
                }
            }

            //根据调查类型不同，处理表格
            if (exportDataBean.mode == "角规检尺") {
                // In the 角规 layout the gq count and volume come first, on row 12, and the mu
                // values follow on row 13.
                row = sheetSummary.getRow(12)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            text = exportDataBean.gqZhuShu
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            text = exportDataBean.gqXuJi
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                row = sheetSummary.getRow(13)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            text = exportDataBean.muzhushu
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            text = exportDataBean.muxuji
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                row = sheetSummary.getRow(14)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            //调查人
                            text = exportDataBean.investigator
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            //调查日期
                            text = exportDataBean.investigateDate
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }
            } else {
                row = sheetSummary.getRow(12)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            //采伐株数
                            text = exportDataBean.cutTreeCount
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            //采伐蓄积
                            text = exportDataBean.caifaxuji
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                row = sheetSummary.getRow(13)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            //保留株数
                            text = exportDataBean.saveTreeCount
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            //保留木蓄积
                            text = exportDataBean.baoliuxuji
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                row = sheetSummary.getRow(14)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            //采伐株数强度
                            text = exportDataBean.caifazhushuqiangdu
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            //采伐蓄积强度
                            text = exportDataBean.caifaxujiqiangdu
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                // Repeats the gq and mu values that the 角规 layout places on rows 12–13, here two
                // and three rows lower.
                row = sheetSummary.getRow(15)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            text = exportDataBean.gqZhuShu
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            text = exportDataBean.gqXuJi
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                row = sheetSummary.getRow(16)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            //采伐株数
                            text = exportDataBean.gqCutTreeCount
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            //保留株数
                            text = exportDataBean.gqSaveTreeCount
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                row = sheetSummary.getRow(17)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            text = exportDataBean.muzhushu
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            text = exportDataBean.muxuji
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }

                row = sheetSummary.getRow(18)
                for (i in 0 until cellNum) {
                    cell = row.getCell(i)
                    when (i) {
                        1 -> {
                            //调查人
                            text = exportDataBean.investigator
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }

                        6 -> {
                            //调查日期
                            text = exportDataBean.investigateDate
                            if (text != null) {
                                cell.setCellValue(text)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Deletes the temp file and rethrows, so processTemplate reports this failure instead
            // of continuing.
            e.printStackTrace()
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 处理模板文件第一个sheet 页脚的计算模型
     */
    private fun disposeSheetFoot(sheetSummary: HSSFSheet) {
        try {
            // The model name goes into column 1 of the second-to-last row, found from the bottom.
            // With lastRowNum 25 it lands in row 24. "模型" is appended, so "X" becomes "X模型".
            val cell = sheetSummary.getRow(sheetSummary.lastRowNum - 1).getCell(1)
            val text = exportDataBean.computationalModel
            if (text != null) {
                cell.setCellValue(
                    "$text" + "模型"
                )
            }
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 处理检尺调查sheet 页脚的计算模型
     */
    private fun disposeSheetFootByPlot(sheetPlotInfo: HSSFSheet) {
        try {
            Log.i("TAG", "disposeSheetFootByPlot: sheet.lastRowNum = ${sheetPlotInfo.lastRowNum}")
            // Six rows above the last row. Counting from the bottom keeps the target fixed
            // relative to the footer however many data rows were inserted above it. With
            // lastRowNum 40 the cell is in row 34.
            val cell = sheetPlotInfo.getRow(sheetPlotInfo.lastRowNum - 6).getCell(1)
            val text = exportDataBean.computationalModel
            if (text != null) {
                cell.setCellValue(
                    "$text" + "模型"
                )
            }
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 调整sheet中图片的位置，没有图片时插入图片
     * getSheetPictures03 获取图片锚点
     */
    private fun disposePictureLocation(sheetSummary: HSSFSheet, wb: HSSFWorkbook?) {
        // If the sheet already carries pictures, only the first anchor is moved. It then spans
        // from lastRowNum − 5 to lastRowNum, so with lastRowNum 40 it covers rows 35–40.
        // MOVE_DONT_RESIZE lets it move with rows without stretching.
        val imageAnchorList = getSheetPictures03(sheetSummary, wb!!)
        if (imageAnchorList != null && imageAnchorList.isNotEmpty()) {
            imageAnchorList[0].anchorType = ClientAnchor.AnchorType.MOVE_DONT_RESIZE
            imageAnchorList[0].row1 = sheetSummary.lastRowNum - 5
            imageAnchorList[0].row2 = sheetSummary.lastRowNum
        } else {
            // Without any picture, pic.png from assets is added at column 9, starting 5 rows above
            // the last row.
            insertImage(wb, sheetSummary.sheetName, sheetSummary.lastRowNum - 5, 9)
        }
    }

    /**
     * Variant used for the tree-height sheet. index raises both anchor rows by that many rows:
     * with lastRowNum 30 and index 4, row1 is 20 and row2 is 25. disposeTreeHeightPart passes
     * records − 6, so 3 records give index −3 and move the anchor down instead. The insert branch
     * ignores index.
     */
    private fun disposePictureLocationByHeight(
        sheetSummary: HSSFSheet,
        wb: HSSFWorkbook?,
        index: Int
    ) {
        val imageAnchorList = getSheetPictures03(sheetSummary, wb!!)
        if (imageAnchorList != null && imageAnchorList.isNotEmpty()) {
            imageAnchorList[0].anchorType = ClientAnchor.AnchorType.MOVE_DONT_RESIZE
            imageAnchorList[0].row1 = sheetSummary.lastRowNum - 6 - index
            imageAnchorList[0].row2 = sheetSummary.lastRowNum - 1 - index
        } else {
            insertImage(wb, sheetSummary.sheetName, sheetSummary.lastRowNum - 6, 9)
        }
    }

    /**
     * 处理模板文件第二个sheet 坐标点
     */
    private fun disposeSheetTwo(sheetLocationInfo: HSSFSheet) {
        try {
            cellNum = sheetLocationInfo.getRow(3).lastCellNum.toInt()
            var row = sheetLocationInfo.getRow(3)
            var cell: HSSFCell
            // Copies the template row as many times as needed to give one row per location
            // starting at row 3. With 4 locations there are 3 inserts, and rows 3–6 are filled. An
            // empty list inserts nothing and writes nothing.
            for (i in 1 until exportDataBean.locations.size) {
                CopySheetUtil.insertRow(sheetLocationInfo, 3, 3)
            }

            for (i in exportDataBean.locations.indices) {
                row = sheetLocationInfo.getRow(3 + i)
                cell = row.getCell(0)
                // Column 0 gets a 1-based sequence number stored as text, followed by x in column
                // 1 and y in column 2.
                cell.setCellValue((i + 1).toString())
                cell = sheetLocationInfo.getRow(3 + i).getCell(1)
                cell.setCellValue(exportDataBean.locations[i].x)
                cell = sheetLocationInfo.getRow(3 + i).getCell(2)
                cell.setCellValue(exportDataBean.locations[i].y)
            }
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 处理检尺调查sheet的表头，并按树种插入表格行
     */
    private fun disposeScaleSurveyPart(
        wb: HSSFWorkbook,
        sheetPlotInfo: HSSFSheet,
        plot: NewExportDataBean.PlotDataBean
    ): Int {
        try {
            // firstRowCount is the sheet row where the first species' data rows begin: 9 in the 全林
            // layout and 12 otherwise. It is a shared field, and setScaleSurveyData or
            // setScaleSurveyDataByCorner reads it right after this call for the same plot.
            if (exportDataBean.quanlin) {
                firstRowCount = 9
                //全林统计处理标题内容
                disposeSheetTitleAll(sheetPlotInfo, plot)
            } else {
                //不是全林统计处理标题内容
                firstRowCount = 12
                if (exportDataBean.mode == "角规检尺") {
                    disposeSheetTitleByCorner(sheetPlotInfo, plot)
                } else {
                    disposeSheetTitle(sheetPlotInfo, plot)
                }
            }
            //按树种分组插入表格行
            val rulerList__records = plot.rulerRecords

            // groupBy keeps species in the order of their first appearance. The data-filling
            // methods build their LinkedHashMap in the same order, so the row blocks created here
            // line up with the blocks filled later.
            val rulerGroups = rulerList__records.groupBy {
                it.treeName
            }

            var ii = 0
            rulerGroups.keys.forEachIndexed { index, key ->
                run {
                    val rulerGroup = rulerGroups[key]
                    if (index == 0) {
                        (rulerGroup as MutableList<NewExportDataBean.PlotDataBean.RulerRecord>).removeIf {
                            it.dbh == "0" || it.dbh.isNullOrEmpty()
                        }
                        // The template provides one data row for the first species, so a row is
                        // inserted for every record after the first: 6 columns wide in 角规 mode and
                        // 11 otherwise. Five records give four inserts at firstRowCount + 1.
                        rulerGroup.forEachIndexed { index2, _ ->
                            run {
                                if (index2 != 0) {
                                    if (exportDataBean.mode == "角规检尺") {
                                        CopySheetUtil.insertRow(sheetPlotInfo, firstRowCount + 1, 6)
                                    } else {
                                        CopySheetUtil.insertRow(sheetPlotInfo, firstRowCount + 1, 11)
                                    }
                                    CopySheetUtil.mergeColumn(sheetPlotInfo, firstRowCount + 1)
                                }
                            }
                        }

                        // Position used for the following species blocks. With firstRowCount 12
                        // and 5 records, ii = 12 + 1 + 5 + 1 = 19.
                        ii = firstRowCount + 1 + rulerGroup.size + 1
                    } else {
                        // Every species after the first gets its own title block, copied at the
                        // current last row. The arguments differ between 角规, 全林 and 标准地 layouts.
                        if (exportDataBean.mode == "角规检尺") {
                            CopySheetUtil.copyRuleTitleByCorner(
                                sheetPlotInfo,
                                CopySheetUtil.getLastRowIndex(sheetPlotInfo),
                                6
                            )
                        } else {
                            if (exportDataBean.quanlin) {
                                CopySheetUtil.copyRuleTitle(
                                    sheetPlotInfo,
                                    CopySheetUtil.getLastRowIndex(sheetPlotInfo),
                                    11,
                                    7
                                )
                            } else {
                                CopySheetUtil.copyRuleTitle(
                                    sheetPlotInfo,
                                    CopySheetUtil.getLastRowIndex(sheetPlotInfo),
                                    11,
                                    10
                                )
                            }
                        }

                        (rulerGroup as MutableList<NewExportDataBean.PlotDataBean.RulerRecord>).removeIf {
                            it.dbh == "0" || it.dbh.isNullOrEmpty()
                        }

                        rulerGroup.forEachIndexed { index2, _ ->
                            run {
                                if (index2 != 0) {
                                    if (exportDataBean.mode == "角规检尺") {
                                        // The insertion row is ii plus the species' position in
                                        // the key order, so a second species (index 1) with ii 19
                                        // inserts at row 20.
                                        CopySheetUtil.insertRow(sheetPlotInfo, ii + index, 6)
                                    } else {
                                        CopySheetUtil.insertRow(sheetPlotInfo, ii + index, 11)
                                    }
                                    CopySheetUtil.mergeColumn(sheetPlotInfo, ii + index)
                                }
                            }
                        }
                        // Advances past this species' rows plus one. A group left empty by the
                        // filter still moves ii by one.
                        ii += rulerGroup.size + 1
                    }
                }
            }

        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }

        // Always returns 0. The work happens through the sheet modifications.
        return 0
    }

    /**
     * 处理检尺调查sheet的表头数据
     */
    private fun disposeSheetTitle(
        sheetPlotInfo: HSSFSheet,
        plot: NewExportDataBean.PlotDataBean
    ) {
        try {
            //单位
            var row = sheetPlotInfo.getRow(1)
            // The 标准地 plot layout: a unit line on row 1, name, plot name and area on row 4, shape,
            // specification and GPS on row 5, and volume and count figures on rows 7–9. Values sit
            // in columns 1, 5 or 6, and 8 or 9. As elsewhere, null fields leave the template cell
            // unchanged.
            cellNum = row.lastCellNum.toInt()
            var cell = row.getCell(0)
            var text: String?
            var thisCell: HSSFCell
            text = plot.areaUnit
            if (text != null) {
                cell.setCellValue(
                    "单位：${text}、株、吨/碳、立方米、厘米"
                )
            }

            //项目名称、标准地名称、面积
            row = sheetPlotInfo.getRow(4)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //项目名称
                        text = plot.name
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    5 -> {
                        //标准地名称
                        text = plot.plotName
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    8 -> {
                        //面积
                        text = plot.area
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //形状、规格、经纬度
            row = sheetPlotInfo.getRow(5)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //形状
                        text = plot.shape
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    5 -> {
                        //规格
                        text = plot.specification
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    8 -> {
                        //经纬度
                        text = plot.gps
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            // Row 7 is written by addressing its two cells directly, column 1 for volume and
            // column 6 for count, rather than through a column loop.
            row = sheetPlotInfo.getRow(7)
            cell = row.getCell(1)
            thisCell = row.getCell(6)
            text = plot.szzcXuji
            if (text != null) {
                cell.setCellValue(text)
            }
            text = plot.szzcZhuShu
            if (text != null) {
                thisCell.setCellValue(text)
            }

            //蓄积、平均胸径、平均树高
            row = sheetPlotInfo.getRow(8)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //林分蓄积
                        text = plot.xuJi
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    6 -> {
                        //林分平均胸径
                        text = plot.pjXiongJing
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    9 -> {
                        //林分平均树高
                        text = plot.pjShuGao
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //株数、采伐株数、保留株数
            row = sheetPlotInfo.getRow(9)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //株数
                        text = plot.treeCount
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    6 -> {
                        //采伐株数
                        text = plot.cutTreeCount
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    9 -> {
                        //保留株数
                        text = plot.saveTreeCount
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 处理全林检尺sheet的表头数据
     */
    private fun disposeSheetTitleAll(
        sheetPlotInfo: HSSFSheet,
        plot: NewExportDataBean.PlotDataBean
    ) {
        try {
            // The 全林 layout has no unit or name rows. Its figures start at row 4, three rows
            // earlier than in disposeSheetTitle, which matches firstRowCount 9 instead of 12.
            cellNum = sheetPlotInfo.getRow(4).lastCellNum.toInt()
            var row = sheetPlotInfo.getRow(4)
            var cell = row.getCell(1)
            var thisCell = row.getCell(6)
            var text = plot.szzcXuji
            if (text != null) {
                cell.setCellValue(text)
            }
            text = plot.szzcZhuShu
            if (text != null) {
                thisCell.setCellValue(text)
            }

            //蓄积、平均胸径、平均树高
            row = sheetPlotInfo.getRow(5)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //林分蓄积
                        text = plot.xuJi
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    6 -> {
                        //林分平均胸径
                        text = plot.pjXiongJing
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    9 -> {
                        //林分平均树高
                        text = plot.pjShuGao
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //株数、采伐株数、保留株数
            row = sheetPlotInfo.getRow(6)
            for (i in 0 until cellNum) {
                cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //株数
                        text = plot.treeCount
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    6 -> {
                        //采伐株数
                        text = plot.cutTreeCount
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    9 -> {
                        //保留株数
                        text = plot.saveTreeCount
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 处理角规检尺sheet的表头数据
     */
    private fun disposeSheetTitleByCorner(
        sheetPlotInfo: HSSFSheet,
        plot: NewExportDataBean.PlotDataBean
    ) {
        try {
            var row = sheetPlotInfo.getRow(1)
            // The 角规 layout uses only columns 1 and 4 for values on rows 4, 5 and 7–9. It has no
            // unit line or area, specification, cutting or keeping figures.
            cellNum = row.lastCellNum.toInt()
            row.getCell(0)
            var text: String?

            //项目名称、标准地名称
            row = sheetPlotInfo.getRow(4)
            for (i in 0 until cellNum) {
                val cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //项目名称
                        text = plot.name
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    4 -> {
                        //标准地名称
                        text = plot.plotName
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //形状、经纬度
            row = sheetPlotInfo.getRow(5)
            for (i in 0 until cellNum) {
                val cell = row.getCell(i)
                when (i) {
                    1 -> {
                        text = plot.shape
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    4 -> {
                        //经纬度
                        text = plot.gps
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            row = sheetPlotInfo.getRow(7)
            val xujiCell = row.getCell(1)
            val zhuShuCell = row.getCell(4)

            text = plot.szzcXuji
            if (text != null) {
                xujiCell.setCellValue(text)
            }
            text = plot.szzcZhuShu
            if (text != null) {
                zhuShuCell.setCellValue(text)
            }

            //蓄积、株数
            row = sheetPlotInfo.getRow(8)
            for (i in 0 until cellNum) {
                val cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //蓄积
                        text = plot.xuJi
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    4 -> {
                        //株数
                        text = plot.treeCount
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }

            //平均胸径、平均树高
            row = sheetPlotInfo.getRow(9)
            for (i in 0 until cellNum) {
                val cell = row.getCell(i)
                when (i) {
                    1 -> {
                        //平均胸径
                        text = plot.pjXiongJing
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }

                    4 -> {
                        //平均树高
                        text = plot.pjShuGao
                        if (text != null) {
                            cell.setCellValue(text)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 处理角规检尺模板文件Sheet 角规检尺调查表
     */
    private fun setScaleSurveyDataByCorner(
        sheetPlotInfo: HSSFSheet,
        plot: NewExportDataBean.PlotDataBean
    ) {
        // Groups the records by treeName in order of first appearance, matching the grouping in
        // disposeScaleSurveyPart so each species lands in the block inserted for it.
        val treeNameMap = LinkedHashMap<String, ArrayList<NewExportDataBean.PlotDataBean.RulerRecord>>()
        plot.rulerRecords.forEach {
            var temp: ArrayList<NewExportDataBean.PlotDataBean.RulerRecord>?
            if (treeNameMap.containsKey(it.treeName)) {
                temp = treeNameMap[it.treeName]!!
            } else {
                temp = ArrayList()
                treeNameMap[it.treeName] = temp
            }
            temp.add(it)
        }
        // Starts at the firstRowCount that disposeScaleSurveyPart set for this plot.
        var indexRow =
            firstRowCount
        val iterator = treeNameMap.keys.iterator()
        while (iterator.hasNext()) {
            //填充树种的名称
            val key = iterator.next()
            var table = treeNameMap[key]

            // Each species table's title sits two rows above its first data row. With indexRow 12,
            // the title goes into row 10.
            val titleRow = sheetPlotInfo.getRow(indexRow - 2)

            // A new font is created in the workbook for every species table and applied to the
            // whole title, for example "杨树角规调查表".
            val fontTitle = sheetPlotInfo.workbook.createFont()
            fontTitle.fontName = "黑体"
            fontTitle.fontHeightInPoints = 11
            val richTableName = HSSFRichTextString("${key}角规调查表")
            richTableName.applyFont(fontTitle)

            titleRow.getCell(0).setCellValue(richTableName)

            // Applies the same dbh filter as disposeScaleSurveyPart, so the number of rows written
            // equals the number of rows inserted there.
            table!!.removeIf {
                it.dbh == "0" || it.dbh.isNullOrEmpty()
            }

            table.forEachIndexed { index, record ->
                if(record.dbh!="0" && !record.dbh.isNullOrEmpty()){
                    // Corner columns: 0 species, 1 cutTreeCount, 2 singleXuji, 3 dbh, 4 height, 5
                    // totalXuji. A dbh of "-1" is written as "<5".
                    val cellRow = sheetPlotInfo.getRow(index + indexRow)
                    cellRow.getCell(0).setCellValue(record.treeName)
                    cellRow.getCell(1).setCellValue(record.cutTreeCount)
                    cellRow.getCell(2).setCellValue(record.singleXuji)
                    cellRow.getCell(3).setCellValue(if (record.dbh == "-1") "<5" else record.dbh)
                    cellRow.getCell(4).setCellValue(record.treeHeight)
                    cellRow.getCell(5).setCellValue(record.totalXuji)
                }
            }

            // Moves to the next species block: size + 2 rows, or 3 rows when the species has no
            // rows left. With indexRow 12 and 5 records the next block starts at 19, the same
            // value disposeScaleSurveyPart gave ii.
            indexRow = if (table.isEmpty()) {
                table.size + indexRow + 3
            } else {
                table.size + indexRow + 2
            }
        }
    }

    /**
     * 处理模板文件最后一个sheet 树高测量
     */
    private fun disposeTreeHeightPart(wb: HSSFWorkbook) {
        try {
            // The tree-height sheet is the last one because exportExcelWithTemplate moved "树高测量表"
            // to the end.
            val sheetPlotInfo = wb.getSheetAt(wb.numberOfSheets - 1)
            val text = exportDataBean.computationalModel
            if (text != null) {
                // The model name goes into row 5, column 1, before any rows are shifted or
                // inserted on this sheet.
                sheetPlotInfo.getRow(5).getCell(1).setCellValue(
                    "$text" + "模型"
                )
            }

            if (exportDataBean.treeHeightRecords.isNotEmpty()) {
                // Start and end are the same row, so only the second-to-last row moves, down by
                // records − 1 rows. Row heights are copied, and the original height is not reset.
                // With 5 records and lastRowNum 20, row 19 moves to row 23. A single record gives
                // a shift of 0.
                val startRow = sheetPlotInfo.lastRowNum - 1
                val endRow = sheetPlotInfo.lastRowNum - 1
                sheetPlotInfo.shiftRows(
                    startRow,
                    endRow,
                    exportDataBean.treeHeightRecords.size - 1,
                    true,
                    false
                )
                //插入树高测量行
                for (i in 0 until exportDataBean.treeHeightRecords.size - 1) {
                    CopySheetUtil.insertRow(sheetPlotInfo, 4, 4)
                }
                // Passes records − 6 as the offset, so with 10 records the picture is raised by 4
                // rows.
                disposePictureLocationByHeight(
                    sheetPlotInfo,
                    wb,
                    exportDataBean.treeHeightRecords.size - 6
                )
            }
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }
    }

    /**
     * 处理模板文件最后一个sheet 插入数据
     */
    private fun setTreeHeightInfoData(wb: HSSFWorkbook) {
        try {
            val sheetTreeHeight = wb.getSheetAt(wb.numberOfSheets - 1)
            var currentRow = 0
            exportDataBean.treeHeightRecords.forEach {
                // Adding 4 and then subtracting 3 moves one row per record: the first record goes
                // to row 4 and currentRow drops to 1, so the second goes to row 5, then 6, and so
                // on.
                currentRow += 4
                val rowTree = sheetTreeHeight.getRow(currentRow)
                rowTree.getCell(0).setCellValue(it.plotName)
                rowTree.getCell(1).setCellValue(it.treeName)
                rowTree.getCell(2).setCellValue(it.dbh)
                rowTree.getCell(3).setCellValue(it.treeHeight)
                currentRow -= 3
            }
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }

    }

    private fun saveFile(wb: HSSFWorkbook) {
        try {
            val excelFile = File(exportExcelPath)
            if (!excelFile.exists()) {
                excelFile.mkdirs()
            }
            val excelDataFile = File(exportExcelPath + exportTempExcelName)
            if (!excelDataFile.exists()) {
                excelDataFile.createNewFile()
            }
            // The workbook is written to the temp file, and use closes the stream even when
            // writing fails.
            FileOutputStream(exportExcelPath + exportTempExcelName).use { fileOutputStream ->
                wb.write(fileOutputStream)
            }

            //判断是否是最后一个任务
            if (isLast) {
                // The finished file reaches its final name only through this copy. When isLast is
                // false the temp file stays and no result is reported here.
                val result = FileUtil.copyFile(
                    exportExcelPath + exportTempExcelName,
                    exportExcelPath + exportExcelName
                )
                if (result) {
                    mzCallBack.onResult(true, "success")
                } else {
                    mzCallBack.onResult(false, "copy failed")
                }
                // The temp file is deleted whether the copy succeeded or not. The existing
                // reference still points at it because it was built from the same path.
                excelDataFile.delete()
            }
        } catch (e: Exception) {
            // A write or copy error removes the temp file and reports the stack trace.
            deleteErrorFile()
            mzCallBack.onResult(false, formatException(e))
        }

    }

    /**
     * 填充标准地检尺/全林检尺调查表数据
     */
    private fun setScaleSurveyData(
        sheetPlotInfo: HSSFSheet,
        plot: NewExportDataBean.PlotDataBean
    ) {
        // Same grouping, filtering and row stepping as setScaleSurveyDataByCorner, but for the
        // 11-column 标准地/全林 table that disposeScaleSurveyPart inserted rows for.
        val treeNameMap = LinkedHashMap<String, ArrayList<NewExportDataBean.PlotDataBean.RulerRecord>>()
        plot.rulerRecords.forEach {
            var temp: ArrayList<NewExportDataBean.PlotDataBean.RulerRecord>?
            if (treeNameMap.containsKey(it.treeName)) {
                temp = treeNameMap[it.treeName]!!
            } else {
                temp = ArrayList()
                treeNameMap[it.treeName] = temp
            }
            temp.add(it)
        }

        var indexRow = firstRowCount
        val iterator = treeNameMap.keys.iterator()
        while (iterator.hasNext()) {
            //填充树种的名称
            val key = iterator.next()
            var table = treeNameMap[key]

            val titleRow = sheetPlotInfo.getRow(indexRow - 2)

            val fontTitle = sheetPlotInfo.workbook.createFont()
            fontTitle.fontName = "黑体"
            fontTitle.fontHeightInPoints = 11
            val richTableName = HSSFRichTextString("${key}检尺调查表")
            richTableName.applyFont(fontTitle)

            titleRow.getCell(0).setCellValue(richTableName)

            table!!.removeIf {
                it.dbh == "0" || it.dbh.isNullOrEmpty()
            }

            table.forEachIndexed { index, record ->
                if(record.dbh!="0" && !record.dbh.isNullOrEmpty()){
                    // Columns: 0 species, 1 dbh ("-1" written as "<5"), 2 height, 3 cut count, 4
                    // keep count, 5 single-tree volume, 6 total volume, 7 category, 8 level, 9
                    // species, 10 deadDesc.
                    val cellRow = sheetPlotInfo.getRow(index + indexRow)

                    cellRow.getCell(0).setCellValue(record.treeName)
                    cellRow.getCell(1).setCellValue(if (record.dbh == "-1") "<5" else record.dbh)
                    cellRow.getCell(2).setCellValue(record.treeHeight)
                    cellRow.getCell(3).setCellValue(record.cutTreeCount)
                    cellRow.getCell(4).setCellValue(record.saveTreeCount)
                    // When both the cut and keep counts are the string "0", column 5 shows "0.0"
                    // instead of the record's singleXuji.
                    if(record.cutTreeCount=="0" && record.saveTreeCount=="0") cellRow.getCell(5).setCellValue("0.0") else cellRow.getCell(5).setCellValue(record.singleXuji)
                    cellRow.getCell(6).setCellValue(record.totalXuji)
                    cellRow.getCell(7).setCellValue(record.category)
                    cellRow.getCell(8).setCellValue(record.level)
                    cellRow.getCell(9).setCellValue(record.species)
                    cellRow.getCell(10).setCellValue(record.deadDesc)
                }
            }

            // With indexRow 9 (全林) and 3 records the next species starts at row 14. An emptied
            // species advances by 3.
            indexRow = if (table.isEmpty()) {
                table.size + indexRow + 3
            } else {
                table.size + indexRow + 2
            }
        }
    }

    private fun deleteErrorFile() {
        // Only the temp file is removed. A previously exported file at exportExcelName is left in
        // place.
        val delFile = File(exportExcelPath + exportTempExcelName)
        if (delFile.exists())
            delFile.delete()
    }

    /**
     * 设置表格边框
     */
    private fun getCellStyle(wb: HSSFWorkbook, orientation: HorizontalAlignment = HorizontalAlignment.CENTER): CellStyle {
        // Each call creates a new style in the workbook, with thin borders on all four sides,
        // vertical centering, and horizontal alignment from the argument (centered by default).
        val cellStyle = wb.createCellStyle()
        cellStyle.borderBottom = BorderStyle.THIN
        cellStyle.borderLeft = BorderStyle.THIN
        cellStyle.borderRight = BorderStyle.THIN
        cellStyle.borderTop = BorderStyle.THIN
        cellStyle.alignment = orientation
        cellStyle.verticalAlignment = VerticalAlignment.CENTER
        return cellStyle
    }

    fun getSheetPictures03(
        sheet: HSSFSheet,
        workbook: HSSFWorkbook
    ): List<HSSFClientAnchor>? {
        // Returns null when the workbook holds no pictures or the sheet has no drawing layer. An
        // existing drawing layer without shapes gives an empty list. Callers treat null and empty
        // the same way.
        if (workbook.allPictures.size == 0 || sheet.drawingPatriarch == null) {
            return null
        } else {
            val sheetAnchorList: MutableList<HSSFClientAnchor> = ArrayList()
            for (shape in sheet.drawingPatriarch.children) {
                // Every shape's anchor is cast to HSSFClientAnchor, so a shape with another anchor
                // type throws ClassCastException. Anchors keep the patriarch's child order, and
                // callers move only the first one.
                val anchor = shape.anchor as HSSFClientAnchor
                sheetAnchorList.add(anchor)
            }
            return sheetAnchorList
        }
    }

    fun insertImage(workbook: HSSFWorkbook, sheetName: String?, row: Int, col: Int) {
        try {
            val manager = AppUtil.getApplication().assets
            // The picture is always the asset pic.png. use closes the stream after its bytes are
            // read for addPicture.
            val inputStream = manager.open("pic.png")
            val patriarch = workbook.getSheet(sheetName).createDrawingPatriarch()
            // HSSF offsets are fractions of a cell: dx out of 1024 of the column width and dy out
            // of 256 of the row height. Here dx2 1022 reaches almost the right edge of column col.
            // The picture spans columns col to col + 1 and rows row to row + 6, so row 35 gives
            // rows 35–41.
            val anchor = HSSFClientAnchor(200, 100, 1022, 10, col.toShort(), row, (col + 1).toShort(), (row + 6))
            // Type id 0 is MOVE_AND_RESIZE, so the picture moves and stretches with the cells
            // under it.
            anchor.anchorType = ClientAnchor.AnchorType.byId(0)

            patriarch.createPicture(
                anchor,
                workbook.addPicture(inputStream.use { IOUtils.toByteArray(it) }, Workbook.PICTURE_TYPE_PNG)
            )
        } catch (e: Exception) {
            deleteErrorFile()
            throw e
        }

    }

    /**
     * 获取异常堆栈信息
     *
     * @param ex Exception
     * @return String
     */
    private fun formatException(ex: Exception): String {
        // The same stack trace text is logged and returned, and callers send it as the failure
        // message.
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        ex.printStackTrace(pw)
        AppLogger.logError(sw.toString())
        return sw.toString()
    }

}
