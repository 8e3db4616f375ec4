/*
 * Binds out-turn result beans to the rows of a RecyclerView, showing a name and three formatted
 * numbers in each row. The list given to the constructor or to setData is kept by reference, so
 * addData and clear also change the caller's list before they notify the view. A bind that carries
 * a payload updates a single text view instead of rebinding the whole row.
 */
package com.dradavo.mzsurvey.outturn.liaoning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.bean.OutTurnResultBean
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.utils.FormatUtil

class OutTurnResultAdapter(private val context: Context,
    var  dataList: MutableList<OutTurnResultBean>
) : RecyclerView.Adapter<OutTurnResultAdapter.ItemViewHolder>() {

    /**
     * Null until setOnClickListener is called.
     */
    private var onClickListener: OnClickListener? = null

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The tag of each row view starts as false.
         */
        init {
            itemView.tag = false
        }

        var item: ConstraintLayout = itemView.findViewById(R.id.cl_item)

        var tvXiongjing: TextView = itemView.findViewById(R.id.tv_xiong_jing)
        var tvCaiZhu: TextView = itemView.findViewById(R.id.tv_cai_zhu)
        var tvLiuZhu: TextView = itemView.findViewById(R.id.tv_liu_zhu)
        var tvTreeHeight: TextView = itemView.findViewById(R.id.tv_tree_height)
        var tvDanXuJi: TextView = itemView.findViewById(R.id.tv_dan_xuji)
        var clFourItems: ConstraintLayout = itemView.findViewById(R.id.cl_four_items)
        var ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_outturn_result_data, parent, false)
        return ItemViewHolder(view)
    }


    /**
     * Full bind: the name is shown as plain text. cfXJ and chucai are formatted with the decimal
     * count that CalResultUtils returns for "xuJiDecimal". chucailv is always formatted with two
     * decimals.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        holder.tvXiongjing.text = dataList[position].name
        holder.tvCaiZhu.text=
            FormatUtil.doubleToString(dataList[position].cfXJ, CalResultUtils.getDecimal("xuJiDecimal"), false);
        holder.tvLiuZhu.text=
            FormatUtil.doubleToString(dataList[position].chucai, CalResultUtils.getDecimal("xuJiDecimal"), false).toString()
        holder.tvTreeHeight.text= FormatUtil.doubleToString(dataList[position].chucailv, 2, false);

    }

    /**
     * Runs after notifyItemChanged is called with a payload. Only the first payload is used, and
     * its toString replaces the tvTreeHeight text, so the other views keep the values they already
     * show.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0].toString()
            holder.tvTreeHeight.text = payload
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Appends and notifies only the new last index; for example, a list of 3 becomes 4 items and
     * position 3 is reported as inserted.
     */
    fun addData(apply: OutTurnResultBean) {
        dataList.add(apply)
        notifyItemInserted(dataList.size - 1)
    }

    fun clear() {
        this.dataList.clear()
        notifyDataSetChanged()
    }

    fun setData(list: MutableList<OutTurnResultBean>) {
        this.dataList = list
        notifyDataSetChanged()
    }

    /**
     * Row 0 reports type 1 and all other rows 0, but onCreateViewHolder ignores viewType, so every
     * row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 0
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(species: String, dbh: String, position: Int)
    }

}
