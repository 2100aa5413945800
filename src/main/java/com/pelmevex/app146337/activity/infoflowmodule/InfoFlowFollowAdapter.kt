/*
 * Module adapter that shows one follow-list block built from a single InfoFollowEntity. It always
 * reports one item of one fixed view type, lays it out with a linear helper, and leaves the
 * drawing to InfoFlowFollowViewHolder.bind. The entity can be replaced through setData or edited
 * in place by updateLikeStatus. Neither of them notifies the adapter, so a rebind is needed before
 * the change shows.
 */
package com.pelmevex.app146337.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app146337.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.ProxyAdapterDelegate
import com.pelmevex.app146337.base.module.QfModuleAdapter
import com.qianfanyun.base.wedgit.dialog.PaiItemManagerDialog
import com.wangjing.utilslibrary.NumberUtil

/**
 * 关注列表
 */

class InfoFlowFollowAdapter(
    private val mContext: Context,
    private var data: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: ProxyAdapterDelegate
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getInfoFlowEntity(): InfoFollowEntity? {
        return data
    }

    override fun getData(): InfoFollowEntity? {
        return data
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoFlowFollowViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_info_flow_follow, parent, false
        )
        return InfoFlowFollowViewHolder(view)
    }

    override fun bindData(
        holder: InfoFlowFollowViewHolder,
        position: Int,
        offsetTotal: Int
    ) {
        // The holder gets this adapter, the delegate adapter and the shared view pool.
        // Blacklisting from the item dialog passes the uid to the delegate's deleteUserWithId,
        // while onDelete does nothing here.
        holder.bind(mContext, data, mFragmentManager, this, mDelegateAdapter,
            recycledViewPool, object : PaiItemManagerDialog.OnUpdateListListener {
                override fun onAddBlackList(uid: Int) {
                    mDelegateAdapter.deleteUserWithId(uid)
                }
                override fun onDelete(id: Int) {
                }
            })
    }

    fun setData(data: InfoFollowEntity?) {
        this.data = data
    }

    fun updateLikeStatus(isLike: Int) {
        data?.set_like(isLike)
        // A missing or non-numeric like_num counts as 0. Example: "5" becomes "6" when isLike is 1
        // and "4" for any other value. An unlike on "0" leaves it unchanged, so the count never
        // goes below zero.
        val like =
            if (data?.like_num.isNullOrEmpty()) 0 else if (NumberUtil.isNumeric(
                    data?.like_num
                )
            ) data!!.like_num!!.toInt() else 0
        if (isLike == 1) {
            data?.like_num = like.plus(1).toString()
        } else {
            if (like > 0) {
                data?.like_num = like.minus(1).toString()
            }
        }
    }
}
