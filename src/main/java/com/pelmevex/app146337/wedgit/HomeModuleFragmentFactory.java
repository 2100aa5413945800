/*
 * Builds the home-screen fragment for one module of the configured layout. createFragment reads
 * the module at the given index from the app config and fills a Bundle with its tab name, its type
 * and two flags. It then picks a fragment class by the module's type string. Some branches pass
 * that bundle on; others build their fragment from module ids or fixed arguments and ignore it.
 * Any fragment created gets the module attached before it is returned, and types that create none
 * return null.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app146337.fragment.ChatFragment;
import com.pelmevex.app146337.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app146337.fragment.ShortVideoFragment;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app146337.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app146337.fragment.forum.ForumPlateFragment;
import com.pelmevex.app146337.fragment.home.HomeAllForumFragment;
import com.pelmevex.app146337.fragment.pai.PaiFriendFragment;
import com.pelmevex.app146337.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app146337.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app146337.util.StaticUtil;
import com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import account.UserManager;

public class HomeModuleFragmentFactory {
    public static BaseHomeFragment createFragment(Context context, int index) {
        BaseHomeFragment fragment = null;
        Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(index);
        String type = module.getType();

        final String tabName = module.getTab_name();

        // These four entries mark the fragment as living in the main tab and built from a module.
        // They reach only the fragments created from this bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tabName);
        bundle.putString("top_tab_type", type);
        bundle.putBoolean("isFromModule", true);
        // A switch on a String matches with equals, so type names are case-sensitive, and a null
        // type makes the switch throw NullPointerException.
        switch (type) {
            // 动态
            case "dynamic":
                // The ChannelFragment.newInstance branches differ only in the fixed cid each one
                // puts in the bundle: dynamic, community, quanzi, my and find each have their own
                // value.
                bundle.putString("cid", "0");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "community":
                bundle.putString("cid", "5");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            // 发单
            case "publish":

                // No fragment is made for publish, so the method returns null for this type.
                break;
            // 圈子
            case "quanzi":
                bundle.putString("cid", "1");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            // 消息
            case "message":
                fragment = ChatFragment.newInstance(1, "");
                break;
            // 我的
            case "my":
                bundle.putString("cid", "4");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            // 发现
            case "find":
                bundle.putString("cid", "2");
                fragment = ChannelFragment.newInstance(bundle, false);
                break;
            // 自定义
            case "define":
                // Only a direct type of 1 gives a web fragment that loads the module's URL; any
                // other value leaves the result null.
                if (module.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "channel":
                // Channel and forum tabs take their ids straight from the module rather than from
                // the bundle.
                fragment = ChannelFragment.newInstanceWithChannelId(module.getChannel_id(), true, "", false);
                break;
            case "forum":
                fragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            // 短视频
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "cloud":
                // Copies the cloud target id, the content type and the nav flag from the module
                // into the bundle for the fragment.
                bundle.putInt("target_id", module.getCloud().getTarget_id());
                bundle.putInt("content_type", module.getCloud().getContent_type());
                bundle.putInt("show_nav", module.getShow_nav());
                fragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            // 所有板块
            case "all_forum":
                fragment = new HomeAllForumFragment();
                break;
            case "category_message_native":
                fragment = new ClassifyHomeFragment();
                break;
            // 商城
            case "shop":
                // As with define, only a direct type of 1 creates a web fragment; otherwise the
                // result is null.
                if (module.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            // 跟帖排行
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "video":
                fragment = new HomeContentPayVideoListOutFragment();
                break;
            case "tribe":
                // The current user's party-member status is read once, when the fragment is made,
                // so the branch chosen here stays fixed if that status changes later.
                if (UserManager.getInstance().isPartyMember()) {
                    fragment = DangZhiBuFragment.newInstance(true);
                } else {
                    fragment = ZhiBuListFragment.newInstance(true);
                }

                break;
           case "make_friend":
               fragment  = new PaiFriendFragment();
               break;
            default:
                // An unrecognised type gets a web fragment with an empty URL instead of null.
                fragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }
        if (fragment != null) {
            if ("category_message_native".equals(type)) {
                // Clears the float entrance on the module object taken from the config before it
                // is attached to the fragment.
                module.setFloat_entrance(null);
            }
            fragment.setModule(module);
        }
        return fragment;
    }


}
