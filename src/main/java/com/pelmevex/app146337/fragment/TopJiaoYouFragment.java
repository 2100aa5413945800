package com.pelmevex.app146337.fragment;

import android.os.Bundle;

import com.pelmevex.app146337.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app146337.fragment.pai.PaiFriendFragment;

/**
 * A channel's dating column (column type 21): the making-friends page, whose cards' greetings carry
 * this fragment's tag, given its column's ids, its channel's auth and the title over it.
 */
public class TopJiaoYouFragment extends PaiFriendFragment {

    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth, String topTitle) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        args.putString("top_title", topTitle);
        TopJiaoYouFragment fragment = new TopJiaoYouFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
