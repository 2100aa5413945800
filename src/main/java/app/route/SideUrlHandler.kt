/*
 * Converts a side link into the Intent built by NavigationUtils.createPaiDetailIntent. It passes
 * sid, reply_id, scenario, pagettitle and toComment straight from the query, each null when
 * absent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.util.NavigationUtils
import com.wangjing.utilslibrary.LogUtil
import route.LinkHandler

/**
 * 侧边URL处理器
 * 处理/side路由
 */
class SideUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "side"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtil.error("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val replyId = uri.getQueryParameter("reply_id")
        // 是否包含scenario参数
        val parameterNames = uri.queryParameterNames
        // With ?scenario= the value is an empty string and hasScenario is true; without the key
        // the value is null and hasScenario is false.
        val hasScenario = parameterNames.size > 0 && parameterNames.contains("scenario")
        val scenario = uri.getQueryParameter("scenario")
        val pagettitle = uri.getQueryParameter("pagettitle")
        val toComment = uri.getQueryParameter("toComment")

        return NavigationUtils.createPaiDetailIntent(sid, replyId, scenario, hasScenario, pagettitle, toComment)
    }
}
