/*
 * Binds a mutable list of SubCompartment records to an MzListView row layout, showing name,
 * volume, time, address, species composition and formatted area for each row. Each ViewHolder
 * wires its delete and rename buttons once, in its init block, and finds the row it currently
 * shows through a position tag that onBindViewHolder writes on the item view. Tapping a row flips
 * that record's isSelect flag, reports it to the listener set by setOnClickListener and redraws
 * the list. Deleting asks for confirmation, then marks the record and its related database rows
 * deleted on an IO coroutine while removing the row from the list at once.
 */
package com.dradavo.mzsurvey.accumulation.export

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.view.listview.MzListAdapter
import com.dradavo.mzsurvey.base.view.listview.MzListView
import com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.dradavo.mzsurvey.stump.NameEditDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dialog.DialogUtils

/**
 * data is a var so setNewData can swap the whole list, while delete removes from it in place.
 */
class ExportExcelAdapter(
    private val context: Context,
    var data: MutableList<SubCompartment>
) : MzListAdapter<ExportExcelAdapter.ViewHolder>() {

    /**
     * This has no default, so a row tap before setOnClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnItemClickLitener: OnItemClickLitener
    internal val selectList = mutableListOf<SubCompartment>()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is stored on the view so the listeners created once in ViewHolder.init read
        // the row this holder currently shows, not the row it was created for.
        holder.itemView.setTag(R.dimen.item_position, position)
        // This local shadows the data list property, so below this line data means this one
        // record.
        val data = data[position]
        holder.tvName.text = data.name
        // A null or empty vol shows "0"; otherwise the string is parsed to a double and passed to
        // CalResultUtils.getXuJiValue for display.
        holder.btnJianChi.text = if (data.vol.isNullOrEmpty()) {
            "0"
        } else {
            CalResultUtils.getXuJiValue(
                FormatUtil.convertStringToDouble(
                    data.vol
                )
            )
        }

        holder.tvTime.text = data.CREATE_TIME
        holder.tvDetail.text = data.address
        holder.tvDesc.text = data.SPCIES_COMPOSE
        // The decimal count is read from the shared config on every bind, so a changed setting
        // shows on the next redraw.
        val areaDecimal =
            ConfigParamSharedPre.getInstance().getString("mianJiDecimal")
        // Area follows the same empty rule as volume; a non-empty value is parsed and formatted
        // with the configured decimal count.
        holder.tvArea.text = if (data.TOTAL_AREA.isNullOrEmpty()) {
            "0"
        } else {
            FormatUtil.doubleToString(
                FormatUtil.convertStringToDouble(data.TOTAL_AREA), FormatUtil.convertStringToInt(
                    areaDecimal
                ), false
            )
        }
        holder.tvAreaUnit.text = "面积/${data.AREA_UNIT}"
        // The checkbox only mirrors isSelect; it changes when the row click below flips the flag
        // and the list rebinds.
        holder.checkBoxSelect.isChecked = data.isSelect
        val llLayout = holder.itemView.findViewById<LinearLayout>(R.id.ll_layout)
        // The loop flips only the record whose index equals position. For example, tapping row 2
        // of 5 toggles isSelect on row 2 alone. notifyDataSetChanged then rebinds every row, which
        // refreshes the checkbox.
        llLayout.setOnClickListener {
            for (index in 0 until getItemCount()) {
                if (index == position) data.isSelect = !data.isSelect

            }
            mOnItemClickLitener.onItemClick(position, data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_export_excel, parent, false)
        return ViewHolder(view)
    }

    /**
     * Returns the SubCompartment record itself, typed as Any.
     */
    override fun getItem(position: Int): Any = data[position]

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the adapter's own selectList instance, not a copy, so a caller's changes act on the
     * adapter's list.
     */
    fun getSelectList(): MutableList<SubCompartment> {
        return selectList
    }

    /**
     * Views are looked up on first access. The init block touches tvDelete and ivEdit, so those
     * two are resolved when the holder is built.
     */
    inner class ViewHolder(view: View) : MzListView.ViewHolder(view) {
        val tvName: TextView by lazy { view.findViewById(R.id.tv_content) }
        val btnJianChi: TextView by lazy { view.findViewById(R.id.history_content_xj_value_tv) }
        val tvDesc: TextView by lazy { view.findViewById(R.id.history_content_szzc_tv) }
        val tvDetail: TextView by lazy { view.findViewById(R.id.history_content_location_tv) }
        val ivDetail: CheckBox by lazy { view.findViewById(R.id.history_content_location_ck) }
        val tvTime: TextView by lazy { view.findViewById(R.id.history_title_time_tv) }
        val tvArea: TextView by lazy { view.findViewById(R.id.history_content_mj_value_tv) }
        val tvAreaUnit: TextView by lazy { view.findViewById(R.id.history_content_mj_unit_tv) }
        val tvDelete: FrameLayout by lazy { view.findViewById(R.id.fl_to_delete) }
        val ivEdit: ImageView by lazy { view.findViewById(R.id.iv_edit_name) }
        val checkBoxSelect: CheckBox by lazy { view.findViewById(R.id.check_box_select) }

        init {

            tvDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(context,
                    "删除提示",
                    "您确定要删除当前地块吗？",
                    false,
                    object : DialogUtils.DialogClickListener() {
                        override fun onClickListener_try(
                            v: View,
                            dialog: Dialog
                        ) {
                            // The dialog closes for either button. Only the cancel id stops here;
                            // any other view id goes on to delete.
                            dialog.dismiss()
                            when (v.id) {
                                com.calvira.R.id.dialog_cancel -> {
                                    return
                                }
                            }
                            // The position comes from the tag written in onBindViewHolder, and a
                            // missing tag falls back to row 0.
                            var tag = itemView.getTag(R.dimen.item_position)
                            if (tag == null) {
                                tag = 0
                            }
                            val position = tag as Int
                            // The record is captured before removeAt below, so the coroutine still
                            // holds it after the row leaves the list.
                            val subCompartment = data[position]
                            // 在后台线程中将地块及其样地、样木、树高记录标记为已删除
                            CoroutineScope(Dispatchers.IO)
                                .launch {
                                    // Each plot's trees are flagged and saved inside the loop, all
                                    // plots are saved together after it, then the subcompartment
                                    // itself, then the tree-height rows found by
                                    // SUBCOMPARTMENT_ID. Every row is kept but gets iS_DELETED and
                                    // iS_MODIFIED set to "1" and a fresh timestamp.
                                    val plots =
                                        DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(
                                            subCompartment.SUBCOMPARTMENT_ID
                                        )
                                    for (plot in plots) {
                                        val treeList =
                                            DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(
                                                plot.PLOT_ID
                                            )
                                        for (plotTree in treeList) {
                                            plotTree.iS_DELETED = "1"
                                            plotTree.iS_MODIFIED = "1"
                                            plotTree.UPDATE_TIME =
                                                DateFormatter.getNowTimestamp()
                                        }
                                        plot.iS_DELETED = "1"
                                        plot.iS_MODIFIED = "1"
                                        plot.UPDATE_TIME =
                                            DateFormatter.getNowTimestamp()

                                        DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(
                                            treeList
                                        )
                                    }
                                    DBManager.getInstance().subCompartmentPlotDao.updateAll(plots)
                                    DBManager.getInstance().subCompartmentDao.update(
                                        subCompartment.apply {
                                            iS_DELETED = "1"
                                            iS_MODIFIED = "1"
                                            UPDATE_TIME =
                                                DateFormatter.getNowTimestamp()

                                        }
                                    )
                                    val plotTreeHighList =
                                        DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(
                                            subCompartment.SUBCOMPARTMENT_ID
                                        )
                                    for (plotTreeHigh in plotTreeHighList) {
                                        plotTreeHigh.iS_DELETED = "1"
                                        plotTreeHigh.iS_MODIFIED = "1"
                                        plotTreeHigh.UPDATE_TIME =
                                            DateFormatter.getNowTimestamp()
                                    }
                                    DBManager.getInstance().subCompartmentPlotTreeHighDao.updateAll(
                                        plotTreeHighList
                                    )
                                }
                            // This runs right after launch and does not wait for the coroutine, so
                            // the row disappears before the database updates finish.
                            data.removeAt(position)
                            // This closes the swiped-open menu on this holder's view, since the
                            // view is reused for another record after the redraw.
                            val swipeMenuLayout = view.findViewById<SwipeMenuLayout>(R.id.swipe_menu)
                            swipeMenuLayout.quickClose()
                            notifyDataSetChanged()
                        }
                    })
            }
            ivEdit.setOnClickListener {
                val dialog = NameEditDialogFragment()
                dialog.setOnNameChangedListener { name ->
                    tvName.text = name
                    // The position is found with the same tag lookup as delete, with row 0 for a
                    // missing tag.
                    var tag = itemView.getTag(R.dimen.item_position)
                    if (tag == null) {
                        tag = 0
                    }
                    val position = tag as Int
                    val subCompartment = data[position]
                    // The new name is written into the record and saved on whatever thread calls
                    // the listener, unlike delete, which saves on an IO coroutine.
                    DBManager.getInstance().subCompartmentDao.update(
                        subCompartment.apply {
                            this.name = name
                        }
                    )
                }
                // The cast needs context to be an AppCompatActivity; any other Context throws
                // ClassCastException here.
                dialog.show((context as AppCompatActivity).supportFragmentManager, "")
            }
        }
    }

    /**
     * This stores the given list reference without copying it, so later deletes remove items from
     * the caller's list.
     */
    fun setNewData(newData: MutableList<SubCompartment>) {
        data = newData
        notifyDataSetChanged()
    }

    fun setOnClickListener(mOnItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener
    }

    /**
     * 列表项点击回调
     */
    interface OnItemClickLitener {
        /**
         * Called after a row tap has already toggled the record's isSelect and before the list
         * redraws, with the record's position and the record itself.
         */
        fun onItemClick(position: Int, data: SubCompartment)
    }
}
