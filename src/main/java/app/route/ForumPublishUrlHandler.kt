/*
 * Turns a forumpublish link into the matching post editor. After a login check and a phone-binding
 * check, it reads fid, is_sort, tid, ext and sid from the query. It then picks by priority: an
 * existing tid first, then a forum id with either the sort flow or the configured publish mode,
 * and finally forum selection. Only publish mode 0 returns an Intent; the other paths start their
 * own screens, or delegate and return null or the router's result.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import scheme.ChatRouter
import account.UserManager
import com.pelmevex.app146337.activity.Forum.ForumPublishActivity
import com.pelmevex.app146337.activity.Forum.SelectTypeActivity
import com.pelmevex.app146337.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app146337.util.AgreementUtils
import com.pelmevex.app146337.util.ChannelUtils
import com.qianfanyun.base.util.BindPhoneUtils
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import route.LinkHandler

/**
 * 论坛发布URL处理器
 * 处理/forumpublish路由
 */
class ForumPublishUrlHandler : LinkHandler() {

    override fun matches(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // tid, sid and sortType start at 0, which the branches below treat as absent.
        var tid = 0
        var sid = 0
        var sortType = 0

        // Login is checked first, so a guest never reaches the phone-binding check.
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(context)
            return null
        }

        // If checkBindPhone returns false, nothing else runs and the method reaches the final
        // return null.
        if (BindPhoneUtils.checkBindPhone(context, 1)) {
            val fid = uri.getQueryParameter("fid")

            if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
                // A non-numeric is_sort such as "yes" is caught and leaves sortType at 0, so the
                // link behaves like an unsorted one.
                try {
                    val sortTypeStr = uri.getQueryParameter("is_sort")
                    sortType = Integer.parseInt(sortTypeStr!!)
                } catch (e: NumberFormatException) {
                    sortType = 0
                    e.printStackTrace()
                }
            }

            if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                // tid follows the same rule: any parse failure resets it to 0, which disables the
                // edit branch below.
                try {
                    val tidStr = uri.getQueryParameter("tid")
                    tid = Integer.parseInt(tidStr!!)
                } catch (e: Exception) {
                    tid = 0
                    e.printStackTrace()
                }
            }

            // ext stays nullable and is passed on unparsed to publish mode 1 only.
            var ext: String? = ""
            try {
                ext = uri.getQueryParameter("ext")
            } catch (e: Exception) {
            }

            // sid also falls back to 0 on failure; it feeds both publish mode 1 and forum
            // selection.
            if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
                try {
                    val sidStr = uri.getQueryParameter("sid")
                    sid = Integer.parseInt(sidStr!!)
                } catch (e: Exception) {
                    sid = 0
                    e.printStackTrace()
                }
            }

            // A positive tid wins over everything else; for example, tid=12&fid=3 opens the editor
            // for tid 12 and ignores fid.
            if (tid > 0) {
                NewForumPublish2Activity.navToActivityWithTid(context, tid)
                return null
            }

            if (!TextUtils.isEmpty(fid)) {
                // Any non-zero is_sort, negative values included, skips the publish modes and
                // opens SelectTypeActivity with fid and the raw sortid string.
                if (sortType == 0) {
                    when {
                        // Publish mode 0 is the only path that returns an Intent instead of
                        // starting a screen here.
                        BaseSettingUtils.getInstance().getForumPublishMode() == 0 -> {
                            val intent = Intent(context, ForumPublishActivity::class.java)
                            intent.putExtra("fid", fid)
                            return intent
                        }
                        BaseSettingUtils.getInstance().getForumPublishMode() == 1 -> {
                            // Mode 1 converts fid to an int and passes ext and sid along.
                            NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid).toInt(), ext, sid)
                            return null
                        }
                        else -> {
                            // Any other publish mode hands the original URL and bundle to
                            // ChatRouter and returns its result.
                            return ChatRouter.handle(context, url, bundle)
                        }
                    }
                } else {
                    val intent = Intent(context, SelectTypeActivity::class.java)
                    intent.putExtra("fid", fid)
                    intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                    context.startActivity(intent)
                }
            } else {
                // Without fid the user picks a forum, with sid passed as 0 when it is missing or
                // invalid.
                ChannelUtils.jumpToSelectForum(context, sid)
            }
        }
        return null
    }
}
