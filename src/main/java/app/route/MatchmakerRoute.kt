/*
 * Handles the "meetmatchmaker" host by picking a screen from the matchmaker type in
 * BaseSettingUtils. Type 1 opens MatchmakerActivity with no login check. Any other type opens a
 * chat with the configured matchmaker.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.Chat.ChatActivity
import com.pelmevex.app146337.activity.MatchmakerActivity
import com.pelmevex.app146337.util.AgreementUtils
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import account.UserManager
import route.LinkHandler

class MatchmakerRoute : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent?
        if (BaseSettingUtils.getInstance().getMatchmakerType() == 1) {
            intent = Intent(context, MatchmakerActivity::class.java)
        } else {
            // Only the chat branch requires login; a logged-out user is sent to login and null is
            // returned.
            if (UserManager.getInstance().isLogin) {
                intent = Intent(context, ChatActivity::class.java)
                // The chat targets the matchmaker uid, nickname and avatar from settings, with the
                // uid forced to a String.
                intent.putExtra("uid", "" + BaseSettingUtils.getInstance().getMatchmakerUid())
                intent.putExtra("nickname", BaseSettingUtils.getInstance().getMatchmakerNickname())
                intent.putExtra("headimagename", BaseSettingUtils.getInstance().getMatchmakerAvatar())
            } else {
                AgreementUtils.goToLogin(context)
                return null
            }
        }
        return intent
    }
}
