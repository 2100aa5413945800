/*
 * Handles the videoDetail host by handing the videoId query value, null when absent, to
 * PayContentVideoDetailActivity.naveToActivity, then returning null rather than an intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.fragment.video.PayContentVideoDetailActivity
import route.LinkHandler

class PayVideoHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "videoDetail"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        PayContentVideoDetailActivity.naveToActivity(
            context,
            Uri.parse(url).getQueryParameter("videoId")
        )
        return null
    }
}
