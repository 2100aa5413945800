/*
 * HTTP callback for ending a live session, in which retry decides everything: when retry is true,
 * no callback does anything. Without retry, success stops streaming and any playing music, packs
 * the session summary into a bundle, opens LiveFinishActivity and finishes. Any other return code
 * just stops streaming and finishes.
 */
package com.pelmevex.app146337.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import retrofit2.Call
import streaming.LiveController
import streaming.MusicManager

class StartLiveCallback(
    private val retry: Boolean,
    private val activity: StartLiveActivity
) : HttpCallback<BaseEntity<LiveEntity?>?>() {

    override fun onSuc(response: BaseEntity<LiveEntity?>?) {
        if (!retry) {
            try {
                // The ended flag is set before streaming stops. The whole path is wrapped, so an
                // exception is only printed, and if it is thrown before finish the activity stays
                // open.
                activity.isLiveEnded = true
                LiveController.stopStreaming()
                val musicManager = MusicManager
                if (musicManager.isPlaying()) {
                    musicManager.stop()
                }
                val bundle = Bundle()
                bundle.putString("avatar", activity.liveBean?.data?.user?.avatar)
                bundle.putString("duration", activity.duration)
                bundle.putString("hot", activity.binding.liveInfo.hotLayout.tvHot.text.toString())
                // The viewer count comes from the on-screen text with the "观看" label removed, so
                // "120观看" becomes "120".
                bundle.putString(
                    "look",
                    activity.binding.liveInfo.tvLook.text.toString().replace("观看", "")
                )
                bundle.putString("gift", response?.data?.gift_num ?: "0")
                bundle.putString(
                    "num",
                    "" + response?.data?.live_num
                )
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOtherRet(t: BaseEntity<LiveEntity?>?, code: Int) {
        if (!retry) {
            LiveController.stopStreaming()
            activity.finish()
        }
    }

    override fun onFail(
        call: Call<BaseEntity<LiveEntity?>?>?,
        t: Throwable?,
        code: Int
    ) {}

    override fun onAfter() {}
}
