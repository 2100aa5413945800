/*
 * For the "tagFeed" host, starts TagDetailActivity itself with the tag_id and type parameters and
 * returns null, so the router launches nothing more.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.TagDetailActivity
import route.LinkHandler

/**
 * desc ：话题详情
 */
class TagDetailRoute : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "tagFeed" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)
        // Each value gets a "0" prefix: tag_id "12" becomes "012", and a missing one becomes
        // "0null".
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }
}
