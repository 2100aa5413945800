/*
 * Shows menu entries and marks one selected position in the darker colour, sending taps to
 * onSelect. setData replaces the entries, and setSelectEnabled only gates taps, leaving the
 * current mark as it is.
 */
package com.pelmevex.app146337.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app146337.R
import com.qianfanyun.base.entity.CouponEntity

/**
 * The coupon list's filter menu (the server's order entries). A tap marks the entry and calls
 * onSelect with it, unless selecting is switched off (edit mode).
 */
class CouponMenuAdapter(
    context: Context,
    private val onSelect: (CouponEntity.OrderEntity) -> Unit
) : RecyclerView.Adapter<CouponMenuAdapter.MenuHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<CouponEntity.OrderEntity>()
    /**
     * Position 0 counts as selected before any tap, so the first entry starts marked.
     */
    private var selectedPosition = 0
    private var selectEnabled = true

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder =
        MenuHolder(inflater.inflate(R.layout.item_coupon_menu, parent, false))

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.name.setTextColor(if (position == selectedPosition) Color.parseColor("#333333") else Color.parseColor("#999999"))
        holder.itemView.setOnClickListener {
            if (!selectEnabled) return@setOnClickListener
            // adapterPosition is taken at tap time, since the bound position may be stale by then.
            selectedPosition = holder.adapterPosition
            // A full rebind repaints both the previously marked row and the newly marked one.
            notifyDataSetChanged()
            onSelect(item)
        }
    }

    fun setData(list: List<CouponEntity.OrderEntity>?) {
        items.clear()
        list?.let { items.addAll(it) }
        // A selection past the end of a shorter new list falls back to 0; one still in range keeps
        // its index, whatever entry now sits there.
        if (selectedPosition >= items.size) selectedPosition = 0
        notifyDataSetChanged()
    }

    /**
     * No rebind happens here: rows keep their colours and only taps are ignored while selecting is
     * off.
     */
    fun setSelectEnabled(enabled: Boolean) {
        selectEnabled = enabled
    }

    class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    }
}
