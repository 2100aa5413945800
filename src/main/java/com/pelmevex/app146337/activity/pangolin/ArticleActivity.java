package com.pelmevex.app146337.activity.pangolin;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The articles of the content SDK (yun_info, tabs_yun_info links) in one or several tabs. Its
 * screen's work belongs to its area.
 */
public class ArticleActivity extends BaseActivity {
    public enum TabType {
        SINGLE_TAB, MULTI_TAB
    }

    public TabType type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        type = (TabType) getIntent().getSerializableExtra("type");
    }

    @Override
    public void setAppTheme() {
    }
}
