/*
 * Routes links whose host is "chat" to ChatRouter for signed-in users; signed-out users are sent
 * to login instead.
 */
package app.route

import scheme.ChatRouter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.util.AgreementUtils
import account.UserManager
import route.LinkHandler

class ChatRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "chat"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // For guests the route returns null after goToLogin, so the caller gets nothing to launch.
        return if (UserManager.getInstance().isLogin()) {
            ChatRouter.handle(context, url, bundle)
        } else {
            AgreementUtils.goToLogin(context)
            null
        }
    }
}
