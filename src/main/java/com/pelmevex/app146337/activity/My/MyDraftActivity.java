/*
 * Lists drafts under three pager tabs (waiting, uploading, failed) and drives publishing a draft
 * as a forum post. uploadForum stores the page data and draft id, then sends the post. If the
 * response carries an order id it opens PayActivity, and a later PayResultEvent for that order
 * finishes the job. Otherwise publishForumSuccess runs at once: it closes the publish editor,
 * opens the forum plate, deletes the draft and reloads the waiting tab. forumPageData,
 * publishResult and draftId carry state between these steps. Bus registration in init pairs with
 * unregistration in onDestroy.
 */
package com.pelmevex.app146337.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app146337.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app146337.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app146337.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.pelmevex.app146337.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

import account.UserManager;

import draft.DraftManager;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import callback.HttpCallback;

import report.ReportHelper;

import retrofit2.Call;

import database.DbManager;

public class MyDraftActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;
    /**
     * Order matters: index 0 must stay WaitForPublishDraftFragment, because publishForumSuccess
     * casts it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MyDraftPagerAdapter pagerAdapter;
    /**
     * Intent extra that picks the starting tab; it defaults to 0.
     */
    public static final String TABINDEX = "tabIndex";
    public int currentTab = 0;
    /**
     * -1 marks that there is no draft to delete after publishing.
     */
    public Long draftId = -1L;
    /**
     * Set in uploadForum and read by the pay-result handler and by publishForumSuccess.
     */
    public PublishForumPageData forumPageData;
    public ForumPublishResultData publishResult;
    public static String TAG = "MyDraftActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registering before the login check means the logged-out path through finish still pairs
        // with the unregister in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // With three pages, a limit of 3 keeps every tab's fragment alive while the user switches
        // tabs.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        currentTab = getIntent().getIntExtra(TABINDEX, 0);
        // ViewPager clamps the index to the page range, so an extra of 5 shows tab 2.
        view_page.setCurrentItem(currentTab);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);

    }


    public void onEvent(UpdateDraftEvent updateDraftEvent) {


    }

    /**
     * Deletes a draft and its linked rows. If the draft has a pid, this removes the Pai publish
     * record's video, then the record, then its image paths. After that it removes the draft and
     * the images keyed by the draft id.
     */
    public void deleteDateById(Long id) {
        MyDraftEntity myDraftEntitys = DraftManager.getDraft(id);
        if (myDraftEntitys.getPid() != null) {
            // The record is read before its deletion below, because its video id is needed first.
            Pai_PublishEntity pai_publishEntity = DbManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntitys.getPid())).unique();
            if (pai_publishEntity != null) {
                DbManager.getPublishVideoDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_publishEntity.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            DbManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntitys.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            DbManager.getImagePathDao().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(myDraftEntitys.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        DbManager.getMyDraftDao().delete(myDraftEntitys);
        DbManager.getImageDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDraftEntitys.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * A paid order of the post sent by uploadForum completes its publish flow; other payments
     * (wallet, red packets) and unpaid results are ignored.
     */
    public void onEvent(PayResultEvent payResultEvent) {
        // This also ignores events that arrive when no upload has stored forumPageData and
        // publishResult.
        if (payResultEvent == null || forumPageData == null || publishResult == null
                || payResultEvent.getResultCode() != 9000 || payResultEvent.getOrderId() != publishResult.order_id) {
            return;
        }
        publishForumSuccess();
    }

    /**
     * Static accessor that lets the anonymous callback in uploadForum reach mContext.
     */
    public static Context getDraftContext(MyDraftActivity myDraftActivity) {
        return myDraftActivity.mContext;
    }

    public static Context getDraftContextForPay(MyDraftActivity myDraftActivity) {
        return myDraftActivity.mContext;
    }

    /**
     * Entry point used by the upload callback when no payment is needed.
     */
    public static void notifyPublishSuccess(MyDraftActivity myDraftActivity) {
        myDraftActivity.publishForumSuccess();
    }

    public final void publishForumSuccess() {
        // Closes the publish editor so that going back does not return to it.
        ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        // REORDER_TO_FRONT brings an existing ForumPlateActivity forward instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // String concatenation turns a null value into "null".
        intent.putExtra("fid", "" + forumPageData.target_fid);
        intent.putExtra("FNAME", "" + forumPageData.forum_name);
        if (publishResult != null) {
            // Written after the extras are built, so it updates forumPageData only and is not sent
            // in the intent.
            forumPageData.target_id = publishResult.id;
        }
        intent.putExtra("isGoToMain", false);

        startActivity(intent);
        if (draftId != -1) {
            DraftManager.deleteDraft(draftId);
        }
       // The list holds three fragments once initView has run; index 0 is the waiting-drafts tab,
       // which is refreshed after the deletion.
       if(fragments.size()>1){
           WaitForPublishDraftFragment waitForPublishDraftFragment = (WaitForPublishDraftFragment) fragments.get(0);
           waitForPublishDraftFragment.reloadDrafts();
       }
    }

    public void uploadForum(PublishForumPageData pageData, Long draftId) {
        // Stored first so the pay-result path and publishForumSuccess can read them after the
        // network call returns.
        forumPageData = pageData;
        this.draftId = draftId;
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiClient.getInstance().create(ForumService.class).addForum(pageData)
                .enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumPublishResultData> data) {
                        // Logs the publish with the uid, the new post id, the items as JSON, the
                        // title and the type string "4".
                        ReportHelper.getInstance().reportLogV2(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(data.getData().id), JSON.toJSONString(pageData.items_data), pageData.title, "4");
                        // Saved before branching, so a later PayResultEvent can match this
                        // order_id.
                        publishResult = data.getData();
                        // A positive order id means the post must be paid for first
                        if (data.getData().order_id > 0) {
                            Intent intent = new Intent(getDraftContext(MyDraftActivity.this), PayActivity.class);
                            // The order id is passed to PayActivity as the "pay_info" extra.
                            intent.putExtra("pay_info", data.getData().order_id);
                            getDraftContextForPay(MyDraftActivity.this).startActivity(intent);
                        } else {
                            notifyPublishSuccess(MyDraftActivity.this);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForumPublishResultData> data, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int error) {
                    }

                    @Override
                    public void onAfter() {
                        // Dismissing the dialog here runs it once whatever way the request ends.
                        progressDialog.dismiss();
                    }
                });
    }
}
