/*
 * Shows one collection folder: the title comes from the "favorite_name" extra, and the list is a
 * MyCollectFragment built for the "favorite_id" extra and placed in fragment_container.
 */
package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.fragment.MyCollectFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * One collection folder (extras "favorite_id", "favorite_name"): its name over the folder's posts.
 */
public class CollectFolderItemsActivity extends BaseActivity {
    public MyCollectFragment itemsFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_folder_items);
        setSlideBack();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("favorite_name"));
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // A missing "favorite_id" extra gives 0, which is passed on as it is.
        itemsFragment = MyCollectFragment.newInstance(getIntent().getIntExtra("favorite_id", 0));
        loadRootFragment(R.id.fragment_container, itemsFragment);
    }

    @Override
    public void setAppTheme() {
    }
}
