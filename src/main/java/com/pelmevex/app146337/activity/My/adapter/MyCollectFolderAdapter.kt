/*
 * Binds each collect-folder entity to a row showing its name, its total count and a default
 * marker. Taps on the menu area go to an optional callback, which gets the item and the row's
 * position and decides what the menu does.
 */
package com.pelmevex.app146337.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.pelmevex.app146337.R
import com.qianfanyun.base.entity.my.CollectFolderEntity
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder

class MyCollectFolderAdapter : BaseQuickAdapter<CollectFolderEntity>(
    R.layout.item_collect_folder,
    ArrayList()
) {

    var onMenuClickListener: ((CollectFolderEntity, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = item.total.toString()

        // Only a value of exactly 1 shows the marker. The marker is set to GONE explicitly in
        // every other case, because rows are reused and could keep a stale VISIBLE state.
        if (item.isDefault == 1) {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }

        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            onMenuClick(item, helper, it)
        }
    }

    private fun onMenuClick(item: CollectFolderEntity, helper: BaseViewHolder, view: View) {
        // The position is read when the tap happens, not when the row was bound. If no listener is
        // set, the tap does nothing.
        onMenuClickListener?.invoke(item, helper.adapterPosition)
    }
}
