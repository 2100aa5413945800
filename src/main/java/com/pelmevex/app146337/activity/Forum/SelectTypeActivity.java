package com.pelmevex.app146337.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Picks a thread's classification before publishing in board fid (forumpublish links with is_sort: fid,
 * sortid; ForumPlateFragment with publish mode 1: fid, fname). Written from its callers: no file names the
 * classifications it lists or the page its pick goes to (README).
 */
public class SelectTypeActivity extends BaseActivity {
    public String fid;
    public String sortid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_type);
        fid = getIntent().getStringExtra("fid");
        sortid = getIntent().getStringExtra("sortid");
    }

    @Override
    public void setAppTheme() {
    }
}
