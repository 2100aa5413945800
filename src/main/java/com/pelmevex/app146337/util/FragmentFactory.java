/*
 * Chooses the fragment shown for a home or channel column from its numeric typeId and builds the
 * argument Bundle for channel pages. createColumnFragment switches on the typeId, passes the
 * column's dataId, position, isColumn flag and ChannelAuthEntity on to the chosen fragment's
 * newInstance, and calls buildChannelArgs for type 13. Both methods are static and keep no state.
 */
package com.pelmevex.app146337.util;

import android.os.Bundle;

import com.pelmevex.app146337.fragment.DefaultFragment;
import com.pelmevex.app146337.fragment.TopJiaoYouFragment;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.fragment.PaiCustomFragment;
import com.pelmevex.app146337.fragment.home.HomeForumFragment;
import com.pelmevex.app146337.fragment.home.HomeForumHotFragment;
import com.pelmevex.app146337.fragment.home.HomeTopicFragment;
import com.pelmevex.app146337.fragment.home.MultiHomeActivityFragment;
import com.pelmevex.app146337.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app146337.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;

public class FragmentFactory {

    /**
     * Maps a column typeId to its fragment. Types 2 and 17 share the info-flow page. Unknown ids
     * such as 10 to 12, 18 to 20 or 22 and above get DefaultFragment, so the result is never null.
     * url is used only by type 8, and topTitle only by type 21. The column types whose own pages this
     * version lacks (main, info flow, special, follow, channel child) show their column's modules as
     * the hot column does, and a pai column shows the local-circle page.
     */
    public static BaseHomeFragment createColumnFragment(int typeId, int dataId, String title,
                                                          String url, int position,
                                                          boolean isColumn,
                                                          ChannelAuthEntity channelAuth,
                                                          String topTitle) {
        // Every branch of the switch below assigns this variable, so it is always set when
        // returned.
        BaseHomeFragment fragment;
        switch (typeId) {
            case 1:
                // Types 1, 2, 6, 7, 14, 15 and 17 all reach HomeForumHotFragment with the same
                // four arguments, so they differ only in the typeId the caller used.
                fragment = HomeForumHotFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 3:
                fragment = HomeForumFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 2:
            case 17:
                fragment = HomeForumHotFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 4:
                fragment = HomeTopicFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 5:
                // The pai page gets only the column title under "top_tab_name", so dataId,
                // position, isColumn and channelAuth are dropped for type 5.
                Bundle paiArgs = new Bundle();
                paiArgs.putString("top_tab_name", title);
                fragment = PaiCustomFragment.newInstance(paiArgs);
                break;
            case 6:
                fragment = HomeForumHotFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 7:
                fragment = HomeForumHotFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 8:
                // The column's page opens its url (the column's extra).
                fragment = SystemWebViewFragment.newInstance(url, title, dataId, false, true);
                break;
            case 9:
                // Besides the shared column arguments, this page always gets the fixed values "",
                // 1 and "0".
                fragment = MultiHomeActivityFragment.newInstance(dataId, position, isColumn, "", 1, "0", channelAuth);
                break;
            case 14:
                fragment = HomeForumHotFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 15:
                fragment = HomeForumHotFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 13:
                // For a channel column the flags are swapped. When isColumn is true the Bundle
                // gets isColumn=false and is_in_channel=true and keeps channelAuth. Otherwise it
                // gets isColumn=true and is_in_channel=false with a null auth entity.
                if (isColumn) {
                    fragment = ChannelFragment.newInstance(buildChannelArgs(dataId, false, true, channelAuth), true);
                } else {
                    fragment = ChannelFragment.newInstance(buildChannelArgs(dataId, true, false, null), true);
                }
                break;
            case 16:
                //小说横向流和视频横向流
                fragment = TopNovelOrVideoFragment.newInstance(dataId, position, isColumn, channelAuth);
                break;
            case 21:
                fragment = TopJiaoYouFragment.newInstance(dataId, position, isColumn, channelAuth, topTitle);
                break;
            default:
                // The fallback ignores every input and passes two empty strings.
                fragment = DefaultFragment.newInstance("", "");
                break;
        }
        return fragment;
    }

    /**
     * Packs the channel page's arguments. Only col_id, isColumn, is_in_channel and channel_auth
     * come from the parameters. cid is always "0", isFromModule is always false and pagettitle is
     * always empty. A null entity is stored as a null value under channel_auth.
     */
    public static Bundle buildChannelArgs(int dataId, boolean isColumn, boolean isInChannel, ChannelAuthEntity entity) {
        Bundle args = new Bundle();
        args.putString("cid", "0");
        args.putInt("col_id", dataId);
        args.putBoolean("isFromModule", false);
        args.putString("pagettitle", "");
        args.putBoolean("isColumn", isColumn);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", entity);
        return args;
    }

}
