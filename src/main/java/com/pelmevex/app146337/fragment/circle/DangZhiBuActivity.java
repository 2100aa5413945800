/*
 * Picks which DangZhiBuFragment to show from the "tid" query parameter of the launching URI, then
 * loads it as the root fragment. A tid that parses as an integer gets the tid-specific fragment,
 * and anything else gets the home variant. onNewIntent makes the same choice again for each new
 * intent and reloads the root.
 */
package com.pelmevex.app146337.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {
    /**
     * Holds the most recently chosen fragment, and each init or onNewIntent reloads it into the
     * container.
     */
    public DangZhiBuFragment fragment;
    /**
     * Stays -1 until a URI carries a parseable tid, and a later intent without one leaves the last
     * value in place.
     */
    public int tid = -1;


    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri data = getIntent().getData();
        // Without a URI the home variant is shown.
        fragment = DangZhiBuFragment.newHomeInstance(false);
        if (data != null) {
            if (StringUtils.isEmpty(data.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newHomeInstance(false);
            } else {
                // A tid that is not a plain integer opens the home variant too.
                try {
                    // For example, "tid=12" gives 12 and "+12" also parses, but "12a" or an
                    // out-of-int-range number throws and falls back to home.
                    tid = Integer.valueOf(data.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstance(tid, false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newHomeInstance(false);
                }
            }
        }
        // The fragment is placed into fl_container only after the URI has been examined.
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        // If the new intent has no URI, the fragment chosen last time is kept and loaded again.
        if (data != null) {
            if (StringUtils.isEmpty(data.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newHomeInstance(false);
            } else {
                try {
                    tid = Integer.valueOf(data.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstance(tid, false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newHomeInstance(false);
                }
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }
}
