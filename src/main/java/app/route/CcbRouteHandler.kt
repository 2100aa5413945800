/*
 * Handles the ccb_route host by reading an integer type from the query and passing it to
 * CcbRouteUtils.route with the running MainTabActivity. It always returns null, and when
 * MainTabActivity is not in the activity stack it only shows a short toast instead.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app146337.MainTabActivity
import com.pelmevex.app146337.util.CcbRouteUtils
import com.wangjing.utilslibrary.ActivityStackUtils
import route.LinkHandler

class CcbRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean = host == "ccb_route"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        // 缺少或无法解析 type 时回退为 1
        val type = try {
            // An absent type makes the !! throw, and a value like abc makes toInt throw; both
            // cases land in the catch below.
            Uri.parse(url).getQueryParameter("type")?.toInt()!!
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        val mainActivity: Activity? = ActivityStackUtils.getActivity(MainTabActivity::class.java)
        if (mainActivity != null) {
            CcbRouteUtils.route(mainActivity, type)
        } else {
            Toast.makeText(ActivityStackUtils.getContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT)
                .show()
        }
        return null
    }
}
