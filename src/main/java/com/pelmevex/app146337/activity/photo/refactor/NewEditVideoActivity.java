package com.pelmevex.app146337.activity.photo.refactor;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Only the router map names it (QfRouterClass.NewEditVideoActivity), with no extras: no first-commit
 * file opens it or says which video it edits, how, or where the result goes, so it shows nothing.
 */
public class NewEditVideoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_video);
    }

    @Override
    public void setAppTheme() {
    }
}
