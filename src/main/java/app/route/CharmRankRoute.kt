/*
 * Handles links whose host is "meetcharmrank": a logged-in user gets a DatingCharmListActivity
 * intent carrying their own uid, while a logged-out user is sent to login and gets null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.DatingCharmListActivity
import com.pelmevex.app146337.util.AgreementUtils
import account.UserManager
import route.LinkHandler

class CharmRankRoute : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return "meetcharmrank" == host;
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent?
        if (UserManager.getInstance().isLogin) {
            intent = Intent(context, DatingCharmListActivity::class.java)
            // The uid is concatenated onto an empty string, so the extra is stored as a String.
            intent.putExtra("uid", "" + UserManager.getInstance().uid)
        } else {
            AgreementUtils.goToLogin(context)
            return null
        }
        return intent
    }
}
