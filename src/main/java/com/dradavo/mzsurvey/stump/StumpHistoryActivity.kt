/*
 * Lists stump plot records from the local database, lets the user create a new record, and lets
 * the user delete or export selected records. Each time the screen resumes, it purges records that
 * have fewer than two trees, then reloads the list newest first. Export is a chain of steps: the
 * export directory is cleared, then doExport writes one .xls per record, each callback starting
 * the next record. After the last record, createZipFile zips the directory on a background thread
 * and shows the result dialog on the UI thread. The progress dialog is shared by these steps: the
 * export click shows it and createZipFile dismisses it.
 */
package com.dradavo.mzsurvey.stump

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.dradavo.mzsurvey.accumulation.dialog.ExportDialogFragment
import com.dradavo.mzsurvey.base.activity.BaseActivity
import com.dradavo.mzsurvey.base.activity.SelectStumpAreaModelActivity
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree
import com.dradavo.mzsurvey.base.export.StumpExportUtil
import com.dradavo.mzsurvey.base.manager.ConfigManager
import com.dradavo.mzsurvey.base.manager.GPSLocationManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.FileUtil
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.view.listview.ActionBean
import com.dradavo.mzsurvey.base.view.listview.IManagerListen
import com.dradavo.mzsurvey.databinding.ActivityStumpHistoryBinding
import com.calvira.R
import app.callback2.ResultCallback
import app.util3.ListUtils
import app.util3.ZipUtils
import dialog.DialogUtils
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class StumpHistoryActivity : BaseActivity() {
    /**
     * Created in initDialog during onCreate; it is only touched from click handlers and export
     * callbacks, so it is always initialised before use.
     */
    private lateinit var dialog: ProgressDialog
    private val binding by lazy { ActivityStumpHistoryBinding.inflate(layoutInflater) }
    /**
     * Built on first access, which is the setAdapter call in initView; a null or empty query
     * result becomes an empty list, so the adapter never receives null.
     */
    private val stumpHistoryAdapter by lazy {
        var data = DBManager.getInstance().stumpPlotRecordDao?.records
        if (data.isNullOrEmpty()) {
            data = arrayListOf<StumpPlotRecord>()
        }
        StumpHistoryAdapter(context, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initDialog()
        initListener()
        UploadLogUtil.MZBehaviorLog(this, "伐根计算", "进入伐根蓄积历史页")
    }

    private fun initListener() {
        binding.tvManage.setOnClickListener {
            // The button label doubles as the mode flag: "选择" means the list is in normal mode and
            // a click enters manager mode, and any other label means a click leaves it.
            if (binding.tvManage.text == "选择") {
                binding.rcvData.showManager()
                binding.tvManage.text = "退出"
            } else {
                binding.rcvData.closeManager()
                binding.tvManage.text = "选择"
            }
        }
    }

    private fun initDialog() {
        dialog = ProgressDialog(this)
        dialog.setMessage("导出中，请稍候...")
        dialog.isIndeterminate = true
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setDimAmount(0f)
        }
    }

    private fun initView() {
        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
        }
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        binding.tvTitle.setText("伐根蓄积历史")

        var layoutParams: Toolbar.LayoutParams = binding.tvTitle.layoutParams as Toolbar.LayoutParams
        layoutParams.gravity = Gravity.CENTER


        // Action ids matter: the listener below treats id 1 as delete and any other id as export.
        val actionBeans = arrayListOf<ActionBean>().apply {
            add(ActionBean(1, "删除", -0x19C1DD))
            add(ActionBean(2, "导出", -0xE57F01))
        }
        binding.rcvData.setManagerActions(actionBeans)
        binding.rcvData.setManagerListen(object : IManagerListen<Any> {
            override fun onClickAction(bean: ActionBean?, selectBeans: MutableList<Any>?) {
                if (bean?.id == 1) {
                    //删除
                    deleteHistory(selectBeans as MutableList<StumpPlotRecord>?)

                } else {
                    //导出
                    if (ListUtils.isEmpty(selectBeans)) {
                        Toast.makeText(this@StumpHistoryActivity, "请选择需要导出的数据", Toast.LENGTH_SHORT).show()
                        return;
                    }

                    // Export files go to a fixed "StumpExport" folder under the app root path, and
                    // createZipFile rebuilds this same path.
                    val stumpExportPath =
                        MzSurveyInitManager.rootPath + File.separator + "StumpExport" + File.separator

                    // 清除 StumpExport 目录下的内容
                    FileUtil.deleteDir(stumpExportPath)

                    //导出excel
                    selectBeans?.let {
                        dialog.show()
                        // The chain starts at index 0. The empty check above guarantees that
                        // doExport can read stumpBeans[0].
                        doExport(it as MutableList<StumpPlotRecord>, 0)
                    }
                }
            }
        })


        binding.rcvData.setAdapter(stumpHistoryAdapter)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, com.dradavo.mzsurvey.R.drawable.shape_rcv_divider)
        dividerItemDecoration.setDrawable(drawable!!)

        binding.ivFloatBtn.setOnClickListener {
            val configParamSharedPre = ConfigParamSharedPre.getInstance()
            val ZQCODE = configParamSharedPre.getString("STUMP_ZQCODE")
            val M_ID = configParamSharedPre.getString("STUMP_M_ID")

            // A new record is created directly only when both the area code and the model id are
            // already stored; otherwise the user is sent to pick them first.
            if (!TextUtils.isEmpty(ZQCODE) && !TextUtils.isEmpty(M_ID)) {
                val record = StumpPlotRecord().apply {
                    this.mzguid = UUID.randomUUID().toString()
                    // The record gets two separate random UUIDs, one for mzguid and one for
                    // PLOT_ID; the row is later looked up by PLOT_ID.
                    this.setPLOT_ID(UUID.randomUUID().toString())

                    var gpsx = GPSLocationManager.getInstance().getGpsx()
                    var gpsy = GPSLocationManager.getInstance().getGpsy()
                    // A missing GPS fix is stored as "0.0", so the conversion to double gets a
                    // parseable string and the coordinates become 0.0.
                    if (TextUtils.isEmpty(gpsx)) {
                        gpsx = "0.0"
                    }
                    if (TextUtils.isEmpty(gpsy)) {
                        gpsy = "0.0"
                    }

                    this.setGPS_X(
                        FormatUtil.convertStringToDouble(gpsx))
                    this.setGPS_Y(
                        FormatUtil.convertStringToDouble(gpsy))
                    this.name = getStumpVolName(M_ID!!)
                    this.zqcode = ZQCODE
                    this.setM_ID(M_ID)
                    this.setHEIGHT_COEFFICIENT("1")
                    this.setCREATE_TIME(DateUtils.getDateTimeNow())
                    this.setIS_DELETED("0")
                    this.setIS_MODIFIED("1")
                    // An empty user id is stored as 0; any non-empty value must be numeric, or
                    // Integer.parseInt throws.
                    this.setUSER_ID(
                        if (MzSurveyInitManager.getUserId().isEmpty()) 0 else Integer.parseInt(MzSurveyInitManager.getUserId()))
                }.also {
                    DBManager.getInstance().stumpPlotRecordDao.insert(it)
                }
                // The record is read back by PLOT_ID after the insert, and that stored row's id is
                // what gets passed to the next screen.
                val stumpPlotRecord =
                    DBManager.getInstance().stumpPlotRecordDao.getStumpPlotRecordByID(
                        record.getPLOT_ID()
                    )
                // The stump configuration is loaded before StumpAccumulateActivity is opened.
                ConfigManager.getInstance().loadStumpConfig(this)
                val intent = Intent(
                    context,
                    StumpAccumulateActivity::class.java
                )
                intent.putExtra("id", stumpPlotRecord.getPLOT_ID())
                context.startActivity(intent)
                UploadLogUtil.MZBehaviorLog(this, "伐根计算", "新增伐根")
            } else {
                var intent = Intent(this, SelectStumpAreaModelActivity::class.java)
                // An empty PLOT_ID is passed when no plot exists yet.
                intent.putExtra("PLOT_ID", "")
                startActivity(intent)

            }
        }

    }


    override fun onResume() {
        super.onResume()
        // Runs every time the screen resumes, including on return from StumpAccumulateActivity.
        // Any record with zero or one tree is hard-deleted together with its trees, so a newly
        // created plot survives only if at least two trees were saved.
        var records = DBManager.getInstance().stumpPlotRecordDao?.records
        records?.let {
            for (record in it){
                var plotTrees = DBManager.getInstance().stumpPlotTreeDao.getAllPlotTreesByID(record?.getPLOT_ID())
                if (plotTrees.size < 2){
                    for (plotTree in plotTrees){
                        DBManager.getInstance().stumpPlotTreeDao.delete(plotTree)
                    }
                    DBManager.getInstance().stumpPlotRecordDao.delete(record)
                }
            }
        }

        var data = DBManager.getInstance().stumpPlotRecordDao?.records
        if (data.isNullOrEmpty()) {
            data = arrayListOf<StumpPlotRecord>()
        }
        // Sorting is skipped for lists of zero or one entry. Larger lists are ordered newest first
        // by CREATE_TIME as converted by DateUtils.getLongTime.
        if(data.size > 1){
            data?.sortByDescending { DateUtils.getLongTime(it.getCREATE_TIME(), 4) }
        }
        stumpHistoryAdapter.setNewData(data)
    }

    /**
     * 开始执行导出
     */
    public fun doExport(stumpBeans: MutableList<StumpPlotRecord>, index: Int) {
        val path =
            MzSurveyInitManager.rootPath + File.separator + "StumpExport" + File.separator
        // CREATE_TIME is expected in "yyyy-MM-dd HH:mm:ss" form. If it fails to parse, the
        // exception is swallowed and the current time is used instead.
        val createTime = stumpBeans[index].getCREATE_TIME()
        val createTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val timeFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        var date = Date()
        try {
            date = createTimeFormat.parse(createTime)
        } catch (e: Exception) {
        }
        val timeText = timeFormat.format(date)
        // The file name has the form 伐根-<record name>-<yyyyMMddHHmmss>.xls, the timestamp being
        // the creation time without separators. Two selected records with the same name and the
        // same creation second would therefore get the same file name.
        val name = "伐根" + "-" + stumpBeans[index].name + "-" + timeText + ".xls"


        StumpExportUtil.doExportByAssets(
            path,
            name,
            stumpBeans[index],
            object : ResultCallback<String?>() {
                // The chain moves on whatever the success value is. With three records, callbacks
                // at index 0 and 1 start the next export, and the callback at index 2 triggers
                // zipping and the export listener.
                override fun onResult_try(success: Boolean, data: String?) {
                    if (index < stumpBeans.size - 1) {
                        doExport(stumpBeans, index + 1)
                    } else {
                        createZipFile()
                        // The export listener is notified right after zipping is started. Zipping
                        // runs asynchronously, so the zip may not exist yet when this fires.
                        MzSurveyInitManager.getExportListen()?.exportSuccess()
                    }
                }
            })
    }

    // 压缩文件
    public fun createZipFile() {
        // Reuses the dialog that is already showing, so the user sees the message change from
        // exporting to compressing.
        dialog.setMessage("压缩中，请稍候...")
        AsyncTask.THREAD_POOL_EXECUTOR.execute(Runnable {
            val stumpExportPath =
                MzSurveyInitManager.rootPath + File.separator + "StumpExport" + File.separator

            val file = File(stumpExportPath)
            val parent = file.getParentFile()
            val parentPath = parent?.absolutePath
            // The zip is written beside the export folder, in its parent directory, so zipping the
            // folder does not include the zip itself. Any older zip of the same name is deleted
            // first.
            val zipPath = "$parentPath/伐根Excel.zip"
            val zipFile = File(zipPath)
            if (zipFile.exists()) {
                zipFile.delete()
            }
            try {
                // 获取指定目录下的所有文件和文件夹
                val files = File(stumpExportPath).listFiles()
                if (files != null && files.size > 0) {
                    // Any .zip files left inside the export folder are removed before compressing;
                    // the reverse order has no effect on the result.
                    for (i in files.indices.reversed()) {
                        val child = files[i]
                        if (child.isFile) {
                            val name = child.getName()
                            if (name.contains(".zip")) {
                                child.delete()
                            }
                        }
                    }
                }
                ZipUtils.zipFileOrDir(stumpExportPath, zipFile.getAbsolutePath())
                // The folder is deleted once its contents are zipped, leaving only 伐根Excel.zip in
                // the parent directory.
                FileUtil.deleteDir(stumpExportPath)
                // Dialog and fragment calls must run on the UI thread, so both the success and
                // failure paths post back with runOnUiThread.
                runOnUiThread(Runnable {
                    // 关闭窗口
                    dialog.dismiss()
                    showDialog(zipFile)
                })
            } catch (e: IOException) {
                runOnUiThread(Runnable {
                    dialog.dismiss()
                    Toast.makeText(this@StumpHistoryActivity, "导出失败", Toast.LENGTH_SHORT).show()
                })
            }
        })
    }

    private fun showDialog(zipFile: File) {
        val onlineDialog = ExportDialogFragment(zipFile)
        onlineDialog.show(supportFragmentManager, "DaoChuDialogFragment")
    }

    private fun deleteHistory(selectBeans: MutableList<StumpPlotRecord>?) {
        DialogUtils.showConfirmDialog(context, "删除提示", "您确定要删除选中的地块吗？", false, object : DialogUtils.DialogClickListener() {
            // The confirm dialog is closed first on both buttons; only the cancel button skips the
            // deletion.
            override fun onClickListener_try(v: View, dialog: Dialog) {
                dialog.dismiss();
                if (v.id == R.id.dialog_cancel) {
                    return
                }

                if (ListUtils.isEmpty(selectBeans)) return
                selectBeans?.let {
                    // Deletion is a soft delete: every tree of the plot and then the record itself
                    // are marked IS_DELETED "1" and IS_MODIFIED "1" with a fresh UPDATE_TIME, and
                    // the rows are updated, not removed.
                    for (bean in it) {
                        var stumpPlotTrees: List<StumpPlotTree> =
                            DBManager.getInstance().stumpPlotTreeDao.getAllPlotTreesByID(bean.getPLOT_ID())
                        stumpPlotTrees?.let {
                            for (plotTree in it) {
                                plotTree.setIS_DELETED("1")
                                plotTree.setIS_MODIFIED("1")
                                plotTree.setUPDATE_TIME(DateUtils.getDateTimeNow())
                            }
                        }
                        DBManager.getInstance().stumpPlotTreeDao.updateAll(stumpPlotTrees)

                        val stumpPlotRecordDao = DBManager.getInstance().stumpPlotRecordDao
                        bean.setIS_DELETED("1")
                        bean.setIS_MODIFIED("1")
                        bean.setUPDATE_TIME(DateUtils.getDateTimeNow())
                        stumpPlotRecordDao.update(bean)
                    }
                }
                // Clicking the manage button here leaves manager mode, because the list was in it
                // when the action ran. Calling onResume directly then reruns the purge and reloads
                // the list.
                binding.tvManage.performClick()
                onResume();
            }
        })
    }

    private fun getStumpVolName(m_id: String): String {
        // Returns an empty name when no volume model matches the id, so the new record is still
        // created with a blank name.
        val vol = StumpModelDao().getVolModelByMID(m_id)
        if (vol == null) {
            return ""
        }
        return vol.name
    }

}
