/*
 * Shows stump plot records as list rows and handles the actions on each row: opening details,
 * exporting to a spreadsheet, soft-deleting, and renaming. onBindViewHolder fills the row's text
 * and saves the row position in a view tag. The click listeners are set up once per ViewHolder, so
 * they read that tag to find which record in the shared data list to act on. Delete and setNewData
 * change data and then call notifyDataSetChanged, which rebinds the rows so each tag points at the
 * current record again.
 */
package com.dradavo.mzsurvey.stump

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.dialog.ExportDialogFragment
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord
import com.dradavo.mzsurvey.base.export.StumpExportUtil
import com.dradavo.mzsurvey.base.manager.ConfigManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.view.listview.MzListAdapter
import com.dradavo.mzsurvey.base.view.listview.MzListView
import com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.calvira.R as BaseR

import app.callback2.ResultCallback
import async.dialog.OperateCallback
import async.dialog.ProgressAsyncTask
import dialog.DialogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

/**
 * The context must be an AppCompatActivity for renaming to work, and a StumpHistoryActivity for
 * showDialog, because both cast it.
 */
class StumpHistoryAdapter(
    private val context: Context,
    var data: MutableList<StumpPlotRecord>,
) : MzListAdapter<StumpHistoryAdapter.ViewHolder>() {

    override fun getItem(position: Int): StumpPlotRecord {
        return data[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder's listeners were attached once in init and are reused when the holder is
        // recycled. This tag is how they find the record currently shown in the row.
        holder.itemView.setTag(R.dimen.item_position, position)
        val dataBean = data[position]

        // A missing volume, or a zero written as "0" or "0.0", becomes an empty string here. For
        // example, "0.0" gives "", while "12.5" is kept as it is.
        val vol = if (dataBean.VOL_UNARY.isNullOrEmpty()||dataBean.VOL_UNARY=="0"||dataBean.VOL_UNARY=="0.0"){
            ""
        }else{
            dataBean.VOL_UNARY
        }
        holder.tvXuji.text =vol
        // An empty result from the step above is shown as "-", so null, "", "0" and "0.0" all
        // display as a dash.
        holder.tvXuji.text = if (!holder.tvXuji.text.isNullOrEmpty()) {
            holder.tvXuji.text
        } else {
            "-"
        }
        holder.tvTime.text = dataBean.CREATE_TIME
        holder.tvDetail.text = dataBean.ADDRESS
        // A tree count of zero or less shows "-" instead of the number.
        holder.tvTree.text = if (dataBean.TREES>0){dataBean.TREES.toString()} else { "-" }
        holder.tvName.text = dataBean.NAME
        // This listener is replaced on every bind, so it always captures the record for the
        // current position.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_layout).setOnClickListener { openDetails(dataBean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_stump_history, parent, false)
        )
    }

    /**
     * An inner class, so its listeners can use the adapter's data and context directly.
     */
    inner class ViewHolder(itemView: View) : MzListView.ViewHolder(itemView) {
        /**
         * Each lazy lookup runs the first time its view is used. The init block uses tvExport,
         * tvDelete and ivEdit, so those three are looked up when the holder is built.
         */
        val tvXuji by lazy { itemView.findViewById<TextView>(R.id.history_content_xj_value_tv) }
        val tvDetail by lazy { itemView.findViewById<TextView>(R.id.history_content_location_tv) }
        val tvTime by lazy { itemView.findViewById<TextView>(R.id.history_title_time_tv) }
        val tvTree by lazy { itemView.findViewById<TextView>(R.id.history_content_mj_value_tv) }
        val tvDelete by lazy { itemView.findViewById<FrameLayout>(R.id.fl_to_delete) }
        val tvExport by lazy { itemView.findViewById<FrameLayout>(R.id.fl_to_export) }

        val tvName by lazy { itemView.findViewById<TextView>(R.id.tv_content) }
        val ivEdit by lazy { itemView.findViewById<ImageView>(R.id.iv_edit_name) }


        init {
            tvExport.setOnClickListener {

                // A progress dialog that can't be cancelled, with no background dimming, stays up
                // until the export callback dismisses it.
                val pd = ProgressDialog(context)
                pd.setMessage("导出中，请稍候...")
                pd.isIndeterminate = true
                pd.setCancelable(false)
                val window = pd.window
                if (window != null) {
                    window.setDimAmount(0f)  // 完全去除背景阴影
                }

                pd.show()

                // 导出目录
                val basePath = MzSurveyInitManager.rootPath +
                        File.separator + "StumpExport" + File.separator

                // 使用当前ViewHolder的位置来获取对应的数据
                val position = if (itemView.getTag(R.dimen.item_position) != null) {
                    itemView.getTag(R.dimen.item_position) as Int
                } else {
                    0
                }
                val ti = data[position]

                // Builds basePath + "伐根-" + name + "-" + timestamp + ".xls". The substring below
                // takes off basePath, so only the file name is passed on with the directory.
                val route = basePath + "伐根-" + ti.NAME + "-" +
                        DateUtils.getDateTimeNow(6) + ".xls"

                StumpExportUtil.doExportByAssets(basePath,route.substring(basePath.length),ti,object: ResultCallback<String>() {
                    // The dialog is dismissed whatever the result. On success, the file path is
                    // rebuilt from route and shown. The export listener is notified only if one is
                    // registered.
                    override fun onResult_try(aBoolean: Boolean, s: String?) {
                        pd.dismiss()
                        if (aBoolean) {
                            val excel = File(route)
                            showDialog(excel)
                            // 通知导出成功监听
                            MzSurveyInitManager.getExportListen()?.exportSuccess()
                        } else {
                            Toast.makeText(context, "导出失败！", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }


            tvDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(context,"删除提示", "您确定要删除当前地块吗？", false,
                    object : DialogUtils.DialogClickListener() {
                        override fun onClickListener_try(v: View, dialog: Dialog) {
                            dialog.dismiss()
                            // Pressing cancel only closes the dialog. Any other button carries on
                            // with the delete.
                            if (v.id == BaseR.id.dialog_cancel) return
                            val position = if (itemView.getTag(R.dimen.item_position) == null) {
                                0
                            } else {
                                itemView.getTag(R.dimen.item_position) as Int
                            }
                            val record = data[position]
                            // This is a soft delete: the plot's trees and then the record are
                            // marked IS_DELETED and IS_MODIFIED "1", with a new update time, using
                            // the IO dispatcher.
                            CoroutineScope(Dispatchers.IO).launch {
                                val plotTreeList = DBManager.getInstance().stumpPlotTreeDao.getAllPlotTreesByID(record.PLOT_ID)
                                for (plotTree in plotTreeList){
                                    plotTree.IS_DELETED = "1"
                                    plotTree.IS_MODIFIED = "1"
                                    plotTree.UPDATE_TIME = DateUtils.getDateTimeNow()
                                }
                                DBManager.getInstance().stumpPlotTreeDao.updateAll(plotTreeList)

                                val dao = DBManager.getInstance().stumpPlotRecordDao
                                record.IS_DELETED = "1"
                                record.IS_MODIFIED = "1"
                                record.UPDATE_TIME = DateUtils.getDateTimeNow()
                                dao.update(record)
                            }

                            // The record is removed from the list and the list is refreshed right
                            // away, without waiting for the database coroutine above to finish.
                            data.removeAt(position)
                            // Closes this row's open swipe menu before the list is rebound.
                            itemView.findViewById<SwipeMenuLayout>(R.id.swipe_menu).quickClose()
                            this@StumpHistoryAdapter.notifyDataSetChanged()
                        }
                    })
            }



            // 名称编辑点击事件
            ivEdit.setOnClickListener {
                // When a new name comes back, the row text is updated, then the record's NAME is
                // set and saved through the record DAO.
                NameEditDialogFragment().apply {
                    setOnNameChangedListener { newName ->
                        // 更新UI显示
                        tvName.text = newName

                        // 获取当前项的位置
                        val position = if (itemView.getTag(R.dimen.item_position) == null) {
                            0
                        } else {
                            itemView.getTag(R.dimen.item_position) as Int
                        }
                        val dataBean = data[position]

                        // 更新数据库
                        val dao = DBManager.getInstance().stumpPlotRecordDao
                        dataBean.NAME = newName
                        dao.update(dataBean)
                    }
                }.show((context as AppCompatActivity).supportFragmentManager, "")

            }
        }
    }


    /**
     * 加载伐根配置后打开详情页
     */
    private fun openDetails(dataBean: StumpPlotRecord) {

        // ZQCODE and M_ID are written to shared preferences before loadStumpConfig is called, so
        // the config is loaded for this record. The detail screen opens only after that, in
        // resultOperate.
        val pd = ProgressAsyncTask(context, "加载中...", object : OperateCallback {
            override fun doingOperate(): Any {
                ConfigParamSharedPre.getInstance().apply {
                    setString("STUMP_ZQCODE", dataBean.ZQCODE)
                    setString("STUMP_M_ID", dataBean.M_ID)
                }
                ConfigManager.getInstance().loadStumpConfig(context)
                return 0
            }

            override fun resultOperate(context: Context, result: Any): Boolean {

                val intent = Intent(context, StumpAccumulateActivity::class.java)
                // The detail activity receives the plot's PLOT_ID under the key "id".
                intent.putExtra("id", dataBean.PLOT_ID)
                context.startActivity(intent)

                return false
            }

            override fun resultCancel(context: Context) {
            }

        })
        pd.execute()

    }

    /**
     * 显示导出结果对话框
     */
    fun showDialog(file: File) {
        val dialog: DialogFragment = ExportDialogFragment(file)
        // Casts context to StumpHistoryActivity to get the fragment manager for the export result
        // dialog.
        dialog.show((context as StumpHistoryActivity).supportFragmentManager,"DaoChuDialogFragment")
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 刷新数据
     */
    fun setNewData(newData: MutableList<StumpPlotRecord>) {

        // Replaces the list reference instead of copying it in. The refresh then rebinds each
        // row's position tag against the new list.
        data = newData
        notifyDataSetChanged()
    }
}
