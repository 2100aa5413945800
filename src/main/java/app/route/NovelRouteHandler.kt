/*
 * For host "novel", returns an intent for the novel screen rather than starting it, so the caller
 * of createIntent does the launch.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.pangolin.NovelActivity
import route.LinkHandler

class NovelRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "novel"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }
}
