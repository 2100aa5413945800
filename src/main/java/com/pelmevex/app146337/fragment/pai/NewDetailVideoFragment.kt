package com.pelmevex.app146337.fragment.pai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import callback.HttpCallback
import com.pelmevex.app146337.R
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.apiservice.PaiService
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity
import network.ApiClient
import retrofit2.Call

/**
 * The short-video detail feed: one video a page, paged vertically, starting at the first target
 * that the arguments name. Tells the host through loadFinish once the first answer is in.
 */
class NewDetailVideoFragment : BaseFragment() {

    val entities = ArrayList<PaiNewDetailEntity>()
    lateinit var recyclerView: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_detail_video
    }

    override fun initViews() {
        recyclerView = viewRoot.findViewById<RecyclerView>(R.id.rv_video)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = VideoAdapter()
    }

    override fun initData() {
        val args = arguments ?: Bundle()
        ApiClient.getInstance().create(PaiService::class.java).getVideoDetailList(
            args.getInt(MODE), args.getInt(FIRST_TARGET_TYPE), args.getString(FIRST_TARGET_ID),
            args.getInt(FIRST_RELATE_ID), args.getString(CURSOR), args.getString(SCENARIO)
        ).enqueue(object : HttpCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
            override fun onSuc(response: BaseEntity<List<PaiNewDetailEntity>>?) {
                entities.clear()
                response?.data?.let { entities.addAll(it) }
                recyclerView.adapter?.notifyDataSetChanged()
                if (entities.isEmpty()) mLoadingView.showEmpty(true)
            }

            override fun onFail(call: Call<BaseEntity<List<PaiNewDetailEntity>>>?, t: Throwable?, httpCode: Int) {
                showFailed(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<List<PaiNewDetailEntity>>?, ret: Int) {
                showFailed(ret)
            }

            override fun onAfter() {
                loadFinish()
            }
        })
    }

    private fun showFailed(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            mLoadingView.showLoading(false)
            initData()
        }
    }

    inner class VideoAdapter : RecyclerView.Adapter<VideoHolder>() {
        override fun getItemCount(): Int = entities.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder =
            VideoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_detail_video, parent, false))

        override fun onBindViewHolder(holder: VideoHolder, position: Int) {
            holder.content.text = entities[position].content
        }
    }

    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById<TextView>(R.id.tv_content)!!
    }

    companion object {
        const val MODE = "mode"
        const val FIRST_TARGET_TYPE = "first_target_type"
        const val FIRST_TARGET_ID = "first_target_id"
        const val FIRST_RELATE_ID = "first_relate_id"
        const val CURSOR = "mCursor"
        const val SCENARIO = "SCENARIO"

        @JvmStatic
        fun newInstance(
            mode: Int, firstTargetType: Int, firstTargetId: String, firstRelateId: Int, cursor: String,
            itemId: Int, fromBox: Boolean, isFromMain: Boolean, piaVideoModel: Any?,
            targetX: Int, targetY: Int, targetWidth: Int, targetHeight: Int, scenario: String?,
        ): NewDetailVideoFragment {
            val fragment = NewDetailVideoFragment()
            fragment.arguments = Bundle().apply {
                putInt(MODE, mode)
                putInt(FIRST_TARGET_TYPE, firstTargetType)
                putString(FIRST_TARGET_ID, firstTargetId)
                putInt(FIRST_RELATE_ID, firstRelateId)
                putString(CURSOR, cursor)
                putInt("itemId", itemId)
                putBoolean("fromBox", fromBox)
                putBoolean("isFromMain", isFromMain)
                putInt("target_x", targetX)
                putInt("target_y", targetY)
                putInt("target_width", targetWidth)
                putInt("target_height", targetHeight)
                putString(SCENARIO, scenario)
            }
            return fragment
        }
    }
}
