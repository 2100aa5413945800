/*
 * Shows a list of DatingRankEntity rows that setData replaces as a whole. Each bind loads the
 * avatar through ImageLoader, with the default avatar as both placeholder and error image. The
 * value column shows whatever the caller's valueOf function returns for that row. The ranked flag,
 * fixed at construction, decides for every row whether its position number is visible.
 */
package com.pelmevex.app146337.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app146337.R
import com.pelmevex.app146337.entity.home.DatingRankEntity
import image.DisplayOptions
import image.ImageLoader

/**
 * Rows of the dating lists: position (for a ranking), avatar, name and the row's value.
 */
class DatingRankAdapter(
    private val context: Context,
    private val ranked: Boolean,
    private val valueOf: (DatingRankEntity) -> String
) : RecyclerView.Adapter<DatingRankAdapter.Holder>() {

    /**
     * Filled only by setData, which clears it first. It is never null, so a null or empty input
     * just gives zero rows.
     */
    private val rows = ArrayList<DatingRankEntity>()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rank: TextView = itemView.findViewById<TextView>(R.id.tv_rank)!!
        val avatar: ImageView = itemView.findViewById<ImageView>(R.id.iv_avatar)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val value: TextView = itemView.findViewById<TextView>(R.id.tv_value)!!
    }

    fun setData(data: List<DatingRankEntity>?) {
        rows.clear()
        if (data != null) rows.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_dating_rank, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.rank.visibility = if (ranked) View.VISIBLE else View.GONE
        // The rank counts from 1 by adapter position: position 0 shows 1 and position 4 shows 5.
        // The text is set even when ranked is false and the view is gone.
        holder.rank.text = "" + (position + 1)
        ImageLoader.INSTANCE.loadImage(
            holder.avatar, row.avatar,
            DisplayOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
        )
        holder.name.text = row.username
        holder.value.text = valueOf(row)
    }

    override fun getItemCount(): Int = rows.size
}
