/*
 * Shows a list of AverageHeightResultBean rows, each with its name and two read-only fields filled
 * from pjHeight and pjXJ. The pjXJ field stays visible only when the hosting context is
 * HeightCurveActivity. Callers change the list in place with setData, addData and clear, and each
 * method sends a matching notify call so the RecyclerView redraws. A payload bind path can refresh
 * just the height field without rebinding the rest of the row.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.bean.AverageHeightResultBean

class AverageHeightResuleAdapter(
    private val context: Context,
    var dataList: MutableList<AverageHeightResultBean>
) :
    RecyclerView.Adapter<AverageHeightResuleAdapter.ItemViewHolder>() {
    private lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_tree_height_result_data, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * The context is fixed for the adapter's lifetime, so every row takes the same branch. A pjXJ
     * of "" or "0" shows as blank, and "12.5" shows as "12.5". Both editable fields are disabled,
     * so the user cannot change them.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvXiongjing.text = dataList[position].name
        // In the height curve screen the volume column is shown; elsewhere it is hidden
        if (context is HeightCurveActivity) {
            holder.tvCaiZhu.setText(if (dataList[position].pjXJ.isEmpty() || dataList[position].pjXJ == "0") "" else dataList[position].pjXJ)
            holder.tvCaiZhu.isEnabled = false
        } else {
            holder.tvCaiZhu.visibility = View.GONE
            holder.tvCaiZhu.setText(if (dataList[position].pjXJ.isEmpty() || dataList[position].pjXJ == "0") "" else dataList[position].pjXJ)
            holder.tvCaiZhu.isEnabled = false
        }
        holder.tvTreeHeight.setText(dataList[position].pjHeight)
        holder.tvTreeHeight.isEnabled = false

    }

    /**
     * With a payload, as from notifyItemChanged(pos, value), only the first payload's toString()
     * goes into the height field and the other fields keep their last bind. With no payload, the
     * full bind runs.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.tvTreeHeight.setText(payloads[0].toString())
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            else -> 0
        }
    }

    /**
     * The adapter keeps the caller's list reference, so later addData and clear calls mutate that
     * same list object.
     */
    fun setData(list: MutableList<AverageHeightResultBean>) {
        dataList = list
        notifyDataSetChanged()
    }

    fun addData(apply: AverageHeightResultBean) {
        dataList.add(apply)
        // The index is read after the add, so a list of 3 items grows to 4 and position 3 is
        // reported as inserted.
        notifyItemInserted(dataList.size - 1)
    }

    fun clear() {
        // This empties the caller's list object too, because setData and the constructor share the
        // reference.
        dataList.clear()
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var item: ConstraintLayout
        lateinit var tvXiongjing: TextView
        lateinit var tvCaiZhu: EditText
        lateinit var tvTreeHeight: EditText
        lateinit var tvDanXuJi: TextView
        lateinit var clFourItems: ConstraintLayout
        lateinit var ivDelete: ImageView

        /**
         * Each view is looked up once per holder here, so rebinding a recycled row does not search
         * the view tree again.
         */
        init {
            itemView.tag = false
            item = itemView.findViewById(R.id.cl_item)
            tvXiongjing = itemView.findViewById(R.id.tv_xiong_jing)
            tvCaiZhu = itemView.findViewById(R.id.tv_cai_zhu)
            tvTreeHeight = itemView.findViewById(R.id.tv_tree_height)
            tvDanXuJi = itemView.findViewById(R.id.tv_dan_xuji)
            clFourItems = itemView.findViewById(R.id.cl_four_items)
            ivDelete = itemView.findViewById(R.id.iv_delete)
        }
    }

    interface OnClickListener {
        fun onClick(species:String,dbh:String,position: Int)
    }
}
