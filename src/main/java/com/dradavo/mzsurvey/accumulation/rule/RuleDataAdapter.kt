/*
 * Shows a plot's tree records in a RecyclerView, one editable row per SubCompartmentPlotTree, with
 * inputs for DBH, the CaiZhu and LiuZhu counts and tree height, plus two volume cells that are
 * only displayed. onBindViewHolder builds each row from its record. It also loads the row's
 * SubCompartmentPlot and sub-compartment through DBManager to decide which inputs are shown and
 * enabled. The payload bind only refreshes selection styling, height and volumes. Listeners wired
 * once per ViewHolder write popup choices (dead status, classification, grade, species) straight
 * into dataList and then redraw the whole list. Two adapter fields are shared by all rows: plot,
 * which holds the plot of the row bound last, and showDetail, the open state of the four
 * classification panels; plot must be set by a bind before any handler that reads it runs.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.media.ToneGenerator
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.DecimalDigitsInputFilter
import com.dradavo.mzsurvey.accumulation.utils.categoryIsValid
import com.dradavo.mzsurvey.accumulation.utils.deadIsValid
import com.dradavo.mzsurvey.accumulation.utils.getCategoryDesc
import com.dradavo.mzsurvey.accumulation.utils.getCategoryTip
import com.dradavo.mzsurvey.accumulation.utils.getDeadTip
import com.dradavo.mzsurvey.accumulation.utils.getSubCompartmentHeightType
import com.dradavo.mzsurvey.accumulation.view.recyclerview.AdapterDataProvider
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.dradavo.mzsurvey.base.view.CategoryDescPopWindow
import com.dradavo.mzsurvey.base.view.DeadDescPopWindow
import com.dradavo.mzsurvey.base.view.LevelDescPopWindow
import com.dradavo.mzsurvey.base.view.SpecieDescPopWindow
import dialog.DialogUtils

/**
 * Implements AdapterDataProvider so other code can read the bound records through getAdapterData;
 * every holder is an ItemViewHolder, because onCreateViewHolder creates no other kind.
 */
class RuleDataAdapter : RecyclerView.Adapter<RuleDataAdapter.BaseViewHolder>, AdapterDataProvider {
    /**
     * Cast to Activity each time a popup opens, so with a non-Activity context those casts throw
     * ClassCastException.
     */
    internal val context: Context
    /**
     * Used by reference: addData and clear change the caller's list, and the popup handlers write
     * into its elements.
     */
    var dataList: MutableList<SubCompartmentPlotTree>
    private var onClickListener: OnClickListener? = null
    /**
     * Created on the first playTone call that finds the ringer neither silent nor vibrate, then
     * kept for later tones.
     */
    private var mToneGenerator: ToneGenerator? = null
    /**
     * One flag for the whole adapter, not one per row: toggling it in any row decides whether the
     * four panels open in each row that changBackground selects afterwards.
     */
    private var showDetail: Boolean = false
    /**
     * Holds the SubCompartmentPlot of the row bound most recently; reading it before the first
     * onBindViewHolder throws UninitializedPropertyAccessException, and handlers in every row read
     * whichever plot was bound last.
     */
    private lateinit var plot: SubCompartmentPlot
    constructor(context: Context, dataList: MutableList<SubCompartmentPlotTree>) {
        this.context = context
        this.dataList = dataList
    }


    /**
     * Swaps in a new list reference and redraws everything; later addData and clear calls act on
     * this new list.
     */
    fun setData(list: MutableList<SubCompartmentPlotTree>){
        dataList = list
        notifyDataSetChanged()
    }

    /**
     * Appends at the end and announces only that position, so rows already on screen are not
     * rebound.
     */
    fun addData(apply: SubCompartmentPlotTree) {
        dataList.add(apply)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Empties the current list in place, which also empties the caller's list object.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * itemView is nullable in the signature but forced with !!, so passing null throws
     * NullPointerException.
     */
    open class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)


