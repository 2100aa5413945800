package com.pelmevex.app146337.activity.publish.edit.video;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Only the router map names it (QfRouterClass.NewPublishEditVideoActivity), with no extras: no
 * first-commit file opens it or says which video it edits before publishing or where it goes, so it shows nothing.
 */
public class NewPublishEditVideoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_publish_edit_video);
    }

    @Override
    public void setAppTheme() {
    }
}
