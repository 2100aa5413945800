/*
 * Shows a pageable list of blocked users plus one trailing footer row whose look follows
 * footerState. The owner fills the first page with setData, adds later pages with addData and
 * moves the footer through setFooterState. Tapping "load more" switches the footer to loading
 * before it calls loadMore, so the owner only has to report the outcome.
 */
package com.pelmevex.app146337.activity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.DatingHomeActivity
import com.pelmevex.app146337.entity.MeetBlackListEntity
import image.DisplayOptions
import image.ImageLoader

/**
 * Rows of the dating blacklist (avatar and name; a tap opens the user's dating page) and a footer
 * row: 1103 loading, 1104 load more (a tap asks for the next page), 1105 no more. onEmpty is told
 * whether the list is empty each time it is replaced.
 */
class MeetBlackListAdapter(
    private val context: Context,
    private val loadMore: () -> Unit,
    private val onEmpty: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = ArrayList<MeetBlackListEntity.ItemEntity>()
    /**
     * Starts in the load-more state. It is only changed through setFooterState, which also redraws
     * the footer row.
     */
    private var footerState = 1104

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById<ImageView>(R.id.iv_avatar)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    }

    class Footer(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progress: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pro_footer)!!
        val more: TextView = itemView.findViewById<TextView>(R.id.tv_footer_loadmore)!!
        val noMore: TextView = itemView.findViewById<TextView>(R.id.tv_footer_nomore)!!
        val again: TextView = itemView.findViewById<TextView>(R.id.tv_footer_again)!!
    }

    fun setData(list: List<MeetBlackListEntity.ItemEntity>?) {
        rows.clear()
        if (list != null) rows.addAll(list)
        notifyDataSetChanged()
        // Runs after notifyDataSetChanged and passes true for a null or empty input. Only a full
        // replace reports emptiness; addData does not call it.
        onEmpty(rows.isEmpty())
    }

    fun addData(list: List<MeetBlackListEntity.ItemEntity>?) {
        if (list == null) return
        val start = rows.size
        rows.addAll(list)
        // Inserting at the old size keeps the footer after the new rows. Example: with 20 rows and
        // 10 added, positions 20 to 29 are inserted and the footer moves from position 20 to 30.
        notifyItemRangeInserted(start, list.size)
    }

    fun setFooterState(state: Int) {
        footerState = state
        // The footer is always the last item, at itemCount - 1, which equals rows.size.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * One more than the row count to make room for the footer, so even an empty list has one item.
     */
    override fun getItemCount(): Int = rows.size + 1

    /**
     * Type 1 is the footer and type 0 a user row; onCreateViewHolder picks the layout by this
     * value.
     */
    override fun getItemViewType(position: Int): Int = if (position == rows.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 1) Footer(inflater.inflate(R.layout.item_footer, parent, false))
        else Holder(inflater.inflate(R.layout.item_meet_blacklist, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Footer) {
            holder.progress.visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            holder.more.visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            holder.noMore.visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            // The retry text is hidden in every state.
            holder.again.visibility = View.GONE
            holder.more.setOnClickListener { setFooterState(1103); loadMore() }
            return
        }
        val row = rows[position]
        holder as Holder
        ImageLoader.INSTANCE.loadImage(
            holder.avatar, row.avatar,
            DisplayOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
        )
        holder.name.text = row.username
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, DatingHomeActivity::class.java).putExtra("user_id", row.user_id))
        }
    }
}
