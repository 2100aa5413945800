/*
 * Handles the ccb host: a signed-in user's URL gets a uid query value and is passed to
 * ChatRouter.handle, whose result is returned; otherwise the login flow opens and null is
 * returned.
 */
package app.route

import scheme.ChatRouter
import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.util.AgreementUtils
import route.LinkHandler

class CcbHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "ccb"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            var target = url
            target += (if ("?" in target) "&" else "?") + "uid=${UserManager.getInstance().getUid()}"
            return ChatRouter.handle(context, target, extras)
        } else {
            AgreementUtils.goToLogin(context)
            return null
        }
    }
}
