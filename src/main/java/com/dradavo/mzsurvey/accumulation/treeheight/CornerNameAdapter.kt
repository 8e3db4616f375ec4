/*
 * Lists SubCompartmentCorner entries by CORNER_NAME and highlights the entry whose isClicked flag
 * is true. The selection state lives in the beans rather than in the adapter. Tapping an
 * unselected row first asks the host AverageHeightActivity, through canChangeCorner(), whether
 * switching is allowed. If it is, or if the user accepts a confirm dialog, all flags are cleared,
 * the tapped entry is marked, the listener is told and the whole list is redrawn. The context must
 * be an AverageHeightActivity because the click handler casts it. setOnClickListener must run
 * before any switch, because the lateinit listener is read then.
 */
package com.dradavo.mzsurvey.accumulation.treeheight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner

import dialog.DialogUtils

class CornerNameAdapter(
    private val context: Context,
    var data: MutableList<SubCompartmentCorner>
) :
    RecyclerView.Adapter<CornerNameAdapter.BaseViewHolder>() {
    private lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_plot_name, parent, false)
        return ViewHolder(view)
    }

    /**
     * The colours come only from the bean's isClicked flag, so a single notifyDataSetChanged after
     * a switch repaints both the old and the new selection.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.tvName.text = data[holder.bindingAdapterPosition].CORNER_NAME
            if (data[holder.bindingAdapterPosition].isClicked) {
                holder.tvName.setTextColor(context.resources.getColor(R.color.white))
                holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_select_bg)
            } else {
                holder.tvName.setTextColor(context.resources.getColor(R.color.text_color_3))
                holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_bg)
            }
        }
    }

    /**
     * Every row reports the same type, so onCreateViewHolder always builds a ViewHolder and the
     * type check in the bind method always passes.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * A null itemView fails at the !! with a NullPointerException.
     */
    open class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view is looked up on its first access and then cached for the holder's lifetime.
         */
        val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_name) }
        val tvCount: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_count) }

        init {
            // The click listener is set once per holder, and bindingAdapterPosition is read at tap
            // time, so it follows whatever row the holder is bound to at that moment.
            view.setOnClickListener {

                // Tapping the corner that is already selected does nothing: there is no callback
                // and no redraw.
                if (data[bindingAdapterPosition].isClicked) {
                    return@setOnClickListener
                }
                if ((this@CornerNameAdapter.context as AverageHeightActivity).canChangeCorner()) {
                    // Clearing every flag first leaves exactly one selected entry. For corners A
                    // (selected), B and C, a tap on C leaves A false and C true.
                    data.forEach {
                        it.isClicked = false
                    }
                    data[bindingAdapterPosition].isClicked = true
                    if (onClickListener != null) {
                        onClickListener.onClick(bindingAdapterPosition, data[bindingAdapterPosition])
                    }
                    notifyDataSetChanged()

                } else {
                    // Incomplete tree height data would be lost; switch only after confirmation
                    DialogUtils.showConfirmDialog(
                        context,
                        "删除提示",
                        "检测到树高数据(树种，胸径，树高)未录入完整，若切换角规点则会导致该数据被删除，您确定要切换吗？",
                        false,
                        object : DialogUtils.DialogClickListener() {
                            // The dialog is dismissed before the button is checked. The cancel
                            // button leaves the selection unchanged, and any other button runs the
                            // same switch steps as the allowed path.
                            override fun onClickListener_try(view: View, dialog: Dialog) {
                                dialog.dismiss()
                                if (view.id == com.calvira.R.id.dialog_cancel) {
                                    return
                                }
                                data.forEach {
                                    it.isClicked = false
                                }
                                // bindingAdapterPosition is read when the dialog button is
                                // pressed, not when the row was tapped.
                                data[bindingAdapterPosition].isClicked = true
                                if (onClickListener != null) {
                                    onClickListener.onClick(bindingAdapterPosition, data[bindingAdapterPosition])
                                }
                                notifyDataSetChanged()
                            }
                        })
                }

            }
        }
    }

    interface OnClickListener {
        fun onClick(index: Int, bean: SubCompartmentCorner)
    }

    /**
     * Shows the same confirm dialog, but its handler only dismisses the dialog for any button and
     * changes no selection.
     */
    private fun showConfirmDialog() {
        DialogUtils.showConfirmDialog(
            context,
            "删除提示",
            "检测到树高数据(树种，胸径，树高)未录入完整，若切换角规点则会导致该数据被删除，您确定要切换吗？",
            false,
            object : DialogUtils.DialogClickListener() {
                override fun onClickListener_try(view: View, dialog: Dialog) {
                    dialog.dismiss()
                    when (view.id) {

                        else -> {

                        }
                    }
                }
            })
    }

}
