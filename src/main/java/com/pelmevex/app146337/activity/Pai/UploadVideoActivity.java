package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseActivity;

/**
 * The videos waiting to be uploaded, opened from the old pai square's upload badge. Written from its
 * caller only: it opens with no extras and shows its title.
 */
public class UploadVideoActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
    }
}
