/*
 * Shows a list of species, each as a name and a count in 株, followed by one extra row holding add
 * and delete buttons. Tapping a species row marks it as the only clicked one and reports it
 * through OnClickListener. The add and delete buttons open dialogs on the same list. On confirm,
 * the adapter keeps only the selected species, reports the clicked one, and hands every unclicked
 * species to the hosting RuleActivity or RuleByCornerActivity; on clear it empties the list and
 * asks the host to clear. The isClicked and isSelect flags on the shared Species objects carry the
 * state between the rows, the dialogs and the host.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.corner.RuleByCornerActivity
import com.dradavo.mzsurvey.accumulation.dialog.TreeDeleteDialog
import com.dradavo.mzsurvey.base.db.entity.Species

class TreeNameAdapter(
    private val context: Context, var data: MutableList<Species>
) :
    RecyclerView.Adapter<TreeNameAdapter.BaseViewHolder>() {
    /**
     * The row click checks this before use, but both dialog confirms call it directly, so
     * setOnClickListener must run before either button is confirmed.
     */
    private lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 1 is a species row and any other type is the trailing button row, matching
        // getItemViewType.
        return if (viewType == 1) ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_tree_name, parent, false)
        )
        else AddViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_add_tree_name, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.tvName.text = data[holder.bindingAdapterPosition].NAME
            // In corner mode the row shows cornerCount instead of count; for example, cornerCount
            // 3 shows "3株".
            if (data[holder.bindingAdapterPosition].isCorner){
                holder.tvCount.text = "${data[holder.bindingAdapterPosition].cornerCount}株"

            }else {
                holder.tvCount.text = "${data[holder.bindingAdapterPosition].count}株"
            }
            // Only isClicked decides the highlighted look: white text on the selected background,
            // otherwise grey text on the normal background.
            if (data[holder.bindingAdapterPosition].isClicked) {
                holder.tvName.setTextColor(context.resources.getColor(R.color.white)) // 白色字体
                holder.tvCount.setTextColor(context.resources.getColor(R.color.white))
                holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_select_bg)
            } else {

                holder.tvName.setTextColor(
                    context.resources.getColor(R.color.text_color_3)
                )
                holder.tvCount.setTextColor(
                    context.resources.getColor(R.color.text_color_6)
                )
                holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_bg)
            }
        } else if (holder is AddViewHolder) {
            // The listeners are set again on every bind of the button row, so each dialog receives
            // whatever data is at the time of the tap.
            holder.llItemAddSz.setOnClickListener {
                val dialog = TreeNameSelectDialog(data)
                dialog.setOnClickListener(object : TreeNameSelectDialog.OnClickListener {
                    override fun onConfirm(list: List<Species>) {
                        // Only species the dialog left with isSelect true survive, and data points
                        // to this new list. For example, 4 species with 2 selected give data.size
                        // 2 and getItemCount 3.
                        var selected = ArrayList<Species>()
                        for (rule in list) {
                            if (rule.isSelect) {
                                selected.add(rule)
                            }
                        }
                        data = selected
                        // clickedPosition ends at the last clicked index, or -1 if none is clicked.
                        var clickedPosition = -1
                        var index = 0
                        for (bean in data) {
                            if (bean.isClicked) {
                                clickedPosition = index
                            }
                            index++
                        }
                        // firstOrNull finds the first clicked species while the loop above records
                        // the last clicked index, so the pair agrees only when exactly one species
                        // is clicked.
                        val clickedSpecies = data.firstOrNull { it.isClicked }
                        // Unlike the delete confirm, this path calls the listener only when a
                        // clicked species exists.
                        if (clickedSpecies != null) {
                            onClickListener.onClick(clickedPosition, clickedSpecies)
                        }
                        val unclickedSpecies = ArrayList<Species>()
                        for (rule in data) {
                            if (!rule.isClicked) {
                                unclickedSpecies.add(rule)
                            }
                        }
                        // Both type checks run independently, so the host receives each unclicked
                        // species in list order.
                        for (rule in unclickedSpecies) {
                            if (context is RuleActivity) {
                                context.insertDataByTreeChanged(rule)
                            }
                            if (context is RuleByCornerActivity) {
                                context.insertDataByTreeChanged(rule)
                            }
                        }
                        // A full refresh is needed because the list size and the button row's
                        // position may both have changed.
                        notifyDataSetChanged()
                    }

                    override fun onClear() {
                        // This clears the current list object in place rather than replacing it,
                        // so anything still holding that list also sees it emptied.
                        data.clear()
                        notifyDataSetChanged()
                        if (context is RuleActivity) {
                            context.clearData()
                        }
                        if (context is RuleByCornerActivity) {
                            context.clearData()
                        }
                    }
                })
                // The context must be an AppCompatActivity, or this cast throws when the button is
                // tapped.
                dialog.show((context as AppCompatActivity).supportFragmentManager, "1")
            }

            holder.llItemDeleteSz.setOnClickListener {
                val dialog = TreeDeleteDialog(data)
                dialog.setOnClickListener(object : TreeDeleteDialog.OnClickListener {
                    // Same filtering as the add confirm, except the listener is always called,
                    // even with index -1 and a null species when nothing is clicked.
                    override fun onConfirm(list: List<Species>) {
                        var selected = ArrayList<Species>()
                        for (rule in list) {
                            if (rule.isSelect) {
                                selected.add(rule)
                            }
                        }
                        data = selected
                        var clickedPosition = -1
                        var index = 0
                        for (bean in data) {
                            if (bean.isClicked) {
                                clickedPosition = index
                            }
                            index++
                        }
                        val clickedSpecies = data.firstOrNull { it.isClicked }
                        onClickListener.onClick(clickedPosition, clickedSpecies)
                        val unclickedSpecies = ArrayList<Species>()
                        for (rule in data) {
                            if (!rule.isClicked) {
                                unclickedSpecies.add(rule)
                            }
                        }
                        for (rule in unclickedSpecies) {
                            if (context is RuleActivity) {
                                context.insertDataByTreeChanged(rule)
                            }
                            if (context is RuleByCornerActivity) {
                                context.insertDataByTreeChanged(rule)
                            }
                        }
                        notifyDataSetChanged()
                    }

                    override fun onClear() {
                        data.clear()
                        notifyDataSetChanged()
                        if (context is RuleActivity) {
                            context.clearData()
                        }
                        if (context is RuleByCornerActivity) {
                            context.clearData()
                        }
                    }
                })
                dialog.show((context as AppCompatActivity).supportFragmentManager, "1")
            }
        }
    }

    /**
     * A non-empty payload updates only the count text and the colours, leaving the name as it is.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // 全量刷新
            onBindViewHolder(holder, position)
        } else {
            // 部分刷新（仅更新变化的字段）
            if (holder is ViewHolder) {
                // 更新 count 字段
                if (data[holder.bindingAdapterPosition].isCorner){
                    // Both branches show payloads[0] as the count, so the caller chooses between
                    // count and cornerCount; any later payloads are ignored.
                    holder.tvCount.text = "${payloads[0]}株"

                }else {
                    holder.tvCount.text = "${payloads[0]}株"
                }
                // 更新背景颜色
                if (data[holder.bindingAdapterPosition].isClicked) {
                    holder.tvName.setTextColor(context.resources.getColor(R.color.white)) // 白色字体
                    holder.tvCount.setTextColor(context.resources.getColor(R.color.white))
                    holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_select_bg)
                } else {

                    holder.tvName.setTextColor(
                        context.resources.getColor(R.color.text_color_3)
                    )
                    holder.tvCount.setTextColor(
                        context.resources.getColor(R.color.text_color_6)
                    )
                    holder.itemView.setBackgroundResource(R.drawable.shape_jc_sz_bg)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        // The extra item is the button row, so an empty list still shows one row.
        return data.size + 1
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val tvName: TextView by lazy {
            view.findViewById<TextView>(R.id.tv_name)
        }
        val tvCount: TextView by lazy {
            view.findViewById<TextView>(R.id.tv_count)
        }

        init {
            // Clearing every flag before setting the tapped one keeps at most one species clicked.
            // No notify call follows, so row colours change only on the next bind.
            view.setOnClickListener {
                // 重置所有条目的状态
                data.forEach { item ->
                    item.isClicked = false
                }

                // 设置当前点击的条目为选中状态
               data[bindingAdapterPosition].isClicked=true
                // The listener is optional for row taps; without it, the tap only updates the
                // flags.
                if (this@TreeNameAdapter::onClickListener.isInitialized) {
                    onClickListener.onClick(bindingAdapterPosition,data[bindingAdapterPosition])
                }
            }
        }
    }

    class AddViewHolder(view: View) : BaseViewHolder(view) {
        val llItemAddSz: LinearLayout by lazy {
            view.findViewById<LinearLayout>(R.id.ll_item_add_sz)
        }
        val llItemDeleteSz: LinearLayout by lazy {
            view.findViewById<LinearLayout>(R.id.ll_item_delete_sz)
        }
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // 最后一项为添加/删除按钮行
    override fun getItemViewType(position: Int): Int {
        /**
         * The position just past the last species, equal to data.size, is the button row and gets
         * type 0.
         */
        return if (position == data.size)
            0
        else
            1
    }

    /**
     * index and bean come from a row tap or a dialog confirm; the delete confirm can send index -1
     * with a null bean.
     */
    interface OnClickListener{
        fun onClick(index:Int,bean: Species?)
    }
    fun setOnClickListener(onClickListener: OnClickListener){
        this.onClickListener = onClickListener
    }
}
