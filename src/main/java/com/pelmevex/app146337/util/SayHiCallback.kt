/*
 * Handles the say-hi reply. A non-empty say_hi_alert opens a charge dialog that leads to
 * PayMakeFriendsActivity. When the dating mode is not 1 and the reply has a message, the greeting
 * is sent through PaiMessageHelper. Every successful reply then shows a toast. Other return codes
 * and failures do nothing.
 */
package com.pelmevex.app146337.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import callback.HttpCallback
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.My.PayMakeFriendsActivity
import com.pelmevex.app146337.wedgit.dialog.ChargeDialog
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import im.PaiMessageHelper
import retrofit2.Call

class SayHiCallback(private val activity: Activity) : HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

    override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
        // A null response, null data or a missing alert all become an empty string, so no dialog
        // opens.
        val sayHiAlert = response?.data?.say_hi_alert ?: ""
        if (!StringUtils.isEmpty(sayHiAlert)) {
            ChargeDialog(activity, 3, sayHiAlert) {
                activity.startActivity(
                    Intent(activity, PayMakeFriendsActivity::class.java)
                )
            }
                .show()
        }
        // In dating mode 1 no chat message is sent; only the alert and toast apply.
        if (BaseSettingUtils.getInstance().getDatingMode() != 1) {
            val data = response?.data
            if (null != data && null != data.message && data.message.isNotEmpty()) {
                PaiMessageHelper.INSTANCE.sendHiMessage(data, SendStatusListener())
            }
        }

        // The success toast is shown even when the charge dialog has just opened.
        Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {
    }

    override fun onFail(
        call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    override fun onAfter() {
    }
}
