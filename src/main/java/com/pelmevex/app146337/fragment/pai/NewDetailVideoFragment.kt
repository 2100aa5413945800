/*
 * Builds a vertically paged video feed with one row per screen. initViews sets up the list, the
 * snap helper and an adapter that removes ad rows whose ad fails to load. initData asks
 * PaiService.getVideoDetailList with the values that newInstance stored, and replaces the
 * adapter's rows with the answer; onResume asks again after a login started from the feed.
 * playCurrent runs on each layout pass and each settled scroll, and binds the shared
 * PlayMedia3Util player to the page fully in view. The companion's isPlaying flag is shared across
 * instances: the render listener sets it and onDestroyView clears it.
 */
package com.pelmevex.app146337.fragment.pai

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import callback.HttpCallback
import com.pelmevex.app146337.R
import com.pelmevex.app146337.fragment.pai.adapter.NewDetailVideoAdapter
import com.pelmevex.app146337.wedgit.previewredpacket.CircleTaskProgress
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util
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

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: NewDetailVideoAdapter
    /**
     * Adapter position of the page the player is bound to; -1 means none, so the next playCurrent
     * plays whatever page is fully in view.
     */
    private var currentPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_detail_video
    }

    override fun initViews() {
        // The !! fails at once if the layout has no rv_video, instead of later on the lateinit.
        recyclerView = viewRoot.findViewById<RecyclerView>(R.id.rv_video)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Snapping settles each fling on a single row, which
        // findFirstCompletelyVisibleItemPosition in playCurrent depends on to find exactly one
        // page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        adapter = NewDetailVideoAdapter(mContext, recyclerView, viewRoot.findViewById<CircleTaskProgress>(R.id.task_progress)!!,
            requireActivity(), childFragmentManager, object : NewDetailVideoAdapter.AdapterActionListener {
                // An ad row whose ad does not load leaves the feed.
                override fun onItemLoadFailed(postion: Int) {
                    adapter.removeItem(postion)
                }

                override fun onFullscreenEnter() {
                }
            })
        adapter.setSourceType(1)
        adapter.setFromPage("video_detail")
        recyclerView.adapter = adapter
        // The page in view plays once the feed is laid out, and again after each scroll settles.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { playCurrent() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state counts, so the positions passed over during a drag or fling
                // never start playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playCurrent()
            }
        })
    }

    override fun initData() {
        // Without arguments a blank Bundle is read, so the request still goes out with 0 for the
        // int fields and null for the strings.
        val args = arguments ?: Bundle()
        ApiClient.getInstance().create(PaiService::class.java).getVideoDetailList(
            args.getInt(MODE), args.getInt(FIRST_TARGET_TYPE), args.getString(FIRST_TARGET_ID),
            args.getInt(FIRST_RELATE_ID), args.getString(CURSOR), args.getString(SCENARIO)
        ).enqueue(object : HttpCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
            override fun onSuc(response: BaseEntity<List<PaiNewDetailEntity>>?) {
                // A null body becomes an empty list, so the rows are still replaced and the empty
                // check below sees zero items.
                adapter.replaceEntities(response?.data ?: emptyList())
                // New rows can sit at the same index as the old ones, e.g. page 0 before and after
                // a reload. Resetting to -1 lets playCurrent bind page 0 again instead of skipping
                // it as already playing.
                currentPosition = -1
                if (adapter.itemCount == 0) mLoadingView.showEmpty(true)
            }

            override fun onFail(call: Call<BaseEntity<List<PaiNewDetailEntity>>>?, t: Throwable?, httpCode: Int) {
                showFailed(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<List<PaiNewDetailEntity>>?, ret: Int) {
                showFailed(ret)
            }

            override fun onAfter() {
                // onAfter follows success and failure alike, so the host hears loadFinish once per
                // request.
                loadFinish()
            }
        })
    }

    /** Plays the video of the page in view through the shared player (rows with no video play nothing). */
    fun playCurrent() {
        // Returns -1 while no row is fully on screen, e.g. halfway between two pages, and the
        // guard below then does nothing.
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        // The global layout listener fires on every layout pass; this check keeps those passes
        // from restarting the page already playing.
        if (position < 0 || position == currentPosition) return
        // A null holder (row not laid out) or a row of another type, such as an ad, leaves
        // playback as it is.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? NewDetailVideoAdapter.VideoViewHolder ?: return
        val url = adapter.getPlayUrl(position)
        // currentPosition is not updated here, so a later call can retry this page once it has a
        // URL.
        if (url.isEmpty()) return
        currentPosition = position
        // The cover image hides while the video plays and shows again when it stops, so a paused
        // page shows its cover.
        holder.videoView.setRenderListener(object : ExoRenderView.RenderListener() {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
                holder.coverImage.visibility = if (playing) View.GONE else View.VISIBLE
            }
        })
        // Moves the shared player's output to this row's view; the earlier row loses the picture.
        PlayMedia3Util.INSTANCE.bindRenderView(holder.videoView, ExoRenderView.ScaleType.FIT, false)
        PlayMedia3Util.INSTANCE.play(url, true)
        holder.playImage.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Back from the login that a like or follow tap opened: the feed is asked again for the user's states.
        if (::adapter.isInitialized && (adapter.isLoginPending || adapter.isLoginRequested)) {
            // The flags are cleared before reloading so that a second resume does not reload
            // again.
            adapter.resetLoginFlags()
            initData()
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is shared, so pausing here keeps the sound from playing on under another
        // screen.
        PlayMedia3Util.INSTANCE.pause()
    }

    override fun onDestroyView() {
        PlayMedia3Util.INSTANCE.release()
        // Cleared together with the release so that code reading the static flag does not see a
        // player that is gone.
        isPlaying = false
        super.onDestroyView()
    }

    private fun showFailed(code: Int) {
        mLoadingView.showFailed(true, code)
        // Each failure installs the retry, which shows the loading view and repeats the whole
        // request.
        mLoadingView.setOnFailedClickListener {
            mLoadingView.showLoading(false)
            initData()
        }
    }

    companion object {
        /** Whether the shared player plays now (a tap on the video pauses or resumes by it). */
        @JvmField
        var isPlaying = false
        const val MODE = "mode"
        const val FIRST_TARGET_TYPE = "first_target_type"
        const val FIRST_TARGET_ID = "first_target_id"
        const val FIRST_RELATE_ID = "first_relate_id"
        const val CURSOR = "mCursor"
        const val SCENARIO = "SCENARIO"

        /**
         * Packs the values into the arguments Bundle; initData reads mode, first target type,
         * first target id, first relate id, cursor and scenario from it to request the feed.
         */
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
