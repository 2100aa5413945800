/*
 * Handles the webview host, also matched with a trailing slash, by passing the parsed URL to
 * NavigationUtils and returning its intent unchanged.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.util.NavigationUtils
import route.LinkHandler

class WebViewHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "webview" || host == "webview/"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return NavigationUtils.createWebviewIntentFromUri(Uri.parse(url))
    }
}
