/*
 * convert binds each search result and gives its row a click handler. A row shows as selected if
 * the post already holds that goods (matched by id) or the user picked it here. A tap on held
 * goods is ignored. Any other tap toggles the pick within the limit, redraws all rows and reports
 * the whole selectedGoods list to the listener.
 */
package com.pelmevex.app146337.newforum.adapter

import com.pelmevex.app146337.R
import com.pelmevex.app146337.entity.live.LiveGoodsEntity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder

/**
 * The goods search results: a tap picks or unpicks a row, up to 10 goods together with those the
 * post already holds (hasChooseList), which show as picked and can't be picked again.
 */
class AddGoodsAdapter(
    private val hasChooseList: List<LiveGoodsEntity>?,
    layoutResId: Int,
    data: MutableList<ForumItemEntity>,
    private val listener: GoodsSelectListener
) : BaseQuickAdapter<ForumItemEntity>(layoutResId, data) {

    val selectedGoods: MutableList<ForumItemEntity> = ArrayList()

    /**
     * Compares each held entry's data id with the row's id; a null hasChooseList counts as nothing
     * held.
     */
    private fun hasChosen(item: ForumItemEntity) = hasChooseList?.any { it.data?.id == item.id } == true

    override fun convert(helper: BaseViewHolder, item: ForumItemEntity) {
        helper.setText(R.id.tv_goods_title, item.title)
        helper.getView<android.view.View>(R.id.iv_goods_select).isSelected =
            hasChosen(item) || selectedGoods.contains(item)
        helper.convertView.setOnClickListener {
            if (hasChosen(item)) return@setOnClickListener
            if (selectedGoods.contains(item)) {
                selectedGoods.remove(item)
            } else if (selectedGoods.size + (hasChooseList?.size ?: 0) < 10) {
                selectedGoods.add(item)
            }
            notifyDataSetChanged()
            listener.goodsSelect(selectedGoods)
        }
    }

    interface GoodsSelectListener {
        fun goodsSelect(goodsEntitities: MutableList<out ForumItemEntity>)
    }
}
