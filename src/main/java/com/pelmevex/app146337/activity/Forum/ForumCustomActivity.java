/*
 * Builds the argument bundle for the custom forum fragment and mounts that fragment in the
 * layout's container. When the activity is launched by a view link, the tab name comes from the
 * link's forumname query parameter instead of the fixed default.
 */
package com.pelmevex.app146337.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.forum.ForumCustomFragment;
import com.qianfanyun.base.base.BaseActivity;

public class ForumCustomActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();
        String top_tab_name = "社区";
        // Only ACTION_VIEW launches read the link. If the URI has no forumname parameter,
        // getQueryParameter returns null, and that null replaces the default name.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                top_tab_name = uri.getQueryParameter("forumname");
            }
        }
        Bundle args = new Bundle();
        args.putString("top_tab_name", top_tab_name);
        args.putBoolean("fromActivity", true);
        args.putString("pagettitle", getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(args));
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
