/*
 * Shows saved out-turn plot records as swipeable list rows with name, volume, time, address and
 * out-turn number, and lets each row open a detail screen, be renamed or be soft-deleted.
 * onBindViewHolder stores each row's position as a view tag. The delete and rename handlers, set
 * up once in the ViewHolder's init, read that tag back to find their record in the shared data
 * list. A row tap adds its subcompartment ID to a JSON array in preferences before starting
 * AccumulateActivity.
 */
package com.dradavo.mzsurvey.outturn

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.AccumulateActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.config.Constants
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.view.listview.MzListAdapter
import com.dradavo.mzsurvey.base.view.listview.MzListView
import com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.dradavo.mzsurvey.stump.NameEditDialogFragment

import app.util3.DateFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dialog.DialogUtils

/**
 * The data list is replaced as a whole by setNewData and shrunk in place by the delete handler.
 */
class OutTurnHistoryAdapter(
    private val context: Context,
    var data: MutableList<OutTurnPlotRecord>
) : MzListAdapter<OutTurnHistoryAdapter.ViewHolder>() {

    private var onClickListener: OnClickListener? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holder handlers are attached only once, in init, so the position must be refreshed on
        // every bind for them to act on the right record.
        holder.itemView.setTag(R.dimen.item_position, position)

        val dataBean = data[position]
        dataBean.apply {
            holder.tvName.text = NAME
            // The volume text is getXuJiValue of the parsed OUTTURN_VOL string; a null or empty
            // value shows "0" without calling the calculation.
            holder.btnJianChi.text = if (!OUTTURN_VOL.isNullOrEmpty()) CalResultUtils.getXuJiValue(
                FormatUtil.convertStringToDouble(OUTTURN_VOL)
            ) else "0"
            holder.tvTime.text = CREATE_TIME
            holder.tvDetail.text = ADDRESS
            val decimal = ConfigParamSharedPre.getInstance().getString("mianJiDecimal")
            holder.tvArea.text = "${OUTTURN_NUMBER}"
        }

        // The row click listener is set again on each bind, so it always uses the record bound
        // last.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_layout).setOnClickListener {
            val intent = Intent(context, AccumulateActivity::class.java)
            intent.putExtra("type", "detail")
            intent.putExtra("id", dataBean.SUBCOMPARTMENT_ID);

            // The stored value is the list of subcompartments opened from this screen, kept as
            // JSON text.
            var subArray = JSON.parseArray(
                ConfigParamSharedPre.getInstance()
                    .getString(Constants.LAST_CHANGE_SUBCOMPARTMENT)
            )

            // A null parse result is replaced by an empty array so the ID can still be recorded.
            if (subArray == null) {
                subArray = JSONArray()
            }

            // Adds the ID only once. For example, a stored [12] stays [12] when row 12 is tapped
            // again and becomes [12,15] when row 15 is tapped.
            if (!subArray.contains(dataBean.SUBCOMPARTMENT_ID)) {
                subArray.add(dataBean.SUBCOMPARTMENT_ID)
            }
            // The updated array is written back before the detail screen starts.
            ConfigParamSharedPre.getInstance()
                .setString(
                    Constants.LAST_CHANGE_SUBCOMPARTMENT, JSON.toJSONString(subArray)
                )

            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_outturn_history, parent, false)
        )
    }

    override fun getItem(position: Int): Any = data[position]

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The list passed in becomes the adapter's list itself, and the whole list is redrawn.
     */
    fun setNewData(newData: MutableList<OutTurnPlotRecord>) {
        data = newData
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(name: String?)
    }

    /**
     * An inner class, so its handlers can reach the adapter's data, context and
     * notifyDataSetChanged. Each view is looked up on first use only.
     */
    inner class ViewHolder(view: View) : MzListView.ViewHolder(view) {
        val ivEdit: ImageView by lazy { view.findViewById(R.id.iv_edit_name) }
        val tvName: TextView by lazy { view.findViewById(R.id.tv_content) }
        val btnJianChi: TextView by lazy { view.findViewById(R.id.history_content_xj_value_tv) }
        val tvDesc: TextView by lazy { view.findViewById(R.id.history_content_szzc_tv) }
        val tvDetail: TextView by lazy { view.findViewById(R.id.history_content_location_tv) }
        val tvTime: TextView by lazy { view.findViewById(R.id.history_title_time_tv) }
        val tvArea: TextView by lazy { view.findViewById(R.id.history_content_mj_value_tv) }
        val tvAreaUnit: TextView by lazy { view.findViewById(R.id.history_content_mj_unit_tv) }
        val tvDelete: FrameLayout by lazy { view.findViewById(R.id.fl_to_delete) }

        init {

            // Every dialog click dismisses the dialog, and only the cancel button stops the
            // deletion.
            tvDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(context,
                    "删除提示",
                    "您确定要删除当前地块吗？",
                    false,
                    object : DialogUtils.DialogClickListener() {
                        override fun onClickListener_try(v: View, dialog: Dialog) {
                            dialog.dismiss()
                            if (v.id == com.calvira.R.id.dialog_cancel) {
                                return
                            }
                            // When no position tag has been set yet, position 0 is used.
                            val pos: Int = if (itemView.getTag(R.dimen.item_position) == null) 0 else itemView.getTag(
                                R.dimen.item_position
                            ) as Int

                            val outTurnPlotRecord = data[pos]

                            // Mark the plot's trees and the record itself as deleted in the background
                            CoroutineScope(Dispatchers.IO).launch {
                                val allPlotTrees =
                                    DBManager.getInstance().outTurnPlotTreeDao.getAllPlotTreesBySubID(
                                        outTurnPlotRecord.SUBCOMPARTMENT_ID
                                    )
                                // Every tree under the plot's subcompartment gets the same deleted
                                // and modified flags and a fresh timestamp, and all of them are
                                // saved in one updateAll call.
                                allPlotTrees!!.forEach {
                                    it.apply {
                                        IS_DELETED = "1"
                                        IS_MODIFIED = "1"
                                        UPDATE_TIME = DateFormatter.getNowTimestamp()
                                    }
                                }
                                DBManager.getInstance().outTurnPlotTreeDao.updateAll(allPlotTrees)


                                val outTurnPlotRecordDao =
                                    DBManager.getInstance().outTurnPlotRecordDao
                                // The record is not removed from the table; it is saved with
                                // IS_DELETED and IS_MODIFIED set to "1".
                                outTurnPlotRecordDao.update(outTurnPlotRecord.apply {
                                    IS_DELETED = "1"
                                    IS_MODIFIED = "1"
                                    UPDATE_TIME = DateFormatter.getNowTimestamp()
                                })
                            }


                            // The row leaves the list at once, without waiting for the database
                            // work. The coroutine keeps the record it read before this removal.
                            data.removeAt(pos)
                            // Closing the swipe menu stops the reused row view from staying open
                            // on the next item it binds.
                            view.findViewById<SwipeMenuLayout>(R.id.swipe_menu).quickClose()
                            notifyDataSetChanged()
                        }
                    })
            }

            ivEdit.setOnClickListener {
                NameEditDialogFragment().apply {
                    setOnNameChangedListener {
                        // The new name is shown first, then written into the tagged record and
                        // saved.
                        tvName.text = it
                        val pos: Int =
                            if (itemView.getTag(R.dimen.item_position) == null) 0 else itemView.getTag(
                                R.dimen.item_position
                            ) as Int
                        val outTurnPlotRecord = data[pos]

                        // The apply block only sets NAME and returns the dao, whose update then
                        // saves the record.
                        DBManager.getInstance().outTurnPlotRecordDao.apply {
                            outTurnPlotRecord.NAME = it
                        }.update(outTurnPlotRecord)
                    }
                }.show((context as AppCompatActivity).supportFragmentManager, "")
            }
        }
    }
}