    /**
     * Fired from changBackground whenever a row gains input focus or one of its volume cells is
     * tapped; it receives the holder, not a position.
     */
    interface OnClickListener {
        fun onClick( holder: ItemViewHolder)
    }
    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Inflates item_tree_data for every row, whatever the viewType, and always wraps it in an
     * ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tree_data, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Position 0 reports type 1 and every other row reports type 0; onCreateViewHolder gives both
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        }
        return 0
    }

    override fun getItemCount(): Int {
       return dataList.size
    }

    /**
     * Looks up every row view once and wires all listeners in init; the listeners resolve their
     * row at click time through bindingAdapterPosition, so a recycled holder edits whichever
     * record it currently shows.
     */
    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Root of the row; it is also used to find cl_lz_container and ll_delete and to receive
         * focus when a volume cell is tapped.
         */
        var item: ConstraintLayout
        /**
         * DBH input; onBindViewHolder disables it for records whose DBH_TYPE is "1".
         */
        var tvXiongjing: EditText
        var tvCaiZhu: EditText
        var tvLiuZhu: EditText
        var tvTreeHeight: EditText
        /**
         * Shows getVolSingleByBinaryPriority, or "-"; tapping it selects the row.
         */
        var  tvDanXuJi: TextView
        /**
         * Shows the formatted getVolByBinaryPriority value, or "-"; tapping it selects the row.
         */
        var tvJiXuJi: TextView
        var tvDelete: TextView
        var btnAddCutTree: TextView
        var btnDescCutTree: TextView
       var btnAddSaveTree: TextView
       var btnDescSaveTree: TextView
       /**
        * Group of controls that is visible only for the selected row.
        */
       var detail: ConstraintLayout
       /**
        * Box whose background switches between the selected and normal drawables.
        */
       var clFourItems: ConstraintLayout
       var clDelete: ConstraintLayout
       var clDead: ConstraintLayout
       var clCategory: ConstraintLayout
       var clLevel: ConstraintLayout
       var clSpecies: ConstraintLayout
       var ivDead: ImageView
       var tvDead: TextView
       var tvCategory: TextView
       var tvLevel: TextView
       var tvSpecies: TextView
       /**
        * Tapping it shows or hides the four panels clDead, clCategory, clLevel and clSpecies.
        */
       var clDetail: ConstraintLayout
       /**
        * Tip for dead status; it is visible for "枯死木" and "断梢木", or when deadIsValid accepts the
        * stored IS_DEAD.
        */
       var tvTip1: TextView
       /**
        * Tip for classification; it is visible for the four highlighted labels, or when
        * categoryIsValid accepts the stored CLASSIFICATION.
        */
       var tvTip2: TextView
        init {
            itemView.tag = false
            item = itemView.findViewById<ConstraintLayout>(R.id.cl_item)

            tvXiongjing =  itemView.findViewById< EditText>(R.id.tv_xiong_jing)

            tvCaiZhu =  itemView.findViewById<EditText>(R.id.tv_cai_zhu)

            tvLiuZhu = itemView.findViewById<EditText>(R.id.tv_liu_zhu)

            tvTreeHeight = itemView.findViewById<EditText>(R.id.tv_tree_height)

            tvDanXuJi =  itemView.findViewById<TextView>(R.id.tv_dan_xuji)

            tvJiXuJi = itemView.findViewById<TextView>(R.id.tv_ji_xuji)

            tvDelete =  itemView.findViewById<TextView>(R.id.btn_delete)

            btnAddCutTree = itemView.findViewById<TextView>(R.id.btn_add_one)

            btnDescCutTree =
                itemView.findViewById<TextView>(R.id.btn_subtract_one)

            btnAddSaveTree =  itemView.findViewById<TextView>(R.id.btn_add_two)

            btnDescSaveTree =
                itemView.findViewById<TextView>(R.id.btn_subtract_two)
            detail =
                itemView.findViewById<ConstraintLayout>(R.id.gp_detail_control)
            clFourItems =
                itemView.findViewById<ConstraintLayout>(R.id.cl_four_items)
            clDelete =
                itemView.findViewById<ConstraintLayout>(R.id.ll_delete)
            clDead =
                itemView.findViewById<ConstraintLayout>(R.id.cl_dead)
            clCategory =
                itemView.findViewById<ConstraintLayout>(R.id.cl_category)
            clLevel =
                itemView.findViewById<ConstraintLayout>(R.id.cl_level)
            clSpecies =
                itemView.findViewById<ConstraintLayout>(R.id.cl_species)
            ivDead =
                itemView.findViewById<ImageView>(R.id.iv_desc_dead)
            tvDead =
                itemView.findViewById<TextView>(R.id.tv_desc_dead)
            tvCategory =
                itemView.findViewById<TextView>(R.id.tv_desc_category)
            tvLevel =
                itemView.findViewById<TextView>(R.id.tv_desc_level)
            tvSpecies =
                itemView.findViewById<TextView>(R.id.tv_desc_species)
            clDetail =
                itemView.findViewById<ConstraintLayout>(R.id.cl_detail)
            tvTip1 =
                itemView.findViewById<TextView>(R.id.tv_tip1)
            tvTip2 =
                itemView.findViewById<TextView>(R.id.tv_tip2)


            // Captured so the listeners below can reach this holder from inside anonymous objects,
            // where this refers to something else.
            val holder = this


            clDetail.setOnClickListener {
                // Flips the shared flag and inverts each of this row's four panels on its own;
                // changBackground later sets all four panels of a focused row from the flag alone.
                showDetail = !showDetail
                clDead.visibility = if (clDead.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                clCategory.visibility = if (clCategory.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                clLevel.visibility = if (clLevel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                clSpecies.visibility = if (clSpecies.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // Opens the dead-status popup for this row's record; the chosen label is styled, shown
            // and stored as IS_DEAD.
            clDead.setOnClickListener {
                DeadDescPopWindow(context as Activity).apply {
                    setOnNameChangedListener { status: String ->


                            if (status == "枯死木"){
                                // "枯死木" and "断梢木" each get their own highlight color and show
                                // tvTip1; any other label hides the tip and uses the default
                                // color. These are the colors onBindViewHolder derives from
                                // IS_DEAD 1, 2 and any other value.
                                ivDead.backgroundTintList=
                                    ColorStateList.valueOf(Color.parseColor("#FF383A"))
                                tvDead.setTextColor(
                                 Color.parseColor("#FF383A"))
                                tvTip1.visibility = View.VISIBLE
                                tvTip1.text = "*非员工数据不计入材料"
                            }else  if (status == "断梢木"){
                                ivDead.backgroundTintList=
                                    ColorStateList.valueOf(Color.parseColor("#FF9437"))
                                tvDead.setTextColor(
                                    Color.parseColor("#FF9437"))
                                tvTip1.visibility = View.VISIBLE
                                tvTip1.text = "*非员工数据不计入材料"
                            }else {
                                tvTip1.visibility = View.GONE
                                ivDead.backgroundTintList=
                                    ColorStateList.valueOf(Color.parseColor("#171A1D"))
                                tvDead.setTextColor(
                                    Color.parseColor("#171A1D"))
                            }
                            tvDead.text = status
                            // Writes into the record at the holder's current position; for
                            // example, choosing "断梢木" stores IS_DEAD 2, which a later bind turns
                            // back into the same label and color.
                            dataList.get(bindingAdapterPosition).apply {
                                setIS_DEAD(when(status){
                                    "枯死木" -> 1
                                    "断梢木" -> 2
                                    else -> 0
                                })
                            }
                            // The full redraw rebinds the visible rows, so the label, color and
                            // tip are recomputed from the stored IS_DEAD through deadIsValid and
                            // getDeadTip.
                            notifyDataSetChanged()

                        }
                }.showPopWindow(clDead, dataList.get(bindingAdapterPosition))
            }


            // Opens the classification popup; the chosen label sets the text color, the second tip
            // and the stored CLASSIFICATION code.
            clCategory.setOnClickListener {
                CategoryDescPopWindow(context as Activity).apply {
                    setOnNameChangedListener { status: String ->

                            if (status == "无经营价值" || status == "灌木" || status == "藤本" || status == "经济树"){

                                // The four labels tested above get the highlight color on
                                // tvCategory and show tvTip2; any other label restores the default
                                // color and hides the tip.
                                ivDead.backgroundTintList= ColorStateList.valueOf(Color.parseColor("#FF383A"))
                                tvCategory.setTextColor( Color.parseColor("#FF383A"))
                                tvTip2.visibility = View.VISIBLE
                                tvTip2.text = "*非员工数据不计入材料"
                            }else {
                                ivDead.backgroundTintList= ColorStateList.valueOf(Color.parseColor("#171A1D"))
                                tvCategory.setTextColor( Color.parseColor("#171A1D"))
                                tvTip2.visibility = View.GONE
                            }
                            tvCategory.text = status
                            dataList.get(bindingAdapterPosition).apply{
                                // Maps each known label to a code string, for example "小径材" to "5"
                                // and "经济树" to "12"; unmatched labels store "0". Codes 4 to 7
                                // match the codes the grade popup stores for the same labels.
                                setCLASSIFICATION(when(status){
                                    "枯死木" -> "1"
                                    "断梢木" -> "2"
                                    "采伐木" -> "3"
                                    "用材材" -> "4"
                                    "小径材" -> "5"
                                    "采伐剩余物材" -> "6"
                                    "薪材" -> "7"
                                    "疏伐木" -> "8"
                                    "无经营价值" -> "9"
                                    "灌木" -> "10"
                                    "藤本" -> "11"
                                    "经济树" -> "12"
                                    else -> "0"
                                })
                            }
                            // The redraw reapplies the label through getCategoryDesc and the tip
                            // through categoryIsValid and getCategoryTip, both from the stored
                            // code.
                            notifyDataSetChanged()
                        }
                }.showPopWindow(clCategory, dataList.get(bindingAdapterPosition))
            }


            // Opens the grade popup; only four labels have codes, "4" to "7", and any other label
            // stores "0".
            clLevel.setOnClickListener {

                LevelDescPopWindow(context as Activity).apply {
                    setOnNameChangedListener { status: String ->
                            tvLevel.text = status
                            dataList.get(bindingAdapterPosition).apply {
                                // For example, choosing "薪材" stores GRADE "7".
                                setGRADE(when(status){
                                    "用材材" -> "4"
                                    "小径材" -> "5"
                                    "采伐剩余物材" -> "6"
                                    "薪材" -> "7"
                                    else -> "0"
                                })
                            }
                            notifyDataSetChanged()
                        }
                }.showPopWindow(clLevel, dataList.get(bindingAdapterPosition))
            }


            // Opens the species popup; "树种分类1" stores "13", "树种分类2" stores "14", and any other
            // label stores "0".
            clSpecies.setOnClickListener {
                SpecieDescPopWindow(context as Activity).apply {
                    setOnNameChangedListener { status: String ->
                            tvSpecies.text = status
                            dataList.get(bindingAdapterPosition).apply{
                                setSPECIES_CLASSIFICATION(when(status){
                                    "树种分类1" -> "13"
                                    "树种分类2" -> "14"
                                    else -> "0"
                                })
                            }
                            notifyDataSetChanged()
                        }
                }.showPopWindow(clSpecies, dataList.get(bindingAdapterPosition))
            }
            // Asks for confirmation before removing this row's record.
            clDelete.setOnClickListener {
                DialogUtils.showConfirmDialog(context, "删除提示", "您确定要删除当前数据吗？", false,
                    object : DialogUtils.DialogClickListener() { override fun onClickListener_try(v: View, dialog: android.app.Dialog) {
                    // The dialog is dismissed for either button; only a tap on a view other than
                    // dialog_cancel goes on to delete.
                    dialog.dismiss()
                    if (v.id == com.calvira.R.id.dialog_cancel) return
                    // Removes the record at the holder's position at confirm time, redraws all
                    // rows, then clears the selected background and the detail group on this
                    // holder.
                    dataList.removeAt(holder.bindingAdapterPosition)
                    notifyDataSetChanged()
                    holder.clFourItems.background = null
                    holder.detail.visibility = View.GONE
                } })
            }

            // 采伐数量 添加输入框
            tvCaiZhu.addTextChangedListener(CaiZhuTextWatcher(this@RuleDataAdapter, this))
            // 采伐数量加数量
            btnAddCutTree.setOnClickListener {
                // The tone plays before any edit; the number is passed unchanged to
                // ToneGenerator.startTone.
                playTone(97)
                val s = holder.tvCaiZhu.text.toString()
                // If the field did not already have focus, taking it here runs its focus listener,
                // which selects the row through changBackground.
                holder.tvCaiZhu.requestFocus()
                // A blank field becomes "1"; otherwise the integer goes up by one, so "3" becomes
                // "4". setText also fires the text watcher added to this field.
                if (TextUtils.isEmpty(s)) {
                    holder.tvCaiZhu.setText("1")
                } else {
                    holder.tvCaiZhu.setText("${s.toInt() + 1}")
                }
                // Moves the cursor to the end of the new text.
                holder.tvCaiZhu.setSelection(holder.tvCaiZhu.text.toString().length)
            }
            // 采伐数量减数量
            btnDescCutTree.setOnClickListener {
                playTone(42)
                // A blank field or "0" ends the click with no change, so the count stops at 0: "1"
                // becomes "0", and the next press does nothing beyond the tone already played.
                if (holder.tvCaiZhu.text == null || holder.tvCaiZhu.text.length == 0 || holder.tvCaiZhu.text.toString() == "0") {
                    return@setOnClickListener
                }
                val s = holder.tvCaiZhu.text.toString()
                holder.tvCaiZhu.requestFocus()
                if (TextUtils.isEmpty(s)) {
                    holder.tvCaiZhu.setText("1")
                } else {
                    holder.tvCaiZhu.setText("${s.toInt() - 1}")
                }
                holder.tvCaiZhu.setSelection(holder.tvCaiZhu.text.toString().length)
            }
            // 留存数量加数量
            btnAddSaveTree.setOnClickListener {
                playTone(97)
                // The LiuZhu buttons do nothing when Utils.getSaveTreeColumnIsShow is false for
                // plot, the plot of the row bound last; the tone has still played.
                if (!Utils.getSaveTreeColumnIsShow(plot)){
                    return@setOnClickListener
                }
                val s = holder.tvLiuZhu.text.toString()
                holder.tvLiuZhu.requestFocus()
                // Same steps as the CaiZhu plus button: blank becomes "1", otherwise the value
                // goes up by one, with focus and cursor handled the same way.
                if (TextUtils.isEmpty(s)) {
                    holder.tvLiuZhu.setText("1")
                } else {
                    holder.tvLiuZhu.setText("${s.toInt() + 1}")
                }
                holder.tvLiuZhu.setSelection(holder.tvLiuZhu.text.toString().length)
            }
            // 留存数量减数量
            btnDescSaveTree.setOnClickListener {
                playTone(42)
                if (!Utils.getSaveTreeColumnIsShow(plot)){
                    return@setOnClickListener
                }
                // Same floor at 0 as the CaiZhu minus button.
                if (holder.tvLiuZhu.text == null || holder.tvLiuZhu.text.length == 0 || holder.tvLiuZhu.text.toString() == "0") {
                    return@setOnClickListener
                }
                val s = holder.tvLiuZhu.text.toString()
                holder.tvLiuZhu.requestFocus()
                if (TextUtils.isEmpty(s)) {
                    holder.tvLiuZhu.setText("1")
                } else {
                    holder.tvLiuZhu.setText("${s.toInt() - 1}")
                }
                holder.tvLiuZhu.setSelection(holder.tvLiuZhu.text.toString().length)
            }

            // 留存数量 添加输入框
            tvLiuZhu.addTextChangedListener(LiuZhuTextWatcher(this@RuleDataAdapter, this))
            // 树高 添加输入框
            tvTreeHeight.addTextChangedListener(TreeHeightTextWatcher(this@RuleDataAdapter, this))
            // 胸径 添加输入框
            tvXiongjing.addTextChangedListener(XiongJingTextWatcher(this@RuleDataAdapter, this))

            // Focusing any of the four inputs selects the row through changBackground; losing
            // focus changes nothing.
            tvLiuZhu.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        changBackground(holder)
                    }
                }

            tvCaiZhu.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        changBackground(holder)
                    }
                }
            tvXiongjing.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        changBackground(holder)
                    }
                }
            tvTreeHeight.onFocusChangeListener =
                (View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        changBackground(holder)
                    }
                })
            // Tapping the cell selects the row, requests focus for the row container, and hides
            // the soft keyboard using the tapped view's window token.
            tvDanXuJi.setOnClickListener {
                changBackground(holder)
                holder.item.requestFocus()
                //隐藏软键盘
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
            // Same steps as the single-volume cell.
            tvJiXuJi.setOnClickListener {
                changBackground(holder)
                holder.item.requestFocus()
                //隐藏软键盘
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }

            }



    }

    // Marks the item as selected and shows its detail controls
    private fun changBackground(holder: ItemViewHolder) {
        // The background and box drawable match the selected branch in onBindViewHolder.
        holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
        holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
        // The listener is notified before the detail group is shown.
        onClickListener?.onClick(holder)
        holder.detail.visibility = View.VISIBLE
        // INVISIBLE keeps the space of cl_lz_container in the layout, unlike the GONE that
        // onBindViewHolder uses for tvLiuZhu.
        if (Utils.getSaveTreeColumnIsShow(plot)){
            holder.item.findViewById<ConstraintLayout>(R.id.cl_lz_container).visibility = View.VISIBLE
        }else{
            holder.item.findViewById<ConstraintLayout>(R.id.cl_lz_container).visibility = View.INVISIBLE
        }
        // Delete stays hidden for records with DBH_TYPE "1" and for the last row. With 5 rows,
        // focusing position 4 hides it and position 3 shows it. The selected branch of
        // onBindViewHolder does not apply the last-row rule.
        if (dataList.get(holder.bindingAdapterPosition).getDBH_TYPE() == "1") {
            holder.item.findViewById<ConstraintLayout>(R.id.ll_delete).visibility =
                View.INVISIBLE
        }else{
            if (holder.bindingAdapterPosition == (dataList.size - 1)){
                holder.clDelete.visibility = View.INVISIBLE
            } else {
                holder.clDelete.visibility = View.VISIBLE
            }
        }
        // The panels follow the shared showDetail flag, so once they are opened in one row they
        // open in each row selected afterwards.
        holder.clDead.visibility = if (showDetail) View.VISIBLE else View.GONE
        holder.clCategory.visibility = if (showDetail) View.VISIBLE else View.GONE
        holder.clLevel.visibility = if (showDetail) View.VISIBLE else View.GONE
        holder.clSpecies.visibility = if (showDetail) View.VISIBLE else View.GONE
    }


    /**
     * Rebuilds a row from its record: selection styling, which inputs are shown and enabled, the
     * input texts, both volumes, and the classification labels and tips.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Each bind loads this row's plot from the database and overwrites the shared plot
            // field that the handlers read later.
            plot = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(dataList.get(holder.bindingAdapterPosition).getPLOT_ID())
            // Selected rows get changBackground's styling except for the last-row delete rule;
            // unselected rows get a white background and a hidden detail group.
            if (dataList.get(holder.bindingAdapterPosition).isSelect()) {
                holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
                holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
                holder.detail.visibility = View.VISIBLE
                if (Utils.getSaveTreeColumnIsShow(plot)) {
                    holder.item.findViewById<ConstraintLayout>(R.id.cl_lz_container).visibility = View.VISIBLE
                }else{
                    holder.item.findViewById<ConstraintLayout>(R.id.cl_lz_container).visibility = View.INVISIBLE
                }
                if (dataList.get(holder.bindingAdapterPosition).getDBH_TYPE() == "1") {
                    holder.item.findViewById<ConstraintLayout>(R.id.ll_delete).visibility =
                        View.INVISIBLE
                }else{
                    holder.item.findViewById<ConstraintLayout>(R.id.ll_delete).visibility = View.VISIBLE
                }
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
                holder.detail.visibility = View.GONE
            }
            // The LiuZhu and height inputs are removed with GONE when the plot's column checks
            // return false.
            holder.tvLiuZhu.visibility =
                if (Utils.getSaveTreeColumnIsShow(plot)) View.VISIBLE else View.GONE
            holder.tvTreeHeight.visibility =
                if (Utils.getTreeHeightColumnIsShow(plot)) View.VISIBLE else View.GONE
            // Enabled states are set on every bind, so nothing carries over from the record this
            // holder showed before.
            holder.tvCaiZhu.isEnabled = true
            holder.tvLiuZhu.isEnabled = true
            holder.tvTreeHeight.isEnabled = !AreaUtils.isJiLinSpecial(plot)
            holder.tvXiongjing.isEnabled = true
            // One filter array is shared by the blank DBH input and the height input.
            val arr = arrayOf<InputFilter>(DecimalDigitsInputFilter())
            // 带小数点的胸径数字
            val xiongjing =
                if (dataList.get(holder.bindingAdapterPosition).getDBH() != null && dataList.get(holder.bindingAdapterPosition)
                        .getDBH().length != 0
                    && dataList.get(holder.bindingAdapterPosition).getDBH() != "0"
                )
                    dataList.get(holder.bindingAdapterPosition).getDBH()
                else ""
            // A null, empty or "0" DBH is shown blank, with DecimalDigitsInputFilter applied for
            // typing.
            if (xiongjing.length == 0) {
                holder.tvXiongjing.isEnabled = true
                holder.tvXiongjing.setText(xiongjing)
                holder.tvXiongjing.setSelection( holder.tvXiongjing.text.toString().length)
                holder.tvXiongjing.filters = arr
            } else {
                // 区间 胸径
                if (dataList.get(holder.bindingAdapterPosition).getDBH_TYPE() == "1") {
                    // Records with DBH_TYPE "1" are read-only: "-1" shows as "<5", and decimals
                    // are cut at the last dot, so "12.0" shows "12".
                    holder.tvXiongjing.isEnabled = false
                    val xj = if (xiongjing == "-1") "<5" else if (xiongjing.contains(".")) xiongjing.substring(0, xiongjing.lastIndexOf(".")) else xiongjing
                    holder.tvXiongjing.setText(xj)
                // 正常 胸径
                } else {
                    // Other records show the stored value in an editable input.
                    holder.tvXiongjing.isEnabled = true
                    holder.tvXiongjing.setText(xiongjing)
                    holder.tvXiongjing.setSelection( holder.tvXiongjing.text.toString().length)
                }
                // When a value is stored, the filters are removed, so later typing is not limited
                // by DecimalDigitsInputFilter.
                holder.tvXiongjing.filters = arrayOf<InputFilter>()
            }
            Log.i("TAG", "onBindViewHolder: ${ holder.tvXiongjing.text}")

            // 采伐数量
            val caiZhuCount =
                if (dataList.get(holder.bindingAdapterPosition).getCUT_TREES() > 0) dataList.get(
                    holder.bindingAdapterPosition
                ).getCUT_TREES()
                    .toString() else ""
            // A count of 0 or less shows blank; setText fires the text watcher that init
            // registered on this input.
            holder.tvCaiZhu.setText(caiZhuCount)
            holder.tvCaiZhu.setSelection(holder.tvCaiZhu.text.toString().length)

            // 留存数量
            val liuZhuCount =
                if (dataList.get(holder.bindingAdapterPosition).getSAVE_TREES() > 0) dataList.get(
                    holder.bindingAdapterPosition
                ).getSAVE_TREES()
                    .toString() else ""
            // Same rule for SAVE_TREES.
            holder.tvLiuZhu.setText(liuZhuCount)
            holder.tvLiuZhu.setSelection( holder.tvLiuZhu.text.toString().length)
            // 树高
            val treeHeight =
                if (dataList.get(holder.bindingAdapterPosition).getHEIGHT() != null && dataList.get(holder.bindingAdapterPosition)
                        .getHEIGHT().length == 0 || dataList.get(holder.bindingAdapterPosition).getHEIGHT() == "0"
                ) ""
                else dataList.get(holder.bindingAdapterPosition).getHEIGHT()
            // An empty or "0" height shows blank; any other stored text, such as "15.3", is shown
            // as is.
            holder.tvTreeHeight.setText(treeHeight)
            holder.tvTreeHeight.setSelection( holder.tvTreeHeight.text.toString().length)
            // The filter is attached after the text is set, so it limits later typing and not the
            // value just shown.
            holder.tvTreeHeight.filters = arr

            val binaryPriorityVol =
                dataList.get(holder.bindingAdapterPosition).getVolSingleByBinaryPriority()

            // Reads the texts that were just written above, so the count inputs must be filled
            // before this check; when both are blank, the single volume shows "-".
            if (holder.tvCaiZhu.text.toString().length > 0 || holder.tvLiuZhu.text.toString().length > 0){
                holder.tvDanXuJi.setText(if (binaryPriorityVol == null || binaryPriorityVol.length == 0) "-" else binaryPriorityVol)
            }else{
                holder.tvDanXuJi.setText("-")   }

            val priorityVol = dataList.get(
                holder.bindingAdapterPosition
            ).getVolByBinaryPriority()
            // The total-volume string is parsed by FormatUtil.convertStringToDouble and formatted
            // by CalResultUtils.getXuJiValue.
            val volData = FormatUtil.convertStringToDouble(priorityVol)

            // 计算
            holder.tvJiXuJi.setText(CalResultUtils.getXuJiValue(volData))

            // An empty formatted result is replaced with "-".
            holder.tvJiXuJi.setText( if (holder.tvJiXuJi.text == null ||
                    holder.tvJiXuJi.text.length == 0
                ) "-" else holder.tvJiXuJi.text)


            // Loads the bound plot's sub-compartment to read its height type.
            val subCompartment = DBManager.getInstance().getSubCompartmentDao()
                .getSubCompartmentByID(plot.getSUBCOMPARTMENT_ID())
            val hightType = subCompartment.getHEIGHT_TPYE()
            // A height type other than "3" disables the height input and tints its background, so
            // "1" disables it; "3", empty or null enables it.
            if (hightType != "3" && (hightType != null && hightType.length != 0)) {
                holder.tvTreeHeight.isEnabled = false
                holder.tvTreeHeight.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bg_color_fdf8ee
                    )
                )
            } else {
                holder.tvTreeHeight.isEnabled = true
            }
            // Runs last, so the final enabled state comes from AreaUtils.isJiLinSpecial(plot)
            // alone.
            holder.tvTreeHeight.isEnabled = !AreaUtils.isJiLinSpecial(plot)


            // IS_DEAD 1 and 2 use the same labels as the popup; any other value shows "活立木".
            holder.tvDead.text = if (dataList.get(holder.bindingAdapterPosition).getIS_DEAD() == 1){
                "枯死木"
            }else if (dataList.get(holder.bindingAdapterPosition).getIS_DEAD() == 2){
                "断梢木"
            }else {
                "活立木"
            }
            // The same three colors the dead-status popup applies.
            val deadColor = Color.parseColor(when (dataList.get(holder.bindingAdapterPosition).getIS_DEAD()) {
                1 -> "#FF383A"
                2 -> "#FF9437"
                else -> "#171A1D"
            })
            holder.ivDead.backgroundTintList = ColorStateList.valueOf(deadColor)
            holder.tvDead.setTextColor(deadColor)

            // A blank code shows a placeholder; otherwise getCategoryDesc turns the code into a
            // label, and GRADE and SPECIES_CLASSIFICATION go through it too.
            holder.tvCategory.text = if (dataList.get(holder.bindingAdapterPosition).getCLASSIFICATION().isNullOrEmpty()){
                "树木分类"
            }else{
                getCategoryDesc(dataList.get(holder.bindingAdapterPosition).getCLASSIFICATION())
            }
            holder.tvLevel.text = if (dataList.get(holder.bindingAdapterPosition).getGRADE().isNullOrEmpty()){
                "树木分级"
            }else{
                getCategoryDesc(dataList.get(holder.bindingAdapterPosition).getGRADE())
            }
            holder.tvSpecies.text = if (dataList.get(holder.bindingAdapterPosition).getSPECIES_CLASSIFICATION().isNullOrEmpty()){
                "树种分类"
            }else{
                getCategoryDesc(dataList.get(holder.bindingAdapterPosition).getSPECIES_CLASSIFICATION())
            }
            // Each tip is shown only when deadIsValid or categoryIsValid accepts the stored value,
            // and its text is filled only while it is visible.
            holder.tvTip1.visibility = if (deadIsValid(dataList.get(holder.bindingAdapterPosition).getIS_DEAD())) View.VISIBLE else View.GONE
            if (holder.tvTip1.visibility == View.VISIBLE) {
                holder.tvTip1.text = getDeadTip(dataList.get(holder.bindingAdapterPosition).getIS_DEAD())
            }
            holder.tvTip2.visibility = if (categoryIsValid(dataList.get(holder.bindingAdapterPosition).getCLASSIFICATION())) View.VISIBLE else View.GONE
            if (holder.tvTip2.visibility == View.VISIBLE) {
                holder.tvTip2.text = getCategoryTip(dataList.get(holder.bindingAdapterPosition).getCLASSIFICATION())
            }
        }
    }


    /**
     * Empty payloads run the full bind; any payload runs only the lighter refresh below, which
     * reads the plot field left by the last full bind instead of querying again.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // 全量刷新
            onBindViewHolder(holder, position)
        } else {
            // 部分刷新
            if (holder is ItemViewHolder) {
                // Same selected and unselected styling as the full bind.
                if (dataList.get(holder.bindingAdapterPosition).isSelect()) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#EDF4FF"))
                    holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_select_item_bg)
                    holder.detail.visibility = View.VISIBLE
                    if (Utils.getSaveTreeColumnIsShow(plot)) {
                        holder.item.findViewById<ConstraintLayout>(R.id.cl_lz_container).visibility = View.VISIBLE
                    }else{
                        holder.item.findViewById<ConstraintLayout>(R.id.cl_lz_container).visibility = View.INVISIBLE
                    }
                    if (dataList.get(holder.bindingAdapterPosition).getDBH_TYPE() == "1") {
                        holder.item.findViewById<ConstraintLayout>(R.id.ll_delete).visibility =
                            View.INVISIBLE
                    }else{
                        holder.item.findViewById<ConstraintLayout>(R.id.ll_delete).visibility = View.VISIBLE
                    }
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    holder.clFourItems.setBackgroundResource(R.drawable.shape_rule_normal_item_bg)
                    holder.detail.visibility = View.GONE
                }
                val plotID = dataList.get(holder.bindingAdapterPosition).getPLOT_ID()
                // The height text is refreshed only when getSubCompartmentHeightType returns "1"
                // or "2" for the record's PLOT_ID; a null PLOT_ID skips it.
                if (plotID != null && getSubCompartmentHeightType(
                        plotID
                    ) == "1"
                    ||
                    plotID != null && getSubCompartmentHeightType(
                        plotID
                    ) == "2"
                ) {
                    val heightText =
                        if (dataList.get(holder.bindingAdapterPosition).getHEIGHT() != null && dataList.get(holder.bindingAdapterPosition)
                                .getHEIGHT().length == 0 || dataList.get(holder.bindingAdapterPosition).getHEIGHT() == "0"
                        ) "" else dataList.get(
                            holder.bindingAdapterPosition
                        ).getHEIGHT()
                    holder.tvTreeHeight.setText(heightText)
                    holder.tvTreeHeight.setSelection( holder.tvTreeHeight.text.toString().length)
                }

                // The volume cells follow the same rules as the full bind and read the count
                // inputs as they stand in the views.
                val singlePriorityVol =
                    dataList.get(holder.bindingAdapterPosition).getVolSingleByBinaryPriority()
                if (holder.tvCaiZhu.text.toString().length > 0 ||  holder.tvLiuZhu.text.toString().length > 0){
                    holder.tvDanXuJi.setText(if (singlePriorityVol == null || singlePriorityVol.length == 0) "-" else singlePriorityVol)
                }else{
                    holder.tvDanXuJi.setText("-")   }

                val priorityVol = dataList.get(
                    holder.bindingAdapterPosition
                ).getVolByBinaryPriority()
                val volData = FormatUtil.convertStringToDouble(priorityVol)

                // 计算
                holder.tvJiXuJi.setText(CalResultUtils.getXuJiValue(volData))

                holder.tvJiXuJi.setText(if ( holder.tvJiXuJi.text == null ||  holder.tvJiXuJi.text.length == 0
                ) "-" else  holder.tvJiXuJi.text)
            }
        }
    }

    /**
     * Once the generator exists, later calls play without checking the ringer mode again; volume
     * is 80 of 100 on the DTMF stream, and each tone lasts 150 ms.
     */
    private fun playTone(ToneType: Int) {
        if (mToneGenerator == null) {
            val audio = ContextCompat.getSystemService(context, AudioManager::class.java)
            val ringerMode = audio?.ringerMode
            if (ringerMode == AudioManager.RINGER_MODE_SILENT || AudioManager.RINGER_MODE_VIBRATE == ringerMode) {
                return
            }
            mToneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 80)
        }
        mToneGenerator?.startTone(ToneType, 150)
    }



    /**
     * Returns the adapter's own list, not a copy, so the caller sees the edits made later by the
     * popups.
     */
    override fun getAdapterData(): List<SubCompartmentPlotTree> {
        return dataList
    }


}
