/*
 * Shows the user's collect folders in a pull-to-refresh list backed by the view model. init
 * registers the fragment with the event bus and maps load states onto the loading view. It then
 * builds the adapter and observes the folder list, and each list it receives replaces the adapter
 * data and stops the refresh spinner. The first request is sent last. Item taps open the folder's
 * items screen, and the menu's delete removes the row locally. Edit, remove and move events each
 * trigger a refetch, and bus registration in init is paired with unregistration in onDestroy.
 */
package com.pelmevex.app146337.activity.My.fragment

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.My.CollectFolderItemsActivity
import com.pelmevex.app146337.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app146337.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app146337.databinding.FragmentCollectFolderBinding
import com.qianfanyun.base.base.BaseBindingFragment
import com.qianfanyun.base.base.kt.LoadState
import com.qianfanyun.base.entity.event.my.EditCollectFolderEvent
import com.qianfanyun.base.entity.event.my.MoveCollectFolderEvent
import com.qianfanyun.base.entity.event.my.RemoveCollectEvent
import com.qianfanyun.base.util.DefaultBus
import com.qianfanyun.base.wedgit.dialog.collect.CollectFolderMenuDialog

/**
 * 功能 收藏收藏夹页面
 */
class CollectFolderFragment : BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {

    var adapter: MyCollectFolderAdapter? = null

    override fun init() {
        // Registration is what lets the onEvent handlers below receive bus events, so it must stay
        // paired with the unregister call in onDestroy.
        DefaultBus.register(this)
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.holo_blue_bright,
            R.color.holo_green_light,
            R.color.holo_orange_light,
            R.color.holo_red_light
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadData()
        }

        // Every load state drives the shared loading view. Success only dismisses it, because the
        // rows themselves arrive through the folders observer.
        viewModel.loadState().observe(this) {
            when (it) {
                is LoadState.Loading -> {
                    mLoadingView.showLoading(false)
                }
                is LoadState.Failure -> {
                    mLoadingView.showFailed(false, it.code)
                }
                is LoadState.Empty -> {
                    mLoadingView.showEmpty(false)
                }
                is LoadState.Success -> {
                    mLoadingView.dismissLoadingView()
                }
            }
        }

        adapter = MyCollectFolderAdapter()
        // The folder is looked up in the adapter's current data by the tapped index, and its id
        // and name go into the extras.
        adapter?.setOnRecyclerViewItemClickListener { view, i ->
            val model = adapter!!.data[i]
            val intent = Intent(mContext, CollectFolderItemsActivity::class.java)
            intent.putExtra("favorite_id", model.id)
            intent.putExtra("favorite_name", model.name)
            startActivity(intent)
        }
        adapter?.onMenuClickListener = { item, pos ->
            val dialog = CollectFolderMenuDialog(item)
            dialog.setOnDeleteListener {
                // This removes only the local row at the position given to the menu callback. No
                // refetch is made, so the list and the server are not re-synced here.
                adapter?.remove(pos)
            }
            dialog.show(childFragmentManager, "")
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Each emission replaces the whole list. The spinner is turned off whether the refresh
        // came from a pull or from an edit event.
        viewModel.folders.observe(this) {
            adapter?.setNewData(it)
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        DefaultBus.unregister(this)
    }

    fun onEvent(event: EditCollectFolderEvent) {
        // The spinner is turned on by hand because this refresh is not started by a user pull. The
        // folders observer turns it off again.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.requestData()
    }

    /**
     * Removing or moving a collection changes the folder counts, so the list is fetched again
     * without showing the spinner.
     */
    fun onEvent(event: RemoveCollectEvent) {
        viewModel.requestData()
    }

    fun onEvent(event: MoveCollectFolderEvent) {
        viewModel.requestData()
    }

    /**
     * 重新加载数据
     */
    private fun reloadData() {
        viewModel.requestData()
    }
}
