/*
 * Shows a list of strings as rows, one string per row in tvXiongjing, and reports edits made in
 * each row's tvCaiZhu field through the listener given to setOnClickListener. Callers replace or
 * extend the backing list through setData, addData and clear, and each of these also tells
 * RecyclerView what changed. A partial refresh that carries a payload writes that payload into the
 * row's tvTreeHeight field and leaves the rest of the row as it is.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.FunctionUtil

class HeightCurveResultAdapter(private val context: Context, var dataList: MutableList<String>) :
    RecyclerView.Adapter<HeightCurveResultAdapter.ItemViewHolder>() {
    /**
     * setOnClickListener must run before any tvCaiZhu edit reaches the debounced callback, because
     * this property is read there without an initialization check.
     */
    private lateinit var onClickListener: OnClickListener

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvXiongjing.text = dataList[position]
    }

    /**
     * Only the first payload is used, so a payload of "12.5" makes tvTreeHeight show 12.5 while
     * tvXiongjing keeps its text. An empty payload list falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.tvTreeHeight.setText(payloads[0].toString())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tree_height_result_data, parent, false)
        return ItemViewHolder(view)
    }

    fun addData( apply: String) {
        dataList.add(apply)
        // The new item sits at the last index, so a list that held 3 items reports the insert at
        // position 3.
        notifyItemInserted(dataList.size - 1)
    }
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return (dataList?.size ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 reports type 1 and every other row reports type 0, but onCreateViewHolder
        // inflates the same layout for either type.
        return if (position == 0) 1 else 0
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: ConstraintLayout
        var tvXiongjing: TextView
        var tvDanXuJi: TextView
        var tvCaiZhu: EditText
        var tvTreeHeight: EditText
        var clFourItems: ConstraintLayout

        var ivDelete: ImageView

        init {
            itemView.tag = false
            item = itemView.findViewById(R.id.cl_item)
            tvXiongjing = itemView.findViewById(R.id.tv_xiong_jing)
            tvDanXuJi = itemView.findViewById(R.id.tv_dan_xuji)
            tvCaiZhu = itemView.findViewById(R.id.tv_cai_zhu)
            tvTreeHeight = itemView.findViewById(R.id.tv_tree_height)
            clFourItems = itemView.findViewById(R.id.cl_four_items)
            ivDelete = itemView.findViewById(R.id.iv_delete)

            tvCaiZhu.addTextChangedListener(object : TextWatcher {
                var temp: String = ""

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    temp = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // The callback receives the row's tvXiongjing text, the new tvCaiZhu text and the
                // row's adapter position, all read when the debounced block runs.
                override fun afterTextChanged(s: Editable) {
                    // Report the edited value only after input settles
                    FunctionUtil.debounce {
                        onClickListener.onClick(
                            tvXiongjing.text.toString(),
                            s.toString(),
                            bindingAdapterPosition
                        )
                    }
                }
            })
        }
    }

    interface OnClickListener {
        fun onClick(
            species: String, dbh: String, position: Int
        )
    }

    /**
     * The list reference is replaced rather than copied into, so later changes the caller makes to
     * list show up in this adapter.
     */
    fun setData(list: MutableList<String>) {
        dataList = list
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }
}
