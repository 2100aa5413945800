/*
 * Handles the create_live host by calling LiveHelper.openCreateLive with the caller's context and
 * returning null; the URL and bundle are ignored and no login check happens here.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import live.LiveHelper
import route.LinkHandler

/**
 * 创建直播URL处理器
 * 处理create_live路由
 */
class CreateLiveUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveHelper.openCreateLive(context)
        return null
    }
}
