package com.pelmevex.app146337.fragment.channel;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;

/**
 * A channel page (a main-screen tab or a channel opened by id). Arguments: "cid" (the built-in
 * channel: 0 dynamic, 1 circle, 2 find, 4 my, 5 community) or "channel_id", and the tab name.
 * Its module list belongs to the channel area.
 */
public class ChannelFragment extends BaseHomeFragment {

    public static ChannelFragment newInstance(Bundle bundle, boolean isRefreshByParent) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle(bundle);
        args.putBoolean("isRefreshByParent", isRefreshByParent);
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelFragment newInstanceWithChannelId(int channelId, boolean isInMaintab, String title, boolean isRefreshByParent) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("top_tab_name", title);
        return newInstance(args, isRefreshByParent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initViews() {
        TextView title = getView().findViewById(R.id.tv_channel_title);
        Bundle args = getArguments();
        if (args != null) {
            title.setText(args.getString("top_tab_name", ""));
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    /** Whether the channel's header has scrolled out of sight (its columns then fill the page). */
    public boolean isHeaderCollapsed() {
        return headerCollapsed;
    }

    public boolean headerCollapsed;
}
