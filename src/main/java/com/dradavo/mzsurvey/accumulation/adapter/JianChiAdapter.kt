/*
 * Lists the plots of one subcompartment in a RecyclerView, using a detailed row or a compact row
 * depending on the subcompartment's SUVEY_TPYE. In a detailed row, the detail button opens a
 * JianChiDialog. Its confirm callback saves the edited plot and recomputes the parent
 * subcompartment through AreaUtils. Its delete callback asks for confirmation, soft-deletes the
 * plot and its trees, removes the row and notifies the fragment. Tapping any row starts
 * RuleActivity for that plot. The adapter holds the caller's jianChiData list, which addItem
 * appends to and setData replaces.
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
import app.util3.DateFormatter
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.AccumulateActivity
import com.dradavo.mzsurvey.accumulation.JianChiFragment
import com.dradavo.mzsurvey.accumulation.dialog.JianChiDialog
import com.dradavo.mzsurvey.accumulation.rule.RuleActivity
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import dialog.DialogUtils

/**
 * The click handlers cast context to Activity and to AccumulateActivity, so those paths only work
 * when the adapter is created with an AccumulateActivity.
 */
class JianChiAdapter(private val context: Context, private val fragment: JianChiFragment,var rbean: SubCompartment?,  var jianChiData : MutableList<SubCompartmentPlot>) :
    RecyclerView.Adapter<JianChiAdapter.BaseViewHolder>() {

    /**
     * Declared lateinit, so any read before setOnClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnClickListener

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(name: String)
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = jianChiData[position]
        if (holder is ViewHolder) {
            holder.tvName.text = data.PLOT_NAME
            holder.tvZhuShuDesc.text =
                context.getString(R.string.template_rule_item_tree, data.PLOT_TREES.toString())
            // PLOT_FORM codes "1", "2" and "3" map to shape labels, and any other value, null
            // included, takes the fallback label.
            val form = when (data.PLOT_FORM) {
                "1" -> "长方形"
                "2" -> "正方形"
                "3" -> "圆形"
                else -> "面积"
            }
            // A null or empty PLOT_AREA is shown as "0", so a plot with PLOT_AREA "" reads as 0
            // followed by its AREA_UNIT.
            val area = if (data.PLOT_AREA.isNullOrEmpty()) "0" else data.PLOT_AREA

            holder.tvDesc.text = context.getString(
                R.string.template_rule_item_desc,
                form,
                area,
                data.AREA_UNIT
            )

            holder.tvDetail.setOnClickListener {
                val dialog = JianChiDialog(data, false)
                dialog.setOnClickListener(object : JianChiDialog.OnClickListener{
                    override fun onCancel() {}

                    override fun onConfirm(bean: SubCompartmentPlot) {
                        // bindingAdapterPosition is -1 once the holder no longer belongs to the
                        // adapter, and in that case the edit is dropped without saving.
                        if (holder.bindingAdapterPosition < 0) {
                            return
                        }
                        notifyItemChanged(holder.bindingAdapterPosition)
                        // The modified flag and timestamp are set on the bean before the DAO
                        // update, so the stored row carries them.
                        bean.IS_MODIFIED = "1"
                        bean.UPDATE_TIME = DateFormatter.getNowTimestamp()
                        jianChiData.set(holder.bindingAdapterPosition,bean)
                        DBManager.getInstance().subCompartmentPlotDao.update(bean)
                        // The parent is reloaded by the plot's SUBCOMPARTMENT_ID after the plot is
                        // saved, so calPlotRecordFinal works from the updated data.
                        AreaUtils.calPlotRecordFinal(DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(bean.SUBCOMPARTMENT_ID))
                        UploadLogUtil.MZBehaviorLog(
                            context as Activity,
                            "测蓄积",
                            "编辑" + bean.PLOT_NAME + "详情"
                        )
                    }

                    override fun onDelete(bean: SubCompartmentPlot) {
                        val msg = context.getString(R.string.text_rule_item_delete_confirm)
                        DialogUtils.showConfirmDialog(
                            context,
                            context.getString(R.string.text_delete_tip),
                            msg,
                            false,
                            object : DialogUtils.DialogClickListener() {
                                override fun onClickListener_try(view: View, dialog: Dialog) {
                                    dialog.dismiss()
                                    // The confirm dialog is dismissed on every click, and only the
                                    // view with the dialog_cancel id ends here. Any other clicked
                                    // view goes on to the delete.
                                    if (view.id == com.calvira.R.id.dialog_cancel) {
                                        return
                                    }
                                    // Soft-delete the plot and all of its trees
                                    bean.IS_DELETED = "1"
                                    bean.IS_MODIFIED = "1"
                                    bean.UPDATE_TIME = DateFormatter.getNowTimestamp()
                                    DBManager.getInstance().subCompartmentPlotDao.update(bean)
                                    // The plot's trees are fetched by PLOT_ID and each gets the
                                    // same deleted, modified and timestamp marks as the plot. An
                                    // empty result skips the loop.
                                    val treeData = DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(bean.PLOT_ID)
                                    for (tree in treeData){
                                        tree.IS_DELETED = "1"
                                        tree.IS_MODIFIED = "1"
                                        tree.UPDATE_TIME = DateFormatter.getNowTimestamp()
                                        DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(treeData)
                                    }
                                    // The row is removed only while the holder is still bound, but
                                    // changeViewByDelete and the behavior log run either way.
                                    if (holder.bindingAdapterPosition > -1) {
                                        jianChiData.removeAt(holder.bindingAdapterPosition)
                                        notifyItemRemoved(holder.bindingAdapterPosition)
                                    }
                                    fragment.changeViewByDelete()
                                    UploadLogUtil.MZBehaviorLog(
                                        context as Activity,
                                        "测蓄积",
                                        "删除标准地"
                                    )
                                }
                            })
                    }
                })
                // The dialog is shown through the activity's supportFragmentManager with the tag
                // "2".
                dialog.show((context as AccumulateActivity).supportFragmentManager, "2")
            }
            holder.itemView.setOnClickListener { skipRuleActivity(data) }
        } else {
            // Any holder that is not a ViewHolder is treated as an AddViewHolder, the only other
            // type onCreateViewHolder builds.
            holder as AddViewHolder
            holder.tvZhuShuDesc.text =
                context.getString(R.string.template_rule_item_tree, data.PLOT_TREES.toString())
            holder.itemView.setOnClickListener { skipRuleActivity(data) }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType 0 from getItemViewType inflates the detailed layout, and every other value
        // inflates the compact one.
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_jian_chi, parent, false)
            ViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_jian_chi_ql, parent, false)
            AddViewHolder(view)
        }
    }

    /**
     * RuleActivity receives the plot's PLOT_ID under "id" and its PLOT_NAME under "name".
     */
    private fun skipRuleActivity(dataBean: SubCompartmentPlot) {
        val intent = Intent(context, RuleActivity::class.java)
        intent.putExtra("id", dataBean.PLOT_ID)
        intent.putExtra("name", dataBean.PLOT_NAME)
        context.startActivity(intent)
    }

    fun addItem(bean:SubCompartmentPlot) {
        jianChiData.add(bean)
        // The new item's index is the list size after the append minus one. With three existing
        // plots, the fourth is inserted at position 3.
        notifyItemInserted(jianChiData.size-1)
    }

    override fun getItemCount(): Int {
        return jianChiData.size
    }

    override fun getItemId(position: Int): Long {
        // The position itself is used as the id, so an id stays with a slot rather than with a
        // plot.
        return position.toLong()
    }

    // Survey type "2" uses the detailed item layout, all others the compact one
    override fun getItemViewType(position: Int): Int {
        // The type depends only on rbean and never on position, so every row shares one layout. A
        // null rbean gives 1.
        return  if (rbean?.SUVEY_TPYE ==  "2") 0 else 1
    }

    fun setData(data: MutableList<SubCompartmentPlot>) {
        // The passed list is kept as it is, not copied, so the caller and the adapter share it
        // from then on.
        jianChiData = data
        notifyDataSetChanged()
    }

    /**
     * A common base type lets onCreateViewHolder return either row holder from one method.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Each view is looked up with findViewById on first access and then cached by lazy.
         */
        val tvName: TextView by lazy {
            view.findViewById(R.id.tv_name)
        }

        val tvZhuShuDesc: TextView by lazy {
            view.findViewById(R.id.tv_zhushu_desc)
        }

        val tvDesc: TextView by lazy {
            view.findViewById(R.id.tv_desc)
        }

        val tvDetail: TextView by lazy {
            view.findViewById(R.id.tv_detail)
        }

    }

    /**
     * The compact row binds only the tree count, and its tap handler opens RuleActivity.
     */
    class AddViewHolder(view: View) : BaseViewHolder(view){
        val tvZhuShuDesc: TextView by lazy {
            view.findViewById(R.id.tv_zhushu_desc)
        }
    }
}
