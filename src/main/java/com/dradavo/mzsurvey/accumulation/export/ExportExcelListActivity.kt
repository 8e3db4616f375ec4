/*
 * Lists stored sub-compartment records, lets the user select some, writes one spreadsheet per
 * selected record from asset templates, then zips the export folder and offers the zip through a
 * dialog. onCreate builds the progress dialog and views, and initData then replaces the export
 * path and remaining export count with the intent extras. onResume reloads and sorts the records
 * and clears the selection. The finish button starts one export per selected record, each export
 * callback counts selectSize down, and the last callback starts zipping and lowers exportTime. On
 * leaving, exitActivity returns the new exportTime only if it differs from the value passed in.
 */
package com.dradavo.mzsurvey.accumulation.export

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ResultCallback
import app.util3.ZipUtils
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.ExportDialogFragment
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.export.ProjectExportUtil
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.FileUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.databinding.ActivityExportExcelBinding
import java.io.File
import java.io.IOException

class ExportExcelListActivity : BaseActivity() {
    private val binding: ActivityExportExcelBinding by lazy {
        ActivityExportExcelBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Remaining allowed exports, read from the "export_time" extra (-1 when absent). It drops by
     * one per finished batch and is compared against the extra again in exitActivity.
     */
    var exportTime = 0
    /**
     * Built on first use in initView from every stored sub-compartment, falling back to an empty
     * list when the dao is null or holds nothing.
     */
    private val accumulationHistoryAdapter: ExportExcelAdapter by lazy {
        val list = DBManager.getInstance().subCompartmentDao?.allSubCompartments
        ExportExcelAdapter(
            context,
            if (list.isNullOrEmpty()) ArrayList<SubCompartment>() else list
        )
    }
    private var dialog: ProgressDialog? = null
    /**
     * Default location, which initData overwrites whenever the activity has an intent.
     */
    var exportPath =
        MzSurveyInitManager.rootPath + File.separator + "测蓄积" + File.separator + "Export" + File.separator
    var size = 0
    /**
     * Serves as both the selection count and, during a batch, the countdown of exports still
     * awaiting their callback.
     */
    var selectSize = 0

    var selectList: MutableList<SubCompartment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initDialog()
        initView()
        initData()
        UploadLogUtil.MZBehaviorLog(this, "测蓄积", "进入测蓄积历史页")
    }

