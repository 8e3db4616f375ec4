/*
 * Shows measurement records as grid cells, each with a photo loaded from a file path and the
 * record's result as text. The owning screen pushes a fresh list through setData, which copies it
 * into the adapter's own list and rebinds every cell. Binding then reads that list by position.
 * Tapping a cell turns its record into JSON and opens the show screen with it under the "param"
 * extra.
 */
package com.dradavo.mzsurvey.canopy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.canopy.activity.ForestMeasureShowActivity
import com.dradavo.mzsurvey.canopy.bean.MeasureResult
import com.dradavo.mzsurvey.canopy.util.dp2px
import com.google.gson.Gson

import com.bumptech.glide.load.resource.bitmap.CenterCrop

class GridMeasureAdapter(private val context: Context) : RecyclerView.Adapter<GridMeasureAdapter.ViewHolder>() {

    /**
     * The adapter's own copy of the records. setData replaces its contents, so later edits to the
     * caller's list show only after setData is called again.
     */
    private var list = mutableListOf<MeasureResult>()

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Destructuring takes MeasureResult's first two components in declaration order. The first
        // is the image path and the second is shown as text through the string template.
        val (filePath, result) = list[position]
        holder.tvTitle.text = "$result"
        holder.itemView.setTag(-1, position)
        // glide 圆角展示
        val roundedCorners = RoundedCorners(dp2px(context, 5f))
        // MultiTransformation applies its transformations in list order, so the 5 dp corners are
        // rounded after CenterCrop runs.
        val option = RequestOptions().transform(MultiTransformation(CenterCrop(), roundedCorners))
        Glide.with(context)
            .load(filePath)
            .apply(option)
            .into(holder.ivPhoto)
        holder.itemView.setOnClickListener {
            startMeasureShowActivity(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_measure_gridview, parent, false)
        return ViewHolder(view)
    }

    private fun startMeasureShowActivity(measureResult: MeasureResult) {
        val intent = Intent(context, ForestMeasureShowActivity::class.java)
        // The record travels as a JSON string, so the receiving screen must parse it back with the
        // same field names.
        intent.putExtra("param", Gson().toJson(measureResult))
        context.startActivity(intent)
    }

    override fun getItemCount() = list.size

    /**
     * Ids equal positions, so an id names a cell only while the list stays unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setData(list: MutableList<MeasureResult>) {
        this.list.clear()
        this.list.addAll(list)
        // A full data-set change rebinds every visible cell, with no per-item animation.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvTitle: TextView
        var ivPhoto: ImageView

        init {
            tvTitle = itemView.findViewById<TextView>(R.id.tv_measure_result)
            ivPhoto = itemView.findViewById<ImageView>(R.id.iv_photo)
        }
    }

}
