/*
 * HTTP callback for a live-info request. A successful response passes its data, which may be null,
 * to updateLiveInfo with false, while other return codes and failures are ignored.
 */
package com.pelmevex.app146337.activity.live

import com.pelmevex.app146337.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import retrofit2.Call

class LiveInfoCallback
    (private val activity: StartLiveActivity) : HttpCallback<BaseEntity<LiveEntity?>?>() {

    override fun onSuc(response: BaseEntity<LiveEntity?>?) {
        activity.updateLiveInfo(response?.data, false)
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity?>?, ret: Int) {}

    override fun onFail(
        call: Call<BaseEntity<LiveEntity?>?>?,
        t: Throwable?,
        httpCode: Int
    ) {}

    // Dismisses the loading dialog only if the activity holds one. All four start and close
    // buttons, two on the top panel and two on the bottom, are then enabled again.
    override fun onAfter() {
        // 请求结束后的操作
        if (activity.loadingDialog != null) {
            activity.loadingDialog!!.dismiss()
        }
        activity.binding.topPanel.btnStart.isEnabled = true
        activity.binding.bottomPanel.btnStart.isEnabled = true
        activity.binding.topPanel.btnClose.isEnabled = true
        activity.binding.bottomPanel.btnClose.isEnabled = true
    }
}