    /**
     * Runs the zipping on a pool thread and posts only the dialog and toast work back to the UI
     * thread. The export directory is deleted after zipping, so the next batch starts from an
     * empty folder.
     */
    private fun createZipFile() {
        dialog!!.setMessage("压缩中，请稍候...")
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            val path: String = exportPath
            var temp = File(path).parentFile
                ?.absolutePath
            // The zip sits in the parent of the export folder, so it is not swept into its own
            // archive. For example, ".../测蓄积/Export/" gives ".../测蓄积/测蓄积Excel.zip".
            val zipFile = File(temp + "/测蓄积Excel.zip")
            if (zipFile.exists()) {
                zipFile.delete()
            }
            try {
                // 删除旧的 zip 后压缩导出目录
                val files = File(path).listFiles()
                // Removes any stray .zip files inside the export folder before it is archived.
                if (files != null && files.size > 0) {
                    for (i in files.indices.reversed()) {
                        val file = files[i]
                        if (file.isFile && file.name.contains(".zip")) {
                            file.delete()
                        }
                    }
                }
                ZipUtils.zipFileOrDir(path, zipFile.absolutePath)
                // daoChuXuJiExcel recreates this directory through notExistMkdirs on the next
                // export.
                FileUtil.deleteDir(exportPath)
                this@ExportExcelListActivity.runOnUiThread {
                    dialog?.dismiss()
                    showDialog(zipFile)
                }
            } catch (e: IOException) {
                Log.e("TAG", "createZipFile: ", e)
                this@ExportExcelListActivity.runOnUiThread {
                    dialog?.dismiss()
                    Toast.makeText(this@ExportExcelListActivity, "压缩失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun exitActivity() {
        val time: Int =
            if (intent != null) intent.getIntExtra("export_time", -1) else -1
        // The result is set only when at least one batch finished, since exportTime otherwise
        // still equals the extra. The caller then reads the new count from "data_return".
        if (exportTime != time) {
            // 设置回调值
            val intent = Intent()
            intent.putExtra("data_return", exportTime)
            setResult(RESULT_OK, intent)
        }
    }

    private fun initData() {
        if (intent != null) {
            exportPath = intent.getStringExtra("export_path").toString()
            // Subfolders are appended with no separator in front, so the extra must end with one.
            // For example, "/sdcard/App/" becomes "/sdcard/App/测蓄积/Export/".
            exportPath =
                exportPath + "测蓄积" + File.separator + "Export" + File.separator
            exportTime = intent.getIntExtra("export_time", -1)
        }
    }

    private fun initDialog() {
        dialog = ProgressDialog(this)
        dialog!!.setMessage("导出中，请稍候...")
        dialog!!.isIndeterminate = true
        // Not cancelable, so the user cannot leave mid-batch; it is dismissed only by
        // createZipFile.
        dialog!!.setCancelable(false)
        val window: Window? = dialog!!.window
        window?.setDimAmount(0f) //设置灰度为0
    }

    private fun initView() {
        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.tvTitle.text = "测蓄积导出"
        val layoutParams = binding.tvTitle.layoutParams as Toolbar.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        binding.rcvData.setAdapter(accumulationHistoryAdapter)
        accumulationHistoryAdapter.setOnClickListener(object :
            ExportExcelAdapter.OnItemClickLitener {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(position: Int, subCompartment: SubCompartment) {
                // The record's isSelect flag decides whether to add it to or drop it from
                // selectList.
                val isSelect = subCompartment.isSelect
                if (isSelect) {
                    // Removing before adding keeps each record in selectList at most once.
                    if (selectList.contains(subCompartment)) {
                        selectList.remove(subCompartment)
                    }
                    selectList.add(subCompartment)
                } else {
                    selectList.remove(subCompartment)
                }
                selectSize = selectList.size
                binding.tvNum.text = selectSize.toString()
            }

        })
        val divider = DividerItemDecoration(this, RecyclerView.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.shape_rcv_divider
        )
        divider.setDrawable(dividerDrawable!!)
        // Requires at least one selected record and an exportTime of at least 1. A missing extra
        // (-1) or 0 blocks the export.
        binding.tvFinish.setOnClickListener { view: View? ->
            selectSize = selectList.size
            if (selectSize == 0) {
                Toast.makeText(this, "请选择需要导出的数据", Toast.LENGTH_SHORT).show()
            } else {
                if (exportTime < 1) {
                    Toast.makeText(
                        this, "剩余导出次数不足，您还可以导出" + 0 + "次数据！",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    dialog?.show()
                    // Each call only starts an export; completion is tracked through selectSize in
                    // the callback.
                    for (subCompartment in selectList) {
                        daoChuXuJiExcel(subCompartment)
                    }
                }
            }
        }
    }

    private fun showDialog(file: File) {
        val daoChuDialogFragment = ExportDialogFragment(file)
        daoChuDialogFragment.show(supportFragmentManager, "DaoChuDialogFragment")
    }

    fun daoChuXuJiExcel(subCompartment: SubCompartment?) {
        FileUtil.notExistMkdirs(exportPath)
        if (subCompartment != null) {
            // The name uses the record name and today's date, so re-exporting the same record on
            // the same day deletes and replaces the earlier file.
            val fileName =
                "测蓄积-" + subCompartment.getNAME() + "-" + DateUtils.getDateTimeNowYYMMDD() + ".xls"
            val filePath = "$exportPath$fileName"
            val file = File(filePath)
            if (file.exists()) {
                FileUtil.deleteFile(filePath)
            }
            ProjectExportUtil.doExportByAssets(
                "export_shanxi_single.xls",
                "export_shanxi_more.xls",
                exportPath,
                fileName,
                subCompartment,
                CalResultUtils.getDecimal("xuJiDecimal"),
                object : ResultCallback<String?>() {
                    // isSuccess is not checked, so every callback counts toward the batch. With 3
                    // selected, selectSize goes 3→2 and then 2→1, and the third callback zips the
                    // folder and lowers exportTime.
                    override fun onResult_try(isSuccess: Boolean, result: String?) {
                        if (selectSize == 1) {
                            createZipFile()
                            exportTime -= 1
                        } else {
                            selectSize -= 1
                        }
                    }
                })
        }
    }

    override fun onBackPressed() {
        Log.i("TAG", "onBackPressed: ")
        // exitActivity runs before finish so the result is already set when the activity closes.
        exitActivity()
        finish()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Log.i("TAG", "onOptionsItemSelected: ")
            exitActivity()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list is refreshed and any previous selection
        // is discarded.
        var list = DBManager.getInstance().subCompartmentDao?.allSubCompartments
        if (list == null || list.isEmpty()) {
            list = ArrayList()
        }
        if (list.size > 1) {
            // Newest records come first, ordered by CREATE_TIME as converted by
            // DateUtils.getLongTime.
            list.sortByDescending { DateUtils.getLongTime(it.getCREATE_TIME(), 4) }
        }
        accumulationHistoryAdapter.setNewData(list)
        selectList.clear()
        binding.tvNum.text = selectList.size.toString()
    }
}
