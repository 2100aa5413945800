/*
 * Answers the read_novels host with a plain Intent for NovelReadRecordActivity, with no extras, no
 * login check and no use of the URL, and starts nothing itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import route.LinkHandler

/**
 * 阅读小说URL处理器
 * 处理read_novels路由
 */
class ReadNovelsUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "read_novels"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, com.pelmevex.app146337.activity.pangolin.NovelReadRecordActivity::class.java)
    }
}
