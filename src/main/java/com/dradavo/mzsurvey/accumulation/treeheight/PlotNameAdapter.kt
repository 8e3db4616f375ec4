/*
 * Lists SubCompartmentPlot items by PLOT_NAME and marks one of them as selected. Tapping a row
 * clears isClicked on every item, sets it on the tapped item, and passes that item's position and
 * the item itself to the listener if one was set. Binding reads isClicked to choose white text on
 * the selected background or text_color_3 on the plain one.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot

class PlotNameAdapter(private val context: Context, var data: MutableList<SubCompartmentPlot>) :
    RecyclerView.Adapter<PlotNameAdapter.BaseViewHolder>() {
    private lateinit var onClickListener: OnClickListener
    /**
     * Open so that ViewHolder can extend it. onBindViewHolder switches on the concrete holder
     * type.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {

            is ViewHolder -> {

                // Both the name and the selection flag are read at the holder's current adapter
                // position.
                holder.tvName.text = data[holder.bindingAdapterPosition].PLOT_NAME
                if (data[holder.bindingAdapterPosition].isClicked) {
                    holder.tvName.setTextColor(context.resources.getColor(R.color.white))
                    holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_select_bg)
                } else {
                    holder.tvName.setTextColor(context.resources.getColor(R.color.text_color_3))
                    holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_bg)
                }
            }

            else -> {

            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_plot_name, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Always 1, and onCreateViewHolder always builds a ViewHolder, so the ViewHolder branch of
     * onBindViewHolder handles every row.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up on first access instead of when the holder is constructed.
         */
        val tvName by lazy { view.findViewById<TextView>(R.id.tv_name) }
        val tvCount by lazy { view.findViewById<TextView>(R.id.tv_count) }

        init {
            view.setOnClickListener {
                // map is used only for its side effect of clearing every flag, so after the next
                // line only the tapped item is marked.
                data.map { it.isClicked = false }
                data[bindingAdapterPosition].isClicked = true
                // The listener is optional here. Without one, a tap still changes the selection
                // flags.
                if (this@PlotNameAdapter::onClickListener.isInitialized) {
                    onClickListener.onClick(bindingAdapterPosition, data[bindingAdapterPosition])
                }
            }
        }
    }

    interface OnClickListener {
        fun onClick(index: Int, bean: SubCompartmentPlot)
    }

}
