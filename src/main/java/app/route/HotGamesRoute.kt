/*
 * Opens CloudGameActivity for the "hot_games" host, with history fixed at 0 and show_type taken
 * from the link's type parameter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app146337.activity.pangolin.CloudGameActivity
import route.LinkHandler

class HotGamesRoute : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "hot_games" == host
    }
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        val uri = Uri.parse(url)
        var show_type = "0"
        var type: Int
        try {
            // A missing type makes !! throw; the exception is caught and show_type keeps "0".
            show_type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only an empty type gives 1. A missing type gives 0, "abc" gives 0 and "3" gives 3.
        type = if (!TextUtils.isEmpty(show_type)) {
            show_type.toIntOrNull() ?: 0
        } else {
            1
        }
        intent.putExtra("show_type", type)
        return intent
    }
}
