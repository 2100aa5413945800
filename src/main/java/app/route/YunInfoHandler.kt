/*
 * Handles the yun_info host by returning an ArticleActivity intent whose type extra is
 * ArticleActivity.TabType.SINGLE_TAB; the URL and extras are not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.activity.pangolin.ArticleActivity
import route.LinkHandler

class YunInfoHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "yun_info"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, ArticleActivity::class.java).apply {
            putExtra(
                "type",
                ArticleActivity.TabType.SINGLE_TAB
            )
        }
    }
}
