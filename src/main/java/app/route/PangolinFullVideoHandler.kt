/*
 * Handles the mini_video host by returning a bare intent for PangolinFullVideoActivity; the URL,
 * its query and the extras are not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.pangolin.PangolinFullVideoActivity
import route.LinkHandler

class PangolinFullVideoHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "mini_video"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }
}
