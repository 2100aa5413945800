/*
 * Resolves the powerfulsearch host by search type. Type 1 starts ForumSearchActivity and type 3
 * opens the configured search URL via ChannelUtils.openUrl, both returning null. Any other type
 * goes to ChatRouter.handle, whose result is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import scheme.ChatRouter
import com.pelmevex.app146337.util.ChannelUtils
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import route.LinkHandler

/**
 * 强大搜索URL处理器
 * 处理powerfulsearch路由
 */
class PowerfulSearchUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return when {
            // Unlike ForumSearchUrlHandler, type 2 is not handled here and falls through to the
            // router.
            BaseSettingUtils.getInstance().getSearchType() == 1 -> {
                context.startActivity(
                    Intent(context, com.pelmevex.app146337.activity.Forum.ForumSearchActivity::class.java)
                )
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
