/*
 * Maps the "meetprofile" host to DatingHomeActivity, copying the link's uid query parameter into
 * the "user_id" extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.DatingHomeActivity
import route.LinkHandler

/**
 * 用户个人页面
 */
class DatingProfileRoute : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return "meetprofile" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uid = Uri.parse(url).getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        // A missing uid becomes the literal string "null" here, because string concatenation turns
        // null into "null".
        intent.putExtra("user_id", "" + uid)
        return intent
    }
}
