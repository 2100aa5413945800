/*
 * Lists the user's coupons for one type taken from the fragment arguments, with a horizontal
 * filter menu, swipe refresh, paged loading and a batch delete mode. Every load goes through
 * loadData, which reads the shared type, filterType and page fields; the menu, refresh, retry,
 * footer callback and LoadMoreListener each set page before calling it. The loading and hasMore
 * fields are written here and read by LoadMoreListener to decide whether another page may be
 * requested. Edit mode ties the select-all flag, the delete button label and the menu's enabled
 * state together, and a successful delete resets all three and notifies the owner through
 * updateTabNum.
 */
package com.pelmevex.app146337.fragment.coupon

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.coupon.CouponHistoryActivity
import com.pelmevex.app146337.databinding.FragmentCouponBinding
import com.pelmevex.app146337.fragment.adapter.CouponListAdapter
import com.pelmevex.app146337.fragment.adapter.CouponMenuAdapter
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponEntity
import com.wangjing.utilslibrary.ClickUtil

import app.api.CouponApi
import callback.HttpCallback
import network.ApiClient

import retrofit2.Call

class AllCouponFragment : BaseFragment() {

    // The binding class's static bind method is looked up by name at runtime
    private val binding: FragmentCouponBinding by FragmentBindingDelegate {
        FragmentCouponBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as FragmentCouponBinding
    }


    /**
     * Coupon type read in initViews; it falls back to 0 when there are no arguments or no such
     * key.
     */
    private var type: Int = 0
    var selectAll = false
    var loading = false

    lateinit var menuAdapter: CouponMenuAdapter
    lateinit var bodyAdapter: CouponListAdapter
    /**
     * Filter chosen in the menu; only the menu callback changes it, and it is sent with every
     * request until another filter is picked.
     */
    var filterType = 0
    private var updateTabNum: (() -> Unit)? = null

