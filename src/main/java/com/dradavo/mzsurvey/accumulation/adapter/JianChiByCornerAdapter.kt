/*
 * Shows SubCompartmentCorner records in a RecyclerView, one row per corner with its name and tree
 * count. Tapping a row opens RuleByCornerActivity for that corner. Tapping the detail view opens
 * JianChiByCornerDialog. Confirming there saves the edited record and recalculates its
 * sub-compartment. Deleting asks for confirmation, then soft-deletes the corner and its trees on
 * the IO dispatcher and removes the row on the main thread. jianChiData is the one backing list
 * read by binding and changed by edits, deletes, addItem and setData, so each change is paired
 * with a notify call.
 */
package com.dradavo.mzsurvey.accumulation.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.AccumulateActivity
import com.dradavo.mzsurvey.accumulation.JianChiByCornerFragment
import com.dradavo.mzsurvey.accumulation.corner.RuleByCornerActivity
import com.dradavo.mzsurvey.accumulation.dialog.JianChiByCornerDialog
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.utils.UploadLogUtil

import dialog.DialogUtils
import app.util3.DateFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JianChiByCornerAdapter(
    private val context: Context,
    private val fragment: JianChiByCornerFragment,
    var rbean: SubCompartment?,
    var jianChiData: MutableList<SubCompartmentCorner>
) : RecyclerView.Adapter<JianChiByCornerAdapter.BaseViewHolder>() {
    private var onClickListener: OnClickListener? = null


    /**
     * The non-null assertion means a null itemView throws a NullPointerException here instead of
     * later.
     */
    open class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * 创建视图holder
     *
     * @param parent 父容器
     * @param viewType 即是我们返回getItemViewType()的返回值
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jian_chi, parent, false))
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view is looked up once on first access and then cached for the holder's lifetime,
         * so rebinding a recycled holder does not search the layout again.
         */
        val tvName by lazy { view.findViewById<TextView>(R.id.tv_name) }
        val tvZhuShuDesc by lazy { view.findViewById<TextView>(R.id.tv_zhushu_desc) }
        val tvDesc by lazy { view.findViewById<TextView>(R.id.tv_desc) }
        val tvDetail by lazy { view.findViewById<TextView>(R.id.tv_detail) }
    }


    /**
     * 绑定视图holder与数据
     *
     * @param holder 视图holder
     * @param position 索引位置
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = jianChiData[position]
        if (holder is ViewHolder) {
            holder.tvName.text = item.getCORNER_NAME()
            holder.tvZhuShuDesc.text = context.getString(R.string.template_corner_tree_count, item.treeCount)
            holder.tvDesc.visibility = View.GONE
            // The listener is set again on every bind, so it always captures the item bound most
            // recently to this holder.
            holder.tvDetail.setOnClickListener {
                val dialog = JianChiByCornerDialog(item, false)
                dialog.setOnClickListener(object : JianChiByCornerDialog.OnClickListener {
                    override fun onConfirm(bean: SubCompartmentCorner) {
                        // The rebind this requests runs on a later layout pass, by which time the
                        // bean stored below is in the list at the holder's current position.
                        notifyItemChanged(holder.absoluteAdapterPosition)
                        // The "1" flag and new timestamp mark the record as changed.
                        bean.setIS_MODIFIED("1")
                        bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                        jianChiData[holder.absoluteAdapterPosition] = bean
                        DBManager.getInstance().subCompartmentCornerDao.update(bean)
                        //按角规记录重算所属小班
                        AreaUtils.calSubCompartmentByCornerRecord(DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(bean.getSUBCOMPARTMENT_ID()))
                        UploadLogUtil.MZBehaviorLog(context as Activity, "测蓄积", "编辑${bean.getCORNER_NAME()}详情")

                    }

                    override fun onDelete(bean: SubCompartmentCorner) {
                        val subCompName = context.getString(R.string.text_rule_item_corner_delete_confirm)
                        DialogUtils.showConfirmDialog(context, context.getString(R.string.text_delete_tip), subCompName,false, object : DialogUtils.DialogClickListener() {
                            override fun onClickListener_try(widget: View, dialog: Dialog) {
                                dialog.dismiss()
                                // Only the cancel button stops here, after the dialog is
                                // dismissed; any other button goes on to delete.
                                if (widget.id == com.calvira.R.id.dialog_cancel) {
                                    return
                                }
                                // Database reads and writes run off the main thread.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val list = DBManager.getInstance().subCompartmentCornerTreeDao.getCornerTreesByCornerID(bean.getCORNER_ID())
                                    for (subCompartmentCornerTree in list) {
                                        // Trees are flagged as deleted and written back with
                                        // updateAll rather than removed from the table, and the
                                        // corner is flagged the same way.
                                        subCompartmentCornerTree.setIS_DELETED("1")
                                        subCompartmentCornerTree.setIS_MODIFIED("1")
                                        subCompartmentCornerTree.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                    }

                                    bean.setIS_DELETED("1")
                                    bean.setIS_MODIFIED("1")
                                    bean.setUPDATE_TIME(DateFormatter.getNowTimestamp())
                                    DBManager.getInstance().subCompartmentCornerTreeDao.updateAll(list)
                                    DBManager.getInstance().subCompartmentCornerDao.update(bean)

                                    // Back on the main thread, because the adapter list and notify
                                    // calls must only change there.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // The position is read from the holder at this moment. For
                                        // example, a row at index 3 is removed from the list, and
                                        // index 3 is then reported as removed.
                                        jianChiData.removeAt(holder.absoluteAdapterPosition)
                                        notifyItemRemoved(holder.absoluteAdapterPosition)
                                        // Lets the fragment update its own view once the row is
                                        // gone.
                                        fragment.changeViewByDelete()
                                        UploadLogUtil.MZBehaviorLog(context as Activity, "测蓄积", "删除角规点")
                                    }
                                }
                            }
                        })
                    }

                    override fun onCancel() {
                    }

                })
                // Shown with tag "2" through the activity's fragment manager, which requires
                // context to be an AccumulateActivity.
                dialog.show((context as AccumulateActivity).supportFragmentManager, "2")
            }
            holder.itemView.setOnClickListener {
                skipRuleActivity(item)
            }
        }

    }

    /**
     * Passes the corner's ID and name as the "id" and "name" extras.
     */
    private fun skipRuleActivity(dataBean: SubCompartmentCorner) {
        val intent = Intent(context, RuleByCornerActivity::class.java)
        intent.putExtra("id", dataBean.getCORNER_ID())
        intent.putExtra("name", dataBean.getCORNER_NAME())
        context.startActivity(intent)

    }

    /**
     * 添加一条数据
     *
     * @param bean
     */
    fun addItem(bean: SubCompartmentCorner) {
        jianChiData.add(bean)
        // The new item is the last element. For example, if size becomes 4, position 3 is reported
        // as inserted.
        notifyItemInserted(jianChiData.size - 1)
    }


    override fun getItemCount(): Int {
        return jianChiData.size
    }

    /**
     * 获取视图类型
     *
     * @param position 索引位置
     */
    override fun getItemViewType(position: Int): Int {
        // Only one view type is used, so onCreateViewHolder always builds a ViewHolder.
        return 0
    }

    /**
     * 获取某条数据的id
     *
     * @param position index
     * @return id
     */
    override fun getItemId(position: Int): Long {
        // The ID equals the position, so a row's ID shifts after an insert or removal above it.
        return position.toLong()
    }

    /**
     * 设置数据，并通知更新视图
     *
     * @param data
     */
    fun setData(data: MutableList<SubCompartmentCorner>) {
        // The caller's list itself is stored, not a copy, so later edits and deletes change that
        // same list.
        jianChiData = data
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(name: String)
    }

}
