/*
 * Starts three network requests for the greeting feature and hands each response to its own
 * callback class. One fetches a user's greeting list, one may prompt for a nickname change, and
 * one sends a greeting. Each call is asynchronous through enqueue.
 */
package com.pelmevex.app146337.util

import android.app.Activity
import app.api.DatingApi
import app.api.PaiFriendApi
import com.pelmevex.app146337.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.ActivityStackUtils
import network.ApiClient
import prefs.PreferenceManager

object DatingHiUtil {
    /**
     * 获取打招呼列表
     * @param mUid UId
     * @param successResult 请求结果回调：0 成功，1 其他返回码，2 失败
     */
    fun fetchHiList(
        mUid: Int,
        successResult: (t: BaseEntity<List<PaiHiEntity.PaiHiData>>?, mCode: Int) -> Unit
    ) {
        // PaiHiCallback maps success, other return code and failure to codes 0, 1 and 2 for the
        // caller's lambda.
        ApiClient.getInstance().create(PaiFriendApi::class.java).getHiList(mUid).enqueue(PaiHiCallback(successResult))
    }

    /**
     * 提示修改昵称
     */
    fun promptNameChange() {
        // The prompt runs only in dating mode 1, and only while the stored flag is still true
        // (default true). NameChangeCallback clears that flag on either dialog button.
        if (BaseSettingUtils.getInstance().getDatingMode() == 1) {
            // 检查用户设置的是否开启了提醒修改
            if (PreferenceManager.getInstance().getBoolean("needChangeMeetName", true)) {
                // The top activity is captured before the request, and the dialog is later shown
                // on it.
                val mActivity: Activity = ActivityStackUtils.getTopActivity()
                val mCall = ApiClient.getInstance().create(DatingApi::class.java).getNameInfo()
                // If getNameInfo returns null, no request is sent.
                mCall?.enqueue(NameChangeCallback(mActivity))
            }
        }
    }

    /**
     * 向用户打招呼
     */
    fun sayHi(
        hiUId: Int,
        notifytextId: Int
    ) {
        // The activity is taken now so SayHiCallback can show its dialog and toast on it after the
        // reply.
        val mActivity: Activity = ActivityStackUtils.getTopActivity()
        // The third argument is fixed at 1 for every call.
        ApiClient.getInstance().create(PaiFriendApi::class.java).sayHi(hiUId, notifytextId, 1)
            .enqueue(SayHiCallback(mActivity))
    }
}
