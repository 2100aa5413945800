/*
 * Lets the user search a goods list, pick items and hand the picked items back through a static
 * callback. A caller uses navToActivity to store the callback and the already-chosen list in
 * companion fields, then starts the screen; initView passes that list to the adapter. Each text
 * edit resets paging and calls getData, which sends the encoded keyword and current page to
 * ForumService and puts the result into the recycler view. Confirming rewrites each selected
 * item's type and ids, delivers them to the callback and finishes; onDestroy clears both companion
 * fields once the activity is finishing.
 */
package com.pelmevex.app146337.newforum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.pelmevex.app146337.R
import com.pelmevex.app146337.databinding.ActivityAddGoodsBinding
import com.pelmevex.app146337.entity.live.LiveGoodsEntity
import com.pelmevex.app146337.newforum.adapter.AddGoodsAdapter
import com.qianfanyun.base.apiservice.ForumService
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.business.newforum.GetDataListener
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import network.ApiClient
import callback.HttpCallback
import retrofit2.Call
import java.net.URLEncoder

class AddGoodsActivity : BaseActivity(), View.OnClickListener {

    // The binding is inflated through its static inflate(LayoutInflater) method, looked up by name
    private val viewBinding: ActivityAddGoodsBinding by lazy {
        val binding = ActivityAddGoodsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityAddGoodsBinding
        // This block runs once, on the first read of viewBinding, so initExtraViews and
        // setContentView happen then; later reads reuse the same binding.
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    /**
     * Assigned in initView, which init runs before attaching listeners, so onClick and the select
     * callback can read it.
     */
    private lateinit var addGoodsAdapter: AddGoodsAdapter
    /**
     * Latest search text, reset to empty when the field is cleared; getData URL-encodes it as
     * UTF-8, so "a b" is sent as "a+b".
     */
    private var keyWord = ""

    private fun getData() {
        ApiClient.getInstance()
                .create(ForumService::class.java)
                .getGoodsList(URLEncoder.encode(keyWord, "UTF-8"), viewBinding.recyclerView.getmPage())
                .enqueue(object : HttpCallback<BaseEntity<List<ForumItemEntity>>>() {
                    override fun onSuc(response: BaseEntity<List<ForumItemEntity>>?) {
                        // An exception while updating the views is printed and dropped, leaving
                        // the loading view in its current state.
                        try {
                            // Only a null response or null data shows the empty view; an empty
                            // list still goes to setData.
                            if (response == null || response.data == null) {
                                mLoadingView.showEmpty("")
                            } else {
                                val list = response.data
                                viewBinding.recyclerView.setData(list)
                                mLoadingView.dismissLoadingView()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFail(call: Call<BaseEntity<List<ForumItemEntity>>>?, t: Throwable?, httpCode: Int) {
                        // Transport failures show the failed view with the HTTP code, while
                        // onOtherRet below passes the server's ret value instead.
                        mLoadingView.showFailed(httpCode)
                    }

                    override fun onAfter() {

                    }

                    override fun onOtherRet(response: BaseEntity<List<ForumItemEntity>>?, ret: Int) {
                        mLoadingView.showFailed(ret)
                    }
                })

    }


    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                keyWord = if (s.isNullOrEmpty()) {
                    ""
                } else {
                    s.toString()
                }
                // Every edit, including clearing the field, sends a new request with the current
                // text, from the first page.
                viewBinding.recyclerView.resetPage()
                getData()
            }
        })
    }


    private fun initView() {
        // The adapter gets the companion's chosen list, which is null if navToActivity was not
        // used or onDestroy already cleared it.
        addGoodsAdapter = AddGoodsAdapter(hasChooseList, R.layout.item_newforum_goods, arrayListOf(), object : AddGoodsAdapter.GoodsSelectListener {
            @SuppressLint("SetTextI18n")
            override fun goodsSelect(goodsEntitities: MutableList<out ForumItemEntity>) {
                // Reads the adapter's selectedGoods rather than the argument, so three selected
                // items show "3/10".
                viewBinding.tvSelectedCount.text = "${addGoodsAdapter.selectedGoods.size}/10"
            }
        })
        // Load-more also calls getData, fetching the recycler view's current page with the same
        // keyword.
        viewBinding.recyclerView.bindAdapter(addGoodsAdapter) { _, _ ->
            getData()
        }.setLoadMoreEnabled(true).setmPageSize(1)
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        initView()
        initListeners()
        // The loading view stays up until the first fetch, made with an empty keyword, succeeds or
        // fails.
        mLoadingView.showLoading()
        getData()
    }

    override fun setAppTheme() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only when finishing keeps the callback and chosen list across a recreation such
        // as a rotation.
        if (isFinishing) {
            callBack = null
            hasChooseList = null
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                onBackPressed()
            }
            R.id.tv_confirm -> {
                val selectedGoods = addGoodsAdapter.selectedGoods
                // The goods id moves to target_id and the item itself gets id "0"
                selectedGoods.map {
                    it.type = 4
                    it.target_id = it.id
                    it.id = "0"
                }
                // With no callback set, the items are still rewritten and the screen still closes.
                callBack?.getData(selectedGoods)
                finish()
            }
        }
    }


    /**
     * These fields are static, so one pending request exists at a time and a second navToActivity
     * overwrites the first.
     */
    companion object Instance {
        @JvmField
        var callBack: GetDataListener<List<ForumItemEntity>>? = null

        @JvmField
        var hasChooseList: List<LiveGoodsEntity>? = null

        @JvmStatic
        fun navToActivity(context: Context, hasChooseList: List<LiveGoodsEntity>?, callBack: GetDataListener<List<ForumItemEntity>>?) {
            val serviceIntent = Intent(context, AddGoodsActivity::class.java)
            // Stored before startActivity so the new activity finds them when it starts.
            this.callBack = callBack
            this.hasChooseList = hasChooseList
            context.startActivity(serviceIntent)
        }

    }
}
