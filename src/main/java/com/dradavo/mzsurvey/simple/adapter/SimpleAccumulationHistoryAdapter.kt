/*
 * Binds SimplePlotRecord plot records into history rows that show volume, carbon storage, tree
 * count, address, time and name. Each bind stores the row's position as a view tag, which the
 * delete and rename listeners (wired once per ViewHolder) read to find their record in data.
 * Deleting flags the plot and its trees as deleted in the database on an IO coroutine, and drops
 * the row from the in-memory list at once. Tapping a row opens SimpleAccumulateActivity in detail
 * mode, and setNewData swaps the whole list.
 */
package com.dradavo.mzsurvey.simple.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.view.listview.MzListAdapter
import com.dradavo.mzsurvey.base.view.listview.MzListView
import com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.dradavo.mzsurvey.simple.SimpleAccumulateActivity
import com.dradavo.mzsurvey.stump.NameEditDialogFragment
import dialog.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.DateFormatter

/**
 * data is the one list shared by binding, the holder's click handlers and setNewData, and the
 * position tags on rows index into it.
 */
class SimpleAccumulationHistoryAdapter(private val context: Context, var data: MutableList<SimplePlotRecord>) : MzListAdapter<SimpleAccumulationHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_accu_history, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): SimplePlotRecord = data[position]

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag is rewritten on every bind, so listeners set up once in the ViewHolder init find
        // the record now shown in that row, not the one shown when the holder was created.
        holder.itemView.setTag(R.dimen.item_position, position)
        val record = data[position]
        var volBinary: String? = ""
        // Empty, "0" and "0.0" all count as no value, so a zero binary volume cannot hide a
        // nonzero unary one.
        if (!record.VOL_BINARY.isNullOrEmpty() && record.VOL_BINARY != "0" && record.VOL_BINARY != "0.0") {
            volBinary = record.VOL_BINARY
        }
        var volUnary: String? = ""
        if (!record.VOL_UNARY.isNullOrEmpty() && record.VOL_UNARY != "0" && record.VOL_UNARY != "0.0") {
            volUnary = record.VOL_UNARY
        }
        // Fall back to the unary volume when no usable binary volume exists
        var resultStr:String? = volBinary
        // For example, VOL_BINARY "0.0" with VOL_UNARY "12.5" leaves volBinary as "", so resultStr
        // becomes "12.5".
        if ((resultStr.isNullOrEmpty()||resultStr == "0"|| resultStr == "-")){
            resultStr = volUnary
        }
        holder.tvXuji.text = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(resultStr))
        // If the formatted volume comes back empty, the cell shows "-" instead.
        holder.tvXuji.text = if (holder.tvXuji.text.isNullOrEmpty()) "-" else holder.tvXuji.text
        holder.tvTime.text = record.CREATE_TIME
        holder.tvDetail.text = record.ADDRESS
        holder.tvCarbon.text = if (record.CARBON_STORAGE.isNullOrEmpty()) "-" else record.CARBON_STORAGE
        // The stored count is shown minus one, so TREES 5 shows "4", and a count of 1 or less
        // shows "-".
        holder.tvTree.text = if (record.TREES>1) (record.TREES-1).toString() else "-"
        // An empty name falls back to a fixed default label.
        holder.tvName.text = if(TextUtils.isEmpty(record.NAME)) "蓄积速测" else record.NAME
        // This listener captures the record at bind time and passes its PLOT_ID with type
        // "detail".
        holder.itemView.findViewById<LinearLayout>(R.id.ll_layout).setOnClickListener {
            val intent = Intent(context, SimpleAccumulateActivity::class.java)
            intent.putExtra("type","detail")
            intent.putExtra("id",record.PLOT_ID)
            context.startActivity(intent)

        }
    }

    /**
     * This replaces the list reference and redraws every row, and later deletes and renames act on
     * the new list.
     */
    fun setNewData(newData: MutableList<SimplePlotRecord>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Declared inner so it can reach the adapter's data, context and notifyDataSetChanged.
     */
    inner class ViewHolder(view: View) : MzListView.ViewHolder(view) {

        /**
         * Views are looked up lazily on first use, and init touches tvDelete and ivEdit, so those
         * two resolve when the holder is built.
         */
        val tvName: TextView by lazy { view.findViewById<TextView>(R.id.tv_content)}
        val tvXuji: TextView by lazy { view.findViewById<TextView>(R.id.history_content_xj_value_tv) }
        val tvCarbon by lazy { view.findViewById<TextView>(R.id.history_content_carbon_value_tv) }
        val tvDetail: TextView by lazy { view.findViewById<TextView>(R.id.history_content_location_tv) }
        val ivDetail: CheckBox by lazy { view.findViewById<CheckBox>(R.id.history_content_location_ck) }
        val tvTime: TextView by lazy { view.findViewById<TextView>(R.id.history_title_time_tv) }
        val tvTree: TextView by lazy { view.findViewById<TextView>(R.id.history_content_mj_value_tv) }
        val tvAreaUnit: TextView by lazy { view.findViewById<TextView>(R.id.history_content_mj_unit_tv) }
        val tvDelete: FrameLayout by lazy { view.findViewById<FrameLayout>(R.id.fl_to_delete) }
        val ivEdit: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_edit_name) }


        init {
            tvDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(context, "删除提示", "您确定要删除当前地块吗？", false, object : DialogUtils.DialogClickListener() {
                    override fun onClickListener_try(v: View, dialog: Dialog) {
                        dialog.dismiss()
                        // The dialog is dismissed for either button, and only a non-cancel click
                        // goes on to delete.
                        if (v.id == com.calvira.R.id.dialog_cancel) return
                        var tpos = 0
                        // With no tag the position falls back to 0.
                        tpos = if (itemView.getTag(R.dimen.item_position) == null) {
                            0
                        } else {
                            itemView.getTag(R.dimen.item_position) as Int
                        }

                        val plot = data[tpos]
                        // This is a soft delete: the trees and then the plot get IS_DELETED and
                        // IS_MODIFIED set to "1" and a fresh UPDATE_TIME, and the rows stay in the
                        // tables.
                        CoroutineScope(Dispatchers.IO).launch {
                            val allPlotTreesByID = DBManager.getInstance().simplePlotTreeDao.getAllPlotTreesByID(plot.PLOT_ID)
                            allPlotTreesByID!!.forEach {
                                it.IS_DELETED = "1"
                                it.IS_MODIFIED = "1"
                                it.UPDATE_TIME = DateFormatter.getNowTimestamp()
                            }
                            DBManager.getInstance().simplePlotTreeDao.updateAll(allPlotTreesByID)
                            DBManager.getInstance().simplePlotRecordDao.apply {
                                plot.IS_DELETED = "1"
                                plot.IS_MODIFIED = "1"
                                plot.UPDATE_TIME = DateFormatter.getNowTimestamp()
                                update(plot)
                            }

                        }
                        // The row leaves the list without waiting for the coroutine, which already
                        // holds the plot object captured above.
                        data.removeAt(tpos)
                        // Closing the swipe menu keeps the reused row view from showing an open
                        // menu.
                        view.findViewById<SwipeMenuLayout>(R.id.swipe_menu).quickClose()
                        notifyDataSetChanged()

                    }
                })

            }
            ivEdit.setOnClickListener {
                val dialogFragment =  NameEditDialogFragment()
                // The new name goes straight onto the label, and the record at the tagged position
                // gets the new NAME and is written back with update.
                dialogFragment.setOnNameChangedListener {
                    tvName.text = it
                    var tpos = 0
                    tpos = if (itemView.getTag(R.dimen.item_position) == null) {
                        0
                    } else {
                        itemView.getTag(R.dimen.item_position) as Int
                    }
                    val plot = data[tpos]
                    DBManager.getInstance().simplePlotRecordDao.apply {
                        plot.NAME = it
                        update(plot)
                    }
                }
                // The cast needs the adapter's context to be an AppCompatActivity.
                dialogFragment.show((context as AppCompatActivity).supportFragmentManager,"")
            }

        }
    }
}
