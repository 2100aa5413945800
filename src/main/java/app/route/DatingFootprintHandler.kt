/*
 * Handles the meet_visitor host: signed-out users are sent to login and get null, while signed-in
 * users get an intent for DatingFootprintActivity carrying the type query value.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.My.DatingFootprintActivity
import com.pelmevex.app146337.util.AgreementUtils
import account.UserManager
import route.LinkHandler

class DatingFootprintHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "meet_visitor"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(context)
            return null
        }
        val type = Uri.parse(url).getQueryParameter("type")
        return Intent(context, DatingFootprintActivity::class.java).apply {
            // type is put as a String, unparsed, and is null when the URL has no type parameter.
            putExtra("type", type)
        }
    }
}
