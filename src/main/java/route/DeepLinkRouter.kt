/*
 * Routes an app link to an Intent by its URI scheme. On first use it registers the scheme-level
 * handlers in its own list and the host-level LinkHandlers in ChatRouter.linkHandlers. route trims
 * the link, applies an optional login gate, then asks each scheme handler in list order and
 * returns the first match's result. A null result means there is nothing to start, which also
 * covers handlers that start an activity themselves or send the user to login.
 */
package route

import scheme.ChatListHandler
import scheme.ChatRouter
import scheme.FriendHandler
import scheme.GroupHandler
import scheme.ImHandler
import scheme.NoticeHandler
import scheme.ProfileHandler
import scheme.SearchHandler
import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.util.AgreementUtils
import app.route.*

object DeepLinkRouter {

    // Public and mutable from Java; scan order is insertion order, so a handler appended later has
    // lower priority than every entry above it.
    @JvmField
    val handlers = ArrayList<SchemeHandler>()

    // Runs once, on first access to the object, so every registration below happens once per
    // process.
    init {
        handlers.add(ImHandler())
        handlers.add(FriendHandler())
        handlers.add(ChatListHandler())
        handlers.add(NoticeHandler())
        handlers.add(GroupHandler())
        handlers.add(ProfileHandler())
        // ChatRouter appears both as a scheme handler instance here and as the owner of the
        // host-level linkHandlers list filled below.
        handlers.add(ChatRouter())
        handlers.add(SearchHandler())
        // The app's own links go to these by host (scheme.ChatRouter); earlier entries win.
        ChatRouter.linkHandlers.add(AllForumHandler())
        ChatRouter.linkHandlers.add(BlackListHandler())
        ChatRouter.linkHandlers.add(CcbHandler())
        ChatRouter.linkHandlers.add(CcbRouteHandler())
        ChatRouter.linkHandlers.add(CcbUrlHandler())
        ChatRouter.linkHandlers.add(ChannelHandler())
        ChatRouter.linkHandlers.add(CharmRankRoute())
        ChatRouter.linkHandlers.add(ChatRouteHandler())
        ChatRouter.linkHandlers.add(ContentWorksRouteHandler())
        ChatRouter.linkHandlers.add(ClearChatRouteHandler())
        ChatRouter.linkHandlers.add(CouponDetailRouteHandler())
        ChatRouter.linkHandlers.add(CouponUrlHandler())
        ChatRouter.linkHandlers.add(CreateLiveUrlHandler())
        ChatRouter.linkHandlers.add(DatingFootprintHandler())
        ChatRouter.linkHandlers.add(DatingProfileRoute())
        ChatRouter.linkHandlers.add(DatingRadarHandler())
        // MyEncounterHandler, written for myencounter, wins that host over EncounterUrlHandler
        ChatRouter.linkHandlers.add(MyEncounterHandler())
        ChatRouter.linkHandlers.add(EncounterUrlHandler())
        ChatRouter.linkHandlers.add(FaceAuthRoute())
        ChatRouter.linkHandlers.add(ForumPublishUrlHandler())
        ChatRouter.linkHandlers.add(ForumSearchUrlHandler())
        ChatRouter.linkHandlers.add(GoldRechargeUrlHandler())
        ChatRouter.linkHandlers.add(HotGamesRoute())
        ChatRouter.linkHandlers.add(JoinForumRoute())
        ChatRouter.linkHandlers.add(LiveRoute())
        ChatRouter.linkHandlers.add(MatchmakerRoute())
        ChatRouter.linkHandlers.add(MiniProgramUrlHandler())
        ChatRouter.linkHandlers.add(MyGroupRouteHandler())
        ChatRouter.linkHandlers.add(MyMeetGiftHandler())
        ChatRouter.linkHandlers.add(NewGroupRouteHandler())
        ChatRouter.linkHandlers.add(NovelRouteHandler())
        ChatRouter.linkHandlers.add(PaiMyTopicRouteHandler())
        ChatRouter.linkHandlers.add(PaiPublishRouteHandler())
        ChatRouter.linkHandlers.add(PaiPublishVideoRouteHandler())
        ChatRouter.linkHandlers.add(PangolinFullVideoHandler())
        ChatRouter.linkHandlers.add(PangolinGridVideoHandler())
        ChatRouter.linkHandlers.add(PayVideoHandler())
        ChatRouter.linkHandlers.add(PlayedGamesUrlHandler())
        ChatRouter.linkHandlers.add(PowerfulSearchUrlHandler())
        ChatRouter.linkHandlers.add(PrivacyUserUrlHandler())
        ChatRouter.linkHandlers.add(ReadNovelsUrlHandler())
        ChatRouter.linkHandlers.add(RegisterUrlHandler())
        ChatRouter.linkHandlers.add(SideUrlHandler())
        ChatRouter.linkHandlers.add(SmallVideosUrlHandler())
        ChatRouter.linkHandlers.add(TabsYunInfoUrlHandler())
        ChatRouter.linkHandlers.add(TagDetailRoute())
        ChatRouter.linkHandlers.add(TakeoutRoute())
        ChatRouter.linkHandlers.add(ThreadRoute())
        ChatRouter.linkHandlers.add(UserCollectVideoRouteHandler())
        ChatRouter.linkHandlers.add(VideoListRouteHandler())
        ChatRouter.linkHandlers.add(WebViewHandler())
        ChatRouter.linkHandlers.add(YunInfoHandler())
    }

    @JvmStatic
    fun route(context: Context, link: String?, extras: Bundle?): Intent? {
        // A null or empty link returns null before any login check.
        if (link.isNullOrEmpty()) return null
        val routeUrl = link.trim()
        val uri = Uri.parse(routeUrl)

        // Only hierarchical URIs are checked, because query parameters cannot be read from opaque
        // ones like mailto:a@b. need_login=1 or true triggers the gate, while false, 0 or an
        // absent parameter skip it.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("need_login", false)) {
            if (!UserManager.getInstance().isLogin()) {
                // This runs before the scheme lookup, so a link that then matches no handler still
                // opens the login flow when need_login is set.
                AgreementUtils.goToLogin(context)
                return null
            }
        }

        // A relative link such as chat?id=3 has no scheme, so null is returned.
        val scheme = uri.scheme ?: return null

        for (handler in handlers) {
            if (handler.matches(context, scheme)) {
                return handler.createIntent(context, routeUrl, extras)
            }
        }
        return null
    }
}
