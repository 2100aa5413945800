/*
 * Maps the forum, localhome and usercenter hosts to a channel id and opens the app's own channel
 * link through ChannelUtils.openUrl, returning null instead of an intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.R
import com.pelmevex.app146337.util.ChannelUtils
import route.LinkHandler

class ChannelHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "forum" || host == "localhome" || host == "usercenter"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val host = Uri.parse(url).host ?: ""
        // For example, forum gives 5, so the link opened becomes
        // <app_name_pinyin>://channel?cid=5.
        val cid = when (host) {
            "forum" -> 5
            "localhome" -> 1
            "usercenter" -> 4
            else -> 0
        }
        val jumpUrl = "?cid=$cid"
        ChannelUtils.openUrl(
            context,
            context.getString(R.string.app_name_pinyin) + "://channel" + jumpUrl,
            false
        )
        return null
    }
}
