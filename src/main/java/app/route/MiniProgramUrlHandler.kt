/*
 * Opens a mini program from a gominiprogram link, or defers it while the top activity is
 * MiPushActivity or StartActivity. In the deferred case, a true flag and the raw URL are stored in
 * PreferenceManager under gominiprogram and miniprogram. Otherwise parseMiniProgram rebuilds the
 * path and calls MiniProgramUtils.open.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.MiPushActivity
import com.pelmevex.app146337.activity.StartActivity
import com.wangjing.utilslibrary.LogUtil
import com.qianfanyun.base.util.MiniProgramUtils
import prefs.PreferenceManager
import route.LinkHandler

/**
 * 小程序URL处理器
 * 处理gominiprogram路由
 */
class MiniProgramUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return host == "gominiprogram"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val currentActivity = com.wangjing.utilslibrary.ActivityStackUtils.getTopActivity()
        // A null top activity also passes this test, so the program opens immediately.
        if (currentActivity !is MiPushActivity && currentActivity !is StartActivity) {
            parseMiniProgram(uri)
        } else {
            PreferenceManager.getInstance().putBoolean("gominiprogram", true)
            PreferenceManager.getInstance().putString("miniprogram", url)
        }
        return null
    }

    fun parseMiniProgram(uri: Uri) {
        val queryParamsNames = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        var builder = StringBuilder(uri.getQueryParameter("path"))

        LogUtil.debug("parseMiniProgram", "path before-->$builder")
        // Every parameter other than pid, path and appid is appended to path as &name=value with
        // decoded values; for example, path=p&pid=9&k=2 gives pid 9 and path p&k=2.
        for (name in queryParamsNames) {
            LogUtil.debug("parseMiniProgram", "params name:$name")
            if ("pid" != name && "path" != name && "appid" != name) {
                builder.append("&").append(name).append("=").append(uri.getQueryParameter(name))
            }
        }
        LogUtil.debug("parseMiniProgram", "pid-->$pid")
        LogUtil.debug("parseMiniProgram", "path-->$builder")
        MiniProgramUtils.open(pid, builder.toString())
    }
}
