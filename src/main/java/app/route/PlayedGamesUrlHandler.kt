/*
 * Answers the played_games host with an Intent for CloudGameActivity carrying the int extra
 * history set to 1; it starts nothing itself and ignores the URL and bundle.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import route.LinkHandler

/**
 * 已玩游戏URL处理器
 * 处理played_games路由
 */
class PlayedGamesUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "played_games"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, com.pelmevex.app146337.activity.pangolin.CloudGameActivity::class.java)
        intent.putExtra("history", 1)
        return intent
    }
}
