/*
 * Lists coupons in a RecyclerView with a footer row. The coupons list holds the rows, selected
 * holds the user_coupon_id values ticked in edit mode, and footerState picks which of the footer's
 * four views is visible. The caller fills the list through setData and addData and moves the
 * footer through setFooterState as paging runs. For a bulk delete it reads getSelectedIds and then
 * calls removeSelected.
 */
package com.pelmevex.app146337.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app146337.R
import com.qianfanyun.base.entity.CouponBean

/**
 * The user's coupons, one row each, plus a footer row that is always last (so itemCount is the
 * coupon count + 1). In edit mode a tap selects a row; onSelectChanged gets the selected count.
 * A tap on the footer's retry text calls onRetry.
 */
class CouponListAdapter(
    context: Context,
    private val onSelectChanged: (Int) -> Unit,
    private val onRetry: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val coupons = ArrayList<CouponBean>()
    /**
     * Selection is kept by user_coupon_id rather than by position, so it stays correct when
     * addData inserts rows; two coupons with the same id would tick and untick together.
     */
    private val selected = HashSet<Int>()
    private var editing = false
    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private var footerState = 1104

    override fun getItemCount(): Int = coupons.size + 1

    /**
     * The footer is the position just past the last coupon: with 3 coupons, positions 0 to 2 are
     * coupons and 3 is the footer, and an empty list shows only the footer at 0.
     */
    override fun getItemViewType(position: Int): Int = if (position == coupons.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            FooterHolder(inflater.inflate(R.layout.item_footer, parent, false))
        } else {
            CouponHolder(inflater.inflate(R.layout.item_coupon, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CouponHolder) {
            val coupon = coupons[position]
            holder.name.text = coupon.name
            holder.select.visibility = if (editing) View.VISIBLE else View.GONE
            holder.select.setImageResource(
                if (selected.contains(coupon.user_coupon_id)) R.mipmap.select_vip_card else R.mipmap.icon_checkbox_unselect
            )
            holder.itemView.setOnClickListener {
                if (!editing) return@setOnClickListener
                // remove returns false when the id was not selected, so one tap toggles: a
                // selected id is dropped and an unselected one is added.
                if (!selected.remove(coupon.user_coupon_id)) selected.add(coupon.user_coupon_id)
                // adapterPosition is used instead of the bound position, which may be stale if
                // rows have moved since this bind.
                notifyItemChanged(holder.adapterPosition)
                onSelectChanged(selected.size)
            }
        } else if (holder is FooterHolder) {
            holder.progressBar.visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            holder.loadMoreView.visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            holder.noMoreView.visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            holder.retryView.visibility = if (footerState == 1106) View.VISIBLE else View.GONE
            // Retry switches the footer to the spinner before onRetry starts the reload, so the
            // retry text is hidden once the footer rebinds.
            holder.retryView.setOnClickListener {
                setFooterState(1103)
                onRetry()
            }
        }
    }

    fun setData(list: List<CouponBean>?) {
        coupons.clear()
        // The selection is reset as well, since ids ticked in the old list need not exist in the
        // new one.
        selected.clear()
        list?.let { coupons.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<CouponBean>?) {
        // A null or empty page changes nothing, not even the footer state.
        if (list.isNullOrEmpty()) return
        val start = coupons.size
        coupons.addAll(list)
        // Only the new rows are announced; the footer just moves down from position start to start
        // + list.size.
        notifyItemRangeInserted(start, list.size)
    }

    fun setFooterState(state: Int) {
        footerState = state
        // itemCount - 1 is always the footer, because itemCount is the coupon count + 1 and so
        // never below 1.
        notifyItemChanged(itemCount - 1)
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
        // A full rebind is needed because every coupon row shows or hides its check box.
        notifyDataSetChanged()
    }

    fun setAllSelected(all: Boolean) {
        selected.clear()
        // Select-all takes the id of every loaded coupon; onSelectChanged is not called from here.
        if (all) coupons.forEach { selected.add(it.user_coupon_id) }
        notifyDataSetChanged()
    }

    /** The selected coupons' user_coupon_id values, comma-separated (the form coupon/delete takes). */
    fun getSelectedIds(): String = coupons.filter { selected.contains(it.user_coupon_id) }
        .joinToString(",") { it.user_coupon_id.toString() }

    fun removeSelected() {
        // Rows whose id is selected are removed and the selection is emptied, again without
        // calling onSelectChanged.
        coupons.removeAll { selected.contains(it.user_coupon_id) }
        selected.clear()
        notifyDataSetChanged()
    }

    class CouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a view id missing from item_coupon fail as soon as a holder is created.
         */
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val select: ImageView = itemView.findViewById<ImageView>(R.id.iv_select)!!
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pro_footer)!!
        val noMoreView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_nomore)!!
        val retryView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_again)!!
        val loadMoreView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_loadmore)!!
        val footerLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_footer)!!
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
