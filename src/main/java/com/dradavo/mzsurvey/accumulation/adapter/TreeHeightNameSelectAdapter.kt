/*
 * Shows species in a RecyclerView, one row per entry of data, with the name and a check mark when
 * isSelect is true. A tap flips isSelect on the Species object itself and then passes that object
 * to the registered listener. Nothing here redraws the row, so the check mark changes only when
 * the caller refreshes the adapter.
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

class TreeHeightNameSelectAdapter(private val context: Context, var data: List<Species>) : RecyclerView.Adapter<TreeHeightNameSelectAdapter.ViewHolder>() {

    /**
     * Stays null until setOnClickListener is called; taps before then still toggle isSelect but
     * notify nobody.
     */
    private var onClickListener: OnClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        holder.tvName.text = bean!!.NAME
        holder.ivSelect.visibility = if (bean!!.isSelect) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The flag is flipped before the callback, so onClick always receives the already
            // toggled value.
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
        /**
         * Looked up on first access, then reused for every later bind of this holder.
         */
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
}
