package com.pelmevex.app146337.activity.pangolin;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import novel.NovelManager;

/**
 * The novels (novel links): the content SDK's novel store, with its third-party notice.
 */
public class NovelActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        showDisclaimer(this);
        loadRootFragment(R.id.fragment_container, NovelManager.getInstance().openNovelFragment());
    }

    /** Tells the user that this content comes from a third party. */
    public static void showDisclaimer(Context context) {
        Toast.makeText(context, R.string.novel_disclaimer, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAppTheme() {
    }
}
