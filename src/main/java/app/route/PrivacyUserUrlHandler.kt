package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import route.LinkHandler

/**
 * 隐私用户URL处理器
 * 处理/privacyuser路由
 */
class PrivacyUserUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, com.pelmevex.app146337.activity.My.AnonymousPersonHomeActivity::class.java)
        // String concatenation turns a missing parameter into the text "null" rather than a null
        // extra. Gender goes as the int "genear" that the screen reads (0 when absent).
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        intent.putExtra("genear", uri.getQueryParameter("gender")?.toIntOrNull() ?: 0)
        context.startActivity(intent)
        return null
    }
}
