package com.pelmevex.app146337.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The search screen of search type 1 (powerfulsearch links; router map
 * QfRouterClass.ForumSearchActivity). It is sent nothing, and no first-commit file names a search
 * API or its result rows, so it shows nothing.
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
