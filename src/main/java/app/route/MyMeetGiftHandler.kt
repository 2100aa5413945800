/*
 * Handles the mymeetgift host: signed-out users are sent to login, signed-in users get
 * DatingGiftActivity started directly. Both paths return null, so this handler never gives its
 * caller an intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.DatingGiftActivity
import com.pelmevex.app146337.util.AgreementUtils
import account.UserManager
import route.LinkHandler

class MyMeetGiftHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "mymeetgift"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(context)
            return null
        }
        val intent = Intent(context, DatingGiftActivity::class.java)
        context.startActivity(intent)
        return null
    }
}
