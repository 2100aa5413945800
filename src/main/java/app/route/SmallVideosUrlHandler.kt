/*
 * Opens VideoDetailActivity for a smallvideos link after finishing that activity class through
 * ActivityStackUtils. Query values fill the first_* extras, with fixed defaults when a key is
 * missing or empty. The whole build sits in one try, so a bad value logs a stack trace and opens
 * nothing.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import route.LinkHandler

/**
 * 小视频URL处理器
 * 处理/smallvideos路由
 */
class SmallVideosUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "smallvideos"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            com.wangjing.utilslibrary.ActivityStackUtils.finishActivity(
                com.pelmevex.app146337.activity.Pai.VideoDetailActivity::class.java
            )
            val intent = Intent(context, com.pelmevex.app146337.activity.Pai.VideoDetailActivity::class.java)

            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                // mode, target_type and relate_id are parsed with toInt, so mode=abc throws, the
                // catch runs and no screen starts; an absent mode defaults to 3.
                intent.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                intent.putExtra("mode", 3)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra("first_target_type", uri.getQueryParameter("target_type")?.toInt())
            } else {
                intent.putExtra("first_target_type", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // target_id is put as a String when present, but the default is the int 0, so the
                // extra's type depends on the case.
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
            } else {
                intent.putExtra("first_relate_id", 0)
            }

            // mCursor is always the string "0", and SCENARIO is null when the link has no
            // scenario.
            intent.putExtra("mCursor", "0")
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
