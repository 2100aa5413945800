/*
 * Shows a read-only list of goods from LiveGoodsEntity.getData(), one row per entry, reusing the
 * add-goods row layout with its delete icon hidden. Assigning data redraws the whole list, and
 * each row tap passes the item's url to the callback given to bindListener.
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
import com.pelmevex.app146337.entity.live.LiveGoodsEntity

import image.DisplayOptions
import image.ImageLoader

class BottomGoodsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<LiveGoodsEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Must be set through bindListener before any row is tapped, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: (itemView: String) -> Unit

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun bindListener(listener: (itemView: String) -> Unit) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: ItemHolder = holder as ItemHolder

        // Hides the divider under the last row only; for a list of four, position 3 hides it.
        if (position + 1 == (data?.size ?: 0)) {
            itemHolder.divider.visibility = View.GONE
        } else {
            itemHolder.divider.visibility = View.VISIBLE
        }
        val bean = data?.get(position)?.getData()
        bean?.cover?.let {
            ImageLoader.loadUrl(
                itemHolder.cover, it, DisplayOptions.newBuilder()
                    .placeholder(R.drawable.bg_corner_10_f2f2f2)
                    .error(R.drawable.bg_corner_10_f2f2f2)
                    .cornerRadius(10).build()
            )
        }
        // Without a cover URL the recycled image view is reset to the placeholder background.
        if (bean?.cover == null) {
            itemHolder.cover.setImageResource(R.drawable.bg_corner_10_f2f2f2)
        }

        // A null bean clears both texts, so reused rows do not show old names or prices.
        itemHolder.name.text = bean?.title
        itemHolder.price.text = bean?.price_format


        itemHolder.itemView.setOnClickListener {
            // Unlike the add-goods adapter, no filtering happens here: a missing url is sent as an
            // empty string.
            mListener(bean?.url ?: "")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_bottom_goods, parent, false)
        return ItemHolder(itemView)
    }

    inner class ItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var cover: ImageView = itemView.findViewById(R.id.iv_item_bootom_goods)
        var deleteIcon: ImageView = itemView.findViewById(R.id.iv_delete_item_bootom_goods)
        var name: TextView = itemView.findViewById(R.id.goodName_item_bootom_goods)
        var price: TextView = itemView.findViewById(R.id.goodPrice_item_bootom_goods)
        var divider: View = itemView.findViewById(R.id.line_item_bootom_goods)

        /**
         * Hidden once at creation, because this adapter never shows the delete icon and binding
         * never touches it.
         */
        init {
            deleteIcon.visibility = View.GONE
        }
    }
}
