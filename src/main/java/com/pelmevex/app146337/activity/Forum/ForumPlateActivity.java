/*
 * Hosts the post-list fragment and shows a publish-success tip. The tip appears when the launching
 * or a later intent carries is_from_publish, and when an UploadRefreshEventD is posted on the app
 * bus. init registers with the bus and onDestroy unregisters, so the two calls must stay paired.
 * Leaving by back also resets the FakeDataManager singleton.
 */
package com.pelmevex.app146337.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import event.UploadRefreshEventD;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.forum.ForumPlateFragment;
import com.pelmevex.app146337.newforum.utils.FakeDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.PublishTipUtil;
import com.wangjing.utilslibrary.LogUtil;

/**
 * <p>
 * Description:帖子列表自定义页面activity
 * </p>
 */
public class ForumPlateActivity extends BaseActivity {


    /**
     * 帖子列表fragment
     */
    public ForumPlateFragment plateFragment;


    /**
     * Reached through the bus registration made in init. It shows the tip with the same argument 4
     * that showPublishPrompt uses.
     */
    public void onEvent(UploadRefreshEventD uploadRefreshEvent) {
        PublishTipUtil.INSTANCE.showTip(mContext, 4);
    }

    @Override
    public void onDestroy() {
        LogUtil.e(this.getClass().getName(), "activity destroy");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        MyApplication.getBus().register(this);
        setSlideBack();
        plateFragment = ForumPlateFragment.newInstance("", false, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, plateFragment);
        showPublishPrompt();
    }

    /**
     * 显示发布成功提示
     */
    public final void showPublishPrompt() {
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("is_from_publish", false)) {
                PublishTipUtil.INSTANCE.showTip(mContext, 4);
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has handled back, so the shared fake data is cleared on the
        // way out of this screen.
        FakeDataManager.getInstance().resetData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before showPublishPrompt, which reads getIntent(); in the other
        // order the check would see the previous intent's flag.
        setIntent(intent);
        showPublishPrompt();
    }
}
