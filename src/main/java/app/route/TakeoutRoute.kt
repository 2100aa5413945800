/*
 * Resolves "tbk-takeout" links through two chained network calls instead of returning an intent.
 * navigateTakeout maps the platform parameter to a code, and WaiMaiAuthCallback requests the
 * authorization state. Only when bind is 1 does it request a link, which WaiMaiLinkCallback passes
 * to ChannelUtils.jumpMiniProgram on the top activity. A failure or an unbound state ends the flow
 * with no feedback.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.api.WaiMaiService
import com.pelmevex.app146337.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app146337.entity.WaiMaiLinkEntity
import com.pelmevex.app146337.util.ChannelUtils
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ActivityStackUtils
import network.ApiClient
import callback.HttpCallback
import retrofit2.Call
import route.LinkHandler

/**
 * 淘外卖
 */
class TakeoutRoute : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    /**
     * Always returns null, because navigation happens later, in the callbacks.
     */
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        navigateTakeout(uri)
        return null
    }

    fun navigateTakeout(uri: Uri) {
        val platformStr = uri.getQueryParameter("platform")
        // "mt" gives 1 and "elm" gives 3. Anything else, including a missing parameter, gives 2.
        var platform = if ("mt" == platformStr) 1 else 2
        if ("elm" == platformStr) {
            platform = 3
        }
        ApiClient.getInstance().create(WaiMaiService::class.java).getAuthorization(
                platform
        ).enqueue(WaiMaiAuthCallback(platform))
    }

    /**
     * Keeps the platform code so the link request asks for the same platform as the authorization
     * request.
     */
    class WaiMaiAuthCallback(private val platform: Int) :
        HttpCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {


        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            // A null response or any bind other than 1 stops here without a link request.
            if (response?.data?.bind == 1) {
                //绑定则获取链接
                ApiClient.getInstance().create(WaiMaiService::class.java).getLink(
                        platform
                ).enqueue(WaiMaiLinkCallback())
            }
        }

        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {}

        override fun onFail(
            call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onAfter() {}

        class WaiMaiLinkCallback : HttpCallback<BaseEntity<WaiMaiLinkEntity>>() {
            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                // The top activity is read when the link response arrives, not when the route ran,
                // and may be null. A missing mini_direct is passed on as null.
                val activity: Activity? = ActivityStackUtils.getTopActivity()
                ChannelUtils.jumpMiniProgram(activity, response?.data?.wechat?.mini_direct, true)
            }

            override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {}

            override fun onFail(
                call: Call<BaseEntity<WaiMaiLinkEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
            }

            override fun onAfter() {}
        }

    }
}
