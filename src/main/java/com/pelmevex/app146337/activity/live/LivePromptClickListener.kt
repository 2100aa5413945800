/*
 * Prompt dialog handler that dismisses the dialog and then dispatches on the action. "living" and
 * "closelive" both mark the activity as closing and end the live with true and false respectively,
 * and "location" opens the system settings screen.
 */
package com.pelmevex.app146337.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class LivePromptClickListener(private val dialog: Custom2btnDialog?, private val action: String?, private val activity: StartLiveActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog!!.dismiss()
        // A null or unmatched action matches no branch, so only the dismissal happens.
        when (action) {
            "living" -> {
                activity.isClosing = true
                activity.endLive(true)
            }
            "closelive" -> {
                activity.isClosing = true
                activity.endLive(false)
            }
            "location" -> {
                val intent = Intent()
                intent.action = Settings.ACTION_SETTINGS // 跳手机设置页
                activity.startActivity(intent)
            }
        }
    }
}
