package com.pelmevex.app146337.powerfusearch.activity;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The search screen of search type 2 (forumsearch links, keyword; router map
 * QfRouterClass.PowerfulSearchActivity). No first-commit file names a search API or its result rows,
 * so it opens with its keyword and shows no more.
 */
public class PowerfulSearchActivity extends BaseActivity {
    public String keyword;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_powerful_search);
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    public void setAppTheme() {
    }
}
