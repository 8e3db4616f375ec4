/*
 * Lists species with a check mark for selected ones and highlights entries whose isSearch flag is
 * set. Tapping a row toggles isSelect on the shared Species object and then reports it to the
 * listener. updateData swaps in a new list and redraws everything, and that is the only redraw
 * this adapter triggers itself.
 */
package com.dradavo.mzsurvey.accumulation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.db.entity.Species

class TreeNameSelectAdapter(private val context: Context, var data: List<Species>) :
    RecyclerView.Adapter<TreeNameSelectAdapter.ViewHolder>() {

    private var onClickListener: OnClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        holder.tvName.text = bean!!.NAME
        // Search hits get red text on the cell title background. Every other row is set back to
        // black on white, because a recycled view keeps the colours of the item it showed before.
        if (bean!!.isSearch){
            holder.tvName.setTextColor(context.resources.getColor(R.color.red))
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.cell_title_bg_color))
        }else{
            holder.tvName.setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.white))
        }
        holder.ivSelect.visibility = if (bean!!.isSelect) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Toggled before onClick runs, so the listener sees the new state, while the check
            // mark stays stale until the list is redrawn.
            bean!!.isSelect = !bean!!.isSelect
            onClickListener?.onClick(bean!!)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_tree_name_select,
                parent,
                false
            )
        )
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val tvName: TextView by lazy {
            view.findViewById(R.id.tv_name)
        }
        val ivSelect: ImageView by lazy {
            view.findViewById(R.id.iv_select)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(bean: Species)
    }

    /**
     * Keeps the given list reference without copying it, then rebinds every row, since no finer
     * change range is reported.
     */
    fun updateData(species: List<Species>){
        data = species
        notifyDataSetChanged()
    }
}
