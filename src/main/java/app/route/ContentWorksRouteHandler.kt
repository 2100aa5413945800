/*
 * For host "contentWorks", opens the article list of the user named by the link's uid query
 * parameter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app146337.activity.My.PersonArticleActivity
import route.LinkHandler

class ContentWorksRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid opens nothing. The activity is started here directly, so null is
        // returned on both paths.
        if (TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            return null
        }
        val intent = Intent(context, PersonArticleActivity::class.java)
        intent.putExtra("uid", uri.getQueryParameter("uid"))
        context.startActivity(intent)
        return null
    }
}
