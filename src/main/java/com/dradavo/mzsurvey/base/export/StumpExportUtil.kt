/*
 * Builds a stump-plot Excel report from a StumpPlotRecord. doExportByAssets starts dataProcess,
 * which loads the volume model and the plot trees into a StumpExportDataBean inside a
 * main-dispatcher coroutine. It returns the bean through an inner callback, and that callback
 * calls exportExcelWithTemplate. exportExcelWithTemplate opens the template and prepares the
 * output folder and the temp file. disposeTreePart then inserts one extra block of rows per
 * additional tree, places the picture, fills the cells and calls saveFile. saveFile writes the
 * temp file, copies it to the final name and reports the outcome. Every failure path reports false
 * to the caller's callback.
 */
package com.dradavo.mzsurvey.base.export

import android.os.Environment
import app.callback2.ResultCallback
import com.dradavo.mzsurvey.accumulation.utils.AppUtil
import com.dradavo.mzsurvey.base.bean.StumpExportDataBean
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree
import com.dradavo.mzsurvey.base.utils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.AppLogger
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.ClientAnchor

/**
 * Path and name are shared object state that doExportByAssets overwrites. Each export sets them
 * again just before it builds the workbook.
 */
object StumpExportUtil {
    /**
     * Used only when templateFromAssets is false. It already ends in "/", and
     * getTemplateFromAssets adds another "/" before the name.
     */
    private var templatePath =
        Environment.getExternalStorageDirectory().absolutePath + "/Download/"
    /**
     * File names are appended to this with no separator, so any value set by doExportByAssets must
     * end with a path separator.
     */
    private var exportExcelPath =
        Environment.getExternalStorageDirectory().absolutePath + "/Download/"
    private var exportExcelName = "export.xls"
    /**
     * The workbook is written here first and then copied to exportExcelName. deleteErrorFile and
     * saveFile remove it.
     */
    private var exportTempExcelName = "temp.xls"

    // 默认读取Assets中模板文件
    private var templateFromAssets = true

    // 模板名称
    private var stumpTemplateName = "export_stump.xls"

    // 把数据处理成导出所需数据类
    private fun dataProcess(
        subCompartment: StumpPlotRecord,
        mCallBack: ResultCallback<*>
    ) {
        // Catches anything thrown in the launched block, such as the NullPointerException from !!
        // when the DAO returns no list. It stores the full stack trace in errorMessage and reports
        // false with null data.
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { coroutineContext, throwable ->
                mCallBack.errorMessage = throwable.stackTraceToString()
                mCallBack.onResult(false, null)
                throwable.printStackTrace()
                AppLogger.logInfo("CoroutineExceptionHandler 中处理异常 \n协程上下文 $coroutineContext\n异常内容 ${throwable}")
            }

        // The scope is built for each call and stored nowhere. launch returns at once, and the
        // block runs later on the main dispatcher.
        CoroutineScope(Dispatchers.Main + coroutineExceptionHandler).launch {
            // 当前树种本小班信息
            if (subCompartment.PLOT_ID.isEmpty()) {
                // An empty plot ID stops the work before any database read. The reason goes in
                // errorMessage and the data is null.
                mCallBack.errorMessage = "PLOT_ID is empty"
                mCallBack.onResult(false, null)
                return@launch
            }
            // If no model matches M_ID, this is null and computationalModel becomes "".
            // disposeTreePart then writes just "模型" into the sheet, because "" is not null.
            var mVolModel = StumpModelDao().getVolModelByMID(subCompartment.M_ID)
            val mPlotDataBean = StumpExportDataBean()

            // 蓄积
            mPlotDataBean.xuJi = subCompartment.VOL_UNARY

            // 株树
            mPlotDataBean.zhuShu = subCompartment.TREES.toString()

            // 计算模型
            mPlotDataBean.computationalModel = mVolModel?.NAME?:""
            // 样树信息
            var mPlotTrees =
                DBManager.getInstance()
                    .getStumpPlotTreeDao()
                    .getAllPlotTreesByID(
                        subCompartment.PLOT_ID
                    )!!
            // 去除合计
            if (mPlotTrees.isNotEmpty()) mPlotTrees.removeAt(mPlotTrees.size - 1)
            // This is the DAO's list with its last element removed. For example, 4 rows leave 3
            // trees. A single row leaves 0 trees, and disposeTreePart then reports "no tree data".
            mPlotDataBean.plotDataBeanList = mPlotTrees
            // This goes to the inner callback in doExportByAssets, which continues with
            // exportExcelWithTemplate.
            mCallBack.onResult(true, mPlotDataBean)
        }
    }

    /**
     * Deletes only the temp file. A final export file that was already copied stays.
     */
    private fun deleteErrorFile() {
        val temp = File("$exportExcelPath$exportTempExcelName")
        if (temp.exists()) {
            temp.delete()
        }
    }

