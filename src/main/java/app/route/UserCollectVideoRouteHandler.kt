/*
 * For host "collect_video", returns an intent for the collected-videos screen without starting it;
 * the caller of createIntent does the launch.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.pangolin.UserCollectVideoActivity
import route.LinkHandler

class UserCollectVideoRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "collect_video"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
