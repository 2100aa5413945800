/*
 * Lists name strings, one bare TextView per row, and reports a tapped name back through onPick.
 * setData replaces the whole list.
 */
package com.pelmevex.app146337.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app146337.R

/** The suggested dating nicknames; a tap hands the chosen one to onPick. */
class EditDatingNameAdapter(
    private val context: Context,
    private val onPick: (String) -> Unit
) : RecyclerView.Adapter<EditDatingNameAdapter.Holder>() {

    private val names = ArrayList<String>()

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun setData(data: List<String>) {
        names.clear()
        names.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The root of the item_dating_name layout must itself be a TextView. The inflated view is cast
     * to one and serves as both the row and its text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_dating_name, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val name = names[position]
        holder.name.text = name
        holder.name.setOnClickListener { onPick(name) }
    }

    override fun getItemCount(): Int = names.size
}