    // 设置图片位置
    private fun disposePictureLocationByHeight(
        sheet: HSSFSheet,
        wb: HSSFWorkbook,
        pictureRow: Int
    ) {
        // If a picture exists, only the first one is moved. With lastRowNum 20 and pictureRow 0,
        // it spans rows 20 to 25. With no picture, insertImage is called with lastRowNum + 5 and
        // 9.
        val pictures = ExportUtil.getSheetPictures03(sheet, wb)
        if (pictures != null && pictures.isNotEmpty()) {
            // With MOVE_DONT_RESIZE, POI moves the picture with the cells but keeps its size when
            // rows shift.
            pictures[0].anchorType = ClientAnchor.AnchorType.MOVE_DONT_RESIZE
            pictures[0].row1 = sheet.lastRowNum - pictureRow
            pictures[0].row2 = sheet.lastRowNum + 5 - pictureRow
        } else {
            ExportUtil.insertImage(
                wb,
                sheet.sheetName,
                sheet.lastRowNum + 5,
                9
            )
        }
    }

    /**
     * Every exception thrown here, including those rethrown by setTreeInfoData, becomes one
     * failure report after the temp file is removed.
     */
    private fun disposeTreePart(
        exportDataBean: StumpExportDataBean,
        wb: HSSFWorkbook,
        mCallBack: ResultCallback<*>
    ) {
        try {
            // 样地基本信息
            val plotInfoSheet = wb.getSheetAt(0)

            // 设置计算模型
            val amount = exportDataBean.computationalModel
            if (amount != null) {
                // Row 8 must hold a cell at index 1 in the template. Otherwise getRow or getCell
                // returns null, and the NullPointerException lands in the catch below.
                plotInfoSheet.getRow(8).getCell(1).setCellValue(
                    "${amount}模型"
                )
            }

            // 样树个数
            val exportTimes: Int = exportDataBean.plotDataBeanList.size
            // With no trees, nothing is saved and mCallBack is told of the failure.
            if (exportTimes == 0) {
                mCallBack.onResult(false, "no tree data")
                return
            }

            // 创建Excel模板
            for (i in 0 until exportTimes - 1) {
                // Runs once per tree beyond the first. With 3 trees it runs twice, and with 1 tree
                // not at all. This gives setTreeInfoData rows for trees starting at index 7.
                CopySheetUtil.insertRow(plotInfoSheet, 7, 5)
            }
            // Runs after the insertions so that lastRowNum reflects the enlarged sheet.
            disposePictureLocationByHeight(plotInfoSheet, wb, 0)
            // The rows were inserted into sheet 0, but setTreeInfoData writes into the last sheet.
            // The two are the same sheet when the template has one sheet.
            setTreeInfoData(
                exportDataBean, wb!!,
                mCallBack
            )
            // Reached only if filling did not throw, so a partly filled workbook is never saved.
            saveFile(wb!!, mCallBack)
        } catch (e: java.lang.Exception) {
            deleteErrorFile()
            mCallBack.onResult(false, formatException(e))
        }
    }


    /**
     * Expects exportExcelPath and exportExcelName to be set already. The template is reloaded on
     * every call, so rows inserted by earlier exports do not carry over.
     */
    internal fun exportExcelWithTemplate(
        mzDataBean: StumpExportDataBean,
        mCallBack: ResultCallback<*>
    ) {
        try {
            //根据模板创建Excel Workbook
            val wb = getTemplateFromAssets(stumpTemplateName)
            var temp: File

            // 创建导出路径
            temp = File(exportExcelPath)
            // mkdirs creates every missing parent folder. A failure here only shows up later, when
            // the file is written.
            if (!temp.exists()) temp.mkdirs()

            // 创建Excel 临时文件
            temp = File("$exportExcelPath$exportTempExcelName")
            if (!temp.exists()) temp.createNewFile()
            disposeTreePart(mzDataBean, wb, mCallBack)
        } catch (e: java.lang.Exception) {
            // Only errors that occur before disposeTreePart are caught here, because that method
            // catches and reports its own errors. So no failure is reported twice.
            deleteErrorFile()
            mCallBack.onResult(false, formatException(e))
        }
    }


    /**
     * Logs the full stack trace as an error and returns the same text as the failure message for
     * the callback.
     */
    private fun formatException(ex: Exception): String {
        val errors: Writer = StringWriter()
        val printWriter: PrintWriter = PrintWriter(errors)
        ex.printStackTrace(printWriter)
        AppLogger.logError(errors.toString())
        return errors.toString()
    }

    /**
     * 根据Assets模板生成新的Excel工作薄Workbook
     */
    private fun getTemplateFromAssets(templateName: String): HSSFWorkbook {
        // If the HSSFWorkbook constructor throws, the catch only logs. Reading wb at the return
        // then throws UninitializedPropertyAccessException, which exportExcelWithTemplate's catch
        // reports.
        lateinit var wb: HSSFWorkbook
        val inputStream = if (templateFromAssets) {
            // 读取Assets文件夹下的模板
            AppUtil.getApplication().assets.open(templateName)
        } else {
            // 从本地指定目录读取模板
            val excel = File(templatePath + "/" + templateName)
            FileInputStream(excel)
        }
        try {
            // HSSFWorkbook reads only the binary .xls format, so the template must be a .xls file.
            wb = HSSFWorkbook(inputStream)
        } catch (ex: java.lang.Exception) {
            deleteErrorFile()
            AppLogger.logError(ex.message)
        }
        return wb
    }

