/*
 * For the "joinForum" host, starts JoinBoardActivity directly when the link has a non-empty uid,
 * and returns null either way, so the router launches nothing itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app146337.activity.My.JoinBoardActivity
import route.LinkHandler

/**
 * 加入版块路由
 */
class JoinForumRoute : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "joinForum" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent: Intent
        // Without a uid nothing is started, and the link is dropped with no feedback.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
