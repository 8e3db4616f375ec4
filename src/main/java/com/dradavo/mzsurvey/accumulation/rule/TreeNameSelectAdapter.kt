/*
 * Shows a list of Species as rows with a name and a select icon. A tap flips that species'
 * isSelect flag in place and posts the same Species object on the default EventBus. Rows flagged
 * isLastSelect show a grey icon and ignore taps, and rows flagged isSearch get red text on a
 * highlighted background. updateData swaps the whole list and redraws every row.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.db.entity.Species

import org.greenrobot.eventbus.EventBus

class TreeNameSelectAdapter(private val context: Context, var data: List<Species>, val isFromAdd: Boolean = true) : RecyclerView.Adapter<TreeNameSelectAdapter.ViewHolder>() {
    private var onClickListener: OnClickListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lazy lookup runs findViewById once per holder, on first access.
         */
        val tvName: TextView by lazy {
            view.findViewById(R.id.tv_name)
        }
        val ivSelect: ImageView by lazy {
            view.findViewById(R.id.iv_select)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val species = data[position]
        holder.tvName.text = species.NAME

        /** 判断是否是最后一个选项 */
        if (species.isLastSelect) {
            /** 设置选中按钮*/
            holder.ivSelect.visibility = View.VISIBLE
            /** 设置灰色按钮*/
            holder.ivSelect.setImageResource(R.drawable.btn_select_grey)
        } else {
            /** 设置是否已经选中*/
            holder.ivSelect.visibility = if (species.isSelect) View.VISIBLE else View.GONE

            // Holders are recycled, so the normal icon must be set again here, or a row could keep
            // the grey icon from an earlier last-select row.
            if (holder.ivSelect.visibility == View.VISIBLE) {
                /** 设置正常选中按钮*/
                holder.ivSelect.setImageResource(R.drawable.btn_select_normal)
            }
        }

        /** 显示搜索结果字样*/
        if (species.isSearch) {
            /** 显示字体红色样式*/
            holder.tvName.setTextColor(context.resources.getColor(R.color.red))
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.cell_title_bg_color))
        } else {
            // Resets colors for the same recycling reason; without it, a plain row could stay red.
            holder.tvName.setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        /**设置点击事件*/
        holder.itemView.setOnClickListener {
            // Last-select rows are fixed, so the tap changes nothing and posts no event.
            if (species.isLastSelect) {
                return@setOnClickListener
            }

            // Changes the Species held in data itself, so a later rebind shows the new state; the
            // icon is updated directly, not through notifyItemChanged.
            species.isSelect = !species.isSelect
            holder.ivSelect.visibility = if (species.isSelect) View.VISIBLE else View.GONE
            holder.ivSelect.setImageResource(R.drawable.btn_select_normal)
            // Subscribers get this same object with isSelect already flipped.
            EventBus.getDefault().post(species)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tree_name_select, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateData(species: List<Species>) {
        // Replaces the reference without a diff, so notifyDataSetChanged rebinds every row.
        this.data = species
        notifyDataSetChanged()
    }

    interface OnClickListener {
        fun onClick(name: String)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }
}
