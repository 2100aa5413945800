package com.pelmevex.app146337.fragment.my;

import android.os.Bundle;

import com.pelmevex.app146337.fragment.channel.ChannelFragment;

/**
 * The "me" page: the "my" channel (cid 4), as the main screen's "my" tab shows it, under the page
 * title it is given.
 */
public class MyFragment extends ChannelFragment {

    /** fromActivity: the page stands on its own screen (MyActivity), not in the main screen's tabs. */
    public static MyFragment newInstance(boolean fromActivity, String title) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString("cid", "4");
        args.putBoolean("isInMaintab", !fromActivity);
        args.putString("top_tab_name", title);
        args.putBoolean("isRefreshByParent", false);
        fragment.setArguments(args);
        return fragment;
    }
}
