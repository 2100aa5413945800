/*
 * Handles the video_list host by returning a bare intent for PangolinGridVideoActivity; no login
 * check is made and the URL is not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.pangolin.PangolinGridVideoActivity
import route.LinkHandler

class PangolinGridVideoHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "video_list"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }
}
