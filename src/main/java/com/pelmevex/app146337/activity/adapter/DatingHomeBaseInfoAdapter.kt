/*
 * Shows each entity's text in one TextView per row of a RecyclerView; setData swaps the nullable
 * list and redraws all rows.
 */
package com.pelmevex.app146337.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app146337.R
import com.pelmevex.app146337.entity.home.BaseJiaoyouEntity

class DatingHomeBaseInfoAdapter(
    private val mContext: Context,
    private var entities: List<BaseJiaoyouEntity>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the inflated layout has no tv_dating_baseinfo
         * view.
         */
        var textView: TextView = itemView.findViewById<TextView>(R.id.tv_dating_baseinfo)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_base_info, parent, false)
        return MyHolder(view)
    }

    /**
     * The cast assumes every holder comes from onCreateViewHolder; a null entity sets null text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyHolder).textView.text = entities?.get(position)?.text
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = entities?.size ?: 0

    fun setData(datas: List<BaseJiaoyouEntity>?) {
        entities = datas
        // Redraws every row, since the old and new lists are never compared.
        notifyDataSetChanged()
    }

}
