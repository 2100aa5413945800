package com.pelmevex.app146337.activity.photo.refactor;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Only the router map names it (QfRouterClass.NewEditPicListActivity), with no extras: no first-commit
 * file opens it or says which pictures it edits or where they go (EditPicActivity edits one picture by
 * its path), so it shows nothing.
 */
public class NewEditPicListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
    }

    @Override
    public void setAppTheme() {
    }
}
