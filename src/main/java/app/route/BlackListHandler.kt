/*
 * Handles the blackList host by starting BlackListActivity directly and returning no intent, so
 * the caller gets null even though navigation happened.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.My.BlackListActivity
import route.LinkHandler

class BlackListHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "blackList"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, BlackListActivity::class.java)
        context.startActivity(intent)
        return null
    }
}
