/*
 * Builds the post-detail intent for the "thread" host, choosing between two screens based on
 * AppState.useBaseFunctionMode.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app146337.util.NavigationUtils
import com.wangjing.utilslibrary.LogUtil
import route.LinkHandler
import appconfig.AppState

/**
 * desc ：帖子详情
 */
class ThreadRoute : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "thread" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent? = null

        val uri = Uri.parse(url)
        if (AppState.useBaseFunctionMode) {
            intent = Intent(context, BaseFunctionPostActivity::class.java)
            // In base-function mode only tid is used, stored as a String, so a missing tid becomes
            // "null".
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
        } else {
            LogUtil.e("UtilsUtils", "执行了thread")
            // Otherwise NavigationUtils builds the intent from tid, replyid and toComment, each of
            // which may be null if absent from the link.
            intent = NavigationUtils.createSystemPostIntent(uri.getQueryParameter("tid"), uri.getQueryParameter("replyid"), uri.getQueryParameter("toComment"))
        }
        return intent

    }
}
