/*
 * For host "chatgrouplist", takes signed-in users straight to their group list and sends others to
 * login. The activity is started here, so createIntent always returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.Chat.MyGroupActivity
import com.pelmevex.app146337.util.AgreementUtils
import account.UserManager
import route.LinkHandler

class MyGroupRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "chatgrouplist"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        } else {
            AgreementUtils.goToLogin(context)
        }
        return null
    }
}
