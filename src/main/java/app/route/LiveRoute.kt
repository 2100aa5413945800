/*
 * Turns "live" links into a LookLiveActivity intent carrying the room id and live id. If a
 * floating live window is already playing, it shows a toast and returns null instead.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app146337.activity.live.LookLiveActivity
import live.LiveWindowManager
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.ActivityStackUtils
import route.LinkHandler

class LiveRoute : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "live" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        var intent: Intent? = null
        if (!LiveWindowManager.INSTANCE.showing) {
            intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            // A missing live_id is sent as "-1", while roomId is passed as it is and may be null.
            intent.putExtra("liveId", liveId ?: "-1")
            // When the link was opened from a web page whose url ends in "store-view/live/list",
            // the intent is flagged as coming from the live list.
            if (ActivityStackUtils.getTopActivity() is SystemWebviewActivity) {
                val url = (ActivityStackUtils.getTopActivity() as SystemWebviewActivity).url
                if (url.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
        }
        return intent
    }
}
