package com.pelmevex.app146337.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.ForumPublishActivity); its screen's work belongs to its area.
 */
public class ForumPublishActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
    }

    @Override
    public void setAppTheme() {
    }
}
