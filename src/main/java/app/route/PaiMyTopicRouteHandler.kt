/*
 * For host "paimytopic", opens the topic list of the user given by the uid query parameter and
 * always returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app146337.activity.Pai.PaiMyTopicActivity
import route.LinkHandler

class PaiMyTopicRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "paimytopic"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // An empty uid and a non-numeric uid both end with no screen opened. Only a uid that
        // parses as an Int reaches the extra.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // The uid is sent as an Int; a non-numeric value opens nothing.
            val uid = uri.getQueryParameter("uid")?.toIntOrNull() ?: return null
            intent.putExtra("uid", uid)
            context.startActivity(intent)
            return null
        }
        return null
    }
}