    /**
     * The final file comes only from the copy, so a crash mid-write leaves only the temp file
     * damaged.
     */
    private fun saveFile(wb: HSSFWorkbook, mCallBack: ResultCallback<*>) {
        try {
            var temp: File

            // 判断路径是否存在
            temp = File(exportExcelPath)
            if (!temp.exists()) {
                temp.mkdirs()
            }

            // 判断临时文件是否存在
            temp = File(exportExcelPath + exportTempExcelName)
            if (!temp.exists()) {
                temp.createNewFile()
            }
            // FileOutputStream truncates any earlier temp content. use closes the stream even if
            // write throws.
            val os: OutputStream = FileOutputStream(exportExcelPath + exportTempExcelName)
            os.use { wb.write(it) }
            // For example, with path "/x/Download/" this copies /x/Download/temp.xls to
            // /x/Download/export.xls and returns whether the copy worked.
            val copied = FileUtil.copyFile(
                    exportExcelPath + exportTempExcelName,
                    exportExcelPath + exportExcelName
                )
            // The temporary file is removed after the copy, whether or not the copy succeeded,
            // and before the caller is told (the caller may zip the folder at once).
            temp.delete()
            if (copied) {
                // If the copy returns false, mCallBack is told of the failure.
                mCallBack.onResult(true, "success")
            } else {
                mCallBack.onResult(false, "copy failed")
            }
        } catch (e: java.lang.Exception) {
            // A write or copy exception removes the temp file and returns the stack trace as the
            // message.
            deleteErrorFile()
            mCallBack.onResult(false, formatException(e))
        }
    }

    /**
     * 填充树木信息
     */
    private fun setTreeInfoData(
        exportDataBean: StumpExportDataBean,
        wb: HSSFWorkbook,
        mCallBack: ResultCallback<*>
    ) {
        try {
            // Totals go into row 4 of the last sheet. Then tree n, counting from 0, goes into row
            // 7 + n. For example, the third tree lands in row 9.
            val lastTreeSheet = wb.getSheetAt(wb.numberOfSheets - 1)
            // 先设置蓄积 株树
            val dataRow = lastTreeSheet.getRow(4)

            // 蓄积
            dataRow.getCell(1).setCellValue(exportDataBean.xuJi)
            // 株树
            dataRow.getCell(4).setCellValue(exportDataBean.zhuShu)
            val plotDataBeanList: List<StumpPlotTree> = exportDataBean.plotDataBeanList

            // 再设置树种信息
            var startRow = 0
            for (tree in plotDataBeanList) {
                // Each of these rows must already exist. For more than one tree, the insertions in
                // disposeTreePart supply them.
                val dataRow = lastTreeSheet.getRow(7 + startRow)
                // 树种
                dataRow.getCell(0).setCellValue(tree.SPECIES_NAME)
                // 径阶
                dataRow.getCell(1).setCellValue(tree.STUMP_DIAMETER)
                // 株树
                dataRow.getCell(2).setCellValue(tree.TREES.toString())
                // 	单株蓄积
                dataRow.getCell(3).setCellValue(tree.VOL_UNARY_SINGLE)
                // 小计
                dataRow.getCell(4).setCellValue(tree.VOL_UNARY)
                startRow++
            }
        } catch (e: java.lang.Exception) {
            deleteErrorFile()
            // The exception is rethrown so that the single failure report comes from
            // disposeTreePart's catch.
            throw e
        }
    }

    /**
     * Returns before the file exists, because the work continues in the coroutine and its
     * callback. mzCallBack later receives true with "success" or false with an error text.
     */
    fun doExportByAssets(
        exportExcelPath: String,
        exportExcelName: String,
        stumpPlotRecord: StumpPlotRecord,
        mzCallBack: ResultCallback<*>
    ) {
        this.exportExcelPath = exportExcelPath
        this.exportExcelName = exportExcelName
        dataProcess(
            stumpPlotRecord,
            object : ResultCallback<StumpExportDataBean>() {
                override fun onResult_try(result: Boolean, mzDataBean: StumpExportDataBean?) {
                    if (result) {
                        // A successful result with a null bean ends here without ever calling
                        // mzCallBack.
                        if (mzDataBean != null) {
                            this@StumpExportUtil.exportExcelPath = exportExcelPath
                            this@StumpExportUtil.exportExcelName = exportExcelName
                            exportExcelWithTemplate(
                                mzDataBean,
                                mzCallBack
                            )
                        }
                    } else {
                        // errorMessage here comes from dataProcess: either the empty-ID text or a
                        // stack trace from the exception handler.
                        mzCallBack.errorMessage = errorMessage
                        mzCallBack.onResult(false, errorMessage)
                    }
                }
            })
    }
}
