/*
 * Handles the myencounter host with a login gate: signed-out users are sent to login and get null,
 * others get a MyMeetActivity intent carrying the type query value.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.My.MyMeetActivity
import com.pelmevex.app146337.util.AgreementUtils
import route.LinkHandler

class MyEncounterHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "myencounter"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(context)
            return null
        }
        val type = Uri.parse(url).getQueryParameter("type")
        return Intent(context, MyMeetActivity::class.java).apply {
            // The extra is the raw query String, null when type is absent; nothing here checks its
            // format.
            putExtra("type", type)
        }
    }
}