    /**
     * Paging state: page starts at 1, and hasMore is set from the size of each response list.
     */
    var hasMore = true
    var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun initViews() {
        type = arguments?.getInt("type", 0) ?: 0

        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        val horizontalLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenu.layoutManager = horizontalLayoutManager
        // The body adapter's count includes one row beyond the coupons, so a count of 1 or less
        // means no coupons are loaded and the filter change is refused with a toast.
        menuAdapter = CouponMenuAdapter(mContext) { item ->
            if (bodyAdapter.itemCount <= 1) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show()
                return@CouponMenuAdapter
            }
            page = 1
            filterType = item.type ?: 0
            loadData()
        }
        binding.rvMenu.adapter = menuAdapter
        val bodyLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvCoupon.layoutManager = bodyLayoutManager
        // The first callback receives the number of selected coupons. Select-all is marked when
        // that number plus one equals the adapter count: with 5 coupons plus the extra row,
        // itemCount is 6, so selecting 5 sets selectAll.
        bodyAdapter = CouponListAdapter(mContext, {
            if (it > 0) {
                if (it + 1 == bodyAdapter.itemCount) {
                    selectAll = true
                    binding.ivSelectAll.setImageResource(R.mipmap.select_vip_card)
                } else {
                    selectAll = false
                    binding.ivSelectAll.setImageResource(R.mipmap.icon_checkbox_unselect)
                }
                binding.tvDelete.isEnabled = true
                binding.tvDelete.text = "${getString(R.string.forum_delete)}($it)"
            } else {
                selectAll = false
                updateDeleteButton(false, 0)
            }
        }, {
            // Page is only advanced when coupons are shown; with an empty list the same page is
            // requested again.
            if (bodyAdapter.itemCount > 1) page++
            loadData()
        })
        binding.rvCoupon.adapter = bodyAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // The listener reads this fragment's public paging fields and calls loadData itself.
        binding.rvCoupon.addOnScrollListener(LoadMoreListener(bodyLayoutManager, this))
        binding.tvHistory.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            startActivity(Intent(mContext, CouponHistoryActivity::class.java))
        }
        binding.tvManage.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            if (bodyAdapter.itemCount <= 1) {
                Toast.makeText(mContext, "暂无数据可操作", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Edit mode is entered only from the hidden state; the menu stays disabled until
            // cancel or a successful delete re-enables it.
            if (binding.llEdit.visibility == View.GONE) {
                binding.llEdit.visibility = View.VISIBLE
                bodyAdapter.setEditing(true)
            }
            menuAdapter.setSelectEnabled(false)
        }
        binding.llSelectAll.setOnClickListener {
            if (selectAll) {
                selectAll = false
                updateDeleteButton(false, 0)
            } else {
                selectAll = true
                // The count shown on the delete button leaves out the extra adapter row.
                updateDeleteButton(true, bodyAdapter.itemCount - 1)
            }
            bodyAdapter.setAllSelected(selectAll)
        }
        binding.tvCancel.setOnClickListener {
            updateDeleteButton(false, 0)
            selectAll = false
            binding.llEdit.visibility = View.GONE
            bodyAdapter.setEditing(false)
            bodyAdapter.setAllSelected(false)
            menuAdapter.setSelectEnabled(true)
        }
        binding.tvDelete.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            deleteSelected()
        }
        mLoadingView.showLoading(false)
        loadData()
    }

    /**
     * Sends the ids the adapter reports as selected in one request; the list is only changed after
     * the server answers with success.
     */
    private fun deleteSelected() {
        val idStr = bodyAdapter.getSelectedIds()
        ApiClient.getInstance().create(CouponApi::class.java)
            .deleteCoupons(idStr).enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    bodyAdapter.removeSelected()
                    updateDeleteButton(false, 0)
                    // When the last coupons were removed only the extra row remains, so the footer
                    // is put into the same state used for an empty first page.
                    if (bodyAdapter.itemCount <= 1) {
                        binding.llEdit.visibility = View.GONE
                        bodyAdapter.setFooterState(1105)
                    }
                    selectAll = false
                    binding.llEdit.visibility = View.GONE
                    bodyAdapter.setEditing(false)
                    menuAdapter.setSelectEnabled(true)
                    updateTabNum?.invoke()
                }

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {
                }

                override fun onAfter() {}

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                }
            })
    }

    fun updateDeleteButton(canDelete: Boolean, size: Int) {
        if (canDelete) {
            binding.ivSelectAll.setImageResource(R.mipmap.select_vip_card)
            binding.tvDelete.isEnabled = true
            binding.tvDelete.text = "${getString(R.string.forum_delete)}($size)"
        } else {
            binding.ivSelectAll.setImageResource(R.mipmap.icon_checkbox_unselect)
            binding.tvDelete.isEnabled = false
            binding.tvDelete.text = getString(R.string.forum_delete)
        }
    }

    /**
     * loading stays true from here until onAfter, which keeps LoadMoreListener from starting a
     * second request meanwhile.
     */
    fun loadData() {
        loading = true
        ApiClient.getInstance().create(CouponApi::class.java)
            .getUserCoupons(type, filterType, page)
            .enqueue(object : HttpCallback<BaseEntity<CouponEntity>>() {
                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    // The safe call keeps a missing loading view from throwing; the full-screen
                    // loader is only dismissed on success.
                    if (mLoadingView?.isShowing() == true) {
                        mLoadingView.dismissLoadingView()
                    }
                    if (response?.data?.order != null) {
                        menuAdapter.setData(response.data?.order)
                    }
                    // Page 1 replaces the list and later pages append; on a later page a null list
                    // goes to addData and leaves hasMore unchanged.
                    if (page == 1) {
                        // Through != false, a null response, null data or an empty list all count
                        // as empty on page 1, which clears the rows shown before.
                        if (response?.data?.list?.isNullOrEmpty() != false) {
                            bodyAdapter.setData(null)
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        } else {
                            bodyAdapter.setData(response?.data?.list)
                        }
                    } else {
                        bodyAdapter.addData(response?.data?.list)
                    }
                    // A page with more than 6 coupons counts as having more: 7 items sets hasMore
                    // to true, while 6 or fewer stops LoadMoreListener from requesting further
                    // pages.
                    if (response?.data?.list != null) {
                        if (response.data?.list!!.size > 6) {
                            bodyAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }
                }

                override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, httpCode: Int) {
                    showError(httpCode)
                }

                override fun onAfter() {
                    binding.swipeRefreshLayout.isRefreshing = false
                    loading = false
                }

                override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                    showError(ret)
                }

            })
    }

    /**
     * The stored callback is only invoked after a successful delete.
     */
    fun setUpdateTabNum(updateTabNum: () -> Unit) {
        this.updateTabNum = updateTabNum
    }

    /**
     * Transport failures and non-success return codes both end here; retry reloads with the
     * current page and filter, and while the failed view shows LoadMoreListener requests nothing.
     */
    fun showError(httpCode: Int) {
        mLoadingView.showFailed(false, httpCode)
        mLoadingView.setOnFailedClickListener {
            loadData()
        }
    }
}
