/*
 * Shows saved sub-compartment records as swipeable list rows and handles the row's actions:
 * delete, rename and open detail. onBindViewHolder fills each row from a SubCompartment and stores
 * the row's position as a tag on the item view. The delete and rename handlers, set once when each
 * ViewHolder is built, read that tag to find which entry in data to change. Deleting soft-deletes
 * the record and its child rows on an IO coroutine while the list updates at once. Opening a row
 * also records its id in a shared-preferences JSON array.
 */
package com.dradavo.mzsurvey.accumulation.history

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
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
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
 * Binds the rows to data, which setNewData can replace and the delete handler shrinks in place.
 */
class AccumulationHistoryAdapter(
    private val context: Context,
    var data: MutableList<SubCompartment>
) :
    MzListAdapter<AccumulationHistoryAdapter.ViewHolder>() {
        //定义回调监听对象
    private var onClickListener: OnClickListener? = null

    /**
     * 定义内部类
     */
    inner class ViewHolder(view: View) : MzListView.ViewHolder(view) {
        /**
         * Each view lookup is lazy, so findViewById runs only on first access and the result is
         * cached for this holder.
         */
        val tvName: TextView by lazy {
            view.findViewById(R.id.tv_content)
        }
        val btnJianChi: TextView by lazy {
            view.findViewById(R.id.history_content_xj_value_tv)
        }

        val tvDesc: TextView by lazy {
            view.findViewById(R.id.history_content_szzc_tv)
        }

        val tvDetail: TextView by lazy {
            view.findViewById(R.id.history_content_location_tv)
        }

        val tvTime: TextView by lazy {
            view.findViewById(R.id.history_title_time_tv)
        }

        val tvArea: TextView by lazy {
            view.findViewById(R.id.history_content_mj_value_tv)
        }

        val tvAreaUnit: TextView by lazy {
            view.findViewById(R.id.history_content_mj_unit_tv)
        }

        val tvDelete: FrameLayout by lazy {
            view.findViewById(R.id.fl_to_delete)
        }
        val ivEdit: ImageView by lazy {
            view.findViewById(R.id.iv_edit_name)
        }

        /**
         * Listeners are attached once per holder, not per bind, so they must read the current
         * position from the item tag rather than capture it.
         */
        init {
            tvDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(
                    context, "删除提示",
                    "您确定要删除当前地块吗？",
                    false, object :
                        DialogUtils.DialogClickListener() {
                        override fun onClickListener_try(v: View, mdlg: Dialog) {
                            mdlg.dismiss()

                            // Only the cancel button is singled out; any other button in the
                            // confirm dialog counts as confirming the delete.
                            if (v.id == com.calvira.R.id.dialog_cancel) {

                            } else {

                                // The holder is reused for different rows, so the position stored
                                // by onBindViewHolder is read here; if no tag was set, it falls
                                // back to row 0.
                                val position =
                                    if (itemView.getTag(R.dimen.item_position) == null) 0 else itemView.getTag(
                                        R.dimen.item_position
                                    ) as Int
                                val item = data[position]
                                //将此地块在数据库中标记为删除
                                //将地块下的样树因子、树高、台账删除
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Delete marks rows as deleted rather than removing them:
                                    // IS_DELETED and IS_MODIFIED become "1" and UPDATE_TIME is
                                    // refreshed.
                                    val subCompartmentPlotDao =
                                        DBManager.getInstance().subCompartmentPlotDao

                                    val listPlot =
                                        subCompartmentPlotDao.getPlotTrees(item.SUBCOMPARTMENT_ID)
                                    // For each plot, its plot trees are flagged and saved before
                                    // the plot's own flags are set.
                                    for (plot in listPlot) {
                                        val plotTreeDao =
                                            DBManager.getInstance().subCompartmentPlotTreeDao
                                        val list =
                                            plotTreeDao.getPlotTreesByPlotID(plot.PLOT_ID)
                                        list.forEach {
                                            it.IS_DELETED = "1"
                                            it.IS_MODIFIED = "1"
                                            it.UPDATE_TIME = DateFormatter.getNowTimestamp()
                                        }
                                        plot.IS_DELETED = "1"
                                        plot.IS_MODIFIED = "1"
                                        plot.UPDATE_TIME = DateFormatter.getNowTimestamp()
                                        DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(list)
                                    }
                                    // The plots are flagged inside the loop but saved together in
                                    // this one batch.
                                    DBManager.getInstance().subCompartmentPlotDao.updateAll(listPlot)
                                    // After the plots, the sub-compartment itself is flagged and
                                    // updated.
                                    DBManager.getInstance().subCompartmentDao.apply {
                                        item.IS_DELETED = "1"
                                        item.IS_MODIFIED = "1"
                                        item.UPDATE_TIME = DateFormatter.getNowTimestamp()
                                        update(item)
                                    }

                                    // Tree-height rows are looked up by sub-compartment id, not by
                                    // plot, so they are flagged in a separate pass.
                                    val listTree =
                                        DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(
                                            item.SUBCOMPARTMENT_ID
                                        )
                                    listTree.forEach {
                                        it.IS_DELETED = "1"
                                        it.IS_MODIFIED = "1"
                                        it.UPDATE_TIME = DateFormatter.getNowTimestamp()
                                    }
                                    DBManager.getInstance().subCompartmentPlotTreeHighDao.updateAll(
                                        listTree
                                    )

                                }

                                // This runs right after the coroutine is launched and does not
                                // wait for the database work. The row disappears from the list
                                // even while the updates are still running.
                                data.removeAt(position)
                                // Closes the open swipe menu so the holder is not reused with its
                                // delete button still showing.
                                view.findViewById<SwipeMenuLayout>(R.id.swipe_menu).quickClose()
                                notifyDataSetChanged()

                            }
                        }
                    })
            }
            // Rename opens a name dialog; the new name is shown and saved only when the dialog
            // reports a change.
            ivEdit.setOnClickListener {
                val dialog = NameEditDialogFragment()
                // The label is updated before the database write, and the same item object in data
                // gets the new NAME so later binds show it.
                dialog.setOnNameChangedListener { s ->
                    tvName.text = s
                    val position =
                        if (itemView.getTag(R.dimen.item_position) == null) 0 else itemView.getTag(
                            R.dimen.item_position
                        ) as Int
                    val item = data[position]
                    DBManager.getInstance().subCompartmentDao.apply {
                        item.NAME = s
                        update(item)
                    }
                }
                // The cast requires the adapter's context to be an AppCompatActivity, since the
                // dialog needs its fragment manager.
                dialog.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Stores the position under a resource-id key so the click handlers in ViewHolder can find
        // this row's entry in data.
        holder.itemView.setTag(R.dimen.item_position, position)
        holder.apply {
            val item = data[position]
            tvName.text = item.NAME

            // A null or empty VOL shows "0"; otherwise the string is converted to a double and
            // formatted by CalResultUtils.getXuJiValue.
            btnJianChi.text =
                if (item.VOL.isNullOrEmpty()) "0" else CalResultUtils.getXuJiValue(
                    FormatUtil.convertStringToDouble(
                        item.VOL
                    )
                )

            tvTime.text = item.CREATE_TIME
//        - 地址
//         - 树种
            tvDetail.text = item.ADDRESS
            tvDesc.text = item.SPCIES_COMPOSE
//         - 总面积
            val decimal = ConfigParamSharedPre.getInstance().getString("mianJiDecimal")
            // For example, TOTAL_AREA "12.3456" with the setting "2" passes 12.3456 and 2 to
            // doubleToString; an empty or null TOTAL_AREA shows "0".
            tvArea.text =
                if (item.TOTAL_AREA.isNullOrEmpty()) "0" else FormatUtil.doubleToString(
                    FormatUtil.convertStringToDouble(item.TOTAL_AREA),
                    FormatUtil.convertStringToInt(decimal),
                    false
                )
            // The unit label is the fixed prefix plus the record's AREA_UNIT.
            tvAreaUnit.text = "面积/" + item.AREA_UNIT
                // Unlike the delete and rename listeners, this listener is set again on every
                // bind, so it captures the item directly.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_layout).setOnClickListener {
                    val i = Intent(context, AccumulateActivity::class.java)
                    i.putExtra("type", "detail")
                    i.putExtra("id", item.SUBCOMPARTMENT_ID)
                    // Reads the stored JSON array of recently opened sub-compartment ids.
                    var ids =
                        JSON.parseArray(
                            ConfigParamSharedPre.getInstance()
                                .getString(Constants.LAST_CHANGE_SUBCOMPARTMENT)
                        )
                    // When nothing was stored or parsed, it starts from an empty array.
                    if (ids == null) ids = JSONArray()
                    // The id is added only if it is missing, so the array never holds duplicates.
                    // For example, ["a"] with id "b" becomes ["a","b"], while opening "a" again
                    // leaves the array unchanged.
                    if (!ids.contains(item.SUBCOMPARTMENT_ID)) ids.add(
                        item.SUBCOMPARTMENT_ID
                    )
                    // The array is written back before the activity starts, so the new id is
                    // already stored when the detail screen opens.
                    ConfigParamSharedPre.getInstance().setString(
                        Constants.LAST_CHANGE_SUBCOMPARTMENT,
                        JSON.toJSONString(ids)
                    )
                    context.startActivity(i)
                }
            }

    }

    /**
     * Inflates the row with attachToRoot false; the list attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_accumulation_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun getItem(position: Int): Any = data[position]

    /**
     * Replaces the whole list reference and redraws every row.
     */
    fun setNewData(newData: MutableList<SubCompartment>) {
        this.data = newData
        notifyDataSetChanged()
    }

    /**
     * Callback type for a click that carries a name string; it is stored through
     * setOnClickListener.
     */
    interface OnClickListener {
        fun onClick(name: String)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }
}
