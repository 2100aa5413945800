/*
 * For host "videoList", opens the paid video list through that activity's own navigation helper
 * and returns null, so the caller has no intent to start.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.PayVideoListActivity
import route.LinkHandler

class VideoListRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "videoList"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
