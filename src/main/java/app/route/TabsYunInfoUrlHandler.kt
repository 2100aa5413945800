/*
 * Answers the tabs_yun_info host with an Intent for ArticleActivity whose type extra is
 * ArticleActivity.TabType.MULTI_TAB; nothing is started here and the URL and bundle are unused.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import route.LinkHandler

/**
 * 多标签云资讯URL处理器
 * 处理tabs_yun_info路由
 */
class TabsYunInfoUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "tabs_yun_info"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, com.pelmevex.app146337.activity.pangolin.ArticleActivity::class.java)
        intent.putExtra("type", com.pelmevex.app146337.activity.pangolin.ArticleActivity.TabType.MULTI_TAB)
        return intent
    }
}
