/*
 * Handles the meetradar host by returning a plain intent for DatingRadarActivity, with no login
 * check and without reading the URL or extras.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.DatingRadarActivity
import route.LinkHandler

class DatingRadarHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "meetradar"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, DatingRadarActivity::class.java)
    }
}
