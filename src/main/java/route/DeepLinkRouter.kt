package route

import scheme.ChatListHandler
import scheme.ChatRouter
import scheme.FriendHandler
import scheme.GroupHandler
import scheme.ImHandler
import scheme.NoticeHandler
import scheme.ProfileHandler
import scheme.SearchHandler
import ad.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.util.AgreementUtils

object DeepLinkRouter {

    @JvmField
    val handlers = ArrayList<SchemeHandler>()

    /**
     * Order matters: route uses the first handler whose matches returns true, so earlier entries
     * win.
     */
    init {
        handlers.add(ImHandler())
        handlers.add(FriendHandler())
        handlers.add(ChatListHandler())
        handlers.add(NoticeHandler())
        handlers.add(GroupHandler())
        handlers.add(ProfileHandler())
        handlers.add(ChatRouter())
        handlers.add(SearchHandler())
    }

    fun route(context: Context, link: String?, extras: Bundle?): Intent? {
        if (link.isNullOrEmpty()) return null
        val routeUrl = link.trim()
        val uri = Uri.parse(routeUrl)

        // The login check runs before scheme dispatch. isHierarchical comes first because query
        // lookups throw on opaque URIs.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("need_login", false)) {
            if (!UserManager.getInstance().isLogin()) {
                AgreementUtils.goToLogin(context)
                return null
            }
        }

        val scheme = uri.scheme ?: return null

        for (handler in handlers) {
            if (handler.matches(context, scheme)) {
                // The trimmed link is passed on, not the original string.
                return handler.createIntent(context, routeUrl, extras)
            }
        }
        return null
    }
}
