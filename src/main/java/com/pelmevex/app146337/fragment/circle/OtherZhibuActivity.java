/*
 * Opens a screen that hosts the list fragment in fl_container, created with fromMainActivity false
 * so the list shows its back control and tapping it finishes this activity.
 */
package com.pelmevex.app146337.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_zhibu);
        loadRootFragment(R.id.fl_container, ZhiBuListFragment.newInstance(false));
    }

    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, OtherZhibuActivity.class);
        context.startActivity(intent);
    }
}
