package com.pelmevex.app146337.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.ForumSearchActivity); its screen's work belongs to its area.
 */
public class ForumSearchActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_search);
    }

    @Override
    public void setAppTheme() {
    }
}
