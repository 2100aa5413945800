/*
 * Binds declaration rows that allow at most one selected item, tracked by its mark_id in
 * selectedId, where 0 stands for nothing selected.
 */
package com.pelmevex.app146337.activity.adapter

import android.view.View

import com.pelmevex.app146337.R
import com.qianfanyun.base.base.kt.BaseBindingAdapter
import com.qianfanyun.base.base.kt.BaseBindingVH
import com.qianfanyun.base.entity.AiDeclarationItem
import com.wangjing.base.databinding.ItemAiDeclarationBinding

class AiDeclarationAdapter :
    BaseBindingAdapter<AiDeclarationItem, ItemAiDeclarationBinding>() {

    // 当前选中的唯一id，默认没有选中
    var selectedId: Int = 0

    /**
     * Every bind sets the icon for both states, so a recycled row never keeps a stale selected
     * image; a null item leaves the row as it was.
     */
    override fun bindData(
        holder: BaseBindingVH<ItemAiDeclarationBinding>,
        position: Int,
        item: AiDeclarationItem?
    ) {
        val binding = holder.binding
        item?.let { data ->
            binding.tvMark.text = data.mark
            // 默认隐藏
            binding.line.visibility = View.GONE
            // 核心：根据唯一id判断是否选中，切换图片
            if (selectedId == data.mark_id) {
                // 选中状态
                binding.ivSelect.setImageResource(R.mipmap.ic_ai_select)
            } else {
                // 未选中状态
                binding.ivSelect.setImageResource(R.mipmap.ic_ai_unselect)
            }
        }
    }

    // 对外提供切换选中的方法：传入唯一id，切换选中状态
    fun toggleSelection(id: Int) {
        // For example, with selectedId 5, toggling 5 gives 0 and toggling 7 gives 7; the refresh
        // below redraws the previously selected row too.
        selectedId = if (selectedId == id) 0 else id // 再点一次取消选中
        notifyDataSetChanged() // 刷新列表
    }
}
