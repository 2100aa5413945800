/*
 * Serves the encounter, friend and myencounter hosts. When the base setting getIsEnterprise()
 * returns 1, it shows the is_enterprise_message toast and returns null. Any other value passes the
 * unchanged URL and bundle to ChatRouter.handle and returns its result.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import scheme.ChatRouter
import com.pelmevex.app146337.R
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import route.LinkHandler

/**
 * 邂逅URL处理器
 * 处理encounter、friend、myencounter路由
 */
class EncounterUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "encounter" || host == "friend" || host == "myencounter"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Only exactly 1 blocks the route; 0 or any other value falls through to the router.
        return if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.is_enterprise_message),
                Toast.LENGTH_LONG
            ).show()
            null
        } else {
            ChatRouter.handle(context, url, bundle)
        }
    }
}
