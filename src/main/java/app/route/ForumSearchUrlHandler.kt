/*
 * Maps the forumsearch host onto the search style from getSearchType(). Type 2 opens
 * PowerfulSearchActivity with the link's keyword, and type 3 opens the configured search URL
 * through ChannelUtils.openUrl. Every other type is delegated to ChatRouter with the original URL
 * and bundle.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import scheme.ChatRouter
import com.pelmevex.app146337.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app146337.util.ChannelUtils
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import route.LinkHandler

/**
 * 论坛搜索URL处理器
 * 处理/forumsearch路由
 */
class ForumSearchUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "forumsearch"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        return when {
            BaseSettingUtils.getInstance().getSearchType() == 2 -> {
                val intent = Intent(context, PowerfulSearchActivity::class.java)
                // keyword is null when the query lacks it and is forwarded unchanged.
                intent.putExtra("keyword", uri.getQueryParameter("keyword"))
                context.startActivity(intent)
                null
            }
            BaseSettingUtils.getInstance().getSearchType() == 3 -> {
                ChannelUtils.openUrl(context, BaseSettingUtils.getInstance().getSearchUrl(), false)
                null
            }
            else -> ChatRouter.handle(context, url, bundle)
        }
    }
}
