package com.pelmevex.app146337.activity.photo;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Only the router map names it (QfRouterClass.NewCropImageActivity), with no extras: no first-commit
 * file opens it or says which picture it crops, to what shape, or where the result goes, so it shows nothing.
 */
public class NewCropImageActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_crop_image);
    }

    @Override
    public void setAppTheme() {
    }
}
