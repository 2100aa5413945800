/*
 * Shows a goods list whose first row is always an add tile and whose other rows are goods taken
 * from LiveGoodsEntity.getData(). Assigning data redraws the whole list. Each bind sets every
 * view's visibility in both branches, because holders are reused between the add row and goods
 * rows. Taps are reported through the DeleteListener registered with setOnDeleteListener: the add
 * tile, the delete icons and the goods rows map to onAdd, onDelete and onGoodsClick.
 */
package com.pelmevex.app146337.activity.adapter

import android.content.Context
import android.text.TextUtils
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

class BottomAddGoodsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<LiveGoodsEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var inflater: LayoutInflater = LayoutInflater.from(context)

    private var deleteListener: DeleteListener? = null

    fun setOnDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }

    override fun getItemCount(): Int {
        // Every entry counts, including the one at index 0, which is never drawn as goods.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: ItemHolder = holder as ItemHolder

        val bean = data?.get(position)?.getData()
        // Position 0 shows the add tile whatever data[0] holds, so goods meant for display must
        // start at index 1.
        if (position == 0) {
            //添加按钮
            itemHolder.image.visibility = View.VISIBLE
            itemHolder.cover.visibility = View.GONE
            itemHolder.name.text = "添加商品"
            itemHolder.deleteIcon.visibility = View.GONE
            itemHolder.price.visibility = View.GONE

            itemHolder.itemView.setOnClickListener {
                // The add tile always passes 1.
                deleteListener?.onAdd(1)
            }
            ImageLoader.loadRes(
                itemHolder.image, R.mipmap.add_good, DisplayOptions.newBuilder()
                .cornerRadius(10).build()
            )
        } else {
            itemHolder.image.visibility = View.GONE
            itemHolder.cover.visibility = View.VISIBLE
            itemHolder.deleteIcon.visibility = View.VISIBLE
            itemHolder.price.visibility = View.VISIBLE

            val coverUrl = bean?.cover
            // Without a cover URL the placeholder is loaded explicitly, so a reused view does not
            // keep an earlier item's picture.
            if (coverUrl != null) {
                ImageLoader.loadUrl(
                    itemHolder.cover, coverUrl, DisplayOptions.newBuilder()
                    .placeholder(R.drawable.bg_corner_10_f2f2f2)
                    .error(R.drawable.bg_corner_10_f2f2f2)
                    .cornerRadius(10).build()
                )
            } else {
                ImageLoader.loadRes(
                    itemHolder.cover, R.drawable.bg_corner_10_f2f2f2, DisplayOptions.newBuilder()
                    .cornerRadius(10).build()
                )
            }

            itemHolder.name.text = bean?.title
            itemHolder.price.text = bean?.price_format

            itemHolder.deleteIcon.setOnClickListener {
                // Reports -1 when the item or its id is missing, together with the position
                // captured when this row was bound.
                deleteListener?.onDelete(bean?.id ?: -1, position)
            }
            itemHolder.itemView.setOnClickListener {
                // 跳转地址为空或为字符串"null"时不响应
                if (!TextUtils.isEmpty(bean?.url) && "null" != bean?.url) {
                    deleteListener?.onGoodsClick(bean?.url ?: "")
                }
            }
        }
        // Hides the divider under the last row only; with three entries, position 2 hides it and
        // positions 0 and 1 show it.
        if (position + 1 == (data?.size ?: 0)) {
            itemHolder.divider.visibility = View.GONE
        } else {
            itemHolder.divider.visibility = View.VISIBLE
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
        var image: ImageView = itemView.findViewById(R.id.img_item_bootom_goods)
        var cover: ImageView = itemView.findViewById(R.id.iv_item_bootom_goods)
        var deleteIcon: ImageView = itemView.findViewById(R.id.iv_delete_item_bootom_goods)
        var name: TextView = itemView.findViewById(R.id.goodName_item_bootom_goods)
        var price: TextView = itemView.findViewById(R.id.goodPrice_item_bootom_goods)
        var divider: View = itemView.findViewById(R.id.line_item_bootom_goods)

    }

    /**
     * Receives this adapter's taps; none is called while no listener has been set.
     */
    interface DeleteListener {
        fun onDelete(id: Int, position: Int)
        fun onAdd(id: Int)
        fun onGoodsClick(url: String)
    }
}
