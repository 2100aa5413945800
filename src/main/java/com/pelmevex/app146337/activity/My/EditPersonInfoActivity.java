package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The dating profile editor, opened with "type" (2: after a rejected review or an incomplete
 * profile, 3: from a person page); its screen's work belongs to its area.
 */
public class EditPersonInfoActivity extends BaseActivity {
    public int type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void setAppTheme() {
    }
}
