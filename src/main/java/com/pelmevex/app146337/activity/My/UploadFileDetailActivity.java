package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.UploadFileDetailActivity); its screen's work belongs to its area.
 */
public class UploadFileDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_file_detail);
    }

    @Override
    public void setAppTheme() {
    }
}
