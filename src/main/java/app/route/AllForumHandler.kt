/*
 * Handles the allforum host by reading the pagettitle query value from the URL and asking
 * NavigationUtils for the all-forums intent, which is returned unchanged.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.util.NavigationUtils
import com.wangjing.utilslibrary.LogUtil
import route.LinkHandler

class AllForumHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "allforum"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        LogUtil.e("UtilsUtils","执行了allforum jumpForum_AllActivity ")
        // getQueryParameter gives null when pagettitle is absent, and that null is passed on as
        // is.
        return NavigationUtils.createForumAllIntent(Uri.parse(url).getQueryParameter("pagettitle"))
    }
}
