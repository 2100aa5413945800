/*
 * Shows the content SDK's news in its fragment container, tabbed when the intent's "type" is
 * MULTI_TAB, and frees that page by the same TAG when destroyed.
 */
package com.pelmevex.app146337.activity.pangolin;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import video.VideoManager;

/**
 * The articles of the content SDK (yun_info, tabs_yun_info links): its news page, in one or
 * several tabs.
 */
public class ArticleActivity extends BaseActivity {
    public enum TabType {
        SINGLE_TAB, MULTI_TAB
    }

    private static final String TAG = "ArticleActivity";
    public TabType type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        type = (TabType) getIntent().getSerializableExtra("type");
        // A missing type extra reads as null, which falls to the single-page news just as
        // SINGLE_TAB does.
        loadRootFragment(R.id.fragment_container, type == TabType.MULTI_TAB
                ? VideoManager.getInstance().getTabNews(TAG) : VideoManager.getInstance().getNews(TAG));
    }

    @Override
    protected void onDestroy() {
        // Frees the page under the TAG it was created with in init.
        VideoManager.getInstance().newsDestory(TAG);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
